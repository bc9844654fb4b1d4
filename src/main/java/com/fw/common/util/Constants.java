/*
 * Holds string keys and fixed values shared across the framework: the session key for member data,
 * JVM system property names that the Struts plug-ins set and ContextInitail reads, a truncation
 * marker, a digest algorithm name and tree-index markers.
 */
package com.fw.common.util;

public class Constants {
	
	/**
	 * session中存储的会员信息的key值.
	 */
	public static final String MEMBER_INFO = "memberInfo";
	
	/**
	 * 系统浏览路径常量
	 */
	public static final String WEB_ROOT_PATH = "WEB_ROOT_PATH";
	
	/**
	 * system context config location key
	 */
	public static final String FW_CONTEXT_CONFIG_LOCATION = "FW_CONTEXT_CONFIG_LOCATION";

	/**
	 * system permission Config Location
	 */
	public static final String FW_PERMISSION_CONFIG_LOCATION = "FW_PERMISSION_CONFIG_LOCATION";
	
	/**
	 * 字符串截断系统常量省略号
	 */
	public static final String ELLIPSIS = "...";
	
	//管理后台私有的安全常量，不可改变
	public static final String SECURITY_KEY_PRIVATE_SYSTEM = "CHANGE_ME_SECURITY_KEY";
	
	/**
	 * 声明哈希值的算法
	 */
	public static final String ALGORITM = "SHA-512";
	
	/**
	 * 树索引空格占位符
	 */
	public static final String TREEINDEXSPACEMARK = "";
	
	/**
	 * 树索引前缀
	 */
	public static final String TREEINDEXPREFIX = "0000000000";
}
