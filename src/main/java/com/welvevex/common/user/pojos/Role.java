/*
 * Holds one role, with a name, an enabled flag, a description and a creation date, linked to users
 * and privileges through untyped sets; it also serves as a Struts form. Unlike privileges, roles
 * compare and hash by role name, matching the service rule that names are unique. Renaming a role
 * that is already held in a hash set changes its hash and can hide it there.
 */
package com.welvevex.common.user.pojos;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import org.apache.struts.action.ActionForm;

/**
 * Role entity.
 */
public  class Role extends ActionForm implements Serializable
 {
	private static final long serialVersionUID = 1714869186077444981L;
  //Fields
	//有效
	public static final long ENABLE = 1L;
	//失效
	public static final long DISABLE = 0L;
    private Long id;
    private String rolename;
    /**
     * Holds ENABLE or DISABLE; deleting a role sets DISABLE rather than removing the row.
     */
    private Long isAble;
    private String description;
    private Date createDate;
    /**
     * The sets start empty; the full constructor swaps in the given sets, null included.
     */
    private Set users = new HashSet(0);
    private Set pris = new HashSet(0);
  
   //Constructors
    /** default constructor */
    public Role()
	{
	}

	/** minimal constructor */
	public Role(String rolename, Long isAble, Date createDate) {
		this.rolename = rolename;
		this.isAble = isAble;
		this.createDate = createDate;
	}

	/** full constructor */
	public Role(String rolename, Long isAble, String description,
			Date createDate, Set users, Set pris) {
		this.rolename = rolename;
		this.isAble = isAble;
		this.description = description;
		this.createDate = createDate;
		this.users = users;
		this.pris = pris;
	}

    
   //Properts Accessor
    public Long getId() {
        return this.id;
    }
    
    public void setId(Long id) {
        this.id = id;
    }

    public String getRolename() {
        return this.rolename;
    }
    
    public void setRolename(String rolename) {
        this.rolename = rolename;
    }

    public Long getIsAble() {
        return this.isAble;
    }
    
    public void setIsAble(Long isAble) {
        this.isAble = isAble;
    }

    public String getDescription() {
        return this.description;
    }
    
    public void setDescription(String description) {
        this.description = description;
    }
    
    public Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	public Set getUsers() {
        return this.users;
    }
    
    public void setUsers(Set users) {
        this.users = users;
    }

    public Set getPris() {
        return this.pris;
    }
    
    public void setPris(Set pris) {
        this.pris = pris;
    }

    /**
     * Two roles are equal by role name, not id; a role without a name equals only itself.
     */
    public boolean equals(Object obj) {
		if(obj==null)
			return false;
		Role role;
		try
		{
			// A non-Role object makes the cast fail, which is caught and turned into false.
			role = (Role)obj;
		}catch(RuntimeException e){
			return false;
		}
		return this == role || (this.rolename != null && this.rolename.equals(role.getRolename()));
	}

    public int hashCode() {
        // Roles without a name all hash to 0, consistent with equals.
        return this.rolename == null ? 0 : this.rolename.hashCode();
    }
}
