package com.fw.common.util;

/**
 * 文件上传限制模型
 * 
 */
public class UploadLimitBean {
	//文件上传的大小限制 单位为 byte
	private Integer maxSize;
	//文件上传的类型为 rar,doc,gif,的格式 
	//如果没有设置则不做类型限制
	private String fileType;
	//文件上传的物理路径
	private String realpath;
	//返回给调用方（存库）的路径前缀
	private String dbpath;
	
	/**
	 * @return the dbpath
	 */
	public String getDbpath() {
		return dbpath;
	}
	
	/**
	 * @return the fileType
	 */
	public String getFileType() {
		return fileType;
	}
	
	/**
	 * @return the maxSize
	 */
	public Integer getMaxSize() {
		return maxSize;
	}
	
	/**
	 * @return the realpath
	 */
	public String getRealpath() {
		return realpath;
	}
	
	/**
	 * @param dbpath the dbpath to set
	 */
	public void setDbpath(String dbpath) {
		this.dbpath = dbpath;
	}
	
	/**
	 * @param fileType the fileType to set
	 */
	public void setFileType(String fileType) {
		this.fileType = fileType;
	}

	/**
	 * @param maxSize the maxSize to set
	 */
	public void setMaxSize(Integer maxSize) {
		this.maxSize = maxSize;
	}

	/**
	 * @param realpath the realpath to set
	 */
	public void setRealpath(String realpath) {
		this.realpath = realpath;
	}
}
