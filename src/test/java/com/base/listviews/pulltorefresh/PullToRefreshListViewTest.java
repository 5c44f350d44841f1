/*
 * Robolectric tests of PullToRefreshListView over 40 rows with a footer. A pull from near the top
 * past the threshold shows the header with the refreshing label and calls the OnRefreshListener
 * once. Further pulls are ignored until onRefreshComplete() collapses the header. A short pull, a
 * disabled view or a list scrolled away from its top never refreshes. pull() scripts the finger.
 */
package com.base.listviews.pulltorefresh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.solrodor.base.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PullToRefreshListViewTest {

	private Activity activity;
	private PullToRefreshListView list;
	private TextView header;
	private int refreshes;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		list = new PullToRefreshListView(activity);
		activity.setContentView(list);
		// The view's first child is the header whose height and label the tests check.
		header = (TextView) list.getChildAt(0);

		// As the screens do: footer first, then the refresh listener, the adapter when data comes.
		list.getRefreshableView().addFooterView(new TextView(activity));
		list.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() {
			@Override
			public void onRefresh() {
				refreshes++;
			}
		});
		// No adapter yet at this point; setAdapter comes last, as in the screens.
		assertNull(list.getRefreshableView().getAdapter());
		List<String> items = new ArrayList<String>();
		// Forty rows let the list scroll, so setSelection(20) can move it away from its top.
		for (int i = 0; i < 40; i++) {
			items.add("news " + i);
		}
		list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, items));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void aPullPastTheThresholdRefreshesOnceUntilComplete() {
		pull(300);
		assertEquals(1, refreshes);
		assertTrue(header.getHeight() > 0);
		assertEquals(activity.getString(R.string.pull_to_refresh_refreshing_label), header.getText().toString());

		// A second pull while refreshing calls no listener.
		pull(300);
		assertEquals(1, refreshes);

		list.onRefreshComplete();
		shadowOf(Looper.getMainLooper()).idle();
		// The header collapses to 0 height and shows the pull label again.
		assertEquals(0, header.getHeight());
		assertEquals(activity.getString(R.string.pull_to_refresh_pull_label), header.getText().toString());
		// A second onRefreshComplete, with no refresh running, must not stop the next pull from
		// refreshing.
		list.onRefreshComplete();

		pull(300);
		assertEquals(2, refreshes);
	}

	@Test
	public void noRefreshForAShortPullWhenDisabledOrAwayFromTheTop() {
		// 80 pixels falls short of the threshold: no refresh, and the header ends collapsed.
		pull(80);
		assertEquals(0, refreshes);
		assertEquals(0, header.getHeight());

		list.setPullToRefreshEnabled(false);
		pull(300);
		assertEquals(0, refreshes);
		list.setPullToRefreshEnabled(true);

		// Scrolled to row 20 the list is not at its top, so the same 300-pixel pull does not
		// refresh.
		list.getRefreshableView().setSelection(20);
		shadowOf(Looper.getMainLooper()).idle();
		pull(300);
		assertEquals(0, refreshes);
	}

	/** A finger that goes down near the top of the list, moves down by distance pixels and lifts. */
	private void pull(int distance) {
		long down = SystemClock.uptimeMillis();
		float x = list.getWidth() / 2f;
		float y = 20;
		list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
		for (int i = 1; i <= 10; i++) {
			// Ten equal steps 20 ms apart: for 300 the finger passes y 50, 80 and so on up to 320,
			// and lifts there at 220 ms.
			list.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 20, MotionEvent.ACTION_MOVE, x, y + distance * i / 10f, 0));
		}
		list.dispatchTouchEvent(MotionEvent.obtain(down, down + 220, MotionEvent.ACTION_UP, x, y + distance, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}
}
