/*
 * Builds the app's main screen: a swipeable tab pager whose five positions each get their own ad
 * banner parameters, sponsorship image list and analytics event, plus a settings button, a
 * rate-the-app prompt and a timer that rotates sponsorship images. When a tab is selected, the tab
 * listener calls showAd, getImagesSponsorship and trackEvent in turn for that position, and closes
 * open drop-down menus in the pager's fragments. Sponsorship state is the jsaSponsorship array
 * plus the posSponsorship cursor; getImagesSponsorship and the background task replace the array,
 * and the timer started in onResume reads it and advances the cursor until onPause cancels the
 * timer. onStart/onStop and onResume/onPause pair the analytics, session and Geowave start and
 * stop calls.
 */
package com.solrodor.base.main;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.KogiActivity;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.swipeytabs.SwipeyTabs;
import com.crashlytics.android.Crashlytics;
import com.facebook.AppEventsLogger;
import com.flurry.android.FlurryAgent;
import com.pelsanex.bitmapfun.ImageCache;
import com.pelsanex.bitmapfun.ImageFetcher;
import com.pelsanex.bitmapfun.ImageWorker;
import com.pelsanex.bitmapfun.Utils;
import com.pelsanex.utils.MenuChangeBackground;
import com.solrodor.base.R;
import com.solrodor.base.ad.AdBanner;
import com.solrodor.base.constants.Constants;
import com.solrodor.base.main.more_menu.MoreMenuFragment;
import com.solrodor.base.main.more_menu.MoreMenuNewsFragment;
import com.solrodor.base.main.my_mirror_page.MyMirrorPageFragment;
import com.solrodor.base.main.news_section_page.NewsSectionPageFragment;
import com.solrodor.base.main.sports_page.SportsPageFragment;
import com.solrodor.base.main.three_am_page.ThreeAMPageFragment;
import com.solrodor.base.matchcentre.MatchCentreFragment;
import com.solrodor.base.settings.SettingsActivity;
import com.solrodor.base.tracking.TrackingHelper;
import com.rippll.geowave.Geowave;

import java.util.Hashtable;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainFragmentActivity extends KogiActivity {

	/**
	 * Bound to the same adapter and ViewPager in initViews; its selection listener drives the
	 * per-tab ad, sponsorship and tracking updates.
	 */
	SwipeyTabs mTabs;
	/**
	 * Created on the first showAd call and reused by every later call; finish stops and hides it.
	 */
	AdBanner mAdBanner;
	
	ImageButton imageButtonSettings;
	RelativeLayout rlButtonSettings;

	private ImageView imageViewMainSponsorship;
	
	/**
	 * ImageFetcher set up in initVars with a disk or memory cache; it loads both the rotating
	 * sponsorship images and, through the getter, images for other code.
	 */
	private ImageWorker mImageWorker;
	
	/**
	 * Tab titles from resources, indexed by pager position; trackEvent's callers use them as the
	 * main-page value for some fragment types.
	 */
	private String []  SLIDE_MAIN_TITLES;
	/**
	 * A new Timer is created on each onResume and cancelled in onPause, because a cancelled
	 * java.util.Timer cannot take new tasks.
	 */
	private Timer timerSponsorship;
	private Timer timerPolling;

	
	/**
	 * Current sponsorship image URLs for the visible tab; replaced only through
	 * setImamgeSponsorship, which also resets posSponsorship.
	 */
	private JSONArray jsaSponsorship = new JSONArray();
	/**
	 * Index of the next URL that updateImageSponsorship will show; always wrapped back to 0 when
	 * it reaches the array length.
	 */
	private int posSponsorship = 0;
	
	/**
	 * Only assigned at its declaration in this file, so onResume always creates the polling timer.
	 */
	private boolean updateMyClub = true;

	//MainFragmentActivityPagerAdapter to use with the SwipeyTab
	MainFragmentActivityPagerAdapter adapter;
	

	/**
	 * Flag used to detect when to show the Rate Dialog 
	 */
	private boolean hasShowed = false;
		
	/**
	 * The menu background factory is installed before super.onCreate and setContentView so it is
	 * in place before any layout is inflated, and the sponsorship keys are read before
	 * initSponsorship because it looks up SPONSORSHIP_PAGE. Crashlytics starts only when the
	 * configured id is non-empty.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		MenuChangeBackground.addOptionsMenuHackerInflaterFactory(getResources().getColor(R.color.settings_background), Color.WHITE, this);
		super.onCreate(savedInstanceState);
		
		//Initialize Crashlytics
		if(!getResources().getString(R.string.crashlytics_id).equals(""))
			Crashlytics.start(this);

		this.setContentView(R.layout.main_fragment_activity);
		
		SPONSORSHIP_PAGE = getResources().getString(R.string.sponsorship_my_mirror_page);
		SPONSORSHIP_NEWS = getResources().getString(R.string.sponsorship_news) ;
		SPONSORSHIP_3AM = getResources().getString(R.string.sponsorship_3am) ;
		SPONSORSHIP_MORE = getResources().getString(R.string.sponsorship_more) ;
		SPONSORSHIP_FOOTBALL = getResources().getString(R.string.sponsorship_football) ;
		
		// Loads the first tab's sponsorship list and click target, matching the pager's initial
		// position 0.
		initSponsorship();
		initGeowave();
	}
	
	@Override
	protected void initVars() {
		
	    //Setting Tab of the MainFragmentActivity
        SLIDE_MAIN_TITLES = this.getResources().getStringArray(R.array.slide_main_titles);	
        
        // Memory cache size is screen width times height times the memory class divided by 8; for
        // example 480 x 800 with memory class 32 gives 480*800*32/8 = 1,536,000.
        ImageCache.ImageCacheParams cacheParams = new ImageCache.ImageCacheParams(getResources().getString(R.string.images_dir));
        
        // Set memory cache to the phone screen resolution to store at least 1 image
        cacheParams.memCacheSize = Constants.SCREEN_WIDTH * Constants.SCREEN_HEIGHT * Utils.getMemoryClass(this) / 8;
        cacheParams.compressFormat = Bitmap.CompressFormat.PNG;
        
    	// Passed to ImageFetcher as the target image size; fade-in is turned off so images swap in
    	// directly during rotation.
    	int imageThumbSize = 300;
    	mImageWorker = new ImageFetcher(this, imageThumbSize);
        mImageWorker.setImageFadeIn(false);
       
        // Screen size is stored in the shared Constants and measured here only when it has not
        // been filled in yet.
        if(Constants.SCREEN_WIDTH == 0 || Constants.SCREEN_HEIGHT == 0){
		    //Check screen 
			Display display = getWindowManager().getDefaultDisplay();  
			Constants.SCREEN_WIDTH = display.getWidth();  // deprecated
			Constants.SCREEN_HEIGHT = display.getHeight();  // deprecated
		}
        
		// The cache is attached after its parameters are complete; findOrCreateCache takes the
		// activity, which plainly lets an existing cache be found again rather than only created.
		mImageWorker.setImageCache(ImageCache.findOrCreateCache(this, cacheParams));
		
	}
	
	/**
	 * Sets up the Geowave singleton with this activity, its ids, header styling and a tap count of
	 * 4, and calls start last, after every setting is applied. onStop calls the matching stop.
	 */
	private void initGeowave() {
		
		Geowave.getInstance().setActivity(this);
		Geowave.getInstance().setAppID(getString(R.string.rippll_app_id));
		Geowave.getInstance().setProjectID(getString(R.string.rippll_project_id));
	    Geowave.getInstance().setHeaderImage(R.drawable.rippll_header);
	    Geowave.getInstance().setDoneString("Done");
	    Geowave.getInstance().setHeaderTextColor(Color.BLACK);
	    Geowave.getInstance().setHeaderTextSize(30);
	    Geowave.getInstance().setAdTapsRequired(4);
	    Geowave.getInstance().start();
		
	}
	
	@Override
	protected void initViews(Bundle savedInstance) {

		// The ViewPager and SwipeyTabs share one adapter, so tab positions and pager pages use the
		// same numbering.
		mViewPager = (ViewPager) this.findViewById(R.id.viewpager);
		mTabs = (SwipeyTabs) findViewById(R.id.swipeytabs);
		
		adapter = new MainFragmentActivityPagerAdapter(this,this.getSupportFragmentManager());
		mViewPager.setAdapter(adapter);
		mTabs.setFrotendTabTextColor(getResources().getColor(R.color.swipe_front_section_color));
		mTabs.setBottomBarColor(getResources().getColor(R.color.app_main_color));
		mTabs.setAdapter(adapter);
	    
	    // The pager is set to page 0 before the tabs are attached, so the tabs start on the first
	    // tab.
	    mViewPager.setCurrentItem(0);
	    mTabs.setViewPager(mViewPager);
	    // These views are looked up here because the listeners, sponsorship methods and rate logic
	    // use them later.
	    imageButtonSettings = (ImageButton) this.findViewById(R.id.imageButtonSettings);
	    imageViewMainSponsorship = (ImageView) this.findViewById(R.id.imageViewMainSponsorship);
	    rlButtonSettings = (RelativeLayout) this.findViewById(R.id.rlButtonSettings);
	    
	    //Initialize the AdBanner
	    showAd(0,"");

	}
	
	/**
	 * Picks ad parameters by tab position 0 to 4; a non-empty sect overrides the tab's default
	 * section through AdBanner.getSect. Any other position leaves the page section, section and
	 * app id as empty strings and still calls showAD with them.
	 */
	public void showAd(int position, String sect){
		/** Parameters of AdMob Ads **/
		String admobPSect = "";
		String admobSect = "";
		String admobTempl = getString(R.string.ADMOB_EXTRA_TEMPL_INDEX);
		
		/** Parameters of Rubicon Project Ads **/
		String mbsPubId = getString(R.string.RUBICON_AD_PUBID);
		String mbsServer = getString(R.string.RUBICON_AD_SERVER);
		String mbsAppId = "";
		
		// Each branch follows the same pattern: the tab's page-section string, its default or
		// overridden section, and its app id for the second ad server.
		if(position == 0){
			admobPSect = getString(R.string.ADMOB_MY_MIRROR_PSECT);
			if (TextUtils.isEmpty(sect))
				admobSect = getString(R.string.ADMOB_MY_MIRROR_SECT);
			else
				admobSect = AdBanner.getSect(sect);
			
			mbsAppId = getString(R.string.RUBICON_AD_MY_MIRROR_APPID);
			
		}
		else if(position == 1){
			admobPSect = getString(R.string.ADMOB_NEWS_PSECT);
			if (TextUtils.isEmpty(sect))
				admobSect = getString(R.string.ADMOB_NEWS_SECT);
			else
				admobSect = AdBanner.getSect(sect);
			
			mbsAppId = getString(R.string.RUBICON_AD_NEWS_APPID);
			
		}
		else if(position == 2){
			// In the football branch only, the index template is added after "//" unless the
			// section already equals it; for example a section S becomes "S//" followed by the
			// template value.
			admobPSect = getString(R.string.ADMOB_FOOTBALL_PSECT);
			if (TextUtils.isEmpty(sect))
				admobSect = getString(R.string.ADMOB_FOOTBALL_SECT);
			else
				admobSect = AdBanner.getSect(sect);
			
			//Append the index template as extra unless the section already is it
			if(!admobSect.equals(getString(R.string.ADMOB_EXTRA_TEMPL_INDEX)) )
            	admobSect = admobSect + "//" +getString(R.string.ADMOB_EXTRA_TEMPL_INDEX);
			
			mbsAppId = getString(R.string.RUBICON_AD_FOOTBALL_APPID);
			
		}
		else if(position == 3){
			admobPSect = getString(R.string.ADMOB_3AM_PSECT);
			if (TextUtils.isEmpty(sect))
				admobSect = getString(R.string.ADMOB_3AM_SECT);
			else
				admobSect = AdBanner.getSect(sect);
			
			mbsAppId = getString(R.string.RUBICON_AD_3AM_APPID);
			
		}
		else if(position == 4){
			admobPSect = getString(R.string.ADMOB_MORE_PSECT);
			if (TextUtils.isEmpty(sect))
				admobSect = getString(R.string.ADMOB_MORE_SECT);
			else
				admobSect = AdBanner.getSect(sect);
			
			mbsAppId = getString(R.string.RUBICON_AD_MORE_APPID);
		}
		
		// Built only once, with the banner container id and the main-screen ad-showing flag, then
		// reused on every tab change.
		if(mAdBanner == null)
			mAdBanner = new AdBanner(R.id.lLBanner, this, MirrorNewsApp.PARAMETERS.BOOL_IS_AD_SHOWING_MAIN);
		
		mAdBanner.showAD(admobPSect, admobSect,admobTempl, mbsServer,mbsPubId, mbsAppId);
		
		
	}
	
	@Override
	protected void initData() {
	}
	
	@Override
	protected void initUI() {
	
	}

	@Override
	protected void initListeners() {
		// Each selection runs four steps in order: refresh the ad, close drop-downs, update the
		// settings button and sponsorship, then send one analytics event for the selected fragment
		// type.
		mTabs.setOnSwipeyTabChangedListener(new SwipeyTabs.OnSwipeyTabChangedListener() {
			
			@Override
			public void onSwipeyTabSelected(int position) {
				showAd(position, "");
				//Hide menu Dropdowns if there are one visible
				for (int i = 0; i < adapter.getCount(); i++) {
					// Each fragment is checked inside its own try, so a NullPointerException from
					// one fragment is swallowed and the loop goes on to the next. Unlike
					// hideDropDownMenus, this loop leaves MoreMenuNewsFragment alone.
					Fragment fragment = adapter.getItem(i);
					try{
						if (fragment != null) { 
							if(adapter.getItem(i) instanceof NewsSectionPageFragment){
								((NewsSectionPageFragment) adapter.getItem(i)).isDropDownMenuOn = false;
								((NewsSectionPageFragment) adapter.getItem(i)).hideDropDownMenus();
							}else if(adapter.getItem(i) instanceof SportsPageFragment){
								((SportsPageFragment) adapter.getItem(i)).isDropDownMenuOn = false;
								((SportsPageFragment) adapter.getItem(i)).hideDropDownMenus();
							}else if(adapter.getItem(i) instanceof ThreeAMPageFragment){
								((ThreeAMPageFragment) adapter.getItem(i)).isDropDownMenuOn = false;
								((ThreeAMPageFragment) adapter.getItem(i)).hideDropDownMenus();
							}
						}	
					}catch(NullPointerException e){
						
					}
				}
				// The settings button shows only on the first tab; INVISIBLE keeps its layout
				// space so the tab bar does not shift.
				if(position == 0)
					imageButtonSettings.setVisibility(View.VISIBLE);
				else
					imageButtonSettings.setVisibility(View.INVISIBLE);
				// Swaps in the new tab's sponsorship list and click target; the rotation timer
				// shows it on its next tick.
				getImagesSponsorship(position);
				
				
				// The checks below are separate ifs, so a fragment matching more than one type
				// would send more than one event; only indexes 0 to 2 of vars are filled and read.
				Fragment object = adapter.getItem(position);
				
				//gestione analytics
				String [] vars = new String [5];
				// The home tab uses a fixed "home" main page and an empty section; news, sports
				// and 3AM tabs take the section from the fragment's getCurrentSection in lower
				// case.
				if(object instanceof MyMirrorPageFragment){
					vars[0] = "home";
					vars[1] = "" ;
					vars[2] = getString(R.string.omniture_prop30_home);
					trackEvent(vars);
				}
				if(object instanceof NewsSectionPageFragment){
					vars[0] =   SLIDE_MAIN_TITLES[position].toLowerCase();
					vars[1] = ((NewsSectionPageFragment)object).getCurrentSection().toLowerCase();
					vars[2] = getString(R.string.omniture_prop30_section);
					trackEvent(vars);
				}
				if(object instanceof SportsPageFragment){
					vars[0] =  getString(R.string.omniture_app_section_sport);
					vars[1] = ((SportsPageFragment)object).getCurrentSection().toLowerCase();
					vars[2] = getString(R.string.omniture_prop30_section);
					trackEvent(vars);
				}	
				if(object instanceof MatchCentreFragment){
					vars[0] =   SLIDE_MAIN_TITLES[position].toLowerCase();
					vars[1] = "" ;
					vars[2] = getString(R.string.omniture_prop30_section);
					trackEvent(vars);
				}
				if(object instanceof ThreeAMPageFragment){
					vars[0] =   getString(R.string.omniture_app_section_3am);
					vars[1] = ((ThreeAMPageFragment)object).getCurrentSection().toLowerCase();
					vars[2] = getString(R.string.omniture_prop30_section);
					trackEvent(vars);
				}
				if(object instanceof MoreMenuFragment){
					vars[0] = SLIDE_MAIN_TITLES[position].toLowerCase();
					vars[1] = "" ;
					vars[2] = getString(R.string.omniture_prop30_section);
					trackEvent(vars);
				}
			}
		});

		// Clicking the icon also sets the enclosing layout back to its idle colour before opening
		// settings, so the pressed colour is not left behind.
		imageButtonSettings.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i = new Intent(MainFragmentActivity.this, SettingsActivity.class);
				rlButtonSettings.setBackgroundColor(getResources().getColor(R.color.nav_bar_backgroud));
				MainFragmentActivity.this.startActivity(i);
			}
		});
		
		// The layout around the icon is a second tap target that opens the same settings screen.
		rlButtonSettings.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i = new Intent(MainFragmentActivity.this, SettingsActivity.class);
				v.setBackgroundColor(getResources().getColor(R.color.nav_bar_backgroud));
				MainFragmentActivity.this.startActivity(i);
			}
		});
		
		// Gives press feedback: the settings divider colour while touched, the nav bar colour on
		// release or cancel.
		rlButtonSettings.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
				    // on release
					v.setBackgroundColor(getResources().getColor(R.color.nav_bar_backgroud));
				} else {
					v.setBackgroundColor(getResources().getColor(R.color.settings_divider));
				    // on press
				}
				// Returning false leaves the event unconsumed, so the click listener still gets
				// the tap.
				return false;
			}
		});
		
		// Touches on the icon recolour the enclosing layout rather than the icon, so both targets
		// show the same feedback.
		imageButtonSettings.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
				    // on release
					rlButtonSettings.setBackgroundColor(getResources().getColor(R.color.nav_bar_backgroud));
				} else {
					rlButtonSettings.setBackgroundColor(getResources().getColor(R.color.settings_divider));
				    // on press
				}
				return false;
			}
		});
		
	}
	
	/**
	 * Builds one analytics hit from vars[0] (main page), vars[1] (section) and vars[2] (site
	 * section), all of which must be non-null because Hashtable rejects null values. Props are
	 * filled first, then copied into eVars by key, then both tables go to TrackingHelper.logEvent.
	 */
	public void trackEvent(String[] vars){
		//Hastable for props (pX)values
		Hashtable<Integer,String> 	properties; 
		properties = new Hashtable<Integer, String>();
		
		//Hastable for evars (eX) values
		Hashtable<Integer,String> 	evars; 
		evars = new Hashtable<Integer, String>();

		// appState and the eVar 50 string are built from the formatted resources and trimmed, so
		// an empty section does not leave trailing spaces.
		String products =  getString(R.string.omniture_products);
		String appState = getString(R.string.omniture_appstate_section,vars[0], vars[1]).trim();
		String events = getString(R.string.omniture_app_section_events);
		// Empty main page or section values become "na" in the hierarchy string; for example
		// {"home", ""} is passed as "home" and "na".
		String hier1 =  String.format(getString(R.string.omniture_hire1_section),("".equals(vars[0]) ? "na" : vars[0]),("".equals(vars[1]) ? "na" : vars[1]),appState);
		
		//Props needed for events
		properties.put(1,  vars[0]); //Main page
		properties.put(2,  vars[1]); //section
		properties.put(5,  TrackingHelper.SCStrip2(getString(R.string.omniture_owner_site))); //Owner site
		properties.put(15,  TrackingHelper.SCStrip2(getString(R.string.omniture_not_an_article))); //Not an article
		properties.put(16,  getString(R.string.omniture_prop16));
		properties.put(19,  "");
		properties.put(21,  getString(R.string.omniture_prop21));
		properties.put(27,  "");
		properties.put(30,  vars[2]); //Site section
		properties.put(31,  "");
		properties.put(32,  "");
		properties.put(35,  "");
		
		//Display metrics to get width and height
		Display display = this.getWindowManager().getDefaultDisplay();
		// Resolution is sent as width "x" height, for example "480x800", after being passed
		// through SCStrip2 like the other free-text props.
		DisplayMetrics dm = new DisplayMetrics();
		display.getMetrics(dm);
		properties.put(36,  TrackingHelper.SCStrip2(dm.widthPixels + "x" + dm.heightPixels)); ///Device screen Resolution
		
		properties.put(42,  TrackingHelper.SCStrip2(TrackingHelper.checkInternetType(this))); //Connection type
		properties.put(49,  TrackingHelper.SCStrip2(TrackingHelper.getVisitorID())); //Visitor ID
		properties.put(50,  "");
		String dateToSEnd = TrackingHelper.CalculateDate(this);
		properties.put(51,  TrackingHelper.SCStrip2(dateToSEnd)); //Date
		properties.put(52,  getString(R.string.omniture_prop52));
		properties.put(53,  getString(R.string.omniture_prop53));
		properties.put(64,  TrackingHelper.SCStrip2(getString(R.string.omniture_mobile)));
		properties.put(72,  getString(R.string.omniture_prop72_prefix) + vars[0]);
		properties.put(75,  TrackingHelper.SCStrip2("mobile_" + Build.MANUFACTURER + "_" + Build.MODEL + getString(R.string.omniture_prop75_sufix)));//Device manufacturer and model

		//Copy pX to eVarX
		evars.put(9,  properties.get(16));
		// The eVar values are read back from the props table, so every prop used here must be put
		// above first; a missing prop would give null and make put throw.
		evars.put(10,  properties.get(21));
		evars.put(11,  properties.get(5)); //Owner site
		evars.put(12,  properties.get(35));
		evars.put(14,  properties.get(15)); //Not an article
		evars.put(40,  properties.get(1));  //Main page
		evars.put(41,  properties.get(2));	//Section
		evars.put(42,  "");
		evars.put(43,  properties.get(30));
		evars.put(45,  properties.get(19));
		evars.put(47,  properties.get(51));
		evars.put(48,  properties.get(52));
		evars.put(49,  properties.get(53));
		// eVar 50 is formatted from the raw main page and section, not the "na" substitutes used
		// in the hierarchy.
		evars.put(50,  String.format(getString(R.string.omniture_evar50_section),vars[0], vars[1]).trim());
		evars.put(51,  properties.get(49)); //Visitor ID
		evars.put(57,  properties.get(51)); //Date
		evars.put(59,  "");
		evars.put(61,  properties.get(75)); //Device manufacturer and model
		evars.put(64,  properties.get(64));
		
		// The final false flag is passed unchanged to TrackingHelper.logEvent.
		TrackingHelper.logEvent(properties,evars,events,products,appState,hier1,false);
		
	}
	
	@Override
	protected void updateUI() {
	}
	
	//Images sponsorship
	//Get Sponsorship data and send to  sponsorshipLoadImage
	
	//SPONSORSHIPS PAGES
	private String SPONSORSHIP_PAGE;
	private String SPONSORSHIP_NEWS;
	private String SPONSORSHIP_3AM;
	private String SPONSORSHIP_MORE;
	private String SPONSORSHIP_FOOTBALL;
	/**
	 * Reads the tab's URL array from the sponsorship JSON under the tab's key and points the
	 * image's click at that key's "url" entry. A JSONException or an unknown position leaves the
	 * array empty, so the rotation hides the image.
	 */
	public void getImagesSponsorship(int position){

		// Starts empty so sponsorshipLoadImage always gets a non-null array, even when the lookup
		// fails or the position is not 0 to 4.
		JSONArray jsa = new JSONArray();
		
		switch (position) {
		case 0:
			try {
				jsa = getJSONObjectParameter(MirrorNewsApp.PARAMETERS.JO_SPORSONSHIP).getJSONArray(SPONSORSHIP_PAGE);
				// The listener is replaced on every tab change, so a click opens the link for the
				// tab selected most recently.
				imageViewMainSponsorship.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						sponsorshipOnClickEvent(SPONSORSHIP_PAGE);
					}
				});
				
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		case 1:
			try {
				jsa = getJSONObjectParameter(MirrorNewsApp.PARAMETERS.JO_SPORSONSHIP).getJSONArray(SPONSORSHIP_NEWS);
				imageViewMainSponsorship.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						sponsorshipOnClickEvent(SPONSORSHIP_NEWS);
					}
				});
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		case 2:
			try {
				jsa = getJSONObjectParameter(MirrorNewsApp.PARAMETERS.JO_SPORSONSHIP).getJSONArray(SPONSORSHIP_FOOTBALL);
				imageViewMainSponsorship.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						sponsorshipOnClickEvent(SPONSORSHIP_FOOTBALL);
					}
				});
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		case 3:
			try {
				jsa = getJSONObjectParameter(MirrorNewsApp.PARAMETERS.JO_SPORSONSHIP).getJSONArray(SPONSORSHIP_3AM);
				imageViewMainSponsorship.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						sponsorshipOnClickEvent(SPONSORSHIP_3AM);
					}
				});
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		case 4:
			try {
				jsa = getJSONObjectParameter(MirrorNewsApp.PARAMETERS.JO_SPORSONSHIP).getJSONArray(SPONSORSHIP_MORE);
				imageViewMainSponsorship.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						sponsorshipOnClickEvent(SPONSORSHIP_MORE);
					}
				});
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		default:
			break;
		}
		
		// Runs for every position, including failed lookups, so the rotation list always matches
		// the newly selected tab.
		sponsorshipLoadImage(jsa);
		
		
	}
	
	/**
	 * Makes the array the rotation list and restarts it at index 0, then loads each non-empty URL
	 * into the sponsorship view and passes it to the app's image service.
	 */
	private void sponsorshipLoadImage(JSONArray jsaImages){
		
		setImamgeSponsorship(jsaImages);
		
		// A URL that fails to read stays "" and is skipped by the check below.
		for (int i = 0; i < jsaImages.length(); i++) {
			String tempUrl = "";
			try {
				tempUrl = jsaImages.getString(i);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			if (!tempUrl.equals("")) {
				mImageWorker.loadImage(tempUrl, imageViewMainSponsorship);
				((MirrorNewsApp)getApplication()).getImageService().getHandler(tempUrl);
			}
		}
		
	}
	
	/**
	 * Sets up sponsorship for the first tab: the URL list is handed to the background task, whose
	 * onPostExecute makes it the rotation list, and a click opens the URI stored under the page
	 * key plus "url".
	 */
	private void initSponsorship(){
		
		Log.i(TAG, " sponsorship initSponsorship");
		
		try {
			// This local array shadows the field, so the field is only set later through the
			// task's onPostExecute.
			JSONArray jsaSponsorship = new JSONArray();
			JSONObject sponsorshipJsonObjectParameter = getJSONObjectParameter(MirrorNewsApp.PARAMETERS.JO_SPORSONSHIP);
			
			Log.i(TAG, " sponsorship initSponsorship JSONObject sponsorshipJsonObjectParameter= "+sponsorshipJsonObjectParameter.toString());
			
			try {
				jsaSponsorship = sponsorshipJsonObjectParameter.getJSONArray(SPONSORSHIP_PAGE);
				Log.i(TAG, " sponsorship initSponsorship JSONArray sponsorship= "+jsaSponsorship.toString());
				
				// Run asynchronously; the rotation timer may tick before the task finishes and
				// will see whatever list is current at that moment.
				new getImagesSponsorship().execute(jsaSponsorship);
				
				// getString throws JSONException when the "url" key is missing; that skips the
				// click listener and is caught by the outer catch.
				final Uri sponsorshipURI = Uri.parse(sponsorshipJsonObjectParameter.getString(SPONSORSHIP_PAGE+"url"));
				
				imageViewMainSponsorship.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						try{
							Intent browserIntent = new Intent(Intent.ACTION_VIEW, sponsorshipURI);
				            startActivity(browserIntent);
						}catch(Exception e){}
					}});
			} catch (NullPointerException e) {
				e.printStackTrace();
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
	}
	/**
	 * Looks up the key plus "url" in the sponsorship JSON and opens it in a browser only when
	 * non-empty; any exception, such as a missing key or no activity to handle the intent, is
	 * swallowed.
	 */
	private void sponsorshipOnClickEvent(String string) {
		String urlToNavigateSponsor;
		try {
			urlToNavigateSponsor = getJSONObjectParameter(MirrorNewsApp.PARAMETERS.JO_SPORSONSHIP).getString(string+"url");
			if(urlToNavigateSponsor != null && !urlToNavigateSponsor.equals("")){
				Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlToNavigateSponsor));
	            startActivity(browserIntent);
			}
			
		} catch (Exception e1) {}
		
		
	}
	
	/**
	 * Resetting the cursor makes a new list always start from its first image instead of an index
	 * carried over from the previous tab.
	 */
	private void  setImamgeSponsorship(JSONArray jsonArray){
		jsaSponsorship = jsonArray;
		posSponsorship = 0;
		
	}
	
	/**
	 * Runs on the UI thread at each timer tick: shows the URL at posSponsorship, or hides the view
	 * when the list is null, empty or that entry is empty. For example, with three URLs the shown
	 * index goes 0, 1, 2, 0, and so on.
	 */
	private void updateImageSponsorship(){

		//Rotate through the sponsorship images
		if(jsaSponsorship==null || jsaSponsorship.length() == 0){
			imageViewMainSponsorship.setVisibility(View.INVISIBLE);
		}else{
			try {
				if(!jsaSponsorship.getString(posSponsorship).equals("")){
					imageViewMainSponsorship.setVisibility(View.VISIBLE);
					mImageWorker.loadImage(jsaSponsorship.getString(posSponsorship), imageViewMainSponsorship);
				}else{
					imageViewMainSponsorship.setVisibility(View.INVISIBLE);
				}
			} catch (Throwable e) {
			}
			// The cursor advances even if loading threw, so one bad entry does not stall the
			// rotation.
			posSponsorship++;
			if(posSponsorship == jsaSponsorship.length())
				posSponsorship = 0;
		}
	}
	
	/**
	 * Background task that takes the sponsorship URL array, loads each non-empty URL and returns
	 * the array, which onPostExecute makes the rotation list.
	 */
	class getImagesSponsorship extends AsyncTask<JSONArray, JSONObject, JSONArray> {
		
        @Override
        protected JSONArray doInBackground(JSONArray... jsa) {

        	// Stays null if any step throws; updateImageSponsorship treats a null list as "hide
        	// the image".
        	JSONArray sponsorship = null;
			try {

				for (int i = 0; i < jsa[0].length(); i++) {
					String tempUrl = jsa[0].getString(i);
					
					// Empty entries are skipped, matching sponsorshipLoadImage.
					if (!tempUrl.equals("")) {
						mImageWorker.loadImage(tempUrl,imageViewMainSponsorship);
						((MirrorNewsApp)getApplication()).getImageService().getHandler(tempUrl);
					}
				}
				sponsorship = jsa[0];
			} catch (Exception e) {
				e.printStackTrace();
			}
			return sponsorship;
        }

        @Override
        protected void onPostExecute(JSONArray sponsorship) {
            super.onPostExecute(sponsorship);
        		try {
    				// Runs on the UI thread, so the rotation list and cursor are replaced on the
    				// same thread that the timer's updates use.
    				setImamgeSponsorship(sponsorship);
    			} catch (Exception e) {
    				e.printStackTrace();
    			}
        }
    }

	
	//Rate Dialog show methods
	public void showRateDialog() {
		// The app name is read and stored here but not used later in this method.
		Resources res = getResources();
		String text = "" + res.getText(res.getIdentifier("app_name", "string", this.getPackageName()));
		final String packageName = this.getPackageName();
		final Dialog dialog = new Dialog(this);
		dialog.setTitle(this.getString(R.string.rate_dialog_title));

		LinearLayout ll = new LinearLayout(this);
		ll.setOrientation(LinearLayout.VERTICAL);

		TextView tv = new TextView(this);
		tv.setText(this.getString(R.string.rate_dialog_body));
		tv.setPadding(16, 0, 16, 10);
		ll.addView(tv);

		Button b1 = new Button(this);
		b1.setText(this.getString(R.string.rate_dialog_button_now));
		b1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// "Rate now" opens the market details page for this package and sets the counter
				// to -1, which onResume treats as never ask again.
				MainFragmentActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri
						.parse("market://details?id=" + packageName)));
				//Set the RateTime to -1 (disabled)
				setParameter(MirrorNewsApp.PARAMETERS.INT_RATE_TIME,-1);
				
				dialog.dismiss();
			}
		});
		ll.addView(b1);

		Button b2 = new Button(this);
		b2.setText(this.getString(R.string.rate_dialog_button_remind));
		b2.setOnClickListener(new View.OnClickListener() {
			// "Remind me" resets the counter to 4 unless it is already -1; since the dialog only
			// shows at 0, it normally becomes 4 and the prompt comes back after four more counted
			// resumes.
			public void onClick(View v) {
				//Set the number of times to do not ask the DIalog
				if(getIntegerParameter(MirrorNewsApp.PARAMETERS.INT_RATE_TIME, 4)>-1)
					setParameter(MirrorNewsApp.PARAMETERS.INT_RATE_TIME,4);
				dialog.dismiss();
			}
		});
		ll.addView(b2);
		
		Button b3 = new Button(this);
		b3.setText(this.getString(R.string.rate_dialog_button_no));
		b3.setOnClickListener(new View.OnClickListener() {
			// "No" pushes the prompt much further back by setting the counter to 19.
			public void onClick(View v) {
				//Set the number of times to do not ask the DIalog
				setParameter(MirrorNewsApp.PARAMETERS.INT_RATE_TIME,19);
				dialog.dismiss();
			}
		});
		ll.addView(b3);

		dialog.setContentView(ll);
		dialog.show();
	}

	
	/**
	 * hasShowed limits the rate-prompt check to the first resume of each activity instance. The
	 * counter defaults to 4: a count of 0 shows the dialog, a positive count is lowered by one,
	 * and -1 does nothing. For example, from a fresh default the counts go 4, 3, 2, 1, 0, and the
	 * fifth instance shows the dialog.
	 */
	@Override
    protected void onResume() {
		super.onResume();
		AppEventsLogger.activateApp(this, getString(R.string.facebook_app_id));
		if(!hasShowed)
		{
			//Get parameter to check if is needed show the RateDialog
			int remainingTimes = 0;
			remainingTimes = getIntegerParameter(MirrorNewsApp.PARAMETERS.INT_RATE_TIME,4);
			if(remainingTimes == 0)
				showRateDialog(); //Show the RateDialog
			else if(remainingTimes > 0)
				setParameter(MirrorNewsApp.PARAMETERS.INT_RATE_TIME,remainingTimes-1); //Decrement the times needed to do not show the RateDialog
			
			hasShowed = true;
		}
		
        //Start timer to change sponsorship
		timerSponsorship = new Timer();
		// Delay 0 shows a sponsorship image at once; later ticks use the resource interval.
		// TimerTask runs on a background thread, so the update is posted with runOnUiThread
		// because views may only be touched on the UI thread.
		timerSponsorship.schedule(new TimerTask() {
			@Override
			public void run() { 
				runOnUiThread(new Runnable() {
					public void run() {
						updateImageSponsorship();
					}
				});
			}
		}, 0, getResources().getInteger(R.integer.time_update_sponsorship));
		
		if(updateMyClub){
			timerPolling = new Timer();
			// Starts after one polling interval and repeats at that interval; each tick posts a
			// UI-thread check of updateMyClub.
			timerPolling.schedule(new TimerTask() {
				@Override
				public void run() { 
					runOnUiThread(new Runnable() {
						public void run() {
							if(updateMyClub) {
							}
						}
					});
				}
			}, getResources().getInteger(R.integer.polling_time_live_games), getResources().getInteger(R.integer.polling_time_live_games));
			
		}
    }

	/**
	 * Both timers are cancelled when the screen is paused so no ticks run in the background;
	 * onResume creates new ones.
	 */
	@Override
    protected void onPause() {
		if(timerSponsorship != null)
			timerSponsorship.cancel();
		if(timerPolling != null)
			timerPolling.cancel();
		super.onPause();
    }

	/**
	 * Public version of the drop-down closing loop that also handles MoreMenuNewsFragment; each
	 * fragment's flag is cleared before its menus are hidden, and a NullPointerException from one
	 * fragment does not stop the loop.
	 */
	public void hideDropDownMenus(){
		//Hide menu Dropdowns if there are one visible
		for (int i = 0; i < adapter.getCount(); i++) {
			Fragment fragment = adapter.getItem(i);
			try{
				if (fragment != null) { 
					if(adapter.getItem(i) instanceof NewsSectionPageFragment){ 
						((NewsSectionPageFragment) adapter.getItem(i)).isDropDownMenuOn = false;
						((NewsSectionPageFragment) adapter.getItem(i)).hideDropDownMenus(); 
					}else if(adapter.getItem(i) instanceof SportsPageFragment){
						((SportsPageFragment) adapter.getItem(i)).isDropDownMenuOn = false;
						((SportsPageFragment) adapter.getItem(i)).hideDropDownMenus();
					}else if(adapter.getItem(i) instanceof ThreeAMPageFragment){
						((ThreeAMPageFragment) adapter.getItem(i)).isDropDownMenuOn = false;
						((ThreeAMPageFragment) adapter.getItem(i)).hideDropDownMenus();
					}else if(adapter.getItem(i) instanceof MoreMenuNewsFragment){
						((MoreMenuNewsFragment) adapter.getItem(i)).isDropDownMenuOn = false;
						((MoreMenuNewsFragment) adapter.getItem(i)).hideDropDownMenus();
					}
				}	
			}catch(NullPointerException e){
				
			}
		}
	}

    /**
     * Inflates the settings menu; the background factory installed in onCreate gives its items the
     * settings colours.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.settings_menu, menu);
        return true;
    }

    /**
     * Only the settings item is handled here; any other item is passed to the superclass so its
     * handling is kept.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;
        if (item.getItemId() == R.id.menuSettings) {
            Intent i = new Intent(this, SettingsActivity.class);
            this.startActivity(i);
            handled = true;
        } 
        if (!handled)
            handled = super.onOptionsItemSelected(item);
        return handled;
    }
	
	/**
	 * Stops and hides the banner before the activity finishes; the null check covers a finish
	 * before showAd has ever run.
	 */
	@Override
    public void finish() {
		//Stop and hide the ad banner
		if(mAdBanner != null){
			mAdBanner.stop();
			mAdBanner.hideAd();
		}        
		super.finish();
    }

	/**
	 * Starts a Flurry session only when the resource flag is on, configures tracking, then sends
	 * the home event when the first page is the home fragment, since opening on page 0 does not go
	 * through the tab listener.
	 */
	@Override
    protected void onStart() {
		super.onStart();
		if(getResources().getBoolean(R.bool.flurry_active))
			FlurryAgent.onStartSession(this, getResources().getString(R.string.flurry_key));
		// Initialize data tracking
			
		TrackingHelper.configureAppMeasurement(this);
	
		Fragment frag = adapter.getItem(0);
		
		if(frag instanceof MyMirrorPageFragment){
			//gestione analytics
			String [] vars = new String [5];
			vars[0]="home";
			vars[1] = "" ;
			vars[2] = getString(R.string.omniture_prop30_home);
			trackEvent(vars);
		}
		
			
    }
	/**
	 * Mirrors onStart: stops Geowave, ends the Flurry session under the same flag check, and stops
	 * tracking.
	 */
	@Override
    protected void onStop() {
		super.onStop();
		Geowave.getInstance().stop();
		if(getResources().getBoolean(R.bool.flurry_active))
			FlurryAgent.onEndSession(this);
		TrackingHelper.stopActivity();
    }
	//GETTER
	public ImageWorker getmImageWorker() {
		// Exposes the worker and cache set up in initVars so they can be shared.
		return mImageWorker;
	}
	
	/**
	 * Returns the same array instance held by the activity.
	 */
	public String[] getSLIDE_MAIN_TITLES() {
		return SLIDE_MAIN_TITLES;
	}

	
}
