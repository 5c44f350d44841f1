package com.solderex.sdk.xtensions.rewardFeed;

import java.io.IOException;

/**
 * Thrown in the event of a 403 (forbidden) response from the Pluck server, indicating that the passed in user is not authorized to use the rewards feed.
 * Users __must__ be EDITOR-tier to request the feed.
 */
public class UnauthorizedFeedUserException extends IOException {
	private static final long serialVersionUID = 1953157009277549305L;
	/**
	 * Every message starts with this text, and a caller's message is appended right after its
	 * trailing space.
	 */
	private static String baseMsg = "The Pluck rewards feed must be requested by an Editor-tier user. Make sure you are passing the authentication token on the request, and that the user is set as Editor in the Pluck administration tool. ";
	
	public UnauthorizedFeedUserException() {
		super(baseMsg);
	}
	public UnauthorizedFeedUserException(String message) {
		// The result is baseMsg followed directly by message.
		super(baseMsg + message);
	}
	public UnauthorizedFeedUserException(Throwable cause) {
		super(baseMsg, cause);
	}
	public UnauthorizedFeedUserException(String message, Throwable cause) {
		super(baseMsg + message, cause);
	}
}
