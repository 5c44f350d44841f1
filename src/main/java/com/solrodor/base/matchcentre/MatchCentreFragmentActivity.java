/*
 * Runs the match-centre screen for one competition. It shows a view pager of tabs backed by a
 * single pager adapter, a footer ad banner and analytics tracking. The competition id and name
 * come from the launching intent, and the first fetch runs through MatchCentreAsyncTask.
 * setMatches passes a response holding a 'live' object and 'results' and 'fixtures' arrays to the
 * adapter. While the live block's nowDate flag is true, a timer started in onResume and cancelled
 * in onPause keeps running PollingTask, which refreshes only the live block. Fragments call
 * orderMatches to sort match lists by kickoff minute, then by club name.
 */
package com.solrodor.base.matchcentre;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.KogiActivity;
import android.support.v4.app.KogiApplication;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.base.swipeytabs.SwipeyTabs;
import com.facebook.AppEventsLogger;
import com.flurry.android.FlurryAgent;
import com.solrodor.base.R;
import com.solrodor.base.ad.AdBanner;
import com.solrodor.base.main.MirrorNewsApp;
import com.solrodor.base.matchcentre.ws.MatchCentreAsyncTask;
import com.solrodor.base.matchcentre.ws.WSMatchCentre;
import com.solrodor.base.tracking.TrackingHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MatchCentreFragmentActivity extends KogiActivity {

	private TextView textViewTopBannerBackTitle;
	private RelativeLayout relativeTopBannerBack;
	private SwipeyTabs mTabs;

	private WSMatchCentre wsMatchCentre;
	private MatchCentreSwipeyTabsPagerAdapter adapter;
	private String competititonId;
	private String competititonName;
	private Timer timerPolling;
	/**
	 * Starts true, so the first onResume schedules polling before any data has arrived. setMatches
	 * then replaces it with the live block's nowDate flag, or false when that key is absent.
	 */
	private boolean areLiveMatches = true;
	/**
	 * Stays an empty string until initVars reads the 'table_type' extra. The pager adapter gets
	 * whatever value this holds when initViews runs.
	 */
	private String tableType = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.match_centre_fragment_activity);

	}

	@Override
	protected void initVars() {
		tableType = getIntent().getStringExtra("table_type");
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void initViews(Bundle savedInstance) {
		wsMatchCentre = new WSMatchCentre(this);

		competititonId = getIntent().getStringExtra("competitionId");
		competititonName = getIntent().getStringExtra("competitionName");
		textViewTopBannerBackTitle = (TextView) findViewById(R.id.textViewTopBannerBackTitle);
		relativeTopBannerBack = (RelativeLayout) findViewById(R.id.relativeTopBannerBack);

		mViewPager = (ViewPager) findViewById(R.id.viewpager);

		mTabs = (SwipeyTabs) findViewById(R.id.swipeytabs);

		// This one adapter instance serves the pager and the tabs, and later receives all data
		// updates, so replacing it would cut both off from setMatches and polling.
		adapter = new MatchCentreSwipeyTabsPagerAdapter(this, this.getSupportFragmentManager(), tableType);

		mViewPager.setAdapter(adapter);
		mTabs.setFrotendTabTextColor(getResources().getColor(R.color.swipe_front_section_color));
		mTabs.setBottomBarColor(getResources().getColor(R.color.app_main_color));
		mTabs.setAdapter(adapter);
		// The tabs listen to page changes so the tab strip follows swipes as well as taps.
		mViewPager.setOnPageChangeListener(mTabs);
		mViewPager.setCurrentItem(0);

		// Analytics errors are caught and printed, so view setup goes on even if tracking fails.
		try{
			if(getResources().getBoolean(R.bool.flurry_active))
{				Map<String,String> infoMap = new HashMap<String,String>();
				infoMap.put("Parameter", "Live Scores");
				FlurryAgent.logEvent("Match Centre - "+ competititonName, infoMap);
}

			// Same layout trackEvent expects: vars[0] is the lower-cased competition name, vars[1]
			// the screen label, vars[2] the section.
			String [] vars = {
					competititonName.toLowerCase().trim(),
					"live scores",
					getString(R.string.omniture_prop30_section)
					};
			this.trackEvent(vars);
		}catch(Exception e){e.printStackTrace();}

		mTabs.setViewPager(mViewPager);

		textViewTopBannerBackTitle.setText(competititonName.toUpperCase());
		
		// Builds the first banner here, and builds it again on every tab change.
		showAD();
	}

	@Override
	protected void initData() {

		// Starts the competition fetch, or falls back to the error state when offline.
		getCompetition();
	}

	@Override
	protected void initUI() {
	}

	@Override
	protected void initListeners() {

		relativeTopBannerBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				v.setBackgroundColor(getResources().getColor(R.color.nav_bar_article_backgroud));
				onBackPressed();

			}
		});

		// Shows the pressed colour from the first touch until ACTION_UP or ACTION_CANCEL. It
		// returns false so the click listener still receives the tap.
		relativeTopBannerBack.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
					v.setBackgroundColor(getResources().getColor(R.color.nav_bar_article_backgroud));
				} else {
					v.setBackgroundColor(getResources().getColor(R.color.settings_divider));
				}
				return false;
			}
		});

		mTabs.setOnSwipeyTabChangedListener(new SwipeyTabs.OnSwipeyTabChangedListener() {

			@Override
			public void onSwipeyTabSelected(int position) {
				try{Map<String, String> infoMap = new HashMap<String, String>();
				infoMap.put("Parameter", competititonName);
				// vars[1] stays null unless the position is 0 to 3.
				String [] vars = {competititonName.toLowerCase().trim(), null, getString(R.string.omniture_prop30_section)};
				// Tab positions map to live scores, results, fixtures and tables, in that order.
				switch (position) {
				case 0: 
if(getResources().getBoolean(R.bool.flurry_active))					FlurryAgent.logEvent(getString(R.string.flurry_event_live_scores),infoMap);
					vars[1] = getString(R.string.flurry_event_live_scores).toLowerCase();
					break;
				case 1:
if(getResources().getBoolean(R.bool.flurry_active))					FlurryAgent.logEvent(getString(R.string.flurry_event_results),infoMap);
					vars[1] = getString(R.string.flurry_event_results).toLowerCase();
					break;
				case 2:
if(getResources().getBoolean(R.bool.flurry_active))					FlurryAgent.logEvent(getString(R.string.flurry_event_fixtures),infoMap);
					vars[1] = getString(R.string.flurry_event_fixtures).toLowerCase();
					break;
				case 3:
if(getResources().getBoolean(R.bool.flurry_active))					FlurryAgent.logEvent(getString(R.string.flurry_event_tables),infoMap);
					vars[1] = getString(R.string.flurry_event_tables).toLowerCase();
					break;
				}
				trackEvent(vars);
				}catch(Exception e){e.printStackTrace();}
				// Sits outside the try, so the ad is rebuilt on every tab change even when
				// tracking throws.
				showAD();
			}
		});

	}
	
	AdBanner mAdBanner;
	
	/**
	 * Builds the ad section string from resources. For a section value of "football" that differs
	 * from the template index string, the section sent is "football//match_centre". If it equals
	 * the template index string, it becomes just "match_centre".
	 */
	protected void showAD() {

		String psect_admob = getString(R.string.ADMOB_FOOTBALL_PSECT);
		String sect_admob = getString(R.string.ADMOB_FOOTBALL_SECT);
		String pubId_mbs = getString(R.string.RUBICON_AD_PUBID);
		String server_mbs = getString(R.string.RUBICON_AD_SERVER);

		if (!sect_admob.equals(getString(R.string.ADMOB_EXTRA_TEMPL_INDEX))) {
			sect_admob += "//match_centre";
		} else {
			sect_admob = "match_centre";
		}

		String templ_admob = getString(R.string.ADMOB_EXTRA_TEMPL_INDEX);
		
		String appId_mbs=getString(R.string.RUBICON_AD_FOOTBALL_APPID);
		
		// Each call drops the previous banner reference and binds a new AdBanner to the
		// lLMatchBanner container.
		if(mAdBanner!=null){
			mAdBanner=null;
		}
		
		mAdBanner= new AdBanner(R.id.lLMatchBanner, MatchCentreFragmentActivity.this, MirrorNewsApp.PARAMETERS.BOOL_IS_AD_SHOWING_SECOND);
		mAdBanner.showAD(psect_admob, sect_admob, templ_admob, server_mbs, pubId_mbs,appId_mbs);
		

	}

	@Override
	protected void updateUI() {
	}

	/**
	 * Shows a one-button alert; OK only cancels the dialog.
	 */
	public void showDialog(String title, String bodyText) {

		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		alertDialogBuilder.setMessage(bodyText).setTitle(title)
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}

				});

		AlertDialog alert = alertDialogBuilder.create();
		alert.show();
	}

	public WSMatchCentre getWService() {
		return wsMatchCentre;
	}

	/**
	 * Sends {"competition": competititonId} as the request body. Offline, no request is made: the
	 * adapter gets empty data and a toast is shown.
	 */
	private void getCompetition() {
		JSONObject params = new JSONObject();
		try {
			params.put("competition", competititonId);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		KogiApplication app = (KogiApplication) getApplication();
		if (app.isConnectedToInternet()) {
			new MatchCentreAsyncTask(MirrorNewsApp.COMMAND.ASYNC_MATCH_CENTRE_COMPETITION, MatchCentreFragmentActivity.this, getString(R.string.news_asynctask_title), getString(R.string.news_asynctask_body))
					.execute(params);
		} else {
			// Null data puts every tab into its no-data state.
			setErrorMatches();
			Toast.makeText(this, "Check your internet connection", Toast.LENGTH_LONG).show();
		}
	}

	JSONObject jsoMatchesLive;

	/**
	 * All three keys are required. A missing 'live', 'results' or 'fixtures' throws JSONException
	 * before the adapter is touched, so the previous data stays. Exceptions inside the adapter
	 * update are swallowed.
	 */
	public void setMatches(JSONObject jsoMatches) {

		try {

			// The live object is kept because PollingTask writes new matches into this same object
			// and posts it back.
			jsoMatchesLive = jsoMatches.getJSONObject("live");
			if (jsoMatchesLive.has("nowDate"))
				areLiveMatches = jsoMatchesLive.getBoolean("nowDate");
			else
				areLiveMatches = false;

			JSONArray jsaMatchesResults = jsoMatches.getJSONArray("results");
			JSONArray jsaMatchesFixtures = jsoMatches.getJSONArray("fixtures");

			try {

				adapter.updateData(jsoMatchesLive, jsaMatchesResults, jsaMatchesFixtures);
				adapter.notifyDataSetChanged();
			} catch (Exception e) {
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Adapter exceptions are swallowed here too, so this can be called at any point without
	 * failing.
	 */
	public void setErrorMatches() {

		try {
			adapter.updateData(null, null, null);
			adapter.notifyDataSetChanged();

		} catch (Exception e) {
		}
	}

	/**
	 * Replaces only the live part; results and fixtures in the adapter stay as they were.
	 */
	private void setMatchesLive(JSONObject result) {

		jsoMatchesLive = result;

		try {
			adapter.updateMatchesLive(jsoMatchesLive);
		} catch (JSONException e) {

			e.printStackTrace();
		}
		adapter.notifyDataSetChanged();

	}

	public void onClickBack(View v) {
		finish();
	}

	@Override
	protected void onResume() {
		super.onResume();
		TrackingHelper.startActivity(this);
		AppEventsLogger.activateApp(this, getString(R.string.facebook_app_id));

		// The check happens only at resume time. If no live matches were flagged by then, no timer
		// exists until the next resume.
		if (areLiveMatches) {
			timerPolling = new Timer();
			// The first run and each later run are both delayed by polling_time_live_games
			// milliseconds. A fresh Timer is created on each resume.
			timerPolling.schedule(new TimerTask() {

				@Override
				public void run() {
					// Checked again on every tick, so ticks stop starting fetches once setMatches
					// clears the flag, although the timer keeps running until onPause.
					if (areLiveMatches) {
						// Timer ticks run on the timer's own thread; the AsyncTask is started from
						// the UI thread.
						runOnUiThread(new Runnable() {

							@Override
							public void run() {
								new PollingTask().execute(new JSONObject());
							}
						});
					}

				}
			}, getResources().getInteger(R.integer.polling_time_live_games), getResources().getInteger(R.integer.polling_time_live_games));
		}

	}

	@Override
	protected void onPause() {
		
		// Null if no resume ever scheduled polling. cancel stops further ticks but does not stop a
		// PollingTask already running.
		if (timerPolling != null) {
			timerPolling.cancel();
		}
		
		super.onPause();

		
		TrackingHelper.stopActivity();
	}

	/**
	 * Fetches live matches off the UI thread, passing the current live object. It returns that
	 * same object with its 'matches' array replaced, and onPostExecute applies it on the UI
	 * thread.
	 */
	class PollingTask extends AsyncTask<JSONObject, JSONObject, JSONObject> {

		@Override
		protected JSONObject doInBackground(JSONObject... params) {

			JSONObject result = null;

			try {
				JSONArray jsaMatches = getWService().getCompetitionMatchesLive(competititonId, jsoMatchesLive);
				jsoMatchesLive.put("matches", jsaMatches);
				// On any failure, including jsoMatchesLive still being null, the task returns null
				// and the current live data is kept.
				result = jsoMatchesLive;

			} catch (Exception e) {
				e.printStackTrace();
			}

			return result;
		}

		@Override
		protected void onPostExecute(JSONObject result) {

			super.onPostExecute(result);

			try {
				// A null result keeps the live data already shown.
				if (result != null) {
					setMatchesLive(result);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public String getCompetititonId() {
		return competititonId;
	}

	/**
	 * Adds every match to a TreeSet ordered by MatchDateComparator and copies it back out in
	 * order. The comparator never returns 0, so no match is dropped as a duplicate. On
	 * JSONException the input array is returned unchanged.
	 */
	public JSONArray orderMatches(JSONArray matches) {

		TreeSet<JSONObject> tree = new TreeSet<JSONObject>(new MatchDateComparator());

		try {

			for (int i = 0; i < matches.length(); i++) {
				tree.add(matches.getJSONObject(i));
			}

			JSONArray array = new JSONArray();
			Iterator<JSONObject> iterator = tree.iterator();
			while (iterator.hasNext()) {
				array.put(iterator.next());
			}

			matches = array;

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return matches;

	}

	/**
	 * Orders by kickoff time to the minute. Matches in the same minute are ordered by the club
	 * name of the first TeamData entry.
	 */
	class MatchDateComparator implements Comparator<JSONObject> {

		@Override
		public int compare(JSONObject lhs, JSONObject rhs) {


			SimpleDateFormat sdfformatdate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			SimpleDateFormat sdfformatdate2 = new SimpleDateFormat("yyyyMMddHHmm");
			// Stays 0 when a date is missing or unparsable, so such matches sort before any dated
			// match.
			long lobj1 = 0;
			long lobj2 = 0;

			try {
				String sdate1 = lhs.getJSONObject("MatchInfo").getString("Date");
				String sdate2 = rhs.getJSONObject("MatchInfo").getString("Date");
				Date date1 = sdfformatdate.parse(sdate1);
				Date date2 = sdfformatdate.parse(sdate2);

				// Reformatting to yyyyMMddHHmm drops the seconds. For example, "… 15:00:30" and "…
				// 15:00:00" on the same day give the same number ending in 1500 and count as a
				// tie.
				lobj1 = Long.parseLong(sdfformatdate2.format(date1));
				lobj2 = Long.parseLong(sdfformatdate2.format(date2));
			} catch (ParseException e) {
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			}

			// The default -1 covers the case where lhs kicks off earlier.
			int ret = -1;

			// Tie-break: the two club names are sorted alphabetically, and lhs comes first if its
			// name sorts first.
			if (lobj1 == lobj2) {
				try {
					JSONArray team1 = lhs.getJSONArray("TeamData");
					String t1Id = team1.getJSONObject(0).getJSONObject("@attributes").getString("TeamRef");
					String t1name = ((MirrorNewsApp) getApplication()).getNamebyClub(t1Id);

					JSONArray team2 = rhs.getJSONArray("TeamData");
					String t2Id = team2.getJSONObject(0).getJSONObject("@attributes").getString("TeamRef");
					String t2name = ((MirrorNewsApp) getApplication()).getNamebyClub(t2Id);

					List<String> lst = new ArrayList<String>();
					lst.add(t1name);
					lst.add(t2name);

					Collections.sort(lst);

					// Equal names also give -1, so the result is never 0.
					if (lst.get(0).equalsIgnoreCase(t1name)) {
						ret = -1;
					} else {
						ret = 1;
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			// A later lhs always sorts after rhs, whatever the tie-break set.
			if (lobj1 > lobj2) {
				ret = 1;
			}

			return ret;

		}

	}
	
    @Override
	protected void onStart() {
		super.onStart();
if(getResources().getBoolean(R.bool.flurry_active))			FlurryAgent.onStartSession(this,getResources().getString(R.string.flurry_key));
	}
	@Override
	protected void onStop() {
		super.onStop();
if(getResources().getBoolean(R.bool.flurry_active))			FlurryAgent.onEndSession(this);
	}
	
	/**
	 * Sends a screen view to the tracking helper. vars[0] is the section name and vars[1] the
	 * screen label; both fill numbered props, and several props are copied into eVars.
	 */
	public void trackEvent(String[] vars){
		//get a reference for AppMeasurement
		TrackingHelper.configureAppMeasurement(this);
		
		// set event variables
		Hashtable<Integer, String> properties = new Hashtable<Integer, String>();
		// set eVar variables
		Hashtable<Integer, String> eVar = new Hashtable<Integer, String>();
		
		//Site section variables:
		String products = getString(R.string.omniture_products);
		String prop27=getString(R.string.omniture_appstate_section, vars[0], vars[1]).trim();
		String s_events=getString(R.string.omniture_standard_screen_tracking_events);
		// An empty screen label is sent as "na" in the page type.
		String s_pageType=getString(R.string.omniture_hire1_section, vars[0], vars[1].equals("") ? "na" : vars[1], prop27);
				
						
		try{
			if(vars[0] != null && vars[0] != ""){
				properties.put(1, TrackingHelper.SCStrip2(vars[0]));
			}
			}catch(ArrayIndexOutOfBoundsException e){e.printStackTrace();}
		
		// Falls back to the unstripped name when the stripped value was not stored.
		if (!properties.containsKey(1)) {
			properties.put(1, vars[0]);
		}
		properties.put(2, vars[1]);
		properties.put(5,  TrackingHelper.SCStrip2(getString(R.string.omniture_owner_site))); 
		properties.put(15,TrackingHelper.SCStrip2(getString(R.string.omniture_not_an_article))); 
		properties.put(16,getString(R.string.omniture_prop16));
		properties.put(19, ""); 
		properties.put(21,getString(R.string.omniture_prop21));  
		properties.put(27, "");
		properties.put(30, "section page");
		properties.put(31, "");
		properties.put(32, "");  
		properties.put(35, "");
		Display display = getWindowManager().getDefaultDisplay(); 
		DisplayMetrics dm = new DisplayMetrics();
		display.getMetrics(dm);
		properties.put(36, TrackingHelper.SCStrip2(dm.widthPixels + "x" + dm.heightPixels));
		properties.put(40, properties.get(1)); 
		properties.put(42, TrackingHelper.SCStrip2(TrackingHelper.checkInternetType(this)));
		properties.put(49, TrackingHelper.SCStrip2(TrackingHelper.getVisitorID()));
		properties.put(50, ""); 	
		String dateToSEnd = TrackingHelper.CalculateDate(this); 
		properties.put(51, TrackingHelper.SCStrip2(dateToSEnd));
		properties.put(52, getString(R.string.omniture_prop52)); 
		properties.put(53,  getString(R.string.omniture_prop53)); 
		properties.put(64, TrackingHelper.SCStrip2(getString(R.string.omniture_mobile)));
		properties.put(72, TrackingHelper.SCStrip2(getString(R.string.omniture_prop72, vars[0] + " " + vars[1]))); 
		properties.put(75, TrackingHelper.SCStrip2("mobile_" + Build.MANUFACTURER + "_" + Build.MODEL + getString(R.string.omniture_prop75_sufix)));

		// The eVars copy prop values by number, so they must be filled after every prop above is
		// set. For example, eVar 40 repeats prop 1, and eVar 57 repeats prop 51.
		eVar.put(9, properties.get(16));
		eVar.put(10, properties.get(21));
		eVar.put(11, properties.get(5));
		eVar.put(12, properties.get(35));
		eVar.put(14, properties.get(15));
		eVar.put(40, properties.get(1));
		eVar.put(41, properties.get(2));
		eVar.put(42, "");

		eVar.put(43, properties.get(30));
		eVar.put(45, properties.get(19));
		eVar.put(47, properties.get(51));
		eVar.put(48, properties.get(52));
		eVar.put(49, properties.get(53));
		eVar.put(50, getString(R.string.omniture_evar50_section, vars[0], vars[1]).trim()); 
		eVar.put(51, properties.get(49));
		eVar.put(57, properties.get(51));
		eVar.put(59, ""); 
		eVar.put(61, properties.get(75));
		eVar.put(64, properties.get(64));
		TrackingHelper.logEvent(properties, eVar, s_events, products, prop27, s_pageType, false);
	}
	
}
