package com.fw.common.dao;

import org.aopalliance.intercept.MethodInterceptor;
import org.aopalliance.intercept.MethodInvocation;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * <p />
 * <b>Description:</b><br>
 * 记录DAO访问日志的拦截器
 * <p />
 *
 */
public final class DAOInterceptor implements MethodInterceptor {
    
    private final Log logger = LogFactory.getLog(this.getClass());
    
    
    /*
     * (非 Javadoc；Title: invoke Description: )
     * 
     * @param invocation
     * @return
     * @throws Throwable
     * @see org.aopalliance.intercept.MethodInterceptor#invoke(org.aopalliance.intercept.MethodInvocation)
     */
    public Object invoke(final MethodInvocation invocation) throws Throwable {
        
        // Resolved before proceeding so the catch block can tell a DAO from another target.
        Class clazz = invocation.getThis().getClass();
        Object result = null;
        
        try {
            logger.debug("-----------------enter DaoInterceptor----------------------");
            
            logger.debug("The method name is:" + invocation.getMethod().getName());
            
            if (invocation.getArguments() != null) {
                
                for (Object obj : invocation.getArguments()) {
                    logger.debug("The parameters is:" + obj);
                }
                
            }
            
            // Only Exception is caught below; an Error or other Throwable from the target
            // propagates unlogged.
            result = invocation.proceed();
            
            logger.debug("The result is:" + result);
            
            //clear the session
            
            if (isDAO(clazz)) {
                clearSession();
            }
            
            logger.debug("-----------------end DaoInterceptor------------------------");
            
        } catch (Exception e) {
            // The exception is logged and goes on to the caller, DAO or not.
            logger.error("The DaoException is:", e);
            
            if (!isDAO(clazz)) {
                logger.debug("Is not DAO, throw exception");
            }
            throw e;
        }
        
        logger.debug("DAOInterceptor end");
        
        return result;
        
    }
    
    /**
     * 
     * <p />
     * <b>函数名称：</b>isDAO:判断拦截的类或接口是否是实现了 DomainDAO接口
     * <p />
     * <b>说明:</b>
     *
     * @param clazz
     * @return
     * @throws Throwable
     */
    private boolean isDAO(Class clazz) throws Throwable {
        
        // Checks the runtime class of the target, so any implementation of DomainDAO qualifies,
        // not only the interface itself.
        return DomainDAO.class.isAssignableFrom(clazz);
        
    }
    
    /**
     * 清除session（目前仅记录日志）
     * 
     * <p />
     * <b>函数名称：</b>clearSession
     *
     * @throws Throwable
     */
    private void clearSession() throws Throwable {
        logger.debug("Clear hibernate session");
    }
    
}
