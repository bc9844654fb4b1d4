/*
 * cutshort keeps a string within a width in which a Chinese character counts as two and the
 * ellipsis as one, so "中文字符" at width 5 keeps 2 + 2 + 1, and null passes through unchanged.
 * byteLength falls back to the platform charset when the charset name is unknown.
 */
package com.jsp.tlb.lang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class WebFunctionsTest {

	@Test
	public void cutsShortAndCountsBytes() throws Exception {
		assertEquals("abcd\u2026", WebFunctions.cutshort("abcdefg", 5));
		assertEquals("中文\u2026", WebFunctions.cutshort("中文字符", 5));
		assertEquals("abc", WebFunctions.cutshort("abc", 5));
		assertNull(WebFunctions.cutshort(null, 5));
		assertEquals(6, WebFunctions.byteLength("中文", "UTF-8"));
		assertEquals(4, WebFunctions.byteLength("中文", "GBK"));
		assertEquals("中文".getBytes().length, WebFunctions.byteLength("中文", "no-such-charset"));
	}
}
