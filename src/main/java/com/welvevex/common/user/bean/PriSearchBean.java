/*
 * Carries optional privilege query filters on top of the shared search bean: a role id, a
 * first-level flag and an enabled state, each null when unset.
 */
package com.welvevex.common.user.bean;

import com.fw.common.dao.SearchBean;

public class PriSearchBean extends SearchBean {
	private Integer roleId;

	private Boolean levelOne;

	private Long isable;

	public Integer getRoleId() {
		return roleId;
	}

	public void setRoleId(Integer roleId) {
		this.roleId = roleId;
	}

	public Boolean getLevelOne() {
		return levelOne;
	}

	public void setLevelOne(Boolean levelOne) {
		this.levelOne = levelOne;
	}

	public Long getIsable() {
		return isable;
	}

	public void setIsable(Long isable) {
		this.isable = isable;
	}
}
