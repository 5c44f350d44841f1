/*
 * Runs the web-service command classes against feeds served by StandInServer on localhost,
 * checking the JSON they build and how they use the cache. Cached copies are keyed by
 * url.hashCode() in the application's cache directory. Tests plant a copy with updateCache and age
 * it with setLastModified, then check which of four paths was taken: a fresh copy replaces the
 * network, a stale one is fetched again, an offline app uses any copy, and an error reply falls
 * back to a copy.
 */
package com.solrodor.base.webservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.solrodor.base.article_page.ws.WSLiveBlog;
import com.solrodor.base.article_page.ws.WSNews;
import com.solrodor.base.main.MirrorNewsApp;
import com.solrodor.base.main.more_menu.ws.WSHoroscopes;
import com.solrodor.base.main.my_mirror_page.ws.WSMyMirrorNewsList;
import com.solrodor.base.main.my_mirror_page.ws.WSMyMirrorPage;
import com.solrodor.base.main.news_section_page.ws.WSNewsSection;

import standin.StandInServer;

/** The web-service commands against the stand-in feeds, their cache and their fallbacks. */
@RunWith(RobolectricTestRunner.class)
public class WebServiceJobsTest {

	static final String	FEEDS		= "http://localhost/feeds/rss/";
	/**
	 * A one-item feed whose title is "From the cache", so that title in a result shows the result
	 * was parsed from this planted text.
	 */
	static final String	ONE_ITEM	= "<rss><channel><item><title>From the cache</title><link>http://localhost/c</link>"
											+ "<description>cached</description><media:thumbnail url=\"http://localhost/t.png\"/>"
											+ "<mir:hascomments>false</mir:hascomments><mir:commentsID>c-1</mir:commentsID></item></channel></rss>";
	MirrorNewsApp		app;
	CacheFileManager	cfm;

	@Before
	public void setUp() throws Exception {
		StandInServer.ensureRunning();
		app = (MirrorNewsApp) RuntimeEnvironment.getApplication();
		cfm = new CacheFileManager(app);
	}

	static JSONObject section(String name, String feed) throws Exception {
		// A section in the shape the commands read: a display name and a feed url under FEEDS.
		return new JSONObject().put("name", name).put("url", FEEDS + feed + ".xml");
	}

	@Test
	public void myPageFetchesEverySectionAndMarksAnEmptyOne() throws Exception {
		// The feed gone.xml yields no news, and its section is expected to keep its place with a
		// single item marked fake rather than be dropped, so the result still has 3 entries.
		JSONArray sections = new JSONArray().put(section("News", "news")).put(section("3AM", "celebs")).put(section("Gone", "gone"));
		JSONArray result = new WSMyMirrorPage(app).getMyMirrorsNews(sections);

		assertEquals(3, result.length());
		assertEquals("News", result.getJSONObject(0).getString("name"));
		JSONObject first = result.getJSONObject(0).getJSONArray("news").getJSONObject(0);
		assertEquals("Council approves new riverside cycle lanes", first.getString("title"));
		// The thumbnail element's url attribute is expected under the key media:thumbnail.
		assertEquals("http://localhost/feeds/images/news.png", first.getString("media:thumbnail"));
		assertEquals("news-1", first.getString("mir:commentsID"));
		assertEquals(3, result.getJSONObject(1).getJSONArray("news").length());
		assertTrue(result.getJSONObject(2).getJSONArray("news").getJSONObject(0).getBoolean("fake"));

		// A section with a name and no url keeps its place, with no news of the section before it
		result = new WSMyMirrorPage(app).getMyMirrorsNews(new JSONArray().put(section("3AM", "celebs")).put(new JSONObject().put("name", "Saved")));
		assertEquals("Saved", result.getJSONObject(1).getString("name"));
		assertTrue(result.getJSONObject(1).getJSONArray("news").getJSONObject(0).getBoolean("fake"));
	}

	@Test
	public void sectionListsAndHoroscopesReadTheirFeeds() throws Exception {
		assertEquals(2, new WSNewsSection(app).getNewsSectionNews(FEEDS + "politics.xml").length());
		JSONArray football = new WSMyMirrorNewsList(app).getNews(FEEDS + "football.xml");
		assertEquals("Late winner keeps City top of the table", football.getJSONObject(0).getString("title"));

		// One entry per section is expected, in section order, so index 1 comes from the celebs
		// feed.
		JSONArray firsts = new WSHoroscopes(app).getHoroscopes(new JSONArray().put(section("a", "transfers")).put(section("b", "celebs")));
		assertEquals(2, firsts.length());
		assertEquals("Talent show final draws record audience", firsts.getJSONObject(1).getString("title"));
	}

	@Test
	public void articleFeedLeadsToItsLiveBlog() throws Exception {
		JSONArray items = new WSNews(app).getNewsItems(FEEDS + "news.xml", false);
		// The third item of the news feed carries the live-blog url that the next step fetches.
		String live = items.getJSONObject(2).getString("mir:liveNow");
		assertEquals("http://localhost/feeds/live/storm.html", live);

		String html = new WSLiveBlog(app).getHtmlResponse(live, false);
		// The live blog's HTML is expected wrapped in a page that starts with a doctype and a
		// style block.
		assertTrue(html.startsWith("<!DOCTYPE HTML><html><style"));
		assertTrue(html.contains("Flood warnings are in place for three rivers."));
	}

	@Test
	public void freshCacheServesInsteadOfTheNetworkUntilStale() throws Exception {
		String url = FEEDS + "football.xml";
		WSNewsSection ws = new WSNewsSection(app);
		assertEquals(3, ws.getNewsSectionNews(url).length());
		// The feed's max-age (300 s) became the key's cache time.
		assertEquals(300, app.getCacheTime(url.hashCode()));

		// The planted copy is dated now, well within the 300-second time, so the next call reads
		// it instead of the network.
		cfm.updateCache(url.hashCode(), ONE_ITEM, null);
		assertEquals("From the cache", ws.getNewsSectionNews(url).getJSONObject(0).getString("title"));

		File cached = new File(app.getCacheDir(), "" + url.hashCode());
		// At 301 s the copy is one second past its 300-second time, so the next call fetches the
		// feed again and gets its 3 items.
		cached.setLastModified(System.currentTimeMillis() - 301 * 1000L);
		assertEquals(3, ws.getNewsSectionNews(url).length());
	}

	@Test
	public void offlineAnyCachedCopyIsUsed() throws Exception {
		String url = FEEDS + "celebs.xml";
		cfm.updateCache(url.hashCode(), ONE_ITEM, null);
		// An hour old is far past any cache time, so only the offline flag can make this copy be
		// used.
		new File(app.getCacheDir(), "" + url.hashCode()).setLastModified(System.currentTimeMillis() - 3600 * 1000L);
		app.setConnectedToInternet(false);

		assertEquals("From the cache", new WSNewsSection(app).getNewsSectionNews(url).getJSONObject(0).getString("title"));
		// With the cache switched off, being offline still leads to the cached copy.
		assertEquals("From the cache", new WSNews(app).getNewsItems(url, false).getJSONObject(0).getString("title"));
	}

	@Test
	public void anErrorReplyFallsBackToTheCachedCopy() throws Exception {
		String url = FEEDS + "withdrawn.xml";
		// withdrawn.xml answers with an error, and with no copy planted the result is an empty
		// array rather than an exception.
		assertEquals(0, new WSNews(app).getNewsItems(url, false).length());

		cfm.updateCache(url.hashCode(), ONE_ITEM, null);
		assertEquals("From the cache", new WSNews(app).getNewsItems(url, false).getJSONObject(0).getString("title"));
	}
}
