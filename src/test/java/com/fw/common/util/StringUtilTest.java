package com.fw.common.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StringUtilTest {

	@Test
	public void base64RoundTripWrapsLongLines() {
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < 10; i++) {
			text.append("infrastructure-");
		}
		String encoded = StringUtil.encodeString(text.toString());
		assertEquals("aW5mcmFzdHJ1Y3R1cmUt", encoded.substring(0, 20));
		assertEquals(76, encoded.indexOf("\r\n"));
		assertEquals(text.toString(), StringUtil.decodeString(encoded));
		assertEquals("", StringUtil.encodeString(""));
	}
}
