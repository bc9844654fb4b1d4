package com.fw.common.dao;

/**
 * The interface of Stored Procedure Data Access Object
 */
public interface StoredProcedureDAO 
{
	/**
	 * Execute the stored procedure.
	 * @param spID SQL ID of stored procedure
	 * @param bindParams Parameters of stored procedure
	 */
	void executeForObject(String spID,Object bindParams);
}
