/*
 * Opens the address passed in the url extra in a WebView with JavaScript on, and routes every link
 * the page follows back into the same WebView. A back bar finishes the activity and changes colour
 * while pressed. The start/stop and resume/pause hooks open and close the Flurry session when
 * enabled, and drive the tracking and Facebook app events.
 */
package com.solrodor.base.article_page;

import android.os.Bundle;
import android.support.v4.app.KogiActivity;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.facebook.AppEventsLogger;
import com.flurry.android.FlurryAgent;
import com.solrodor.base.R;
import com.solrodor.base.tracking.TrackingHelper;

/**
 * In-app browser for the links of an article that lead outside the app: loads the "url" extra and
 * keeps every link it follows inside itself, under a back bar.
 */
public class NewsBrowserActivity extends KogiActivity {
	RelativeLayout relativeLayoutNewsBrowserBack;
	private WebView webViewNewsBrowser;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.news_browser);
	}

	@Override
	protected void initVars() {
	}

	@Override
	protected void initViews(Bundle savedInstance) {
		relativeLayoutNewsBrowserBack = (RelativeLayout) findViewById(R.id.relativeLayoutNewsBrowserBack);
		webViewNewsBrowser = (WebView) findViewById(R.id.webViewNewsBrowser);
		webViewNewsBrowser.getSettings().setJavaScriptEnabled(true);
		// Loading the URL here and returning true keeps each followed link in this WebView instead
		// of handing it to another app.
		webViewNewsBrowser.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;
			}
		});
		webViewNewsBrowser.loadUrl(getIntent().getStringExtra("url"));
	}

	@Override
	protected void initListeners() {
		relativeLayoutNewsBrowserBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				v.setBackgroundColor(getResources().getColor(R.color.nav_bar_article_backgroud));
				finish();
			}
		});

		// Shows the pressed colour from touch down until the finger lifts or the gesture is
		// cancelled. Returning false lets the event go on, so the click listener still fires.
		relativeLayoutNewsBrowserBack.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if ((event.getAction() == MotionEvent.ACTION_CANCEL) || (event.getAction() == MotionEvent.ACTION_UP)) {
					v.setBackgroundColor(getResources().getColor(R.color.nav_bar_article_backgroud));
				} else {
					v.setBackgroundColor(getResources().getColor(R.color.settings_divider));
				}
				return false;
			}
		});
	}

	@Override
	protected void initData() {
	}

	@Override
	protected void onStart() {
		super.onStart();
		// A session starts only when the flurry_active resource is true, and onStop checks the
		// same flag, so starts and ends stay paired.
		if (getResources().getBoolean(R.bool.flurry_active)) {
			FlurryAgent.onStartSession(this, getResources().getString(R.string.flurry_key));
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		if (getResources().getBoolean(R.bool.flurry_active)) {
			FlurryAgent.onEndSession(this);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		TrackingHelper.startActivity(this);
		AppEventsLogger.activateApp(this, getString(R.string.facebook_app_id));
	}

	@Override
	protected void onPause() {
		super.onPause();
		TrackingHelper.stopActivity();
	}
}
