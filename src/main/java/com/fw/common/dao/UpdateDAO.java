package com.fw.common.dao;

import java.util.List;

/**
 * Write-side DAO. The list form of executeBatch takes SqlHolder pairs.
 */
public interface UpdateDAO
{
	public int execute(String sqlID, Object bindParams);

	/**
	 * Add the SQL to batch.
	 */
	@Deprecated
	public void addBatch(String sqlID, Object bindParams);

	/**
	 * Execute the SQL in batch.
	 */
	@Deprecated
	public int executeBatch();

	/**
	 * Execute the given SQLs in batch.
	 */
	public int executeBatch(List<SqlHolder> sqlHolders);
}
