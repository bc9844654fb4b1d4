/*
 * JSP tag that writes a pager for a Page: the record total, links for the block of ten pages
 * around the current one, and previous and next links by one page and by ten. Links are plain
 * URLs, with page N going to form-N.html, so form holds a URL prefix here. prepareBody builds the
 * markup and doEndTag writes it once.
 */
package com.jsp.tlb.tag;

import com.fw.common.dao.Page;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

public class PageTag2 extends TagSupport{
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
		// Grouping by tens from one: page 10 is group 0 (pages 1–10), page 11 is group 1.
		int currentGroup = page.getCurrentPage() / 10;
		if (page.getCurrentPage() % 10 == 0)
			currentGroup--;
		sb.append("<script>\n\r function __$( a ){return document.getElementById(a);}\n\r </script>\n\r");
		sb.append("共<font color='red'>").append(page.getTotal()).append("</font>条&nbsp;");
		
		if (currentGroup > 0) {
			sb.append("<a href=\"").append(form).append("-").append(page.getCurrentPage() - 10)
				.append(".html\" >上10页</a>&nbsp;");
		}

		if (page.getCurrentPage() > 1) {
			sb.append("<a href=\"").append(form).append("-").append(page.getCurrentPage() - 1)
				.append(".html\" >上页</a>&nbsp;");
		}

		// Numbered links end at the group's tenth page or the last page, whichever is lower.
		int endpage = page.getTotalPage() < (currentGroup + 1) * 10 ? page.getTotalPage() : (currentGroup + 1) * 10;

		for (int i = currentGroup * 10 + 1; i <= endpage; i++) {
			if (i == page.getCurrentPage()) {
				sb.append("<span class='thisPage'>").append(i).append("</span>&nbsp;");
			} else {
				sb.append("<a href=\"").append(form).append("-").append(i)
					.append(".html\"  title=\"goto page: ")
					.append(i).append("\">").append(i).append("</a>&nbsp;");
			}
		}

		if (page.getCurrentPage() < page.getTotalPage()) {
			sb.append("<a href=\"").append(form).append("-").append(page.getCurrentPage() + 1)
				.append(".html\" >下页</a>&nbsp;");
		}
		
		// All three must hold: a later group by page count, pages past endpage, and the record
		// count from getTotal at least ten above endpage. With 25 pages and page 3, endpage is 10,
		// so the link appears only when getTotal is 20 or more.
		if (currentGroup < page.getTotalPage() / 10 
				&& endpage < page.getTotalPage() 
				&& page.getTotal() - endpage >=10) {
			sb.append("<a href=\"").append(form).append("-").append(Math.min(page.getCurrentPage() + 10, page.getTotalPage()))
				.append(".html\" >下10页</a>&nbsp;");
		}
		sb.append("<input type=\"hidden\" name=\"pageNo\" id=\"pageNo\" />");
	}

	public Page getPage() {
		return page;
	}

	public void setPage(Page page) {
		this.page = page;
	}

	/**
	 * Prints the markup for a sample Page to standard output.
	 */
	public static void main(String[] args){
		Page<Object> page = new Page<Object>(1,10,100,null);
		PageTag2 pt = new PageTag2();
		pt.setPage(page);
		pt.setForm("form");
		StringBuffer buffer = new StringBuffer();
		pt.prepareBody(buffer);
		System.out.println(buffer.toString());
	}
}
