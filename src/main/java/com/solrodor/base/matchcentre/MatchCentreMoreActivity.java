/*
 * Shows a screen with a back banner above a container that receives a new MatchCentreFragment.
 * onCreate sets the layout. initViews looks up the banner views, sets the title and hands the
 * fragment to navigateTo. initListeners attaches the banner's press feedback and back action, so
 * it needs initViews to have run first. onResume reports app activation to the Facebook SDK each
 * time the screen comes back.
 */
package com.solrodor.base.matchcentre;

import android.os.Bundle;
import android.support.v4.app.KogiActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.AppEventsLogger;
import com.flurry.android.FlurryAgent;
import com.solrodor.base.R;

/**
 * Activity that hosts the match centre fragment below a back banner.
 */
public class MatchCentreMoreActivity extends KogiActivity {

    private TextView textViewTopBannerBackTitle;
    private RelativeLayout relativeTopBannerBack;
    RelativeLayout rlMatchCentreMoreFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_centre_more);

    }


    @Override
    protected void onResume() {
        super.onResume();
        AppEventsLogger.activateApp(this, getString(R.string.facebook_app_id));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {
        relativeTopBannerBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setBackgroundColor(getResources().getColor(R.color.nav_bar_article_backgroud));
                onBackPressed();
            }
        });

        // Returning false leaves the event unconsumed, so the click listener above still fires.
        // The divider colour marks the pressed state and is reset on release or cancel.
        relativeTopBannerBack.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
                    v.setBackgroundColor(getResources().getColor(R.color.nav_bar_article_backgroud));
                } else {
                    v.setBackgroundColor(getResources().getColor(R.color.settings_divider));
                }

                return false;
            }
        });
    }

    @Override
    protected void initVars() {

    }

    @Override
    protected void initViews(Bundle savedInstance) {
        //top banner back
        textViewTopBannerBackTitle = (TextView) findViewById(R.id.textViewTopBannerBackTitle);
        relativeTopBannerBack = (RelativeLayout) findViewById(R.id.relativeTopBannerBack);
        rlMatchCentreMoreFragment = (RelativeLayout) findViewById(R.id.rlMatchCentreMoreFragment);


        textViewTopBannerBackTitle.setText(getString(R.string.match_centre_name));
        // The fragment goes into the container whose id is read from the looked-up layout, so the
        // layout must define rlMatchCentreMoreFragment.
        navigateTo(new MatchCentreFragment(), rlMatchCentreMoreFragment.getId());

        // Page views are counted only when the flurry_active boolean resource is true.
        if (getResources().getBoolean(R.bool.flurry_active)) {
            FlurryAgent.onPageView();
        }
    }


}
