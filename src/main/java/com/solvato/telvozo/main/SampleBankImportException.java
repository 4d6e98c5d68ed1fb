package com.solvato.telvozo.main;

/**
 * Thrown when the SampleBank archive could not be imported.
 */
public class SampleBankImportException extends Exception {
	private String message;
	
	/**
	 * Keeps the message in its own field, because the superclass message stays unset.
	 */
	public SampleBankImportException(String message) {
		this.message = message;
	}
	
	@Override
	public String getMessage() {
		// Always prefixed with the class name, for example "SampleBankImportException: bad
		// archive".
		return "SampleBankImportException: " + message;
	}
	
}
