package com.fw.common.util;

/**
 * <p>自定义Velocity工具包</p>
 * <p>VelocityTool.java<p>
 */
public class VelocityTool {
	
	
	/**
	 * 拼接字符串
	 * @param str1 字符串1
	 * @param str2 字符串2
	 * @return 拼接后的字符串
	 */
	public String contactStr(String str1,String str2){
		// If either part is null the result is empty, not the other part.
		if(str1 == null || str2 == null){
			return "";
		}
		return str1 + str2;
	}
	
	/**
	 * 拼接字符串,并且加上$符
	 * @param str 待拼接的字符串
	 * @return 拼接结果
	 */
	public String contactS4(String str){
		if(str == null){
			return "";
		}
		// Lets templates emit a literal Velocity reference such as "$name".
		return "$" + str;
	}
	
	/**
	 * 首字符大写
	 * @param str 需要转化的字符串
	 * @return 首字母大写的字符串
	 */
	public String upFirstStr(String str) {
		if(str == null || str.length() == 0){
			return "";
		}
		// Only the first character changes; the rest is kept as is.
		return str.substring(0,1).toUpperCase() + str.substring(1);
	}
	
	public static void main(String[] arg){
		VelocityTool vTool = new VelocityTool();
		System.out.println(vTool.upFirstStr("a"));
	}
}
