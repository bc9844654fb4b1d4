/*
 * Starts the web app and checks that the permission file loaded at startup maps "*.do" to a
 * UserPermission that forwards to /errurl.html. It then runs the filter configured as
 * permissionFilter in web.xml over four paths.
 */
package com.fw.common.action.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.fw.common.WebAppSupport;
import com.fw.common.permission.PermissionUtil;
import com.fw.common.permission.UserPermission;

import org.junit.Test;
import org.springframework.mock.web.MockFilterChain;
import org.springframework.mock.web.MockHttpServletResponse;

public class AuthenticationFilterTest extends WebAppSupport {

	@Test
	public void checksPathsAgainstThePermissionFile() throws Exception {
		servlet();
		assertTrue(PermissionUtil.permissionMap.get("*.do").getPermission() instanceof UserPermission);
		assertEquals("/errurl.html", PermissionUtil.permissionMap.get("*.do").getForward());

		AuthenticationFilter filter = new AuthenticationFilter();
		filter.init(filterConfig("permissionFilter"));
		for (String path : new String[] { "/usermanage/listUser.do", "/login.jsp", "/errurl.html", "/remote" }) {
			MockFilterChain chain = new MockFilterChain();
			filter.doFilter(request(path, null), new MockHttpServletResponse(), chain);
			// MockFilterChain records the request only when the filter passes it on. A non-null
			// request therefore means the path got through a request made with no session given.
			assertNotNull(path, chain.getRequest());
		}
	}
}
