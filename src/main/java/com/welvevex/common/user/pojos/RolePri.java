/*
 * Link between a role id and a privilege id. It offers a no-argument constructor with setters, and
 * constructors that take the ids or the two objects.
 */
package com.welvevex.common.user.pojos;

import java.io.Serializable;

/**
 * RolePri entity: the link of a role and a privilege.
 */
public  class RolePri implements Serializable
 {
	private static final long serialVersionUID = 6127504316939526431L;

	private Long roleId;
	private Long priId;

	/** default constructor */
	public RolePri()
	{
	}

	public RolePri(Long roleId, Long priId) {
		this.roleId = roleId;
		this.priId = priId;
	}

	public RolePri(Role role, Pri pri) {
		// Only the two ids are copied, so role and pri must not be null, and none of their other
		// fields are kept.
		this(role.getId(), pri.getId());
	}

	public Long getRoleId() {
		return this.roleId;
	}

	public void setRoleId(Long roleId) {
		this.roleId = roleId;
	}

	public Long getPriId() {
		return this.priId;
	}

	public void setPriId(Long priId) {
		this.priId = priId;
	}
}
