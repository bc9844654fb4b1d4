/*
 * Runs a stored procedure by its SQL map ID through the inherited SqlMapClientTemplate, logging
 * start and end at debug level.
 */
package com.fw.common.dao;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.orm.ibatis.SqlMapClientTemplate;
import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

/**
 * StoredProcedureDAOiBatisImpl.
 */
public class StoredProcedureDAOiBatisImpl extends SqlMapClientDaoSupport implements StoredProcedureDAO
{
	private static Log log = LogFactory.getLog(StoredProcedureDAOiBatisImpl.class);

	/**
	 * @see StoredProcedureDAO#executeForObject(java.lang.String,java.lang.Object)
	 */
	public void executeForObject(String spID,Object bindParams)
	{
		// The isDebugEnabled check skips the debug call when debug logging is off.
		if (log.isDebugEnabled())
			log.debug("executeForObject Start.");

		SqlMapClientTemplate sqlMapTemp = getSqlMapClientTemplate();
        // The value returned by queryForObject is discarded, so the method yields nothing to its
        // caller.
        sqlMapTemp.queryForObject(spID,bindParams);

		if (log.isDebugEnabled())
			log.debug("executeForObject End.");
	}

}
