/*
 * Tests how CacheFileManager sets a key's cache time from a reply's headers and judges a cached
 * copy fresh by the age of its file. Each test writes through updateCache, then reads back through
 * the application's getCacheTime, or through isCacheValid and getFromCache. The copy for key k is
 * the file named k in the application's cache directory. A time is max-age less Age, and the
 * default of 60 seconds stands in when the headers give nothing usable.
 */
package com.solrodor.base.webservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.support.v4.app.KogiApplication;

/** The cache time taken from a reply's headers, and when a cached copy counts as fresh. */
@RunWith(RobolectricTestRunner.class)
public class CacheFileManagerTest {

	KogiApplication		app;
	CacheFileManager	cfm;

	@Before
	public void setUp() {
		app = (KogiApplication) RuntimeEnvironment.getApplication();
		cfm = new CacheFileManager(app);
	}

	int timeFor(Header... headers) {
		// The key is the first header's value hash plus the header count, so each combination gets
		// its own key. With and without Age, the same Cache-Control gives keys one apart, and no
		// assertion reads a time left by an earlier call. No headers gives key 0.
		int key = headers.length == 0 ? 0 : headers[0].getValue().hashCode() + headers.length;
		cfm.updateCache(key, "body", headers);
		return app.getCacheTime(key);
	}

	@Test
	public void cacheTimeComesFromMaxAgeLessAge() {
		assertEquals(300, timeFor(new BasicHeader("Cache-Control", "max-age=300, public")));
		// 300 less an Age of 40 gives 260.
		assertEquals(260, timeFor(new BasicHeader("Cache-Control", "max-age=300, public"), new BasicHeader("Age", "40")));
		assertEquals(120, timeFor(new BasicHeader("cache-control", "max-age=120")));
		assertEquals(80, timeFor(new BasicHeader("cache-control", "max-age=120"), new BasicHeader("Age", "40")));
	}

	@Test
	public void unusableHeadersGiveTheDefaultOfSixtySeconds() {
		assertEquals(60, cfm.getDefaultCacheTime());
		// 30 less 90 would be -60 seconds, so the 60-second default is expected instead.
		assertEquals(60, timeFor(new BasicHeader("Cache-Control", "max-age=30, public"), new BasicHeader("Age", "90")));
		assertEquals(60, timeFor(new BasicHeader("Cache-Control", "max-age=soon, public")));
		assertEquals(60, timeFor(new BasicHeader("Cache-Control", "no-cache")));
		// No headers at all (a cached or given body): an unknown key gets the default, a known key keeps its time.
		cfm.updateCache(7, "body", null);
		assertEquals(60, app.getCacheTime(7));
		app.setCacheTime(8, 500);
		cfm.updateCache(8, "body", null);
		assertEquals(500, app.getCacheTime(8));
	}

	@Test
	public void copyIsFreshOnlyWithinItsCacheTime() {
		cfm.updateCache(9, "body", null);
		File file = new File(app.getCacheDir(), "9");
		long now = System.currentTimeMillis();

		assertTrue(cfm.isCacheValid(9));
		// 50 s old is within the 60-second default time, so the copy is expected fresh.
		file.setLastModified(now - 50 * 1000L);
		assertTrue(cfm.isCacheValid(9));
		file.setLastModified(now - 70 * 1000L);
		assertFalse(cfm.isCacheValid(9));
		// A modification time 60 s in the future also counts as stale, so fresh needs an age from
		// zero up to the cache time.
		file.setLastModified(now + 60 * 1000L);
		assertFalse(cfm.isCacheValid(9));
		// A stale copy is still returned by getFromCache, and a key with no file gives null.
		assertEquals("body", cfm.getFromCache(9));
		assertEquals(null, cfm.getFromCache(10));
	}
}
