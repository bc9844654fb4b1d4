/*
 * Account service whose query methods each build a Rule holding a first-row offset and a row
 * limit, then pass it to the DAO inherited from CommonServiceImpl: list returns the rows, and page
 * returns them wrapped in a Page. test always asks for the first ten rows, get loads the Account
 * with id 1, and testXfire returns a constant string.
 */
package com.fw.author.service;

import com.fw.common.dao.Page;
import com.fw.common.dao.Rule;
import com.fw.common.dao.SearchBean;
import com.fw.common.service.CommonServiceImpl;
import com.fw.model.Account;

import java.util.List;

public class TestServiceImpl extends CommonServiceImpl<Account> implements TestService
{
	@Override
	public String testXfire()
	{
		return "hello432423432";
	}

	@Override
	public List<Account> getList(int firsrResult, int maxResults)
	{
		Rule rule = new Rule();
		rule.setFirstResult(firsrResult);
		rule.setMaxResults(maxResults);
		return getDao().list(Account.class, rule);
	}

	@Override
	public Page getAuthors(SearchBean bean)
	{
		Rule rule = new Rule();
		rule.setFirstResult(bean.getOffset());
		rule.setMaxResults(bean.getPageSize());
		return getDao().page(Account.class, rule);
	}

	@Override
	public List<Account> test() {
		Rule rule = new Rule();
		rule.setFirstResult(0);
		rule.setMaxResults(10);
		return getDao().list(Account.class, rule);
	}
	@Override
	public Account get()
	{
		return getDao().get(Account.class, 1L);
	}

	@Override
	public Page getAuthors(int firsrResult, int maxResults)
	{
		Rule rule = new Rule();
		rule.setFirstResult(firsrResult);
		rule.setMaxResults(maxResults);
		return getDao().page(Account.class, rule);
	}


}
