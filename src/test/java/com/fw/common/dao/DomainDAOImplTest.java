/*
 * Exercises the application's DomainDAO bean against its database: saving, updating, merging,
 * reading and deleting accounts, counting and paging by Rule, HQL with positional and named
 * parameters, plain SQL, a stored procedure, the sequence and LOB columns. Most tests mark their
 * rows with a flag of their own and filter on it. The Rule test counts first and compares against
 * that count. The @Before method starts the web app once per JVM and fetches the bean.
 */
package com.fw.common.dao;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.fw.common.WebAppSupport;
import com.fw.common.util.ContextInitail;
import com.fw.model.Account;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.springframework.jdbc.core.PreparedStatementSetter;
import org.springframework.jdbc.core.RowMapper;

public class DomainDAOImplTest extends WebAppSupport {

	private DomainDAO dao;

	@Before
	public void lookUp() throws Exception {
		servlet();
		dao = (DomainDAO) ContextInitail.getInstance().getBean("DomainDAO");
	}

	private Account account(String userid, String flag) {
		Account account = new Account();
		account.setUserid(userid);
		account.setFlag(flag);
		account.setTotal(1.5f);
		return account;
	}

	@Test
	public void savesUpdatesGetsAndDeletes() {
		Account one = dao.save(account("crud1", "crud"));
		// save returns the account with its generated id filled in, which here must be 1000 or
		// more.
		assertTrue(one.getId() >= 1000);
		dao.save(Arrays.asList(account("crud2", "crud"), account("crud3", "crud")));
		// The list form that takes one Object[] binds its values in order to the ? placeholders.
		assertEquals(3, dao.list("from Account a where a.flag = ?", new Object[] { "crud" }).size());

		one.setTotal(9f);
		dao.update(one);
		Account read = dao.get(Account.class, one.getId());
		assertEquals(Float.valueOf(9f), read.getTotal());
		read.setLottype("merged");
		// merge writes the changes on the read copy back to the stored row, so the next get sees
		// the new lottype.
		dao.merge(read);
		assertEquals("merged", ((Account) dao.get(Account.class, one.getId())).getLottype());

		dao.delete(Account.class, one.getId());
		assertNull(dao.get(Account.class, one.getId()));
		List<Account> rest = dao.list("from Account a where a.flag = ? order by a.id", new Object[] { "crud" });
		// rest is ordered by id and holds crud2 and crud3. The first goes through the
		// single-entity delete and the second through the collection delete, which leaves no crud
		// rows.
		dao.delete(rest.get(0));
		dao.delete(rest.subList(1, 2));
		assertEquals(0, dao.list("from Account a where a.flag = ?", new Object[] { "crud" }).size());
		assertEquals("id", dao.getIdName(Account.class));

		// a failure reaches the caller
		try {
			// String is not a mapped entity, so get fails. The test requires that failure to reach
			// the caller as an unchecked exception.
			dao.get(String.class, 1L);
			fail();
		} catch (RuntimeException e) {
		}
	}

	@Test
	public void listsCountsAndPagesByRule() {
		int before = dao.countAll(Account.class);
		for (int i = 0; i < 5; i++) {
			dao.save(account("rule" + i, "rule"));
		}
		assertEquals(before + 5, dao.countAll(Account.class));
		// An empty Rule applies no condition and no limit, so count and list cover every account.
		assertEquals(before + 5, dao.count(Account.class, new Rule()));
		assertEquals(before + 5, dao.listAll(Account.class).size());
		assertEquals(before + 5, dao.list(Account.class, new Rule()).size());

		// First result 2 with max results 2 acts as offset 2 with page size 2, so the page number
		// is 2/2+1 = 2.
		Page<Account> page = dao.page(Account.class, new Rule().setFirstResult(2).setMaxResults(2));
		assertEquals(before + 5, page.getTotal());
		assertEquals(2, page.getUserObjects().size());
		assertEquals(2, page.getCurrentPage());
		// The test expects rows in save order. Skipping before+4 rows then lands on the fifth new
		// account, rule4.
		Account first = dao.uniqueResult(Account.class, new Rule().setFirstResult(before + 4));
		assertEquals("rule4", first.getUserid());

		// Starting at row before+4, only one row remains even with max results 5, so the delete by
		// Rule removes one row and reports 1.
		assertEquals(1, dao.delete(Account.class, new Rule().setFirstResult(before + 4).setMaxResults(5)));
		assertEquals(before + 4, dao.countAll(Account.class));
	}

	@Test
	public void runsHqlWithPositionalAndNamedParameters() {
		for (int i = 0; i < 7; i++) {
			dao.save(account("hql" + i, "hql"));
		}
		String hql = "select a from Account a where a.flag = ? order by a.userid";
		// Offset 5 with page size 5 is the second page. Seven rows ordered by userid leave only
		// hql5 and hql6 on it.
		Page page = dao.pageByHQL(hql, new Object[] { "hql" }, 5, 5);
		assertEquals(7, page.getTotal());
		assertEquals(2, page.getUserObjects().size());
		assertEquals("hql5", ((Account) page.getUserObjects().get(0)).getUserid());

		String named = "from Account a where a.flag = :flag and a.userid <> :userid order by a.userid";
		// Excluding hql0 leaves six rows. Pages of 4 then give (6+3)/4 = 2 pages, and offset 0
		// starts at hql1.
		page = dao.pageByHQL(named, new String[] { "flag", "userid" }, new Object[] { "hql", "hql0" }, 0, 4);
		assertEquals(6, page.getTotal());
		assertEquals(2, page.getTotalPage());
		assertEquals("hql1", ((Account) page.getUserObjects().get(0)).getUserid());
		assertEquals(6, dao.list(named, new String[] { "flag", "userid" }, new Object[] { "hql", "hql0" }).size());

		// The varargs form binds "x" and then "hql". Only hql1 and hql2 match, so 2 rows change.
		assertEquals(2, dao.executeUpdate("update Account set lottype = ? where flag = ? and userid in ('hql1', 'hql2')", "x", "hql"));
		// After the last update, lottype is still null only for hql0 and hql3 to hql6. userid >
		// hql3 keeps hql4, hql5 and hql6, so 3 rows get "y".
		assertEquals(3, dao.executeUpdate("update Account set lottype = :t where flag = :f and lottype is null and userid > :u",
				new String[] { "t", "f", "u" }, new Object[] { "y", "hql", "hql3" }));
		assertEquals(3, dao.list("from Account where lottype = ?", new Object[] { "y" }).size());
	}

	/** The stored procedure H2 calls (declared with CREATE ALIAS). */
	public static ResultSet accountsOf(Connection connection, String flag) throws SQLException {
		// H2 supplies the Connection argument itself when the alias is called, so callers pass
		// only the flag. The ordering by userid makes sql1 the first row.
		PreparedStatement statement = connection.prepareStatement("select userid from t_account where flag = ? order by userid");
		statement.setString(1, flag);
		return statement.executeQuery();
	}

	@Test
	public void runsSqlProceduresSequencesAndLobs() {
		dao.save(account("sql1", "sql"));
		dao.save(account("sql2", "sql"));
		// With 1 and -1 as the last two arguments, the test expects the first row skipped and the
		// rest returned. That leaves only sql2, as an Object[] of the two selected columns.
		List rows = dao.findBySqlAndParam("select userid, flag from t_account where flag = ? order by userid", "sql", 1, -1);
		assertEquals(1, rows.size());
		assertEquals("sql2", ((Object[]) rows.get(0))[0]);
		assertEquals(2, dao.findBySqlAndParam("select userid from t_account where flag = ? and userid like ?",
				new Object[] { "sql", "sql%" }, 0, 5).size());

		// The alias names this class's static accountsOf method. "if not exists" lets the
		// statement run again against a database that already has it.
		dao.getJdbcTemplate().execute("create alias if not exists accounts_of for \"" + getClass().getName() + ".accountsOf\"");
		List<Map<String, Object>> called = dao.callProc("accounts_of", new Object[] { "sql" });
		assertEquals(2, called.size());
		// H2 reports the column name in upper case, so the row map key is USERID.
		assertEquals("sql1", called.get(0).get("USERID"));

		int sequence = dao.getSequenceNumber();
		// Each call draws the next sequence value, so two calls in a row differ by 1.
		assertEquals(sequence + 1, dao.getSequenceNumber());

		final OracleLobHandler lobs = new OracleLobHandler();
		dao.getJdbcTemplate().execute("create table if not exists t_lob_test (id number(9), b blob, c clob)");
		// The handler writes bytes into the blob and text into the clob through prepared-statement
		// parameters. Reading them back must give the same bytes and the same non-ASCII text.
		dao.getJdbcTemplate().update("insert into t_lob_test (id, b, c) values (1, ?, ?)", new PreparedStatementSetter() {
			public void setValues(PreparedStatement ps) throws SQLException {
				lobs.setBlobAsBytes(ps, 1, new byte[] { 1, 2, 3 });
				lobs.setClobAsString(ps, 2, "大对象");
			}
		});
		Object[] read = dao.getJdbcTemplate().queryForObject("select b, c from t_lob_test where id = 1", new RowMapper<Object[]>() {
			public Object[] mapRow(ResultSet rs, int rowNum) throws SQLException {
				return new Object[] { lobs.getBlobAsBytes(rs, "b"), lobs.getClobAsString(rs, "c") };
			}
		});
		assertArrayEquals(new byte[] { 1, 2, 3 }, (byte[]) read[0]);
		assertEquals("大对象", read[1]);
	}
}
