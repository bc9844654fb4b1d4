/*
 * Signs in as admin through the login action, using the number from the captcha image, and looks
 * at what the session and request then hold. It then opens a submenu and signs out. The second
 * test shows that a wrong number or password sends the user back to the login page, and that a
 * failed attempt uses up the stored number.
 */
package com.welvevex.common.user.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fw.common.WebAppSupport;
import com.fw.common.action.ValidateNumberAction;
import com.welvevex.common.user.pojos.Pri;
import com.welvevex.common.user.pojos.User;

import java.util.List;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockHttpSession;

public class SignInTest extends WebAppSupport {

	/**
	 * Only builds the request; the caller dispatches it and can then read the attributes the
	 * action set on it.
	 */
	private MockHttpServletRequest login(MockHttpSession session, String password, String number) throws Exception {
		MockHttpServletRequest request = request("/usermanage/login.do", session);
		request.addParameter("userName", "admin");
		request.addParameter("password", password);
		request.addParameter("number", number);
		return request;
	}

	@Test
	public void signsInWithTheCaptchaThenSignsOut() throws Exception {
		MockHttpSession session = new MockHttpSession(CONTEXT);
		MockHttpServletResponse image = dispatch(request("/usermanage/validateNumber.do", session));
		assertEquals("image/jpeg", image.getContentType());
		assertTrue(image.getContentAsByteArray().length > 0);
		// Fetching the image stores its number in the session under ValidateNumberAction.RANDOM,
		// and the login compares it with the number parameter.
		String number = (String) session.getAttribute(ValidateNumberAction.RANDOM);
		assertEquals(4, number.length());

		MockHttpServletRequest request = login(session, "admin123", number);
		MockHttpServletResponse response = dispatch(request);
		assertEquals("/WEB-INF/jsp/main.jsp", response.getForwardedUrl());
		User user = (User) session.getAttribute("SysUser");
		assertEquals("admin", user.getUsername());
		// Admin holds 26 privileges in the session, and the request gets the 4 first-level ones.
		assertEquals(26, ((List<Pri>) session.getAttribute("privileges")).size());
		List<Pri> level1 = (List<Pri>) request.getAttribute("level1");
		assertEquals("用户管理", level1.get(0).getPriname());
		assertEquals(4, level1.size());

		request = request("/usermanage/showMenu.do", session);
		request.addParameter("id", "3");
		response = dispatch(request);
		assertEquals("/WEB-INF/jsp/menu.jsp", response.getForwardedUrl());
		// showMenu with id 3 gives the children 31 and 32 as tree text, with fixed cls and iconCls
		// values and the /infrastructure/ prefix on each URL.
		assertEquals("[{id:'31',text:'权限列表',url:'\\/infrastructure\\/usermanage\\/priList.do',cls:'cls',iconCls:'icon-cls',leaf:true},"
				+ "{id:'32',text:'新建权限',url:'\\/infrastructure\\/usermanage\\/preEditPri.do',cls:'cls',iconCls:'icon-cls',leaf:true}]",
				request.getAttribute("tree"));

		response = dispatch(request("/usermanage/logout.do", session));
		assertEquals("/login.jsp", response.getForwardedUrl());
		assertNull(session.getAttribute("SysUser"));
	}

	@Test
	public void refusesAWrongCaptchaOrPassword() throws Exception {
		MockHttpSession session = new MockHttpSession(CONTEXT);
		session.setAttribute(ValidateNumberAction.RANDOM, "1234");
		MockHttpServletRequest request = login(session, "admin123", "4321");
		assertEquals("/login.jsp", dispatch(request).getForwardedUrl());
		assertEquals("验证码不正确。", request.getAttribute("message"));

		session.setAttribute(ValidateNumberAction.RANDOM, "1234");
		request = login(session, "wrong", "1234");
		assertEquals("/login.jsp", dispatch(request).getForwardedUrl());
		assertEquals("用户名或密码不正确", request.getAttribute("message"));
		assertNull(session.getAttribute("SysUser"));

		// a number serves one try only
		request = login(session, "admin123", "1234");
		// No number is stored after the failed password try, so the right password with 1234 still
		// fails on the number.
		dispatch(request);
		assertEquals("验证码不正确。", request.getAttribute("message"));
	}
}
