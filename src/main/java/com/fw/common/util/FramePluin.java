/*
 * Struts plug-in that bootstraps the framework at startup. init records the webapp's real root
 * path as the WEB_ROOT_PATH system property, then, if a Spring config location is set, publishes
 * it as a system property and triggers ContextInitail's eager creation. Both fields have the
 * defaults below, which set-property entries in the Struts config can override through the
 * setters.
 */
package com.fw.common.util;

import javax.servlet.ServletException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.struts.action.ActionServlet;
import org.apache.struts.action.PlugIn;
import org.apache.struts.config.ModuleConfig;

/**
 * struts管理系统
 * @function.use 扫描配置在struts上的spring配置文件路劲
 */
public class FramePluin implements PlugIn{

	/* log4j日志记录 */
	public final Log logger = LogFactory.getLog(FramePluin.class);
	
	private String contextConfigLocation = "spring/applicationContext.xml";
	
	private String webRootPath = "/";
	
	@Override
	public void destroy() {
		
	}

	@Override
	public void init(ActionServlet servlet, ModuleConfig config)throws ServletException {
		//设置web工程根真实地址
		String logOutputPath = servlet.getServletContext().getRealPath(webRootPath);
		System.setProperty(Constants.WEB_ROOT_PATH, logOutputPath);
		//加载spring相关配置文件
		String configLocation = this.getContextConfigLocation();
		if(configLocation == null||"".equals(configLocation)){
			logger.error("ERROR: FramePluin ContextConfigLocation property is null in struts-config.xml");
		}else{
			// This must come before getInstance, because loading ContextInitail runs its
			// constructor, which reads this property.
			System.setProperty(Constants.FW_CONTEXT_CONFIG_LOCATION, configLocation);
			ContextInitail.getInstance();
		}
	}

	/**
	 * 获取ContextConfigLocation
	 * @return
	 */
	public String getContextConfigLocation() {
		return contextConfigLocation;
	}

	/**
	 * 设置ContextConfigLocation
	 * @param contextConfigLocation
	 */
	public void setContextConfigLocation(String contextConfigLocation) {
		this.contextConfigLocation = contextConfigLocation;
	}

	/**
	 * 获取web工程根路径
	 * @return
	 */
	public String getWebRootPath() {
		return webRootPath;
	}

	/**
	 * 设置web工程根路径
	 * @param webRootPath
	 */
	public void setWebRootPath(String webRootPath) {
		this.webRootPath = webRootPath;
	}
}
