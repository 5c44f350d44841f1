/*
 * Shows a screen that loads a web page, whose address comes from the local_offers_url string
 * resource, into a WebView. It also has a header bar that closes the activity when tapped.
 * initViews finds the views and starts the page load, and initListeners attaches the bar's touch
 * and click handlers; the other setup hooks are empty. When the flurry_active flag is set, a
 * Flurry session runs from onStart to onStop. onResume and onPause report to TrackingHelper and
 * the Facebook app events logger.
 */
package com.solrodor.base.settings;

import android.os.Bundle;
import android.support.v4.app.KogiActivity;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.AppEventsLogger;
import com.flurry.android.FlurryAgent;
import com.solrodor.base.R;
import com.solrodor.base.tracking.TrackingHelper;

public class LocalOffersActivity extends KogiActivity {
	RelativeLayout relativeLayoutLocalOffersBack;
	TextView tvLocalOffersTitle;
	private WebView webViewLocalOffersInformation;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// setContentView runs before super.onCreate, so the layout already exists when the base
		// class's onCreate runs.
		setContentView(R.layout.local_offers);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initVars() {
	}

	@Override
	protected void initViews(Bundle savedInstance) {
		relativeLayoutLocalOffersBack = (RelativeLayout) findViewById(R.id.relativeLayoutLocalOffersBack);
		tvLocalOffersTitle = (TextView) findViewById(R.id.tvLocalOffersTitle);
		webViewLocalOffersInformation = (WebView) findViewById(R.id.webViewLocalOffersInformation);
	    webViewLocalOffersInformation.setHorizontalScrollBarEnabled(false); 
		// The page address is read from resources rather than written into the code, and loading
		// starts as soon as the views are found.
		webViewLocalOffersInformation.loadUrl(getString(R.string.local_offers_url));

	}

	@Override
	protected void initListeners() {
		relativeLayoutLocalOffersBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				v.setBackgroundColor(getResources().getColor(R.color.nav_bar_article_backgroud));
				finish();
			}
		});

		relativeLayoutLocalOffersBack.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
		        // Down, move and any action other than up or cancel paint the bar in the divider
		        // color as a pressed look. Up or cancel restores the normal bar color.
		        if ((event.getAction() == MotionEvent.ACTION_CANCEL) || (event.getAction() == MotionEvent.ACTION_UP)) {
					v.setBackgroundColor(getResources().getColor(R.color.nav_bar_article_backgroud));
		        } else {
					v.setBackgroundColor(getResources().getColor(R.color.settings_divider));
		        }
				// Returning false leaves the event unconsumed, so the click listener above still
				// receives the tap and can finish the activity.
				return false;
			}
		});
	}

	@Override
	protected void initData() {
	}

	@Override
	protected void initUI() {
	}

	@Override
	protected void updateUI() {
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Starting and ending the Flurry session are guarded by the same resource flag, so onStop
		// only ends a session that onStart began.
		if (getResources().getBoolean(R.bool.flurry_active) == true) {
			FlurryAgent.onStartSession(this,
					getResources().getString(R.string.flurry_key));
			FlurryAgent.onPageView();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		if (getResources().getBoolean(R.bool.flurry_active) == true) {
			FlurryAgent.onEndSession(this);
		}
	}

	/**
	 * Android Resume lifecycle
	 */
	@Override
	protected void onResume() {
		super.onResume();
		TrackingHelper.startActivity(this);
		AppEventsLogger.activateApp(this, getString(R.string.facebook_app_id));
		
	}

	/**
	 * Android Pause lifecycle
	 */
	@Override
	protected void onPause() {
		super.onPause();
		TrackingHelper.stopActivity();
	}
	
}
