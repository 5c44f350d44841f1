/*
 * Line-up page of the match pager: holds the home and away line-ups, match officials and team
 * names, and shows them in a ListView found through the activity. When the activity layout
 * contains an ivSW600 view it uses the SW600 adapter, which also receives the officials; otherwise
 * it uses the standard adapter. updateLineUps replaces the data and either refreshes the existing
 * adapter or creates and attaches a new one. Both updateLineUps and initViews show an error text
 * instead of the list when the home line-up is missing or empty.
 */
package com.solrodor.base.matchcentre;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.solrodor.base.R;

import org.json.JSONArray;
import org.json.JSONException;

public class MatchLineUpsFragment extends Fragment {

	private JSONArray lineUpsList1;
	private JSONArray lineUpsList2;
	private JSONArray matchOfficial;
	private ListView listViewLineUps;
	private TextView tvErrorMessageLineUp;
	private ListAdapterMatchLineUps laLineUps;
	private ListAdapterMatchLineUpsSW600 laLineUpsSW600;
	private ImageView ivSW600;
	/**
	 * Set in initViews when the activity layout has an ivSW600 view; false until then.
	 */
	private boolean isSW600 = false;
	private String team1 = "";
	private String team2 = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.initVars();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		this.initViews();
	}

	/**
	 * Views are found through the activity, so this runs from onActivityCreated, once the
	 * fragment's view is part of the activity's layout.
	 */
	private void initViews() {
		// LIVE_LINE_UPS
		ivSW600 = (ImageView) getActivity().findViewById(R.id.ivSW600);
		if(ivSW600 != null) {
			isSW600 = true;
		}

		listViewLineUps = (ListView) getActivity().findViewById(R.id.listViewLiveLineUp);
		View v = LayoutInflater.from(getActivity()).inflate(R.layout.footer_for_list_1px_opra, null);
		// The footer is added before setAdapter, which ListView requires on older platform
		// versions.
		listViewLineUps.addFooterView(v);
		
		if(isSW600) {
			if (laLineUpsSW600 == null)
				laLineUpsSW600 = new ListAdapterMatchLineUpsSW600(getActivity(), lineUpsList1, lineUpsList2, matchOfficial, team1, team2);
			listViewLineUps.setAdapter(laLineUpsSW600);
		} else {
			listViewLineUps.setAdapter(laLineUps);
		}
		
		tvErrorMessageLineUp = (TextView) getActivity().findViewById(R.id.tvErrorMessageLineUp);
		// A missing or empty home line-up shows the error text; the list becomes INVISIBLE, so it
		// keeps its space, rather than GONE.
		if (lineUpsList1 == null || (lineUpsList1 != null && lineUpsList1.length() < 1)) {
			tvErrorMessageLineUp.setVisibility(View.VISIBLE);
			listViewLineUps.setVisibility(View.INVISIBLE);
		} else {
			tvErrorMessageLineUp.setVisibility(View.GONE);
			listViewLineUps.setVisibility(View.VISIBLE);
		}
		if(getResources().getBoolean(R.bool.flurry_active)) {
			FlurryAgent.onPageView();
		}
	}

	/**
	 * Called from onCreate, while isSW600 is still false, so this path creates the standard
	 * adapter; initViews creates the SW600 adapter when it is needed.
	 */
	private void initVars() {
		if (lineUpsList1 == null)
			lineUpsList1 = new JSONArray();
		if (lineUpsList2 == null)
			lineUpsList2 = new JSONArray();
		
		if(isSW600) {
			if (laLineUps != null)
				listViewLineUps.setAdapter(laLineUpsSW600);
			else
				laLineUpsSW600 = new ListAdapterMatchLineUpsSW600(getActivity(), lineUpsList1, lineUpsList2, matchOfficial, team1, team2);
		} else {
			if (laLineUps != null)
				listViewLineUps.setAdapter(laLineUps);
			else
				laLineUps = new ListAdapterMatchLineUps(getActivity(), lineUpsList1, lineUpsList2, team1, team2);
		}
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Returns no view when there is no container to attach it to.
		if (container == null) {
			return null;
		}
		View view;
		view = inflater.inflate(R.layout.live_line_ups, container, false);
		return view;
	}

	/**
	 * Stores the new data and team names, then calls setNewData and notifyDataSetChanged on the
	 * current layout's adapter, or creates and attaches one. The visibility updates catch
	 * NullPointerException, so they tolerate views that are not looked up yet.
	 */
	public void updateLineUps(JSONArray lineUpsHome, JSONArray lineUpsAway, JSONArray jsaMatchOfficial, String homeTeam, String awayTeam) throws JSONException {
		lineUpsList1 = lineUpsHome;
		lineUpsList2 = lineUpsAway;
		matchOfficial = jsaMatchOfficial;
		team1 = homeTeam;
		team2 = awayTeam;
		if(isSW600) {
			if (laLineUpsSW600 != null) {
				laLineUpsSW600.setNewData(lineUpsList1, lineUpsList2,matchOfficial, team1, team2);
				laLineUpsSW600.notifyDataSetChanged();
			} else {
				laLineUpsSW600 = new ListAdapterMatchLineUpsSW600(getActivity(), lineUpsList1, lineUpsList2,
						matchOfficial,
						team1, team2);
				listViewLineUps.setAdapter(laLineUpsSW600);
			}
		} else {
			if (laLineUps != null) {
				laLineUps.setNewData(lineUpsList1, lineUpsList2, matchOfficial, team1, team2);
				laLineUps.notifyDataSetChanged();
			} else {
				laLineUps = new ListAdapterMatchLineUps(getActivity(), lineUpsList1, lineUpsList2, team1, team2);
				listViewLineUps.setAdapter(laLineUps);
			}	
		}
		if (lineUpsList1 == null || (lineUpsList1 != null && lineUpsList1.length() < 1)) {
			try {
				tvErrorMessageLineUp.setVisibility(View.VISIBLE);
				listViewLineUps.setVisibility(View.INVISIBLE);
			} catch (NullPointerException e) {
				
			}

		} else {
			try {
				tvErrorMessageLineUp.setVisibility(View.GONE);
				listViewLineUps.setVisibility(View.VISIBLE);
			} catch (NullPointerException e) {
				
			}
		}
	}
}
