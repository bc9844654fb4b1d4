/*
 * Account service whose saveUser stores an account through the DomainDAO and turns DAO failures
 * into TestException.
 */
package com.fw.common.service;

import com.fw.common.dao.DAOException;
import com.fw.common.dao.DomainDAO;
import com.fw.common.exception.TestException;
import com.fw.model.Account;

import org.apache.log4j.Logger;

public class TestServiceImpl extends CommonServiceImpl<Account> implements TestService {

    Logger log = Logger.getLogger(TestServiceImpl.class);
    @Override
    public void saveUser(Account account) throws TestException{
        DomainDAO dao = this.getDao();
        try {
            dao.save(account);
        } catch (DAOException e) {
            log.error("save account object fail,account info is "
                    + account.toString() + "; erro info is " + e.getMessage());
            throw new TestException(TestException.XX_EXCEPTION_NAME_UNIKE);
        }
    }

}
