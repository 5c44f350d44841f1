/*
 * Shows either the privacy policy or the terms and conditions page in a WebView, chosen by the
 * integer "TYPE" extra of the launching intent, with a matching title and a back bar that closes
 * the screen. It fills in KogiActivity's init hooks: initViews reads the extra and loads the page,
 * initListeners wires the back bar, and the other hooks are left empty. The lifecycle methods pair
 * a Flurry session between onStart and onStop when the flurry_active flag is set, and report each
 * resume to TrackingHelper and Facebook's app events logger.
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

public class SettingsDetailsActivity extends KogiActivity  {

	private WebView webViewInformation;
	RelativeLayout relativeLayoutSettingsBack;
	TextView tvSettingsDetailsTitle;
	
	// *********************************************************************************************
	// FUNCTIONS
	protected void onCreate (Bundle savedInstanceState) {
		// The layout is set before super.onCreate, the reverse of the tutorial screens; initViews
		// looks its views up by id, so they must be in this layout.
		setContentView(R.layout.settings_details);
		
		super.onCreate(savedInstanceState);

		return;
	}
	
	@Override
	protected void initVars() {
		return;
	}

	@Override
	protected void initViews(Bundle savedInstance) {
		Bundle extras = getIntent().getExtras();
		// A missing "TYPE" key falls back to the privacy value, so the privacy page is the
		// default.
		int iSettingsMode = extras.getInt("TYPE", getResources().getInteger(R.integer.seetings_privacy));
		
		relativeLayoutSettingsBack = (RelativeLayout) findViewById(R.id.relativeLayoutSettingsBack);
		tvSettingsDetailsTitle = (TextView) findViewById(R.id.tvSettingsDetailsTitle);
		
		webViewInformation = (WebView)findViewById(R.id.webViewInformation);
		webViewInformation.setHorizontalScrollBarEnabled(false);
		
		// Any mode other than the privacy value takes the terms branch, not only the terms value.
		if (iSettingsMode == getResources().getInteger(R.integer.seetings_privacy)) {
			webViewInformation.loadUrl(getString(R.string.privacy_policy_url));

			webViewInformation.setBackgroundColor(getResources().getColor(R.color.settings_background));
			
			tvSettingsDetailsTitle.setText(getString(R.string.settings_privacy));
		} else {
			webViewInformation.loadUrl(getString(R.string.terms_conditions_url));

			webViewInformation.setBackgroundColor(getResources().getColor(R.color.settings_background));
			
			tvSettingsDetailsTitle.setText(getString(R.string.settings_termsconditions_title));
		}
		
		return;
	}

	@Override
	protected void initListeners() {
		relativeLayoutSettingsBack.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				arg0.setBackgroundColor(getResources().getColor(R.color.nav_bar_article_backgroud));
				finish();
			}
		});
		// While pressed, the bar shows the divider color, and it goes back on release or cancel;
		// returning false leaves the event unconsumed, so the click listener above still fires.
		relativeLayoutSettingsBack.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {
				if (arg1.getAction() == MotionEvent.ACTION_CANCEL || arg1.getAction() == MotionEvent.ACTION_UP) {
					arg0.setBackgroundColor(getResources().getColor(R.color.nav_bar_article_backgroud));
				} else {
					arg0.setBackgroundColor(getResources().getColor(R.color.settings_divider));
				}
				return false;
			}
		});
		
		return;
	}

	@Override
	protected void initData() {
		return;
	}

	@Override
	protected void initUI() {
		return;
	}

	@Override
	protected void updateUI() {
		return;
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		
		if (getResources().getBoolean(R.bool.flurry_active)) {
			// Flurry
			FlurryAgent.onStartSession(this, getResources().getString(R.string.flurry_key));
			FlurryAgent.onPageView();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		
		// Ends the session opened in onStart under the same flag check, so sessions stay paired.
		if (getResources().getBoolean(R.bool.flurry_active)) {
			// Flurry
			FlurryAgent.onEndSession(this);
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// Tracking
		TrackingHelper.startActivity(this);
		
		AppEventsLogger.activateApp(this, getString(R.string.facebook_app_id));
	}

	@Override
	protected void onPause() {
		super.onPause();
		
		// Tracking
		TrackingHelper.stopActivity();
		
	}
}
