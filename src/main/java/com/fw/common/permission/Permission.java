/*
 * Abstract access check; PermissionUtil creates subclasses by reflection, so each needs an
 * accessible no-argument constructor.
 */
package com.fw.common.permission;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public abstract class Permission {
	public abstract boolean hasPermission(HttpServletRequest request,HttpServletResponse response);
}
