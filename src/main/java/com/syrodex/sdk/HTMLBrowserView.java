/*
 * Full-screen activity that loads the url from the "cust_url" extra in a JavaScript-enabled web
 * view, with a close button in the top-right corner. It announces its closing by broadcasting the
 * action named in "close_intent", or DEFAULT_CLOSE_INTENT when that extra is missing. The
 * broadcast goes out from finish(), so the close button and every other path through finish() send
 * it; onDestroy then releases the web view.
 */
package com.syrodex.sdk;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageButton;

/**
 * The in-app browser an ad's click-through opens. Extras: "cust_url", the page to load, and
 * "close_intent", the broadcast action sent when the browser closes (the HTML ad's one when
 * absent), which tells the ad view the landing page is gone.
 */
public class HTMLBrowserView extends Activity {

	/**
	 * Used when the launching intent names no action; RFMCreativeView always passes its own.
	 */
	static final String DEFAULT_CLOSE_INTENT = "com.syrodex.sdk.mbsad.htmlbrowser.dismissed";

	private WebView webView;
	private String closeAction;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		closeAction = intent.getStringExtra("close_intent");
		if (closeAction == null) {
			closeAction = DEFAULT_CLOSE_INTENT;
		}

		FrameLayout root = new FrameLayout(this);
		root.setBackgroundColor(Color.WHITE);
		webView = new WebView(this);
		webView.getSettings().setJavaScriptEnabled(true);
		// A plain WebViewClient keeps link navigation inside this web view rather than handing it
		// to another app.
		webView.setWebViewClient(new WebViewClient());
		root.addView(webView, new FrameLayout.LayoutParams(AdUtils.fillParent(), AdUtils.fillParent()));

		float density = getResources().getDisplayMetrics().density;
		ImageButton close = new ImageButton(this);
		close.setImageBitmap(AdUtils.loadBitmap("bitmaps/mbs_browser_close.png",
				HTMLBrowserView.class.getClassLoader().getResource("bitmaps/mbs_browser_close.png"), "HTMLBrowserView"));
		close.setBackgroundColor(Color.TRANSPARENT);
		close.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		// The button is 34 by 32 density-independent pixels, rounded to the nearest pixel: at
		// density 1.5, 34 × 1.5 + 0.5 = 51.5 is cast down to 51.
		root.addView(close, new FrameLayout.LayoutParams((int) (34 * density + 0.5f), (int) (32 * density + 0.5f),
				Gravity.TOP | Gravity.RIGHT));
		setContentView(root);

		String url = intent.getStringExtra("cust_url");
		// Without the extra the page stays blank, and the close button still works.
		if (url != null) {
			webView.loadUrl(url);
		}
	}

	@Override
	public void finish() {
		// isFinishing() is true after the first finish(), so a second call sends no second
		// broadcast.
		if (!isFinishing()) {
			sendBroadcast(new Intent(closeAction));
		}
		super.finish();
	}

	@Override
	protected void onDestroy() {
		if (webView != null) {
			webView.destroy();
		}
		super.onDestroy();
	}
}
