/*
 * Exercises WSSplash's three fetches against the local server, and its fallback when the config
 * host can't be reached. withConfigServerDown wraps the app in a ContextWrapper whose Resources
 * answer UNREACHABLE for R.string.url_config_file and defer to the app's resources for everything
 * else, so a WSSplash built on it asks port 1. The fallback test expects the bundled raw config
 * first, then seeds a cached copy under UNREACHABLE.hashCode() and expects that copy instead.
 */
package com.solrodor.base.main.ws;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;

import com.solrodor.base.R;
import com.solrodor.base.main.MirrorNewsApp;
import com.solrodor.base.utils.ReadJsonFileFromResource;
import com.solrodor.base.webservices.CacheFileManager;

import standin.StandInServer;

/** What the start fetches: the config, the sponsorship and the match-centre config, and the config's fallbacks. */
@RunWith(RobolectricTestRunner.class)
public class WSSplashTest {

	/** Nothing listens on this port, so the config server can't be reached. */
	static final String	UNREACHABLE	= "http://localhost:1/feeds/config.json";
	MirrorNewsApp		app;

	@Before
	public void setUp() throws Exception {
		StandInServer.ensureRunning();
		app = (MirrorNewsApp) RuntimeEnvironment.getApplication();
	}

	/** The app, with its config URL pointing at a server that can't be reached. */
	Context withConfigServerDown() {
		final Resources base = app.getResources();
		// Built from the app's own assets, metrics and configuration, so only the one overridden
		// string differs from the app's resources.
		@SuppressWarnings("deprecation")
		final Resources resources = new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
			@Override
			public String getString(int id) {
				return id == R.string.url_config_file ? UNREACHABLE : super.getString(id);
			}
		};
		return new ContextWrapper(app) {
			@Override
			public Resources getResources() {
				return resources;
			}
		};
	}

	@Test
	public void splashFetchesConfigSponsorshipAndMatchCentreConfig() throws Exception {
		WSSplash ws = new WSSplash(app);

		JSONObject conf = ws.getConfFile();
		assertEquals("Politics", conf.getJSONArray("JA_MY_NEWS").getJSONObject(1).getString("name"));
		assertEquals("http://localhost/feeds/rss/celebs.xml", conf.getJSONArray("JA_3AM").getJSONObject(0).getString("url"));

		JSONObject sponsorship = ws.getSponsorship();
		// The sponsorship keys come from string resources, with the link stored under the section
		// key plus "url", the same layout as in ParserSplash.xmlToJson's output.
		assertEquals(2, sponsorship.getJSONArray(app.getString(R.string.sponsorship_football)).length());
		assertEquals("http://localhost/feeds/sponsor.html", sponsorship.getString(app.getString(R.string.sponsorship_news) + "url"));

		JSONObject matchCentre = ws.getConfFileMatchCentre();
		assertEquals("Premier League", matchCentre.getJSONArray(app.getString(R.string.parameter_jsleagues)).getJSONObject(0).getString("name"));
	}

	@Test
	public void unreachableConfigServerGivesTheCachedThenTheBundledConfig() throws Exception {
		Context ctx = withConfigServerDown();
		JSONObject bundled = ReadJsonFileFromResource.getJsonString(app, R.raw.base_config_file);
		// A non-empty bundled config keeps the equality below from passing on two empty objects.
		assertFalse(bundled.length() == 0);
		assertEquals(bundled.toString(), new WSSplash(ctx).getConfFile().toString());

		// A stale cached copy comes before the bundled one.
		new CacheFileManager(app).updateCache(UNREACHABLE.hashCode(), "{\"JA_MY_NEWS\":[{\"name\":\"Cached\",\"url\":\"u\"}]}", null);
		// The cache file is named by the URL's hashCode. 3600 * 1000L ms is one hour, so this
		// makes the copy an hour old, and the assertion still expects it.
		new File(app.getCacheDir(), "" + UNREACHABLE.hashCode()).setLastModified(System.currentTimeMillis() - 3600 * 1000L);
		assertEquals("Cached", new WSSplash(ctx).getConfFile().getJSONArray("JA_MY_NEWS").getJSONObject(0).getString("name"));
	}
}
