package com.fw.common.permission;

/**
 * record the right which the path and redirect address.
 * 
 * 不同的需要权限的请求地址 path 页面重定向的路径 redirect 权限属性 可以为任意的类型
 */
public class PermissionMap {

	private String path;
	private String forward;
	private String role;

	public PermissionMap(String path, String forward, String role) {
		this.path = path;
		this.forward = forward;
		this.role = role;
	}

	/**
	 * get the role for a right page path.
	 * 
	 * @return
	 */
	public String getRole() {
		return role;
	}

	public void setRole(String role) {
		this.role = role;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getForward() {
		return forward;
	}

	/**
	 * Sets forward despite the setter's name; there is no setForward.
	 */
	public void setRedirect(String forward) {
		this.forward = forward;
	}

}
