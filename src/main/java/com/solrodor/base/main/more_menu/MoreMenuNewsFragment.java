/*
 * News list for one sub-section of a More page. data has one of two meanings. With hideSubMenu it
 * is already the list of news items and is shown as it is. Otherwise it holds {name, url}
 * sub-sections, and sectionPosition picks the one to load. Loader id 0 is the only loader; it
 * fetches the chosen URL through NewsLoader and WSNewsSection and passes the result to
 * adapterList. The drop-down, a pull-to-refresh or updateNews restarts that same loader. The
 * constructor's arguments survive re-creation only through onSaveInstanceState.
 */
package com.solrodor.base.main.more_menu;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.AsyncTaskLoader;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.base.listviews.pulltorefresh.PullToRefreshBase;
import com.base.listviews.pulltorefresh.PullToRefreshListView;
import com.pelsanex.bitmapfun.ImageCache;
import com.pelsanex.bitmapfun.ImageFetcher;
import com.pelsanex.bitmapfun.ImageWorker;
import com.pelsanex.bitmapfun.Utils;
import com.solrodor.base.R;
import com.solrodor.base.constants.Constants;
import com.solrodor.base.main.news_section_page.AdapterDropDown;
import com.solrodor.base.main.news_section_page.ws.WSNewsSection;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * News list of one of a More page's sub-sections ({name, url}), chosen with the drop-down bar.
 * With hideSubMenu the data is already the news list: it is shown as it is, without the bar.
 */
public class MoreMenuNewsFragment extends Fragment implements LoaderManager.LoaderCallbacks<JSONArray> {

	/**
	 * Public so MoreMenuActivity can clear it when it closes the drop-down.
	 */
	public boolean isDropDownMenuOn = false;

	/**
	 * Never null: a null argument or an unreadable saved value leaves this empty array in place.
	 */
	private JSONArray data = new JSONArray();
	private String title = "";
	private boolean hideSubMenu;
	private int sectionPosition;
	private String father = "";

	private ImageWorker mImageWorker;
	private AdapterListMoreSectionPage adapterList;
	private AdapterDropDown adapterDropDown;
	private PullToRefreshListView pTRLVMore;
	private Button bButtonMoreSections;
	private View rlDropDownContent, rlLoadingPanel;
	private TextView tvErrorMessage;
	private boolean isPullToRefresh = false;

	/**
	 * The framework re-creates fragments through this no-argument constructor. The state is then
	 * restored in onCreate from the saved bundle.
	 */
	public MoreMenuNewsFragment() {
	}

	public MoreMenuNewsFragment(JSONArray data, String title, boolean hideSubMenu, int sectionPosition, String father) {
		if (data != null) this.data = data;
		this.title = title;
		this.hideSubMenu = hideSubMenu;
		this.sectionPosition = sectionPosition;
		this.father = father;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			// Made again through the empty constructor, after a rotation or a restart: the page comes back as it was
			try {
				// If parsing fails, data stays the empty array and the page shows no sections.
				data = new JSONArray(savedInstanceState.getString("data"));
			} catch (JSONException e) {
			}
			title = savedInstanceState.getString("title");
			hideSubMenu = savedInstanceState.getBoolean("hideSubMenu");
			sectionPosition = savedInstanceState.getInt("sectionPosition");
			father = savedInstanceState.getString("father");
		}
		ImageCache.ImageCacheParams cacheParams = new ImageCache.ImageCacheParams(getString(R.string.images_dir));
		// Memory cache size is screen width × height × memory class ÷ 8. For example, 480 × 800 ×
		// 32 ÷ 8 = 1,536,000.
		cacheParams.memCacheSize = Constants.SCREEN_WIDTH * Constants.SCREEN_HEIGHT * Utils.getMemoryClass(getActivity()) / 8;
		mImageWorker = new ImageFetcher(getActivity(), 300);
		mImageWorker.setLoadingImage(R.drawable.placeholder_big);
		mImageWorker.setImageCache(ImageCache.findOrCreateCache(getActivity(), cacheParams));
		adapterDropDown = new AdapterDropDown(this);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saved as JSON text, because the array itself cannot go into a Bundle.
		outState.putString("data", data.toString());
		outState.putString("title", title);
		outState.putBoolean("hideSubMenu", hideSubMenu);
		outState.putInt("sectionPosition", sectionPosition);
		outState.putString("father", father);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return (container == null) ? null : inflater.inflate(R.layout.more_menu_news_fragment, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		View root = getView();
		bButtonMoreSections = (Button) root.findViewById(R.id.bButtonMoreSections);
		rlDropDownContent = root.findViewById(R.id.dropDownMenuContentMore);
		rlLoadingPanel = root.findViewById(R.id.loadingPanelMoreMenu);
		tvErrorMessage = (TextView) root.findViewById(R.id.tvErrorMessageMoreMenu);
		pTRLVMore = (PullToRefreshListView) root.findViewById(R.id.pTRLVMoreMenu);
		// The footer is added before setAdapter.
		pTRLVMore.getRefreshableView().addFooterView(LayoutInflater.from(getActivity()).inflate(R.layout.footer_for_list, null));
		((ListView) root.findViewById(R.id.lvDropDownMenuMore)).setAdapter(adapterDropDown);
		// With hideSubMenu the list shows data at once. Otherwise it starts with null and waits
		// for onLoadFinished.
		adapterList = new AdapterListMoreSectionPage(this, hideSubMenu ? data : null, title, mImageWorker);
		pTRLVMore.setAdapter(adapterList);

		// With hideSubMenu nothing is fetched, so the bar and the loading panel are hidden and no
		// loader is started.
		if (hideSubMenu) {
			root.findViewById(R.id.rlMoreSections).setVisibility(View.GONE);
			rlLoadingPanel.setVisibility(View.GONE);
		} else {
			View.OnClickListener barListener = new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (isDropDownMenuOn) {
						hideDropDownMenus();
					} else {
						// The drop-down rows are refreshed before they are shown, so they match
						// the current sections.
						adapterDropDown.notifyDataSetChanged();
						rlDropDownContent.setVisibility(View.VISIBLE);
						isDropDownMenuOn = true;
					}
				}
			};
			bButtonMoreSections.setOnClickListener(barListener);
			root.findViewById(R.id.rlMoreSections).setOnClickListener(barListener);
			bButtonMoreSections.setText(getHeaderTitle().toUpperCase());
			// initLoader reconnects to a loader 0 that already exists, for example after a
			// rotation, instead of starting a new fetch.
			getLoaderManager().initLoader(0, urlArgs(), this);
		}
		pTRLVMore.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() {
			@Override
			public void onRefresh() {
				if (hideSubMenu) {
					// There is nothing to reload, so the refresh spinner is stopped right away.
					pTRLVMore.onRefreshComplete();
				} else {
					// This flag tells onLoadFinished to stop the pull spinner. A load started from
					// the drop-down leaves it false.
					isPullToRefresh = true;
					getLoaderManager().restartLoader(0, urlArgs(), MoreMenuNewsFragment.this);
				}
			}
		});
	}

	private Bundle urlArgs() {
		Bundle args = new Bundle();
		// The selected sub-section's URL. An index with no entry gives "".
		args.putString("url", data.optJSONObject(sectionPosition) != null ? data.optJSONObject(sectionPosition).optString("url") : "");
		return args;
	}

	/** Shows the sub-section at position of the drop-down. */
	public void updateNews(int position) {
		sectionPosition = position;
		bButtonMoreSections.setText(getHeaderTitle().toUpperCase());
		rlLoadingPanel.setVisibility(View.VISIBLE);
		// restartLoader drops any load still running for the earlier section.
		getLoaderManager().restartLoader(0, urlArgs(), this);
	}

	public void hideDropDownMenus() {
		if (rlDropDownContent != null)
			rlDropDownContent.setVisibility(View.GONE);
		isDropDownMenuOn = false;
	}

	/** The sub-sections the drop-down offers (none with hideSubMenu). */
	public JSONArray getSections() {
		return hideSubMenu ? new JSONArray() : data;
	}

	public String getHeaderTitle() {
		// Falls back to the given title when there are no sub-sections or when the position has no
		// entry.
		if (hideSubMenu || data.optJSONObject(sectionPosition) == null)
			return title;
		return data.optJSONObject(sectionPosition).optString("name");
	}

	public String getFather() {
		return father;
	}

	@Override
	public Loader<JSONArray> onCreateLoader(int id, Bundle args) {
		return new NewsLoader(getActivity(), args.getString("url"));
	}

	@Override
	public void onLoadFinished(Loader<JSONArray> loader, JSONArray news) {
		// An empty result shows the error text and clears the list.
		tvErrorMessage.setVisibility(news.length() == 0 ? View.VISIBLE : View.GONE);
		adapterList.setData(news);
		rlLoadingPanel.setVisibility(View.GONE);
		if (isPullToRefresh) {
			isPullToRefresh = false;
			pTRLVMore.onRefreshComplete();
		}
	}

	@Override
	public void onLoaderReset(Loader<JSONArray> loader) {
	}

	@Override
	public void onDetach() {
		// Loader 0 is destroyed when the fragment leaves its activity.
		getLoaderManager().destroyLoader(0);
		super.onDetach();
	}

	static class NewsLoader extends AsyncTaskLoader<JSONArray> {
		private final String url;

		NewsLoader(Context context, String url) {
			super(context);
			this.url = url;
		}

		@Override
		protected void onStartLoading() {
			// Every start fetches again. Nothing is cached, so the results are not kept between
			// starts.
			forceLoad();
		}

		@Override
		public JSONArray loadInBackground() {
			return new WSNewsSection(getContext()).getNewsSectionNews(url);
		}
	}
}
