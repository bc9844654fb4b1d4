/*
 * Checks Util's lenient parsing, its splitting and its regex matching on edge inputs.
 */
package com.welvevex.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class UtilTest {

	@Test
	public void parsesSplitsAndMatches() {
		assertEquals(12, Util.parseInt("12", 7));
		// Unparseable text gives the default, and null with no default gives 0.
		assertEquals(7, Util.parseInt("12a", 7));
		assertEquals(0, Util.parseInt(null));
		assertEquals(9L, Util.parseLong("x", 9L));
		// The empty piece between the two commas is dropped.
		assertEquals(Arrays.asList("a", "b"), Util.split("a,,b", ","));
		assertTrue(Util.isMatchRegular("ab12", "^[0-9a-zA-Z]{4,16}"));
		// An empty input never matches, even against ".*".
		assertFalse(Util.isMatchRegular("", ".*"));
	}
}
