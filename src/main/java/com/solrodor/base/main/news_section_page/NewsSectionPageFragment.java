/*
 * Shows the news of one selected section in a pull-to-refresh list, with a drop-down menu for
 * switching sections. The section is the entry at index currentNewsSection of the JA_MY_NEWS array
 * parameter, kept in the static jCurrentSection so that the static dataLoader can fetch that
 * section's "url" on a background thread. onCreate starts loader 0, onActivityCreated looks up the
 * views from the activity, and onStart wires the listeners. A pull-to-refresh or a call to
 * updateNews(String, int) restarts the loader, and onLoadFinished passes the result to
 * updateNews(JSONArray) only when the shared dataToUpdate flag is set.
 */
package com.solrodor.base.main.news_section_page;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.KogiActivity;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.AsyncTaskLoader;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.listviews.pulltorefresh.PullToRefreshBase;
import com.base.listviews.pulltorefresh.PullToRefreshListView;
import com.flurry.android.FlurryAgent;
import com.pelsanex.bitmapfun.ImageCache;
import com.pelsanex.bitmapfun.ImageFetcher;
import com.pelsanex.bitmapfun.ImageWorker;
import com.pelsanex.bitmapfun.Utils;
import com.solrodor.base.R;
import com.solrodor.base.constants.Constants;
import com.solrodor.base.main.MainFragmentActivity;
import com.solrodor.base.main.MirrorNewsApp;
import com.solrodor.base.main.news_section_page.ws.WSNewsSection;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsSectionPageFragment extends Fragment implements LoaderManager.LoaderCallbacks<JSONArray> {

    boolean isPullToRefresh = false;
	PullToRefreshListView pTRLVNews;
	RelativeLayout rlNewsSections;
	/**
	 * Static so that dataLoader.loadInBackground can read it without a fragment reference;
	 * initViews and updateNews(String, int) set it before a load runs.
	 */
	private static JSONObject jCurrentSection;

	public boolean isDropDownMenuOn = false;

	private ProgressBar pbIndeterminate;
	private TextView tvErrorMessageNews;
	private ImageView ivTriangle;
	private ImageView ivLine;
	ListView lvDropDownMenuNews;
	private ImageWorker mImageWorker;

	private String title = "";

    RelativeLayout rlLoadingPanelNews;
    AdapterListNewsSectionPage adapterListNewsSection;
	 /**
	  * Index into the JA_MY_NEWS array; being static, it keeps the chosen section across new
	  * instances of this fragment.
	  */
	 static int currentNewsSection = 0;
	/**
	 * The adapter for the dropDownMenuNews.
	 */
	AdapterDropDown adapterDropDown;
	/**
	 * The listener that toggles the drop down menu.
	 */
	android.view.View.OnClickListener barListener;

	/**
	 * Static for the same reason as jCurrentSection, and replaced with a new instance on every
	 * onCreate.
	 */
	static WSNewsSection wsNewsSection;

	/**
	 * The controller for the drop down.
	 */
	LayoutAnimationController controller;
	 LinearLayout  rlDropDownContent;
	Button bButtonNewsSections;
    private static final String TAG = NewsSectionPageFragment.class.getSimpleName();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initVars();
	}

	/**
	 * function that initializes the variables
	 */
	private void initVars() {
		wsNewsSection = new WSNewsSection(getActivity());
		// Loader id 0 is the one restarted on refresh and section change and destroyed in
		// onDetach.
		getLoaderManager().initLoader(0, null, this);
		adapterDropDown = new AdapterDropDown(this);
		// Initialize the image cache and fetcher
		ImageCache.ImageCacheParams cacheParams = new ImageCache.ImageCacheParams(getString(R.string.images_dir));
		// Scales the memory cache with the screen and the memory class, for example 480 × 800 × 32
		// / 8 = 1,536,000.
		cacheParams.memCacheSize = 1 * Constants.SCREEN_WIDTH * Constants.SCREEN_HEIGHT * Utils.getMemoryClass(getActivity()) / 8;
		
		mImageWorker = new ImageFetcher(getActivity(), 300);
		mImageWorker.setLoadingImage(R.drawable.placeholder_big);
		mImageWorker.setImageCache(ImageCache.findOrCreateCache(getActivity(), cacheParams));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Returns no view when there is no container, and every view is looked up through
		// getActivity().findViewById rather than through the returned view.
		return (container == null) ? null : inflater.inflate(R.layout.news_section_page_fragment, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initViews();
	}

	private void initViews() {
		bButtonNewsSections = (Button) getActivity().findViewById(R.id.bButtonNewsSections);
		
        rlNewsSections = (RelativeLayout) getActivity().findViewById(R.id.rlNewsSections);

		pTRLVNews = (PullToRefreshListView) getActivity().findViewById(R.id.pTRLVNews);

		View v = LayoutInflater.from(getActivity()).inflate(R.layout.footer_for_list, null);
		pTRLVNews.getRefreshableView().addFooterView(v);

		// Set a listener to be invoked when the list should be refreshed.
		pTRLVNews.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() {
			@Override
			public void onRefresh()  {
				// Marks the load as pull-triggered so that updateNews later calls
				// onRefreshComplete to close the refresh header.
				isPullToRefresh = true;
				getLoaderManager().restartLoader(0, null, NewsSectionPageFragment.this);
			}
		});

		rlLoadingPanelNews = (RelativeLayout) getActivity().findViewById(R.id.loadingPanelNews);

		try {
			// On a JSONException, such as an index past the end of the array, jCurrentSection
			// keeps whatever value it already had.
			jCurrentSection = ((KogiActivity)getActivity()).getJSONArrayParameter(MirrorNewsApp.PARAMETERS.JA_MY_NEWS).getJSONObject(currentNewsSection);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}

		// The section name is read twice: once for the Flurry event, which is logged only when
		// flurry_active is true and has its own catch so a logging failure does not skip the
		// title, and once for the title and button text.
		try {
			/*
			 * Flurry logger
			 */
			if(getResources().getBoolean(R.bool.flurry_active)) {
				try {
					Map<String, String> articleParams = new HashMap<String, String>();
					articleParams.put("Parameter", jCurrentSection.getString("name"));
					FlurryAgent.logEvent(getString(R.string.flurry_event_news), articleParams);
				} catch(Exception e) {
					e.printStackTrace();
				}
			}
			
			title = jCurrentSection.getString("name").toUpperCase();
			bButtonNewsSections.setText("" +  jCurrentSection.getString("name").toUpperCase());
		} catch (JSONException e) {
			e.printStackTrace();
		}

		ivTriangle = (ImageView) getActivity().findViewById(R.id.ivTriangle);
		ivLine = (ImageView) getActivity().findViewById(R.id.ivLine);
		lvDropDownMenuNews = (ListView) getActivity().findViewById(R.id.lvDropDownMenuNews);
		rlDropDownContent = (LinearLayout) getActivity().findViewById(R.id.dropDownMenuContentNews);
		
		lvDropDownMenuNews.setAdapter(adapterDropDown);
		
		// Installs the show animation early, so the list has a layout animation before the menu is
		// first opened.
		setDropdownListsAnimation();
		
		tvErrorMessageNews = (TextView) getActivity().findViewById(R.id.tvErrorMessageNews);
		pbIndeterminate = (ProgressBar) getActivity().findViewById(R.id.pbIndeterminateNews);
		pbIndeterminate.setIndeterminateDrawable(getResources().getDrawable(R.drawable.androidspinner));
		Animation rotateAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate360);
		pbIndeterminate.setAnimation(rotateAnimation);
	}

	@Override
	public void onStart() {
		super.onStart();
		initListeners();
	}

	private void initListeners() {
		
		barListener = new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Toggles the menu: it hides when open and shows when closed.
				if(isDropDownMenuOn)
					hideDropDownMenus();
				else {
					// Reinstalls the show animation, because hideDropDownMenus replaced the list's
					// controller with the hide animation.
					setDropdownListsAnimation();
					adapterDropDown.notifyDataSetChanged(); 
					rlDropDownContent.setVisibility(View.VISIBLE);
					isDropDownMenuOn = true;
		            lvDropDownMenuNews.startLayoutAnimation();
				}
			}
		};
		bButtonNewsSections.setOnClickListener(barListener);
		rlNewsSections.setOnClickListener(barListener);
		try {
			ivLine.setOnClickListener(barListener);
			ivTriangle.setOnClickListener(barListener);
		} catch(NullPointerException e) {} // Ignored when these views are missing
		// Any touch on the news list closes an open drop-down, and returning false still lets the
		// list scroll and handle clicks.
		pTRLVNews.getRefreshableView().setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(isDropDownMenuOn)
					hideDropDownMenus();
				return false;
			}
		});
	}

	/**
	 * Shows the error text when data is null or empty, but still passes that data to the adapter.
	 * The adapter is created on the first call and reused afterwards through setData, and it is
	 * attached again if the list has lost it.
	 */
	private void updateNews(JSONArray data) {
		if(data == null || data.length() < 1)
			tvErrorMessageNews.setVisibility(View.VISIBLE);
		else
			tvErrorMessageNews.setVisibility(View.GONE);

		if(adapterListNewsSection != null) {
			adapterListNewsSection.setData(data);
			if(pTRLVNews.getRefreshableView().getAdapter() == null)
				pTRLVNews.setAdapter(adapterListNewsSection);
			else
				adapterListNewsSection.notifyDataSetChanged();

		}
		else {
			adapterListNewsSection = new AdapterListNewsSectionPage(this, data, mImageWorker);
			pTRLVNews.setAdapter(adapterListNewsSection);
		}

		// Call onRefreshComplete when the list has been refreshed.
		if(isPullToRefresh) {
			isPullToRefresh = false;
			pTRLVNews.onRefreshComplete();
		}
	}

	/**
	 * Set to false in onStartLoading and to true in deliverResult, and it gates onLoadFinished.
	 * Because it is static, every dataLoader instance shares it.
	 */
	static boolean dataToUpdate;
	/**
	 * Fetches the current section's news off the main thread, using the static wsNewsSection and
	 * jCurrentSection.
	 */
	public static class dataLoader extends AsyncTaskLoader<JSONArray> {
		JSONArray data;

		public dataLoader(Context context) {
			super(context);
		}

		@Override
		public void forceLoad() {
			super.forceLoad();
		}

		@Override
		public JSONArray loadInBackground() {
			// Stays null when the section has no "url" string, and updateNews treats null like an
			// empty list.
			JSONArray data = null;
			try {
				data = wsNewsSection.getNewsSectionNews(jCurrentSection.getString("url"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return data;
		}

		@Override
		public void deliverResult(JSONArray data) {
			dataToUpdate = true;
			super.deliverResult(data);
		}

		@Override
		protected void onStartLoading() {
			dataToUpdate = false;
			super.onStartLoading();
			// Forces a fresh fetch each time loading starts, so a restart never reuses an earlier
			// result.
			forceLoad();
		}

		/**
		 * Handles a request to stop the Loader.
		 */
		@Override
		protected void onStopLoading() {
			super.onStopLoading();
		}

		/**
		 * Handles a request to cancel a load.
		 */
		@Override
		public void onCanceled(JSONArray data) {
			super.onCanceled(data);
		}

		/**
		 * Handles a request to completely reset the Loader.
		 */
		@Override
		protected void onReset() {
			super.onReset();
		}
	}

	@Override
	public Loader<JSONArray> onCreateLoader(int id, Bundle args) {
		return new dataLoader(getActivity());
	}

	@Override
	public void onLoadFinished(Loader<JSONArray> arg0, JSONArray data) {
		// The loading panel is hidden only when the data was applied.
		if(dataToUpdate) {
			updateNews(data);
			rlLoadingPanelNews.setVisibility(View.GONE);
		}
	}

	@Override
	public void onLoaderReset(Loader<JSONArray> arg0) {
	}

	/**
	 * The menu's visibility and isDropDownMenuOn change only in the hide animation's
	 * onAnimationEnd, so the flag stays true until that animation ends.
	 */
	public void hideDropDownMenus() {
		
		setDropdownHideListsAnimation();
		lvDropDownMenuNews.startLayoutAnimation();
	}

		private void setDropdownHideListsAnimation() {

			AnimationSet set = new AnimationSet(true);
			Animation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
			alphaAnimation.setDuration(0);
			set.addAnimation(alphaAnimation);
			// Moves each row from its place up by one full height of itself.
			Animation translateAnimation = new TranslateAnimation(
					Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
					0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
					Animation.RELATIVE_TO_SELF, -1.0f);
			translateAnimation.setDuration(0);
			set.addAnimation(translateAnimation);
			// Shrinks each row from 1.0 to 0.9, pivoting on its bottom-right corner.
			Animation scaleAnimation = new ScaleAnimation(1.0f, 0.9f, 1.0f, 0.9f,
					Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF,
					1.0f);
			scaleAnimation.setDuration(0);
			set.addAnimation(scaleAnimation);

			set.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
				}

				@Override
				public void onAnimationEnd(Animation animation) {
					rlDropDownContent.setVisibility(View.GONE);
					isDropDownMenuOn = false;
				}
			});

			// A delay of 0 animates all rows together.
			controller = new LayoutAnimationController(set, 0);
			lvDropDownMenuNews.setLayoutAnimation(controller);
		}
	

	
	/**
	 * Builds the opening animation: each row fades from 0 to 1, slides down from one own height
	 * above into place, and grows from 0.75 to 1 around its centre, all with duration 0.
	 */
	private void setDropdownListsAnimation() {
		AnimationSet set = new AnimationSet(true);

		Animation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
		alphaAnimation.setDuration(0);
		set.addAnimation(alphaAnimation);

		Animation translateAnimation = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
				0.0f, Animation.RELATIVE_TO_SELF, -1.0f,
				Animation.RELATIVE_TO_SELF, 0.0f);
		translateAnimation.setDuration(0);
		set.addAnimation(translateAnimation);

		Animation scaleAnimation = new ScaleAnimation(0.75f, 1.0f, 0.75f, 1.0f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		scaleAnimation.setDuration(0);
		set.addAnimation(scaleAnimation);


		controller = new LayoutAnimationController(set, 0);
		lvDropDownMenuNews.setLayoutAnimation(controller);
	}
	
	public void showProgressDialog() {
		rlLoadingPanelNews.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Switches to the section at modPosition, but uses the given title rather than the name stored
	 * in the JSON. It updates the button and adapter header text, shows an ad when ADMOB_NEWS_MODE
	 * equals "UNIQUE" ignoring case, and then restarts loader 0 so that the new section's url is
	 * fetched.
	 */
	public void updateNews(String title, int modPosition) {
		this.title = title;
		currentNewsSection = modPosition;
		
		try {
			jCurrentSection = ((KogiActivity)getActivity()).getJSONArrayParameter(MirrorNewsApp.PARAMETERS.JA_MY_NEWS).getJSONObject(currentNewsSection);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	
		bButtonNewsSections.setText("" +  title.toUpperCase());
		if(adapterListNewsSection != null)
			adapterListNewsSection.setSectionTitle("" + title.toUpperCase());
		
		if(getString(R.string.ADMOB_NEWS_MODE).equalsIgnoreCase("UNIQUE")) {
			((MainFragmentActivity)getActivity()).showAd(1, title.toLowerCase());
		}
		getLoaderManager().restartLoader(0, null, this);
	}
	
	public String getCurrentSection() {
		return title;
	}
	
	
	@Override
	public void onDetach() {
		// Destroys loader 0 while the fragment is still attached, so later results are not
		// delivered to a detached fragment.
		getLoaderManager().destroyLoader(0);
		super.onDetach();
	}
	
	/**
	 * Reads the name again from the array at currentNewsSection and returns "News Stories - "
	 * followed by that name, or "" when a NullPointerException or JSONException occurs.
	 */
	public String getFlurrySection() {
		String string = "";
		try {
			string += "News Stories - " + ((KogiActivity)getActivity()).getJSONArrayParameter(MirrorNewsApp.PARAMETERS.JA_MY_NEWS).getJSONObject(currentNewsSection).getString("name");
		} catch(NullPointerException e) {
		} catch (JSONException e) {
		}
		
		return string;
	}
	
	/***
	 * @return the title
	 */
	public String getTitle() {
		return title;
	}


}
