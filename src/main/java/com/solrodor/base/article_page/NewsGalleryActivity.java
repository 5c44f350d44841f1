/*
 * Full-screen image gallery for an article. It reads a JSON array from the "images" extra, pages
 * it through AdapterNewsGallery in a looping ViewPager that starts at the "news_selected" index,
 * shows an "n of total" counter, and closes when the user swipes past either end. initViews relies
 * on the adapter that initVars creates, so initVars has to run first. The back arrow and header
 * close the screen with pressed colours. Flurry sessions follow onStart and onStop, and tracking
 * follows onResume and onPause.
 */
package com.solrodor.base.article_page;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.KogiActivity;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.AppEventsLogger;
import com.flurry.android.FlurryAgent;
import com.pelsanex.utils.MenuChangeBackground;
import com.pelsanex.utils.PixelsDPConversor;
import com.solrodor.base.R;
import com.solrodor.base.settings.SettingsActivity;
import com.solrodor.base.tracking.TrackingHelper;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * This class is the activity that shows the image gallery for an article.
 */
public class NewsGalleryActivity extends KogiActivity {

	AdapterNewsGallery adapterNewsGallery;
	TextView tvGalleryCount, tvNewsGallery; 
	ImageView ivBackArrowG;
	RelativeLayout rlNewsGalleryBack;

	/**
	 * Starts as an empty array, so a parse failure leaves the adapter with zero pages instead of
	 * no data.
	 */
	private JSONArray data = new JSONArray();

	/**
	 * This method creates the activity and inflates the views.
	 * @param savedInstanceState
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		MenuChangeBackground.addOptionsMenuHackerInflaterFactory(
				getResources().getColor(R.color.settings_background), Color.WHITE, this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.news_gallery);
	}

	/**
	 * This method initilaizes all objects and variables that will be used in the activity.
	 */
	@Override
	protected void initVars() {
		
        try {
    
			// If the extra is not valid JSON, the error is printed and data stays empty.
			data = new JSONArray(getIntent().getExtras().getString("images"));
		} catch (JSONException e) {
			
			e.printStackTrace();
		}
        
        adapterNewsGallery = new AdapterNewsGallery(this, data);
	}

	/**
	 * This method initilaizes all views that will be used in the activity.
	 */
	@Override
	protected void initViews(Bundle savedInstace) {
		
		ivBackArrowG = (ImageView) findViewById(R.id.ivBackArrowG);
		rlNewsGalleryBack = (RelativeLayout) findViewById(R.id.rlNewsGalleryBack);
		mViewPager = (ViewPager) findViewById(R.id.vpNewsGallery);
		mViewPager.setAdapter(adapterNewsGallery);
		adapterNewsGallery.notifyDataSetChanged();
		
		// Maps the chosen index into the middle of the looped range. With 3 images and index 1: 1
		// + 1500 = 1501, which shows image 1.
		int currentPos = adapterNewsGallery.
				getRealPosition(
				getIntent().getIntExtra("news_selected", 0));
		mViewPager.setCurrentItem(currentPos, false);
		
		tvGalleryCount = (TextView) findViewById(R.id.tvGalleryCount);
        // The counter is 1-based, so index 1 of 3 shows "2 of 3".
        tvGalleryCount.setText((getIntent().getIntExtra("news_selected", 0) + 1) + " " + "of " + data.length());
        mViewPager.setPageMargin(
        		(int) PixelsDPConversor
        			.convertDpToPixel(16f, NewsGalleryActivity.this));
	}

	/**
	 * This method sets listeners to the UI elements
	 */
	@Override
	protected void initListeners() {
		
		ivBackArrowG.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				
					// Resets the pressed colour before closing, since the touch listener may not
					// see an UP first.
					rlNewsGalleryBack.setBackgroundColor(getResources().getColor(R.color.gallery_header_background));
					finish();
				
			}
		});
		
		rlNewsGalleryBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				
					v.setBackgroundColor(getResources().getColor(R.color.gallery_header_background));
					finish();
				
			}
		});

		// Returning false lets the click listener above still run; any action other than UP or
		// CANCEL shows the pressed colour.
		rlNewsGalleryBack.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
				if(event.getAction() == MotionEvent.ACTION_CANCEL ||
						event.getAction() == MotionEvent.ACTION_UP) {
					
					v.setBackgroundColor(getResources().getColor(R.color.gallery_header_background));
				}
				else {
					v.setBackgroundColor(getResources().getColor(R.color.settings_divider));
				}
				return false;
			}
		});
		
		// Touching the arrow colours the whole header layout, matching the layout's own feedback.
		ivBackArrowG.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
				if(event.getAction() == MotionEvent.ACTION_CANCEL ||
						event.getAction() == MotionEvent.ACTION_UP) {
					
					rlNewsGalleryBack.setBackgroundColor(getResources().getColor(R.color.gallery_header_background));
				}
				else {
					rlNewsGalleryBack.setBackgroundColor(getResources().getColor(R.color.settings_divider));
				}
				return false;
			}
		});
		
		mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			// -1 means no page selected yet; the check below then uses the starting
			// "news_selected" index.
			private int lastPosition = -1;
			// Raw pager index, read when the listener is created, after initViews has set the
			// start page.
			private int lastPage = mViewPager.getCurrentItem();
			
			@Override
			public void onPageSelected(int position) {
				// Direction comes from comparing raw, unfolded indexes.
				boolean forward = position > lastPage;
				lastPage = position;
				
				// Folds the raw index to an image index, e.g. 1503 with 3 images gives 0.
				if(position >= data.length())
					position = position % data.length();
				
				tvGalleryCount.setText((position + 1) + " " + "of " + data.length());
				
				// Forward onto image 0 from the last image ends the gallery: with 3 images, coming
				// from 2, 2 + 1 == 3. Backward onto the last image when the previous index was 0
				// or none yet also ends it. Otherwise the image is remembered.
				if(forward && position == 0 && (lastPosition == -1
						? getIntent().getIntExtra("news_selected", 0) : lastPosition) + 1 == data.length())
					finish();
				else if(!forward && (lastPosition == 0 || 
						lastPosition == -1) && position + 1 == data.length())
					finish();
				else
					lastPosition = position;
			}
			
			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {}
			
			@Override
			public void onPageScrollStateChanged(int arg0) {}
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
	
	/**
	 * This method inflates the options menu that holds the settings screen
	 * @param menu
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.settings_menu, menu);
		return true;
	}

	/**
	 * This method performs an action when an item in the options menu is selected
	 * @param item receives the item that was selected
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		boolean success = true;
		switch (item.getItemId()) {
		// Settings opens SettingsActivity; other items go to the superclass and return its result.
		case R.id.menuSettings:
			
			Intent intent = new Intent(this, SettingsActivity.class);
			startActivity(intent);
			break;

		default:
			success = super.onOptionsItemSelected(item);
		}

		return success;

	}
	
	/**
	 * This method sets the cycle of the activity according to the Flurry Frame work
	 */
	@Override
	protected void onStart() {
		
		super.onStart();
		// Sessions start and end only when the flurry_active resource flag is set.
		if (getResources().getBoolean(R.bool.flurry_active))
			FlurryAgent.onStartSession(this, getResources().getString(R.string.flurry_key));
	}

	/**
	 * This method sets the cycle of the activity according to the Flurry Frame work
	 */
	@Override
	protected void onStop() {
		
		super.onStop();
		if (getResources().getBoolean(R.bool.flurry_active))
			FlurryAgent.onEndSession(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Tracking starts here and stops in onPause, so the two stay paired over the activity's
		// visible time.
		TrackingHelper.startActivity(this);
		AppEventsLogger.activateApp(this, getString(R.string.facebook_app_id));
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		TrackingHelper.stopActivity();
	}
}
