package com.welvevex.common.user.bean;

import com.fw.common.dao.SearchBean;

/**
 * Query filter for the user list; each field left null is not applied as a condition.
 */
public class UserSearchBean extends SearchBean {
	/**
	 * Boxed fields let null mean no filter; a primitive would always filter on 0.
	 */
	private Long roleId;

	private Long isAble;

	private String username;

	public Long getRoleId() {
		return roleId;
	}

	public void setRoleId(Long roleId) {
		this.roleId = roleId;
	}

	public Long getIsAble() {
		return isAble;
	}

	public void setIsAble(Long isAble) {
		this.isAble = isAble;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}
}
