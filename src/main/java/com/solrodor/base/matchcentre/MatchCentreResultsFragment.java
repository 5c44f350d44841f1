/*
 * Shows one day of match results at a time from an array of day entries, each with a "date" string
 * and a "matches" array. updateResults stores the array, chooses which of the list, error text and
 * paging buttons show, clamps the current index and calls refreshMatches. refreshMatches writes
 * the date, passes the day's matches through the host activity's orderMatches and hands them to
 * the list adapter. The Prev and Next buttons step matchesResultsNow up and down through the same
 * array, and initViews looks the views up through the activity and attaches the adapter built in
 * onCreate.
 */
package com.solrodor.base.matchcentre;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.solrodor.base.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Mirror
 * Layout that contains view that displays results.
 */
public class MatchCentreResultsFragment extends Fragment {

    /**
     * Day entries, empty until updateResults replaces them, so onResume shows the error text until
     * the first update.
     */
    private JSONArray jsaResults;
    private Button bPrev;
    private Button bNext;
    private TextView tvDate;
    private ListView lvResults;

    private ListAdapterResults laResults;
    private JSONArray jsaMatches;
    private RelativeLayout relativeLayoutResultsButtons;
    private TextView textViewEmptyResults;

    private String date;
    private TextView tvErrorMessageMatchCenterResults;
    /**
     * Index into jsaResults of the day shown; Prev moves it up, Next moves it down, and
     * setVisibleButons hides Next at 0 and Prev at the last index.
     */
    private int matchesResultsNow = 0;

    public MatchCentreResultsFragment() {
        jsaResults = new JSONArray();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initVars();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
        initListeners();
    }

    protected void initViews() {
        tvErrorMessageMatchCenterResults = (TextView) getActivity().findViewById(R.id.tvErrorMessageMatchCenterResults);
        bPrev = (Button) getActivity().findViewById(R.id.buttonResultsPrev);
        bNext = (Button) getActivity().findViewById(R.id.buttonResultsNext);
        setVisibleButons();

        tvDate = (TextView) getActivity().findViewById(R.id.textViewResultsDate);
        tvDate.setText(date);

        lvResults = (ListView) getActivity().findViewById(R.id.listViewResults);
        // The footer is added before setAdapter, an order older ListView versions require.
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.footer_for_list, null);
        lvResults.addFooterView(v);
        lvResults.setAdapter(laResults);

        relativeLayoutResultsButtons = (RelativeLayout) getActivity().findViewById(R.id.relativeLayoutResultsButtons);
        textViewEmptyResults = (TextView) getActivity().findViewById(R.id.textViewEmptyResults);

        if (getResources().getBoolean(R.bool.flurry_active)) {
            FlurryAgent.onPageView();
        }
    }

    protected void initListeners() {
        bPrev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Moving up from any index leaves a day to come back to, so Next is shown first. A
                // JSONException from an index past the end is printed and refreshMatches is
                // skipped.
                bNext.setVisibility(View.VISIBLE);

                try {
                    matchesResultsNow++;
                    JSONObject temp = jsaResults.getJSONObject(matchesResultsNow);
                    refreshMatches(temp);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        bNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors Prev: Prev is shown and the index steps down, with failures printed the
                // same way.
                bPrev.setVisibility(View.VISIBLE);

                try {
                    matchesResultsNow--;
                    JSONObject temp = jsaResults.getJSONObject(matchesResultsNow);
                    refreshMatches(temp);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    protected void initVars() {

        if (jsaMatches == null) {
            jsaMatches = new JSONArray();
        }
        // The adapter starts on an empty array and receives real matches later through setNewData
        // in refreshMatches.
        laResults = new ListAdapterResults(getActivity(), jsaMatches);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return container == null ? null : inflater.inflate(R.layout.match_centre_results, container, false);
    }

    public void updateResults(JSONArray Results) throws JSONException {
        this.jsaResults = Results;

        if (this.jsaResults != null && this.jsaResults.length() >= 1) {
            try {
                // The caught NullPointerException covers a call made before initViews has looked
                // the views up.
                lvResults.setVisibility(View.VISIBLE);
                tvErrorMessageMatchCenterResults.setVisibility(View.GONE);
            } catch (NullPointerException nep) {
            }
            if (this.jsaResults.length() < 1) {
                relativeLayoutResultsButtons.setVisibility(View.GONE);
                textViewEmptyResults.setVisibility(View.VISIBLE);
            } else if (this.jsaResults.length() == 1) {
                relativeLayoutResultsButtons.setVisibility(View.GONE);
                textViewEmptyResults.setVisibility(View.GONE);
            } else {
                relativeLayoutResultsButtons.setVisibility(View.VISIBLE);
                textViewEmptyResults.setVisibility(View.GONE);
            }

            // A new array may be shorter than the old one: with the index at 4 and 3 days, the
            // index is clamped to 2, the last entry.
            if (matchesResultsNow >= this.jsaResults.length()) {
                matchesResultsNow = this.jsaResults.length() - 1;
            }
            JSONObject temp = this.jsaResults.getJSONObject(matchesResultsNow);
            refreshMatches(temp);
        } else {
            try {
                // INVISIBLE keeps the list's space in the layout while the error text shows.
                lvResults.setVisibility(View.INVISIBLE);
                tvErrorMessageMatchCenterResults.setVisibility(View.VISIBLE);
            } catch (NullPointerException nep) {
            }
        }

    }


    public void refreshMatches(JSONObject temp) throws JSONException {

        // Button visibility is recomputed first so it matches the index that was just moved or
        // clamped.
        setVisibleButons();

        date = temp.getString("date");
        tvDate.setText(date);

        // The host activity must be a MatchCentreFragmentActivity, or this cast throws
        // ClassCastException.
        jsaMatches = ((MatchCentreFragmentActivity) getActivity()).orderMatches(temp.getJSONArray("matches"));

        if (laResults != null) {
            laResults.setNewData(jsaMatches);
            laResults.notifyDataSetChanged();
        } else {
            laResults = new ListAdapterResults(getActivity(), jsaMatches);
            lvResults.setAdapter(laResults);
        }
    }

    /**
     * Buttons are hidden at the ends and shown otherwise. This runs before
     * the buttons are looked up, which the caught NullPointerException covers.
     */
    private void setVisibleButons() {
        try {
            // With three days, only Prev shows at index 0, both show at 1, and only Next shows at
            // 2; with one day both are hidden.
            bNext.setVisibility(matchesResultsNow == 0 ? View.GONE : View.VISIBLE);

            bPrev.setVisibility(matchesResultsNow == jsaResults.length() - 1 ? View.GONE : View.VISIBLE);
        } catch (NullPointerException ne) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-applies the same list-or-error choice as updateResults, from whatever array is
        // currently held.
        if (jsaResults != null && jsaResults.length() >= 1) {
            lvResults.setVisibility(View.VISIBLE);
            tvErrorMessageMatchCenterResults.setVisibility(View.GONE);
        } else {
            lvResults.setVisibility(View.INVISIBLE);
            tvErrorMessageMatchCenterResults.setVisibility(View.VISIBLE);
        }
    }


}
