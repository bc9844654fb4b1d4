/*
 * Runs each demo class's main method with System.out captured. It checks one chosen line, or the
 * line count, so a demo that throws or prints something else fails.
 */
package com.fw.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fw.common.permission.PermissionUtil;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

/** The demo main methods run to their end and print what they show. */
public class DemoMainsTest {

	private static String[] run(Class<?> main) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		try {
			// main is static, so the target is null. The array is cast to Object so reflection
			// passes it as the single String[] argument instead of spreading it as the argument
			// list.
			main.getMethod("main", String[].class).invoke(null, (Object) new String[0]);
		} finally {
			System.setOut(out);
		}
		// Decoding with the same UTF-8 used for printing keeps the Chinese text intact. Dropping
		// "\r" makes the split work with either line ending.
		return printed.toString("UTF-8").replace("\r", "").split("\n");
	}

	@Test
	public void demoMainsRunToTheirEnd() throws Exception {
		assertEquals("node3", run(com.welvevex.common.tree.Tree.class)[1]);
		assertTrue(run(com.welvevex.common.tree.JsTreeUtil.class)[0].startsWith("{id:'0',text:'root',url:'root',cls:'cls',iconCls:'iconCls',expanded:false,children:[{id:'1'"));
		assertTrue(run(com.jsp.tlb.tag.PageTag2.class)[3].startsWith("共<font color='red'>100</font>条&nbsp;<span class='thisPage'>1</span>"));
		assertEquals("A", run(com.fw.common.util.VelocityTool.class)[0]);
		assertEquals("true", run(com.welvevex.common.util.Util.class)[0]);
		assertEquals(10, run(com.welvevex.common.cache.Test.class).length);
		assertEquals("账户保存失败。", run(com.fw.common.exception.TestException.class)[0]);

		// The map is emptied first, so the assertion shows that running PermissionUtil's main by
		// itself fills it again.
		PermissionUtil.permissionMap.clear();
		run(PermissionUtil.class);
		assertEquals("/errurl.html", PermissionUtil.permissionMap.get("*.do").getForward());
	}
}
