/*
 * Runs UserService and RoleService beans, taken from ContextInitail after servlet() is called,
 * against the test data store. One test checks that usernames stay unique on create and on update.
 * The other checks paging and filtering of the user list.
 */
package com.welvevex.common.user.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.fw.common.WebAppSupport;
import com.fw.common.dao.Page;
import com.fw.common.util.ContextInitail;
import com.welvevex.common.user.bean.UserSearchBean;
import com.welvevex.common.user.exception.UserException;
import com.welvevex.common.user.pojos.Role;
import com.welvevex.common.user.pojos.User;

import org.junit.Test;

public class UserServiceImplTest extends WebAppSupport {

	private User user(String name, Long roleId) {
		User user = new User();
		user.setUsername(name);
		user.setPassword("x");
		user.setRoleId(roleId);
		user.setIsAble(User.ENABLE);
		return user;
	}

	@Test
	public void createAndUpdateRefuseANameAnotherUserHolds() throws Exception {
		servlet();
		UserService service = (UserService) ContextInitail.getInstance().getBean("UserService");
		// The second create with the same name must fail with the unique-name error code. The
		// update below must fail with the message for the same case.
		service.create(user("us_dup", 1L));
		try {
			service.create(user("us_dup", 1L));
			fail();
		} catch (UserException e) {
			assertEquals(UserException.USER_EXCEPTION_USERNAME_UNIQUE, e.getErrorCode());
		}
		service.create(user("us_other", 1L));
		User other = service.findUser("us_other");
		other.setUsername("us_dup");
		try {
			service.update(other);
			fail();
		} catch (UserException e) {
			assertEquals("用户名已存在。", e.getMessage());
		}
		// a name no one holds is a rename
		other.setUsername("us_renamed");
		service.update(other);
		assertEquals(other.getId(), service.findUser("us_renamed").getId());
		assertNull(service.findUser("us_other"));
	}

	@Test
	public void pagesAndFiltersTheList() throws Exception {
		servlet();
		UserService service = (UserService) ContextInitail.getInstance().getBean("UserService");
		RoleService roles = (RoleService) ContextInitail.getInstance().getBean("RoleService");
		// The test makes its own role so that filtering by roleId counts only the twelve users
		// made here.
		Role role = new Role();
		role.setRolename("us_paging");
		role.setIsAble(Role.ENABLE);
		role = roles.createRole(role);
		for (int i = 0; i < 12; i++) {
			service.create(user("us_page" + i, role.getId()));
		}
		// After deleteUser the row still counts under the role filter (total 12) but drops out
		// once isAble is filtered (11), so the delete disables the user rather than removing the
		// row.
		service.deleteUser(service.findUser("us_page11").getId());

		UserSearchBean bean = new UserSearchBean();
		bean.setRoleId(role.getId());
		bean.setPageNo(3);
		bean.setPageSize(5);
		// Page 3 of size 5 covers zero-based rows 10 to 14. Only 12 rows exist, so there are 3
		// pages, page 3 holds rows 10 and 11, and rows come back in creation order, giving
		// us_page10 first.
		assertEquals(14, bean.getTo());
		Page<User> page = service.getUsers(bean);
		assertEquals(12, page.getTotal());
		assertEquals(3, page.getTotalPage());
		assertEquals(3, page.getCurrentPage());
		assertEquals(2, page.getUserObjects().size());
		assertEquals("us_page10", page.getUserObjects().get(0).getUsername());

		bean.setIsAble(User.ENABLE);
		assertEquals(11, service.getUsers(bean).getTotal());
		bean.setUsername("us_page3");
		// Back to page 1, since the name-filtered list has far fewer rows than a third page needs.
		bean.setPageNo(1);
		assertEquals("us_page3", service.getUsers(bean).getUserObjects().get(0).getUsername());
	}
}
