/*
 * Supplies the match centre pager's pages and tab labels from the slide_match_centre_titles array.
 * Positions 0 to 2 map to live score, results and fixtures fragments kept in fields, and position
 * 3 maps to a tables fragment. Any other position gets a MainFragment1 built from its title.
 * instantiateItem resets the fields to whatever fragment the manager returns, so updateData and
 * updateMatchesLive push new data into the fragments actually shown.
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

public class MatchCentreSwipeyTabsPagerAdapter extends FragmentPagerAdapter implements SwipeyTabsAdapter {

    private final Context mContext;
    private MatchCentreLiveScoreFragment liveScoreFragment;
    private MatchCentreResultsFragment resultsFragment;
    private MatchCentreFixturesFragment fixturesFragment;
    /**
     * True unless the table type is empty or "none", ignoring case; when false, getCount drops the
     * last page.
     */
    private boolean hasTable = false;


    public MatchCentreSwipeyTabsPagerAdapter(Context context, FragmentManager fm, String tableType) {
        super(fm);
        mContext = context;
        if (!tableType.equalsIgnoreCase("") && !tableType.equalsIgnoreCase("none")) {
            hasTable = true;
        } else {
            hasTable = false;
        }

    }

    @Override
    public Fragment getItem(int i) {


        Fragment fragment;
        switch (i) {
            case 0:
                if (liveScoreFragment == null) {
                    liveScoreFragment = new MatchCentreLiveScoreFragment();
                }
                fragment = liveScoreFragment;
                break;
            case 1:
                if (resultsFragment == null) {
                    resultsFragment = new MatchCentreResultsFragment();
                }
                fragment = resultsFragment;
                break;
            case 2:
                if (fixturesFragment == null) {
                    fixturesFragment = new MatchCentreFixturesFragment();
                }
                fragment = fixturesFragment;
                break;
            case 3:
                // Tables fragments are not cached; a new one is made each time getItem is asked
                // for position 3.
                fragment = new MatchCentreTablesFragment();
                break;
            // The modulo keeps the title index inside the array: with 4 titles, position 5 uses
            // title 1.
            default:


                // Fallback page built from the title at this position.
                fragment = MainFragment1.newInstance(mContext.getResources()
                        .getStringArray(R.array.slide_match_centre_titles)[i
                        % mContext.getResources().getStringArray(R.array.slide_match_centre_titles).length]);
                break;
        }
        return fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The fragment manager may hand back a fragment it already holds instead of calling
        // getItem, so the cached fields are reset to that instance. Position 3 and later are not
        // tracked.
        Object item = super.instantiateItem(container, position);
        switch (position) {
            case 0:
                liveScoreFragment = (MatchCentreLiveScoreFragment) item;
                break;
            case 1:
                resultsFragment = (MatchCentreResultsFragment) item;
                break;
            case 2:
                fixturesFragment = (MatchCentreFixturesFragment) item;
                break;
        }
        return item;
    }

    @Override
    public int getCount() {
        // With 4 titles this gives 4 pages when a table exists and 3 without, so position 3 is
        // then never requested.
        return hasTable ? mContext.getResources().getStringArray(R.array.slide_match_centre_titles).length :
                mContext.getResources().getStringArray(R.array.slide_match_centre_titles).length - 1;
    }

    @Override
    public TextView getTab(final int position, SwipeyTabs root) {
        TextView view = (TextView) LayoutInflater.from(mContext).inflate(R.layout.swipey_tab_indicator, root, false);
        view.setText(mContext.getResources().getStringArray(R.array.slide_match_centre_titles)[position]);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((KogiActivity) mContext).getmViewPager().setCurrentItem(position);

            }
        });
        return view;
    }

    public void updateData(JSONObject jsaLive, JSONArray jsaResults, JSONArray jsaFixtures) throws JSONException {
        // Pages 0 and 1 must have been instantiated already, since these two fields are not
        // created here.
        liveScoreFragment.updateLiveScore(jsaLive);
        resultsFragment.updateResults(jsaResults);

        // Page 2 may not exist yet; the instance made here is the one getItem later returns for
        // position 2.
        if (fixturesFragment == null) {
            fixturesFragment = new MatchCentreFixturesFragment();
        }
        fixturesFragment.updateFixtures(jsaFixtures);


    }

    public void updateMatchesLive(JSONObject jsoMatchesLive) throws JSONException {
        liveScoreFragment.updateLiveScore(jsoMatchesLive);
    }

}
