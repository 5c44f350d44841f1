package com.solderex.sdk.auth;

/**
 * Hex text of the token hash in the extended (shared secret) token format.
 */
class Base16 {
	private static final char[] DIGITS = "0123456789abcdef".toCharArray();

	/** Two lower-case hex digits per byte. */
	static String toHex(byte[] bytes)
	{
		char[] hex = new char[bytes.length * 2];
		for (int i = 0; i < bytes.length; i++)
		{
			hex[2 * i] = DIGITS[(bytes[i] >> 4) & 0x0f];
			hex[2 * i + 1] = DIGITS[bytes[i] & 0x0f];
		}
		return new String(hex);
	}
}
