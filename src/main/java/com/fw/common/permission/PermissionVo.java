/*
 * Pairs a forward path with the Permission instance that PermissionUtil stores for one request
 * path in its permissionMap.
 */
package com.fw.common.permission;

public class PermissionVo {
	private String forward;
	private Permission permission = null;
	public String getForward() {
		return forward;
	}
	public void setForward(String forward) {
		this.forward = forward;
	}
	public Permission getPermission() {
		return permission;
	}
	public void setPermission(Permission permission) {
		this.permission = permission;
	}
	
}
