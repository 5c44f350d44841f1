package com.solrodor.base.settings;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import com.solrodor.base.main.AppDriver;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.robolectric.shadows.ShadowDialog;

/** The settings screens' own taps, on top of AppDriver: their buttons, rows, dialogs and pages. */
final class SettingsDriver {

	private SettingsDriver() {
	}

	/** Taps the view and starts the screen it opened. */
	static Activity tap(Activity from, int id) throws Exception {
		from.findViewById(id).performClick();
		return AppDriver.follow(from);
	}

	/** The row of the list that shows the text, as the list lays it out. */
	static View row(ListView list, String text) {
		for (int i = 0; i < list.getChildCount(); i++) {
			if (AppDriver.text(list.getChildAt(i)).equals(text))
				return list.getChildAt(i);
		}
		fail("no row " + text + " in " + AppDriver.rows(list));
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
}
