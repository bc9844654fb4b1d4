/*
 * Holds one privilege: a menu or resource node with a name, a URL, an enabled flag, a creation
 * date and a parent, which also serves as a Struts form. Nodes form a tree through the parent
 * reference or parentId, and link to roles and child privileges through untyped sets. Identity is
 * the database id, so sets holding privileges treat two unsaved ones as distinct.
 */
package com.welvevex.common.user.pojos;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import org.apache.struts.action.ActionForm;

/**
 * Pri entity.
 */
public  class Pri extends ActionForm implements Serializable
 {
	private static final long serialVersionUID = 4182885579256280863L;
  // Fields
	/**
	 * 禁用（失效）
	 */
	public static final Long DISABLE = 0L;
	/**
	 * 启用（有效）
	 */
	public static final Long ENABLE = 1L;
	public static final String PRIFIX = "\u05e2\ufffd\ufffd";
	/**
	 * url前缀
	 */
	public static final String URL = "usermanage/preCreateUsers.do?roleId=";
	public static final String ROOTMENU = "\ufffd\ufffd\u0531\ufffd\ufffd\ufffd\ufffd";
	
	private Long id;
	private Pri pri;
	private String priname;
	private String priurl;
	private Long isAble;
	private Date createDate;
	/**
	 * Set only as a query filter: the role services put a role id here to fetch that role's
	 * privileges.
	 */
	private Long roleId;
	/**
	 * Parent privilege id; privilege queries treat 0 as the root level, and getPriUp returns null
	 * when this is null.
	 */
	private Long parentId;
	private Long priDisplay;
	/**
	 * The sets start empty so callers can add to them without a null check; the full constructor
	 * replaces them with whatever is passed, null included.
	 */
	private Set roles = new HashSet(0);
	private Set pris = new HashSet(0);
  
	/** default constructor */
	public Pri()
	{
	}

	/** minimal constructor */
	public Pri(String priname, String priurl, Long isAble, Date createDate) {
		this.priname = priname;
		this.priurl = priurl;
		this.isAble = isAble;
		this.createDate = createDate;
	}

	/** full constructor */
	public Pri(Pri pri, String priname, String priurl, Long isAble,
			Date createDate, Set roles, Set pris) {
		this.pri = pri;
		this.priname = priname;
		this.priurl = priurl;
		this.isAble = isAble;
		this.createDate = createDate;
		this.roles = roles;
		this.pris = pris;
	}

	// Property accessors
	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Pri getPri() {
		return this.pri;
	}

	public void setPri(Pri pri) {
		this.pri = pri;
	}

	public String getPriname() {
		return this.priname;
	}

	public void setPriname(String priname) {
		this.priname = priname;
	}

	public String getPriurl() {
		return this.priurl;
	}

	public void setPriurl(String priurl) {
		this.priurl = priurl;
	}

	public Long getIsAble() {
		return this.isAble;
	}

	public void setIsAble(Long isAble) {
		this.isAble = isAble;
	}

	public Date getCreateDate() {
		return this.createDate;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	public Set getRoles() {
		return this.roles;
	}

	public void setRoles(Set roles) {
		this.roles = roles;
	}

	public Set getPris() {
		return this.pris;
	}

	public void setPris(Set pris) {
		this.pris = pris;
	}

	/**
	 * Two privileges are equal by id alone; an unsaved privilege (null id) equals only itself.
	 */
	public boolean equals(Object obj) {
		if(obj==null)
			return false;
		Pri pri;
		try
		{
			// A cast failure on a non-Pri object is caught and turned into false.
			pri = (Pri)obj;
		}catch(RuntimeException e){
			return false;
		}
		return this == pri || (this.id != null && this.id.equals(pri.getId()));
	}

	public int hashCode() {
		// Consistent with equals: unsaved privileges all hash to 0, and saved ones hash by id.
		return this.id == null ? 0 : this.id.hashCode();
	}

	public Long getRoleId() {
		return roleId;
	}

	public void setRoleId(Long roleId) {
		this.roleId = roleId;
	}

	public Long getParentId() {
		return parentId;
	}

	public void setParentId(Long parentId) {
		this.parentId = parentId;
	}

	public Long getPriDisplay() {
		return priDisplay;
	}

	public void setPriDisplay(Long priDisplay) {
		this.priDisplay = priDisplay;
	}
  
}
