/*
 * Shows the news for one football section in a pull-to-refresh list, and lets the user switch
 * sections from a drop-down list or swap in a match centre list. The selected section is an index
 * into the JA_MY_FOOTBALL parameter array. Its JSON object is kept in a static field, and the
 * static loader class reads that field, the static WSNewsSection and the static enable flag to
 * fetch the section's "url" off the main thread. Finished loads pass through onLoadFinished into
 * updateNews(JSONArray), which creates or refreshes the list adapter. Picking a section calls
 * updateNews(String, int), which restarts the loader, and a pull gesture restarts it too.
 */
package com.solrodor.base.main.sports_page;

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
import com.solrodor.base.matchcentre.ListAdapterMatchCentre;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SportsPageFragment extends Fragment implements
		LoaderManager.LoaderCallbacks<JSONArray> {

	private static final String TAG = SportsPageFragment.class.getSimpleName();
	/**
	 * Static so the static dataLoader can reach it; each onCreate replaces it with a new instance.
	 */
	static WSNewsSection wsNewsSection;

	private ImageWorker mImageWorker;
	/**
	 * Index into the JA_MY_FOOTBALL array, starting at 0; being static, the chosen section carries
	 * over to a new fragment instance.
	 */
	static int currentSportsSection = 0;
	
	public boolean isDropDownMenuOn = false;
	PullToRefreshListView pTRLVSports;
	AdapterListNewsSectionPage adapterListSportsSection;
	Button bButtonSportsSections;

	private TextView tvErrorMessageSports;
	/**
	 * Cleared when a load starts and set when a result is delivered; onLoadFinished changes
	 * nothing while it is false.
	 */
	static boolean dataToUpdate;

	private ProgressBar pbIndeterminate;
	RelativeLayout rlLoadingPanelSports, rlSportsSections;
	LinearLayout rlDropDownContent;
	ListView lvDropDownMenuSports;
	AdapterDropDown adapterDropDown;
	/**
	 * Section object whose "url" drives loading and whose "name" gives the titles; static so
	 * dataLoader can read it.
	 */
	private static JSONObject jCurrentSection;
	LayoutAnimationController controller;
	
	View.OnClickListener barListener;
	private ImageView ivLine, ivTriangle;	
	
	  /*Match Centre */
	private JSONArray jsaLeagues;
	private ListAdapterMatchCentre laMatchCentre;
	/**
	 * True while news is shown and false in match centre mode, where loads skip the request and
	 * the news list is left alone. Being static, it persists across instances until onDetach
	 * resets it.
	 */
	private static boolean bIspTRLVSportsEnable = true;
	/**
	 * Set while the match centre adapter is on the list, so the next updateNews attaches the news
	 * adapter again instead of only notifying it.
	 */
	private boolean bMatchCentre = false;
	
	/**
	 * Marks a load started by the pull gesture, so that updateNews ends the refresh indicator.
	 */
	boolean isPullToRefresh = false;
	
	private String title = "";
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		initVars();
	}

	private void initVars()
	{
		wsNewsSection = new WSNewsSection(getActivity());

		// Registers loader 0 with this fragment as its callbacks; the same id is restarted on
		// refresh and on a section change, and destroyed in onDetach.
		getLoaderManager().initLoader(0, null, this);

		adapterDropDown = new AdapterDropDown(this);
		
		ImageCache.ImageCacheParams cacheParams = new ImageCache.ImageCacheParams(getString(R.string.images_dir));

		// The memory cache grows with screen area and memory class; for example, 480 by 800 with a
		// class of 32 gives 480*800*32/8 = 1,536,000.
		cacheParams.memCacheSize = Constants.SCREEN_WIDTH
				* Constants.SCREEN_HEIGHT * (Utils.getMemoryClass(getActivity())) / 8;

		mImageWorker = new ImageFetcher(getActivity(), 300);
		
		mImageWorker.setLoadingImage(R.drawable.placeholder_big);
		mImageWorker
			.setImageCache(ImageCache.findOrCreateCache(getActivity(), cacheParams));
		
		/* Match Centre */
		try
		{
			// Leagues come from a stored string parameter whose default is the text of an empty
			// array; on a parse error jsaLeagues stays null and the adapter is built with that.
			jsaLeagues = new JSONArray(
					((KogiActivity) getActivity()).getStringParameter(
							getString(R.string.parameter_jsleagues), new JSONArray()
									.toString()));
		} catch (JSONException e)
		{
			e.printStackTrace();
		}
		laMatchCentre = new ListAdapterMatchCentre(getActivity(), jsaLeagues);
		
		
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		// Inflate the layout for this fragment
		View returnView = null;

		if (container == null)
		{
			// No containing frame, so there is no view hierarchy to create
			return returnView;
		}

		returnView = inflater.inflate(R.layout.sports_section_page_fragment,
				container, false);

		return returnView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		initViews();
	}
	
	private void initViews()
	{

		bButtonSportsSections = ((Button) getActivity().findViewById(
				R.id.bButtonSportsSections));
		rlSportsSections = ((RelativeLayout) getActivity().findViewById(
				R.id.rlSportsSections));
		

		// Views are looked up in the activity, so this method relies on the fragment's layout
		// already being attached, which holds by onActivityCreated.
		pTRLVSports = ((PullToRefreshListView) getActivity().findViewById(
				R.id.pTRLVSports));

		View v = LayoutInflater.from(getActivity()).inflate(
				R.layout.footer_for_list, null);
		pTRLVSports.getRefreshableView().addFooterView(v);

		pTRLVSports.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener()
		{
			@Override
			public void onRefresh()
			{
				// Set before the restart so that updateNews calls onRefreshComplete when the new
				// data arrives.
				isPullToRefresh = true;
				getLoaderManager().restartLoader(0, null, SportsPageFragment.this);
			}
		});
		
		rlLoadingPanelSports = ((RelativeLayout) getActivity().findViewById(
				R.id.loadingPanelSports));
		
		try
		{
			// If the index is past the end of the array or the entry is not an object, the
			// previous static value is kept, or an empty object is used when there was none; later
			// getString calls then throw JSONException.
			jCurrentSection = ((KogiActivity) getActivity())
					.getJSONArrayParameter(MirrorNewsApp.PARAMETERS.JA_MY_FOOTBALL)
					.getJSONObject(currentSportsSection);
		} catch (JSONException e)
		{
			e.printStackTrace();
			if (jCurrentSection == null)
				jCurrentSection = new JSONObject();
		}
		
		try
		{
			// The analytics event is sent only when the flurry_active resource is true; its own
			// catch keeps a failed log from skipping the title update below.
			if(getResources().getBoolean(R.bool.flurry_active))
			{
				try
				{
					Map<String, String> articleParams = new HashMap<String, String>();
					articleParams.put("Parameter",
							jCurrentSection.getString("name"));
					// Log the event for the current football section
					FlurryAgent.logEvent(
							getString(R.string.flurry_event_football),
							articleParams);

				} catch (Exception e)
				{
					e.printStackTrace();
				}
			}
			// A missing "name" throws here and leaves both the title and the button text
			// unchanged.
			title = jCurrentSection.getString("name")
					.toUpperCase();
			bButtonSportsSections.setText(""
					+ jCurrentSection.getString("name").toUpperCase());
		} catch (JSONException e)
		{
			e.printStackTrace();
		}

		lvDropDownMenuSports = ((ListView) getActivity().findViewById(
				R.id.lvDropDownMenuSports));
		rlDropDownContent = ((LinearLayout) getActivity().findViewById(
				R.id.dropDownMenuContentSports));

		lvDropDownMenuSports.setAdapter(adapterDropDown);
		
		ivTriangle = (ImageView) getActivity().findViewById(R.id.ivTriangle);
		ivLine = (ImageView) getActivity().findViewById(R.id.ivLine);
		// Installs the show animation before the drop-down is first opened.
		setDropdownListsAnimation();

		tvErrorMessageSports = ((TextView) getActivity().findViewById(
				R.id.tvErrorMessageSports));
		pbIndeterminate = (ProgressBar) getActivity().findViewById(
				R.id.pbIndeterminateSports);

		pbIndeterminate
				.setIndeterminateDrawable(getResources().getDrawable(
						R.drawable.androidspinner));
		Animation rotateAnimation = AnimationUtils.loadAnimation(
				getActivity(), R.anim.rotate360);
		pbIndeterminate.setAnimation(rotateAnimation);
		
		// If match centre mode is still on from an earlier instance, the match centre list is
		// restored and the loading panel hidden, since no news update will reach the list.
		if(!bIspTRLVSportsEnable)
		{
			setMatchCentre();	
			rlLoadingPanelSports.setVisibility(View.GONE);
		}
		
		if(getResources().getBoolean(R.bool.flurry_active))
		{
			FlurryAgent.onPageView();
		}
	}

	@Override
	public void onStart()
	{
		super.onStart();
		// Listeners are attached on every start, and each call replaces the previous listeners on
		// the same views.
		initListeners();
	}
	
	private void initListeners()
	{
		barListener = new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// The flag stays true until the hide animation's end callback clears it.
				if(isDropDownMenuOn)
				{
					hideDropDownMenus();
				}else
				{
					// The show animation is installed again because hideDropDownMenus replaced it
					// with the hide animation.
					setDropdownListsAnimation();
		            adapterDropDown.notifyDataSetChanged();
		            rlDropDownContent.setVisibility(View.VISIBLE);
		            isDropDownMenuOn = true;
		            lvDropDownMenuSports.startLayoutAnimation();
				}
			}
		};
		
		bButtonSportsSections.setOnClickListener(barListener);
		rlSportsSections.setOnClickListener(barListener);
		
		// If either image view is absent, the NullPointerException is swallowed so the list's
		// touch listener below is still set.
		try
		{
			ivLine.setOnClickListener(barListener);
			ivTriangle.setOnClickListener(barListener);			
		}catch(NullPointerException npe)
		{}
		
		pTRLVSports.getRefreshableView().setOnTouchListener(
				new View.OnTouchListener()
				{

					@Override
					public boolean onTouch(View v, MotionEvent event)
					{
						// Touching the list closes an open drop-down; returning false lets the
						// list still handle the touch for scrolling and pulling.
						if (isDropDownMenuOn)
							hideDropDownMenus();
						return false;
					}
				});
	}
	
	private void updateNews(JSONArray data)
	{
		// Null or empty data shows the error text, and the adapter is still given that data.
		if (data != null && data.length() >= 1)
		{
			tvErrorMessageSports.setVisibility(View.GONE);
		} else
		{
			tvErrorMessageSports.setVisibility(View.VISIBLE);
		}
		// The existing adapter is reused: it is only notified when it is already attached and the
		// match centre was not the last adapter shown; otherwise it is set on the list again and
		// the match centre flag is cleared.
		if(adapterListSportsSection != null)
		{
			adapterListSportsSection.setData(data);
			if(pTRLVSports.getRefreshableView().getAdapter() != null && !bMatchCentre)
			{
				adapterListSportsSection.notifyDataSetChanged();
			}else
			{
				bMatchCentre = false;
				pTRLVSports.setAdapter(adapterListSportsSection);
			}
		}else
		{
			adapterListSportsSection = new AdapterListNewsSectionPage(this,
					data, mImageWorker);
			pTRLVSports.setAdapter(adapterListSportsSection);
		}		
		if (isPullToRefresh)
		{
			isPullToRefresh = false;
			pTRLVSports.onRefreshComplete();
		}
	}

	/** --------------------- Loader manager -----------------------**/

	public static class dataLoader extends AsyncTaskLoader<JSONArray>
	{

		public dataLoader(Context context)
		{
			super(context);

		}

		@Override
		public void forceLoad()
		{
			super.forceLoad();

		}

		@Override
		public JSONArray loadInBackground()
		{
			// Returns null without a request in match centre mode, or when the current section has
			// no "url".
			JSONArray jaNews = null;

			try
			{
				if (bIspTRLVSportsEnable)
					jaNews = wsNewsSection.getNewsSectionNews(jCurrentSection.getString("url"));

			} catch (JSONException e)
			{
				e.printStackTrace();
			}
		   
			return jaNews;
		}

		@Override
		public void deliverResult(JSONArray data)
		{
			// Marks the result as fresh so that onLoadFinished applies it.
			dataToUpdate = true;
			super.deliverResult(data);
		}

		@Override
		protected void onStartLoading()
		{
			// The flag is cleared and forceLoad called on every start, so each start fetches
			// again.
			dataToUpdate = false;
			super.onStartLoading();
			forceLoad();
		}

		@Override
		protected void onStopLoading()
		{
			super.onStopLoading();
		}

		@Override
		public void onCanceled(JSONArray data)
		{
			super.onCanceled(data);
		}

		@Override
		protected void onReset()
		{
			super.onReset();

		}

	}

	@Override
	public Loader<JSONArray> onCreateLoader(int id, Bundle args)
	{
		return new dataLoader(getActivity());
	}

	@Override
	public void onLoadFinished(Loader<JSONArray> loader, JSONArray data)
	{
		// Data is applied only when deliverResult has set the flag since the last start; otherwise
		// nothing changes, the loading panel included.
		if(dataToUpdate){
			if (bIspTRLVSportsEnable)
				updateNews(data);
			
			rlLoadingPanelSports.setVisibility(View.GONE);
		}
	}

	@Override
	public void onLoaderReset(Loader<JSONArray> loader)
	{
	}
	/** -------------------- End of Loader Manager ------------------**/

	public void hideDropDownMenus()
	{
		// Visibility and isDropDownMenuOn change only in the hide animation's end callback, after
		// this layout animation runs.
		setDropdownHideListsAnimation();
        lvDropDownMenuSports.startLayoutAnimation();
	}

	private void setDropdownHideListsAnimation()
	{
		// Every part of both the show set and the hide set has zero duration, so the menu appears
		// or disappears at once; this set still supplies the end callback.
		AnimationSet set = new AnimationSet(true);
		Animation animation;

		animation = new AlphaAnimation(1.0f, 0.0f);
		animation.setDuration(0);
		set.addAnimation(animation);

		// Moves each row up by its own height, the reverse of the show set's move from -1 to 0.
		animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                                			Animation.RELATIVE_TO_SELF, 0.0f, 
                                			Animation.RELATIVE_TO_SELF, 0.0f, 
                                			Animation.RELATIVE_TO_SELF, -1.0f);
		
		animation.setDuration(0);
		set.addAnimation(animation);
		
		
		animation = new ScaleAnimation(1.0f, 0.9f, 1.0f, 0.9f,
                Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF,
                1.0f);
		animation.setDuration(0);
		set.addAnimation(animation);
		
		set.setAnimationListener(new Animation.AnimationListener()
		{

			@Override
			public void onAnimationStart(Animation animation)
			{
			}

			@Override
			public void onAnimationRepeat(Animation animation)
			{
			}

			@Override
			public void onAnimationEnd(Animation animation)
			{
				rlDropDownContent.setVisibility(View.GONE);
				isDropDownMenuOn = false;
			}
		});
		
		// A zero delay makes all rows animate together.
		controller = new LayoutAnimationController(set, 0.0f);
		lvDropDownMenuSports.setLayoutAnimation(controller);
	}


	private void setDropdownListsAnimation() 
	{
		AnimationSet set = new AnimationSet(true);
        Animation animation;

        animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setDuration(0);
        set.addAnimation(animation);

        animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, 
                Animation.RELATIVE_TO_SELF, 0.0f, 
                Animation.RELATIVE_TO_SELF, -1.0f, 
                Animation.RELATIVE_TO_SELF, 0.0f);
        animation.setDuration(0);
        set.addAnimation(animation);
        
        animation = new ScaleAnimation(0.75f, 1.00f, 0.75f, 1.00f, 
                                Animation.RELATIVE_TO_SELF, 0.5f,
                                Animation.RELATIVE_TO_SELF, 0.5f);
		animation.setDuration(0);
		set.addAnimation(animation);
		
		controller = new LayoutAnimationController(set, 0.0f);
        lvDropDownMenuSports.setLayoutAnimation(controller);
	}

	public void showProgressDialog()
	{
		// Shown only in news mode; in match centre mode the loader skips the request.
		if(bIspTRLVSportsEnable)
			rlLoadingPanelSports.setVisibility(View.VISIBLE);
	}

	public void updateNews(String title, int position)
	{
		this.title = title;
		// The index is saved in the static field, so a new instance opens the same section.
		currentSportsSection = position;
		
		
		try
		{
			jCurrentSection = ((KogiActivity) getActivity())
					.getJSONArrayParameter(MirrorNewsApp.PARAMETERS.JA_MY_FOOTBALL)
					.getJSONObject(currentSportsSection);
		} catch (JSONException e)
		{
			e.printStackTrace();
			// Unlike initViews, a failed lookup always replaces the section with an empty object,
			// so the next load's getString("url") throws and the loader returns null.
			jCurrentSection = new JSONObject();
		}
		
		bButtonSportsSections.setText("" + title.toUpperCase());
		
		if(adapterListSportsSection!=null)
			adapterListSportsSection.setSectionTitle("" + title.toUpperCase());

		// An ad keyed by the lower-cased title is shown only when ADMOB_FOOTBALL_MODE equals
		// "UNIQUE", ignoring case.
		if(getString(R.string.ADMOB_FOOTBALL_MODE).equalsIgnoreCase("UNIQUE"))
			((MainFragmentActivity) getActivity()).showAd(2,title.toLowerCase());

		// Restarted rather than initialised, so loader 0, which already exists, fetches the newly
		// selected section.
		getLoaderManager().restartLoader(0, null, this);

	}
	
	public String getCurrentSection()
	{
		return title;
	}

	@Override
	public void onDetach()
	{
		// Restores news mode for the next instance and drops loader 0 before the fragment leaves
		// its activity.
		if(!bIspTRLVSportsEnable) bIspTRLVSportsEnable = true;
		getLoaderManager().destroyLoader(0);
		super.onDetach();
	}
	
	public String getFlurrySection()
	{
		String s = "";
		try
		{
			// The name is read fresh from the parameter array; a missing activity, array, entry or
			// name leaves the empty string.
			s = "Football - "
					+ ((KogiActivity) getActivity()).getJSONArrayParameter(
							MirrorNewsApp.PARAMETERS.JA_MY_FOOTBALL).getJSONObject(
							currentSportsSection).getString("name");
		} catch (NullPointerException e)
		{
		} catch (JSONException e)
		{
		}
		return s;
	}
	
	public void setMatchCentreOff()
	{
		// Only re-enables news mode and pull to refresh; the list keeps the match centre adapter
		// until updateNews sees bMatchCentre and attaches the news adapter.
		bIspTRLVSportsEnable = true;
		pTRLVSports.setPullToRefreshEnabled(bIspTRLVSportsEnable);
	}
	
	public void setMatchCentre()
	{
		// Disables pull to refresh and swaps in the match centre adapter; bMatchCentre makes the
		// next news update swap it back.
		bIspTRLVSportsEnable = false;
		pTRLVSports.setPullToRefreshEnabled(bIspTRLVSportsEnable);
		bButtonSportsSections.setText(getString(R.string.match_centre_name).toUpperCase());
		
		if(adapterListSportsSection!=null)
			adapterListSportsSection.setSectionTitle(getString(R.string.match_centre_name));

		bMatchCentre = true;
		pTRLVSports.setAdapter(laMatchCentre);		
	}
	
	public String getTitle()
	{
		return title;
	}
	
		
	
}
