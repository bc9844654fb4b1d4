/*
 * Struts handlers for permission records. Two of them load every permission through
 * priService.getPriority with an empty search bean, hang each one as a node under a synthetic root
 * with id "0", write the JSON from JsTreeUtil.extJson to the request attribute "tree" and forward
 * to "MENU". The others serve the edit form, save one record from request parameters and delete
 * records by id. priService is set only in initServices, so that hook has to run before any
 * handler is dispatched.
 */
package com.welvevex.common.user.action;

import com.fw.common.action.CommonAction;
import com.welvevex.common.tree.JsTreeUtil;
import com.welvevex.common.tree.Tree;
import com.welvevex.common.tree.TreeNode;
import com.welvevex.common.tree.TreeNodeUI;
import com.welvevex.common.user.bean.PriSearchBean;
import com.welvevex.common.user.pojos.Pri;
import com.welvevex.common.user.service.PriService;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * 权限
 */
public class PriAction extends CommonAction<Pri,PriService> {

	private PriService priService;
	
	@SuppressWarnings("unchecked")
	public ActionForward getPriTree(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {
		
		PriSearchBean bean = new PriSearchBean();
		//查询权限列表
		List<Pri> list = priService.getPriority(bean);
		Tree tree = new Tree();
		TreeNode root = tree.createNode("0", "root", "root");
		tree.setRoot(root);
		
		String url = "";
		//创建节点
		for(Pri priority: list){
			url = "";
			// A null or empty priurl leaves the link empty; otherwise it gets the context path in
			// front, e.g. context "/app" and priurl "pri/list.do" give "/app/pri/list.do".
			if(StringUtils.isNotEmpty(priority.getPriurl())){
				url = request.getContextPath() + "/" + priority.getPriurl();
			}
			TreeNode node = tree.createNode(priority.getId().toString(), priority.getPriname(), url);
			//添加子级节点
			if(priority.getPri() == null){
				root.appendChild(node);
			}else{
				tree.getNode(priority.getPri().getId().toString()).appendChild(node);
			}
		}
		
		//生成JSON字符串
		String uiProvider = request.getParameter("ui");
		String cls = request.getParameter("cls");
		String iconCls = request.getParameter("iconCls");
		String allowDrag = request.getParameter("allowDrag");
		 
		TreeNodeUI ui = new TreeNodeUI();
		ui.uiProvider=uiProvider;
		ui.hasChecked=true;
		ui.cls=cls;
		ui.iconCls=iconCls;
		// Dragging is on only when the parameter equals "true" in any case; if it is absent or any
		// other value, dragging is off. Checkboxes are always enabled.
		ui.allowDrag = ((allowDrag!=null)&&allowDrag.equalsIgnoreCase("true"));
		String json = JsTreeUtil.extJson(tree, ui);
		request.setAttribute("tree", json);
		
		return mapping.findForward("MENU");
	}
	
	
	

	@SuppressWarnings("unchecked")
	public ActionForward listPri(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {
		
		PriSearchBean bean = new PriSearchBean();
		
		// 查询权限列表
		List<Pri> list = priService.getPriority(bean);
		Tree tree = new Tree();
		TreeNode root = tree.createNode("0", "root", "root");
		tree.setRoot(root);

		// 创建节点
		String url = "";
		// Unlike getPriTree, every node is created before any is linked, and the parent comes from
		// priService.getPriUp, so the order of the list does not matter here.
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
			priorityUp = priService.getPriUp(priority);
			if (priorityUp == null) {
				root.appendChild(node);
			} else {
				tree.getNode(priorityUp.getId().toString()).appendChild(node);
			}
		}

		// 生成JSON字符串
		TreeNodeUI ui = new TreeNodeUI();
		// Only the provider is fixed; the other display fields keep their TreeNodeUI defaults.
		ui.uiProvider = "col";
		String json = JsTreeUtil.extJson(tree, ui);
		request.setAttribute("tree", json);

		return mapping.findForward("MENU");
	}

	@SuppressWarnings("unchecked")
	public ActionForward preEditPri(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {
		
		PriSearchBean bean = new PriSearchBean();
		List<Pri> list = priService.getPriority(bean);
		
		// The full list is always exposed as "pris"; "pri" is added only when an id is sent, and a
		// non-numeric id throws NumberFormatException.
		request.setAttribute("pris", list);
		
		if(StringUtils.isNotEmpty(request.getParameter("id"))){
			//编辑权限
			Pri priParam = new Pri();
			priParam.setId(new Long(request.getParameter("id")));
			request.setAttribute("pri", priService.getPriById(priParam));
		}
	
		return mapping.findForward("edit");
	}
	
	public ActionForward createOrUpdatePri(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) {
		Pri pri = new Pri();
		if(StringUtils.isNotEmpty(request.getParameter("id"))){
			//编辑权限
			Pri  priParam = new Pri();
			priParam.setId(new Long(request.getParameter("id")));
			pri = priService.getPriById(priParam);
		}
		
		// Checkbox-style flags: an absent or empty isAble stores ENABLE and any value stores
		// DISABLE. Likewise priDisplay becomes 0 when absent and 1 when present, and
		// UserAction.showMenu only lists entries with priDisplay 0.
		if(StringUtils.isEmpty(request.getParameter("isAble"))){
			pri.setIsAble(Pri.ENABLE);
		}else{
			pri.setIsAble(Pri.DISABLE);
		}
		
		if(StringUtils.isEmpty(request.getParameter("priDisplay"))){
			pri.setPriDisplay(0L);
		}else{
			pri.setPriDisplay(1L);
		}
		
		// The parent changes only when pid is sent, so an edit without pid keeps the stored
		// parent. priname and priurl are always overwritten, with null when they are missing.
		if(StringUtils.isNotEmpty(request.getParameter("pid"))){
			pri.setParentId(new Long(request.getParameter("pid")));
		}
		
		pri.setPriname(request.getParameter("priname"));
		pri.setPriurl(request.getParameter("priurl"));
		
		// A record loaded by id goes to update; a new Pri built without an id parameter goes to
		// create.
		if (pri.getId() != null) {//update
			priService.update(pri);
		}else{//create
			priService.create(pri);
		}
		
		request.setAttribute("msg", "信息保存成功!");
		return mapping.findForward("list");
	}
	
	public ActionForward deletePri(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {

		if (StringUtils.isNotEmpty(request.getParameter("id"))) {
			
			// Every record in the list that getPriTree returns for this id is deleted in one call.
			// Without an id nothing is deleted, and the list view is still shown.
			List list = priService.getPriTree(new Long(request.getParameter("id")));
			
			priService.deletePris(list);
			
		} 

		return mapping.findForward("list");
	}
	
	@Override
	protected void initServices() {
		priService = getBean(PriService.class.getSimpleName());
        init();
	}
}
