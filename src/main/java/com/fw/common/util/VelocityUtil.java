/*
 * Renders a Velocity template into a UTF-8 file under the web root, first adding date, number,
 * math and vTool helpers to the caller's model. The target path is resolved against the
 * WEB_ROOT_PATH system property, so FramePluin.init must have run first. Any failure is logged and
 * rethrown wrapped in a checked Exception.
 */
package com.fw.common.util;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.velocity.app.VelocityEngine;
import org.apache.velocity.tools.generic.DateTool;
import org.apache.velocity.tools.generic.MathTool;
import org.apache.velocity.tools.generic.NumberTool;
import org.springframework.ui.velocity.VelocityEngineUtils;

/**
 * velocity 生成自定义页面
 */
public class VelocityUtil {

	private static Log log = LogFactory.getLog(VelocityUtil.class);
	
	/**
	 * velocity自定义生成
	 * @param template 模板路径
	 * @param model    参数map
	 * @param filepath 生成路径
	 * @throws Exception
	 */
	@SuppressWarnings("unchecked")
	public static void writerVM(VelocityEngine velocityEngine, String template, Map model, String filepath)throws Exception{
		
		FileOutputStream fos = null;

		BufferedWriter writer = null;
		try {
			//生成到主系统
			filepath = System.getProperty(Constants.WEB_ROOT_PATH) + filepath;
			// Backslashes become forward slashes so that the lastIndexOf("/") below finds the
			// parent directory for Windows paths as well.
			filepath = filepath.replaceAll("\\\\", "/");
			// 判断文件的讲将要生成到的目录是否存在，不存在创建
			File dir = new File(filepath.substring(0, filepath.lastIndexOf("/")));
			dir.mkdirs();
			fos = new FileOutputStream(filepath);
			writer = new BufferedWriter(new OutputStreamWriter(fos, "UTF-8"));
			//date工具
			model.put("date", new DateTool());
			//number工具
			model.put("number", new NumberTool());
			//数学运算工具
			model.put("math", new MathTool());
			//自定义工具
			model.put("vTool", new VelocityTool());
			
			// The helpers put above replace any caller entries named date, number, math or vTool,
			// and they stay in the caller's map after the call.
			VelocityEngineUtils.mergeTemplate(velocityEngine, template, model, writer);
			log.info("excute " + template + " success!");
			writer.flush();
		} catch (Exception e) {
			log.error(e.getMessage());
			throw new Exception(e);
		} finally {
			try {
				if (writer != null) {
					writer.close();
				}
				if (fos != null) {
					fos.close();
				}
			} catch (IOException e) {
				log.error(e.getMessage());
				throw new Exception(e);
			}
		}
	}
	
}
