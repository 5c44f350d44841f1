/*
 * Shows a swipeable tutorial whose page count comes from the tutorial_pages string resource, with
 * a row of dot indicators built in code and a skip button that appears only on the first page, and
 * only when allowed. initVars makes the pager adapter and the count that initViews then uses, so
 * it has to run first. initViews sets the adapter, builds the dots and attaches a page listener
 * that recolors them, toggles the skip button and may close the screen. The skip button and the
 * scroll count both close the screen with finish(), and the lifecycle methods handle Flurry,
 * Facebook and TrackingHelper as the settings screen does.
 */
package com.solrodor.base.tutorial;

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
import com.solrodor.base.tracking.TrackingHelper;

public class TutorialActivity extends KogiActivity {

	// ****************************************************************************
	// COMPONENTS
	Button bSkipTutorial;
	LinearLayout llTutorialDots;
	ViewPager vpTutorial;
	
	// ****************************************************************************
	// VARIABLES
	int iTutorialPage;
	TutorialActivityPagerAdapter adapter;
	/**
	 * Stays true until initViews reads the "showButton" extra, which also defaults to true when
	 * absent.
	 */
	private boolean showButton = true;
	// ****************************************************************************
	// FUNCTIONS
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.tutorial_activity);

		return;
	}
	
	// ****************************************************************************
	// INIT FUNCTIONS
	@Override
	protected void initVars() {
		// The resource is parsed as an int, so a non-numeric value throws; the same count sizes
		// the adapter and the dot row, keeping one dot per page.
		iTutorialPage = Integer.parseInt(getResources().getString(R.string.tutorial_pages));
		
		adapter = new TutorialActivityPagerAdapter(getSupportFragmentManager(), iTutorialPage);
		
		return;
	}

	@Override
	protected void initViews(Bundle savedInstance) {
		
		showButton = getIntent().getBooleanExtra("showButton", true);
		
		vpTutorial = (ViewPager) findViewById(R.id.vpTutorial);
		bSkipTutorial = (Button) findViewById(R.id.bSkipTutorial);
		llTutorialDots = (LinearLayout) findViewById(R.id.llTutorialDots);
		
		vpTutorial.setAdapter(adapter);
		
		// Dots
		vpTutorial.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			
			// lastScrollX starts at -1, so the first callback never counts as a repeat.
			private float lastScrollX = -1;
			private int counter = 0;
			
			@Override
			public void onPageSelected(int pos) {
				if (pos == 0) {
					if(showButton){
						bSkipTutorial.setVisibility(View.VISIBLE);
					} else{
						bSkipTutorial.setVisibility(View.GONE);
					}
				} else {
					bSkipTutorial.setVisibility(View.GONE);
				}
				
				// Dots are added in page order, so child index i stands for page i.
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
				// Counts callbacks whose pixel offset is 0 both now and last time, and any other
				// offset resets the count. Tracing from the start, a run of zero offsets gives
				// counter 0, 1, 2, 3, 4, so the fifth one in a row finishes. Past page 0, the
				// finish adds a right-to-left slide.
				if (lastScrollX == arg2 && arg2 == 0) {
					counter++;
					if (counter > 3) {
						if (pos == 0) {								
							finish();
						} else {								
							finish();
							overridePendingTransition(R.anim.right_to_left_enter, R.anim.right_to_left_leave);
						}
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
			
			// 16 dp in pixels; at density 2.0 that is 32, giving a 32 by 32 dot with a 16 pixel
			// right margin.
			float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, this.getResources().getDisplayMetrics());
			
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) px, (int) px);
			lp.setMargins(0, 0, (int) px / 2, 0);
			
			iv.setLayoutParams(lp);
			
			// The tag keeps the dot's page index for the click handler below.
			iv.setTag(i);
			iv.setScaleType(ImageView.ScaleType.CENTER);
			iv.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// The dots are recolored right away here rather than waiting for
					// onPageSelected.
					vpTutorial.setCurrentItem(((Integer) v.getTag()), true);
					
					for (int i = 0; i < llTutorialDots.getChildCount(); i++) {
						((ImageView)llTutorialDots.getChildAt(i)).setImageResource(R.drawable.dot_pale);
					}
					
					((ImageView)v).setImageResource(R.drawable.dot_grey);
				}
			});
			
			llTutorialDots.addView(iv);
		}
		
		// Skip button
		if(showButton){
			// Sets the first page's starting button state, matching what onPageSelected does for
			// position 0.
			bSkipTutorial.setVisibility(View.VISIBLE);
		} else{
			bSkipTutorial.setVisibility(View.GONE);
		}

		return;
	}

	@Override
	protected void initListeners() {
		bSkipTutorial.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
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
