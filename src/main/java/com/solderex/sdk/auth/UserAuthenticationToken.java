/*
 * Builds and holds a hashed login token string for a user, meant to travel in a cookie. The user
 * id, name, timestamp, email and shared secret are joined into a dot-separated seed, hashed with
 * MD5, and the encoded digest is packed with the plain fields into either a pipe-separated string
 * or a query-string style string. The identity constructor computes the token once and caches it.
 * getAuthToken builds a fresh one only when that cache is null or empty.
 */
package com.solderex.sdk.auth;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Date;

public class UserAuthenticationToken implements Serializable
{
	/**
	 * Default cookie name, used by the four-argument constructor and returned by getCookieName
	 * when no name is set.
	 */
	public static String EXTENDED_COOKIE = "at";
	
	private String _userName;
	private String _userId;
	private String _email;
	private String _sharedSecret;
	private String _cookieName;
	
	/**
	 * Cached token, either passed to the two-argument constructor or computed when the object is
	 * built.
	 */
	private String _authToken;
	
	/**
	 * Wraps an existing token as given and leaves the identity fields and secret null; they are
	 * read only if the token is empty and must be regenerated.
	 */
	public UserAuthenticationToken ( String authToken, String cookieName )
	{
		this._authToken = authToken;
		this._cookieName = cookieName;
	}

	public UserAuthenticationToken( String userId, String userName, String email, String sharedSecret ) throws AuthenticationTokenException
	{
		this(userId, userName, email, sharedSecret, EXTENDED_COOKIE);
	}
	
	/**
	 * The fields must be assigned before generateToken runs, because it reads them and not the
	 * parameters. It stamps the current second, so tokens built in different seconds differ.
	 */
	public UserAuthenticationToken( String userId, String userName, String email, String sharedSecret, String cookieName ) throws AuthenticationTokenException
	{
		this._userName = userName;
		this._userId = userId;
		this._email = email;
		this._sharedSecret = sharedSecret;
		this._cookieName = cookieName;
		this._authToken = generateToken();
	}

	private static boolean stringIsNullOrEmpty(String s)
	{
		return (s == null) || (s.length() == 0);
	}

	public String getUserName()
	{
		return _userName;
	}
	
	/**
	 * Changing identity fields does not touch the cached token; only a later generateToken call
	 * sees the new values.
	 */
	public void setUserName(String value)
	{
		_userName = value;
	}

	public String getUserId()
	{
		return _userId;
	}
	
	public void setUserId(String value)
	{
		_userId = value;
	}

	public String getEmail()
	{
		return _email;
	}
	
	public void setEmail(String value)
	{
		_email = value;
	}

	public String getSharedSecret()
	{
		return _sharedSecret;
	}
	
	public String getCookieName()
	{
		return stringIsNullOrEmpty(_cookieName) ? EXTENDED_COOKIE : _cookieName;
	}
	
	public void setCookieName(String c)
	{
		_cookieName = c;
	}

	/**
	 * Whole seconds since the epoch; integer division truncates, so 1500999 ms gives 1500.
	 */
	public long getTimeStamp()
	{
		long msec = (new Date()).getTime();
		return msec / 1000;
	}

	private static String buildHashSeed(String userName, String id, String email, String timestamp, String sharedSecret, String cookiePath)
	{
		StringBuffer buf = new StringBuffer();
		buf.append(id);
		buf.append(".");
		buf.append(userName);
		buf.append(".");
		buf.append(timestamp);
		if (!stringIsNullOrEmpty(email))
		{
			buf.append(".");
			buf.append(email);
		}
		if (!stringIsNullOrEmpty(cookiePath))
		{
			buf.append(".");
			buf.append(cookiePath);
		}
		if (!stringIsNullOrEmpty(sharedSecret))
		{
			buf.append(".");
			buf.append(sharedSecret);
		}
		return buf.toString();
	}

	/**
	 * Chosen when there is no shared secret. The output is id|name|time|email|Base64 digest, and a
	 * null email is appended as the text "null".
	 */
	private String generateCookieTokenString(String userName, String id, String email, String sharedSecret) throws com.solderex.sdk.auth.AuthenticationTokenException {
		String cookieTimeStamp = Long.toString(getTimeStamp());
		String hashSeed = buildHashSeed(userName, id, email, cookieTimeStamp, sharedSecret, null);
		try
		{
			MessageDigest d = MessageDigest.getInstance("MD5");
			// An explicit UTF-8 encoding makes the seed bytes, and so the digest, independent of
			// the platform's default charset.
			byte[] seedBytes = hashSeed.getBytes("UTF-8");
			d.update(seedBytes, 0, seedBytes.length);
			// The md5 bytes are then encoded in base-64
			byte[] cryptographicHashBytes = d.digest();
			String cookieB64String = Base64.encodeBytes(cryptographicHashBytes);

			StringBuffer result = new StringBuffer();
			result.append(id);
			result.append('|');
			result.append(userName);
			result.append('|');
			result.append(cookieTimeStamp);
			result.append('|');
			result.append(email);
			result.append('|');
			result.append(cookieB64String);
			return result.toString();
		}
		catch (NoSuchAlgorithmException e)
		{
			System.err.println("Java runtime configuration issue: need to be able to hash via MD5withRSA crypto algorithm.");
			throw new com.solderex.sdk.auth.AuthenticationTokenException("Java runtime configuration issue: need to be able to hash via MD5withRSA crypto algorithm.", e);
		}
		catch (UnsupportedEncodingException e)
		{
			System.err.println("Java runtime configuration issue: need to be able to encode in UTF-8.");
			throw new com.solderex.sdk.auth.AuthenticationTokenException("Java runtime configuration issue: need to be able to encode in UTF-8.", e);
		}
	}
	
	/**
	 * Chosen when a shared secret is set. The secret enters only the hash seed, never the output.
	 * The same timestamp string goes into the seed and the t= field, so the hash matches the
	 * fields sent. Example output: a=ann&u=7&e=a%40x&t=1000&h= followed by the hex digest.
	 */
	private String generateExtendedCookieTokenString( String userName, String id, String email, String sharedSecret ) throws com.solderex.sdk.auth.AuthenticationTokenException
	{
		String cookieTimeStamp = Long.toString( this.getTimeStamp() );
	    String hashSeed = buildHashSeed( userName, id, email, cookieTimeStamp, sharedSecret, null );
	    try
	    {
		    MessageDigest d = MessageDigest.getInstance( "MD5" );
		    byte[] seedBytes = hashSeed.getBytes( "UTF-8" );
		    d.update( seedBytes, 0, seedBytes.length );
		    // The md5 bytes are then encoded in base-16
		    byte[] cryptographicHashBytes = d.digest();

		    String cookieB16String = Base16.toHex( cryptographicHashBytes );

		    StringBuffer result = new StringBuffer();

		    result.append( "a=" );
		    result.append( URLEncoder.encode( userName, "UTF-8" ) );
		    result.append( "&u=" );
		    result.append( id );
		    result.append( "&e=" );
		    // A null email is sent as an empty value, while the seed simply omits it.
		    result.append( URLEncoder.encode( email == null ? "" : email, "UTF-8" ) );
		    result.append( "&t=" );
		    result.append( cookieTimeStamp );
		    result.append( "&h=" );
		    result.append( cookieB16String );	    
		    return result.toString();
	    } 
	    catch ( NoSuchAlgorithmException e )
	    {
	    	System.err.println("Java runtime configuration issue: need to be able to hash via MD5withRSA crypto algorithm.");
			throw new com.solderex.sdk.auth.AuthenticationTokenException("Java runtime configuration issue: need to be able to hash via MD5withRSA crypto algorithm.", e);
	    }
	    catch ( UnsupportedEncodingException e )
	    {
	    	System.err.println("Java runtime configuration issue: need to be able to encode in UTF-8.");
			throw new com.solderex.sdk.auth.AuthenticationTokenException("Java runtime configuration issue: need to be able to encode in UTF-8.", e);
	    }
	}

	/**
	 * Picks the format by whether the shared secret is empty. Each call takes a new timestamp and
	 * does not store its result.
	 */
	public String generateToken() throws com.solderex.sdk.auth.AuthenticationTokenException
	{
		if (stringIsNullOrEmpty(_sharedSecret))
		{
			return this.generateCookieTokenString(_userName, _userId, _email, _sharedSecret);
		} else
		{
			return this.generateExtendedCookieTokenString(_userName, _userId, _email, _sharedSecret);
		}
	}
	
	/**
	 * Returns the cached token, or builds one when the cache is null or empty. That result is not
	 * stored, so repeated calls may return different strings.
	 */
	public String getAuthToken() throws com.solderex.sdk.auth.AuthenticationTokenException
	{
		return (stringIsNullOrEmpty(_authToken) ? generateToken() : _authToken);
	}

}
