/*
 * Runs iBATIS update statements through Spring's SqlMapClientTemplate, either one at a time or as
 * one JDBC batch. The deprecated addBatch and the no-argument executeBatch share the sqlHolders
 * list across calls. Statements queued on an instance wait there until the next executeBatch on
 * that same instance.
 */
package com.fw.common.dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.springframework.orm.ibatis.SqlMapClientCallback;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

import com.ibatis.sqlmap.client.SqlMapExecutor;

/**
 * UpdateDAOiBatisImpl.
 * 
 */
public class UpdateDAOiBatisImpl extends SqlMapClientDaoSupport implements UpdateDAO
{

	/**
	 * Holders added by addBatch, kept until executeBatch() runs them.
	 */
	private List<SqlHolder> sqlHolders = new ArrayList<SqlHolder>();

	/**
	 * @see UpdateDAO#execute(String, Object)
	 */
	public int execute(String sqlID, Object bindParams)
	{
		return getSqlMapClientTemplate().update(sqlID, bindParams);
	}

	/**
	 * @see UpdateDAO#addBatch(String, Object)
	 */
	@Deprecated
	public void addBatch(String sqlID, Object bindParams)
	{
		sqlHolders.add(new SqlHolder(sqlID, bindParams));
	}

	/**
	 * @see UpdateDAO#executeBatch()
	 */
	@Deprecated
	public int executeBatch()
	{
		int count = executeBatch(sqlHolders);
		// The list is replaced only after the batch returns. If executeBatch throws, the queued
		// holders stay and are sent again on the next call.
		sqlHolders = new ArrayList<SqlHolder>();
		return count;
	}

	/**
	 * @see UpdateDAO#executeBatch(List)
	 */
	public int executeBatch(final List<SqlHolder> holders)
	{
		Integer count = (Integer) getSqlMapClientTemplate().execute(new SqlMapClientCallback()
		{
			public Object doInSqlMapClient(SqlMapExecutor executor) throws SQLException
			{
				// Updates issued after startBatch are queued and only sent by executeBatch. Its
				// int result, the row count iBATIS reports for the whole batch, comes back boxed
				// as the callback's Object.
				executor.startBatch();
				for (SqlHolder holder : holders)
				{
					executor.update(holder.getSqlID(), holder.getBindParams());
				}
				return executor.executeBatch();
			}
		});
		return count;
	}
}
