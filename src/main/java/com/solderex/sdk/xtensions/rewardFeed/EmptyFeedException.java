package com.solderex.sdk.xtensions.rewardFeed;

import java.io.IOException;

/**
 * Thrown in the event of a 204 response from the Pluck server indicating that there are no events to report through the Reward Activity Feed.
 * This can happen when no point- or badge-bearing events occurred on the requested day, and should generally be handled quietly by calling code.
 */
public class EmptyFeedException extends IOException {
	private static final long serialVersionUID = -8105552200226002924L;
	/**
	 * Every message starts with this text, and a caller's message is appended right after its
	 * trailing space.
	 */
	private static String baseMsg = "Requested feed does not exist. This can happen when no point- or badge-bearing events occur on a given day. ";
	public EmptyFeedException() {
		super(baseMsg);
	}
	public EmptyFeedException(String message) {
		// The result is baseMsg followed directly by message.
		super(baseMsg + message);
	}
	public EmptyFeedException(Throwable cause) {
		super(baseMsg, cause);
	}
	public EmptyFeedException(String message, Throwable cause) {
		super(baseMsg + message, cause);
	}
}
