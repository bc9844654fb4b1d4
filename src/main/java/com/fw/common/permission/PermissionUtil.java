/*
 * Reads a permission XML file from the classpath, parses it and fills the static permissionMap
 * with one PermissionVo per request path. Each child element of the root names a Permission class
 * in its type attribute. One instance of that class is shared by all paths listed under paths/path
 * in the same element. The map persists across calls, so repeated loads only add paths not seen
 * before.
 */
package com.fw.common.permission;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

public class PermissionUtil {
	
	public static final Log logger = LogFactory.getLog(PermissionUtil.class);
	
	public static HashMap<String, PermissionVo> permissionMap = new HashMap<String, PermissionVo>();
	
	/**
	 * load permission config file
	 * @param permissionPath permission path in class path
	 * @return true or false
	 */
	public static boolean loadPermissison(String permissionPath){
		// Stays true unless the file cannot be parsed or a permission class cannot be found,
		// instantiated or used as a Permission.
		boolean isLoad = true;
		String ewXml = "";
		String tempStr = "";
		BufferedReader reader = null;
		InputStream in = null;
		try {
			in = PermissionUtil.class.getResource("/" + permissionPath).openStream();
			reader = new BufferedReader(new InputStreamReader(in));
			// readLine strips line breaks, so lines are joined directly and any text split across
			// lines loses the break.
			while ((tempStr = reader.readLine()) != null) {
				ewXml +=  tempStr;
			}
		} catch (IOException e) {
			// A read failure is only logged; whatever text was gathered, possibly none, is still
			// passed to the parser below.
			logger.error("Failed read File, Please Check Permission Config File Path =" + permissionPath);
		} finally {
			try {
				if (in != null)
					in.close();
				if (reader != null)
					reader.close();
			} catch (IOException e) {
			}
		}		
		// parse XML, external entities are not resolved
		Element root = null;
		try {
			SAXReader saxReader = new SAXReader();
			saxReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			saxReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			root = saxReader.read(new StringReader(ewXml)).getRootElement();
		} catch (DocumentException | SAXException e) {
			logger.error("Config File Parse Error, Please Check Permission Config File Format, Path ="+permissionPath);
			return false;
		}
		List<Element> list = new ArrayList<Element>();
		list = root.elements();
		for(Element permission: list){
			// A failure for one element marks the load as failed, but the loop goes on with the
			// remaining elements. The class is resolved, created and cast before any path is read,
			// so a failing element registers no paths.
			try {
				String className = permission.attributeValue("type");
				Class clazz = Class.forName(className);
				Permission p = (Permission)clazz.newInstance();
				List<Element> paths = permission.selectNodes("paths/path");
				for (Element path: paths){
					String sPath = path.attributeValue("path");
					String forward = path.attributeValue("forward");					
					// The first element that registers a path keeps it; duplicates in this or
					// later loads are skipped.
					if(permissionMap.get(sPath)==null){
						final PermissionVo vo = new PermissionVo();
						vo.setForward(forward);
						vo.setPermission(p);
						permissionMap.put(sPath, vo);
					}
				}
			} catch (ClassNotFoundException e){
				isLoad = false;
			} catch (InstantiationException e){
				isLoad = false;
			} catch (IllegalAccessException | ClassCastException e) {
				isLoad = false;
			}
		}
		return isLoad;
	}
	
	public static void main(String[] args){
		PermissionUtil.loadPermissison("permission/permission.xml");
	}	
}
