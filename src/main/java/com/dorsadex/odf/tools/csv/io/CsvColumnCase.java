package com.dorsadex.odf.tools.csv.io;

/**
 * Enum of possible CSV columns case after reading.
 */
public enum CsvColumnCase {
	
	/**
	 * Column header names will be in lower case.
	 */
	LOWER("lower"),
	
	/**
	 * Column header names will be in upper case.
	 */
	UPPER("upper"),
	
	/**
	 * Column header names will be kept unchanged.
	 */
	KEEP("keep");
	
	private final String columnCase;
	
	CsvColumnCase(String columnCase) {
		this.columnCase = columnCase;
	}
	
	/**
	 * Returns the lowercase label (for example "upper"), not the constant name.
	 */
	public String getColumnCase() {
		return columnCase;
	}
}
