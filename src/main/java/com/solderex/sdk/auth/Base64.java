package com.solderex.sdk.auth;

/**
 * Base-64 text of the token hash in the plain (no shared secret) token format. Written out here
 * so that the SDK runs on any Android version and on a plain JVM alike.
 */
class Base64 {
	private static final char[] ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();

	/** Standard alphabet with '=' padding and no line breaks. */
	static String encodeBytes(byte[] bytes)
	{
		StringBuffer buf = new StringBuffer((bytes.length + 2) / 3 * 4);
		for (int i = 0; i < bytes.length; i += 3)
		{
			int n = (bytes[i] & 0xff) << 16;
			if (i + 1 < bytes.length)
				n |= (bytes[i + 1] & 0xff) << 8;
			if (i + 2 < bytes.length)
				n |= bytes[i + 2] & 0xff;
			buf.append(ALPHABET[(n >> 18) & 0x3f]);
			buf.append(ALPHABET[(n >> 12) & 0x3f]);
			buf.append(i + 1 < bytes.length ? ALPHABET[(n >> 6) & 0x3f] : '=');
			buf.append(i + 2 < bytes.length ? ALPHABET[n & 0x3f] : '=');
		}
		return buf.toString();
	}
}
