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
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.base.listviews.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.StandInServer;

/** Drives the app from its launcher against the stand-in server, as a user would. */
public final class AppDriver {

	private static final List<ActivityController<?>> started = new ArrayList<ActivityController<?>>();

	private AppDriver() {
	}

	public static void serverUp() throws Exception {
		StandInServer.ensureRunning();
	}

	/** Lets background work post its results until the condition holds (20 s at most). */
	public static void idleUntil(String what, Callable<Boolean> condition) throws Exception {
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

	public static <T extends Activity> T start(Class<T> type, Intent intent) {
		ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
		started.add(controller);
		return controller.get();
	}

	/** Runs the launcher until it finishes and returns the screen it opened. */
	public static Intent launch() throws Exception {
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

	/** A later start (the tutorial seen): the main screen the launcher opens. */
	public static MainFragmentActivity laterStart() throws Exception {
		((MirrorNewsApp) RuntimeEnvironment.getApplication()).setParameter(MirrorNewsApp.PARAMETERS.BOOL_FIRS_TIME, false);
		return start(MainFragmentActivity.class, launch());
	}

	/** The next screen the activity opened, started. */
	public static Activity follow(Activity from) throws Exception {
		Intent next = shadowOf(from).getNextStartedActivity();
		assertNotNull(from.getClass().getSimpleName() + " opened nothing", next);
		return start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
	}

	/** Swipes the main screen page by page to the given one, and waits until it has loaded its list. */
	public static MainFragmentActivity showPage(final MainFragmentActivity main, int page, final int loadingPanel) throws Exception {
		swipeTo(main, page);
		loaded(main, loadingPanel);
		return main;
	}

	/** Waits until the screen's list has loaded: its loading panel is gone. */
	public static void loaded(final Activity screen, final int loadingPanel) throws Exception {
		idleUntil("the list of " + screen.getResources().getResourceEntryName(loadingPanel), new Callable<Boolean>() {
			public Boolean call() {
				View panel = screen.findViewById(loadingPanel);
				return panel != null && panel.getVisibility() == View.GONE;
			}
		});
	}

	public static void swipeTo(final MainFragmentActivity main, final int page) throws Exception {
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

	/** The texts shown in each row of the list, one string a row (rows that show none left out). */
	public static List<String> rows(ListView list) {
		List<String> rows = new ArrayList<String>();
		ListAdapter adapter = list.getAdapter();
		for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
			String text = text(adapter.getView(i, null, list));
			if (text.length() > 0)
				rows.add(text);
		}
		return rows;
	}

	public static View row(ListView list, int position) {
		return list.getAdapter().getView(position, null, list);
	}

	/** The texts the view shows (not those of buttons and check boxes), space-separated. */
	public static String text(View view) {
		StringBuilder out = new StringBuilder();
		texts(view, out);
		return out.toString().trim().replaceAll(" +", " ");
	}

	private static void texts(View view, StringBuilder out) {
		if (view.getVisibility() != View.VISIBLE || view instanceof Button)
			return;
		if (view instanceof TextView)
			out.append(((TextView) view).getText()).append(' ');
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				texts(((ViewGroup) view).getChildAt(i), out);
	}

	/** A finger pulling the list down far enough to refresh it. */
	public static void pull(PullToRefreshListView list) {
		long t = SystemClock.uptimeMillis();
		list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
		list.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, 800, 0));
		list.onTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, 800, 0));
	}

	/** The user comes back to a screen that another one covered: it stops (and its looper work runs), then starts again. */
	public static void comeBackTo(Activity activity) {
		for (ActivityController<?> controller : started) {
			if (controller.get() == activity) {
				controller.pause().stop();
				shadowOf(Looper.getMainLooper()).idle();
				controller.restart().resume();
				return;
			}
		}
		fail("not started here: " + activity);
	}

	/** The screen torn down and made again from its saved state, as a rotation does. */
	public static Activity recreate(Activity activity) {
		for (ActivityController<?> controller : started) {
			if (controller.get() == activity)
				return controller.recreate().get();
		}
		fail("not started here: " + activity);
		return null;
	}

	/** Pauses and closes every screen a test started, so their timers stop. */
	public static void closeAll() {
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
