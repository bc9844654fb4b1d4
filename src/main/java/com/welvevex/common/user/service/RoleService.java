package com.welvevex.common.user.service;

import com.fw.common.service.CommonService;
import com.welvevex.common.user.exception.RoleException;
import com.welvevex.common.user.exception.UserException;
import com.welvevex.common.user.pojos.Pri;
import com.welvevex.common.user.pojos.Role;

import java.util.List;

public interface RoleService extends CommonService<Role> {

	/**
	 * 保存接口
	 * @param role 角色信息
	 * @param priorityIds 所选权限编码
	 * @param operationType 操作类型：create/update
	 */
	public void saveRole(Role role,String[] priorityIds ,String operationType)throws RoleException;
	
	/**
	 * 根据Id删除角色信息
	 * @param roleId
	 * @return
	 * @throws RoleException
	 */
	public Role deleteRole(Long roleId)throws RoleException;
	
	/**
	 * 删除角色信息
	 * @param ids 角色信息IDS
	 * @return 删除成功的角色信息条数
	 * @throws RoleException
	 */
	public int deleteRoles(String[] ids)throws RoleException;
	
	/**
	 * Roles whose isAble equals the given state, 1 or 0.
	 */
	public List<Role> getRoleByState(Long state) throws RoleException; 
	
	public List<Pri> getValidPrivileges(Role role) throws UserException;
	
	public List<Pri> getAllPrivileges(Role role) throws UserException;
	
	public List<Role> getRoleByParam(Role roleParam) throws RoleException;
	
	public Role getRoleObjByParam(Role roleParam) throws RoleException;
	
	/**
	 * Inserts the role without the name-uniqueness check.
	 */
	public Role createRole(Role role);
}
