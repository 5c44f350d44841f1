/*
 * Writes to standard output each exception of the requested level that a comments server response
 * carries. A missing response, status or exception list prints nothing.
 */
package com.solrodor.base.comments;

import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.Models.System.Exceptions.ResponseException;
import com.solderex.sdk.Models.System.Exceptions.ResponseExceptionLevel;

/**
 * Prints the exceptions of one level that the comments server put in a response.
 */
public class ExceptionPrettyPrinter {

	public static void printExceptionMessages(IResponse response, ResponseExceptionLevel level) {
		if (response == null || response.getResponseStatus() == null
				|| response.getResponseStatus().getExceptions() == null) {
			return;
		}
		for (ResponseException exception : response.getResponseStatus().getExceptions()) {
			// Only an exact level match is printed, in the form "code: message (value)".
			if (exception.getExceptionLevel() == level) {
				System.out.println(exception.getExceptionCode() + ": " + exception.getExceptionMessage()
						+ " (" + exception.getValue() + ")");
			}
		}
	}
}
