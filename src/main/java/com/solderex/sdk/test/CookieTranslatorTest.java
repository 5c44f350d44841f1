/*
 * Checks that CookieTranslator.toJavaScript turns each cookie in an HTTP cookie store into one
 * document.cookie assignment line. The test adds cookies one at a time, translates the whole store
 * again after each addition and compares the split lines. It covers path, domain, the secure flag,
 * a value containing a space, and a cookie that shares name, path and domain with an earlier one.
 * TestCookie is a fixed-value Cookie, so every field that appears in the output is set directly.
 */
package com.solderex.sdk.test;

import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.util.CookieTranslator;

import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.util.Date;

import junit.framework.TestCase;

import org.apache.http.client.CookieStore;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.BasicCookieStore;

public class CookieTranslatorTest extends TestCase {

	private static String[] splitLines(String str) {
		
		// The alternation tries \r\n first, so a CRLF counts as one break instead of leaving an
		// empty line between \r and \n.
		return str.split("\r\n|\r|\n");		
	}
	
	public void testCookieTranslator() {
		
		CookieStore cookieStore = new BasicCookieStore();
		
		try {
			// Dates are parsed with the helper's prefixed RFC 1123 format, so each string carries
			// the "@datetime|" prefix that format expects. The expected output shows the same
			// instant without the weekday.
			Date fooExpiration = JsonSerializationHelper.DATE_FORMAT_PREFIXED_RFC1123.parse("@datetime|Sun, 31 Oct 2010 19:20:00 GMT");
			Date barExpiration = JsonSerializationHelper.DATE_FORMAT_PREFIXED_RFC1123.parse("@datetime|Tue, 30 Aug 2011 13:30:42 GMT");
			Date fooSecureExpiration = JsonSerializationHelper.DATE_FORMAT_PREFIXED_RFC1123.parse("@datetime|Sun, 31 Oct 2010 19:25:00 GMT");
	
			cookieStore.addCookie(new TestCookie("foo", "v1", "/fooPath", "vendor.example", fooExpiration, false));
			String js = CookieTranslator.toJavaScript(cookieStore);
			String[] lines = splitLines(js);
			assertEquals(1, lines.length);
			assertEquals("document.cookie = 'foo=v1; expires=31 Oct 2010 19:20:00 GMT; path=/fooPath; domain=vendor.example'", lines[0]);
	
			cookieStore.addCookie(new TestCookie("bar", "v2", "/", "bar.vendor.example", barExpiration, true));
			js = CookieTranslator.toJavaScript(cookieStore);
			lines = splitLines(js);
			assertEquals(2, lines.length);
			assertEquals("document.cookie = 'foo=v1; expires=31 Oct 2010 19:20:00 GMT; path=/fooPath; domain=vendor.example'", lines[0]);
			// A secure cookie gets a trailing "; secure", and the lines follow the order in which
			// the store holds the cookies.
			assertEquals("document.cookie = 'bar=v2; expires=30 Aug 2011 13:30:42 GMT; path=/; domain=bar.vendor.example; secure'", lines[1]);
			
			// This cookie has the same name, path and domain as the first foo cookie, so the test
			// expects it to take that cookie's place: there are still two lines, with bar now
			// first and the new foo last.
			cookieStore.addCookie(new TestCookie("foo", "v 3", "/fooPath", "vendor.example", fooSecureExpiration, true));
			js = CookieTranslator.toJavaScript(cookieStore);
			lines = splitLines(js);
			assertEquals(2, lines.length);
			assertEquals("document.cookie = 'bar=v2; expires=30 Aug 2011 13:30:42 GMT; path=/; domain=bar.vendor.example; secure'", lines[0]);
			// The space in "v 3" is expected to come out as "+", as in form-style URL encoding of
			// the value.
			assertEquals("document.cookie = 'foo=v+3; expires=31 Oct 2010 19:25:00 GMT; path=/fooPath; domain=vendor.example; secure'", lines[1]);
		}
		catch (ParseException e) {
			fail(e.getMessage());
		}
		catch (UnsupportedEncodingException e) {
			// Only toJavaScript can raise UnsupportedEncodingException in this block. Either
			// checked exception turns into a test failure rather than an error.
			fail(e.getMessage());
		}		
	}
	
	public class TestCookie implements Cookie {

		private String _name;
		private String _value;
		private String _path;
		private String _domain;
		private Date _expiration;
		private boolean _secure;
		
		public TestCookie(String name, String value, String path, String domain, Date expiration, boolean secure) {
			
			_name = name;
			_value = value;
			_path = path;
			_domain = domain;
			_expiration = expiration;
			_secure = secure;
		}
		
		public String getComment() {
			
			return null;
		}

		public String getCommentURL() {
			
			return null;
		}

		@Override
		public String getDomain() {

			return _domain;
		}

		@Override
		public Date getExpiryDate() {
			
			return _expiration;
		}

		@Override
		public String getName() {

			return _name;
		}

		@Override
		public String getPath() {
			
			return _path;
		}

		public int[] getPorts() {
			
			// An empty array rather than null, so any caller can iterate the result without a null
			// check.
			return new int[0];
		}

		@Override
		public String getValue() {
			return _value;
		}

		public int getVersion() {
			return 0;
		}

		public boolean isExpired(Date date) {
			
			// A date equal to the expiry instant does not count as expired; only a later date
			// does.
			return date.after(_expiration);
		}

		public boolean isPersistent() {
			return false;
		}

		@Override
		public boolean isSecure() {
			
			return _secure;
		}
	}
}
