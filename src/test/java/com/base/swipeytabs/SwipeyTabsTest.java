/*
 * Robolectric test that SwipeyTabs follows its ViewPager. The front tab is centred and drawn in
 * the front colour, and its right neighbour sits against the right edge in the adapter's colour. A
 * swipe left makes page 1 current, reports 1 once to the OnSwipeyTabChangedListener and shifts
 * every tab one slot left. One adapter serves both widgets, with four text pages and four grey
 * text tabs.
 */
package com.base.swipeytabs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SwipeyTabsTest {

	/** A pager adapter that is also the tabs' adapter, as the screens' adapters are. */
	static class TabsPagerAdapter extends PagerAdapter implements SwipeyTabsAdapter {
		private final Context mContext;

		TabsPagerAdapter(Context context) {
			mContext = context;
		}

		@Override
		public int getCount() {
			return 4;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// Each page view is added to the container and returned as its own key;
			// isViewFromObject matches that key by identity and destroyItem removes it.
			TextView page = new TextView(mContext);
			page.setText("page " + position);
			container.addView(page);
			return page;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public TextView getTab(int position, SwipeyTabs root) {
			TextView tab = new TextView(mContext);
			tab.setText("TAB " + position);
			tab.setTextColor(Color.GRAY);
			return tab;
		}
	}

	@Test
	public void swipingThePagerMovesTheFrontTabAndReportsIt() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		LinearLayout root = new LinearLayout(activity);
		root.setOrientation(LinearLayout.VERTICAL);
		SwipeyTabs tabs = new SwipeyTabs(activity);
		ViewPager pager = new ViewPager(activity);
		root.addView(tabs, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		// Zero height with weight 1 gives the pager all the height the tabs leave.
		root.addView(pager, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		activity.setContentView(root);

		// As MainFragmentActivity sets them up: no setOnPageChangeListener of its own.
		TabsPagerAdapter adapter = new TabsPagerAdapter(activity);
		pager.setAdapter(adapter);
		// The front tab is red and the others keep the adapter's grey, so text colour shows which
		// tab is in front.
		tabs.setFrotendTabTextColor(Color.RED);
		tabs.setBottomBarColor(Color.BLUE);
		tabs.setAdapter(adapter);
		pager.setCurrentItem(0);
		tabs.setViewPager(pager);
		final List<Integer> selected = new ArrayList<Integer>();
		// Registered after setCurrentItem(0) and setViewPager, so the starting page is not
		// reported and selected holds only what the swipe causes.
		tabs.setOnSwipeyTabChangedListener(new SwipeyTabs.OnSwipeyTabChangedListener() {
			@Override
			public void onSwipeyTabSelected(int position) {
				selected.add(position);
			}
		});
		shadowOf(Looper.getMainLooper()).idle();

		// Read after the idle above, once layout has given the tabs their width.
		int width = tabs.getWidth();
		assertEquals(Color.RED, tab(tabs, 0).getCurrentTextColor());
		assertEquals(Color.GRAY, tab(tabs, 1).getCurrentTextColor());
		// With width 480 and tabs 100 wide, tab 0 sits at 190, centred, and tab 1 at 380, flush
		// right.
		assertEquals((width - tab(tabs, 0).getWidth()) / 2, tab(tabs, 0).getLeft());
		assertEquals(width - tab(tabs, 1).getWidth(), tab(tabs, 1).getLeft());

		swipeLeft(pager);
		// The pager settles as frames are drawn: each frame calls its computeScroll.
		for (int i = 0; i < 100 && tab(tabs, 1).getLeft() != (width - tab(tabs, 1).getWidth()) / 2; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			pager.computeScroll();
			shadowOf(Looper.getMainLooper()).idle();
		}

		assertEquals(1, pager.getCurrentItem());
		assertEquals(Arrays.asList(1), selected);
		assertEquals(Color.GRAY, tab(tabs, 0).getCurrentTextColor());
		assertEquals(Color.RED, tab(tabs, 1).getCurrentTextColor());
		// In the same example after the swipe: tab 0 at 0, tab 1 at 190, tab 2 at 380, and tab 3
		// at 480, just past the right edge.
		assertEquals(0, tab(tabs, 0).getLeft());
		assertEquals((width - tab(tabs, 1).getWidth()) / 2, tab(tabs, 1).getLeft());
		assertEquals(width - tab(tabs, 2).getWidth(), tab(tabs, 2).getLeft());
		assertEquals(width, tab(tabs, 3).getLeft());
	}

	private static TextView tab(SwipeyTabs tabs, int i) {
		// Child i of the tabs view is taken as the tab for position i.
		return (TextView) tabs.getChildAt(i);
	}

	/** A finger moving from the right of the pager to its left. */
	private static void swipeLeft(ViewPager pager) {
		long down = SystemClock.uptimeMillis();
		float y = pager.getHeight() / 2f;
		// Starts at 90% of the width; ten 7% steps 10 ms apart end at 20%, which takes a 480-wide
		// pager from x 432 to 96.
		float x = pager.getWidth() * 0.9f;
		pager.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
		for (int i = 1; i <= 10; i++) {
			x -= pager.getWidth() * 0.07f;
			pager.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE, x, y, 0));
		}
		pager.dispatchTouchEvent(MotionEvent.obtain(down, down + 110, MotionEvent.ACTION_UP, x, y, 0));
	}
}
