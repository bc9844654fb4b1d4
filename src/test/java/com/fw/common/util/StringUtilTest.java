/*
 * Covers StringUtil: Base64 encoding with line wrapping, DES encryption shown as upper-case hex,
 * hex and decimal digests, and the HTML helpers that strip, escape and shorten text by byte count.
 */
package com.fw.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

public class StringUtilTest {

	@Test
	public void base64RoundTripWrapsLongLines() {
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < 10; i++) {
			text.append("infrastructure-");
		}
		String encoded = StringUtil.encodeString(text.toString());
		// Each "infrastructure-" is 15 bytes, a multiple of three, so it encodes to exactly 20
		// characters; the first 20 of the output belong to the first repetition alone.
		assertEquals("aW5mcmFzdHJ1Y3R1cmUt", encoded.substring(0, 20));
		// 150 bytes encode to 200 characters, so the encoder breaks the line with CRLF after 76 of
		// them.
		assertEquals(76, encoded.indexOf("\r\n"));
		assertEquals(text.toString(), StringUtil.decodeString(encoded));
		assertEquals("", StringUtil.encodeString(""));
		try {
			// Five characters do not make whole Base64 groups of four, so decoding must throw.
			StringUtil.decodeString("abcde");
			fail();
		} catch (RuntimeException e) {
		}
	}

	@Test
	public void desRoundTripAndDigests() {
		String hex = StringUtil.encryptByDES2Hex("hello, 世界");
		// The text takes more than 8 and fewer than 16 bytes in UTF-8 or GBK, so it fills two
		// 8-byte DES blocks, which show as 32 hex digits.
		assertTrue(hex.matches("[0-9A-F]{32}"));
		assertEquals("hello, 世界", StringUtil.decryptByDES4Hex(hex));
		// The last argument picks the hex case, 2 for lower and 1 for upper. An unknown algorithm
		// gives null rather than an exception.
		assertEquals("9098b617171e5464c43a69093fed6963", StringUtil.encodePassword2Hex("abc", "MD5", 2));
		assertEquals("90DAD17FCFF9DC007EECF3757E79146E", StringUtil.encodePassword2Hex("abc", "MD5", 1));
		assertEquals(128, StringUtil.encodePassword2Hex("abc", null, 2).length());
		assertNull(StringUtil.encodePassword2Hex("abc", "NO-SUCH", 2));
		assertNull(StringUtil.encodePassword2Dec("abc", "NO-SUCH"));
	}

	@Test
	public void clearsFormatsAndAbbreviatesHtml() {
		assertEquals("aboldc", StringUtil.clearHtmlString("a<b>bold</b>c"));
		assertEquals("plain", StringUtil.clearHtmlString("plain"));
		assertEquals("a &quot;q&quot;<b>t&apos;s</b>", StringUtil.formatHtmlString("a \"q\"<b>t's</b>"));
		assertEquals("<b>5$ a\\b</b>", StringUtil.formatHtmlString("<b>5$ a\\b</b>"));
		// Spaces at the start of a line become &nbsp; while spaces between words stay as they are;
		// < is escaped and CRLF becomes <br/>.
		assertEquals("&nbsp;&nbsp;1 &lt; 2<br/>&nbsp;x", StringUtil.punctuation2Html("  1 < 2\r\n x"));
		// Each Chinese character counts as two bytes here: 2 + 2 plus three for "..." makes the 7.
		assertEquals("中文...", StringUtil.abbreviateByByte("中文字符abc", 7));
		assertEquals("abc", StringUtil.abbreviateByByte("abc", 7));
		// Tags are dropped before counting, so two letters and "..." fill the 5 bytes. A lone < is
		// not a tag and comes back escaped.
		assertEquals("ab...", StringUtil.abbreviateHtmlByByte("<i>abcdefgh</i>", 5));
		assertEquals("a&lt;b", StringUtil.abbreviateHtmlByByte("a<b", 10));
	}

	@Test(expected = IllegalArgumentException.class)
	public void refusesTooNarrowAbbreviations() {
		StringUtil.abbreviateByByte("abcdef", 3);
	}
}
