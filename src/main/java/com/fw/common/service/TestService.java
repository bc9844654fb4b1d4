/*
 * Account service adding saveUser, which reports failures as TestException.
 */
package com.fw.common.service;

import com.fw.common.exception.TestException;
import com.fw.model.Account;

public interface TestService extends CommonService<Account>{
	
	void saveUser(Account account) throws TestException;
}
