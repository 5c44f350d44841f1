/*
 * Shows a live match commentary list, keeping only entries whose "@attributes" object has an id, a
 * comment and a time. initVars, run from onCreate, filters whatever list is held and builds the
 * adapter. initViews, run from onActivityCreated, looks up the list and error text through the
 * activity and attaches the adapter. updateCommentary replaces the list, filters it, pushes it to
 * the adapter and shows either the list or the error text.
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

/**
 * Mirror
 * Layout that contains view that displays live match commentary.
 */
public class MatchCommentaryFragment extends Fragment {

    private ListView listViewCommentary;
    private JSONArray commentaryList;
    private TextView tvErrorMessageCommentary;
    /**
     * Set only once updateCommentary has run; until then initViews leaves the list and error text
     * as the layout defines them.
     */
    private boolean bFistCheck = false;

    private ListAdapterMatchCommentary laCommentary;

    public MatchCommentaryFragment() {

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
    }

    private void initViews() {
        listViewCommentary = (ListView) getActivity().findViewById(R.id.listViewLiveCommentary);
        // The footer is added before setAdapter, as older ListView versions require.
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.footer_for_list_1px_opra, null);
        listViewCommentary.addFooterView(v);
        listViewCommentary.setAdapter(laCommentary);
        tvErrorMessageCommentary = (TextView) getActivity().findViewById(R.id.tvErrorMessageCommentary);

        if (bFistCheck) {
            if (commentaryList != null && commentaryList.length() >= 1) {
                tvErrorMessageCommentary.setVisibility(View.GONE);
                listViewCommentary.setVisibility(View.VISIBLE);
            } else {
                tvErrorMessageCommentary.setVisibility(View.VISIBLE);
                listViewCommentary.setVisibility(View.INVISIBLE);
            }
        }

        if (getResources().getBoolean(R.bool.flurry_active)) {
            FlurryAgent.onPageView();
        }
    }

    private void initVars() {
        bFistCheck = false;
        if (commentaryList == null) {
            commentaryList = new JSONArray();
        }
        // On the first onCreate no adapter exists, so the held list is filtered and a new adapter
        // is built.
        if (laCommentary != null) {
            listViewCommentary.setAdapter(laCommentary);
        } else {
            clearCommentaries();
            laCommentary = new ListAdapterMatchCommentary(getActivity(), commentaryList);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return container == null ? null : inflater.inflate(R.layout.live_commentary, container, false);
    }

    public void updateCommentary(JSONArray commentary) throws JSONException {
        bFistCheck = true;
        commentaryList = commentary;

        // Filtering comes before the empty check below, so a list whose entries all lack the
        // required fields shows the error text.
        clearCommentaries();

        if (laCommentary != null) {
            laCommentary.setNewData(commentaryList);
            laCommentary.notifyDataSetChanged();
        } else {
            laCommentary = new ListAdapterMatchCommentary(getActivity(), commentaryList);
            listViewCommentary.setAdapter(laCommentary);
        }
        if (commentaryList != null && commentaryList.length() >= 1) {
            // The caught NullPointerException covers an update made before initViews has looked
            // the views up.
            try {
                tvErrorMessageCommentary.setVisibility(View.GONE);
                listViewCommentary.setVisibility(View.VISIBLE);
            } catch (NullPointerException nep) {
            }
        } else {
            try {
                tvErrorMessageCommentary.setVisibility(View.VISIBLE);
                listViewCommentary.setVisibility(View.INVISIBLE);
            } catch (NullPointerException nep) {
            }
        }
    }


    private void clearCommentaries() {
        JSONArray jTemp = new JSONArray();

        if (commentaryList == null) {
            commentaryList = new JSONArray();
        }
        // Example: of three entries, where the second lacks "time" and the third has no
        // "@attributes" object, only the first is kept. The missing object throws JSONException,
        // which is printed and the entry skipped.
        for (int i = 0; i < commentaryList.length(); i++) {
            try {
                if (commentaryList.getJSONObject(i).getJSONObject("@attributes").has("id") && (commentaryList.getJSONObject(i).getJSONObject("@attributes").has("comment")) && (commentaryList.getJSONObject(i).getJSONObject("@attributes").has("time"))) {
                    jTemp.put(commentaryList.getJSONObject(i));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Replaces the field, so later reads see the filtered array rather than the one passed in.
        commentaryList = jTemp;

    }


}
