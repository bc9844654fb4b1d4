/*
 * Builds one Spring application context for the whole JVM, eagerly, when the class is first
 * loaded. The static instance's constructor sets up log4j, reads comma-separated config locations
 * from the FW_CONTEXT_CONFIG_LOCATION system property, registers the context as DWR's override
 * bean factory and then loads permissions from the FW_PERMISSION_CONFIG_LOCATION property. Both
 * properties must be set before anything first touches this class, which FramePluin and
 * PermissionPluin arrange. Afterwards callers look up beans and message-source values through the
 * held context.
 */
package com.fw.common.util;

import com.fw.common.permission.PermissionUtil;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.directwebremoting.spring.SpringCreator;
import org.springframework.beans.factory.BeanFactory;
import org.springframework.context.ApplicationContext;
import org.springframework.context.NoSuchMessageException;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.util.Log4jConfigurer;

public class ContextInitail {
	
	/* log4j日志记录 */
	public final Log logger = LogFactory.getLog(getClass());
	
	private static ContextInitail context = new ContextInitail();
	
	private ApplicationContext m_appFactory = null;
	
	private ContextInitail(){
		//初始化日志配置
		this.initLog();
		//加载spring的bean
		String[] cinfigFile = StringUtils.split(System.getProperty(Constants.FW_CONTEXT_CONFIG_LOCATION), ",");
		m_appFactory = new ClassPathXmlApplicationContext(cinfigFile); 
		SpringCreator.setOverrideBeanFactory(m_appFactory);
		//load permission
		this.loadPermission();
	}
	
	public static ContextInitail getInstance(){
		return context;
	}

	/**
	 * 根据bean的id获取一个bean对象.
	 * @param beanId
	 * @return 
	 * @function.use $context.getBean(beanId)
	 */
	public Object getBean(String beanId){
		return m_appFactory.getBean(beanId);
	}
	
	/**
	 * 获取bean工厂
	 * @return
	 */
	public BeanFactory getBeanFactory(){
		return m_appFactory;
	}
	
	/**
	 * 获取properties文件中写入的内容
	 * @return
	 */
	public Object getProperty(String key){
		String value = null;
		try{
			// A missing key is logged and null is returned instead of letting
			// NoSuchMessageException reach the caller.
			value = m_appFactory.getMessage(key,null,null);
		}catch (NoSuchMessageException e) {
			logger.error("ERROR: No Such Message In Property File, Key = "+key);
		}
		return value;
	}
	
	/**
	 * 加载权限配置
	 */
	public void loadPermission() {
		String permissionPath = System.getProperty(Constants.FW_PERMISSION_CONFIG_LOCATION);
		if(permissionPath==null||"".equals(permissionPath)){
			logger.info("LotteryPermissionConfigLocation Is Null");
		}else{
			if(PermissionUtil.loadPermissison(permissionPath)){
				logger.info("Load Permission Successfully");
			}else{
				logger.error("ERROR: Load Permission Failed");
			}
		}
	}

	/**
	 * 初始化log4j日志配置
	 */
	public void initLog() {
		try {
			// getResource("/") gives the classpath root as a URL, so log4j.properties is expected
			// in a properties folder at that root; a failure is only logged and construction goes
			// on.
			Log4jConfigurer.initLogging(this.getClass()
					.getResource("/") + "properties/log4j.properties");
		} catch (Exception e) {
			logger
					.error("ERROR: Could not initialize log4j! Reason: "
									+ e.getMessage());
		}
	}
}
