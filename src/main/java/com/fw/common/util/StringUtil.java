/*
 * Static string helpers for the rest of the program: charset repair and percent-encoding,
 * byte-width truncation, HTML tag stripping and escaping, hex, Base64, digest and DES conversions,
 * tree-index padding, parsing with fallbacks, and substring extraction. The class holds no state,
 * so methods can be called in any order. A few chains matter: the HTML truncation strips tags,
 * measures, then escapes; DES hex output from encryptByDES2Hex is the input form expected by
 * decryptByDES4Hex. Both DES wrappers use the des.key value from PropertyUtil. Most helpers turn
 * blank input into an empty string rather than failing.
 */
package com.fw.common.util;

import java.io.ByteArrayOutputStream;
import java.security.Key;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import org.apache.commons.lang.RandomStringUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.WordUtils;

import com.welvevex.common.util.PropertyUtil;


public class StringUtil {
	
	/**
	 * Reads the string's chars back as ISO-8859-1 bytes and decodes those bytes as UTF-8, which
	 * rebuilds text whose UTF-8 bytes were earlier decoded one byte per char. A null argument
	 * throws inside the try and yields "".
	 */
	public static final String convertURIToUTF(String str) {
		String temp;
		try {
			temp = new String(str.getBytes("ISO-8859-1"), "UTF-8");
		} catch (Exception e) {
			temp = "";
		}
		return temp;
	}
	
	public static final List getListbyStrs(String[] strs) {
		List list = new ArrayList();
		for (int i = 0; i < strs.length; i++) {
			list.add(strs[i]);
		}
		return list;
	}
	
	/**
	 * Blank input gives "" instead of passing null through to StringUtils.
	 */
	public static final String abbreviate(String str, int maxWidth) {
		if (isBlank(str))
			return "";
		return StringUtils.abbreviate(str, maxWidth);
	}
	
	public static final String abbreviate(String str, int offset, int maxWidth) {
		if (isBlank(str))
			return "";
		return StringUtils.abbreviate(str, offset, maxWidth);
	}
	
	/**
	 * Truncates to maxWidth display bytes, counting a char as 2 when judgeByte finds it takes 2
	 * bytes in GBK and 1 otherwise, and reserving 3 bytes for the marker. Example with "abcdefgh"
	 * and maxWidth 6: iEnd stops at 3 once 3+3 reaches 6, the loop breaks at i=6, and the result
	 * is "abc...".
	 */
	public static final String abbreviateByByte(String str, int maxWidth) {
		if (isBlank(str))
			return "";
		String ABBREV_MARKER = "...";
		if (maxWidth < ABBREV_MARKER.length() + 1) {
			throw new IllegalArgumentException("Minimum abbreviation width is "
					+ (ABBREV_MARKER.length() + 1));
		}
		// This quick check counts bytes in the platform default charset, while the loop counts GBK
		// widths.
		if ((str.getBytes()).length <= maxWidth) {
			return str;
		}
		StringBuffer sb = new StringBuffer();
		int iTemp = 0;
		int iEnd = 0;
		String sTemp = "";
		int i = 0;
		// iTemp is the width used so far; iEnd records the last cut point that still leaves room
		// for the marker, so the kept prefix plus "..." never exceeds maxWidth.
		for (i = 0; i < str.length(); i++) {
			try {
				sTemp = str.substring(i, i + 1);
				if (judgeByte(sTemp, "GBK", 2)) {
					if (iTemp + 2 > maxWidth) {
						break;
					} else {
						iTemp = iTemp + 2;
						if (iTemp + ABBREV_MARKER.length() <= maxWidth) {
							iEnd = i + 1;
						}
					}
				} else {
					if (iTemp + 1 > maxWidth) {
						break;
					} else {
						iTemp = iTemp + 1;
						if (iTemp + ABBREV_MARKER.length() <= maxWidth) {
							iEnd = i + 1;
						}
					}
				}
			} catch (Exception e) {
				return "";
			}
		}
		// Reaching the end without a break means every char fits by GBK counting, so the text is
		// returned whole.
		if (i == str.length())
			return str;
		sb.append(str.substring(0, iEnd));
		sb.append(ABBREV_MARKER);
		return sb.toString();
	}

	/**
	 * Strips tags before measuring and escapes only afterwards, so entities such as &gt; add
	 * nothing to the width and are never cut in half.
	 */
	public static final String abbreviateHtmlByByte(String str, int maxWidth) {
		if (isBlank(str))
			return "";
		String ABBREV_MARKER = "...";
		if (maxWidth < ABBREV_MARKER.length() + 1) {
			throw new IllegalArgumentException("Minimum abbreviation width is "
					+ (ABBREV_MARKER.length() + 1));
		}
		str = clearHtmlString(str);
		if ((str.getBytes()).length <= maxWidth)
			return punctuation2Html(str);
		StringBuffer sb = new StringBuffer();
		int iTemp = 0;
		int iEnd = 0;
		String sTemp = "";
		int i = 0;
		for (i = 0; i < str.length(); i++) {
			try {
				sTemp = str.substring(i, i + 1);
				if (judgeByte(sTemp, "GBK", 2)) {
					if (iTemp + 2 > maxWidth) {
						break;
					} else {
						iTemp = iTemp + 2;
						if (iTemp + ABBREV_MARKER.length() <= maxWidth) {
							iEnd = i + 1;
						}
					}
				} else {
					if (iTemp + 1 > maxWidth) {
						break;
					} else {
						iTemp = iTemp + 1;
						if (iTemp + ABBREV_MARKER.length() <= maxWidth) {
							iEnd = i + 1;
						}
					}
				}
			} catch (Exception e) {
				return "";
			}
		}
		if (i == str.length())
			return punctuation2Html(str);
		sb.append(str.substring(0, iEnd));
		sb.append(ABBREV_MARKER);
		return punctuation2Html(sb.toString());
	}

	public static final String boolean2Str(boolean b) {
		String Return = "N";
		try {
			try {
				Return = ((b) ? "Y" : "N");
			} catch (Exception e) {
			}
		} catch (Throwable e) {
		}
		return Return;
	}

	/**
	 * byte2Hex:convert byte array to hex
	 * 
	 */
	public static String byte2Hex(byte[] byteSource) {
		return byte2Hex(byteSource, 1);
	}

	/**
	 * byte2Hex:convert byte array to hex according webTag(1:UPPER;2:lower;other:Original)
	 * 
	 */
	public static String byte2Hex(byte[] byteSource, int webTag) {
		// Each byte becomes exactly two digits; bytes below 0x10 get a leading zero. Example:
		// {0x0A, 0xFF} gives "0aff", or "0AFF" with webTag 1. Long.toString already yields
		// lowercase, so the default case matches case 2.
		String Return = "";
		StringBuffer buf = new StringBuffer();
		for (int i = 0; i < byteSource.length; i++) {
			if ((byteSource[i] & 0xff) < 0x10)
				buf.append("0");
			buf.append(Long.toString(byteSource[i] & 0xff, 16));
		}
		switch (webTag) {
		case 1: {//UPPER
			Return = buf.toString().toUpperCase();
			break;
		}
		case 2: {//lower
			Return = buf.toString().toLowerCase();
			break;
		}
		default: {//Original
			Return = buf.toString();
			break;
		}
		}
		return Return;
	}

	public static final String capitalize(String str) {
		return StringUtils.capitalize(str);
	}

	/**
	 * Unlike capitalize, which changes only the first char, WordUtils uppercases the first letter
	 * of each whitespace-separated word.
	 */
	public static final String capitalizeWord(String str) {
		return WordUtils.capitalize(str);
	}

	/**
	 * Decodes MIME Base64, so line breaks written by encodeString are skipped, then builds the
	 * text with the platform default charset. Blank input yields ""; malformed input is rethrown
	 * as a RuntimeException.
	 */
	public static final String decodeString(String str) {
		String Return = "";
		try {
			try {
				if (isNotBlank(str)) {
					Return = new String(Base64.getMimeDecoder().decode(str));
				}
			} catch (Exception ex) {
				Return = "";
				throw new RuntimeException(ex.getMessage(), ex.getCause());
			}
		} catch (RuntimeException e) {
			throw e;
		} catch (Throwable e) {
		}
		return Return;
	}

	/**
	 * Decrypts with a key built from the string's bytes; DESKeySpec needs at least 8 key bytes.
	 * Full blocks go through update and the remainder through doFinal. Example with 20 input bytes
	 * and block size 8: two updates cover bytes 0 to 15, then doFinal takes the last 4. A 16-byte
	 * input gets two updates and an argument-less doFinal.
	 */
	public static byte[] decryptByDES(byte[] byteSource, String keys) throws Exception {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		try {
			int mode = Cipher.DECRYPT_MODE;
			SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
			byte[] keyData = keys.getBytes();
			DESKeySpec keySpec = new DESKeySpec(keyData);
			Key key = keyFactory.generateSecret(keySpec);
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(mode, key);
			int blockSize = cipher.getBlockSize();
			int position = 0;
			int length = byteSource.length;
			boolean more = true;
			while (more) {
				if (position + blockSize <= length) {
					baos.write(cipher.update(byteSource, position, blockSize));
					position = position + blockSize;
				} else
					more = false;
			}
			if (position < length) {
				baos.write(cipher.doFinal(byteSource, position, length - position));
			} else {
				baos.write(cipher.doFinal());
			}
			return baos.toByteArray();
		} catch (Exception e) {
			throw e;
		} finally {
			baos.close();
		}
	}

	/**
	 * Expects hex as produced by encryptByDES2Hex; hex2byte accepts either letter case. Any
	 * failure prints the stack trace and returns null.
	 */
	public static String decryptByDES4Hex(String source) {
		String Return = null;
		try {
			Return = new String(decryptByDES(hex2byte(source), PropertyUtil.get("des.key")));
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return Return;
	}

	/**
	 * Digests the password, blank algorithm meaning SHA-512, and writes each byte in decimal
	 * without padding or separators. Bytes 7 and 200 give "7200", so the length varies with the
	 * digest values. A blank password gives "" and an unknown algorithm gives null.
	 */
	public static final String encodePassword2Dec(String password, String algorithm) {
		String Return = "";
		MessageDigest md = null;
		try {
			try {
				if (isNotBlank(password)) {
					byte[] unencodedPassword = password.getBytes();
					try {
						if (isNotBlank(algorithm)) {
							md = MessageDigest.getInstance(algorithm);
						} else {
							md = MessageDigest.getInstance("SHA-512");
						}
					} catch (Exception e) {
						// an unsupported algorithm gives no hash
						return null;
					}
					md.reset();
					md.update(unencodedPassword);
					byte[] encodedPassword = md.digest();
					StringBuffer buf = new StringBuffer();
					for (int i = 0; i < encodedPassword.length; i++) {
						buf.append(Long.toString(encodedPassword[i] & 0xff, 10));
					}
					Return = buf.toString();
				}
			} catch (Exception ex) {
				Return = "";
			}
		} catch (Throwable e) {
		}
		return Return;
	}

	/**
	 * Same digest steps as encodePassword2Dec, but each byte becomes two hex digits, cased by
	 * webTag as in byte2Hex.
	 */
	public static final String encodePassword2Hex(String password, String algorithm, int webTag) {
		String Return = "";
		MessageDigest md = null;
		try {
			try {
				if (isNotBlank(password)) {
					byte[] unencodedPassword = password.getBytes();
					try {
						if (isNotBlank(algorithm)) {
							md = MessageDigest.getInstance(algorithm);
						} else {
							md = MessageDigest.getInstance("SHA-512");
						}
					} catch (Exception e) {
						// an unsupported algorithm gives no hash
						return null;
					}
					md.reset();
					md.update(unencodedPassword);
					byte[] encodedPassword = md.digest();
					StringBuffer buf = new StringBuffer();
					for (int i = 0; i < encodedPassword.length; i++) {
						if ((encodedPassword[i] & 0xff) < 0x10)
							buf.append("0");
						buf.append(Long.toString(encodedPassword[i] & 0xff, 16));
					}
					switch (webTag) {
					case 1: {//UPPER
						Return = buf.toString().toUpperCase();
						break;
					}
					case 2: {//lower
						Return = buf.toString().toLowerCase();
						break;
					}
					default: {//Original
						Return = buf.toString();
						break;
					}
					}
				}
			} catch (Exception ex) {
				Return = "";
			}
		} catch (Throwable e) {
		}
		return Return;
	}

	/**
	 * The MIME encoder breaks output longer than 76 chars into CRLF-separated lines, which the
	 * MIME decoder in decodeString skips.
	 */
	public static final String encodeString(String str) {
		String Return = "";
		try {
			try {
				if (isNotBlank(str)) {
					Return = Base64.getMimeEncoder().encodeToString(str.getBytes()).trim();
				}
			} catch (Exception ex) {
				Return = "";
			}
		} catch (Throwable e) {
		}
		return Return;
	}

	public static byte[] encryptByDES(byte[] byteSource, String keys) throws Exception {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		try {
			int mode = Cipher.ENCRYPT_MODE;
			SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
			byte[] keyData = keys.getBytes();
			DESKeySpec keySpec = new DESKeySpec(keyData);
			Key key = keyFactory.generateSecret(keySpec);
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(mode, key);
			int blockSize = cipher.getBlockSize();
			int position = 0;
			int length = byteSource.length;
			boolean more = true;
			while (more) {
				if (position + blockSize <= length) {
					baos.write(cipher.update(byteSource, position, blockSize));
					position = position + blockSize;
				} else
					more = false;
			}
			if (position < length) {
				baos.write(cipher.doFinal(byteSource, position, length - position));
			} else {
				baos.write(cipher.doFinal());
			}
			return baos.toByteArray();
		} catch (Exception e) {
			throw e;
		} finally {
			baos.close();
		}
	}

	/**
	 * Output is uppercase hex because byte2Hex defaults to webTag 1; null is returned after any
	 * failure.
	 */
	public static String encryptByDES2Hex(String source) {
		String Return = null;
		try {
			Return = byte2Hex(encryptByDES(source.getBytes(), PropertyUtil.get("des.key")));
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return Return;
	}

	/**
	 * Removes tags by keeping only the text groups of each match: groups 2, 4 and 6 around an open
	 * and close tag pair, or groups 8 and 10 around a self-closing tag. Example: "a<b>c</b>d"
	 * gives "acd". Text lying outside any match is dropped, and a whitespace-only piece fails
	 * isNotBlank and is lost too, so "<b>a</b> <i>b</i>" gives "ab". A non-String argument fails
	 * the cast and yields "".
	 */
	public static final String clearHtmlString(Object inputObject) {
		String Return = null;
		String reg = "";
		StringBuffer sb = new StringBuffer();
		Pattern p = null;
		Matcher m = null;
		try {
			try {
				try {
					Return = (String) inputObject;
				} catch (Exception ex) {
					Return = null;
				}
				if (!isNotBlank(Return)) {
					Return = "";
				} else {
					reg = "(([^<>]*)(<[^<>\\/]+>)([^<>]*)(<\\/[^<>]+>)([^<>]*))|(([^<>]*)(<[^<>\\/]+\\/>)([^<>]*))";
					p = Pattern.compile(reg, Pattern.CASE_INSENSITIVE);
					m = p.matcher(Return);
					// input without any tag is returned unchanged
					if (m.find()) {
						do {
							StringBuffer sbTemp = new StringBuffer();
							if (isNotBlank(m.group(7))) {
								if (isNotBlank(m.group(8))) {
									sbTemp.append(m.group(8));
								}
								if (isNotBlank(m.group(10))) {
									sbTemp.append(m.group(10));
								}
							} else if (isNotBlank(m.group(1))) {
								if (isNotBlank(m.group(2))) {
									sbTemp.append(m.group(2));
								}
								if (isNotBlank(m.group(4))) {
									sbTemp.append(m.group(4));
								}
								if (isNotBlank(m.group(6))) {
									sbTemp.append(m.group(6));
								}
							}
							sb.append(sbTemp);
						} while (m.find());
						Return = sb.toString();
					}
				}
			} catch (Exception e) {
				Return = "";
			}
		} catch (Throwable e) {
		}
		return Return;
	}

	/**
	 * Uses the same pattern as clearHtmlString but keeps the tag groups and escapes only the text
	 * groups with punctuation2Html. appendReplacement and appendTail copy text outside matches
	 * through unescaped. quoteReplacement stops '$' or '\' in the text from being read as group
	 * references.
	 */
	public static final String formatHtmlString(Object inputObject) {
		String Return = null;
		String reg = "";
		StringBuffer sb = new StringBuffer();
		Pattern p = null;
		Matcher m = null;
		try {
			try {
				try {
					Return = (String) inputObject;
				} catch (Exception ex) {
					Return = null;
				}
				if (!isNotBlank(Return)) {
					Return = "";
				} else {
					reg = "(([^<>]*)(<[^<>\\/]+>)([^<>]*)(<\\/[^<>]+>)([^<>]*))|(([^<>]*)(<[^<>\\/]+\\/>)([^<>]*))";
					p = Pattern.compile(reg, Pattern.CASE_INSENSITIVE);
					m = p.matcher(Return);
					while (m.find()) {
						StringBuffer sbTemp = new StringBuffer();
						if (isNotBlank(m.group(7))) {
							if (isNotBlank(m.group(8))) {
								sbTemp.append(punctuation2Html(m.group(8)));
							}
							if (isNotBlank(m.group(9))) {
								sbTemp.append(m.group(9));
							}
							if (isNotBlank(m.group(10))) {
								sbTemp.append(punctuation2Html(m.group(10)));
							}
						} else if (isNotBlank(m.group(1))) {
							if (isNotBlank(m.group(2))) {
								sbTemp.append(punctuation2Html(m.group(2)));
							}
							if (isNotBlank(m.group(3))) {
								sbTemp.append(m.group(3));
							}
							if (isNotBlank(m.group(4))) {
								sbTemp.append(punctuation2Html(m.group(4)));
							}
							if (isNotBlank(m.group(5))) {
								sbTemp.append(m.group(5));
							}
							if (isNotBlank(m.group(6))) {
								sbTemp.append(punctuation2Html(m.group(6)));
							}
						}
						m.appendReplacement(sb, Matcher.quoteReplacement(sbTemp.toString()));
					}
					m.appendTail(sb);
					Return = sb.toString();
				}
			} catch (Exception e) {
				Return = "";
			}
		} catch (Throwable e) {
		}
		return Return;
	}

	/**
	 * Appends the identifier as its last 10 digits, left-padded with zeros, to the parent index.
	 * Example: parent "0000000001" and id 23 give "00000000010000000023"; id 12345678901 keeps
	 * only "2345678901". A blank parent starts a new index.
	 */
	public static final String genTreeIndexByIdentifier(String fatherTreeIndex, Long identifier) {
		StringBuffer returns = new StringBuffer();
		StringBuffer temp = new StringBuffer();
		if (fatherTreeIndex != null && !("".equals(fatherTreeIndex.trim()))) {
			returns.append(fatherTreeIndex);
		}
		returns.append("");
		temp.append("0000000000");
		temp.append(identifier.toString());
		returns.append(temp.substring(temp.length() - "0000000000".length()));
		returns.append("");
		return returns.toString();
	}

	/**
	 * Converts a hex string to a byte array.
	 * 
	 */
	public static byte[] hex2byte(String hex) throws IllegalArgumentException {
		// Odd length throws because each byte needs two digits.
		if (hex.length() % 2 != 0) {
			throw new IllegalArgumentException();
		}
		char[] arr = hex.toCharArray();
		byte[] b = new byte[hex.length() / 2];
		// The loop advances i twice per pass, once inside the swap expression and once in the
		// header, while j advances once. Example: "1aFF" gives bytes 0x1A and 0xFF. A non-hex
		// digit throws NumberFormatException.
		for (int i = 0, j = 0, l = hex.length(); i < l; i++, j++) {
			String swap = "" + arr[i++] + arr[i];
			int byteint = Integer.parseInt(swap, 16) & 0xFF;
			b[j] = new Integer(byteint).byteValue();
		}
		return b;
	}

	public static boolean isBlank(String str) {
		return !StringUtils.isNotBlank(str);
	}

	/**
	 * False for null, blank, or the text "null" in any case after trimming, for values that arrive
	 * as the literal word.
	 */
	public static boolean isValidateString(String str) {
		if (str == null || "".equals(str.trim()) || "null".equalsIgnoreCase(str.trim())) {
			return false;
		}
		return true;
	}

	public static boolean isNotBlank(String str) {
		return StringUtils.isNotBlank(str);
	}

	public static boolean isNotNumeric(String str) {
		return !StringUtils.isNumeric(str);
	}

	public static boolean isNumeric(String str) {
		return StringUtils.isNumeric(str);
	}

	/**
	 * Returns true as soon as any char is above 127, that is, for any non-ASCII text, and false
	 * for empty text.
	 */
	public static boolean isUTF8(String s) {
		for (int i = 0; i < s.length(); i++) {
			if (s.charAt(i) > 127)
				return true;
		}
		return false;
	}

	/**
	 * True only when sValue encodes to exactly iType bytes in sType, or in the default charset if
	 * sType is blank; iType below 1 is treated as 1. Encoding errors give false rather than
	 * throwing.
	 */
	public static final boolean judgeByte(String sValue, String sType, int iType) throws Exception {
		boolean Return = false;
		byte[] temp_t = null;
		try {
			try {
				if (isNotBlank(sType)) {
					temp_t = sValue.getBytes(sType);
				} else {
					temp_t = sValue.getBytes();
				}
				if (iType < 1)
					iType = 1;
				if (temp_t != null && temp_t.length == iType) {
					Return = true;
				}
			} catch (Exception ex) {
				Return = false;
			}
		} catch (Throwable e) {
		}
		return Return;
	}
	
	/**
	 * Escapes '>' and '<' before turning CRLF into "<br/>", so the inserted tag is not itself
	 * escaped. A lone "\n" is left as it is.
	 */
	public static final String punctuation2Html(String input) {
		String Return = "";
		String sTemp = "";
		try {
			try {
				if (isNotBlank(input)) {
					Return = input.replaceAll(">", "&gt;");
					Return = Return.replaceAll("<", "&lt;");
					Return = Return.replaceAll("\r\n", "<br/>");
					Return = Return.replaceAll("\"", "&quot;");
					Return = Return.replaceAll("\'", "&apos;");
					StringBuffer sbTemp = new StringBuffer();
					// A space becomes &nbsp; when it is first, follows another space, or follows
					// "<br/>", so runs and leading spaces survive HTML whitespace collapsing.
					// Example: "a  b" gives "a &nbsp;b". The check reads the escaped string, not
					// the output buffer.
					for (int i = 0; i < Return.length(); i++) {
						sTemp = Return.substring(i, i + 1);
						if (sTemp.equals(" ")) {
							if (i == 0) {
								sbTemp.append("&nbsp;");
							} else if (Return.substring(i - 1, i).equals(" ") || (i >= 5 && Return.substring(i - 5, i).equals("<br/>"))) {
								sbTemp.append("&nbsp;");
							} else {
								sbTemp.append(Return.substring(i, i + 1));
							}
						} else {
							sbTemp.append(Return.substring(i, i + 1));
						}
					}
					Return = sbTemp.toString();
				}
			} catch (Exception ex) {
				Return = "";
			}
		} catch (Throwable e) {
		}
		return Return;
	}
	

	/**
	 * Keeps ASCII chars as they are, including spaces, and percent-encodes each UTF-8 byte of
	 * other chars in uppercase hex. Example: 'é' becomes "%C3%A9". The k+256 step turns signed
	 * bytes into 0 to 255; non-ASCII UTF-8 bytes are at least 0x80, so each always has two digits.
	 */
	public static final String toUtf8String(String s) {
		String Return = "";
		try {
			try {
				if (isNotBlank(s)) {
					StringBuffer sb = new StringBuffer();
					for (int i = 0; i < s.length(); i++) {
						char c = s.charAt(i);
						if (c >= 0 && c <= 127) {
							sb.append(c);
						} else {
							byte[] b;
							try {
								b = Character.toString(c).getBytes("utf-8");
							} catch (Exception ex) {
								b = new byte[0];
							}
							for (int j = 0; j < b.length; j++) {
								int k = b[j];
								if (k < 0)
									k += 256;
								sb.append(("%" + Integer.toHexString(k).toUpperCase()));
							}
						}
					}
					Return = sb.toString();
				}
			} catch (Exception ex) {
				Return = "";
			}
		} catch (Throwable e) {
		}
		return Return;
	}
	
	public static String getRandomString(int stringLength) {
		// Draws from letters and digits only.
		return RandomStringUtils.random(stringLength, true, true);
	}

	/**
	 * 方法描述：将字符串转换成long型
	 * @param string
	 * @return
	 * @throws Exception
	 * @return long
	 */
	public static long string2long(String string) throws Exception {
		// Any parse failure, null included, becomes a checked Exception whose message quotes the
		// input.
		long result = 0;
		try {
			result = Long.parseLong(string);
		} catch (Exception e) {
			throw new Exception("你要转换的字符串为\"" + string + "\",但是将它转换成long型时出错");
		}
		return result;
	}
	/**
	 * 方法描述：将字符串转换成Long型
	 * @param string
	 * @return
	 * @throws Exception
	 * @return Long
	 */
	public static Long string2Long(String string) throws Exception {
		Long result = new Long(0);
		try {
			result = new Long(string);
		} catch (Exception e) {
			throw new Exception("你要转换的字符串为\"" + string + "\",但是将它转换成Long对象时出错");
		}
		return result;
	}
	/**
	 * 方法描述：将分隔符取得指定字符串转换成Long型
	 * @param string
	 * @return
	 * @throws Exception
	 * @return Long
	 */
	public static Long string2Long(String string, String split, int index) throws Exception {
		// split takes a regular expression, and the chosen part is trimmed. Example: "a, 42,b"
		// with "," and index 1 gives 42. An index out of range is wrapped like a parse failure.
		Long result = new Long(0);
		try {
			String temp[] = string.split(split);
			String tempstr = temp[index];
			result = new Long(tempstr.trim());
		} catch (Exception e) {
			throw new Exception("你要转换的字符串为\"" + string + "\",但是将它转换成Long对象时出错");
		}
		return result;
	}

	/**
	 * 方法描述：将字符串转换成int型
	 * @param string
	 * @return
	 * @throws Exception
	 * @return int
	 */
	public static int string2int(String string) throws Exception {
		int result = 0;
		try {
			result = Integer.parseInt(string);
		} catch (Exception e) {
			throw new Exception("你要转换的字符串为\"" + string + "\",但是将它转换成int型时出错");
		}
		return result;
	}

	/**
	 * 方法描述：将字符串转换成Integer型
	 * @param string
	 * @return
	 * @throws Exception
	 * @return Integer
	 */
	public static Integer string2Integer(String string) throws Exception {
		Integer result = new Integer(0);
		try {
			result = new Integer(string);
		} catch (Exception e) {
			throw new Exception("你要转换的字符串为\"" + string + "\",但是将它转换成Integer对象时出错");
		}
		return result;
	}

	/**
	 * 根据指定的字符串分割符，读指定对象中的分割字符串。
	 * 
	 * @param strOb
	 *            指定对象
	 * @param mark
	 *            字符串特征分割符
	 * @return String[]
	 */
	public static String[] split(String strOb, String mark) {
		if (strOb == null)
			return null;
		// StringTokenizer treats each char of mark as a separate delimiter and drops empty tokens.
		// Example: "a,,b;c" with ",;" gives {"a","b","c"}.
		StringTokenizer st = new StringTokenizer(strOb, mark);
		java.util.ArrayList t = new java.util.ArrayList();
		while (st.hasMoreTokens()) {
			String strTemp = st.nextToken();
			t.add(strTemp);
		}
		String strArr[] = new String[t.size()];
		for (int i = 0; i < t.size(); i++) {
			strArr[i] = (String) t.get(i);
		}
		t = null;
		return strArr;
	}

	public static String parseValue(Object value) {
		if (value == null)
			return "";
		return value.toString();
	}

	/**
	 * The text "null" in any case counts as missing; a null init falls back to "".
	 */
	public static String parseValue(String value, String init) {
		if (value != null && !"null".equalsIgnoreCase(value))
			return value;
		if (init != null)
			return init;
		return "";
	}

	/**
	 * Returns null both for a null value and for text that does not parse as a long.
	 */
	public static Long parseValueTolong(Object value) {
		try {
			if (value == null) {
				return null;
			} else {
				return Long.valueOf(value.toString());
			}
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * String arguments resolve statically to the String overload above, so the "null" text check
	 * applies only there; through this overload the text "null" is returned as it is.
	 */
	public static String parseValue(Object value, String init) {
		if (value != null && !value.equals(null)) {
			return value.toString();
		}
		if (init != null) {
			return init;
		}
		return "";
	}

	/**
	 * No trimming here, and a non-numeric value throws NumberFormatException; the Object overload
	 * below trims and falls back to init.
	 */
	public static int parseValueToInt(String value, int init) {
		if (value == null || "".equalsIgnoreCase(value) || "null".equalsIgnoreCase(value))
			return init;
		return Integer.parseInt(value);
	}

	public static int parseValueToInt(Object value, int init) {
		int intValue = 0;
		if (value == null || "".equalsIgnoreCase(value.toString()))
			return init;
		else {
			try {
				intValue = Integer.parseInt(value.toString().trim());
			} catch (Exception e) {
				return init;
			}
			return intValue;

		}
	}

	public static String[] arrayListToString(java.util.ArrayList list) {
		String[] str = new String[list.size()];
		for (int i = 0; i < list.size(); i++)
			str[i] = list.get(i).toString();
		return str;
	}

	/**
	 * Each element is followed by "|", including the last: {"a","b"} gives "a|b|". Null or empty
	 * input gives "".
	 */
	public static String arrayToString(String[] args) {
		StringBuffer sb = new StringBuffer("");
		if (args == null || args.length <= 0)
			return sb.toString();
		for (int i = 0; i < args.length; i++) {
			sb.append(args[i]).append("|");
		}

		return sb.toString();
	}

	/**
	 * Returns the text between the first bStr and the first eStr after it. Example: "x[ab]y]" with
	 * "[" and "]" gives "ab". A missing marker gives "".
	 */
	public static String getSubStrBE(String str, String bStr, String eStr) {
		if (str == null || bStr == null || eStr == null)
			return "";

		int bInt = str.indexOf(bStr);
		if (bInt < 0) {
			return "";
		}
		str = str.substring(bInt + bStr.length());

		int eInt = str.indexOf(eStr);
		if (eInt < 0) {
			return "";
		}
		return str.substring(0, eInt);
	}

	/**
	 * Returns everything after the first bStr, without the marker.
	 */
	public static String getSutStrB(String str, String bStr) {
		String tmpStr = "";
		if (str == null || bStr == null) {
			return tmpStr;
		}
		int bInt = str.indexOf(bStr);
		if (bInt < 0)
			return tmpStr;
		tmpStr = str.substring(bInt + bStr.length());
		return tmpStr;
	}

	/**
	 * Like getSutStrB but keeps the marker: "k=v" with "=" gives "=v".
	 */
	public static String getSutStrBAll(String str, String bStr) {
		String tmpStr = "";
		if (str == null || bStr == null) {
			return tmpStr;
		}
		int bInt = str.indexOf(bStr);
		if (bInt < 0)
			return tmpStr;
		tmpStr = str.substring(bInt);
		return tmpStr;
	}

}
