/*
 * Builds a real MBSAdView in a Robolectric activity, with a listener that counts onAdFailed calls,
 * and links view and handler both ways. replyParsing calls the private static parseAdResponse
 * through reflection to check how a JSON reply becomes the string keys the handler reads.
 * replyIsDispatchedByCreativeType skips parsing: it feeds hand-built maps to processAdResponse and
 * checks which view class ends up as the view's first child.
 */
package com.syrodex.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.LinearLayout;

import com.syrodex.sdk.AdState.AdViewState;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/**
 * The ad server's reply as the SDK reads it, and the dispatch of a reply to the creative view of its type.
 */
@RunWith(RobolectricTestRunner.class)
public class MBSRequestHandlerTest {

	private MBSAdView view;
	private MBSRequestHandler handler;
	private final List<String> failed = new ArrayList<String>();

	@Before
	public void setUp() throws Exception {
		StandInServer.ensureRunning();
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		LinearLayout slot = new LinearLayout(activity);
		activity.setContentView(slot);
		// A dynamic proxy answers every listener call with null and records only onAdFailed, so
		// the size of failed counts the failures.
		MBSAdViewListener listener = (MBSAdViewListener) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { MBSAdViewListener.class }, new InvocationHandler() {
					public Object invoke(Object proxy, Method method, Object[] args) {
						if (method.getName().equals("onAdFailed")) {
							failed.add("failed");
						}
						return null;
					}
				});
		view = new MBSAdView(activity, listener);
		slot.addView(view);
		// The handler holds the view and the view holds the handler, and both links are set before
		// any reply is processed.
		handler = new MBSRequestHandler(view, listener);
		view.setRequestHandler(handler);
	}

	private static HashMap<String, String> parse(String body) throws Exception {
		// parseAdResponse is static, so it is invoked with no target; it fills the map and returns
		// a Boolean, and a false result becomes null so the assertions can compare against null.
		Class<?> task = Class.forName("com.syrodex.sdk.MBSRequestHandler$RequestTask");
		Method parse = task.getDeclaredMethod("parseAdResponse", String.class, HashMap.class);
		parse.setAccessible(true);
		HashMap<String, String> map = new HashMap<String, String>();
		return (Boolean) parse.invoke(null, body, map) ? map : null;
	}

	@Test
	public void replyParsing() throws Exception {
		HashMap<String, String> image = parse("{\"status\":\"ok\",\"ads\":[{\"status\":\"ok\",\"creativeApi\":\"html\","
				+ "\"creativeCode\":\"http://localhost/a.png\",\"clickURL\":\"http://localhost/land\"}]}");
		// An html creative whose code is an image url, with a click url, is expected to become a
		// cached link.
		assertEquals("cache", image.get("rspApiType"));
		assertEquals("link", image.get("type"));
		assertEquals("http://localhost/a.png", image.get("rspData"));
		assertEquals("http://localhost/land", image.get("rspClickThroughURL"));

		// Upper-case OK counts as success, and with no creativeApi the ad becomes rfm html in full
		// format.
		HashMap<String, String> plain = parse("{\"status\":\"OK\",\"ads\":[{\"status\":\"OK\",\"creativeCode\":\"<b>x</b>\"}]}");
		assertEquals("rfm", plain.get("rspApiType"));
		assertEquals("html", plain.get("type"));
		assertEquals("full", plain.get("dataFormat"));

		// MRAID with dataFormat sjs and an empty click url is still expected to become cache.
		assertEquals("cache", parse("{\"status\":\"ok\",\"dataFormat\":\"sjs\",\"ads\":[{\"status\":\"ok\","
				+ "\"creativeApi\":\"MRAID\",\"creativeCode\":\"x\",\"clickURL\":\"\"}]}").get("rspApiType"));

		// Each of these expects a false result: top-level failure, no ads, empty creative code, a
		// failed ad and a missing creative code.
		assertEquals(null, parse("{\"status\":\"fail\",\"ads\":[]}"));
		assertEquals(null, parse("{\"status\":\"ok\",\"ads\":[]}"));
		assertEquals(null, parse("{\"status\":\"ok\",\"ads\":[{\"status\":\"ok\",\"creativeCode\":\"\"}]}"));
		assertEquals(null, parse("{\"status\":\"ok\",\"ads\":[{\"status\":\"fail\",\"creativeCode\":\"x\"}]}"));
		assertEquals(null, parse("{\"status\":\"ok\",\"ads\":[{\"status\":\"ok\"}]}"));
	}

	/**
	 * A reply map marked valid, holding the keys a parse would produce, with type html and a
	 * landing url.
	 */
	private HashMap<String, String> reply(String status, String api, String data) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("rspValid", "true");
		map.put("rspStatus", status);
		map.put("rspApiType", api);
		map.put("rspData", data);
		map.put("type", "html");
		map.put("rspClickThroughURL", "http://localhost/ads/landing.html");
		return map;
	}

	@Test
	public void replyIsDispatchedByCreativeType() {
		handler.processAdResponse(reply("ok", "html", "<b>x</b>"), 0);
		assertTrue(view.getChildAt(0) instanceof HTMLAdWebview);
		// Upper-case OK and MRAID are expected to lead to MRDCreativeView.
		handler.processAdResponse(reply("OK", "MRAID", "<b>x</b>"), 0);
		assertTrue(view.getChildAt(0) instanceof MRDCreativeView);
		handler.processAdResponse(reply("ok", "rfm", "<b>x</b>"), 0);
		assertTrue(view.getChildAt(0) instanceof RFMCreativeView);
		handler.processAdResponse(reply("ok", "cache", "http://localhost/ads/image_320x50.png"), 0);
		assertTrue(view.getChildAt(0) instanceof CachedGenericView);
		assertTrue(failed.isEmpty());

		// Lower-case mraid matches no creative type, so the listener is expected to get one
		// failure and the view's state to return to INIT.
		handler.processAdResponse(reply("ok", "mraid", "<b>x</b>"), 0);
		assertEquals(1, failed.size());
		assertEquals(AdViewState.INIT, view.getAdStateRO().getCurrentState());
	}
}
