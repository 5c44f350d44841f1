/*
 * Loads league tables in the background and shows them in a list, with a header, an error text and
 * a loading panel. initVars, run from onCreate, picks the competition id and builds the adapter.
 * initViews, run from onActivityCreated, creates the web-service client, looks up the views and
 * starts loader 0. The static dataLoader reads the client and id from static fields and fetches
 * the tables off the main thread; onLoadFinished then passes the result to updateTables and hides
 * the loading panel.
 */
package com.solrodor.base.matchcentre;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.KogiActivity;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.AsyncTaskLoader;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.solrodor.base.R;
import com.solrodor.base.main.MirrorNewsApp;
import com.solrodor.base.matchcentre.ws.WSMatchCentre;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Mirror
 * Layout that contains view that displays tables.
 */
public class MatchCentreTablesFragment extends Fragment implements LoaderManager.LoaderCallbacks<JSONArray> {

    private RelativeLayout rlHeader;
    private ListView lvTables;
    private JSONArray jsaTables;
    private ListAdapterTables laTables;
    private TextView tvErrorMessageMatchCenterTable;
    private RelativeLayout loadingPanelTables;
    /**
     * Static so the static dataLoader can reach it; set in initViews before the loader is started.
     */
    private static WSMatchCentre wsMatchCentre;
    private ProgressBar pbIndeterminate;
    /**
     * Also static for dataLoader, and shared by every instance of this fragment; initVars sets it.
     */
    private static String competititonId;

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
        wsMatchCentre = new WSMatchCentre(getActivity());
        tvErrorMessageMatchCenterTable = (TextView) getActivity().findViewById(R.id.tvErrorMessagMatchCenterTable);
        rlHeader = (RelativeLayout) getActivity().findViewById(R.id.relativeLayoutTablesHeader);
        lvTables = (ListView) getActivity().findViewById(R.id.listViewTables);
        loadingPanelTables = (RelativeLayout) getActivity().findViewById(R.id.loadingPanelTables);
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.footer_for_list_no_border, null);
        lvTables.addFooterView(v);


        lvTables.setAdapter(laTables);

        // The views that onLoadFinished touches are looked up before this call, because an
        // existing loader that already holds data can deliver it straight away.
        getLoaderManager().initLoader(0, null, this);

        pbIndeterminate = (ProgressBar) getActivity().findViewById(R.id.pbIndeterminateTables);
        // The spinner's drawable and rotate animation come from app resources.
        pbIndeterminate.setIndeterminateDrawable(getResources().getDrawable(R.drawable.androidspinner));
        // Load the animation
        Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate360);
        pbIndeterminate.setAnimation(anim);
        if (getResources().getBoolean(R.bool.flurry_active)) {
            FlurryAgent.onPageView();
        }
    }

    protected void initListeners() {


    }


    protected void initVars() {
        try {
            // The activity is matched by simple class name, ignoring case. Any other host must be
            // a KogiActivity, and a failed cast falls back to the same default id "8".
            if (getActivity().getClass().getSimpleName()
                    .equalsIgnoreCase(MatchCentreFragmentActivity.class.getSimpleName())) {
                competititonId = ((MatchCentreFragmentActivity) getActivity()).getCompetititonId();
            } else {
                competititonId = ((KogiActivity) getActivity()).getStringParameter(MirrorNewsApp.PARAMETERS.ST_LEAGUE_ID, "8");
            }
        } catch (ClassCastException cce) {
            competititonId = "8";
        }
        if (jsaTables == null) {
            jsaTables = new JSONArray();
        }
        laTables = new ListAdapterTables(getActivity(), jsaTables, competititonId);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return container == null ? null : inflater.inflate(R.layout.match_centre_table, container, false);
    }

    /**
     * Called with null when the fetch failed; the list is then hidden and the error text shown,
     * and the header visibility is left as it was.
     */
    public void updateTables(JSONArray Results) {
        if (Results != null && Results.length() >= 1) {
            lvTables.setVisibility(View.VISIBLE);
            tvErrorMessageMatchCenterTable.setVisibility(View.GONE);
        } else {
            lvTables.setVisibility(View.INVISIBLE);
            tvErrorMessageMatchCenterTable.setVisibility(View.VISIBLE);
        }
        this.jsaTables = Results;
        if (laTables != null) {
            laTables.setNewData(jsaTables);
            laTables.notifyDataSetChanged();
        } else {
            laTables = new ListAdapterTables(getActivity(), jsaTables, competititonId);
            lvTables.setAdapter(laTables);
        }
        if (jsaTables != null) {
            // One table or none shows the header, and two or more hide it; for example, a result
            // of 3 entries hides it.
            if (jsaTables.length() < 2) {
                rlHeader.setVisibility(View.VISIBLE);
            } else {
                rlHeader.setVisibility(View.GONE);
            }
        }


    }

    @Override
    public Loader<JSONArray> onCreateLoader(int id, Bundle args) {
        // A new loader is made only when the manager has none for this id.
        return new dataLoader(getActivity());
    }

    @Override
    public void onLoadFinished(Loader<JSONArray> loader, JSONArray data) {
        updateTables(data);
        // The loading panel is hidden whether or not data arrived.
        loadingPanelTables.setVisibility(View.GONE);

    }

    @Override
    public void onLoaderReset(Loader<JSONArray> data) {

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    public void showMeTits() {

    }


    public static class dataLoader extends AsyncTaskLoader<JSONArray> {

        public dataLoader(Context context) {
            super(context);
        }

        @Override
        public void forceLoad() {
            super.forceLoad();
        }

        @Override
        public JSONArray loadInBackground() {
            // Any exception, from the request or from JSON parsing, is printed and null is
            // returned, which updateTables shows as the error state.
            JSONArray loadedData = null;
            try {
                loadedData = wsMatchCentre.getTables(competititonId);
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

            return loadedData;
        }

        @Override
        public void deliverResult(JSONArray data) {
            super.deliverResult(data);

        }

        @Override
        protected void onStartLoading() {
            super.onStartLoading();

            // Forcing a load on every start means the tables are fetched again whenever the loader
            // starts, since no result is kept in the loader.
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
}
