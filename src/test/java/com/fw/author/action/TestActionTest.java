/*
 * Drives the account list and test pages through the real Struts servlet. It checks the forward
 * each page takes, the paging of the list, and what the test page prints.
 */
package com.fw.author.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fw.author.service.TestService;
import com.fw.common.WebAppSupport;
import com.fw.common.dao.Page;
import com.fw.common.util.ContextInitail;
import com.fw.model.Account;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

public class TestActionTest extends WebAppSupport {

	@Test
	public void listsTheAccountsTwentyToAPage() throws Exception {
		servlet();
		TestService service = (TestService) ContextInitail.getInstance().getBean("TestService");
		// A page size of -1 reads every row, so this total counts the accounts already stored,
		// including any that other tests added.
		int before = service.getAuthors(0, -1).getTotal();
		for (int i = 0; i < 25; i++) {
			Account account = new Account();
			account.setUserid("page" + i);
			service.create(account);
		}

		MockHttpServletRequest request = request("/usermanage/list.do", null);
		request.addParameter("pageNo", "2");
		assertEquals("/WEB-INF/jsp/account/list.jsp", dispatch(request).getForwardedUrl());
		Page page = (Page) request.getAttribute("page");
		assertEquals(before + 25, page.getTotal());
		assertEquals(2, page.getCurrentPage());
		// Page 2 with 20 rows per page holds rows 21 to 40. With before+25 rows it holds before+5
		// rows, capped at 20; when before is 0 it holds 5.
		assertEquals(Math.min(20, before + 5), page.getUserObjects().size());
		assertEquals(20, service.getList(0, 20).size());
	}

	@Test
	public void theTestPagePrintsTheNameProperty() throws Exception {
		// System.out is swapped for a buffer and restored in finally, so the printed text can be
		// checked and later tests print normally.
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			assertEquals("/WEB-INF/jsp/account/test.jsp", dispatch(request("/usermanage/test.do", null)).getForwardedUrl());
		} finally {
			System.setOut(out);
		}
		assertTrue(printed.toString().contains("name=infrastructure"));
	}
}
