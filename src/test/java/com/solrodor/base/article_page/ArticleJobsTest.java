/*
 * Runs the article screens' jobs end to end under Robolectric, starting each from the launcher or
 * from a screen's intent and following the screens a reader's taps open. ArticleDriver and
 * AppDriver do the navigating. moreAbout and searchedArticle chain them: first News story, its
 * "transport" keyword, then a row of that list, which gives the articles with gallery, video and
 * link content. A started screen is either followed into a real activity or read from
 * Robolectric's recorded intent for its action, data and extras. Waits go through
 * AppDriver.idleUntil, since feeds and pages arrive after the taps.
 */
package com.solrodor.base.article_page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.AsyncTask;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.solrodor.base.R;
import com.solrodor.base.article_page.more_news.MoreAboutNewsActivity;
import com.solrodor.base.main.AppDriver;
import com.solrodor.base.main.MainFragmentActivity;
import com.solrodor.base.main.MirrorNewsApp;
import com.solrodor.base.main.more_menu.HoroscopesDetailActivity;
import com.solrodor.base.video.VideoActivity;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.util.Timer;
import java.util.TimerTask;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** The article screens' jobs, each run from the launcher against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MirrorNewsApp.class)
public class ArticleJobsTest {

	/**
	 * Only the server is started here; each test picks its own starting screen.
	 */
	@Before
	public void setUp() throws Exception {
		AppDriver.serverUp();
	}

	@After
	public void tearDown() {
		// Closes what the test opened, so the next test begins from a fresh launch.
		AppDriver.closeAll();
	}

	/** The keyword row of the article, tapped: the "more about" list it opens, once loaded. */
	private static MoreAboutNewsActivity moreAbout(NewsDetailActivity detail, String keyword) throws Exception {
		// Clicks every keyword row whose text equals the keyword, then follows the screen that
		// click started; rows without a tvMoreAboutText view are passed over.
		ViewGroup keywords = (ViewGroup) ArticleDriver.current(detail).getView().findViewById(R.id.llmoreAbout);
		for (int i = 0; i < keywords.getChildCount(); i++) {
			TextView text = (TextView) keywords.getChildAt(i).findViewById(R.id.tvMoreAboutText);
			if (text != null && keyword.equals(text.getText().toString()))
				keywords.getChildAt(i).performClick();
		}
		final MoreAboutNewsActivity more = (MoreAboutNewsActivity) AppDriver.follow(detail);
		// The list counts as loaded once its loading panel is GONE.
		AppDriver.idleUntil("the more-about list", () -> more.findViewById(R.id.loadingPanelMoreNews).getVisibility() == View.GONE);
		return more;
	}

	/** Row of the "more about transport" list reached from the first News story. */
	private static NewsDetailActivity searchedArticle(int row) throws Exception {
		// Row 0 of "more about transport" is the article with links and the gallery; row 1 has the
		// videos.
		MoreAboutNewsActivity more = moreAbout(ArticleDriver.article(0), "transport");
		return ArticleDriver.shown((NewsDetailActivity) ArticleDriver.tapRow(more, ArticleDriver.list(more, R.id.pTRLVMoreNews), row));
	}

	@Test
	public void readAnArticleAndSwipeToTheNextAndBack() throws Exception {
		NewsDetailActivity detail = ArticleDriver.article(0);
		assertEquals("NEWS", ((TextView) detail.findViewById(R.id.tvNewsDetailTitle)).getText().toString());
		// The father activity names where the reader came from.
		assertEquals("NewsSectionPageFragment", detail.getFatherActivity());
		assertEquals("Council approves new riverside cycle lanes", ArticleDriver.title(ArticleDriver.current(detail)));
		assertTrue(ArticleDriver.bodyHtml(ArticleDriver.current(detail)).contains("four miles of protected cycle lanes"));

		// swipe waits for a different fragment with a view, so the title read afterwards belongs
		// to the new page.
		ArticleDriver.swipe(detail, 1);
		assertEquals("Rail fares to rise by three per cent in January", ArticleDriver.title(ArticleDriver.current(detail)));
		ArticleDriver.swipe(detail, -1);
		assertEquals("Council approves new riverside cycle lanes", ArticleDriver.title(ArticleDriver.current(detail)));
		// The pager loops: back from the first story is the last one
		ArticleDriver.swipe(detail, -1);
		assertEquals("Live: storm warnings across the north", ArticleDriver.title(ArticleDriver.current(detail)));
	}

	@Test
	public void fontSizeGoesUpAndDownThreeStepsAtMost() throws Exception {
		NewsDetailActivity detail = ArticleDriver.article(0);
		// The size moves in steps of 4: five presses down stop at normal - 12, three steps below;
		// one press up gives normal - 8, and six more stop at normal + 12.
		int normal = detail.getResources().getInteger(R.integer.default_font_size);
		WebView body = ArticleDriver.body(ArticleDriver.current(detail));
		for (int i = 0; i < 5; i++)
			detail.findViewById(R.id.bNewsDetailFontDown).performClick();
		assertEquals(normal - 12, body.getSettings().getDefaultFontSize());

		detail.findViewById(R.id.bNewsDetailFontUp).performClick();
		assertEquals(normal - 8, body.getSettings().getDefaultFontSize());
		for (int i = 0; i < 6; i++)
			detail.findViewById(R.id.bNewsDetailFontUp).performClick();
		assertEquals(normal + 12, body.getSettings().getDefaultFontSize());

		// A page made later takes the size chosen
		ArticleDriver.swipe(detail, 1);
		assertEquals(normal + 12, ArticleDriver.body(ArticleDriver.current(detail)).getSettings().getDefaultFontSize());
	}

	@Test
	public void aLiveBlogArticleLoadsItsLivePage() throws Exception {
		// Row 2 of the News list is a live story: its live label shows, and its body is replaced
		// by the live page once that page is fetched.
		final NewsDetailActivity detail = ArticleDriver.article(2);
		assertEquals(View.VISIBLE, ArticleDriver.current(detail).getView().findViewById(R.id.tvNewsDetailContentLive).getVisibility());
		AppDriver.idleUntil("the live page", () -> ArticleDriver.bodyHtml(ArticleDriver.current(detail)).contains("Flood warnings are in place"));

		// A font change reloads the page and starts a new reload timer: the old timer stops, and the new
		// one's first reload waits for the main thread instead of changing the loaders from its own
		NewsDetailFragment page = ArticleDriver.current(detail);
		// The fragment's private timer is read by reflection so the test holds the timer from
		// before the font change.
		Field field = NewsDetailFragment.class.getDeclaredField("timer");
		field.setAccessible(true);
		Timer first = (Timer) field.get(page);
		// (the size chosen lasts from one test to the next: the button that can still change it)
		boolean large = ArticleDriver.body(page).getSettings().getDefaultFontSize() > detail.getResources().getInteger(R.integer.default_font_size);
		detail.findViewById(large ? R.id.bNewsDetailFontDown : R.id.bNewsDetailFontUp).performClick();
		// The sleep is real time rather than looper time, so the new timer's thread gets to run;
		// with the main looper never idled, any loader it requested would still show as pending in
		// the dump.
		Thread.sleep(500);
		StringWriter loaders = new StringWriter();
		page.getLoaderManager().dump("", null, new PrintWriter(loaders), null);
		assertFalse(loaders.toString(), loaders.toString().contains("Pending Loader"));
		// Timer.schedule throws IllegalStateException once the timer has been cancelled, so
		// reaching fail means the first timer was left running.
		try {
			first.schedule(new TimerTask() {
				public void run() {
				}
			}, 60000);
			fail("the old timer still runs");
		} catch (IllegalStateException cancelled) {
		}
	}

	@Test
	public void aKeywordOpensMoreAboutItAndOneOfThoseOpens() throws Exception {
		MoreAboutNewsActivity more = moreAbout(ArticleDriver.article(0), "transport");
		assertEquals("TRANSPORT", ((TextView) more.findViewById(R.id.textViewTopBannerBackTitle)).getText().toString());
		ListView list = ArticleDriver.list(more, R.id.pTRLVMoreNews);
		// Header and footer rows of the pull-to-refresh list are left out of the count, which
		// leaves the three stories.
		assertEquals(3, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());

		NewsDetailActivity detail = ArticleDriver.shown((NewsDetailActivity) ArticleDriver.tapRow(more, list, 1));
		assertEquals("Video: the cycle lanes open", ArticleDriver.title(ArticleDriver.current(detail)));
		// An article reached through "more about" still names the News section as its father
		// activity.
		assertEquals("NewsSectionPageFragment", detail.getFatherActivity());
	}

	@Test
	public void aLinkToAnotherArticleOpensIt() throws Exception {
		NewsDetailActivity detail = searchedArticle(0);
		ArticleDriver.tapLink(ArticleDriver.current(detail), "http://localhost/article/news/cycle-lanes-video-2002");
		final NewsDetailActivity from = detail;
		// A started screen only shows up after the link has been resolved, so the test waits for a
		// recorded intent before following it.
		AppDriver.idleUntil("the linked article", () -> shadowOf(from).peekNextStartedActivity() != null);
		NewsDetailActivity linked = ArticleDriver.shown((NewsDetailActivity) AppDriver.follow(detail));
		assertEquals("Video: the cycle lanes open", ArticleDriver.title(ArticleDriver.current(linked)));

		// An article the site can't find opens in the in-app browser
		ArticleDriver.tapLink(ArticleDriver.current(detail), "http://localhost/article/news/removed-story-2999");
		AppDriver.idleUntil("the browser", () -> shadowOf(from).peekNextStartedActivity() != null);
		// getNextStartedActivity takes the intent off the queue; the browser receives the link
		// unchanged in its url extra.
		Intent browser = shadowOf(detail).getNextStartedActivity();
		assertEquals(NewsBrowserActivity.class.getName(), browser.getComponent().getClassName());
		assertEquals("http://localhost/article/news/removed-story-2999", browser.getStringExtra("url"));
	}

	@Test
	public void aLinkToAnOutsidePageOpensTheInAppBrowser() throws Exception {
		NewsDetailActivity detail = searchedArticle(0);
		ArticleDriver.tapLink(ArticleDriver.current(detail), "http://localhost/article/outside.html");
		NewsBrowserActivity browser = (NewsBrowserActivity) AppDriver.follow(detail);
		WebView page = (WebView) browser.findViewById(R.id.webViewNewsBrowser);
		assertEquals("http://localhost/article/outside.html", shadowOf(page).getLastLoadedUrl());
		// A link on that page is followed inside the browser
		assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "http://localhost/article/player.html"));
		assertEquals("http://localhost/article/player.html", shadowOf(page).getLastLoadedUrl());
	}

	@Test
	public void theGalleryOpensAndSwipes() throws Exception {
		NewsDetailActivity detail = searchedArticle(0);
		assertTrue(ArticleDriver.bodyHtml(ArticleDriver.current(detail)).contains("http://www.inline.com/gallery-0"));
		ArticleDriver.tapLink(ArticleDriver.current(detail), "http://www.inline.com/gallery-0");
		NewsGalleryActivity gallery = (NewsGalleryActivity) AppDriver.follow(detail);
		TextView count = (TextView) gallery.findViewById(R.id.tvGalleryCount);
		// The count reads as position of total, counted from 1, so moving the pager on by one
		// changes "1 of 3" to "2 of 3".
		assertEquals("1 of 3", count.getText().toString());
		gallery.getmViewPager().setCurrentItem(gallery.getmViewPager().getCurrentItem() + 1);
		assertEquals("2 of 3", count.getText().toString());
		assertFalse(gallery.isFinishing());
	}

	@Test
	public void anArticlesVideoIsLookedUpAndPlayed() throws Exception {
		final NewsDetailActivity detail = searchedArticle(1);
		// The video link carries an id that the app looks up before starting VideoActivity, whose
		// VideoView gets the file's URL from the server.
		assertTrue(ArticleDriver.bodyHtml(ArticleDriver.current(detail)).contains("http://www.inline.com/bcvideo-1001"));
		ArticleDriver.tapLink(ArticleDriver.current(detail), "http://www.inline.com/bcvideo-1001");
		AppDriver.idleUntil("the video screen", () -> shadowOf(detail).peekNextStartedActivity() != null);
		VideoActivity video = (VideoActivity) AppDriver.follow(detail);
		assertEquals("http://localhost/article/video/1001.mp4",
				shadowOf((VideoView) video.findViewById(R.id.vvVideo)).getVideoURIString());
	}

	@Test
	public void anEmbeddedVideoOpensOnceInItsPlayer() throws Exception {
		NewsDetailActivity detail = searchedArticle(1);
		String html = ArticleDriver.bodyHtml(ArticleDriver.current(detail));
		assertTrue(html.contains("http://www.inline.com/youtube-http://www.youtube.com/embed/AbCdEfGhIjK"));
		ArticleDriver.tapLink(ArticleDriver.current(detail), "http://www.inline.com/youtube-http://www.youtube.com/embed/AbCdEfGhIjK");
		// A YouTube embed link becomes a vnd.youtube intent that carries only the video id.
		assertEquals("vnd.youtube:AbCdEfGhIjK", shadowOf(detail).getNextStartedActivity().getDataString());

		// A player page the app can't read is opened as it is, once
		ArticleDriver.tapLink(ArticleDriver.current(detail), "http://www.inline.com/youtube-http://localhost/article/player.html");
		// The unreadable player page is opened with an ACTION_VIEW intent holding the raw URL; the
		// null that follows shows that no second activity started for the same tap.
		Intent open = shadowOf(detail).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, open.getAction());
		assertEquals("http://localhost/article/player.html", open.getDataString());
		assertNull(shadowOf(detail).getNextStartedActivity());
	}

	@Test
	public void shareByEmailFacebookAndTwitter() throws Exception {
		final NewsDetailActivity detail = ArticleDriver.article(0);
		detail.findViewById(R.id.bNewsDetailShare).performClick();
		View menu = detail.findViewById(R.id.llNewsDetailShare);
		assertEquals(View.VISIBLE, menu.getVisibility());
		ListView targets = (ListView) detail.findViewById(R.id.lvNewsDetailShare);

		// The share rows by index are 0 Facebook, 1 Twitter and 2 e-mail; choosing one hides the
		// menu.
		targets.getAdapter().getView(2, null, targets).performClick();
		assertEquals(View.GONE, menu.getVisibility());
		// The e-mail intent is wrapped as EXTRA_INTENT in the started intent; it carries the title
		// as subject and the story's URL in the text.
		Intent mail = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("Council approves new riverside cycle lanes", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("http://localhost/news/story-1"));

		targets.getAdapter().getView(0, null, targets).performClick();
		NewsBrowserActivity facebook = (NewsBrowserActivity) AppDriver.follow(detail);
		// Facebook sharing opens the in-app browser, with the story URL encoded into the u
		// parameter.
		assertEquals("http://localhost/article/share/facebook.html?u=http%3A%2F%2Flocalhost%2Fnews%2Fstory-1",
				shadowOf((WebView) facebook.findViewById(R.id.webViewNewsBrowser)).getLastLoadedUrl());

		targets.getAdapter().getView(1, null, targets).performClick();
		// The tweet starts no screen, and its success shows only as a toast, so the test waits for
		// that toast's text.
		AppDriver.idleUntil("the tweet", () -> "Posted successfully.".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void readTheHoroscopesSwipeSignsAndCallTheLine() throws Exception {
		// From the launcher: the main screen's More tab, its Horoscopes row
		final MainFragmentActivity main = AppDriver.laterStart();
		// Index 4 is the More tab; its rows load after the swipe, so the Horoscopes row is looked
		// up by its text once they appear.
		AppDriver.swipeTo(main, 4);
		final ListView more = (ListView) main.findViewById(R.id.lvMoreMenu);
		AppDriver.idleUntil("the More tab", () -> AppDriver.rows(more).contains("HOROSCOPES"));
		int row = AppDriver.rows(more).indexOf("HOROSCOPES");
		more.performItemClick(AppDriver.row(more, row), row, row);
		final HoroscopesDetailActivity stars = (HoroscopesDetailActivity) AppDriver.follow(main);
		AppDriver.idleUntil("the signs", () -> stars.getmViewPager().getAdapter() != null
				&& ArticleDriver.current(stars) != null && ArticleDriver.current(stars).getView() != null);
		assertTrue(ArticleDriver.current(stars).isHoroscope());
		assertEquals("Aries", ArticleDriver.title(ArticleDriver.current(stars)));
		ArticleDriver.swipe(stars, 1);
		assertEquals("Taurus", ArticleDriver.title(ArticleDriver.current(stars)));
		assertEquals("Money matters settle down. A small treat is deserved.",
				((TextView) ArticleDriver.current(stars).getView().findViewById(R.id.textViewNewsHoroscopeDetails)).getText().toString());
		// Two steps back from Taurus pass Aries and wrap to Pisces, so the sign pager loops.
		ArticleDriver.swipe(stars, -2);
		assertEquals("Pisces", ArticleDriver.title(ArticleDriver.current(stars)));

		TextView footer = (TextView) ArticleDriver.current(stars).getView().findViewById(R.id.textViewNewsDetailFooter);
		((Spanned) footer.getText()).getSpans(0, footer.length(), ClickableSpan.class)[0].onClick(footer);
		// The footer's first clickable span dials the horoscope number from the string resources.
		Intent dial = shadowOf(stars).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:" + stars.getString(R.string.horoscope_phone_number), dial.getDataString());

		// Share by e-mail names the sign shown
		ListView targets = (ListView) stars.findViewById(R.id.lvHoroscopesShare);
		targets.getAdapter().getView(2, null, targets).performClick();
		Intent mail = shadowOf(stars).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		// E-mail sharing here takes its subject from the sign on the current page.
		assertEquals("Pisces", mail.getStringExtra(Intent.EXTRA_SUBJECT));
	}

	@Test
	public void shareByEmailBeforeTheSignsLoadOpensNothing() throws Exception {
		// The signs' feeds are held back, so the pager has no page yet
		ShadowPausedAsyncTask.overrideExecutor(work -> { });
		// Swapping in an executor that drops every task keeps the sign feeds from loading; the
		// finally restores the thread pool so that later tests run their tasks again.
		HoroscopesDetailActivity stars;
		try {
			stars = AppDriver.start(HoroscopesDetailActivity.class, new Intent());
		} finally {
			ShadowPausedAsyncTask.overrideExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		}
		ListView targets = (ListView) stars.findViewById(R.id.lvHoroscopesShare);
		// With no page in the pager yet, choosing e-mail starts no activity.
		targets.getAdapter().getView(2, null, targets).performClick();
		assertNull(shadowOf(stars).getNextStartedActivity());
	}

	@Test
	public void aKeywordOnAHoroscopeOpensMoreAboutIt() throws Exception {
		// Started straight from an empty intent rather than through the More tab.
		final HoroscopesDetailActivity stars = AppDriver.start(HoroscopesDetailActivity.class, new Intent());
		AppDriver.idleUntil("the signs", () -> stars.getmViewPager().getAdapter() != null
				&& ArticleDriver.current(stars) != null && ArticleDriver.current(stars).getView() != null);
		ViewGroup keywords = (ViewGroup) ArticleDriver.current(stars).getView().findViewById(R.id.llmoreAbout);
		// The second keyword row passes "horoscopes" as the keyword extra; the intent is only
		// checked, not followed.
		keywords.getChildAt(1).performClick();
		Intent more = shadowOf(stars).getNextStartedActivity();
		assertEquals(MoreAboutNewsActivity.class.getName(), more.getComponent().getClassName());
		assertEquals("horoscopes", more.getStringExtra("keyword"));
	}
}
