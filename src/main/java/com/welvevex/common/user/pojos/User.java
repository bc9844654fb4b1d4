/*
 * User record that is also a Struts ActionForm, so Struts can fill its properties from request
 * parameters. It holds both roleId and a Role object, the account status isAble and the role's
 * status isAbleRole. DISABLE = 0 and ENABLE = 1 name the two status values. Equality and hashing
 * go by id alone.
 */
package com.welvevex.common.user.pojos;

import java.io.Serializable;
import java.util.Date;

import org.apache.struts.action.ActionForm;

/**
 * User entity.
 */
public  class User extends ActionForm implements Serializable
 {
	private static final long serialVersionUID = -2467392367282137411L;
	/**
	 * 禁用（失效）
	 */
	public static final Long DISABLE = 0L;
	/**
	 * 启用（有效）
	 */
	public static final Long ENABLE = 1L;

	private Long id;
	private String username;
	private String password;
	private String email;
	private Long roleId;
	private Role role;
	private Long isAble;
	/**
	 * 用户所属角色的状态，登录时读出
	 */
	private Long isAbleRole;
	private Date createDate;

	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getUsername() {
		return this.username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPassword() {
		return this.password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getEmail() {
		return this.email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public Long getRoleId() {
		return this.roleId;
	}

	public void setRoleId(Long roleId) {
		this.roleId = roleId;
	}

	public Role getRole() {
		return this.role;
	}

	public void setRole(Role role) {
		this.role = role;
	}

	public Long getIsAble() {
		return this.isAble;
	}

	public void setIsAble(Long isAble) {
		this.isAble = isAble;
	}

	public Long getIsAbleRole() {
		return this.isAbleRole;
	}

	public void setIsAbleRole(Long isAbleRole) {
		this.isAbleRole = isAbleRole;
	}

	public Date getCreateDate() {
		return this.createDate;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	/**
	 * Two users are equal by id alone.
	 */
	public boolean equals(Object obj) {
		// A user without an id equals nothing, not even itself. Two users with the same id are
		// equal whatever their other fields hold.
		if(!(obj instanceof User) || this.id == null)
			return false;
		return this.id.equals(((User)obj).getId());
	}

	public int hashCode() {
		// Consistent with equals: users with equal ids share a hash, and every user without an id
		// hashes to 0.
		return this.id == null ? 0 : this.id.hashCode();
	}
}
