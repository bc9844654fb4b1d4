/*
 * Unchecked exception raised by the XML DAO whenever a mapping or data file cannot be found, read,
 * parsed or written. Its message lists the file or files involved plus the nested cause's message.
 * A fixed hint about checking that the files exist and are valid is kept separately and returned
 * by getSuggestion.
 */
package com.fw.common.xmldao;

import java.io.File;

public class XMLDAOException extends RuntimeException {
	private static final long serialVersionUID = 1L;
	protected String suggestion = null;

	public XMLDAOException(File mappingFile, File dataFile, Throwable cause) {
		super(assembleMessage(mappingFile, dataFile, cause), cause);
		this.suggestion = "\n1.Check if the mapping file and data file exist or not.\n2.Check if the mapping file and data file are valid or not.";
	}

	public XMLDAOException(String fileName, Throwable cause) {
		super(assembleMessage(fileName, cause), cause);
		this.suggestion = "\n1.Check if the mapping file and data file exist or not.\n2.Check if the mapping file and data file are valid or not.";
	}

	public String getSuggestion() {
		return suggestion;
	}

	private static String assembleMessage(File mappingFile, File dataFile,
			Throwable cause) {
		StringBuffer msb = new StringBuffer();
		msb.append("Generic XML object marshal/unmarshal error!");
		msb.append("\nMapping Filename = ");
		msb.append(mappingFile);
		msb.append("\nData Filename = ");
		msb.append(dataFile);
		msb.append("\nNested Exception Message = ");
		// A null cause adds nothing after the label.
		msb.append((cause == null) ? "" : cause.getMessage());
		return msb.toString();
	}

	private static String assembleMessage(String fileName, Throwable cause) {
		StringBuffer msb = new StringBuffer();
		msb.append("Generic XML object marshal/unmarshal error!");
		msb.append("\nFileName = ");
		msb.append(fileName);
		msb.append("\nNested Exception Message = ");
		msb.append((cause == null) ? "" : cause.getMessage());
		return msb.toString();
	}

}
