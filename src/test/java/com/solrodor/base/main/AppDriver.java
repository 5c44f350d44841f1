package com.solrodor.base.main;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.base.listviews.pulltorefresh.PullToRefreshListView;
import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import standin.StandInServer;

/** Drives the app from its launcher against the stand-in server, as a user would. */
final class AppDriver {

	static final List<ActivityController<?>> started = new ArrayList<ActivityController<?>>();

	private AppDriver() {
	}

	static void serverUp() throws Exception {
		StandInServer.ensureRunning();
	}

	/** Stops the in-process stand-in server; the next serverUp() starts a new one. */
	static void serverDown() throws Exception {
		Field field = StandInServer.class.getDeclaredField("server");
		field.setAccessible(true);
		HttpServer server = (HttpServer) field.get(null);
		if (server != null) {
			server.stop(0);
			field.set(null, null);
		}
	}

	/** Lets background work post its results until the condition holds (20 s at most). */
	static void idleUntil(String what, Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 20000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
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

	/** Runs the launcher until it finishes and returns the screen it opened. */
	static Intent launch() throws Exception {
		final SplashActivity splash = start(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
		idleUntil("the launcher to finish", new Callable<Boolean>() {
			public Boolean call() {
				return splash.isFinishing();
			}
		});
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertNotNull("the launcher opened nothing", next);
		return next;
	}

	/** The next screen the activity opened, started. */
	static Activity follow(Activity from) throws Exception {
		Intent next = shadowOf(from).getNextStartedActivity();
		assertNotNull(from.getClass().getSimpleName() + " opened nothing", next);
		return start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
	}

	/** Swipes the main screen page by page to the given one, and waits until it has loaded its list. */
	static MainFragmentActivity showPage(final MainFragmentActivity main, int page, final int loadingPanel) throws Exception {
		swipeTo(main, page);
		idleUntil("page " + page + " to load", new Callable<Boolean>() {
			public Boolean call() {
				View panel = main.findViewById(loadingPanel);
				return panel != null && panel.getVisibility() == View.GONE;
			}
		});
		return main;
	}

	static void swipeTo(final MainFragmentActivity main, final int page) throws Exception {
		while (main.getmViewPager().getCurrentItem() != page) {
			final int next = main.getmViewPager().getCurrentItem() + (page > main.getmViewPager().getCurrentItem() ? 1 : -1);
			main.getmViewPager().setCurrentItem(next);
			idleUntil("page " + next, new Callable<Boolean>() {
				public Boolean call() {
					return main.getmViewPager().getCurrentItem() == next;
				}
			});
		}
	}

	/** Every text shown in each row of the list, one string a row. */
	static List<String> rows(ListView list) {
		List<String> rows = new ArrayList<String>();
		ListAdapter adapter = list.getAdapter();
		for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
			StringBuilder text = new StringBuilder();
			texts(adapter.getView(i, null, list), text);
			if (text.length() > 0)
				rows.add(text.toString().trim());
		}
		return rows;
	}

	static View row(ListView list, int position) {
		return list.getAdapter().getView(position, null, list);
	}

	private static void texts(View view, StringBuilder out) {
		if (view instanceof TextView && view.getVisibility() == View.VISIBLE)
			out.append(((TextView) view).getText()).append(' ');
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				texts(((ViewGroup) view).getChildAt(i), out);
	}

	/** A finger pulling the list down far enough to refresh it. */
	static void pull(PullToRefreshListView list) {
		long t = SystemClock.uptimeMillis();
		list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
		list.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, 800, 0));
		list.onTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, 800, 0));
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
