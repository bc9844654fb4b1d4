/*
 * Struts plug-in that publishes its permissionConfigLocation setting as the
 * FW_PERMISSION_CONFIG_LOCATION system property, which ContextInitail.loadPermission reads while
 * the context is being built. It has to run before FramePluin triggers ContextInitail; otherwise
 * permissions are skipped with only an info log.
 */
package com.fw.common.util;

import javax.servlet.ServletException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.struts.action.ActionServlet;
import org.apache.struts.action.PlugIn;
import org.apache.struts.config.ModuleConfig;

/**
 * 设置权限配置文件
 * @function.use 获取权限配置文件路径
 */
public class PermissionPluin implements PlugIn {

	/* log4j日志记录 */
	public final Log logger = LogFactory.getLog(PermissionPluin.class);
	
	private String permissionConfigLocation;
	
	@Override
	public void destroy() {

	}

	@Override
	public void init(ActionServlet servlet, ModuleConfig config)throws ServletException {
		String configLocation = this.getPermissionConfigLocation();
		// A missing or empty setting only logs an error and leaves any earlier property value in
		// place.
		if(configLocation == null||"".equals(configLocation)){
			logger.error("lotteryPermissionConfigLocation is null");
		}else{
			System.setProperty(Constants.FW_PERMISSION_CONFIG_LOCATION, configLocation);
		}
	}

	public String getPermissionConfigLocation() {
		return permissionConfigLocation;
	}

	public void setPermissionConfigLocation(String permissionConfigLocation) {
		this.permissionConfigLocation = permissionConfigLocation;
	}
}
