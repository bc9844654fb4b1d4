/*
 * JSP tag that writes a pager for a Page: the record total, numbered links for the current block
 * of ten pages, and previous and next links by one page and by ten. Each link sets pageNo on the
 * element whose id is in form and submits it. prepareBody builds all the markup and doEndTag
 * writes it once.
 */
package com.jsp.tlb.tag;

import com.fw.common.dao.Page;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

public class PageTag extends TagSupport{
	private static final long serialVersionUID = 1L;

	
	private Page page;
	
	private String form;
	
	
	public String getForm() {
		return form;
	}

	public void setForm(String form) {
		this.form = form;
	}

	@Override
	public int doEndTag() throws JspException {
		StringBuffer buffer = new StringBuffer();
		prepareBody(buffer);
		JspWriter writer = pageContext.getOut();
		try {
			writer.write(buffer.toString());
		} catch (IOException e) {
			throw new JspException(e.getMessage());
		}
		return super.doEndTag();
	}
	
	private void prepareBody(StringBuffer sb){
		// Pages are grouped in tens counting from one, so a multiple of ten falls in the lower
		// group: page 10 gives group 0 (pages 1–10), page 23 gives group 2 (pages 21–30).
		int currentGroup = page.getCurrentPage() / 10;
		if (page.getCurrentPage() % 10 == 0)
			currentGroup--;
		sb.append("<script>\n\r function __$( a ){return document.getElementById(a);}\n\r </script>\n\r");
		sb.append("共<font color='red'>").append(page.getTotal()).append("</font>条&nbsp;");
		
		if (currentGroup > 0) {
			sb.append("<a href=\"#\" onclick=\"javascript:__$('").append(
					form).append("').pageNo.value=").append(page.getCurrentPage() - 10).append(
					"; __$('").append(form).append("').submit();\" >上10页</a>&nbsp;");
		}

		if (page.getCurrentPage() > 1) {
			sb.append("<a href=\"#\" onclick=\"javascript:__$('").append(
					form).append("').pageNo.value=").append(page.getCurrentPage() - 1).append(
					"; __$('").append(form).append("').submit();\" >上页</a>&nbsp;");
		}

		// The last numbered link is the group's tenth page or the last page, whichever is lower:
		// with 25 pages and page 23 the links run 21 to 25.
		int endpage = page.getTotalPage() < (currentGroup + 1) * 10 ? page.getTotalPage() : (currentGroup + 1) * 10;

		for (int i = currentGroup * 10 + 1; i <= endpage; i++) {
			if (i == page.getCurrentPage()) {
				sb.append("<span class='thisPage'>").append(i).append("</span>&nbsp;");
			} else {
				sb.append("<a href=\"#\" onclick=\"javascript:__$('").append(form)
						.append("').pageNo.value=").append(i).append("; __$('").append(
								form).append("').submit();\" title=\"goto page: ")
						.append(i).append("\">").append(i).append("</a>&nbsp;");
			}
		}

		if (page.getCurrentPage() < page.getTotalPage()) {
			sb.append("<a href=\"#\" onclick=\"javascript:__$('").append(
					form).append("').pageNo.value=").append(page.getCurrentPage() + 1).append(
					"; __$('").append(form).append("').submit();\" >下页</a>&nbsp;");
		}
		
		// Shown only when a later group exists: with 25 pages, (25-1)/10 is 2, so group 2 gets no
		// link. The target is capped at the last page.
		if (currentGroup < (page.getTotalPage() - 1) / 10) {
			sb.append("<a href=\"#\" onclick=\"javascript:__$('").append(
					form).append("').pageNo.value=").append(Math.min(page.getCurrentPage() + 10, page.getTotalPage())).append(
					"; __$('").append(form).append("').submit();\" >下10页</a>&nbsp;");
		}
		// The link scripts write to the form's pageNo field, so this input only serves them when
		// the tag sits inside the form it names.
		sb.append("<input type=\"hidden\" name=\"pageNo\" id=\"pageNo\" />");
	}

	public Page getPage() {
		return page;
	}

	public void setPage(Page page) {
		this.page = page;
	}

}
