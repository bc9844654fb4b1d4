/*
 * Base service that fetches its DAOs and Velocity engine from the ContextInitail bean container,
 * looking each DAO up by its interface's simple name.
 */
package com.fw.common.service;

import com.fw.common.dao.DomainDAO;
import com.fw.common.dao.QueryDAO;
import com.fw.common.dao.UpdateDAO;
import com.fw.common.util.ContextInitail;

import org.apache.velocity.app.VelocityEngine;

/**
 * AbstactBaseService实现类<br/>
 *
 */
public class AbstactBaseServiceImpl implements AbstactBaseService {

    /**
     * Static, so after the first successful lookup one cached reference is shared by every
     * instance and subclass; a null result is looked up again on the next call.
     */
    private static QueryDAO queryDAO = null;
    private static UpdateDAO updateDAO = null;
    private static VelocityEngine velocityEngine = null;
    
    /**
     * 从上下文中获取DomainDAO
     * 
     * @return DomainDAO
     */
    public DomainDAO getDao() {
        // Unlike the other DAOs, DomainDAO is looked up again on every call, under the name
        // "DomainDAO".
        return (DomainDAO) ContextInitail.getInstance().getBean(
                DomainDAO.class.getSimpleName());
    }

    /**
     * 获得指定bean<br/>
     * 
     * @param beanId
     * @return T 返回类型在调用时转换
     */
    @SuppressWarnings("unchecked")
    public <T> T getBean(String beanId) {
        // The cast is unchecked, so a bean of the wrong type fails only where the caller assigns
        // the result.
        return (T) ContextInitail.getInstance().getBean(beanId);
    }

    public QueryDAO getQueryDao() {
        if (queryDAO == null) {
            queryDAO = (QueryDAO) ContextInitail.getInstance().getBean(
                    QueryDAO.class.getSimpleName());
        }
        return queryDAO;
    }

    public UpdateDAO getUpdateDao() {
        if (updateDAO == null) {
            updateDAO = (UpdateDAO) ContextInitail.getInstance().getBean(
                    UpdateDAO.class.getSimpleName());
        }
        return updateDAO;
    }

    public VelocityEngine getVelocityEngine() {
        if (velocityEngine == null) {
        	velocityEngine = (VelocityEngine) ContextInitail.getInstance().getBean("velocityEngine");
        }
        return velocityEngine;
    }
}
