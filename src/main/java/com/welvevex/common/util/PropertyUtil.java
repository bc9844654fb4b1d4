/*
 * Loads key/value settings into one shared static Properties and reads them with typed getters.
 * The static block loads properties/project.properties from the classpath when the class
 * initialises. Every later loadPropertyFile call loads into that same object, so its keys are
 * added to or replace the existing ones. Getters return the default only when a key is absent.
 */
package com.welvevex.common.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class PropertyUtil {
	public static final String CLASS_PATH="classpath:";
	public static final String FILE_PATH="file:";
	
	public static Properties properties=new Properties();
	
	static{
		properties=loadPropertyFile("classpath:properties/project.properties");
	}
	
	public static Properties loadPropertyFile(String propertyFilePath){
		InputStream in=null;
		String path=propertyFilePath;
		// A classpath: path becomes an absolute resource (classpath:a.properties gives
		// /a.properties). A file: prefix is stripped, and any other path is opened as a file.
		if(propertyFilePath.startsWith(PropertyUtil.CLASS_PATH)){
			path="/"+path.substring(PropertyUtil.CLASS_PATH.length());
			in=PropertyUtil.class.getResourceAsStream(path);
		}else{
			if(propertyFilePath.startsWith(PropertyUtil.FILE_PATH)){
				path=path.substring(PropertyUtil.FILE_PATH.length());
			}
			try {
				in = new FileInputStream(new File(path));
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				throw new IllegalStateException(e.getMessage());
			}
		}
		try {
			// The format follows the path ending. A path ending in neither properties nor xml
			// loads nothing and returns the shared object unchanged.
			if(propertyFilePath.endsWith("properties")){
				PropertyUtil.properties.load(in);
			}else if(propertyFilePath.endsWith("xml")){
				PropertyUtil.properties.loadFromXML(in);
			}
			return PropertyUtil.properties;
		} catch (IOException e) {
			e.printStackTrace();
			throw new IllegalArgumentException("This file's format is not supported !");
		}finally{
			try {
				if(in!=null){
					in.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
				throw new IllegalStateException("The file stream close error!");
			}
		}
	}
	
    public static String get(String key) {
        return properties.getProperty(key);
    }

    public static String get(String key, String defaultVal) {
        String val = get(key);
        return (val == null ? defaultVal : val);
    }
    
    /**
     * The first key with a value wins; null when none has one.
     */
    public static String findValue(String... keys) {
        for (String key : keys) {
            String value = get(key);
            if (value != null) {
                return value;
            }
        }
        return null;
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        String val = get(key);
        // Only "true", in any case, parses as true; any other present value is false.
        return (val == null ? defaultValue : Boolean.parseBoolean(val));
    }

    public static long getLong(String key, long defaultVal) {
        String val = get(key);
        return (val == null ? defaultVal : Long.parseLong(val));
    }

    public static int getInt(String key, int defaultVal) {
        // Parses as a long and casts, so values beyond int range wrap: 4294967297 becomes 1.
        return (int)getLong(key, defaultVal);
    }
    
    public static double getDouble(String key, double defaultVal) {
        String val = get(key);
        return (val == null ? defaultVal : Double.parseDouble(val));
    }
    public static <T extends Enum<T>> T getEnum(String key, Class<T> type, T defaultValue) {
        String val = get(key);
        return (val == null ? defaultValue : Enum.valueOf(type, val));
    }
}
