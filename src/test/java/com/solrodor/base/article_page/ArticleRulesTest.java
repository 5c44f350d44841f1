/*
 * Checks four pieces of article-page logic in isolation. ParserBrightCove.xmlToHTML reads a video
 * id and thumbnail from a video tag. ParserMyMirror.xmlToJson wraps every image of an item
 * description in a full-width div. AdaterNewsPager maps a looped page count back to items.
 * NewsGalleryActivity finishes when swiped past either end. Each test starts the server through
 * AppDriver first and closes every activity AppDriver started afterwards, so no screen from one
 * test keeps running into the next.
 */
package com.solrodor.base.article_page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import com.solrodor.base.main.AppDriver;
import com.solrodor.base.main.MirrorNewsApp;
import com.solrodor.base.parsers.ParserMyMirror;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The rules the article jobs rest on: the video tag, the widened images and the looped pagers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MirrorNewsApp.class)
public class ArticleRulesTest {

	@Before
	public void setUp() throws Exception {
		AppDriver.serverUp();
	}

	@After
	public void tearDown() {
		AppDriver.closeAll();
	}

	@Test
	public void theVideoTagGivesItsIdAndThumbnailAndAlwaysAnId() throws Exception {
		// Single quotes, double quotes and a line break between attributes must all parse: the id
		// comes from videoid and the thumbnail from thumbnail.
		JSONObject video = ParserBrightCove.xmlToHTML("<mir:brightcoveVideo videoid='1001'\n thumbnail=\"http://localhost/t.png\"/>");
		assertEquals("1001", video.getString("videoid"));
		assertEquals("http://localhost/t.png", video.getString("thumbnail"));

		// Here the id attribute is spelled videoId and the picture comes from still, and both must
		// still be found.
		video = ParserBrightCove.xmlToHTML("<mir:brightcoveVideo videoId='77' still='s.mp4' />");
		assertEquals("77", video.getString("videoid"));
		assertEquals("s.mp4", video.getString("thumbnail"));

		// With no id and a broken attribute, the result still carries videoid as an empty string,
		// and it has no thumbnail key at all.
		video = ParserBrightCove.xmlToHTML("<mir:brightcoveVideo player='x' broken=/>");
		assertEquals("", video.getString("videoid"));
		assertFalse(video.has("thumbnail"));
	}

	/**
	 * The expected text shows each img in its own width:100% div, including the second a.jpg,
	 * which has the same source as the first and must not cause a second wrap. A width of 300
	 * becomes 100%, while height 50% is kept as it was.
	 */
	@Test
	public void eachImageOfADescriptionIsWidenedOnce() throws Exception {
		// Parsed on a thread of its own, so a parse that never ends fails here instead of hanging the run
		FutureTask<JSONObject> parse = new FutureTask<JSONObject>(new Callable<JSONObject>() {
			public JSONObject call() throws Exception {
				return ParserMyMirror.xmlToJson("<rss><channel><item><title>T</title><description><![CDATA[<p><img src=\"a.jpg\"/></p>"
						+ "<p><img src=\"a.jpg\"/><img src=\"b.jpg\" width=\"300\" height=\"50%\"/></p>]]></description></item></channel></rss>");
			}
		});
		Thread thread = new Thread(parse);
		// As a daemon, a parse thread that never ends does not keep the JVM alive once the
		// ten-second get below has given up.
		thread.setDaemon(true);
		thread.start();
		String wrap = "<div style='width:100%;'>";
		// parse.get throws a TimeoutException after 10 seconds, which fails the test instead of
		// blocking it.
		assertEquals("<p>" + wrap + "<img src=\"a.jpg\"/></div></p><p>" + wrap + "<img src=\"a.jpg\"/></div>" + wrap
				+ "<img src=\"b.jpg\" width=\"100%\" height=\"50%\"/></div></p>",
				parse.get(10, TimeUnit.SECONDS).getJSONArray("news").getJSONObject(0).getString("description"));
	}

	@Test
	public void theArticlePagerLoopsOverTheItems() throws Exception {
		FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		JSONArray items = new JSONArray("[{\"title\":\"a\"},{\"title\":\"b\"},{\"title\":\"c\"}]");
		AdaterNewsPager pager = new AdaterNewsPager(host.getSupportFragmentManager(), host, items);
		// Three items give 3000 pages. The middle is 1500, which is a multiple of 3, so item 1
		// starts at 1500 + 1 = 1501.
		assertEquals(3000, pager.getCount());
		// The start is the same item in the middle copy, so both ways can be swiped
		assertEquals(1501, pager.getRealPosition(1));
		// Page 1501 gets num 1501 % 3 = 1, and page 1499 gives 1499 % 3 = 2, which is the third
		// item "c".
		assertEquals(1501 % 3, ((NewsDetailFragment) pager.getItem(1501)).getArguments().getInt("num"));
		assertEquals("c", ((NewsDetailFragment) pager.getItem(1499)).getTitle());

		// One item is shown alone, without a loop
		AdaterNewsPager single = new AdaterNewsPager(host.getSupportFragmentManager(), host, new JSONArray("[{\"title\":\"a\"}]"));
		assertEquals(1, single.getCount());
		assertEquals(0, single.getRealPosition(0));
	}

	/**
	 * Every image gets the same local URL and a caption "image i", and the array is passed to the
	 * gallery as a JSON string extra named images.
	 */
	private static NewsGalleryActivity gallery(int images) throws Exception {
		JSONArray data = new JSONArray();
		for (int i = 0; i < images; i++)
			data.put(new JSONObject().put("mir:url", "http://localhost/feeds/images/news.png").put("mir:caption", "image " + i));
		return AppDriver.start(NewsGalleryActivity.class, new Intent().putExtra("images", data.toString()));
	}

	/**
	 * Moves the gallery's pager relative to its current page, so a negative count swipes back.
	 */
	private static void swipe(NewsGalleryActivity gallery, int pages) {
		ViewPager pager = gallery.getmViewPager();
		pager.setCurrentItem(pager.getCurrentItem() + pages);
	}

	@Test
	public void theGalleryClosesOnlyWhenSwipedPastAnEnd() throws Exception {
		// Two images: forward to the second and on to the first again
		NewsGalleryActivity two = gallery(2);
		// With two images, one swipe reaches the last image and leaves the gallery open; the next
		// swipe goes past the end and closes it.
		swipe(two, 1);
		assertFalse(two.isFinishing());
		swipe(two, 1);
		assertTrue(two.isFinishing());

		// Back from the first image closes it
		NewsGalleryActivity three = gallery(3);
		swipe(three, -1);
		assertTrue(three.isFinishing());

		// Forward and back inside the images keeps it open
		NewsGalleryActivity more = gallery(3);
		// The pages go 0 → 1 → 2 → 1 → 0 and never leave the three images, so the gallery must
		// stay open.
		swipe(more, 1);
		swipe(more, 1);
		swipe(more, -1);
		swipe(more, -1);
		assertFalse(more.isFinishing());
	}
}
