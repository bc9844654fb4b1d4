/*
 * Checks that exceptions read their message and suggestion from the error files by code, and fill
 * the given arguments into the message. A code the files do not hold makes the constructor throw
 * NoSuchElementException.
 */
package com.fw.common.exception;

import static org.junit.Assert.assertEquals;

import com.welvevex.common.user.exception.RoleException;

import java.util.NoSuchElementException;

import org.junit.Test;

public class ErrorDetailListTest {

	@Test
	public void exceptionsTakeMessageAndSuggestionFromTheErrorFiles() {
		RoleException role = new RoleException(RoleException.ROLE_EXCEPTION_ROLENAME_UNIQUE);
		assertEquals(8650, role.getErrorCode());
		assertEquals("角色名已存在。", role.getMessage());
		assertEquals("请换一个角色名后再保存。", role.getSuggestion());

		TestException named = new TestException(TestException.XX_EXCEPTION_NAME_UNIKE1, "abc");
		// The argument "abc" fills the placeholder inside the brackets of the message.
		assertEquals("名称[abc]已存在。", named.getMessage());
		assertEquals("账户保存失败。", new TestException(TestException.XX_EXCEPTION_NAME_UNIKE, "x", "y").getMessage());
	}

	@Test(expected = NoSuchElementException.class)
	public void anUnknownCodeFails() {
		new TestException(4242L);
	}
}
