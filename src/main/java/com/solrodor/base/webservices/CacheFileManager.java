package com.solrodor.base.webservices;

import android.content.Context;
import android.support.v4.app.KogiApplication;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;

import org.apache.http.Header;

/**
 * Keeps each response as a file in the app cache directory, named by the integer cache key. The
 * per-key cache time is kept by the application object.
 */
public class CacheFileManager {
	private static final String	TAG	= "CacheFileManager";

	Context						context;
	/**
	 * 60 seconds. This is stored as a key's cache time when the headers give no usable max-age.
	 */
	private int					defaultCacheTime	= 60;

	public CacheFileManager(Context context) {
		this.context = context;
	}

	public int getDefaultCacheTime() {
		return defaultCacheTime;
	}

	public void setDefaultCacheTime(int defaultCacheTime) {
		this.defaultCacheTime = defaultCacheTime;
	}

	public boolean isCacheValid(int cacheKey) {
		File file;

		File mDir = context.getCacheDir();
		file = new File(mDir, "" + cacheKey);
		// A modification time in the future, such as after the clock moved back, counts as stale.
		if (System.currentTimeMillis() - file.lastModified() < 0) {
			return false;
		}
		// Age in whole seconds. For example, a file written 90000 ms ago gives 90, which is stale
		// against a cache time of 60.
		long age = (System.currentTimeMillis() - file.lastModified()) / 1000;
		int cacheTime = ((KogiApplication) context.getApplicationContext()).getCacheTime(cacheKey);
		if (age > (long) cacheTime) {
			return false;
		} else {
			return true;
		}
	}

	public String getFromCache(int cacheKey) {
		InputStream stream = null;
		String fromCache = null;
		try {
			File mDir = context.getCacheDir();
			File file;
			file = new File(mDir, "" + cacheKey);
			// Any failure, including a missing file, is caught below and returns null, which
			// callers treat as a cache miss.
			stream = new FileInputStream(file);
			char[] buffer = new char[4096];
			Writer writer = new StringWriter();
			Reader reader = new BufferedReader(new InputStreamReader(stream, "UTF-8"));
			int n;
			while ((n = reader.read(buffer)) != -1) {
				writer.write(buffer, 0, n);
			}
			fromCache = writer.toString();
			reader.close();
			writer.close();
			return fromCache;
		} catch (Exception e) {
			return null;
		} finally {
			try {
				if (stream != null) {
					stream.close();
				}
			} catch (IOException e) {
			}
		}
	}

	/**
	 * Writes the response to the caching file and sets the cache control time
	 * from the headers.
	 * 
	 * @param cacheKey
	 * @param response
	 * @param headers
	 */
	public void updateCache(int cacheKey, String response, Header[] headers) {
		// The cache time is recorded before the write, so it is set even when writing the file
		// fails.
		checkCacheTime(headers, cacheKey);
		File file = null;
		OutputStream out = null;
		boolean succeeded = false;
		try {
			File mDir = context.getCacheDir();
			file = new File(mDir, "" + cacheKey);
			out = new FileOutputStream(file);
			byte[] responseAsBytes = response.getBytes();
			out.write(responseAsBytes);
			succeeded = true;
		} catch (Exception e) {
		} finally {
			if (out != null) {
				try {
					out.flush();
					out.close();
				} catch (IOException e) {
				}
			}
			if (!succeeded && file != null) {
				file.delete();
			}
		}
	}

	/**
	 * <li>If Cache-Control file is provided use that value for cache maintanace</li> <li>
	 * <ul>
	 * If "age" dir provided subtract that value.
	 * 
	 * </ul>
	 * </li>
	 * <li>Falls back to global caching time</li>
	 * 
	 * @param headers
	 * @param cacheKey
	 */
	private void checkCacheTime(Header[] headers, int cacheKey) {
		// Checking age using Cache-Control and max-age
		if (headers != null) {
			String cacheControl = "";
			String cacheAge = "0";
			for (Header h : headers) {
				if (h.getName().toLowerCase().equals("cache-control")) {
					cacheControl = h.getValue();
				}
				if (h.getName().toLowerCase().equals("age")) {
					cacheAge = h.getValue();
				}
			}
			if (cacheControl != null && cacheControl.contains("max-age=")) {
				try {
					if (cacheControl.contains("max-age=")) {
						int startMaxAge = cacheControl.indexOf("max-age=") + 8;
						// For "max-age=300, public" the digits run from after "max-age=" up to ",
						// ", giving "300". With no ", " after them, indexOf returns -1 and
						// subSequence throws, so the catch below parses the rest of the header
						// and subtracts Age.
						int endMaxAge = cacheControl.indexOf(", ", cacheControl.indexOf("max-age=") + 8);
						int age = defaultCacheTime;
						try {
							// The Age header is subtracted from max-age. For example, max-age=300
							// with Age 40 stores 260.
							age = Integer.parseInt(cacheControl.subSequence(startMaxAge, endMaxAge) + "") - Integer.parseInt(cacheAge);
						} catch (StringIndexOutOfBoundsException e) {
							age = Integer.parseInt(cacheControl.substring(cacheControl.indexOf("max-age=") + 8)) - Integer.parseInt(cacheAge);
						}
						// A negative result, where Age exceeds max-age, falls back to the default.
						if (age > -1) {
							((KogiApplication) context.getApplicationContext()).setCacheTime(cacheKey, age);
						} else {
							((KogiApplication) context.getApplicationContext()).setCacheTime(cacheKey, defaultCacheTime);
						}
					}
				} catch (Exception exception) {
					((KogiApplication) context.getApplicationContext()).setCacheTime(cacheKey, defaultCacheTime);
				}
			} else {
				((KogiApplication) context.getApplicationContext()).setCacheTime(cacheKey, defaultCacheTime);
			}
		} else {
			// Fall back to global caching time
			if (((KogiApplication) context.getApplicationContext()).getCacheTime(cacheKey) == -1) {
				((KogiApplication) context.getApplicationContext()).setCacheTime(cacheKey, defaultCacheTime);
			}
		}
	}
}
