/*
 * Drives the user actions while signed in: adding, listing, filtering, editing and disabling
 * users, building the menu for a user whose role holds a hidden privilege, and changing one's own
 * password. Each test starts from a session holding admin as SysUser, and users are checked
 * through UserService.
 */
package com.welvevex.common.user.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fw.common.WebAppSupport;
import com.fw.common.dao.Page;
import com.fw.common.util.ContextInitail;
import com.welvevex.common.user.bean.PriSearchBean;
import com.welvevex.common.user.pojos.Pri;
import com.welvevex.common.user.pojos.Role;
import com.welvevex.common.user.pojos.User;
import com.welvevex.common.user.service.PriService;
import com.welvevex.common.user.service.RoleService;
import com.welvevex.common.user.service.UserService;
import com.welvevex.common.util.MD5Util;

import org.junit.Before;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpSession;

public class UserActionTest extends WebAppSupport {

	/**
	 * Replaced before each test. The menu and password tests swap SysUser in it to act as a newly
	 * created user.
	 */
	private MockHttpSession session;

	private UserService userService;

	@Before
	public void signIn() throws Exception {
		servlet();
		userService = (UserService) ContextInitail.getInstance().getBean("UserService");
		session = new MockHttpSession(CONTEXT);
		session.setAttribute("SysUser", userService.findUser("admin"));
	}

	private MockHttpServletRequest run(String path, String... params) throws Exception {
		return run(path, session, params);
	}

	@SuppressWarnings("unchecked")
	private Page<User> listed(MockHttpServletRequest request) {
		assertEquals("/WEB-INF/jsp/user/list.jsp", request.getAttribute("forward"));
		return (Page<User>) request.getAttribute("page");
	}

	@Test
	public void addsListsEditsAndDeletesUsers() throws Exception {
		MockHttpServletRequest request = run("/usermanage/createUsers.do", "username", "ua_one", "pwd", "p1", "email", "one@localhost", "roleId", "1");
		assertEquals("恭喜，添加系统管理员成功.", request.getAttribute("msg"));
		run("/usermanage/createUsers.do", "username", "ua_two", "pwd", "p2", "email", "two@localhost", "roleId", "1");
		// A name already in use forwards back to add.jsp with a message.
		request = run("/usermanage/createUsers.do", "username", "ua_one", "pwd", "p3", "email", "", "roleId", "1");
		assertEquals("/WEB-INF/jsp/user/add.jsp", request.getAttribute("forward"));
		assertEquals("该用户名已被使用，请重新挑选一个.", request.getAttribute("msg"));

		User one = userService.findUser("ua_one");
		// The password is stored as MD5Util.MD5Encode of the value sent.
		assertEquals(MD5Util.MD5Encode("p1"), one.getPassword());
		User two = userService.findUser("ua_two");

		// the list leaves out the signed-in user, and filters by name
		Page<User> page = listed(run("/usermanage/listUser.do", "pageSize", "100"));
		// A pageSize of 100 puts every user on one page, so a missing admin means the list leaves
		// the signed-in user out.
		assertFalse(page.getUserObjects().contains(session.getAttribute("SysUser")));
		assertTrue(page.getUserObjects().contains(one));
		page = listed(run("/usermanage/listUser.do", "username", "ua_two"));
		assertEquals(1, page.getTotal());
		assertEquals("two@localhost", page.getUserObjects().get(0).getEmail());

		request = run("/usermanage/preEditUser.do", "userId", one.getId().toString());
		assertEquals("/WEB-INF/jsp/user/edit.jsp", request.getAttribute("forward"));
		assertEquals("ua_one", ((User) request.getAttribute("user")).getUsername());
		// editUser with isAble 0 turns the user off, and the userable filter then finds it.
		run("/usermanage/editUser.do", "userId", one.getId().toString(), "roleId", "1", "isAble", "0");
		page = listed(run("/usermanage/listUser.do", "username", "ua_one", "userable", "0"));
		assertEquals(1, page.getTotal());

		run("/usermanage/deleteUser.do", "id", two.getId().toString());
		// Deleting only marks the user DISABLE, so it can still be loaded by id.
		assertEquals(User.DISABLE, userService.getUserById(two.getId()).getIsAble());
		request = request("/usermanage/deleteUser.do", session);
		// With ids the action takes several users at once, here one already disabled and one still
		// on; afterwards no enabled ua_two is left.
		request.addParameter("ids", new String[] { one.getId().toString(), two.getId().toString() });
		dispatch(request);
		assertEquals(0, listed(run("/usermanage/listUser.do", "username", "ua_two", "userable", "1")).getTotal());
	}

	/**
	 * Returns the id of the privilege with that name as text for a request parameter, or null when
	 * none matches.
	 */
	private String priId(String name) {
		for (Pri pri : ((PriService) ContextInitail.getInstance().getBean("PriService")).getPriority(new PriSearchBean())) {
			if (name.equals(pri.getPriname())) {
				return pri.getId().toString();
			}
		}
		return null;
	}

	@Test
	public void leavesHiddenMenusAndTheirChildrenOutOfTheMenu() throws Exception {
		// ua_hidden has priDisplay 1 and its child ua_shown has none, and the menu must leave out
		// both.
		run("/usermanage/createOrUpdatePri.do", "pid", "0", "priname", "ua_hidden", "priurl", "", "priDisplay", "1");
		run("/usermanage/createOrUpdatePri.do", "pid", priId("ua_hidden"), "priname", "ua_shown", "priurl", "usermanage/listUser.do");
		// priid appears twice, and the mock request keeps both values as one many-valued
		// parameter.
		run("/usermanage/createOrUpdateRole.do", "priid", priId("ua_hidden"), "priid", priId("ua_shown"), "rolename", "ua_menu", "description", "", "isAble", "1");
		Role role = new Role();
		role.setRolename("ua_menu");
		role = ((RoleService) ContextInitail.getInstance().getBean("RoleService")).getRoleObjByParam(role);
		run("/usermanage/createUsers.do", "username", "ua_menu", "pwd", "p", "email", "", "roleId", role.getId().toString());
		// From here on the actions run as the new user, whose only role holds the two privileges.
		session.setAttribute("SysUser", userService.findUser("ua_menu"));

		MockHttpServletRequest request = run("/usermanage/showMenu.do");
		assertEquals("/WEB-INF/jsp/menu.jsp", request.getAttribute("forward"));
		// With no menu entries the tree is empty, with or without the hidden node's id.
		assertEquals("", request.getAttribute("tree"));
		assertEquals("", run("/usermanage/showMenu.do", "id", priId("ua_hidden")).getAttribute("tree"));
	}

	@Test
	public void changesTheOwnPasswordOnlyWithTheRightOldOne() throws Exception {
		run("/usermanage/createUsers.do", "username", "ua_self", "pwd", "old", "email", "", "roleId", "1");
		session.setAttribute("SysUser", userService.findUser("ua_self"));

		MockHttpServletRequest request = run("/usermanage/updateUser.do", "oldpwd", "wrong", "pwd", "new", "email", "self@localhost");
		assertEquals("/WEB-INF/jsp/user/profile.jsp", request.getAttribute("forward"));
		assertEquals("原始密码输入不正确.", request.getAttribute("msg"));
		// A wrong old password forwards to profile.jsp with a message and leaves the password
		// unchanged, so no user matches the new hash.
		assertNull(userService.findUser("ua_self", MD5Util.MD5Encode("new")));

		request = run("/usermanage/updateUser.do", "oldpwd", "old", "pwd", "new", "email", "self@localhost");
		assertEquals("恭喜，修改个人资料成功.", request.getAttribute("msg"));
		// With the right old password, both the password and the email change.
		assertEquals("self@localhost", userService.findUser("ua_self", MD5Util.MD5Encode("new")).getEmail());
	}
}
