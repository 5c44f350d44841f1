/*
 * Shows the day's horoscope for each sign, one sign per page of the article pager, with share
 * options. initData turns every URL of R.array.horoscope_urls into a {"url"} entry and hands the
 * whole {"data": [...]} object to HoroscopesAsyncTask. setHoroscopesArticles is public so that the
 * result can be given back; it hides the spinner and builds the pager. The share button toggles a
 * drop-up list. Each share action first closes that list, then reads the title and GUID of the
 * page now on screen through shownFragment. Flurry sessions and tracking are opened and closed in
 * matching lifecycle pairs.
 */
package com.solrodor.base.main.more_menu;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.KogiActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.facebook.AppEventsLogger;
import com.flurry.android.FlurryAgent;
import com.pelsanex.twitter.MyTwDialogListener;
import com.pelsanex.twitter.TwitterDialogFragment;
import com.solrodor.base.R;
import com.solrodor.base.article_page.AdaterNewsPager;
import com.solrodor.base.article_page.NewsBrowserActivity;
import com.solrodor.base.article_page.NewsDetailFragment;
import com.solrodor.base.main.MirrorNewsApp;
import com.solrodor.base.main.more_menu.ws.HoroscopesAsyncTask;
import com.solrodor.base.main.more_menu.ws.WSHoroscopes;
import com.solrodor.base.tracking.TrackingHelper;

import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The day's horoscope of every sign (the feeds of R.array.horoscope_urls), one sign a page of the
 * article pager, with the share drop-up. The phone line is in each page's footer.
 */
public class HoroscopesDetailActivity extends KogiActivity {

	/**
	 * Created in initVars and exposed through getWsHoroscopes.
	 */
	private WSHoroscopes wsHoroscopes;
	/**
	 * Stays null until setHoroscopesArticles runs, so shownFragment returns null while loading.
	 */
	private AdaterNewsPager adapter;

	private RelativeLayout relativeLayoutHoroscopesBack;
	private Button bHoroscopesShare;
	private LinearLayout llHoroscopesShare;
	private ListView lvHoroscopesShare;
	private ProgressBar pbHoroscopes;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.horoscopes_detail_activity);
	}

	@Override
	protected void initVars() {
		wsHoroscopes = new WSHoroscopes(this);
	}

	@Override
	protected void initViews(Bundle savedInstance) {
		relativeLayoutHoroscopesBack = (RelativeLayout) findViewById(R.id.relativeLayoutHoroscopesBack);
		bHoroscopesShare = (Button) findViewById(R.id.bHoroscopesShare);
		llHoroscopesShare = (LinearLayout) findViewById(R.id.llHoroscopesShare);
		lvHoroscopesShare = (ListView) findViewById(R.id.lvHoroscopesShare);
		// The rows of this list offer the share methods below.
		lvHoroscopesShare.setAdapter(new HoroscopeShareList(this));
		pbHoroscopes = (ProgressBar) findViewById(R.id.pbHoroscopes);
		// mViewPager is a field of the base activity, not of this class.
		mViewPager = (ViewPager) findViewById(R.id.vpHoroscopes);
	}

	@Override
	protected void initListeners() {
		relativeLayoutHoroscopesBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		bHoroscopesShare.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Toggles the share drop-up. Each share method below closes it again.
				llHoroscopesShare.setVisibility(llHoroscopesShare.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
			}
		});
	}

	@Override
	protected void initData() {
		JSONArray signs = new JSONArray();
		try {
			for (String url : getResources().getStringArray(R.array.horoscope_urls)) {
				// One entry per sign URL, in resource order, so page order follows the array.
				signs.put(new JSONObject().put("url", url));
			}
			// The sign list goes out wrapped under "data".
			new HoroscopesAsyncTask(MirrorNewsApp.COMMAND.GET_HOROSCOPES, this).execute(new JSONObject().put("data", signs));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public WSHoroscopes getWsHoroscopes() {
		return wsHoroscopes;
	}

	/** Shows one page per sign: items are the first entries of the sign feeds. */
	public void setHoroscopesArticles(JSONArray items) {
		pbHoroscopes.setVisibility(View.GONE);
		adapter = new AdaterNewsPager(getSupportFragmentManager(), this, items);
		mViewPager.setAdapter(adapter);
		// Opens on whatever page the adapter maps to item 0, with no scroll animation.
		mViewPager.setCurrentItem(adapter.getRealPosition(0), false);
	}

	/** The sign shown now. */
	private NewsDetailFragment shownFragment() {
		// The pager's current primary fragment, or null before any articles have been set.
		return adapter == null ? null : adapter.mCurrentPrimaryItem;
	}

	private void hideShareMenu() {
		llHoroscopesShare.setVisibility(View.GONE);
	}

	public void shareOnFacebook() {
		hideShareMenu();
		try {
			Intent i = new Intent(this, NewsBrowserActivity.class);
			// The page's GUID is URL-encoded and appended to the Facebook share address, then
			// opened in the in-app browser. A page that is not loaded yet ends in the catch.
			i.putExtra("url", getString(R.string.article_facebook_share_url) + URLEncoder.encode(shownFragment().getGUID(), "UTF-8"));
			startActivity(i);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void shareOnTwitter() {
		hideShareMenu();
		try {
			// Title and GUID are joined with a space and encoded as one string to prefill the
			// tweet.
			TwitterDialogFragment dialog = TwitterDialogFragment.newInstance(getString(R.string.article_twitter_share_url),
					URLEncoder.encode(shownFragment().getTitle() + " " + shownFragment().getGUID(), "UTF-8"),
					getString(R.string.article_twitter_loading));
			dialog.setListener(new MyTwDialogListener(this));
			dialog.show(getSupportFragmentManager(), "twitter");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void shareByEmail() {
		hideShareMenu();
		// Unlike the other two share actions, e-mail checks for a missing page up front and
		// quietly does nothing.
		if (shownFragment() == null) {
			return;
		}
		Intent i = new Intent(Intent.ACTION_SEND);
		// The "message/rfc822" type narrows the chooser to e-mail apps.
		i.setType("message/rfc822");
		i.putExtra(Intent.EXTRA_SUBJECT, shownFragment().getTitle());
		i.putExtra(Intent.EXTRA_TEXT, shownFragment().getTitle() + "\n" + shownFragment().getGUID());
		startActivity(Intent.createChooser(i, getString(R.string.article_email_chooser)));
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Flurry is used only when the R.bool.flurry_active flag is on. onStop checks the same
		// flag, so sessions always open and close in pairs.
		if (getResources().getBoolean(R.bool.flurry_active)) {
			FlurryAgent.onStartSession(this, getResources().getString(R.string.flurry_key));
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		if (getResources().getBoolean(R.bool.flurry_active)) {
			FlurryAgent.onEndSession(this);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Tracking starts in onResume and stops in onPause, so it only covers time when the screen
		// is in the foreground.
		TrackingHelper.startActivity(this);
		AppEventsLogger.activateApp(this, getString(R.string.facebook_app_id));
	}

	@Override
	protected void onPause() {
		super.onPause();
		TrackingHelper.stopActivity();
	}
}
