/*
 * Unchecked exception for missing error details; ErrorDetailList throws it around a failed file
 * read, and the code constructor gives messages like "ErrorDetail for Exception[1000] NOT
 * defined!".
 */
package com.fw.common.exception;

import java.io.Serializable;

public class ErrorDetailNotDefinedException extends RuntimeException implements Serializable {

	private static final long serialVersionUID = 3257846571638010160L;

	public ErrorDetailNotDefinedException(String message,Throwable cause) {
		super(message, cause);
	}

	public ErrorDetailNotDefinedException(long code) {
		super(String.format("ErrorDetail for Exception[%s] NOT defined!", code));
	}
	public String getSuggestion(){
		return "Add an ErrorDetail into the configuration file[ErrorDetailList.xml]!";
	}
}
