/*
 * Struts action for Account entities that relies on TestService and is dispatched through
 * FrameDispathAction. test reads the paging parameters and the configured "name" property, then
 * forwards to "INDEX". doListEntity turns the request's page number and page size into a row
 * offset and stores the resulting Page in request attribute "page".
 */
package com.fw.author.action;

import com.fw.author.service.TestService;
import com.fw.common.action.CommonAction;
import com.fw.common.dao.Page;
import com.fw.common.dao.SearchBean;
import com.fw.common.util.StringUtil;
import com.fw.model.Account;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class TestAction extends CommonAction<Account,TestService>
{
	public ActionForward test(ActionMapping mapping, ActionForm form, HttpServletRequest request,HttpServletResponse response) throws Exception
	{
		SearchBean bean = new SearchBean();
		bean.setPageNo(request.getParameter("pageNo"),0);
		bean.setPageSize(request.getParameter("pageSize"),20);
		System.out.println("name="+getProperty("name"));
		return mapping.findForward("INDEX");
	}

	@Override
	protected void initServices()
	{
		   init();
	}

	@Override
	protected List<Account> doListEntity(HttpServletRequest request) {
		int pageNo = StringUtil.parseValueToInt(request.getParameter("pageNo"), 1);
		int pageSize = StringUtil.parseValueToInt(request.getParameter("pageSize"), 20);
		// Page numbers start at 1, so pageNo=3 with pageSize=20 gives offset 40, and a request
		// with neither parameter gives offset 0.
		int offSet = (pageNo - 1) * pageSize;
		Page p = getEntityService().getAuthors(offSet,pageSize);
		request.setAttribute("page", p);
		return null;
	}
}
