/*
 * Exercises TestServiceImpl.saveUser twice: first against the configured DAO, reading the saved
 * account back by the id it was given, then against a DomainDAO proxy that fails on every call.
 * The second run must end in a TestException whose code and message are the service's own, not
 * those carried by the DAOException underneath.
 */
package com.fw.common.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.fw.common.WebAppSupport;
import com.fw.common.dao.DAOException;
import com.fw.common.dao.DomainDAO;
import com.fw.common.exception.TestException;
import com.fw.model.Account;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import org.junit.Test;

public class TestServiceImplTest extends WebAppSupport {

	@Test
	public void savesAnAccountAndReportsADaoFailureAsCode1000() throws Exception {
		servlet();
		Account account = new Account();
		account.setUserid("saveUser");
		new TestServiceImpl().saveUser(account);
		assertEquals("saveUser", ((Account) new TestServiceImpl().get(Account.class, account.getId())).getUserid());

		final DomainDAO failing = (DomainDAO) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { DomainDAO.class },
				new InvocationHandler() {
					public Object invoke(Object proxy, Method method, Object[] args) {
						throw new DAOException(TestException.XX_EXCEPTION_NAME_UNIKE2, "db");
					}
				});
		try {
			// The override only takes effect because saveUser reaches its DAO through getDao;
			// fail() throws an AssertionError, which the TestException catch lets through.
			new TestServiceImpl() {
				public DomainDAO getDao() {
					return failing;
				}
			}.saveUser(new Account());
			fail();
		} catch (TestException e) {
			assertEquals(TestException.XX_EXCEPTION_NAME_UNIKE, e.getErrorCode());
			assertEquals("账户保存失败。", e.getMessage());
		}
	}
}
