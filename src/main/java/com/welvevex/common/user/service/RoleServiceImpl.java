/*
 * Manages roles and their privilege links through named DAO statements. Creating or updating a
 * role first checks name uniqueness with getRoleList, then writes the row and rereads it. saveRole
 * builds on these: it saves the role, gathers the chosen privileges plus their parents, deletes
 * all of the role's existing links and inserts the new set in one batch. Deletion is soft and
 * disables the role.
 */
package com.welvevex.common.user.service;

import com.fw.common.dao.SqlHolder;
import com.fw.common.service.CommonServiceImpl;
import com.welvevex.common.user.exception.RoleException;
import com.welvevex.common.user.exception.UserException;
import com.welvevex.common.user.pojos.Pri;
import com.welvevex.common.user.pojos.Role;
import com.welvevex.common.user.pojos.RolePri;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class RoleServiceImpl extends CommonServiceImpl<Role> implements RoleService{
	
	private static final Logger log=Logger.getLogger(RoleServiceImpl.class);
	
	public Role create(Role role) throws RoleException {
		Role roleParam = new Role();
		roleParam.setRolename(role.getRolename());
		@SuppressWarnings("unchecked")
		List<Role> list = getQueryDao().executeForObjectList("getRoleList", roleParam);
		if(list.size() != 0) {
			log.info("cannot create role because of the same rolename!");
			throw new RoleException(RoleException.ROLE_EXCEPTION_ROLENAME_UNIQUE);
		}
		
		return createRole(role);
	}
	
	public Role createRole(Role role) {
		getUpdateDao().execute("insertRole", role);
		// The saved role is reread with itself as the query parameter; saveRole takes the role id
		// from the returned object.
		return getQueryDao().executeForObject("getRoleList", role, Role.class);
	}
	
	
	public Role updateRole(Role role) {
		getUpdateDao().execute("updateRole", role);
		return getQueryDao().executeForObject("getRoleList", role, Role.class);
	}

	public Role delete(Role role) throws RoleException{
		// Soft delete: the role is disabled and passed through update, including its name check.
		role.setIsAble(Role.DISABLE);
		return update(role);
	}
	
	@SuppressWarnings("unchecked")
	public Role update(Role role) throws RoleException {
		Role roleParam = new Role();
		roleParam.setId(role.getId());
		roleParam.setRolename(role.getRolename());
		List<Role> list = getQueryDao().executeForObjectList("getRoleList", roleParam);
		// The query uses both id and name, and only more than one match counts as a clash.
		if(list.size() > 1) {
			log.info("cannot update role because of the same rolename!");
			throw new RoleException(RoleException.ROLE_EXCEPTION_ROLENAME_UNIQUE);
		}
		
		return updateRole(role);
	}
	
	@SuppressWarnings("unchecked")
	public void saveRole(Role role,String[] priorityIds ,String operationType) throws RoleException {
		// Any other operationType skips saving and links privileges to the role as passed, so that
		// role must already carry an id.
		if("create".equals(operationType))
			role = create(role);
		else if("update".equals(operationType))
			role = update(role);
		List<RolePri> rolepris = new ArrayList<RolePri>();
		Pri priParam = new Pri();
		if(priorityIds != null && priorityIds.length>0)
		{
			//1.插入所选权限及其上级权限
			for (String id : priorityIds) {
				// One parameter object is reused, with only its id changing each pass; a
				// non-numeric id throws before any link is deleted.
				priParam.setId(new Long(id));
				Pri priority = getQueryDao().executeForObject("getPriObj", priParam, Pri.class);
				rolepris.add(new RolePri(role.getId(),priority.getId()));
				//包含所需上级权限(一级权限)
				if(priority.getParentId()!=null)//如果上级为资源(一级权限)
				{
					// A privilege with a parent also gets its parent linked, for example picking
					// menu 12 under module 3 yields links to 12 and 3.
					boolean find=false;
					// The parent link is added only if it was not already collected earlier in
					// this call, so two chosen siblings add their parent once.
					for(RolePri rolepri:rolepris){
						if(rolepri.getRoleId().equals(role.getId())&&rolepri.getPriId().equals(priority.getParentId())){
							find=true;
							break;
						}
					}
					if(!find)
					{
						//Note新建=>插入
						rolepris.add(new RolePri(role,priority.getPri()));
					}
				}
			}
		}
		//2.删除所有相关角色所拥有的权限
		RolePri rolePriParam = new RolePri();
		rolePriParam.setRoleId(role.getId());
		// Old links are removed only after every chosen privilege has been looked up; with no ids
		// given, the role ends up with no privileges.
		getUpdateDao().execute("deleteRolePri", rolePriParam);//删除该角色所拥有的所有权限
		//3.根据页面传值插入角色权限
		List<SqlHolder> lstSH = new ArrayList<SqlHolder>();
		for (RolePri rpri : rolepris) {
			rpri.setPriId(rpri.getPriId());
			rpri.setRoleId(rpri.getRoleId());
			SqlHolder sqlHolder = new SqlHolder("insertRolePri", rpri);
			lstSH.add(sqlHolder);
		}
		getUpdateDao().executeBatch(lstSH);
	}

	public Role deleteRole(Long id)throws RoleException {
		Role roleParam = new Role();
		roleParam.setId(id);
		Role role = getQueryDao().executeForObject("getRoleList", roleParam, Role.class);
		return delete(role);
	}
	
	public int deleteRoles(String[] ids)throws RoleException {
		int i = 0;
		for(String id:ids){
			deleteRole(new Long(id));
			i++;
		}
		return i;
	}
	
	@SuppressWarnings("unchecked")
	public List<Role> getRoleByState(Long state) throws RoleException {
		Role roleParam = new Role();
		roleParam.setIsAble(state);
		return getQueryDao().executeForObjectList("getRoleList", roleParam);
	}
	
	@SuppressWarnings("unchecked")
	public List<Pri> getValidPrivileges(Role role) throws UserException {
		Pri priParam = new Pri();
		priParam.setRoleId(role.getId());
		// Unlike getAllPrivileges, this requests only the role's enabled privileges.
		priParam.setIsAble(Pri.ENABLE);
		return getQueryDao().executeForObjectList("getPri", priParam);
	}
	
	@SuppressWarnings("unchecked")
	public List<Pri> getAllPrivileges(Role role) throws UserException {
		Pri priParam = new Pri();
		priParam.setRoleId(role.getId());
		return getQueryDao().executeForObjectList("getPri", priParam);
	}

	@SuppressWarnings("unchecked")
	public List<Role> getRoleByParam(Role roleParam) throws RoleException {
		return getQueryDao().executeForObjectList("getRoleList", roleParam);
	}
	
	public Role getRoleObjByParam(Role roleParam) throws RoleException {
		return getQueryDao().executeForObject("getRoleList", roleParam, Role.class);
	}
}
