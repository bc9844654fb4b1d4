/*
 * Struts handlers for roles. They list roles and build a permission tree in which the permissions
 * granted to one role are checked. They also show the edit form, save a role with its selected
 * permission ids, and delete one or several roles. priService and roleService are set in
 * initServices. Save and delete end by calling listRole, so the response is the refreshed role
 * list carrying the handler's message.
 */
package com.welvevex.common.user.action;

import com.fw.common.action.CommonAction;
import com.welvevex.common.tree.JsTreeUtil;
import com.welvevex.common.tree.Tree;
import com.welvevex.common.tree.TreeNode;
import com.welvevex.common.tree.TreeNodeUI;
import com.welvevex.common.user.bean.PriSearchBean;
import com.welvevex.common.user.pojos.Pri;
import com.welvevex.common.user.pojos.Role;
import com.welvevex.common.user.service.PriService;
import com.welvevex.common.user.service.RoleService;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * 角色
 */
public class RoleAction extends CommonAction<Role,RoleService> {

	/**
	 * Used only to trace the submitted priid values at debug level.
	 */
	private static final Logger log=Logger.getLogger(RoleAction.class);

	private PriService priService;

	private RoleService roleService;

	public ActionForward listRole(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) {
		// An empty Role is passed as the filter to getRoleByParam, and the result is exposed as
		// "listRoles".
		Role roleParam = new Role();
		List<Role> lstRole = roleService.getRoleByParam(roleParam);
		
		request.setAttribute("listRoles", lstRole);
		return mapping.findForward("list");
	}
	
	@SuppressWarnings("unchecked")
	public ActionForward getRolePriTree(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) {

		PriSearchBean bean = new PriSearchBean(); 
		List<Pri> list = priService.getPriority(bean);		
		// Stays null unless a non-blank id is sent; while it is null, no node gets checked.
		List<Pri> rolePriList = null;
		
		String id = request.getParameter("id");	
		if(id != null && !id.trim().equals("")) {
			Role roleParam = new Role();
			roleParam.setId(new Long(id));
			Role role = roleService.getRoleObjByParam(roleParam);
			rolePriList = roleService.getAllPrivileges(role);		
		}
		
		Tree tree = new Tree();
		TreeNode root = tree.createNode("0", "root", "root");
		tree.setRoot(root);

		// 创建节点
		String url = "";
		// Two passes: all nodes are created first, then linked through priService.getPriUp, so
		// parents need not come before children in the list.
		for (Pri priority : list) {
			url = "";
			if (StringUtils.isNotEmpty(priority.getPriurl())) {
				url = request.getContextPath() + "/" + priority.getPriurl();
			}
			tree.createNode(priority.getId().toString(), priority.getPriname(), url);
		}

		// 添加子级节点
		TreeNode node = null;
		Pri priorityUp = null;
		for (Pri priority : list) {
			node = tree.getNode(priority.getId().toString());
						
			if(rolePriList != null) {
				// Checking depends on Pri.equals matching the objects from getAllPrivileges
				// against those from getPriority.
				if (rolePriList.contains(priority)) {
					node.setChecked(true);
				} 
			}
			priorityUp = priService.getPriUp(priority);
			if (priorityUp == null) {
				root.appendChild(node);
			} else {
				tree.getNode(priorityUp.getId().toString()).appendChild(node);
			}
		}

		// 生成JSON字符串
		String uiProvider = request.getParameter("ui");
		String cls = request.getParameter("cls");
		String iconCls = request.getParameter("iconCls");
		String allowDrag = request.getParameter("allowDrag");
		// Display options come from request parameters as in PriAction.getPriTree. allowDrag is
		// true only for "true" in any case, and checkboxes are always on.
		TreeNodeUI ui = new TreeNodeUI();
		ui.uiProvider = uiProvider;
		ui.hasChecked = true;
		ui.cls = cls;
		ui.iconCls = iconCls;
		ui.allowDrag = ((allowDrag != null) && allowDrag.equalsIgnoreCase("true"));
		String json = JsTreeUtil.extJson(tree, ui);
		request.setAttribute("tree", json);
		
		return mapping.findForward("MENU");
	}
	
	@SuppressWarnings("unchecked")
	public ActionForward preEditRole(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {
				
		// 查询全部权限
		List<Pri> list = priService.getPrioriyByLevel();
		// "allpris" always holds every permission from getPrioriyByLevel; "role" and its granted
		// "pris" are added only when an existing id is edited.
		request.setAttribute("allpris", list);

		if(StringUtils.isNotEmpty(request.getParameter("id"))){
			// 编辑角色
			Role roleParam = new Role();
			roleParam.setId(new Long(request.getParameter("id")));
			Role role = roleService.getRoleObjByParam(roleParam);
						
			request.setAttribute("role", role);
			request.setAttribute("pris", roleService.getAllPrivileges(role));
		}
				
		return mapping.findForward("edit");
	}
	
	public ActionForward createOrUpdateRole(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) {
		Role role = new Role();
		if(StringUtils.isNotEmpty(request.getParameter("id"))){
			//编辑角色
			Role roleParam = new Role();
			roleParam.setId(new Long(request.getParameter("id")));
			role = roleService.getRoleObjByParam(roleParam);
		}
				
		role.setRolename(request.getParameter("rolename"));
		role.setDescription(request.getParameter("description"));
		// isAble is required: a missing or non-numeric value throws NumberFormatException before
		// anything is saved.
		role.setIsAble(new Long(request.getParameter("isAble")));
		
		String[] priids = request.getParameterValues("priid");
	    log.debug("----------------");
	    if (priids != null) {
	        for (int i = 0; i < priids.length; i++) {
	            log.debug(priids[i]);
	        }
	    }
		
		// The mode string "create" or "update" follows from whether a role was loaded by id. The
		// priid array is null when no permission is selected.
		if (role.getId() == null) {
			roleService.saveRole(role, request.getParameterValues("priid"),
					"create");
		} else {
			roleService.saveRole(role, request.getParameterValues("priid"),
					"update");
		}
		
		request.setAttribute("msg", "信息提交成功!");
		return listRole(mapping, form, request, response);
	}
	
	public ActionForward deleteRole(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {

		if (StringUtils.isNotEmpty(request.getParameter("id"))) {
			roleService.deleteRole(new Long(request.getParameter("id")));
		}else {
			// Without a single id, the ids array, which may be null, goes to deleteRoles; both
			// paths end in listRole.
			String[] ids = request.getParameterValues("ids");
			roleService.deleteRoles(ids);
		}

		return listRole(mapping, form, request, response);
	}
	
	@Override
	protected void initServices() {
		priService = getBean(PriService.class.getSimpleName());
		roleService = getBean(RoleService.class.getSimpleName());
        init();
	}
}
