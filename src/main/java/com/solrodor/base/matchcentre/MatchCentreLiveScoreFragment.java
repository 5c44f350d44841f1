/*
 * Shows the live-score tab as a dated list of matches, or an error label when there is no live
 * data. New data arrives through updateLiveScore, which may run before or after the views are
 * looked up. The latest date, nowDate flag and sorted matches are kept in fields so initVars and
 * initViews can rebuild from them. Sorting uses MatchCentreFragmentActivity.orderMatches, so this
 * fragment only works inside that activity.
 */
package com.solrodor.base.matchcentre;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.solrodor.base.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MatchCentreLiveScoreFragment extends Fragment {

	private ListAdapterLiveScores laLiveScore;
	private JSONObject jsoLiveScore;
	private TextView tvDate;
	private ListView lvLiveScore;
	private String date = "";
	private TextView tvErrorMessageMatchCenterLive;
	private boolean nowDate = false;
	private JSONArray jsaMatches;
	/**
	 * Becomes true on the first updateLiveScore call. onResume reapplies list or error visibility
	 * only after that.
	 */
	private boolean bFistCheck = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		initVars();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {

		super.onActivityCreated(savedInstanceState);

		initViews();

	}

	protected void initViews() {

		// Views are looked up in the activity's hierarchy, which is why this waits for
		// onActivityCreated.
		tvErrorMessageMatchCenterLive = (TextView) getActivity().findViewById(R.id.tvErrorMessageMatchCenterLive);
		tvDate = (TextView) getActivity().findViewById(R.id.textViewLiveScoreDate);
		tvDate.setText(date);
		lvLiveScore = (ListView) getActivity().findViewById(R.id.listViewLiveScore);

		View v = LayoutInflater.from(getActivity()).inflate(R.layout.footer_for_list, null);

		// The footer is added before setAdapter, which ListView on older Android versions
		// requires.
		lvLiveScore.addFooterView(v);
		lvLiveScore.setAdapter(laLiveScore);
		if(getResources().getBoolean(R.bool.flurry_active))
		FlurryAgent.onPageView();
	}

	/**
	 * If no live data has arrived yet, reading 'matches' throws and is swallowed, and the adapter
	 * starts with an empty array and results set to false.
	 */
	protected void initVars() {

		bFistCheck = false;

		if (jsaMatches == null)
			jsaMatches = new JSONArray();

		try {
			jsaMatches = ((MatchCentreFragmentActivity) getActivity()).orderMatches(jsoLiveScore.getJSONArray("matches"));
		} catch (Exception e) {
		}

		laLiveScore = new ListAdapterLiveScores(getActivity(), jsaMatches, nowDate, false);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// Returns no view when there is no container to attach to.
		if (container == null) {
			return null;
		}

		return inflater.inflate(R.layout.match_centre_live_score, container, false);
	}

	/**
	 * Null shows the error label. Views may not exist yet, so visibility changes ignore
	 * NullPointerException. Data is replaced only when 'date' is present; 'nowDate' and 'matches'
	 * must then exist or JSONException is thrown. The presence of 'results' is passed to the
	 * adapter as a flag.
	 */
	public void updateLiveScore(JSONObject liveScore) throws JSONException {
		bFistCheck = true;
		jsoLiveScore = liveScore;

		if (jsoLiveScore == null) {

			try {
				lvLiveScore.setVisibility(View.INVISIBLE);
				tvErrorMessageMatchCenterLive.setVisibility(View.VISIBLE);

			} catch (NullPointerException e) {
			}

		} else {

			try {
				lvLiveScore.setVisibility(View.VISIBLE);
				tvErrorMessageMatchCenterLive.setVisibility(View.GONE);

			} catch (NullPointerException e) {
			}

			if (jsoLiveScore.has("date")) {

				date = liveScore.getString("date");

				if (tvDate != null)
					tvDate.setText(date);

				nowDate = liveScore.getBoolean("nowDate");

				jsaMatches = ((MatchCentreFragmentActivity) getActivity()).orderMatches(jsoLiveScore.getJSONArray("matches"));
				
				boolean results = jsoLiveScore.has("results");

				// Reuses the existing adapter so the list keeps its footer and position; a new
				// adapter is created only if none exists.
				if (laLiveScore != null) {
					laLiveScore.setNewData(jsaMatches, nowDate, results);
					laLiveScore.notifyDataSetChanged(); 
				} else {
					laLiveScore = new ListAdapterLiveScores(getActivity(), jsaMatches, nowDate, results);
					lvLiveScore.setAdapter(laLiveScore);
				}
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if(bFistCheck){

			if (jsoLiveScore == null) {
					lvLiveScore.setVisibility(View.INVISIBLE);
					tvErrorMessageMatchCenterLive.setVisibility(View.VISIBLE);

			} else {
					lvLiveScore.setVisibility(View.VISIBLE);
					tvErrorMessageMatchCenterLive.setVisibility(View.GONE);
			}
		}
	}
}
