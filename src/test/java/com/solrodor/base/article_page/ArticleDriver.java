package com.solrodor.base.article_page;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.base.listviews.pulltorefresh.PullToRefreshListView;
import com.solrodor.base.R;
import com.solrodor.base.main.AppDriver;
import com.solrodor.base.main.MainFragmentActivity;

/** The article screens as a user reaches and reads them, on top of AppDriver. */
final class ArticleDriver {

	private ArticleDriver() {
	}

	/** Taps the row of a list whose rows start screens, and returns the screen it opened. */
	static Activity tapRow(Activity from, ListView list, int position) throws Exception {
		list.getAdapter().getView(position + list.getHeaderViewsCount(), null, list).performClick();
		return AppDriver.follow(from);
	}

	static ListView list(Activity screen, int id) {
		return ((PullToRefreshListView) screen.findViewById(id)).getRefreshableView();
	}

	/** The article screen opened from a row of the News tab, once that article is shown. */
	static NewsDetailActivity article(int row) throws Exception {
		MainFragmentActivity main = AppDriver.showPage(AppDriver.laterStart(), 1, R.id.loadingPanelNews);
		return shown((NewsDetailActivity) tapRow(main, list(main, R.id.pTRLVNews), row));
	}

	static NewsDetailActivity shown(final NewsDetailActivity detail) throws Exception {
		AppDriver.idleUntil("the article", () -> current(detail) != null && current(detail).getView() != null);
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
		AppDriver.idleUntil("page " + target, () -> pager.getCurrentItem() == target && current(screen) != before
				&& current(screen) != null && current(screen).getView() != null);
	}
}
