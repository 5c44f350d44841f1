package com.solderex.sdk.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.FieldPosition;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.SimpleTimeZone;

import org.apache.http.client.CookieStore;
import org.apache.http.cookie.Cookie;

/**
 * This class is used to translate a list of Cookies (as typically found in an 
 * HttpClient's CookieStore) into a JavaScript script capable of 
 * recreating them in the browser.
 *
 */
public class CookieTranslator {
	/**
	 * Shared by every call and configured once in the static block below.
	 */
	private static SimpleDateFormat _gmtFormatter = new SimpleDateFormat("dd MMM yyyy HH:mm:ss z", Locale.US);
	
	static {
		// Offset 0 makes expiry dates print in GMT whatever the JVM's zone. Month names are always
		// English.
		_gmtFormatter.setTimeZone(new SimpleTimeZone(0, "GMT"));
		_gmtFormatter.applyPattern("dd MMM yyyy HH:mm:ss z");
	}
	
	private CookieTranslator() {
	}
	
	/**
	 * Emits one document.cookie assignment per cookie, each on its own line. An empty store gives
	 * an empty string.
	 */
	public static String toJavaScript(CookieStore cookies) throws UnsupportedEncodingException {
		StringBuffer buffer = new StringBuffer();
		
		for (Cookie c : cookies.getCookies()) {
			buffer.append("document.cookie = '");
		
			buffer.append(c.getName());
			buffer.append('=');
			// URL-encoding turns quotes and semicolons into %-escapes, so a value cannot end the
			// script string or add cookie attributes.
			buffer.append(URLEncoder.encode(c.getValue(), "UTF-8"));
			// session cookies carry no expiry date
			if (c.getExpiryDate() != null) {
				buffer.append("; expires=");
				_gmtFormatter.format(c.getExpiryDate(), buffer, new FieldPosition(0));
			}
			buffer.append("; path=");
			buffer.append(c.getPath());
			buffer.append("; domain=");
			buffer.append(c.getDomain());
			if (c.isSecure()) {
				buffer.append("; secure");
			}
			buffer.append("'\n");
		}
		
		return buffer.toString();
	}
}
