/*
 * Shows the news list for one "My Mirror" section. The first articles come from the launching
 * intent's "news_data" JSON string or, failing that, from the stored JA_NEWS_DATA parameter; the
 * title and section position also come from the intent extras. Pulling the list to refresh sends
 * the current section's URL to an async task, and updateNews puts a new array into the shared
 * adapter and ends the refresh spinner. onStart lower-cases the section title and logs an
 * analytics page view. onResume starts tracking and rebuilds the ad banner, which the section
 * title picks, and finish stops that banner.
 */
package com.solrodor.base.main.my_mirror_page;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.KogiActivity;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.listviews.pulltorefresh.PullToRefreshBase;
import com.base.listviews.pulltorefresh.PullToRefreshListView;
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
import com.solrodor.base.main.MirrorNewsApp.COMMAND;
import com.solrodor.base.main.MirrorNewsApp.PARAMETERS;
import com.solrodor.base.main.my_mirror_page.ws.AsyncTaskMyMirrorNewsList;
import com.solrodor.base.main.my_mirror_page.ws.WSMyMirrorNewsList;
import com.solrodor.base.settings.SettingsActivity;
import com.solrodor.base.tracking.TrackingHelper;

import java.util.Hashtable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Overrides the base activity's init hooks; initViews needs the adapter and news_data made in
 * initVars, and onRefresh needs jCurrentSection from initData.
 */
public class MyMirrorNewsListActivity extends KogiActivity {
	private AdapterListMyMirrorNews adapterListMyMirrorSection;
	RelativeLayout relativeLayoutSettingsBack;
	TextView tvMyMirrorNewsListTitle;
	ImageView imageViewBackArrow;
	PullToRefreshListView pTRLVMyMirrorNews;
	TextView tvErrorMessageMirrorNews;
	/**
	 * The article array first given to the adapter; it is left empty when there is nothing to
	 * show.
	 */
	JSONArray news_data;
	/**
	 * Section entry from the stored section list, picked by sectionPosition; its "url" is what a
	 * refresh requests.
	 */
	private JSONObject jCurrentSection;
	private WSMyMirrorNewsList wsMyMirrorNewsList;
	private String section;
	private int sectionPosition=0;
	/**
	 * Set only by onRefresh, so updateNews ends the pull-to-refresh indicator only for loads the
	 * user started by pulling.
	 */
	boolean isPullToRefresh=false;
	/**
	 * Name of the launching screen from the "fatherActivity" extra; Bundle.getString gives null
	 * when the key is missing.
	 */
	private String fatherActivity="";
	private ImageWorker mImageWorker;
	/**
	 * Current banner; showAD stops and replaces it, and finish stops and hides it.
	 */
	AdBanner mAdBanner;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		MenuChangeBackground.addOptionsMenuHackerInflaterFactory(getResources().getColor(R.color.settings_background),Color.WHITE,this);
		super.onCreate(savedInstanceState);
	
		setContentView(R.layout.my_mirror_news_list);
	}


	@Override
	protected void initVars() {
		wsMyMirrorNewsList = new WSMyMirrorNewsList(this);
		try {
			if(getIntent().hasExtra("news_data")){
				// The extra holds the array as a JSON string, so it is parsed here rather than
				// read as an object.
				news_data = new JSONArray(getIntent().getExtras().getString("news_data"));
			} else {
				news_data = getJSONArrayParameter(PARAMETERS.JA_NEWS_DATA);
			}
			// a placeholder entry means there are no news to show
			if (news_data.getJSONObject(0).has("fake")) {
				// An empty array makes getJSONObject(0) throw; the catch below only logs it, so
				// news_data stays that empty array.
				news_data = new JSONArray();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Any failure reading the extra is only logged, and fatherActivity keeps its empty
		// default.
		try {
			this.setFatherActivity(getIntent().getExtras().getString("fatherActivity"));
		}catch(Exception e) {
			e.printStackTrace();
		}
		section=getIntent().getExtras().getString("newsDetailsTitle");
		sectionPosition=getIntent().getExtras().getInt("sectionPosition");
		ImageCache.ImageCacheParams cacheParams = new ImageCache.ImageCacheParams(this.getString(R.string.images_dir));
		// Memory cache size scales with screen area and the device memory class, e.g. 720 x 1280 x
		// 64 / 8 = 7,372,800.
		cacheParams.memCacheSize = Constants.SCREEN_WIDTH * Constants.SCREEN_HEIGHT * Utils.getMemoryClass(this) / 8;
		this.mImageWorker = new ImageFetcher(this, 300);
		this.mImageWorker.setLoadingImage(R.drawable.placeholder_big);
		// Screen size is filled in from the default display only when the shared constants are
		// still zero.
		if (Constants.SCREEN_WIDTH==0 || Constants.SCREEN_HEIGHT==0) {
			Display display = this.getWindowManager().getDefaultDisplay();
			Constants.SCREEN_WIDTH=display.getWidth();
			Constants.SCREEN_HEIGHT=display.getHeight();
		}
		this.mImageWorker.setImageCache(ImageCache.findOrCreateCache(this, cacheParams));
		
		// The same image worker serves every row, so all rows share its loading placeholder and
		// cache.
		this.adapterListMyMirrorSection=new AdapterListMyMirrorNews(this,news_data,section,mImageWorker);
	}

	@Override
	protected void initViews(Bundle savedInstance) {
		relativeLayoutSettingsBack=(RelativeLayout)findViewById(R.id.relativeLayoutSettingsBack);
		imageViewBackArrow=(ImageView)findViewById(R.id.imageViewBackArrow);
		tvMyMirrorNewsListTitle = (TextView) findViewById(R.id.tvMyMirrorNewsListTitle);
		// Concatenating with the empty string shows "null" rather than throwing when the title
		// extra is missing.
		tvMyMirrorNewsListTitle.setText(""+section);
		pTRLVMyMirrorNews=(PullToRefreshListView)findViewById(R.id.pTRLVMyMirrorNews);
		final View v = LayoutInflater.from(this).inflate(R.layout.footer_for_list, null);
		// The footer is added before setAdapter, which older ListView versions require.
		pTRLVMyMirrorNews.getRefreshableView().addFooterView(v);
		pTRLVMyMirrorNews.setAdapter(adapterListMyMirrorSection);
		tvErrorMessageMirrorNews=(TextView)findViewById(R.id.tvErrorMessageMirrorNews);
		// The error text appears only when the first array is empty; later loads toggle it in
		// updateNews.
		if(news_data.length()==0){
			tvErrorMessageMirrorNews.setVisibility(View.VISIBLE);			
		}
	}

	@Override
	protected void initListeners() {
		pTRLVMyMirrorNews.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() {
			@Override
			public void onRefresh() {
				isPullToRefresh=true;
				try {
					// The async task receives a one-key object {"url": ...} taken from the current
					// section entry.
					JSONObject jSonUrlForAsyncTask= new JSONObject().put("url", jCurrentSection.getString("url"));
					new AsyncTaskMyMirrorNewsList(COMMAND.GET_MY_MIRROR_NEWS,MyMirrorNewsListActivity.this).execute(jSonUrlForAsyncTask);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
		relativeLayoutSettingsBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Restores the normal bar color before closing, since the touch listener may have
				// left it pressed.
				v.setBackgroundColor(getResources().getColor(R.color.nav_bar_article_backgroud));
				finish();
			}
		});
		imageViewBackArrow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The arrow colors its parent bar, so tapping either gives the same feedback.
				relativeLayoutSettingsBack.setBackgroundColor(getResources().getColor(R.color.nav_bar_article_backgroud));
				finish();
			}
		});
		relativeLayoutSettingsBack.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Up and cancel restore the normal color; every other action, such as down or
				// move, shows the pressed color.
				if(event.getAction()==MotionEvent.ACTION_CANCEL||event.getAction()==MotionEvent.ACTION_UP){
					v.setBackgroundColor(getResources().getColor(R.color.nav_bar_article_backgroud));
				}else{
					v.setBackgroundColor(getResources().getColor(R.color.settings_divider));
				}

				// Returning false lets the event go on to the click listener, which calls finish.
				return false;
			}
		});
		imageViewBackArrow.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Same press feedback as the bar's own listener, but applied to the parent bar
				// rather than the arrow.
				if(event.getAction()==MotionEvent.ACTION_CANCEL||event.getAction()==MotionEvent.ACTION_UP){
					relativeLayoutSettingsBack.setBackgroundColor(getResources().getColor(R.color.nav_bar_article_backgroud));
				}else{
					relativeLayoutSettingsBack.setBackgroundColor(getResources().getColor(R.color.settings_divider));
				}

				return false;
			}
		});
	}
	@Override
	protected void initData() {
		try {
		  // With saved preferences sectionPosition indexes the user's own section list, otherwise
		  // the default list; a bad index only logs the JSONException.
		  if(getBooleanParameter(PARAMETERS.BOOL_HASPREFERENCES,false)){
			  jCurrentSection=getJSONArrayParameter(PARAMETERS.JA_MY_MIRROR_USER_SECTIONS).getJSONObject(sectionPosition);		  
		  }
		  else{
			  jCurrentSection=getJSONArrayParameter(PARAMETERS.JA_MY_MIRROR).getJSONObject(sectionPosition);
		  }
		}catch (JSONException e) {
			e.printStackTrace();
		}
		

	}

	@Override
	protected void initUI() {

	}

	@Override
	protected void updateUI() {	
	}
	public WSMyMirrorNewsList getWsMyMirrorNewsList() {
		return wsMyMirrorNewsList;
	}
	/**
	 * Replaces the list content with a new array; null or empty shows the error text and still
	 * passes the array to the adapter.
	 */
	public void updateNews(JSONArray multiMediaArray) {

		if (multiMediaArray == null || multiMediaArray.length() < 1) {
			tvErrorMessageMirrorNews.setVisibility(View.VISIBLE);
		} else {
			tvErrorMessageMirrorNews.setVisibility(View.GONE);
		}
		if (this.adapterListMyMirrorSection != null) {
			this.adapterListMyMirrorSection.setData(multiMediaArray);
			// Attaches the adapter if the list has none yet, otherwise tells it to redraw with the
			// new data.
			if (pTRLVMyMirrorNews.getRefreshableView().getAdapter() == null) {
				pTRLVMyMirrorNews.setAdapter(adapterListMyMirrorSection);
			} else {
				this.adapterListMyMirrorSection.notifyDataSetChanged();
			}
		} else {
			if(this.adapterListMyMirrorSection!=null){
				this.adapterListMyMirrorSection.setData(multiMediaArray);
			}
			else{
				// With no adapter yet, a new one is built from this array and attached.
				adapterListMyMirrorSection = new AdapterListMyMirrorNews(this,
						multiMediaArray,section,mImageWorker);
				pTRLVMyMirrorNews.setAdapter(adapterListMyMirrorSection);
			}
		}
		if(isPullToRefresh){
			isPullToRefresh=false;
			// Hides the pull-to-refresh indicator and clears the flag so later loads leave the
			// list alone.
			pTRLVMyMirrorNews.onRefreshComplete();
		}
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
	MenuInflater inflater = getMenuInflater();
	inflater.inflate(R.menu.settings_menu, menu);
	return true;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	boolean handled = true;
		// Only the settings item is handled here, by opening SettingsActivity; other items go to
		// the base class.
		if (item.getItemId() == R.id.menuSettings) {		
			Intent p = new Intent(this, SettingsActivity.class);
			startActivity(p);
		}
		else
		handled = super.onOptionsItemSelected(item);
		return handled;
	}
	public String getFatherActivity() {
		return fatherActivity;
	}

	public void setFatherActivity(String fatherActivity) {
		this.fatherActivity = fatherActivity;
	}
	protected void showAD(){
    	String admobPSect=getString(R.string.ADMOB_MY_MIRROR_PSECT);
    	String admobSect="";
    	
    	// In "UNIQUE" mode, ignoring case, the ad section comes from the section title; otherwise
    	// it is one fixed resource.
    	if (getString(R.string.ADMOB_MY_MIRROR_MODE).equalsIgnoreCase("UNIQUE")) admobSect=AdBanner.getSect(this.section);
    	else admobSect=getString(R.string.ADMOB_MY_MIRROR_SECT);
    	
    	String admobTempl=getString(R.string.ADMOB_EXTRA_TEMPL_INDEX);
    	
    	String mbsPubId=getString(R.string.RUBICON_AD_PUBID);
    	String mbsServer=getString(R.string.RUBICON_AD_SERVER);
    	String mbsAppId=getString(R.string.RUBICON_AD_MY_MIRROR_APPID);
    	
    	// the section title is lower-cased in onStart, so compare ignoring case
    	if (mbsAppId.equals("")) {
    		if(this.section.equalsIgnoreCase("TOP STORIES")){
    			mbsAppId=getString(R.string.RUBICON_AD_TOP_STORIES_APPID);    			
    		}else if(this.section.equalsIgnoreCase("TOP FEATURES")){
    			mbsAppId=getString(R.string.RUBICON_AD_TOP_FEATURES_APPID);
    		}else if(this.section.equalsIgnoreCase("TOP NEWS")){
    			mbsAppId=getString(R.string.RUBICON_AD_NEWS_APPID);
    		}else if(this.section.equalsIgnoreCase("TOP FOOTBALL")){
    			mbsAppId=getString(R.string.RUBICON_AD_FOOTBALL_APPID);
    		}else if(this.section.equalsIgnoreCase("TOP ENTERTAINMENT")){
    			mbsAppId=getString(R.string.RUBICON_AD_3AM_APPID);
    		}else if(this.section.equalsIgnoreCase("TOP LIFESTYLE")){
    			mbsAppId=getString(R.string.RUBICON_AD_LIFESTYLE_APPID);
    		}
    	}
    	
    	// onResume calls this every time, so each resume stops the previous banner and creates a
    	// new one that replaces it.
    	if (mAdBanner!=null) {
    		mAdBanner.stop();
    		mAdBanner.hideAd();
    		mAdBanner=null;
    	}
    	// The banner goes into the lLListBanner layout, with BOOL_IS_AD_SHOWING_SECOND passed to
    	// AdBanner.
    	mAdBanner=new AdBanner(R.id.lLListBanner,this,PARAMETERS.BOOL_IS_AD_SHOWING_SECOND);
		mAdBanner.showAD(admobPSect, admobSect, admobTempl, mbsServer, mbsPubId,mbsAppId);
    }

	@Override
    public void finish() {  
     // Stops and hides the banner before the activity closes; the reference is not cleared.
     if (mAdBanner!=null){ 
      	mAdBanner.stop();
      	mAdBanner.hideAd();
      }   
      super.finish();
    }
	@Override
	protected void onResume() {
		super.onResume();
		TrackingHelper.startActivity(this);
		AppEventsLogger.activateApp(this, getString(R.string.facebook_app_id));
		// Since onStart runs before onResume, showAD sees the lower-cased section title.
		showAD();
	}
	
	@Override
    protected void onPause() {      
        super.onPause(); 
        // Pairs with TrackingHelper.startActivity in onResume.
        TrackingHelper.stopActivity();
    }
	
	@Override
	protected void onStart() {
		super.onStart();
		// The Flurry session opens only when the flurry_active flag is true, and onStop closes it
		// under the same check.
		if(getResources().getBoolean(R.bool.flurry_active)) FlurryAgent.onStartSession(this, getResources().getString(R.string.flurry_key));
		
		TrackingHelper.configureAppMeasurement(this);
		
		// Overwrites the title set in initVars with its lower-case form, which the analytics and
		// ad code below use.
		section=getIntent().getExtras().getString("newsDetailsTitle").toLowerCase();
		
		Hashtable<Integer,String> properties=new Hashtable<Integer,String>();
        Hashtable<Integer,String> eVar=new Hashtable<Integer,String>();
        
        String products = this.getString(R.string.omniture_products);
        String appState = this.getString(R.string.omniture_appstate_section, this.section,"").trim();
        String events = this.getString(R.string.omniture_app_section_events); 
        // The format takes the section twice with "na" between them, then trims the result.
        String hier1 = String.format(this.getString(R.string.omniture_hire1_section),this.section,"na",this.section).trim();
        
        // keys are the Omniture prop numbers
        properties.put(1, this.section);
    	properties.put(2, "");
    	properties.put(5, TrackingHelper.SCStrip2(this.getString(R.string.omniture_owner_site)));
    	properties.put(15, TrackingHelper.SCStrip2(this.getString(R.string.omniture_not_an_article)));
    	properties.put(16, this.getString(R.string.omniture_prop16));
    	properties.put(19, "");
    	properties.put(21, this.getString(R.string.omniture_prop21));
    	properties.put(27, "");
    	properties.put(30, this.getString(R.string.omniture_prop30_section));
    	properties.put(31, "");   
    	properties.put(32, "");
    	properties.put(35, "");
        Display display = MyMirrorNewsListActivity.this.getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
    	// Screen size is sent as width x height in pixels, e.g. "1080x1920".
    	properties.put(36, TrackingHelper.SCStrip2(dm.widthPixels+"x"+dm.heightPixels));
    	// Props 40 and 41 copy props 1 and 2, so they must be filled after them.
    	properties.put(40, properties.get(1));
    	properties.put(41, properties.get(2));
    	properties.put(42, TrackingHelper.SCStrip2(TrackingHelper.checkInternetType(MyMirrorNewsListActivity.this)));
    	properties.put(49, TrackingHelper.SCStrip2(TrackingHelper.getVisitorID()));
    	properties.put(50, "");
    	String dateToSEnd = TrackingHelper.CalculateDate(MyMirrorNewsListActivity.this);
    	properties.put(51, TrackingHelper.SCStrip2(dateToSEnd) );
    	properties.put(52, this.getString(R.string.omniture_prop52));
    	properties.put(53, this.getString(R.string.omniture_prop53));
    	properties.put(64, TrackingHelper.SCStrip2(this.getString(R.string.omniture_mobile)));
    	properties.put(72, this.getString(R.string.omniture_prop72_prefix) + this.section);
    	properties.put(75, TrackingHelper.SCStrip2("mobile_"+Build.MANUFACTURER+"_"+Build.MODEL+this.getString(R.string.omniture_prop75_sufix)));
    	
    	// keys are the Omniture eVar numbers
    	eVar.put(9, properties.get(16));
    	eVar.put(10, properties.get(21));
    	eVar.put(11, properties.get(5));
    	eVar.put(12, properties.get(35));
    	eVar.put(14, properties.get(15));
    	eVar.put(40, properties.get(1));
    	eVar.put(42, "");
    	eVar.put(43, properties.get(30));
    	eVar.put(45, properties.get(19));
    	eVar.put(47, properties.get(51));
    	eVar.put(48, properties.get(52));
    	eVar.put(49, properties.get(53));
    	// eVar 50 is built from its own format resource with the section title and an empty second
    	// value, then trimmed.
    	eVar.put(50,String.format(this.getString(R.string.omniture_evar50_section), this.section,"").trim());
    	eVar.put(51, properties.get(49));
    	eVar.put(57,properties.get(51));
    	eVar.put(59,"");    	
    	eVar.put(61, properties.get(75));
    	eVar.put(64, properties.get(64));
    	
    	// Sends props, eVars, events, products, app state and hierarchy in one call, with false as
    	// the last flag.
    	TrackingHelper.logEvent(properties, eVar, events, products, appState, hier1, false);
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		// Ends the Flurry session started in onStart; both depend on the same flurry_active flag.
		if(getResources().getBoolean(R.bool.flurry_active)) FlurryAgent.onEndSession(this);
	}	
}
