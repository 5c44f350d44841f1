/*
 * Stand-in for the TwitterApp helper of the Twitter sign-in/sharing library the app used, which no registry
 * here serves and whose service can't be reached. It posts nothing: updateStatus keeps the status as the last
 * one posted and reports the result to the listener on the main thread ("ok"; "access" for an empty status;
 * "duplicate" when it repeats the last one).
 */
package com.twitter.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TwitterApp {

	/** The status to post; the app sets it before it calls updateStatus. */
	public static String MESSAGE;

	public interface TwDialogListener {
		void onComplete(String value);
		void onError(String value);
	}

	private final Handler mMainHandler = new Handler(Looper.getMainLooper());
	private TwDialogListener mListener;
	private String mLastStatus;

	public TwitterApp(Context context) {
	}

	public void setListener(TwDialogListener listener) {
		mListener = listener;
	}

	/** May be called off the main thread; the listener hears on the main thread. */
	public void updateStatus(String status) {
		final String error;
		synchronized (this) {
			if (status == null || status.length() == 0)
				error = "access";
			else if (status.equals(mLastStatus))
				error = "duplicate";
			else {
				error = null;
				mLastStatus = status;
			}
		}
		final TwDialogListener listener = mListener;
		if (listener == null)
			return;
		mMainHandler.post(new Runnable() {
			@Override
			public void run() {
				if (error == null)
					listener.onComplete("ok");
				else
					listener.onError(error);
			}
		});
	}
}
