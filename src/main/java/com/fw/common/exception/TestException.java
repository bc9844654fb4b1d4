/*
 * Sample PlatformException with three codes; main builds code 1000 with two format arguments and
 * prints the message, so code 1000 must be in a loaded error file.
 */
package com.fw.common.exception;

public class TestException extends PlatformException{
	
	public static final long XX_EXCEPTION_NAME_UNIKE = 1000;
	
	public static final long XX_EXCEPTION_NAME_UNIKE1 = 1001;
	
	public static final long XX_EXCEPTION_NAME_UNIKE2 = 1002;
	
	public TestException(long code, Object... args) {
		super(code, args);
	}

	public static void main(String[] args){
		PlatformException exception = new TestException(TestException.XX_EXCEPTION_NAME_UNIKE,"sdfds","2222");
		System.out.println(exception.getMessage());
	}

}
