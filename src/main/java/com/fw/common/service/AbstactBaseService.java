package com.fw.common.service;

import com.fw.common.dao.DomainDAO;
import com.fw.common.dao.QueryDAO;
import com.fw.common.dao.UpdateDAO;

import org.apache.velocity.app.VelocityEngine;

/**
 * 所有基础service的父接口。<br/>
 *
 */
public interface AbstactBaseService {
    /**
     * 获取查询DAO
     *
     * @return QueryDAO
     */
    public QueryDAO getQueryDao();
    
    /**
     * 获取更新DAO
     */
    public UpdateDAO getUpdateDao();
    
    /**
     * 获取DomainDAO
     *
     * @return DomainDAO
     */
    public DomainDAO getDao();

    /**
     * 获得指定bean<br/>
     * @param beanId
     * @return bean
     */
    public <T> T getBean(String beanId);
    
    /**
     * 获取velocity
     * @return
     */
    public VelocityEngine getVelocityEngine();
}
