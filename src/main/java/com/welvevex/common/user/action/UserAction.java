/*
 * User handlers built around the session attribute "SysUser". login checks a one-time captcha and
 * the MD5 of the password, then stores the user together with its role's privileges. showMenu
 * reloads that user and builds the menu tree from its role's valid permissions, and updateUser
 * changes the password and email on that same session object. listUser hides it from the user
 * list, and logout removes it. The other handlers list, create, edit and delete users, and
 * creation first checks that the username is free.
 */
package com.welvevex.common.user.action;

import com.fw.common.action.CommonAction;
import com.fw.common.action.ValidateNumberAction;
import com.fw.common.dao.Page;
import com.welvevex.common.tree.JsTreeUtil;
import com.welvevex.common.tree.Tree;
import com.welvevex.common.tree.TreeNode;
import com.welvevex.common.tree.TreeNodeUI;
import com.welvevex.common.user.bean.UserSearchBean;
import com.welvevex.common.user.pojos.Pri;
import com.welvevex.common.user.pojos.Role;
import com.welvevex.common.user.pojos.User;
import com.welvevex.common.user.service.PriService;
import com.welvevex.common.user.service.RoleService;
import com.welvevex.common.user.service.UserService;
import com.welvevex.common.util.FWConstants;
import com.welvevex.common.util.MD5Util;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * 用户
 */
public class UserAction extends CommonAction<User,UserService>{

	private UserService userService;
	
	private RoleService roleService;

	private PriService priService;
	
	public ActionForward listUser(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {
		// The logged-in user is read here only so that it can be removed from the page below.
		User user = (User) request.getSession().getAttribute("SysUser");
		request.setAttribute("roles", roleService.getRoleByState(Role.ENABLE));

		UserSearchBean bean = new UserSearchBean();
		// Paging passes the raw parameters together with FWConstants fallbacks. The role, userable
		// and username filters are set only when non-empty, and a non-numeric role or userable
		// throws NumberFormatException.
		bean.setPageNo(request.getParameter("pageNo"), FWConstants.PAGEBEGIN);
		bean.setPageSize(request.getParameter("pageSize"), FWConstants.PAGESIZE10);

		if (StringUtils.isNotEmpty(request.getParameter("role"))) {
			bean.setRoleId(new Long(request.getParameter("role")));
		}
		if (StringUtils.isNotEmpty(request.getParameter("userable"))) {
			bean.setIsAble(new Long(request.getParameter("userable")));
		}
		if (StringUtils.isNotEmpty(request.getParameter("username"))) {
			bean.setUsername(request.getParameter("username"));
		}

		Page<User> page = userService.getUsers(bean);
		// Drops the logged-in user from the returned objects, which depends on User.equals.
		page.getUserObjects().remove(user);
		
		request.setAttribute("page", page);
		// The filters are echoed back so that the list form keeps them.
		request.setAttribute("role", bean.getRoleId());
		request.setAttribute("username", bean.getUsername());
		request.setAttribute("userable", bean.getIsAble());
		
		return mapping.findForward("list");
	}

	public ActionForward deleteUser(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {

		if (StringUtils.isNotEmpty(request.getParameter("id"))) {
			userService.deleteUser(new Long(request.getParameter("id")));
		} else {
			// Without a single id, the ids array, which may be null, goes to deleteUsers; both
			// paths end in listUser.
			String[] ids = request.getParameterValues("ids");
			userService.deleteUsers(ids);
		}

		return listUser(mapping, form, request, response);
	}

	public ActionForward preEditUser(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {
		// userId is required; a missing or non-numeric value throws NumberFormatException.
		long userId = new Long(request.getParameter("userId"));
		User user = userService.getUserById(userId);
		request.setAttribute("roles", roleService.getRoleByState(Role.ENABLE));
		request.setAttribute("user", user);

		return mapping.findForward("edit");
	}

	public ActionForward editUser(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {
		User user = userService.getUserById(new Long(request.getParameter("userId")));
		// Only the role and the enabled state change, and both parameters must be numbers.
		user.setRoleId(new Long(request.getParameter("roleId")));
		user.setIsAble(new Long(request.getParameter("isAble")));
		
		userService.update(user);

		return listUser(mapping, form, request, response);
	}

	public ActionForward login(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		Object number = request.getSession().getAttribute(ValidateNumberAction.RANDOM);
		String paraNum = request.getParameter("number");
		// 验证码只能用一次
		request.getSession().removeAttribute(ValidateNumberAction.RANDOM);
		if (number == null || !number.equals(paraNum)) {
			request.setAttribute("message", "验证码不正确。");
			return mapping.findForward("global_login");
		}
		String username = request.getParameter("userName");
		String password = request.getParameter("password");

		// Stored passwords must be MD5Util.MD5Encode hashes, since the lookup compares the hashed
		// input.
		password = MD5Util.MD5Encode(password);

		User user = userService.findUser(username, password);

		if (user == null) {
			request.setAttribute("message", "用户名或密码不正确");
			return mapping.findForward("failed");
		} else if (User.ENABLE.equals(user.getIsAble()) && user.getIsAbleRole().equals(Role.ENABLE)) {
			request.getSession().setAttribute("SysUser", user);
			String i18n = "I18N";
			// The I18N request parameter is copied into the session under the same name.
			request.getSession().setAttribute(i18n, request.getParameter(i18n));

			// 放入 标识集合
			Role roleParam = new Role();
			roleParam.setId(user.getRoleId());
			// "privileges" holds everything granted to the role, while the list below comes from
			// getValidPrivileges with isAble set to Pri.ENABLE.
			List<Pri> privileges = roleService.getAllPrivileges(roleParam);
			request.getSession().setAttribute("privileges", privileges);

			// 放入 权限集合
			roleParam.setIsAble(Pri.ENABLE);
			List<Pri> list = roleService.getValidPrivileges(roleParam);
			ArrayList<Pri> list1 = new ArrayList<Pri>();
			Pri priorityUp = null;
			// "level1" keeps only the permissions whose getPriUp is null, the top-level ones,
			// alongside the full list in "pri".
			for (Pri priority : list) {
				priorityUp = priService.getPriUp(priority);
				if (priorityUp == null) {
					list1.add(priority);
				}
			}

			request.setAttribute("pri", list);
			request.setAttribute("level1", list1);
			
			return mapping.findForward("success");
		} else {
			request.setAttribute("message", "用户名没有审核通过或其角色不可用");
			return mapping.findForward("failed");
		}

	}

	public ActionForward logout(ActionMapping mapping, ActionForm form,HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		// Only SysUser is removed; "privileges" and "I18N" stay in the session.
		request.getSession().removeAttribute("SysUser");
		return mapping.findForward("global_login");
	}

	@SuppressWarnings("unchecked")
	public ActionForward showMenu(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		// Requires a logged-in session. The user is reloaded by username so that changes to role
		// or state take effect, and the fresh copy replaces SysUser.
		User user = (User) request.getSession().getAttribute("SysUser");
		user = userService.findUser(user.getUsername());

		Role role = new Role();
		role.setId(user.getRoleId());
		role.setIsAble(user.getIsAbleRole());

		request.getSession().setAttribute("SysUser", user);

		// 查询某角色权限
		List<Pri> list = roleService.getValidPrivileges(role);
		String id = request.getParameter("id");

		Tree tree = new Tree();
		TreeNode root = tree.createNode("0", "root", "root");
		tree.setRoot(root);

		// 创建节点
		String url = "";
		for (Pri priority : list) {
			url = "";
			if (StringUtils.isNotEmpty(priority.getPriurl())) {
				url = request.getContextPath() + "/" + priority.getPriurl();
			}
			// Only entries with priDisplay 0 and isAble equal to Pri.ENABLE get a node, so a
			// permission saved with priDisplay checked is left out of the menu.
			if (priority.getPriDisplay().equals(0L)
					&& priority.getIsAble().equals(Pri.ENABLE)) {
				tree.createNode(priority.getId().toString(), priority
						.getPriname(), url);
			}
		}

		// 添加子级节点
		TreeNode node = null;
		Pri priorityUp = null;
		for (Pri priority : list) {
			// The node is null for any entry skipped above, hence the null checks below.
			node = tree.getNode(priority.getId().toString());
			priorityUp = priService.getPriUp(priority);
			if (priorityUp == null) {
				if (node != null) {
					root.appendChild(node);
				}
			} else {
				// 上级权限未显示、已停用或未授予时，其下级也不显示
				if (node != null && tree.getNode(priorityUp.getId().toString()) != null) {
					tree.getNode(priorityUp.getId().toString()).appendChild(
							node);
				}
			}
		}

		// 生成JSON字符串
		String json = "";
		TreeNodeUI ui = new TreeNodeUI();
		ui.cls = "cls";
		ui.iconCls = "icon-cls";
		ui.allowDrag = true;

		// With an id parameter only that node's subtree is serialized, and an id with no node
		// yields an empty string; without an id the whole tree is sent.
		if (id != null) {
			if (tree.getNode(id) != null) {
				json = JsTreeUtil.extJson(tree.getNode(id), ui);
			}
		} else {
			json = JsTreeUtil.extJson(tree, ui);
		}

		request.setAttribute("tree", json);
		return mapping.findForward("MENU");
	}
	
	public ActionForward preCreateUsers(ActionMapping mapping, ActionForm form,HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		request.setAttribute("roles", roleService.getRoleByState(Role.ENABLE));
		return mapping.findForward("edit");
	}
	
	public ActionForward createUsers(ActionMapping mapping, ActionForm form,HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		
		String username = request.getParameter("username");
		String password = request.getParameter("pwd");
		String email = request.getParameter("email");
		String roleId = request.getParameter("roleId");
		
		password = MD5Util.MD5Encode(password);
		
		Role roleParam = new Role();
		roleParam.setId(new Long(roleId));
		Role role = roleService.getRoleObjByParam(roleParam);
		
		// A username already in use sends the form back with the username and email kept but no
		// password.
		User user = userService.findUser(username);
		if(user == null) {
			
			user = new User();
			user.setUsername(username);
			user.setPassword(password);
			user.setRole(role);				
			// The new user gets both the role object and its id, starts as User.ENABLE and is
			// stamped with the current date.
			user.setRoleId(role.getId());	
			user.setEmail(email);
			user.setIsAble(User.ENABLE);
			user.setCreateDate(new Date());
			
			userService.create(user);
			
			request.setAttribute("msg","恭喜，添加"+role.getRolename()+"成功.");
			return listUser(mapping, form, request, response);
		}else {
			request.setAttribute("msg","该用户名已被使用，请重新挑选一个.");
			request.setAttribute("username",username);
			request.setAttribute("email",email);
			return preCreateUsers(mapping, form, request, response);
		}
	}
	
	public ActionForward updateUser(ActionMapping mapping, ActionForm form,HttpServletRequest request, HttpServletResponse response)
			throws Exception {		
		
		String oldPwd = request.getParameter("oldpwd");		
		String password = request.getParameter("pwd");		
		String email = request.getParameter("email");
		
		oldPwd = MD5Util.MD5Encode(oldPwd);
		password = MD5Util.MD5Encode(password);
		
		User user = (User)request.getSession().getAttribute("SysUser");
		// The old password is checked against the hash held by the session copy, not a freshly
		// loaded user. On a match, that same object is saved and put back into the session.
		if(user.getPassword().equals(oldPwd)){
						
			user.setEmail(email);
			user.setPassword(password);
			userService.update(user);
			request.setAttribute("msg", "恭喜，修改个人资料成功.");
			request.getSession().setAttribute("SysUser", user);
		}else{
			request.setAttribute("msg", "原始密码输入不正确.");
		}		
		return mapping.findForward("edit");
	}

	@Override
	protected void initServices() {
		// Each service is looked up by its simple class name before init() runs.
		userService = getBean(UserService.class.getSimpleName());
		roleService = getBean(RoleService.class.getSimpleName());
		priService = getBean(PriService.class.getSimpleName());
        init();
	}
}
