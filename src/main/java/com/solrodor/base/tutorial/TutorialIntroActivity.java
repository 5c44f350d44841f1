/*
 * First-run version of the tutorial, with the same pager, adapter and dot row as TutorialActivity.
 * Here, creating the screen clears the app's first-time flag, and any call to finish() opens the
 * main screen. The skip button is visible on page 0 whatever the intent says. finish() is
 * overridden to start MainFragmentActivity before closing, so the skip button and the scroll count
 * both lead there. As in TutorialActivity, initVars must run before initViews, and the lifecycle
 * methods handle Flurry, Facebook and TrackingHelper.
 */
package com.solrodor.base.tutorial;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.KogiActivity;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.facebook.AppEventsLogger;
import com.flurry.android.FlurryAgent;
import com.solrodor.base.R;
import com.solrodor.base.main.MainFragmentActivity;
import com.solrodor.base.main.MirrorNewsApp;
import com.solrodor.base.tracking.TrackingHelper;

public class TutorialIntroActivity extends KogiActivity {

	// ****************************************************************************
	// COMPONENTS
	Button bSkipTutorial;
	LinearLayout llTutorialDots;
	ViewPager vpTutorial;
	
	// ****************************************************************************
	// VARIABLES
	int iTutorialPage;
	TutorialActivityPagerAdapter adapter;
	
	// ****************************************************************************
	// FUNCTIONS
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The first-time flag is cleared on creation, so it is cleared even when the tutorial is
		// left part way through.
		setContentView(R.layout.tutorial_activity);
		
		((MirrorNewsApp) getApplicationContext()).setParameter(MirrorNewsApp.PARAMETERS.BOOL_FIRS_TIME, false);
		
		return;
	}
	
	// ****************************************************************************
	// INIT FUNCTIONS
	@Override
	protected void initVars() {
		// Parsed from a string resource, so a non-numeric value throws; the count sizes both the
		// adapter and the dot row.
		iTutorialPage = Integer.parseInt(getResources().getString(R.string.tutorial_pages));
		
		adapter = new TutorialActivityPagerAdapter(getSupportFragmentManager(), iTutorialPage);
		
		return;
	}

	@Override
	protected void initViews(Bundle savedInstance) {
		
		vpTutorial = (ViewPager) findViewById(R.id.vpTutorial);
		bSkipTutorial = (Button) findViewById(R.id.bSkipTutorial);
		llTutorialDots = (LinearLayout) findViewById(R.id.llTutorialDots);
		
		vpTutorial.setAdapter(adapter);
		
		vpTutorial.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			
			// lastScrollX starts at -1, so the first callback is never a repeat; counter is the
			// current run of zero-offset callbacks.
			private float lastScrollX = -1;
			private int counter = 0;
			
			@Override
			public void onPageSelected(int pos) {
				// Unlike TutorialActivity, there is no showButton extra, so page 0 always shows
				// the skip button.
				if (pos == 0) {
					bSkipTutorial.setVisibility(View.VISIBLE);
				} else {
					bSkipTutorial.setVisibility(View.GONE);
				}
				
				// Dots are added in page order, so child i is page i.
				for (int i = 0; i < llTutorialDots.getChildCount(); i++) {
					if (pos != i) {
						((ImageView)llTutorialDots.getChildAt(i)).setImageResource(R.drawable.dot_pale);
					} else {
						((ImageView)llTutorialDots.getChildAt(i)).setImageResource(R.drawable.dot_grey);
					}
				}
			}
			
			@Override
			public void onPageScrolled(int pos, float arg1, int arg2) {
				// This uses the same count as TutorialActivity, but only past the first page.
				// There, five zero-offset callbacks in a row finish the activity with a slide. On
				// page 0 the count never closes the screen, and once closing, further callbacks open
				// no second main screen.
				if (lastScrollX == arg2 && arg2 == 0) {
					counter++;
					if (counter > 3 && pos > 0 && !isFinishing()) {
						finish();
						overridePendingTransition(R.anim.right_to_left_enter, R.anim.right_to_left_leave);
					}
				} else {
					counter = 0;
				}
				
				lastScrollX = arg2;
			}
			
			@Override
			public void onPageScrollStateChanged(int arg0) {}
		});
		
		// Dots
		for (int i = 0; i < iTutorialPage; i++) {
			ImageView iv = new ImageView(this);
			if (i == 0) {
				iv.setImageResource(R.drawable.dot_grey);
			} else {
				iv.setImageResource(R.drawable.dot_pale);
			}
			
			// 16 dp in pixels; at density 3.0 that is 48, giving a 48 pixel square dot and a 24
			// pixel right margin.
			float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, this.getResources().getDisplayMetrics());
			
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) px, (int) px);
			lp.setMargins(0, 0, (int) px / 2, 0);
			
			iv.setLayoutParams(lp);
			
			// The page index in the tag is read back by the click handler.
			iv.setTag(i);
			iv.setScaleType(ImageView.ScaleType.CENTER);
			iv.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// The dots are recolored at once here instead of waiting for onPageSelected.
					vpTutorial.setCurrentItem(((Integer) v.getTag()), true);
					
					for (int i = 0; i < llTutorialDots.getChildCount(); i++) {
						((ImageView)llTutorialDots.getChildAt(i)).setImageResource(R.drawable.dot_pale);
					}
					
					((ImageView)v).setImageResource(R.drawable.dot_grey);
				}
			});
			
			llTutorialDots.addView(iv);
		}

		return;
	}

	@Override
	protected void initListeners() {
		bSkipTutorial.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// This goes through the overridden finish(), so skipping opens the main screen.
				finish();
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
	
	// ****************************************************************************
	// ACTIVITY FUNCTIONS
	@Override
	public void finish() {
		// Now redirect to the main screen
		Intent i = new Intent(this, MainFragmentActivity.class);
		// CLEAR_TOP: when a MainFragmentActivity is already in the task, everything above it is
		// closed instead of a new one being stacked on top.
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);
		
		// The main screen is started before super.finish(), so the tutorial closes with the next
		// screen already requested.
		super.finish();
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
		
		// Ends the Flurry session begun in onStart, under the same flag.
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
	
	// ****************************************************************************
}
