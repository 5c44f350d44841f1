/*
 * Shows a pull-to-refresh list of news related to a keyword passed in the launching intent,
 * together with the name of the screen that launched it. initViews turns the keyword into a feed
 * URL and sets up the list, footer, title and back controls. initData and pull-to-refresh both
 * start a MoreMenuNewsAsyncTask for that URL. updateNews takes a news array, creates the list
 * adapter on its first call and hands later arrays to it, then ends any refresh, hides the loading
 * panel and shows an error text when the array is empty. Lifecycle callbacks also start and stop
 * analytics sessions, and the menu opens settings.
 */
package com.solrodor.base.article_page.more_news;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.KogiActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.listviews.pulltorefresh.PullToRefreshBase;
import com.base.listviews.pulltorefresh.PullToRefreshListView;
import com.facebook.AppEventsLogger;
import com.flurry.android.FlurryAgent;
import com.pelsanex.utils.MenuChangeBackground;
import com.solrodor.base.R;
import com.solrodor.base.article_page.more_news.ws.MoreMenuNewsAsyncTask;
import com.solrodor.base.main.MirrorNewsApp;
import com.solrodor.base.main.news_section_page.ws.WSNewsSection;
import com.solrodor.base.settings.SettingsActivity;
import com.solrodor.base.tracking.TrackingHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MoreAboutNewsActivity extends KogiActivity {

	// Boolean to indicate the pull to refresh
	boolean isPullToRefresh = false;

	/**
	 * Raw keyword from the intent; also passed to the adapter as its section title.
	 */
	String keyword;
	/**
	 * Feed address built from the keyword in initViews and reused for every refresh.
	 */
	String urlFeed;
	TextView textViewTopBannerBackTitle;
	PullToRefreshListView pTRLVMoreNews;
	RelativeLayout relativeTopBannerBack;
	ImageView imageViewTopBannerBack;
	TextView tvErrorMessageMore;
	AdapterListMoreAboutNews adapterListNewsSection;
	RelativeLayout loadingPanelMoreNews;
	/**
	 * Name of the launching screen, handed on to the detail screen by the adapter.
	 */
	private String father = "";

	public WSNewsSection getWsNewsSection() {
		return wsNewsSection;
	}

	public MoreAboutNewsActivity() {
	}

	public void setWsNewsSection(WSNewsSection wsNewsSection) {
		this.wsNewsSection = wsNewsSection;
	}

	private WSNewsSection wsNewsSection;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Menu Styles
		MenuChangeBackground.addOptionsMenuHackerInflaterFactory(this.getResources().getColor(R.color.settings_background), Color.WHITE, this);

		super.onCreate(savedInstanceState);

		setContentView(R.layout.more_news_activity);


	}

	@Override
	protected void initVars() {
		wsNewsSection = new WSNewsSection(this);
	}

	@Override
	protected void initViews(Bundle savedInstance) {

		loadingPanelMoreNews = (RelativeLayout) this.findViewById(R.id.loadingPanelMoreNews);

		// Both extras are read without null checks, so the launching intent must supply
		// "fatherActivity" and "keyword".
		father = getIntent().getExtras().getString("fatherActivity");

		keyword = getIntent().getExtras().getString("keyword");
		// Spaces become %20, and at most one leading and one trailing %20 are trimmed. For
		// example, " apple pie " becomes "%20apple%20pie%20", then "%20apple%20pie", then
		// "apple%20pie". With two leading spaces, one %20 would remain.
		String tempKeyWords = keyword.replace(" ", "%20");
		if (tempKeyWords.endsWith("%20"))
			tempKeyWords = "" + tempKeyWords.subSequence(0, tempKeyWords.length() - 3);

		if (tempKeyWords.startsWith("%20"))
			tempKeyWords = "" + tempKeyWords.subSequence(3, tempKeyWords.length());

		// The string resource is a format pattern whose placeholder receives the encoded keyword.
		urlFeed = String.format(this.getString(R.string.article_more_about), tempKeyWords);
		pTRLVMoreNews = (PullToRefreshListView) findViewById(R.id.pTRLVMoreNews);

		textViewTopBannerBackTitle = (TextView) findViewById(R.id.textViewTopBannerBackTitle);
		// The title shows the keyword in capitals, with any literal %20 in it shown as a space.
		textViewTopBannerBackTitle.setText(keyword.toUpperCase().replace("%20", " "));

		// Set a listener to be invoked when the list should be refreshed.
		pTRLVMoreNews.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// Marks this load as a refresh so updateNews knows to end the pull animation.
				isPullToRefresh = true;

				JSONObject jTemp = new JSONObject();
				try {
					jTemp.put("url", urlFeed);
					new MoreMenuNewsAsyncTask(MirrorNewsApp.COMMAND.BRING_ME_MORE_ABOUT_NEWS, MoreAboutNewsActivity.this).execute(jTemp);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});

		View v = LayoutInflater.from(this).inflate(R.layout.footer_for_list, null);
		pTRLVMoreNews.getRefreshableView().addFooterView(v);

		relativeTopBannerBack = (RelativeLayout) findViewById(R.id.relativeTopBannerBack);

		imageViewTopBannerBack = (ImageView) findViewById(R.id.imageViewTopBannerBack);

		tvErrorMessageMore = (TextView) findViewById(R.id.tvErrorMessageMore);

	}

	@Override
	protected void initListeners() {

		// Listener to go back in the navigation
		relativeTopBannerBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// Listener to go back in the navigation
		imageViewTopBannerBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();

			}
		});

	}

	@Override
	protected void initData() {

		JSONObject jTemp = new JSONObject();
		try {
			jTemp.put("url", urlFeed);
			new MoreMenuNewsAsyncTask(MirrorNewsApp.COMMAND.BRING_ME_MORE_ABOUT_NEWS, this).execute(jTemp);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void initUI() {

	}

	@Override
	protected void updateUI() {

	}

	public void updateNews(JSONArray data) {
		if (adapterListNewsSection != null) {
			// setData already resets the thumbnail states and notifies the list; the adapter is
			// attached here only if the list has none yet.
			adapterListNewsSection.setData(data);
			if (pTRLVMoreNews.getRefreshableView().getAdapter() == null) {
				pTRLVMoreNews.setAdapter(adapterListNewsSection);
			} else {
				adapterListNewsSection.notifyDataSetChanged();
			}
		} else {
			adapterListNewsSection = new AdapterListMoreAboutNews(this, data, keyword);
			pTRLVMoreNews.setAdapter(adapterListNewsSection);
		}

		// Se llama esto para que sepa que ya termino de actualizar
		if (isPullToRefresh) {
			// Only a load started by pulling ends the refresh animation; the initial load has no
			// refresh to complete.
			isPullToRefresh = false;
			pTRLVMoreNews.onRefreshComplete();
		}
		// The loading panel is hidden after any result, whether empty or not.
		loadingPanelMoreNews.setVisibility(View.GONE);

		// An empty array leaves the list empty and shows the error text instead.
		if (data.length() < 1) {
			tvErrorMessageMore.setVisibility(View.VISIBLE);
		} else {
			tvErrorMessageMore.setVisibility(View.GONE);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onCreateOptionsMenu(android.view.Menu)
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.settings_menu, menu);
		return true;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onOptionsItemSelected(android.view.MenuItem)
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean res = false;
		// The settings item opens SettingsActivity; other items go to the default handling.
		if (item.getItemId() == R.id.menuSettings) {
			Intent i = new Intent(this, SettingsActivity.class);
			startActivity(i);
			res = true;
		} else {
			res = super.onOptionsItemSelected(item);
		}
		return res;
	}

	public String getFatherActivity() {
		return father;
	}

	@Override
	protected void onStart() {
		super.onStart();

		// Analytics sessions run only when the flurry_active flag resource is true, opened here
		// and closed in onStop.
		if (this.getResources().getBoolean(R.bool.flurry_active)) {
			FlurryAgent.onStartSession(this, this.getResources().getString(R.string.flurry_key));
		}
	}

	@Override
	protected void onStop() {
		super.onStop();

		if (this.getResources().getBoolean(R.bool.flurry_active)) {
			FlurryAgent.onEndSession(this);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Tracking starts on resume and is stopped again in onPause.
		TrackingHelper.startActivity(this);
		AppEventsLogger.activateApp(this, getString(R.string.facebook_app_id));
	}

	@Override
	protected void onPause() {
		super.onPause();
		TrackingHelper.stopActivity();
	}
}
