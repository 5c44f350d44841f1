package com.solrodor.base.settings;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Runs the settings screens as a user would: taps, the screens they open, back and return. */
final class SettingsDriver {

	private static final List<ActivityController<?>> started = new ArrayList<ActivityController<?>>();

	private SettingsDriver() {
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

	/** Taps the view and starts the screen it opened. */
	static Activity tap(Activity from, int id) throws Exception {
		from.findViewById(id).performClick();
		return follow(from);
	}

	static Activity follow(Activity from) throws Exception {
		Intent next = shadowOf(from).getNextStartedActivity();
		assertNotNull(from.getClass().getSimpleName() + " opened nothing", next);
		return start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
	}

	/** The user comes back to a screen that another one covered: it stops (and its looper work runs), then starts again. */
	static void comeBackTo(Activity activity) {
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

	/** The text of each row of the list, one string a row. */
	static List<String> rows(ListView list) {
		List<String> rows = new ArrayList<String>();
		ListAdapter adapter = list.getAdapter();
		for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
			StringBuilder text = new StringBuilder();
			texts(adapter.getView(i, null, list), text);
			rows.add(text.toString().trim());
		}
		return rows;
	}

	private static void texts(View view, StringBuilder out) {
		if (view instanceof TextView && !(view instanceof Button) && view.getVisibility() == View.VISIBLE)
			out.append(((TextView) view).getText()).append(' ');
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				texts(((ViewGroup) view).getChildAt(i), out);
	}

	/** The row of the list that shows the text, as the list lays it out. */
	static View row(ListView list, String text) {
		for (int i = 0; i < list.getChildCount(); i++) {
			StringBuilder shown = new StringBuilder();
			texts(list.getChildAt(i), shown);
			if (shown.toString().trim().equals(text))
				return list.getChildAt(i);
		}
		fail("no row " + text + " in " + rows(list));
		return null;
	}

	/** Taps the button of the dialog on screen that shows the text. */
	static void tapDialogButton(String text) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertNotNull("no dialog", dialog);
		Button button = button(dialog.getWindow().getDecorView(), text);
		assertNotNull("no button " + text, button);
		button.performClick();
	}

	private static Button button(View view, String text) {
		if (view instanceof Button && ((Button) view).getText().toString().equals(text))
			return (Button) view;
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				Button found = button(((ViewGroup) view).getChildAt(i), text);
				if (found != null)
					return found;
			}
		return null;
	}

	/** The page the stand-in server sends for the URL. */
	static String fetch(String url) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setConnectTimeout(5000);
		connection.setReadTimeout(5000);
		if (connection.getResponseCode() != 200)
			fail(url + " answered " + connection.getResponseCode());
		try (InputStream in = connection.getInputStream()) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) > 0;)
				out.write(buffer, 0, n);
			return out.toString("UTF-8");
		}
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
