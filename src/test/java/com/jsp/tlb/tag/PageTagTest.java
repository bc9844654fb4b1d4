/*
 * Renders PageTag for a list of 10 rows a page and checks its script links, each of which sets
 * pageNo on the named form and submits it. On the first page the links to the previous page and to
 * ten back are left out.
 */
package com.jsp.tlb.tag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fw.common.dao.Page;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockPageContext;

public class PageTagTest {

	/** page of 20 pages, 10 rows each */
	private String render(int currentPage) throws Exception {
		return render(currentPage, 200);
	}

	/**
	 * Page takes the row offset, so page p starts at row (p - 1) * 10.
	 */
	private String render(int currentPage, int rows) throws Exception {
		MockHttpServletResponse response = new MockHttpServletResponse();
		response.setCharacterEncoding("UTF-8");
		PageTag tag = new PageTag();
		tag.setPageContext(new MockPageContext(null, null, response));
		tag.setPage(new Page<Object>((currentPage - 1) * 10, 10, rows, null));
		tag.setForm("listForm");
		tag.doEndTag();
		return response.getContentAsString();
	}

	private static String link(int page, String text) {
		return "__$('listForm').pageNo.value=" + page + "; __$('listForm').submit();\" >" + text + "</a>";
	}

	@Test
	public void linksStayWithinThePages() throws Exception {
		String first = render(1);
		assertTrue(first.contains("<span class='thisPage'>1</span>"));
		assertTrue(first.contains(link(2, "下页")));
		assertTrue(first.contains(link(11, "下10页")));
		assertFalse(first.contains("上页"));
		assertFalse(first.contains("上10页"));

		String middle = render(10);
		assertTrue(middle.contains(link(9, "上页")));
		assertTrue(middle.contains(link(20, "下10页")));
		// From page 10 the numbered links reach back to 1 but not on to 11, and from page 15 they
		// reach 20.
		assertTrue(middle.contains("goto page: 1\""));
		assertFalse(middle.contains("goto page: 11\""));

		String last = render(15);
		assertTrue(last.contains(link(5, "上10页")));
		assertTrue(last.contains(link(16, "下页")));
		assertTrue(last.contains("goto page: 20\""));
		// From page 15 of 20 the jump of ten is left out, while from page 8 of 15 it is capped at
		// page 15.
		assertFalse(last.contains("下10页"));
		// Exactly one pageNo field is written: splitting on it yields one more piece than the
		// number of times it occurs.
		assertEquals(1, last.split("name=\"pageNo\"").length - 1);

		// 15 pages: the jump from page 8 stops at the last page
		assertTrue(render(8, 150).contains(link(15, "下10页")));
	}
}
