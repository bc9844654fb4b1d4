/*
 * Reads values through PropertyUtil's static getters, first from the project properties file and
 * then from an extra file written to a temporary folder.
 */
package com.welvevex.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PropertyUtilTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void readsTheProjectFileWithTypedGettersAndDefaults() throws Exception {
		assertEquals("infrastructure", PropertyUtil.get("name"));
		assertEquals("d", PropertyUtil.get("pu.missing", "d"));
		// findValue falls through a missing key to the next one, which resolves to the "name"
		// value.
		assertEquals("infrastructure", PropertyUtil.findValue("pu.missing", "name"));
		assertEquals(5, PropertyUtil.getInt("pu.missing", 5));

		File file = folder.newFile("extra.properties");
		FileWriter writer = new FileWriter(file);
		writer.write("pu.count=42\npu.flag=true\npu.rate=0.5\npu.unit=SECONDS\n");
		writer.close();
		// The "file:" prefix points at the temporary file. Reading "name" afterwards shows that
		// loading a file adds keys without dropping the project ones.
		PropertyUtil.loadPropertyFile("file:" + file.getPath());
		assertEquals(42, PropertyUtil.getInt("pu.count", 0));
		assertEquals(42L, PropertyUtil.getLong("pu.count", 0));
		assertTrue(PropertyUtil.getBoolean("pu.flag", false));
		assertEquals(0.5, PropertyUtil.getDouble("pu.rate", 0), 0);
		// The enum is looked up by its constant name, and DAYS is only the default.
		assertEquals(TimeUnit.SECONDS, PropertyUtil.getEnum("pu.unit", TimeUnit.class, TimeUnit.DAYS));
		assertEquals("infrastructure", PropertyUtil.get("name"));
	}

	@Test(expected = NumberFormatException.class)
	public void aNonNumericValueIsNotTakenForTheDefault() {
		// "name" holds a non-numeric value, so the default is used only for a missing key, and a
		// bad value throws.
		PropertyUtil.getLong("name", 1);
	}
}
