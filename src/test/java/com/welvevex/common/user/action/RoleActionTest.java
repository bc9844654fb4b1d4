/*
 * Drives the role actions: creating and renaming roles with their privileges, showing a role's
 * privilege tree and edit form, refusing a duplicate name, and disabling several roles in one
 * request. Results are checked through RoleService, with roles looked up by name.
 */
package com.welvevex.common.user.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fw.common.WebAppSupport;
import com.fw.common.util.ContextInitail;
import com.welvevex.common.user.pojos.Pri;
import com.welvevex.common.user.pojos.Role;
import com.welvevex.common.user.service.RoleService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpSession;

public class RoleActionTest extends WebAppSupport {

	/** values: the name of a many-valued parameter, then its values */
	private MockHttpServletRequest dispatchWith(String path, String[] values, String... params) throws Exception {
		// Each call gets a new session. When values is given, the request is built here because
		// the named parameter needs several values. The forwarded URL is then stored as the
		// forward attribute, where callers read it just as they do after run.
		MockHttpSession session = new MockHttpSession(CONTEXT);
		if (values == null) {
			return run(path, session, params);
		}
		MockHttpServletRequest request = request(path, session);
		request.addParameter(values[0], Arrays.copyOfRange(values, 1, values.length));
		// params holds name and value pairs, so its length must be even.
		for (int i = 0; i < params.length; i += 2) {
			request.addParameter(params[i], params[i + 1]);
		}
		request.setAttribute("forward", dispatch(request).getForwardedUrl());
		return request;
	}

	private Role role(String name) {
		Role param = new Role();
		param.setRolename(name);
		return ((RoleService) ContextInitail.getInstance().getBean("RoleService")).getRoleObjByParam(param);
	}

	private List<Long> priIds(Role role) {
		List<Long> ids = new ArrayList<Long>();
		for (Pri pri : ((RoleService) ContextInitail.getInstance().getBean("RoleService")).getAllPrivileges(role)) {
			ids.add(pri.getId());
		}
		return ids;
	}

	@Test
	public void savesRolesWithTheirPrivilegesAndParents() throws Exception {
		MockHttpServletRequest request = dispatchWith("/usermanage/createOrUpdateRole.do", new String[] { "priid", "11", "2", "3" },
				"rolename", "ra_editor", "description", "d", "isAble", "1");
		assertEquals("/WEB-INF/jsp/role/list.jsp", request.getAttribute("forward"));
		assertEquals("信息提交成功!", request.getAttribute("msg"));
		Role role = role("ra_editor");
		// Privilege 1 is saved beside the three ids sent, and the assert expects the ids in
		// ascending order.
		assertEquals(Arrays.asList(1L, 2L, 3L, 11L), priIds(role));
		// Equality and hashing of Role must agree across two separate loads of the same role.
		assertTrue(new HashSet<Role>(Arrays.asList(role)).contains(role("ra_editor")));

		request = dispatchWith("/usermanage/getRolePriTree.do", null, "id", role.getId().toString());
		assertEquals("/WEB-INF/jsp/menu.jsp", request.getAttribute("forward"));
		String tree = (String) request.getAttribute("tree");
		// Exactly the four saved privileges are checked in the tree, while 12, which was not
		// saved, appears unchecked.
		assertEquals(4, tree.split("checked:true").length - 1);
		assertTrue(tree.contains("{id:'11',text:'用户列表',url:'\\/infrastructure\\/usermanage\\/listUser.do',checked:true,leaf:true}"));
		assertTrue(tree.contains("{id:'12',text:'添加用户',url:'\\/infrastructure\\/usermanage\\/preCreateUsers.do',checked:false,leaf:true}"));

		request = dispatchWith("/usermanage/preEditRole.do", null, "id", role.getId().toString());
		assertEquals("/WEB-INF/jsp/role/edit.jsp", request.getAttribute("forward"));
		assertEquals(4, ((List<?>) request.getAttribute("pris")).size());

		// Updating by id renames the role and replaces its privileges. Only 21 is sent and 2 is
		// added beside it, while 1, 3 and 11 are gone.
		dispatchWith("/usermanage/createOrUpdateRole.do", new String[] { "priid", "21" },
				"id", role.getId().toString(), "rolename", "ra_writer", "description", "d2", "isAble", "1");
		role = role("ra_writer");
		assertEquals("d2", role.getDescription());
		assertEquals(Arrays.asList(2L, 21L), priIds(role));

		// A new role under a name already taken forwards to the error page with a message and a
		// suggestion instead of being saved.
		request = dispatchWith("/usermanage/createOrUpdateRole.do", null, "rolename", "ra_writer", "description", "", "isAble", "1");
		assertEquals("/WEB-INF/jsp/error.jsp", request.getAttribute("forward"));
		assertEquals("角色名已存在。", request.getAttribute("message"));
		assertEquals("请换一个角色名后再保存。", request.getAttribute("suggestion"));
	}

	@Test
	public void disablesSeveralRolesAtOnce() throws Exception {
		dispatchWith("/usermanage/createOrUpdateRole.do", null, "rolename", "ra_a", "description", "", "isAble", "1");
		dispatchWith("/usermanage/createOrUpdateRole.do", null, "rolename", "ra_b", "description", "", "isAble", "1");
		// deleteRole takes the ids as one many-valued parameter and marks each role DISABLE;
		// role() still finds both, so neither is removed.
		MockHttpServletRequest request = dispatchWith("/usermanage/deleteRole.do",
				new String[] { "ids", role("ra_a").getId().toString(), role("ra_b").getId().toString() });
		assertEquals("/WEB-INF/jsp/role/list.jsp", request.getAttribute("forward"));
		assertEquals(Long.valueOf(Role.DISABLE), role("ra_a").getIsAble());
		assertEquals(Long.valueOf(Role.DISABLE), role("ra_b").getIsAble());
		assertTrue(((List<?>) request.getAttribute("listRoles")).size() >= 3);
	}
}
