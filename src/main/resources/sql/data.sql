-- 初始数据：一个可用角色、其中一个可用用户（admin/admin123，密码为MD5），以及管理页面所需的权限
insert into t_role (id, rolename, is_able, description, create_date) values (1, '系统管理员', 1, '拥有全部权限', sysdate);

insert into t_user (id, username, password, email, role_id, is_able, create_date)
	values (1, 'admin', '0192023a7bbd73250516f069df18b500', 'admin@localhost', 1, 1, sysdate);

-- 一级菜单
insert into t_pri (id, parent_id, priname, priurl, is_able, pri_display, create_date) values (1, 0, '用户管理', null, 1, 0, sysdate);
insert into t_pri (id, parent_id, priname, priurl, is_able, pri_display, create_date) values (2, 0, '角色管理', null, 1, 0, sysdate);
insert into t_pri (id, parent_id, priname, priurl, is_able, pri_display, create_date) values (3, 0, '权限管理', null, 1, 0, sysdate);
insert into t_pri (id, parent_id, priname, priurl, is_able, pri_display, create_date) values (4, 0, '账户管理', null, 1, 0, sysdate);
-- 用户管理
insert into t_pri (id, parent_id, priname, priurl, is_able, pri_display, create_date) values (11, 1, '用户列表', 'usermanage/listUser.do', 1, 0, sysdate);
insert into t_pri (id, parent_id, priname, priurl, is_able, pri_display, create_date) values (12, 1, '添加用户', 'usermanage/preCreateUsers.do', 1, 0, sysdate);
insert into t_pri (id, parent_id, priname, priurl, is_able, pri_display, create_date) values (13, 1, '修改个人资料', 'usermanage/profile.do', 1, 0, sysdate);
insert into t_pri (id, parent_id, priname, priurl, is_able, pri_display, create_date) values (14, 1, '菜单树', 'usermanage/showMenu.do', 1, 1, sysdate);
insert into t_pri (id, parent_id, priname, priurl, is_able, pri_display, create_date) values (15, 1, '保存新用户', 'usermanage/createUsers.do', 1, 1, sysdate);
insert into t_pri (id, parent_id, priname, priurl, is_able, pri_display, create_date) values (16, 1, '编辑用户', 'usermanage/preEditUser.do', 1, 1, sysdate);
insert into t_pri (id, parent_id, priname, priurl, is_able, pri_display, create_date) values (17, 1, '保存用户', 'usermanage/editUser.do', 1, 1, sysdate);
insert into t_pri (id, parent_id, priname, priurl, is_able, pri_display, create_date) values (18, 1, '删除用户', 'usermanage/deleteUser.do', 1, 1, sysdate);
insert into t_pri (id, parent_id, priname, priurl, is_able, pri_display, create_date) values (19, 1, '保存个人资料', 'usermanage/updateUser.do', 1, 1, sysdate);
-- 角色管理
insert into t_pri (id, parent_id, priname, priurl, is_able, pri_display, create_date) values (21, 2, '角色列表', 'usermanage/listRole.do', 1, 0, sysdate);
insert into t_pri (id, parent_id, priname, priurl, is_able, pri_display, create_date) values (22, 2, '新建角色', 'usermanage/preEditRole.do', 1, 0, sysdate);
insert into t_pri (id, parent_id, priname, priurl, is_able, pri_display, create_date) values (23, 2, '角色权限树', 'usermanage/getRolePriTree.do', 1, 1, sysdate);
insert into t_pri (id, parent_id, priname, priurl, is_able, pri_display, create_date) values (24, 2, '保存角色', 'usermanage/createOrUpdateRole.do', 1, 1, sysdate);
insert into t_pri (id, parent_id, priname, priurl, is_able, pri_display, create_date) values (25, 2, '停用角色', 'usermanage/deleteRole.do', 1, 1, sysdate);
-- 权限管理
insert into t_pri (id, parent_id, priname, priurl, is_able, pri_display, create_date) values (31, 3, '权限列表', 'usermanage/priList.do', 1, 0, sysdate);
insert into t_pri (id, parent_id, priname, priurl, is_able, pri_display, create_date) values (32, 3, '新建权限', 'usermanage/preEditPri.do', 1, 0, sysdate);
insert into t_pri (id, parent_id, priname, priurl, is_able, pri_display, create_date) values (33, 3, '权限树', 'usermanage/getPriTree.do', 1, 1, sysdate);
insert into t_pri (id, parent_id, priname, priurl, is_able, pri_display, create_date) values (34, 3, '权限列树', 'usermanage/listPri.do', 1, 1, sysdate);
insert into t_pri (id, parent_id, priname, priurl, is_able, pri_display, create_date) values (35, 3, '保存权限', 'usermanage/createOrUpdatePri.do', 1, 1, sysdate);
insert into t_pri (id, parent_id, priname, priurl, is_able, pri_display, create_date) values (36, 3, '删除权限', 'usermanage/deletePri.do', 1, 1, sysdate);
-- 账户管理
insert into t_pri (id, parent_id, priname, priurl, is_able, pri_display, create_date) values (41, 4, '账户列表', 'usermanage/list.do', 1, 0, sysdate);
insert into t_pri (id, parent_id, priname, priurl, is_able, pri_display, create_date) values (42, 4, '测试页', 'usermanage/test.do', 1, 0, sysdate);

insert into t_role_pri (role_id, pri_id) select 1, id from t_pri;
