package com.solrodor.base.article_page;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.base.listviews.pulltorefresh.PullToRefreshListView;
import com.solrodor.base.R;
import com.solrodor.base.main.MainFragmentActivity;
import com.solrodor.base.main.MirrorNewsApp;
import com.solrodor.base.main.SplashActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.StandInServer;

/** Drives the app from its launcher to the article screens against the stand-in server. */
final class ArticleDriver {

	private static final List<ActivityController<?>> started = new ArrayList<ActivityController<?>>();

	private ArticleDriver() {
	}

	static void serverUp() throws Exception {
		StandInServer.ensureRunning();
	}

	/** Lets background work post its results until the condition holds (20 s at most). */
	static void idleUntil(String what, Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 20000;
		while (true) {
			// Frames (layout of a swiped pager) come with the clock
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			if (condition.call())
				return;
			if (System.currentTimeMillis() > end)
				fail("timed out waiting for " + what);
			Thread.sleep(20);
		}
	}

	static <T extends Activity> T start(Class<T> type, Intent intent) {
		ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
		started.add(controller);
		return controller.get();
	}

	/** The next screen the activity opened, started. */
	static Activity follow(Activity from) throws Exception {
		Intent next = shadowOf(from).getNextStartedActivity();
		assertNotNull(from.getClass().getSimpleName() + " opened nothing", next);
		return start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
	}

	/** A later start of the app, on the News tab once its list has loaded. */
	static MainFragmentActivity newsTab() throws Exception {
		((MirrorNewsApp) RuntimeEnvironment.getApplication()).setParameter(MirrorNewsApp.PARAMETERS.BOOL_FIRS_TIME, false);
		final SplashActivity splash = start(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
		idleUntil("the launcher to finish", () -> splash.isFinishing());
		final MainFragmentActivity main = (MainFragmentActivity) follow(splash);
		main.getmViewPager().setCurrentItem(1);
		idleUntil("the News list", () -> main.findViewById(R.id.loadingPanelNews).getVisibility() == View.GONE);
		return main;
	}

	/** Taps the row of a list whose rows start screens, and returns the screen it opened. */
	static Activity tapRow(Activity from, ListView list, int position) throws Exception {
		list.getAdapter().getView(position + list.getHeaderViewsCount(), null, list).performClick();
		return follow(from);
	}

	static ListView list(Activity screen, int id) {
		return ((PullToRefreshListView) screen.findViewById(id)).getRefreshableView();
	}

	/** The article screen opened from a row of the News tab, once that article is shown. */
	static NewsDetailActivity article(int row) throws Exception {
		MainFragmentActivity main = newsTab();
		return shown((NewsDetailActivity) tapRow(main, list(main, R.id.pTRLVNews), row));
	}

	static NewsDetailActivity shown(final NewsDetailActivity detail) throws Exception {
		idleUntil("the article", () -> current(detail) != null && current(detail).getView() != null);
		return detail;
	}

	/** The page the pager shows. */
	static NewsDetailFragment current(Activity screen) {
		return ((AdaterNewsPager) ((android.support.v4.app.KogiActivity) screen).getmViewPager().getAdapter()).mCurrentPrimaryItem;
	}

	static String title(NewsDetailFragment page) {
		return ((TextView) page.getView().findViewById(R.id.textViewNewsDetailtitle)).getText().toString();
	}

	static WebView body(NewsDetailFragment page) {
		return (WebView) page.getView().findViewById(R.id.webViewNewsdetailContent);
	}

	/** What the article's body shows now. */
	static String bodyHtml(NewsDetailFragment page) {
		return shadowOf(body(page)).getLastLoadDataWithBaseURL().data;
	}

	/** A tap on a link of the article's body. */
	static void tapLink(NewsDetailFragment page, String url) {
		WebView body = body(page);
		shadowOf(body).getWebViewClient().shouldOverrideUrlLoading(body, url);
	}

	/** Moves the pager by the given number of pages, as swipes do. */
	static void swipe(final Activity screen, int pages) throws Exception {
		final android.support.v4.view.ViewPager pager = ((android.support.v4.app.KogiActivity) screen).getmViewPager();
		final int target = pager.getCurrentItem() + pages;
		final NewsDetailFragment before = current(screen);
		pager.setCurrentItem(target, false);
		idleUntil("page " + target, () -> pager.getCurrentItem() == target && current(screen) != before
				&& current(screen) != null && current(screen).getView() != null);
	}

	/** Pauses and closes every screen a test started, so their timers stop. */
	static void closeAll() {
		for (ActivityController<?> controller : started) {
			try {
				controller.pause().stop().destroy();
			} catch (Throwable e) {
				// already closed
			}
		}
		started.clear();
	}
}
