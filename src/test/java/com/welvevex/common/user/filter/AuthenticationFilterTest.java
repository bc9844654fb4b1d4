/*
 * Checks which request paths AuthenticationFilter passes on and where it redirects the rest, for
 * an anonymous session and for a session holding a user and a privilege list. Each call runs one
 * request through a freshly initialised filter into a MockFilterChain. A chain whose request is
 * still null means the filter stopped the request.
 */
package com.welvevex.common.user.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.fw.common.WebAppSupport;
import com.welvevex.common.user.pojos.Pri;
import com.welvevex.common.user.pojos.User;

import java.util.Arrays;

import org.junit.Test;
import org.springframework.mock.web.MockFilterChain;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockHttpSession;

public class AuthenticationFilterTest extends WebAppSupport {

	/**
	 * A new filter and chain for each request, so no earlier outcome carries over; the config
	 * comes from WebAppSupport under the name "loginFilter".
	 */
	private MockFilterChain filter(String servletPath, MockHttpSession session, MockHttpServletResponse response) throws Exception {
		AuthenticationFilter filter = new AuthenticationFilter();
		filter.init(filterConfig("loginFilter"));
		MockFilterChain chain = new MockFilterChain();
		filter.doFilter(request(servletPath, session), response, chain);
		return chain;
	}

	@Test
	public void letsThroughExceptedAndPermittedPathsOnly() throws Exception {
		MockHttpSession anonymous = new MockHttpSession(CONTEXT);
		MockHttpServletResponse response = new MockHttpServletResponse();
		// The first two paths pass without a signed-in user, but listUser.do is sent to the login
		// page. The shared response only ends up with the redirect from the third call.
		assertNotNull(filter("/usermanage/validateNumber.do", anonymous, response).getRequest());
		assertNotNull(filter("/remote", anonymous, response).getRequest());
		assertNull(filter("/usermanage/listUser.do", anonymous, response).getRequest());
		assertEquals("/infrastructure/login.jsp", response.getRedirectedUrl());

		MockHttpSession signedIn = new MockHttpSession(CONTEXT);
		signedIn.setAttribute("SysUser", new User());
		Pri pri = new Pri();
		// The stored URL has no leading slash and carries a query string, yet it still grants the
		// bare path /usermanage/preEditUser.do below.
		pri.setPriurl("usermanage/preEditUser.do?userId=1");
		signedIn.setAttribute("privileges", Arrays.asList(pri));
		// A fresh response, so the login redirect recorded above cannot satisfy the error-page
		// assertion.
		response = new MockHttpServletResponse();
		assertNotNull(filter("/usermanage/preEditUser.do", signedIn, response).getRequest());
		assertNull(filter("/usermanage/listUser.do", signedIn, response).getRequest());
		assertEquals("/infrastructure/errurl.html", response.getRedirectedUrl());
		// A signed-in user asking for a path whose suffix differs from the granted URL is still
		// stopped.
		assertNull(filter("/usermanage/preEditUser.doc", signedIn, new MockHttpServletResponse()).getRequest());
	}
}
