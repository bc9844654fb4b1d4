/*
 * Account service contract on top of CommonService, offering offset/limit or SearchBean paging, a
 * fixed-size list, a single lookup and a string-returning testXfire probe.
 */
package com.fw.author.service;

import com.fw.common.dao.Page;
import com.fw.common.dao.SearchBean;
import com.fw.common.service.CommonService;
import com.fw.model.Account;

import java.util.List;

public interface TestService extends CommonService<Account>
{

	String testXfire();
	public List<Account> getList(int firsrResult,int maxResults);
	public Page getAuthors(SearchBean bean);
	public List<Account> test();
	public Account get();
	public Page getAuthors(int firsrResult,int maxResults);
}
