/*
 * Robolectric tests of TouchListView's drag and drop over five rows. A finger held on a row for a
 * long press and moved onto another row must report the pair to the DropListener as "from->to". A
 * drag without the long press, or back onto the same row, reports nothing. drag() scripts each
 * gesture between row centres measured after layout.
 */
package com.base.listviews;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ArrayAdapter;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TouchListViewTest {

	private TouchListView list;
	private final List<String> drops = new ArrayList<String>();

	@Before
	public void setUp() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		list = new TouchListView(activity);
		list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1,
				Arrays.asList("NEWS", "SPORT", "3AM", "TV", "TRAVEL")));
		list.setDropListener(new TouchListView.DropListener() {
			@Override
			public void drop(int from, int to) {
				drops.add(from + "->" + to);
			}
		});
		activity.setContentView(list);
		// Runs the pending layout so the rows exist and have positions for centre().
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void aRowDraggedAndDroppedReportsItsOldAndNewPosition() {
		drag(0, 3, true);
		assertEquals(Arrays.asList("0->3"), drops);
		// The view at child index 0 is left visible once the drop is done.
		assertEquals(View.VISIBLE, list.getChildAt(0).getVisibility());

		// An upward drag, from the last row to the second.
		drag(4, 1, true);
		assertEquals(Arrays.asList("0->3", "4->1"), drops);
	}

	@Test
	public void noDropWithoutALongPressOrOnTheSameRow() {
		drag(0, 3, false);
		// A long press, but from and to the same row.
		drag(2, 2, true);
		assertEquals(new ArrayList<String>(), drops);
	}

	/** A finger on row from, held for a long press or not, moved to row to and lifted. */
	private void drag(int from, int to, boolean longPress) {
		float x = list.getWidth() / 2f;
		float fromY = centre(from);
		float toY = centre(to);
		long down = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, fromY, 0));
		if (longPress) {
			// Waiting twice the long-press timeout ensures the long press has fired before the
			// first move.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() * 2));
		}
		// Read after the wait, so the moves follow it in time: 20, 40, 60, 80 and 100 ms later,
		// then the lift at 120.
		long t = SystemClock.uptimeMillis();
		for (int i = 1; i <= 5; i++) {
			// Five equal steps: from y 24 to 168 the finger passes 52.8, 81.6, 110.4, 139.2 and
			// 168.
			list.dispatchTouchEvent(MotionEvent.obtain(down, t + i * 20, MotionEvent.ACTION_MOVE, x, fromY + (toY - fromY) * i / 5, 0));
		}
		list.dispatchTouchEvent(MotionEvent.obtain(down, t + 120, MotionEvent.ACTION_UP, x, toY, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	private float centre(int row) {
		// Converts an adapter position to a child index: with first visible position 0, row 3 is
		// child 3; a child from top 96 to bottom 144 has its centre at 120.
		View child = list.getChildAt(row - list.getFirstVisiblePosition());
		return (child.getTop() + child.getBottom()) / 2f;
	}
}
