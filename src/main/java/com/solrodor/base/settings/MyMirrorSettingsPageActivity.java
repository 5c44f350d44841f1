/*
 * Lets the user pick how many stories to show (3, 5, 8 or 10) with a radio group and reorder a
 * list of items by drag and drop, then stores both when the screen closes. initVars builds the
 * adapter. initViews wires it to the TouchListView with the drop handler and checks the radio
 * button that matches the stored INT_MAX_ARTICLES value. Every call to finish(), from the back bar
 * or the back arrow, runs saveParameters first. onResume rebuilds the list when the
 * BOOL_NEED_TO_REFRESH_DRAGANDDROPLIST parameter is set, and a separate row opens
 * MyMirrorSettingsSectionsPageActivity.
 */
package com.solrodor.base.settings;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.KogiActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.base.listviews.TouchListView;
import com.facebook.AppEventsLogger;
import com.flurry.android.FlurryAgent;
import com.solrodor.base.R;
import com.solrodor.base.main.MirrorNewsApp;
import com.solrodor.base.tracking.TrackingHelper;

import org.json.JSONObject;

/**
 * OnResume is for updating the list
 */
public class MyMirrorSettingsPageActivity extends KogiActivity {
	private RelativeLayout rLSettingsBack;
	private RelativeLayout rlSettingsPickSections;
	private TouchListView tLVMyMirrorSettings;
	/**
	 * Holds the draggable list's items. It is created in initVars and recreated in onResume only
	 * if it is null there, and both the drop handler and saveParameters work through it.
	 */
	private AdapterTouchListMyMirrorSettings tLVMyMirrorSettingsAdapter;
	private RadioGroup rGNumberOfStories;
	private RadioButton rBSettingsNumberStories3;
	private RadioButton rBSettingsNumberStories5;
	private RadioButton rBSettingsNumberStories8;
	private RadioButton rBSettingsNumberStories10;
	/**
	 * The arrow has no pressed look of its own; its touch and click handlers recolor
	 * rLSettingsBack so the whole bar reacts.
	 */
	ImageView iVBackArrow;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_mirror_settings);
	}

	@Override
	protected void initVars() {
		tLVMyMirrorSettingsAdapter = new AdapterTouchListMyMirrorSettings(
				MyMirrorSettingsPageActivity.this);
	}

	@Override
	protected void initViews(Bundle savedInstance) {
		tLVMyMirrorSettings = (TouchListView) findViewById(R.id.tLVMyMirrorSettings);
		tLVMyMirrorSettings.setAdapter(tLVMyMirrorSettingsAdapter);
		tLVMyMirrorSettings.setDropListener(onDrop);

		rLSettingsBack = (RelativeLayout) findViewById(R.id.rLSettingsBack);
		rlSettingsPickSections = (RelativeLayout) findViewById(R.id.rlSettingsMyMirrorEdit);

		rGNumberOfStories = (RadioGroup) findViewById(R.id.rGNumberOfStories);
		rBSettingsNumberStories3 = (RadioButton) findViewById(R.id.rBSettingsNumberStories3);
		rBSettingsNumberStories5 = (RadioButton) findViewById(R.id.rBSettingsNumberStories5);
		rBSettingsNumberStories8 = (RadioButton) findViewById(R.id.rBSettingsNumberStories8);
		rBSettingsNumberStories10 = (RadioButton) findViewById(R.id.rBSettingsNumberStories10);

		// A missing value reads as 3, and any stored number other than 3, 5, 8 or 10 falls to the
		// default branch. For example, a stored 7 shows the 3-stories button checked.
		switch (getIntegerParameter(MirrorNewsApp.PARAMETERS.INT_MAX_ARTICLES,
				3)) {
		case 3:
			rBSettingsNumberStories3.setChecked(true);
			break;
		case 5:
			rBSettingsNumberStories5.setChecked(true);
			break;
		case 8:
			rBSettingsNumberStories8.setChecked(true);
			break;
		case 10:
			rBSettingsNumberStories10.setChecked(true);
			break;
		default:
			rBSettingsNumberStories3.setChecked(true);
			break;
		}
		iVBackArrow = (ImageView) findViewById(R.id.iVBackArrow);
	}

	@Override
	protected void initListeners() {
		rLSettingsBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				v.setBackgroundColor(getResources().getColor(
						R.color.nav_bar_article_backgroud));
				finish();
			}
		});

		rLSettingsBack.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if ((event.getAction() == MotionEvent.ACTION_CANCEL)
						|| (event.getAction() == MotionEvent.ACTION_UP)) {
					v.setBackgroundColor(getResources().getColor(
							R.color.nav_bar_article_backgroud));
				} else {
					v.setBackgroundColor(getResources().getColor(
							R.color.settings_divider));
				}

				// Returning false keeps the click listener working, so the tap still reaches
				// finish() and the settings get saved.
				return false;
			}
		});

		iVBackArrow.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Tapping the arrow restores the bar color on rLSettingsBack, not on the arrow
				// itself, then closes through finish(), which saves.
				rLSettingsBack.setBackgroundColor(getResources().getColor(
						R.color.nav_bar_article_backgroud));
				finish();
			}
		});

		rlSettingsPickSections.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(MyMirrorSettingsPageActivity.this,
						MyMirrorSettingsSectionsPageActivity.class);
				v.setBackgroundColor(getResources().getColor(
						R.color.settings_divider));
				startActivity(i);
			}
		});

		// For this row the colors are the reverse of the back bar: the nav bar color while pressed
		// and the divider color once released or cancelled.
		rlSettingsPickSections.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if ((event.getAction() == MotionEvent.ACTION_CANCEL)
						|| (event.getAction() == MotionEvent.ACTION_UP)) {
					v.setBackgroundColor(getResources().getColor(
							R.color.settings_divider));
				} else {
					v.setBackgroundColor(getResources().getColor(
							R.color.nav_bar_article_backgroud));
				}

				return false;
			}
		});

		iVBackArrow.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if ((event.getAction() == MotionEvent.ACTION_CANCEL)
						|| (event.getAction() == MotionEvent.ACTION_UP)) {
					rLSettingsBack.setBackgroundColor(getResources().getColor(
							R.color.nav_bar_article_backgroud));
				} else {
					rLSettingsBack.setBackgroundColor(getResources().getColor(
							R.color.settings_divider));
				}
				return false;
			}
		});
	}

	/**
	 * Moves the item at position from to position to, where to applies after the removal. With
	 * items A,B,C,D, drop(0, 2) takes A out, leaving B,C,D, and then puts it at index 2, giving
	 * B,C,A,D. notifyDataSetChanged makes the list redraw in the new order.
	 */
	private TouchListView.DropListener onDrop = new TouchListView.DropListener() {
		@Override
		public void drop(int from, int to) {
			JSONObject item = tLVMyMirrorSettingsAdapter.getItem(from);
			tLVMyMirrorSettingsAdapter.remove(item);
			tLVMyMirrorSettingsAdapter.insert(item, to);
			tLVMyMirrorSettingsAdapter.notifyDataSetChanged();
		}
	};

	/**
	 * If no radio button is checked, INT_MAX_ARTICLES keeps its previous value. The list order is
	 * saved through the adapter, and BOOL_HASPREFERENCES is set true in every case.
	 */
	protected void saveParameters() {
		if (rGNumberOfStories.getCheckedRadioButtonId() == R.id.rBSettingsNumberStories3)
			setParameter(MirrorNewsApp.PARAMETERS.INT_MAX_ARTICLES, 3);
		else if (rGNumberOfStories.getCheckedRadioButtonId() == R.id.rBSettingsNumberStories5)
			setParameter(MirrorNewsApp.PARAMETERS.INT_MAX_ARTICLES, 5);
		else if (rGNumberOfStories.getCheckedRadioButtonId() == R.id.rBSettingsNumberStories8)
			setParameter(MirrorNewsApp.PARAMETERS.INT_MAX_ARTICLES, 8);
		else if (rGNumberOfStories.getCheckedRadioButtonId() == R.id.rBSettingsNumberStories10)
			setParameter(MirrorNewsApp.PARAMETERS.INT_MAX_ARTICLES, 10);

		tLVMyMirrorSettingsAdapter.saveSelections();
		setParameter(MirrorNewsApp.PARAMETERS.BOOL_HASPREFERENCES, true);
	}

	/**
	 * Overriding finish puts saveParameters on every path that closes the screen through finish(),
	 * and it runs before the activity is torn down.
	 */
	@Override
	public void finish() {
		saveParameters();
		super.finish();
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
	 * Android Resume lifecycle
	 */
	@Override
	protected void onResume() {
		super.onResume();
		TrackingHelper.startActivity(this);
		AppEventsLogger.activateApp(this, getString(R.string.facebook_app_id));
		
		// The flag is cleared before the rebuild, so each time it is set the list refreshes once.
		// An existing adapter is renewed in place; otherwise a new one is attached with the same
		// drop listener as in initViews.
		if (getBooleanParameter(
				MirrorNewsApp.PARAMETERS.BOOL_NEED_TO_REFRESH_DRAGANDDROPLIST,
				false) == true) {
			setParameter(
					MirrorNewsApp.PARAMETERS.BOOL_NEED_TO_REFRESH_DRAGANDDROPLIST,
					false);
			if (tLVMyMirrorSettingsAdapter != null) {
				tLVMyMirrorSettingsAdapter.renew();
			} else {
				tLVMyMirrorSettingsAdapter = new AdapterTouchListMyMirrorSettings(
						MyMirrorSettingsPageActivity.this);
				tLVMyMirrorSettings.setAdapter(tLVMyMirrorSettingsAdapter);
				tLVMyMirrorSettings.setDropListener(onDrop);
			}
		}
	}

	/**
	 * Android Pause lifecycle
	 */
	@Override
	protected void onPause() {
		super.onPause();
		TrackingHelper.stopActivity();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Flurry start and end use the same resource flag, so a session is only ended when one was
		// started.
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
}
