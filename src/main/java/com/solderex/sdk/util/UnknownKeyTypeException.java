/*
 * Checked exception thrown by KeyMapper.constructKey; its message starts with the rejected name.
 */
package com.solderex.sdk.util;

public class UnknownKeyTypeException extends Exception {
	public UnknownKeyTypeException(String objectType) {
		super(objectType + " is not a recognized type name for a Pluck key.");
	}
}
