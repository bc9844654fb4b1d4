package com.fw.common.dao;

/**
 * The SqlHolder holds the sql Command and Parameters.
 */
public class SqlHolder
{

	/**
	 * One statement id with its bind parameters, as passed in a list to executeBatch.
	 */
	protected String sqlID = null;
	protected Object bindParams = null;

	public SqlHolder(String sqlID, Object bindParams)
	{
		this.sqlID = sqlID;
		this.bindParams = bindParams;
	}

	public String getSqlID()
	{
		return sqlID;
	}

	public Object getBindParams()
	{
		return bindParams;
	}

}
