/*
 * Renders PageTag2 into a mock response and checks the static page links it writes, which are
 * named from the form value as list-N.html. Only doEndTag is called, so that call alone must write
 * the whole bar.
 */
package com.jsp.tlb.tag;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fw.common.dao.Page;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockPageContext;

public class PageTag2Test {

	private String render(Page<Object> page) throws Exception {
		MockHttpServletResponse response = new MockHttpServletResponse();
		response.setCharacterEncoding("UTF-8");
		MockPageContext context = new MockPageContext(null, null, response);
		PageTag2 tag = new PageTag2();
		tag.setPageContext(context);
		tag.setPage(page);
		tag.setForm("list");
		tag.doEndTag();
		return response.getContentAsString();
	}

	@Test
	public void writesStaticLinksAroundTheCurrentPage() throws Exception {
		// page 12 of 25 (offset 110, 10 a page, 250 rows)
		String html = render(new Page<Object>(110, 10, 250, null));
		// An offset of 110 at 10 rows a page is page 110 / 10 + 1 = 12, and 250 rows make 25
		// pages.
		assertTrue(html.contains("共<font color='red'>250</font>条"));
		assertTrue(html.contains("<span class='thisPage'>12</span>"));
		// The jumps of ten go to 12 - 10 = 2 and 12 + 10 = 22. The numbered links reach page 20
		// but not 21.
		assertTrue(html.contains("<a href=\"list-2.html\" >上10页</a>"));
		assertTrue(html.contains("<a href=\"list-11.html\" >上页</a>"));
		assertTrue(html.contains("<a href=\"list-13.html\" >下页</a>"));
		assertTrue(html.contains("<a href=\"list-22.html\" >下10页</a>"));
		assertTrue(html.contains("title=\"goto page: 20\""));
		assertFalse(html.contains("goto page: 21"));

		// page 8 of 15: the jump stops at the last page
		assertTrue(render(new Page<Object>(70, 10, 150, null)).contains("<a href=\"list-15.html\" >下10页</a>"));

		// first page of one: no links at all
		html = render(new Page<Object>(0, 10, 5, null));
		assertTrue(html.contains("<span class='thisPage'>1</span>"));
		assertFalse(html.contains("<a href"));
	}
}
