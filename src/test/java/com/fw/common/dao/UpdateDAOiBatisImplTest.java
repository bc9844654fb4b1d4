/*
 * Checks that statements added with addBatch wait until executeBatch runs. It also checks that a
 * second executeBatch runs nothing, and that execute returns the number of rows an update affects.
 */
package com.fw.common.dao;

import static org.junit.Assert.assertEquals;

import com.fw.common.WebAppSupport;
import com.fw.common.util.ContextInitail;
import com.welvevex.common.user.pojos.RolePri;

import org.junit.Test;

public class UpdateDAOiBatisImplTest extends WebAppSupport {

	@SuppressWarnings("deprecation")
	@Test
	public void keepsAddedStatementsUntilTheBatchRuns() throws Exception {
		servlet();
		UpdateDAO dao = (UpdateDAO) ContextInitail.getInstance().getBean("UpdateDAO");
		DomainDAO domain = (DomainDAO) ContextInitail.getInstance().getBean("DomainDAO");
		String count = "select count(*) from t_role_pri where role_id = 777";

		dao.addBatch("insertRolePri", new RolePri(777L, 11L));
		dao.addBatch("insertRolePri", new RolePri(777L, 12L));
		// Role 777 has no rows yet, which shows the two insertions are still only queued.
		assertEquals(0, domain.getJdbcTemplate().queryForInt(count));
		dao.executeBatch();
		assertEquals(2, domain.getJdbcTemplate().queryForInt(count));
		// The first run emptied the queue, so this call inserts nothing and the count stays 2.
		dao.executeBatch();
		assertEquals(2, domain.getJdbcTemplate().queryForInt(count));

		// With priId left null, the delete is expected to remove both links of role 777 that the
		// batch added.
		assertEquals(2, dao.execute("deleteRolePri", new RolePri(777L, null)));
		assertEquals(0, domain.getJdbcTemplate().queryForInt(count));
	}
}
