/*
 * Shows the user's chosen news sections in a pull-to-refresh list, fetching them through a
 * background loader and drawing their images through a shared image fetcher. onCreate builds the
 * web service, starts loader 0 and sets up the image cache. onActivityCreated finds the views,
 * wires pull-to-refresh and sends analytics events. Each load's result reaches onLoadFinished and
 * then updateNews, which fills or refreshes the list adapter. The fragment and its loader share
 * state through static fields: the section list, the web service and a flag that lets only freshly
 * delivered results update the list.
 */
package com.solrodor.base.main.my_mirror_page;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.KogiActivity;
import android.support.v4.app.KogiApplication;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.AsyncTaskLoader;
import android.support.v4.content.Loader;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.base.listviews.pulltorefresh.PullToRefreshBase;
import com.base.listviews.pulltorefresh.PullToRefreshListView;
import com.flurry.android.FlurryAgent;
import com.pelsanex.bitmapfun.ImageCache;
import com.pelsanex.bitmapfun.ImageFetcher;
import com.pelsanex.bitmapfun.ImageWorker;
import com.pelsanex.bitmapfun.Utils;
import com.solrodor.base.R;
import com.solrodor.base.constants.Constants;
import com.solrodor.base.main.MirrorNewsApp;
import com.solrodor.base.main.my_mirror_page.ws.WSMyMirrorPage;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class MyMirrorPageFragment extends Fragment implements LoaderManager.LoaderCallbacks<JSONArray>{

	private static final String TAG = "MyMirrorPageFragment";
	/**
	 * Section list used by the last background load; each load replaces it, and getFirtsSection
	 * reads it.
	 */
	private static JSONArray jaMyMirror = new JSONArray();
	/**
	 * Static so the static loader class can reach it from its background thread.
	 */
	private static WSMyMirrorPage wsMyMirrorPage;
	private PullToRefreshListView pTRLVMyMirror;
	private AdapterListMyMirrorPage adapterListMyMirror;
	private ImageWorker mImageWorker;
	private RelativeLayout loadingPanelMyMirror;
	private ProgressBar pbIndeterminate;
	/**
	 * Cleared when loading starts and set when a result is delivered, so onLoadFinished only acts
	 * on a result produced by this loader.
	 */
	static boolean dataToUpdate;
	public boolean isPullToRefresh = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initVars();
	}

	/**
	 * The web service is created before initLoader because loadInBackground reads the static
	 * field.
	 */
	private void initVars() {
		// Webservices
		wsMyMirrorPage = new WSMyMirrorPage(getActivity());
		getLoaderManager().initLoader(0, null, this);

		ImageCache.ImageCacheParams cacheParams = new ImageCache.ImageCacheParams(getString(R.string.images_dir));
		// Cache size is width × height × memory class / 8; for 480 × 800 and a class of 32 this
		// gives 1,536,000.
		cacheParams.memCacheSize = Constants.SCREEN_WIDTH * Constants.SCREEN_HEIGHT * Utils.getMemoryClass(getActivity()) / 8;
		mImageWorker = new ImageFetcher(getActivity(), 300);
		mImageWorker.setLoadingImage(R.drawable.placeholder_big);

		// The display is queried only while either constant is still zero, so later fragments
		// reuse the stored size.
		if(Constants.SCREEN_WIDTH == 0 || Constants.SCREEN_HEIGHT == 0){
			@SuppressWarnings("deprecation")
			Display display = getActivity().getWindowManager().getDefaultDisplay();
			Constants.SCREEN_WIDTH = display.getWidth();
			Constants.SCREEN_HEIGHT = display.getHeight();
		}
		mImageWorker.setImageCache(ImageCache.findOrCreateCache(getActivity(), cacheParams));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v;
		// With no parent container the fragment returns no view and shows nothing.
		if (container == null) {
			v = null;
		}
		else{
			v = inflater.inflate(R.layout.my_mirror_page_fragment, container, false);
		}
		return v;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initViews();
	}

	private void initViews() {
		// Views are looked up through the activity, so these ids must be unique in the activity's
		// layout.
		pTRLVMyMirror = (PullToRefreshListView) getActivity().findViewById(R.id.pTRLVMyMirror);

		View v = LayoutInflater.from(getActivity()).inflate(R.layout.footer_for_list, null);
		pTRLVMyMirror.getRefreshableView().addFooterView(v);
		pTRLVMyMirror.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() {

			@Override
			public void onRefresh() {
				// updateNews reads this flag to end the refresh animation once the new data
				// arrives.
				isPullToRefresh = true;
				// Restarting loader 0 discards the running load and fetches the sections again.
				getLoaderManager().restartLoader(0, null, MyMirrorPageFragment.this);
			}
		});

		if(getResources().getBoolean(R.bool.flurry_active)){
			try{
				Map<String,String> params = new HashMap<String,String>();
				// Logs the first user-chosen section, or the first default section when the user
				// has none; an empty or missing list throws, and the event is skipped.
				JSONArray temp = ((KogiActivity)getActivity()).getJSONArrayParameter(MirrorNewsApp.PARAMETERS.JA_MY_MIRROR_USER_SECTIONS);
				if(temp==null || temp.length()==0)
					temp = ((KogiActivity)getActivity()).getJSONArrayParameter(MirrorNewsApp.PARAMETERS.JA_MY_MIRROR);
				params.put("Parameter", temp.getJSONObject(0).getString("name"));
				FlurryAgent.logEvent(getString(R.string.flurry_event_my_mirror), params);
			}catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		loadingPanelMyMirror = (RelativeLayout) getActivity().findViewById(R.id.loadingPanelMyMirror);
		pbIndeterminate = (ProgressBar) getActivity().findViewById(R.id.pbIndeterminateMyMirror);
		pbIndeterminate.setIndeterminateDrawable(getResources().getDrawable(R.drawable.androidspinner));
        Animation anim1 = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate360);
        pbIndeterminate.setAnimation(anim1);
        
		if(getResources().getBoolean(R.bool.flurry_active)){
			FlurryAgent.onPageView();
		}
	}

	@Override
	public void onDetach() {
		getLoaderManager().destroyLoader(0);
		super.onDetach();
	}

	@Override
	public void onStart() {
		super.onStart();
		initListeners();
	}

	private void initListeners() {

	}

	/**
	 * Three paths: an existing adapter that is already attached is only notified, an existing but
	 * unattached adapter is attached, and the first call creates and attaches a new adapter. A
	 * failed load passes null as data.
	 */
	private void updateNews(JSONArray data) {
		if(adapterListMyMirror!=null){
			adapterListMyMirror.setData(data);
			if(pTRLVMyMirror.getRefreshableView().getAdapter()==null){
				pTRLVMyMirror.setAdapter(adapterListMyMirror);
			}else{
				adapterListMyMirror.notifyDataSetChanged();
			}
		}
		else{
			adapterListMyMirror = new AdapterListMyMirrorPage(getActivity(), data, mImageWorker);
			pTRLVMyMirror.setAdapter(adapterListMyMirror);
			adapterListMyMirror.notifyDataSetChanged();
		}
		if(isPullToRefresh){
			isPullToRefresh = false;
			pTRLVMyMirror.onRefreshComplete();
		}
	}

	@Override
	public Loader<JSONArray> onCreateLoader(int id, Bundle args) {
		return new dataLoader(getActivity());
	}

	@Override
	public void onLoadFinished(Loader<JSONArray> loader,
			JSONArray data) {
		// A load whose result was not delivered through deliverResult leaves the list and the
		// loading panel unchanged.
		if(dataToUpdate){
			updateNews(data);
			loadingPanelMyMirror.setVisibility(View.GONE);
		}
	}

	@Override
	public void onLoaderReset(Loader<JSONArray> loader) {
		
	}

	/**
	 * Static so it holds no reference to the fragment, so it reaches shared state only through the
	 * static fields.
	 */
	public static class dataLoader extends AsyncTaskLoader<JSONArray>{

		public dataLoader(Context context) {
			super(context);
		}
		
		@Override
		public void forceLoad() {
			super.forceLoad();
		}
		
		@Override
		public JSONArray loadInBackground() {
			JSONArray myMirrorsNews;
			// getContext() gives the application context, which is cast to KogiApplication; saved
			// user sections are used when preferences exist, otherwise the default sections.
			if(((KogiApplication)getContext()).getBooleanParameter(MirrorNewsApp.PARAMETERS.BOOL_HASPREFERENCES, false)){
				jaMyMirror = ((KogiApplication)getContext()).getJSONArrayParameter(MirrorNewsApp.PARAMETERS.JA_MY_MIRROR_USER_SECTIONS);
			}else {
				jaMyMirror = ((KogiApplication)getContext()).getJSONArrayParameter(MirrorNewsApp.PARAMETERS.JA_MY_MIRROR);
			}
			try{
				myMirrorsNews = wsMyMirrorPage.getMyMirrorsNews(jaMyMirror);
			}catch (Exception e) {
				e.printStackTrace();
				// Any fetch failure yields a null result.
				myMirrorsNews=null;
			}
			return myMirrorsNews;
		}
		
		@Override
		public void deliverResult(JSONArray data) {
			// Set before super, which hands the data to onLoadFinished.
			dataToUpdate = true;
			super.deliverResult(data);
		}
		
		@Override
		protected void onStartLoading() {
			dataToUpdate = false;
			super.onStartLoading();
			// No result is kept between starts, so every start triggers a fresh network fetch.
			forceLoad();
		}
		
		@Override
		protected void onStopLoading() {
			super.onStopLoading();
		}
		
		@Override
		public void onCanceled(JSONArray data) {
			super.onCanceled(data);
		}
		
		@Override
		protected void onReset() {
			super.onReset();
		}
	}

	/**
	 * Returns the name of the first section from the last load, or an empty string when the list
	 * is empty or the entry has no name.
	 */
	public String getFirtsSection() {
		String section;
		try {
			section = jaMyMirror.getJSONObject(0).getString("name");
		} catch (JSONException e) {
			e.printStackTrace();
			section = "";
		}
		return section;
	}
}
