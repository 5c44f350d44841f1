/*
 * Shows a pull-to-refresh list of news items for one section picked from the activity's JA_3AM
 * JSON array, with a drop-down menu for switching sections. Loader id 0 fetches the section's
 * items in the background through the static web-service helper, using the "url" of the static
 * jCurrentSection, and onLoadFinished hands the array to the list adapter. Static fields carry
 * state between the fragment and the static loader class, so jCurrentSection must be set by
 * initViews or updateNews(String,int) before a load runs. Changing section updates the index,
 * re-reads the section object and restarts the loader.
 */
package com.solrodor.base.main.three_am_page;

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
import com.solrodor.base.main.news_section_page.AdapterDropDown;
import com.solrodor.base.main.news_section_page.AdapterListNewsSectionPage;
import com.solrodor.base.main.news_section_page.ws.WSNewsSection;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ThreeAMPageFragment extends Fragment implements LoaderManager.LoaderCallbacks<JSONArray>{

	private static final String TAG=ThreeAMPageFragment.class.getSimpleName();

	PullToRefreshListView	pTRLVThreeAM;
	AdapterListNewsSectionPage adapterListThreeAMSection;
	/**
	 * Index into the JA_3AM array; being static, it keeps the last chosen section across fragment
	 * instances and defaults to the first entry.
	 */
	static int currentThreeAMSection=0;
	/**
	 * Static so the static dataLoader can read the section's "url" in loadInBackground.
	 */
	private static JSONObject jCurrentSection;
	Button bButtonThreeAMSections;
	View.OnClickListener barListener;

	static WSNewsSection wsNewsSection;
	/**
	 * Cleared when a load starts and set when its result is delivered; onLoadFinished ignores
	 * results while it is false.
	 */
	static boolean dataToUpdate;
	/**
	 * Set by the pull gesture and cleared in updateNews(JSONArray) once the refresh indicator has
	 * been closed.
	 */
	boolean isPullToRefresh=false;
	RelativeLayout rlLoadingPanelThreeAM;

	/**
	 * Set true when the menu opens and set false only when the hide animation ends.
	 */
	public boolean isDropDownMenuOn=false;
	RelativeLayout rl3AMSections;
	LinearLayout rlDropDownContent;
	ListView lvDropDownMenuThreeAM;
	AdapterDropDown adapterDropDown;
	TextView tvErrorMessage3AM;

	private ProgressBar pbIndeterminate;

	private ImageWorker mImageWorker;
	private String title="";
	LayoutAnimationController controller;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initVars();
	}
	private void initVars() {
		wsNewsSection= new WSNewsSection(getActivity());
		// Id 0 is the same id that restartLoader and destroyLoader use later; the callbacks are
		// this fragment.
		getLoaderManager().initLoader(0, null, this);
		adapterDropDown=new AdapterDropDown(this);
		ImageCache.ImageCacheParams cacheParams = new ImageCache.ImageCacheParams(getString(R.string.images_dir));
		// Memory cache size scales with screen area and memory class, e.g. 480 x 800 x 32 / 8 =
		// 1,536,000.
		cacheParams.memCacheSize = Constants.SCREEN_WIDTH*Constants.SCREEN_HEIGHT*Utils.getMemoryClass(getActivity())/8;
		mImageWorker = new ImageFetcher(getActivity(), 300);
		mImageWorker.setLoadingImage(R.drawable.placeholder_big);
		mImageWorker.setImageCache( ImageCache.findOrCreateCache(getActivity(), cacheParams));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// With no parent container there is nothing to attach to, so no view is created.
		if (container == null) {
			return null;
		}
		return inflater.inflate(R.layout.threeam_section_page_fragment, container, false);
	}

	private ImageView ivTriangle,ivLine;
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initViews();
	}
	private void initViews() {
		// Views are looked up through the activity, not through this fragment's root view.
		bButtonThreeAMSections=(Button) getActivity().findViewById(R.id.bButton3AMSections);
		rl3AMSections=(RelativeLayout) getActivity().findViewById(R.id.rl3AMSections);

		pTRLVThreeAM=(PullToRefreshListView) getActivity().findViewById(R.id.pTRLV3AM);
		View v = LayoutInflater.from(getActivity()).inflate(R.layout.footer_for_list, null);

		// The footer is added before any adapter is set, which older ListView versions require.
		pTRLVThreeAM.getRefreshableView().addFooterView(v);
		pTRLVThreeAM.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() {
			@Override
			public void onRefresh() {
				isPullToRefresh=true;
				getLoaderManager().restartLoader(0, null, ThreeAMPageFragment.this);
			}
		});
		rlLoadingPanelThreeAM=(RelativeLayout)getActivity().findViewById(R.id.loadingPanel3AM);
		try {
			// Loads the section at the saved index; on a JSONException jCurrentSection keeps its
			// earlier value.
			jCurrentSection=((KogiActivity)getActivity()).getJSONArrayParameter(MirrorNewsApp.PARAMETERS.JA_3AM).getJSONObject(currentThreeAMSection);
		} catch (JSONException e1) {e1.printStackTrace();}

		try {
			// Analytics runs in its own try so a logging failure does not stop the title from
			// being set.
			if(getResources().getBoolean(R.bool.flurry_active)){
				try {
					Map<String,String> map= new HashMap<String, String>();
					map.put("Parameter", jCurrentSection.getString("name"));
					FlurryAgent.logEvent(getString(R.string.flurry_event_3am), map);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			title= jCurrentSection.getString("name").toUpperCase();
			bButtonThreeAMSections.setText(""+jCurrentSection.getString("name").toUpperCase());
		} catch (JSONException e) {e.printStackTrace();}


		lvDropDownMenuThreeAM=(ListView) getActivity().findViewById(R.id.lvDropDownMenu3AM);
		rlDropDownContent=(LinearLayout) getActivity().findViewById(R.id.dropDownMenuContent3AM);
		lvDropDownMenuThreeAM.setAdapter(adapterDropDown);
		// Installs the show animation up front so the first layout animation has a controller.
		setDropdownListsAnimation();
		ivTriangle=(ImageView) getActivity().findViewById(R.id.ivTriangle);
		ivLine=(ImageView) getActivity().findViewById(R.id.ivLine);

		tvErrorMessage3AM=(TextView) getActivity().findViewById(R.id.tvErrorMessage3AM);

		pbIndeterminate=(ProgressBar) getActivity().findViewById(R.id.pbIndeterminateCelebs);
		pbIndeterminate.setIndeterminateDrawable(getResources().getDrawable(R.drawable.androidspinner));
		Animation anim = AnimationUtils.loadAnimation(getActivity(),R.anim.rotate360);
		pbIndeterminate.setAnimation(anim);
		if(getResources().getBoolean(R.bool.flurry_active)){FlurryAgent.onPageView();}
	}
	@Override
	public void onStart() {
		super.onStart();
		initListeners();
	}
	/**
	 * One listener is shared by the button, the section bar, the line and the triangle, and each
	 * click toggles the menu.
	 */
	private void initListeners() {
		barListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(isDropDownMenuOn){
					hideDropDownMenus();
				}else{
					// The show animation is reinstalled because hiding replaces the list's layout
					// animation controller.
					setDropdownListsAnimation();
					adapterDropDown.notifyDataSetChanged();
					rlDropDownContent.setVisibility(View.VISIBLE);
					isDropDownMenuOn=true;
					lvDropDownMenuThreeAM.startLayoutAnimation();
				}
			}
		};

		bButtonThreeAMSections.setOnClickListener(barListener);
		rl3AMSections.setOnClickListener(barListener);

		// The line and triangle views may be missing; that case is ignored
		try{
			ivLine.setOnClickListener(barListener);		
			ivTriangle.setOnClickListener(barListener);
		}catch(NullPointerException e){}

		// Any touch on the news list closes an open menu; returning false lets the list still
		// scroll and pull to refresh.
		pTRLVThreeAM.getRefreshableView().setOnTouchListener(
				new View.OnTouchListener() {
					@Override
					public boolean onTouch(View v, MotionEvent event) {
						if(isDropDownMenuOn) hideDropDownMenus();
						return false;
					}
				});
	}

	/**
	 * A null or empty array shows the error text but is still passed to the adapter. The adapter
	 * is built on first use; later it is refreshed, or attached again if the list has none.
	 */
	private void updateNews(JSONArray data){
		if (data == null ||data.length()<1) {
			tvErrorMessage3AM.setVisibility(View.VISIBLE);
		}else{
			tvErrorMessage3AM.setVisibility(View.GONE);
		}
		if(adapterListThreeAMSection!=null){
			adapterListThreeAMSection.setData(data);
			if (pTRLVThreeAM.getRefreshableView().getAdapter()==null) {
				pTRLVThreeAM.setAdapter(adapterListThreeAMSection);
			}else{
				adapterListThreeAMSection.notifyDataSetChanged();
			}

		}else{
			adapterListThreeAMSection=new AdapterListNewsSectionPage(this,data, mImageWorker);
			pTRLVThreeAM.setAdapter(adapterListThreeAMSection);
		}

		// Closes the pull-to-refresh indicator only when this load came from a pull.
		if (isPullToRefresh) {
			isPullToRefresh=false;
			pTRLVThreeAM.onRefreshComplete();
		}
	}
	@Override
	public Loader<JSONArray> onCreateLoader(int id, Bundle args) {
		return new dataLoader(getActivity());
	}
	@Override
	public void onLoadFinished(Loader<JSONArray> loader, JSONArray data) {
		// Drops a finish callback that was not preceded by deliverResult since the last start.
		if(dataToUpdate){
			updateNews(data);
			rlLoadingPanelThreeAM.setVisibility(View.GONE);
		}
	}
	@Override
	public void onLoaderReset(Loader<JSONArray> loader) {}	
	
	/**
	 * The drop-down content is hidden and the flag cleared only in the animation's end callback.
	 */
	public void hideDropDownMenus(){
		setDropdownHideListsAnimation();
		lvDropDownMenuThreeAM.startLayoutAnimation();
	}
	private void setDropdownHideListsAnimation() {
		// Every part has zero duration, so the hide takes effect at once while the end listener
		// still runs.
		AnimationSet set = new AnimationSet(true);
		Animation animation = new AlphaAnimation(1,0);
		animation.setDuration(0);
		set.addAnimation(animation);

		// Moves each row up by its own height (from 0 to -1 on the Y axis).
		animation= new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,Animation.RELATIVE_TO_SELF, 0,Animation.RELATIVE_TO_SELF, 0,Animation.RELATIVE_TO_SELF, -1);
		animation.setDuration(0);
		set.addAnimation(animation);

		// Shrinks rows to 90% around their bottom-right corner.
		animation= new ScaleAnimation(1,0.9f,1,0.9f,Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 1f);
		animation.setDuration(0);
		set.addAnimation(animation);

		set.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {}
			@Override
			public void onAnimationRepeat(Animation animation) {}
			@Override
			public void onAnimationEnd(Animation animation) {
				rlDropDownContent.setVisibility(View.GONE);
				isDropDownMenuOn=false;
			}
		});

		// A delay of 0.0f animates all rows together instead of one after another.
		controller = new LayoutAnimationController(set, 0.0f);
		lvDropDownMenuThreeAM.setLayoutAnimation(controller);
	}
	private void setDropdownListsAnimation() {
		AnimationSet set = new AnimationSet(true);
		Animation animation = new AlphaAnimation(0,1);
		animation.setDuration(0);
		set.addAnimation(animation);

		// Drops each row in from one row-height above its place.
		animation= new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,Animation.RELATIVE_TO_SELF, 0,Animation.RELATIVE_TO_SELF, -1,Animation.RELATIVE_TO_SELF, 0);
		animation.setDuration(0);
		set.addAnimation(animation);

		// Grows rows from 75% to full size around their centre.
		animation= new ScaleAnimation(0.75f,1f,0.75f,1f,Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		animation.setDuration(0);
		set.addAnimation(animation);

		controller = new LayoutAnimationController(set, 0.0f);
		lvDropDownMenuThreeAM.setLayoutAnimation(controller);
	}
	public void showProgressDialog(){rlLoadingPanelThreeAM.setVisibility(View.VISIBLE);}
	/**
	 * Called with a new section title and its position in JA_3AM. If that position cannot be read,
	 * the earlier section object stays, yet the title changes and its url is fetched again.
	 */
	public void updateNews(String title,int position){
		this.title=title;
		currentThreeAMSection=position;
		try {
			jCurrentSection=((KogiActivity)getActivity()).getJSONArrayParameter(MirrorNewsApp.PARAMETERS.JA_3AM).getJSONObject(currentThreeAMSection);
		} catch (JSONException e1) {e1.printStackTrace();}
		bButtonThreeAMSections.setText(""+title.toUpperCase());
		if (adapterListThreeAMSection!=null) {
			adapterListThreeAMSection.setSectionTitle(""+title.toUpperCase());
		}
		// An ad is requested only when ADMOB_3AM_MODE equals "UNIQUE", ignoring case, and uses the
		// lower-cased title.
		if(getString(R.string.ADMOB_3AM_MODE).equalsIgnoreCase("UNIQUE")){
			((MainFragmentActivity) getActivity()).showAd(3, title.toLowerCase());
		}
		// Restarting discards the old loader's result and fetches the newly chosen section.
		getLoaderManager().restartLoader(0, null, this);
	}
	public String getCurrentSection(){return title;}
	/**
	 * Static, so it holds no fragment reference and reaches the service and section only through
	 * the static fields.
	 */
	public static class dataLoader extends AsyncTaskLoader<JSONArray>{
		public dataLoader(Context context){super(context);}

		@Override
		public void forceLoad() {
			super.forceLoad();
		}

		@Override
		public JSONArray loadInBackground() {
			JSONArray dataToLoad = null;

			// If the section has no "url" the result stays null, which updateNews shows as the
			// error text.
			try {dataToLoad = wsNewsSection.getNewsSectionNews(jCurrentSection.getString("url"));	
			} catch (JSONException e) {e.printStackTrace();}

			return dataToLoad;
		}

		@Override
		public void deliverResult(JSONArray data) {
			dataToUpdate=true;
			super.deliverResult(data);
		}
		@Override
		protected void onStartLoading() {
			// Clearing the flag first keeps a stale delivery from being applied while this load is
			// under way.
			dataToUpdate=false;
			super.onStartLoading();
			// Each start forces a fresh fetch; no earlier result is reused.
			forceLoad();
		}
		@Override
		protected void onStopLoading() {super.onStopLoading();}
		@Override
		public void onCanceled(JSONArray data) {super.onCanceled(data);}
		@Override
		protected void onReset() {super.onReset();}
	}
	@Override
	public void onDetach() {
		// Destroys loader 0 before detaching so its callbacks stop reaching this fragment.
		getLoaderManager().destroyLoader(0);
		super.onDetach();
	}
	/**
	 * Returns "3AM CELEBS - " plus the current section name, e.g. "3AM CELEBS - Gossip", or an
	 * empty string if the activity or JSON lookup fails.
	 */
	public String getFlurrySection() {
		String flurrySection="";
		try {flurrySection="3AM CELEBS - "+((KogiActivity)getActivity()).getJSONArrayParameter(MirrorNewsApp.PARAMETERS.JA_3AM).getJSONObject(currentThreeAMSection).getString("name");
		} catch (NullPointerException | JSONException e) {}
		return flurrySection;
	}
	public String getTitle() {return title;}
}
