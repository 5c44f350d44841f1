/*
 * Stand-in for the Facebook Android SDK's Facebook class (sign-in), which no registry here serves and whose
 * service can't be reached. It signs in the stand-in's one local reader without a dialog: authorize() gives
 * the app's listener, on the main thread, a new access token and the reader's id, username and email.
 */
package com.facebook.android;

import java.util.UUID;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class Facebook {

	/** The local reader that every sign-in gives. */
	private static final String READER_ID = "1000";
	private static final String READER_USERNAME = "reader";
	private static final String READER_EMAIL = "reader@localhost";

	/** Gets the result of a sign-in. */
	public interface DialogListener {
		void onComplete(Bundle values);
	}

	private final Handler mMainHandler = new Handler(Looper.getMainLooper());
	private final String mAppId;

	public Facebook(String appId) {
		mAppId = appId;
	}

	public void authorize(Activity activity, final DialogListener listener) {
		final String token = mAppId + "|" + UUID.randomUUID();
		mMainHandler.post(new Runnable() {
			@Override
			public void run() {
				Bundle values = new Bundle();
				values.putString("access_token", token);
				values.putString("id", READER_ID);
				values.putString("username", READER_USERNAME);
				values.putString("email", READER_EMAIL);
				listener.onComplete(values);
			}
		});
	}
}
