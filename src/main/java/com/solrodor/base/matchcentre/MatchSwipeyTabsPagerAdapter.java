/*
 * Serves the match screen's pager with three cached fragments (commentary, line-ups, stats) plus
 * generic pages, and builds a clickable tab label per page. getItem creates each cached fragment
 * at most once, and instantiateItem records whatever instance the pager actually shows. updateData
 * then pushes new match data into those instances. Page count and tab titles both come from
 * slide_match_titles, so the array must hold at least three entries for the fixed pages to exist.
 */
package com.solrodor.base.matchcentre;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.KogiActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.swipeytabs.SwipeyTabs;
import com.base.swipeytabs.SwipeyTabsAdapter;
import com.solrodor.base.R;
import com.solrodor.base.matchcentre.main.MainFragment1;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MatchSwipeyTabsPagerAdapter extends FragmentPagerAdapter implements
		SwipeyTabsAdapter {
	private final Context mContext;

	private MatchCommentaryFragment commentaryFragment;
	private MatchLineUpsFragment lineUpsFragment;
	private MatchStatsFragment statsFragment;

	public MatchSwipeyTabsPagerAdapter(Context context, FragmentManager fm) {
		super(fm);
		mContext = context;
	}

	@Override
	public Fragment getItem(final int position) {
		Fragment fragment;

		switch (position) {
		case 0:
			// Lazy creation keeps one instance per position, so repeated calls return the fragment
			// that updateData writes to.
			if (commentaryFragment == null) {
				commentaryFragment = new MatchCommentaryFragment();
			}
			fragment = commentaryFragment;
			break;
		case 1:
			if (lineUpsFragment == null) {
				lineUpsFragment = new MatchLineUpsFragment();
			}
			fragment = lineUpsFragment;
			break;
		case 2:
			if (statsFragment == null) {
				statsFragment = new MatchStatsFragment();
			}
			fragment = statsFragment;
			break;
		default:

			// The modulo keeps the title index inside the array, e.g. 5 titles and position 3 give
			// index 3.
			final int pageNumber = position
					% mContext.getResources().getStringArray(
							R.array.slide_match_titles).length;
			fragment = MainFragment1.newInstance(mContext.getResources()
					.getStringArray(R.array.slide_match_titles)[pageNumber]);
		}
		return fragment;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		final Object item = super.instantiateItem(container, position);
		// Fragments restored by the FragmentManager bypass getItem, so keep the shown instances.
		switch (position) {
		case 0:
			commentaryFragment = (MatchCommentaryFragment) item;
			break;
		case 1:
			lineUpsFragment = (MatchLineUpsFragment) item;
			break;
		case 2:
			statsFragment = (MatchStatsFragment) item;
			break;
		default:
			break;
		}
		return item;
	}

	@Override
	public int getCount() {
		// Tied to the title array length, so adding a title adds a page served by the default
		// branch.
		return mContext.getResources().getStringArray(
				R.array.slide_match_titles).length;
	}

	@Override
	public TextView getTab(final int position, SwipeyTabs root) {
		final TextView view = (TextView) LayoutInflater.from(mContext).inflate(
				R.layout.swipey_tab_indicator, root, false);
		view.setText(mContext.getResources().getStringArray(
				R.array.slide_match_titles)[position]);
		// The click assumes mContext is a KogiActivity; any other context fails with a
		// ClassCastException on tap.
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((KogiActivity) mContext).getmViewPager()
						.setCurrentItem(position);
			}
		});
		return view;
	}

	public void updateData(JSONArray jsaCommentary, JSONArray jsaLineUpsHome,
			JSONArray jsaLineUpsAway, JSONArray jsaMatchOfficial,
			String homeTeam, String awayTeam, JSONObject jsoStats)
			throws JSONException {
		// The commentary and line-ups fragments must already have passed through instantiateItem. Only
		// the stats fragment is created here if needed, so its data is stored before its tab is
		// first shown.
		commentaryFragment.updateCommentary(jsaCommentary);
		lineUpsFragment.updateLineUps(jsaLineUpsHome, jsaLineUpsAway,
				jsaMatchOfficial, homeTeam, awayTeam);

		// A stats fragment made here has no views yet, so updateStats only stores the object;
		// refreshStats skips drawing until onActivityCreated finds the views.
		if (statsFragment == null) {
			statsFragment = new MatchStatsFragment();
		}
		statsFragment.updateStats(jsoStats);
	}

}
