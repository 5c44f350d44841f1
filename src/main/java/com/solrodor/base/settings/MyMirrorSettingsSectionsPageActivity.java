/*
 * Shows how many of six possible sections the user has and lists the sections through
 * AdapterListMyMirrorSettingsSections, then saves the adapter's selection whenever the page
 * finishes. The count comes from the user's saved sections once preferences exist, or from the
 * default set before that, and is drawn as six indicators plus an "n/6" label. Both back controls
 * call finish(), which is overridden so that saveParameters runs first. It sends Flurry events for
 * newly added sections, then stores the full selection as the user's sections. Flurry sessions are
 * paired in onStart/onStop and TrackingHelper calls in onResume/onPause.
 */
package com.solrodor.base.settings;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.KogiActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.AppEventsLogger;
import com.flurry.android.FlurryAgent;
import com.solrodor.base.R;
import com.solrodor.base.main.MirrorNewsApp;
import com.solrodor.base.tracking.TrackingHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class MyMirrorSettingsSectionsPageActivity extends KogiActivity {

	/**
	 * Label that setNumberOfSections fills with text of the form "n/6".
	 */
	TextView tvSettingsCurrentNumberOfSections;

	ImageView iVBackArrow;
	RelativeLayout rLSettingsBack;

	ListView lvMyMirrorSettingsSections;
	/**
	 * Built in initViews; saveParameters reads the user's current selection from it through
	 * getSelectedSections().
	 */
	AdapterListMyMirrorSettingsSections alMyMirrorSettingsSections;
	
	/**
	 * The six indicators are filled from the first onward, one per section, by
	 * setNumberOfSections.
	 */
	RadioButton rbNumberOfSections1;
	RadioButton rbNumberOfSections2;
	RadioButton rbNumberOfSections3;
	RadioButton rbNumberOfSections4;
	RadioButton rbNumberOfSections5;
	RadioButton rbNumberOfSections6;
	
	@Override
    protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_mirror_settings_sections);
	}
	
	@Override
	protected void initVars() {
		// Set to true every time this page initializes its variables, whether or not the user goes
		// on to change anything.
		setParameter(MirrorNewsApp.PARAMETERS.BOOL_NEED_TO_REFRESH_DRAGANDDROPLIST, true);
		
	}

	@Override
	protected void initViews(Bundle savedInstance)
	{
		tvSettingsCurrentNumberOfSections = (TextView) findViewById(R.id.tvSettingsCurrentNumberOfSections);
		rLSettingsBack = (RelativeLayout) findViewById(R.id.rLSettingsBack);
		iVBackArrow = (ImageView) findViewById(R.id.iVBackArrow);
		
		lvMyMirrorSettingsSections = (ListView) findViewById(R.id.lvMyMirrorSettingsSections);
		
		rbNumberOfSections1 = (RadioButton) findViewById(R.id.rbNumberOfSections1); 
		rbNumberOfSections2 = (RadioButton) findViewById(R.id.rbNumberOfSections2); 
		rbNumberOfSections3 = (RadioButton) findViewById(R.id.rbNumberOfSections3); 
		rbNumberOfSections4 = (RadioButton) findViewById(R.id.rbNumberOfSections4); 
		rbNumberOfSections5 = (RadioButton) findViewById(R.id.rbNumberOfSections5); 
		rbNumberOfSections6 = (RadioButton) findViewById(R.id.rbNumberOfSections6); 
		
		JSONArray jTemp = new JSONArray();
		// BOOL_HASPREFERENCES becomes true in saveParameters, so the defaults are counted only
		// until the page has been left once.
		if(getBooleanParameter(MirrorNewsApp.PARAMETERS.BOOL_HASPREFERENCES, false)){
			jTemp = getJSONArrayParameter(MirrorNewsApp.PARAMETERS.JA_MY_MIRROR_USER_SECTIONS);
		} else{
			jTemp = getJSONArrayParameter(MirrorNewsApp.PARAMETERS.JA_MY_MIRROR);
		}
		// For example, a saved list of three sections calls setNumberOfSections(3), giving three
		// filled indicators and "3/6".
		setNumberOfSections(jTemp.length());
		
		alMyMirrorSettingsSections = new AdapterListMyMirrorSettingsSections(this);
		lvMyMirrorSettingsSections.setAdapter(alMyMirrorSettingsSections);
		
	}

	/**
	 * Gives the first `length` indicators the settings_background colour and the rest white, then
	 * sets the label. For example, 4 fills indicators 1 to 4, leaves 5 and 6 white and shows
	 * "4/6". Any value outside 1 to 6, including 0, falls to default and leaves every view as it
	 * was.
	 */
	public void setNumberOfSections(int length)
	{
		switch (length)
		{
		case 1:
			rbNumberOfSections1.setBackgroundColor(getResources().getColor(R.color.settings_background));
			rbNumberOfSections2.setBackgroundColor(Color.WHITE);
			rbNumberOfSections3.setBackgroundColor(Color.WHITE);
			rbNumberOfSections4.setBackgroundColor(Color.WHITE);
			rbNumberOfSections5.setBackgroundColor(Color.WHITE);
			rbNumberOfSections6.setBackgroundColor(Color.WHITE);
			tvSettingsCurrentNumberOfSections.setText("1/6");
			break;
		case 2:
			rbNumberOfSections1.setBackgroundColor(getResources().getColor(R.color.settings_background));
			rbNumberOfSections2.setBackgroundColor(getResources().getColor(R.color.settings_background));
			rbNumberOfSections3.setBackgroundColor(Color.WHITE);
			rbNumberOfSections4.setBackgroundColor(Color.WHITE);
			rbNumberOfSections5.setBackgroundColor(Color.WHITE);
			rbNumberOfSections6.setBackgroundColor(Color.WHITE);
			tvSettingsCurrentNumberOfSections.setText("2/6");
			break;
		case 3:
			rbNumberOfSections1.setBackgroundColor(getResources().getColor(R.color.settings_background));
			rbNumberOfSections2.setBackgroundColor(getResources().getColor(R.color.settings_background));
			rbNumberOfSections3.setBackgroundColor(getResources().getColor(R.color.settings_background));
			rbNumberOfSections4.setBackgroundColor(Color.WHITE);
			rbNumberOfSections5.setBackgroundColor(Color.WHITE);
			rbNumberOfSections6.setBackgroundColor(Color.WHITE);
			tvSettingsCurrentNumberOfSections.setText("3/6");
			break;
		case 4:
			rbNumberOfSections1.setBackgroundColor(getResources().getColor(R.color.settings_background));
			rbNumberOfSections2.setBackgroundColor(getResources().getColor(R.color.settings_background));
			rbNumberOfSections3.setBackgroundColor(getResources().getColor(R.color.settings_background));
			rbNumberOfSections4.setBackgroundColor(getResources().getColor(R.color.settings_background));
			rbNumberOfSections5.setBackgroundColor(Color.WHITE);
			rbNumberOfSections6.setBackgroundColor(Color.WHITE);
			tvSettingsCurrentNumberOfSections.setText("4/6");
			break;
		case 5:
			rbNumberOfSections1.setBackgroundColor(getResources().getColor(R.color.settings_background));
			rbNumberOfSections2.setBackgroundColor(getResources().getColor(R.color.settings_background));
			rbNumberOfSections3.setBackgroundColor(getResources().getColor(R.color.settings_background));
			rbNumberOfSections4.setBackgroundColor(getResources().getColor(R.color.settings_background));
			rbNumberOfSections5.setBackgroundColor(getResources().getColor(R.color.settings_background));
			rbNumberOfSections6.setBackgroundColor(Color.WHITE);
			tvSettingsCurrentNumberOfSections.setText("5/6");
			break;
		case 6:
			rbNumberOfSections1.setBackgroundColor(getResources().getColor(R.color.settings_background));
			rbNumberOfSections2.setBackgroundColor(getResources().getColor(R.color.settings_background));
			rbNumberOfSections3.setBackgroundColor(getResources().getColor(R.color.settings_background));
			rbNumberOfSections4.setBackgroundColor(getResources().getColor(R.color.settings_background));
			rbNumberOfSections5.setBackgroundColor(getResources().getColor(R.color.settings_background));
			rbNumberOfSections6.setBackgroundColor(getResources().getColor(R.color.settings_background));
			tvSettingsCurrentNumberOfSections.setText("6/6");
			break;
		default:
			break;
		}
	}

	@Override
	protected void initData() {
		
	}

	@Override
	protected void initUI() {
		
	}

	@Override
	protected void initListeners()
	{
		// Tapping either the back row or its arrow resets the row colour and calls finish(), which
		// saves the selection before closing.
		rLSettingsBack.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				v.setBackgroundColor(getResources().getColor(R.color.nav_bar_article_backgroud));
				finish();
			}
		});
		iVBackArrow.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				rLSettingsBack.setBackgroundColor(getResources().getColor(R.color.nav_bar_article_backgroud));
				finish();
			}
		});
		// Shows the settings_divider colour while the finger is down and restores the bar colour
		// on release or cancel. It returns false so the touch is not consumed and the click
		// listener still fires.
		rLSettingsBack.setOnTouchListener(new View.OnTouchListener()
		{

			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP)
					v.setBackgroundColor(getResources().getColor(R.color.nav_bar_article_backgroud));
				else
					v.setBackgroundColor(getResources().getColor(R.color.settings_divider));
				return false;
			}
		});
		// The arrow's touch feedback recolours the surrounding back row rather than the arrow, so
		// both controls look the same when pressed.
		iVBackArrow.setOnTouchListener(new View.OnTouchListener()
		{

			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP)
					rLSettingsBack.setBackgroundColor(getResources().getColor(R.color.nav_bar_article_backgroud));
				else
					rLSettingsBack.setBackgroundColor(getResources().getColor(R.color.settings_divider));
				return false;
			}
		});
	}

	/**
	 * Runs on every finish(). It first builds the list of sections that are in the new selection
	 * but not in the previously saved one. It then logs some of those to Flurry and finally
	 * replaces the saved sections with the whole new selection.
	 */
	protected void saveParameters()
	{
		// Marks preferences as present, so the next initViews counts the user's sections instead
		// of the defaults.
		setParameter(MirrorNewsApp.PARAMETERS.BOOL_HASPREFERENCES, true);
		
		JSONArray oldSections = getJSONArrayParameter(MirrorNewsApp.PARAMETERS.JA_MY_MIRROR_USER_SECTIONS);
		JSONArray newSections = alMyMirrorSettingsSections.getSelectedSections();
		JSONArray newSelectedSections = new JSONArray();
		boolean match=false;
		// A section counts as already saved only if both "name" and "url" match an old entry. For
		// example, old [A, B] and new [B, C] give newSelectedSections = [C]. If one entry throws a
		// JSONException, only that entry is skipped.
		for(int i=0;i<newSections.length();i++){
			// Reset for each new section so that a match found for an earlier section cannot carry
			// over.
			match=false;
			try{
				for(int j=0;j<oldSections.length();j++){
					if(newSections.getJSONObject(i).getString("name").equals(oldSections.getJSONObject(j).getString("name")) &&
							newSections.getJSONObject(i).getString("url").equals(oldSections.getJSONObject(j).getString("url"))){
								match=true;
							break;
					}
				}
				if(!match){
					newSelectedSections.put(newSections.getJSONObject(i));
				}
			} catch(JSONException e){
				e.printStackTrace();
			}
		}
		JSONArray defaultSections = getJSONArrayParameter(MirrorNewsApp.PARAMETERS.JA_MY_MIRROR);

		// One map shared by all iterations. "Parameter" holds the last name put until overwritten,
		// and it is cleared before each comparison against the defaults.
		Map<String, String> parameters = new HashMap<String, String>();
		
		for(int i=0;newSelectedSections.length()>i;i++){			
			try{
				// If sections were saved before, every newly added section is logged. On a first
				// save, a section that matches a default by both name and url leaves the map
				// empty, so no event is sent for it. For example, defaults [A, B] and a first
				// selection [A, B, D] log only D.
				if(oldSections.length()>0){
					parameters.put("Parameter", newSelectedSections.getJSONObject(i).getString("name"));
				} else{
					match=false;
					parameters.clear();
					for(int l=0;l<defaultSections.length();l++){
						if(newSelectedSections.getJSONObject(i).getString("name").equals(defaultSections.getJSONObject(l).getString("name")) &&
								newSelectedSections.getJSONObject(i).getString("url").equals(defaultSections.getJSONObject(l).getString("url"))){
									match=true;
							}
						}
					if(!match){
							parameters.put("Parameter", newSelectedSections.getJSONObject(i).getString("name"));
					} 
				}
				// An event is sent only when the flurry_active resource is true and the map holds
				// a name.
				if(getResources().getBoolean(R.bool.flurry_active) && !parameters.isEmpty()) {
					FlurryAgent.logEvent(getString(R.string.flurry_event_my_mirror), parameters);
				}
			}catch(Exception e){
				e.printStackTrace();
			}
		}

		// Stored after logging, so the comparison above still reads the previous selection.
		setParameter(MirrorNewsApp.PARAMETERS.JA_MY_MIRROR_USER_SECTIONS, newSections);
	}

	@Override
	public void finish()
	{
		// Saving happens before super.finish(), so every path that closes the page through
		// finish() persists the selection.
		saveParameters();
		super.finish();
	}

	@Override
	protected void updateUI() {
		
	}

    @Override
    protected void onStart() {
            super.onStart();
            // Both session calls depend on the same flurry_active flag, so each session started
            // here is ended in onStop.
            if(getResources().getBoolean(R.bool.flurry_active)) {
            	FlurryAgent.onStartSession(this, getResources().getString(R.string.flurry_key));
            	FlurryAgent.onPageView();
            }
    }

    @Override
    protected void onStop() {
            super.onStop();
            if(getResources().getBoolean(R.bool.flurry_active)) {
            	FlurryAgent.onEndSession(this);
            }
    }
	
	@Override
	protected void onResume() {
		super.onResume();

        // Paired with TrackingHelper.stopActivity() in onPause.
        TrackingHelper.startActivity(this);
		AppEventsLogger.activateApp(this, getString(R.string.facebook_app_id));
	}
	
	@Override
	protected void onPause()
	{
		super.onPause();		
        TrackingHelper.stopActivity();
	}
	
}
