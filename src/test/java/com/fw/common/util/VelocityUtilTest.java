/*
 * Renders a Velocity template into a page under the web root and checks the tools the engine puts
 * into the context. The test writes the template into the class path. For the calls it points the
 * Constants.WEB_ROOT_PATH system property at a temporary folder and restores it afterwards, since
 * writerVM places its output under that property.
 */
package com.fw.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.fw.common.WebAppSupport;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.apache.velocity.app.VelocityEngine;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class VelocityUtilTest extends WebAppSupport {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void writesAPageFromATemplateWithTheTools() throws Exception {
		servlet();
		VelocityEngine engine = (VelocityEngine) ContextInitail.getInstance().getBean("velocityEngine");
		// a template in the velocity/ folder of the class path, where the bean looks for them
		File templates = new File(new File(getClass().getResource("/").toURI()), "velocity");
		templates.mkdirs();
		FileWriter writer = new FileWriter(new File(templates, "velocity-util-test.vm"));
		writer.write("$vTool.upFirstStr($name) $math.add(1, 2) $number.format('#0.00', 3) $vTool.contactS4('x') $date.class.simpleName");
		writer.close();

		String root = System.getProperty(Constants.WEB_ROOT_PATH);
		System.setProperty(Constants.WEB_ROOT_PATH, folder.getRoot().getPath());
		try {
			Map<String, Object> model = new HashMap<String, Object>();
			model.put("name", "页面");
			VelocityUtil.writerVM(engine, "velocity-util-test.vm", model, "\\static\\page.html");
			try {
				VelocityUtil.writerVM(engine, "no-such.vm", model, "/none.html");
				fail("a missing template is reported");
			} catch (Exception expected) {
			}
		} finally {
			System.setProperty(Constants.WEB_ROOT_PATH, root);
		}
		// upFirstStr leaves a Chinese first character as it is, and contactS4 puts a $ in front of
		// its argument.
		assertEquals("页面 3 3.00 $x DateTool",
				new String(Files.readAllBytes(new File(folder.getRoot(), "static/page.html").toPath()), "UTF-8"));
	}
}
