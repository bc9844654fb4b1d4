/*
 * Plain bean for one entry of an error file: its numeric code, the message shown and a suggestion
 * for the next step.
 */
package com.fw.common.exception;

/**
 * 错误文件中的一条错误：编码、信息及建议
 */
public class ErrorDetail {

	private Long code;

	private String message;

	private String suggestion;

	public Long getCode() {
		return code;
	}

	public void setCode(Long code) {
		this.code = code;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getSuggestion() {
		return suggestion;
	}

	public void setSuggestion(String suggestion) {
		this.suggestion = suggestion;
	}
}
