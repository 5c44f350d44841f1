/*
 * Shows one match's header (team names, score, time, goal scorers) above a three-page swiping tab
 * pager, and reports screen views to an analytics helper. onCreate reads the game id and live flag
 * from the launching intent and starts a match request through MatchCentreAsyncTask. setMatch
 * takes a match JSON object, replaces each missing section with an empty value, resolves the team
 * names, redraws the header and hands the data to the pager adapter. For live matches, onResume
 * starts a Timer whose ticks hop to the UI thread and run PollingTask, whose result also goes
 * through setMatch; onPause cancels that timer.
 */
package com.solrodor.base.matchcentre;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.KogiActivity;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableRow;
import android.widget.TextView;

import com.base.swipeytabs.SwipeyTabs;
import com.facebook.AppEventsLogger;
import com.solrodor.base.R;
import com.solrodor.base.main.MirrorNewsApp;
import com.solrodor.base.matchcentre.ws.MatchCentreAsyncTask;
import com.solrodor.base.matchcentre.ws.WSMatchCentre;
import com.solrodor.base.tracking.TrackingHelper;

import java.util.Hashtable;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MatchFragmentActivity extends KogiActivity {

	/**
	 * Components
	 */
	private RelativeLayout relativeTopBannerBack;
	private TextView textViewTopBannerBackTitle;
	private ScrollView scrollViewLiveGoals;
	private ScrollView scrollViewLiveGoalHidden;
	private TextView tvHomeTeam;
	private TextView tvAwayTeam;
	private TextView tvResult;
	private TextView tvTime;
	private LinearLayout llHomeGoals;
	private LinearLayout llAwayGoals;
	private SwipeyTabs mTabs;

	/**
	 * WSService
	 */
	private WSMatchCentre wsMatchCentre;
	/**
	 * Shared by the ViewPager and the tab strip; setMatch pushes each new payload into it.
	 */
	private MatchSwipeyTabsPagerAdapter adapter;
	/**
	 * Taken from the intent extra "gameId" and sent with both the first request and every poll.
	 */
	private String gameId;

	/**
	 * Header section of the latest payload; setMatch keeps it non-null, and refreshHeader reads
	 * the scores, time and goals from it.
	 */
	private JSONObject jsoHeader;

	/**
	 * Display names resolved in setMatch and passed through the adapter to the pages.
	 */
	private String homeTeam;
	private String awayTeam;

	/**
	 * Created anew on each onResume for a live match and cancelled in onPause, so polling runs
	 * only while the activity is in the foreground.
	 */
	private Timer timerPolling;
	/**
	 * Intent extra "live", false by default; onResume polls only when it is true.
	 */
	private boolean isLiveMatch;

	/**
	 * Latest match sections; setMatch swaps in an empty array or object for any that is absent, so
	 * it never hands null to the adapter.
	 */
	private JSONArray jsaCommentary;
	private JSONArray jsaLineUpsHome;
	private JSONArray jsaLineUpsAway;
	private JSONArray jsaMatchOfficial;
	private JSONObject jsoStats;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.live_fragment_activity);
		gameId = getIntent().getStringExtra("gameId");
		isLiveMatch = getIntent().getBooleanExtra("live", false);
		// The first fetch starts at once, while live polling begins only from onResume, after one
		// full polling interval.
		getGame();
	}

	@Override
	protected void initViews(Bundle savedInstance) {
		
		//TOP BANNER
		textViewTopBannerBackTitle = (TextView)findViewById(R.id.textViewTopBannerBackTitle);
		relativeTopBannerBack = (RelativeLayout)findViewById(R.id.relativeTopBannerBack);
		textViewTopBannerBackTitle.setText(getString(R.string.match_info));
		
		scrollViewLiveGoals = (ScrollView) findViewById(R.id.scrollViewLiveGoals);
		scrollViewLiveGoalHidden = (ScrollView) findViewById(R.id.scrollViewLiveGoalHidden);
		tvHomeTeam = (TextView) findViewById(R.id.textViewLiveHomeName);
		tvAwayTeam = (TextView) findViewById(R.id.textViewLiveAwayName);
		tvResult = (TextView) findViewById(R.id.textViewLiveResult);
		tvTime = (TextView) findViewById(R.id.textViewLiveTime);
		llHomeGoals = (LinearLayout) findViewById(R.id.linearLayoutHomeGoals);
		llAwayGoals = (LinearLayout) findViewById(R.id.linearLayoutAwayGoals);
		// The pager and the tab strip share one adapter, and the strip is the pager's page
		// listener, so swiping moves the tab indicator in step.
		mViewPager = (ViewPager) findViewById(R.id.viewpager);
		mTabs = (SwipeyTabs) findViewById(R.id.swipeytabs);
		adapter = new MatchSwipeyTabsPagerAdapter(this, this.getSupportFragmentManager());
		mViewPager.setAdapter(adapter);
		mTabs.setAdapter(adapter);
		mTabs.setFrotendTabTextColor(this.getResources().getColor(R.color.swipe_front_section_color));
		mTabs.setBottomBarColor(this.getResources().getColor(R.color.app_main_color));
		mViewPager.setOnPageChangeListener(mTabs);
		mViewPager.setCurrentItem(0);
		mTabs.setViewPager(mViewPager);
	}

	@Override
	protected void initVars() {
		wsMatchCentre = new WSMatchCentre(this);
		
	}

	@Override
	protected void initListeners() {
		// TOP BANNER
		relativeTopBannerBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				v.setBackgroundColor(getResources().getColor(R.color.nav_bar_article_backgroud));
				onBackPressed();
			}
		});
		// Fakes a pressed state: any event other than UP or CANCEL (such as DOWN or MOVE) paints
		// the divider colour. Returning false leaves the event unconsumed, so the click listener
		// still fires.
		relativeTopBannerBack.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if((event.getAction() == MotionEvent.ACTION_CANCEL) || (event.getAction() == MotionEvent.ACTION_UP)){
					v.setBackgroundColor(getResources().getColor(R.color.nav_bar_article_backgroud));
				}else{
					v.setBackgroundColor(getResources().getColor(R.color.settings_divider));
				}
				return false;
			}
		});

		mTabs.setOnSwipeyTabChangedListener(new SwipeyTabs.OnSwipeyTabChangedListener() {

			@Override
			public void onSwipeyTabSelected(int position) {
				// Slot layout for trackEvent: [0] is the page name and [1] the tab label, which is
				// the only slot that changes per tab; trackEvent reads the first two slots.
				String[] vars = new String[3];
				vars[0] = getString(R.string.omniture_match_info);
				vars[2] = getString(R.string.omniture_prop30_section);
				switch (position) {
				case 0:
					vars[1] = "commentary";
					break;
				case 1:
					vars[1] = "line ups";
					break;

				case 2:
					vars[1] = "stats";
					break;

				default:
					break;
				}
				
				trackEvent(vars);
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


	/**
	 * Returns the web-service client created in initVars; PollingTask calls it from its background
	 * thread.
	 */
	public WSMatchCentre getWService() {
		return wsMatchCentre;
	}

	/**
	 * Wraps the game id in a JSON parameter object and starts the match request with a progress
	 * title and body taken from string resources.
	 */
	private void getGame() {
		JSONObject params = new JSONObject();
		try {
			params.put("gameId", gameId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		new MatchCentreAsyncTask(MirrorNewsApp.COMMAND.ASYNC_MATCH_CENTRE_MATCH, this, this.getString(R.string.news_asynctask_title), this.getString(R.string.news_asynctask_body)).execute(new JSONObject[] { params });
	}

	public void showDialog(String title, String body) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(body).setTitle(title).setPositiveButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				dialog.cancel();
			}
		});
		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * Stores a whole match payload and refreshes the UI. optJSONObject and optJSONArray return
	 * null when a key is absent or holds the wrong type, so each of header, commentary,
	 * lineUpHome, lineUpAway, MatchOfficial and stats falls back to an empty value.
	 */
	public void setMatch(JSONObject jsoMatch) {
		try {
			jsoHeader = jsoMatch.optJSONObject("header");
			if (jsoHeader == null) {
				jsoHeader = new JSONObject();
			}

			jsaCommentary = jsoMatch.optJSONArray("commentary");
			if (jsaCommentary == null) {
				jsaCommentary = new JSONArray();
			}
			jsaLineUpsHome = jsoMatch.optJSONArray("lineUpHome");
			if (jsaLineUpsHome == null) {
				jsaLineUpsHome = new JSONArray();
			}
			jsaLineUpsAway = jsoMatch.optJSONArray("lineUpAway");
			if (jsaLineUpsAway == null) {
				jsaLineUpsAway = new JSONArray();
			}
			jsaMatchOfficial = jsoMatch.optJSONArray("MatchOfficial");
			if (jsaMatchOfficial == null) {
				jsaMatchOfficial = new JSONArray();
			}
			jsoStats = jsoMatch.optJSONObject("stats");
			if (jsoStats == null) {
				jsoStats = new JSONObject();
			}
			// Team names are chosen in this order: club lookup by the header's team reference,
			// then the header's name field, then the intent extra. For example, if the lookup
			// returns "" and homeTeamName is absent, optString also gives "", so the "homeAuxTeam"
			// extra is used.
			homeTeam = ((MirrorNewsApp) getApplication()).getNamebyClub(jsoHeader.optString("teamHomeRef"));
			if(homeTeam.equals(""))
				homeTeam = jsoHeader.optString("homeTeamName");
			awayTeam = ((MirrorNewsApp) getApplication()).getNamebyClub(jsoHeader.optString("teamAwayRef"));
			if(awayTeam.equals(""))
				awayTeam = jsoHeader.optString("awayTeamName");
			if(homeTeam.equals(""))
				homeTeam = getIntent().getStringExtra("homeAuxTeam");
			if(awayTeam.equals(""))
				awayTeam = getIntent().getStringExtra("awayAuxTeam");
			
			// The header is redrawn before the adapter gets the data; notifyDataSetChanged then
			// refreshes the pages.
			refreshHeader();
			adapter.updateData(jsaCommentary, jsaLineUpsHome, jsaLineUpsAway, jsaMatchOfficial, homeTeam, awayTeam, jsoStats);
			// refrescar la página
			adapter.notifyDataSetChanged();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Rebuilds the header from jsoHeader. A goal list is cleared and refilled only when its key is
	 * present, so a payload without that key leaves the rows already drawn. hasGoals chooses
	 * between the goals scroll view and its placeholder.
	 */
	private void refreshHeader() {
		try {
			// JSOHeader
			TableRow.LayoutParams lparams = new TableRow.LayoutParams();
			lparams.leftMargin = 4;
			int textColor = getResources().getColor(R.color.liveCommentaryText);

			tvHomeTeam.setText(homeTeam);
			tvAwayTeam.setText(awayTeam);
			
			// Shown when either score key is missing, because getString throws and the empty catch
			// keeps this default.
			String temp = "0 - 0";
			try {
				temp = jsoHeader.getString("teamHomeScore") + " - " + jsoHeader.getString("teamAwayScore");
			} catch (JSONException e) {
			}

			
			tvResult.setText(temp);
			
			if (jsoHeader.has("matchTime")) {
				tvTime.setText(jsoHeader.getString("matchTime"));
			}
			// Set only when at least one row is added, so an empty goals array counts as no goals.
			boolean hasGoals = false;
			if (jsoHeader.has("teamHomeGoals")) {
				JSONArray tempGoals = jsoHeader.getJSONArray("teamHomeGoals");
				llHomeGoals.removeAllViews();
				// Each row is a ball icon followed by " PlayerName time"; for example,
				// {PlayerName: X, time: 23} shows " X 23". A goal missing either field throws
				// JSONException, which skips the rest of the method, including the visibility
				// switch.
				for (int i = 0; i < tempGoals.length(); i++) {
					hasGoals = true;
					LinearLayout child = new LinearLayout(getBaseContext());
					child.setPadding(0, 4, 0, 0);
					child.setGravity(Gravity.CENTER_VERTICAL);
					ImageView balloon = new ImageView(getBaseContext());
					balloon.setBackgroundDrawable(getApplicationContext().getResources().getDrawable(R.drawable.ball));
					child.addView(balloon);
					TextView childText = new TextView(getBaseContext());
					temp = tempGoals.getJSONObject(i).getString("PlayerName") + " " + tempGoals.getJSONObject(i).getString("time");
					childText.setText(" " + temp);
					childText.setTextColor(textColor);
					child.addView(childText);
					llHomeGoals.addView(child);
				}
			}
			if (jsoHeader.has("teamAwayGoals")) {
				JSONArray tempGoals = jsoHeader.getJSONArray("teamAwayGoals");
				llAwayGoals.removeAllViews();
				for (int i = 0; i < tempGoals.length(); i++) {
					hasGoals = true;
					LinearLayout child = new LinearLayout(getBaseContext());
					child.setGravity(Gravity.CENTER_VERTICAL);
					ImageView balloon = new ImageView(getBaseContext());
					balloon.setBackgroundDrawable(getApplicationContext().getResources().getDrawable(R.drawable.ball));
					child.addView(balloon);
					TextView childText = new TextView(getBaseContext());
					temp = tempGoals.getJSONObject(i).getString("PlayerName") + " " + tempGoals.getJSONObject(i).getString("time");
					childText.setText(" " + temp);
					childText.setTextColor(textColor);
					child.addView(childText);
					llAwayGoals.addView(child);
				}
			}
			if(hasGoals) {
				scrollViewLiveGoals.setVisibility(View.VISIBLE);
				scrollViewLiveGoalHidden.setVisibility(View.GONE);
			} else {
				scrollViewLiveGoalHidden.setVisibility(View.VISIBLE);
				scrollViewLiveGoals.setVisibility(View.GONE);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Polls in the background: fetches the live match and its commentary through the web-service
	 * client, adds the commentary under "commentary", and wraps the result as {"response": match}.
	 * Any exception returns null; in onPostExecute, result.get then throws, the catch swallows it,
	 * and the screen keeps its last data.
	 */
	class PollingTask extends AsyncTask<JSONObject, JSONObject, JSONObject> {
		JSONObject jResponse = new JSONObject();

		/**
		 * Fetches the live match data and its commentary; returns null on failure.
		 */
		protected JSONObject doInBackground(JSONObject... parms) {
			try {
				String gameId = parms[0].getString("gameId");
				JSONObject response = getWService().getMatchLive(gameId);
				// An empty live response still carries the new commentary, so setMatch receives an
				// empty header along with it.
				if (response == null)
					response = new JSONObject();
				response.put("commentary", getWService().getMatchLiveCommentary(gameId));

				jResponse.put("response", response);
				return jResponse;
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}

		protected void onPostExecute(JSONObject result) {
			super.onPostExecute(result);
			try {
				setMatch((JSONObject) result.get("response"));

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * The first delay and the repeat period are both the polling_time_actual_games resource, which
	 * Timer reads as milliseconds.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		AppEventsLogger.activateApp(this, getString(R.string.facebook_app_id));
		if (isLiveMatch) {
			timerPolling = new Timer();
			timerPolling.schedule(new TimerTask() {
				@Override
				public void run() {
					// Timer ticks run on the timer's own thread, so the AsyncTask is started from
					// the UI thread instead.
					MatchFragmentActivity.this.runOnUiThread(new Runnable() {
						@Override
						public void run() {

							JSONObject params = new JSONObject();
							try {
								params.put("gameId", gameId);
							} catch (JSONException e) {
								e.printStackTrace();
							}
							new PollingTask().execute(new JSONObject[] { params });
						}
					});

				}
			}, getResources().getInteger(R.integer.polling_time_actual_games), getResources().getInteger(R.integer.polling_time_actual_games));
		}
	}
	
	@Override
	protected void onPause() {
		// The timer is null when the match isn't live. A cancelled Timer cannot be scheduled
		// again, which is why onResume creates a new one.
		if (timerPolling != null)
			timerPolling.cancel();
		super.onPause();
	}
	
	/**
	 * Reports the first page, commentary, each time the activity starts.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		String[] vars = new String[3];
		vars[0] = getString(R.string.omniture_match_info);
		vars[1] = "commentary";
		vars[2] = getString(R.string.omniture_prop30_section);
		trackEvent(vars);
	}
	
	/**
	 * Fills numbered property and eVar tables from vars[0] (page name) and vars[1] (tab label),
	 * adds device, network, visitor and date details, and sends everything with the events,
	 * products, app state and hierarchy strings through TrackingHelper.logEvent. Many eVars copy
	 * property values, so the properties must be filled first.
	 */
	public void trackEvent(String[] vars) {
		
		TrackingHelper.configureAppMeasurement(this);

		Hashtable<Integer, String> properties = new Hashtable<Integer, String>

		();
		Hashtable<Integer, String> eVar = new Hashtable<Integer, String>

		();

		String products = getString(R.string.omniture_products);
		String appState = getString(R.string.omniture_appstate_section, vars[0], vars[1]).trim();
		String events = getString(R.string.omniture_standard_screen_tracking_events);
		// And finally the hier1 string
		String hier1 = getString(R.string.omniture_hire1_section, vars[0], (vars[1].equals("") ? "na" : vars[1]), appState);

		try {
			// Property 1 holds the stripped page name; if that put does not happen, the check
			// below stores the raw name instead.
			if (vars[0] != null && vars[0] != "") {
				properties.put(1, TrackingHelper.SCStrip2(vars[0]));
			}
		} catch (ArrayIndexOutOfBoundsException e) {
			e.printStackTrace();
		}

		if (!properties.containsKey(1))
			properties.put(1, vars[0]);
		properties.put(2, vars[1]);
		properties.put(5, TrackingHelper.SCStrip2(getString(R.string.omniture_owner_site)));
		properties.put(15, TrackingHelper.SCStrip2(getString(R.string.omniture_not_an_article)));
		properties.put(16, getString(R.string.omniture_prop16));
		properties.put(19, "");
		properties.put(21, getString(R.string.omniture_prop21));
		properties.put(27, "");
		properties.put(30, "section page");
		properties.put(31, "");
		properties.put(32, "");
		properties.put(35, "");
		Display display = getWindowManager().getDefaultDisplay();
		DisplayMetrics dm = new DisplayMetrics();
		display.getMetrics(dm);
		// Screen size in pixels as width x height; for example, a 720 by 1280 display gives
		// "720x1280".
		properties.put(36, TrackingHelper.SCStrip2(dm.widthPixels + "x" + dm.heightPixels));
		properties.put(40, properties.get(1));
		properties.put(42, TrackingHelper.SCStrip2(TrackingHelper.checkInternetType(this)));
		properties.put(49, TrackingHelper.SCStrip2(TrackingHelper.getVisitorID()));
		properties.put(50, "");
		// Date and TIme
		String dateToSEnd = TrackingHelper.CalculateDate(this);
		properties.put(51, TrackingHelper.SCStrip2(dateToSEnd));
		properties.put(52, getString(R.string.omniture_prop52));
		properties.put(53, getString(R.string.omniture_prop53));
		properties.put(64, TrackingHelper.SCStrip2(getString(R.string.omniture_mobile)));
		properties.put(72, TrackingHelper.SCStrip2(getString(R.string.omniture_prop72, (vars[0] + " " + vars[1]))));
		properties.put(75, TrackingHelper.SCStrip2("mobile_" + Build.MANUFACTURER + "_" + Build.MODEL + getString(R.string.omniture_prop75_sufix)));
		// Only the ones needed in the eVars:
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

		TrackingHelper.logEvent(properties, eVar, events, products, appState, hier1, false);

	}

}
