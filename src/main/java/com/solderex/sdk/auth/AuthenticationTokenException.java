/*
 * Checked exception raised when a user authentication token cannot be built, carrying a message,
 * an underlying cause, or both.
 */
package com.solderex.sdk.auth;

public class AuthenticationTokenException extends Exception {

	private static final long serialVersionUID = 7928819858327876719L;

	public AuthenticationTokenException(String message) {
		super(message);
		
	}
	
	public AuthenticationTokenException(Throwable cause) {
		super(cause);
	}
	
	public AuthenticationTokenException(String message, Throwable cause) {
		super(message, cause);
	}
}
