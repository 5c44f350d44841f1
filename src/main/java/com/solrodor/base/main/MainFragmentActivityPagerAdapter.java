/*
 * Supplies the main screen's pager pages and their swipe-tab labels. The constructor loads the tab
 * titles from the slide_main_titles string array, and that array's length sets the page count, so
 * titles and pages share one index. getItem maps positions 0 to 4 to five page fragments, builds
 * each one on first request and reuses it afterwards; any other position gets a new empty
 * Fragment. getTab inflates one label per position, and clicking it moves the pager to that
 * position.
 */
package com.solrodor.base.main;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.KogiActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.base.swipeytabs.SwipeyTabs;
import com.base.swipeytabs.SwipeyTabsAdapter;
import com.solrodor.base.R;
import com.solrodor.base.main.more_menu.MoreMenuFragment;
import com.solrodor.base.main.my_mirror_page.MyMirrorPageFragment;
import com.solrodor.base.main.news_section_page.NewsSectionPageFragment;
import com.solrodor.base.main.sports_page.SportsPageFragment;
import com.solrodor.base.main.three_am_page.ThreeAMPageFragment;

public class MainFragmentActivityPagerAdapter extends FragmentPagerAdapter implements SwipeyTabsAdapter {
    private final Context mContext;

    /**
     * Loaded once in the constructor; both the page count and each tab's text are read from it.
     */
    private String[] SLIDE_MAIN_TITLES;

    /**
     * Held for reuse; each of these stays null until getItem first asks for its position.
     */
    MyMirrorPageFragment myMirrorPageFragment;
    NewsSectionPageFragment newsSectionPageFragment;
    SportsPageFragment sportsPageFragment;
    ThreeAMPageFragment threeAMPageFragment;
    MoreMenuFragment moreMenuFragment;

    public MainFragmentActivityPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        mContext = context;
        SLIDE_MAIN_TITLES = context.getResources().getStringArray(R.array.slide_main_titles);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        switch (position) {
            case 0:
                if (myMirrorPageFragment == null) {
                    myMirrorPageFragment = new MyMirrorPageFragment();
                }
                fragment = myMirrorPageFragment;
                break;
            case 1:
                if (newsSectionPageFragment == null) {
                    newsSectionPageFragment = new NewsSectionPageFragment();
                }
                fragment = newsSectionPageFragment;
                break;
            case 2:
                if (sportsPageFragment == null) {
                    sportsPageFragment = new SportsPageFragment();
                }
                fragment = sportsPageFragment;
                break;
            case 3:
                if (threeAMPageFragment == null) {
                    threeAMPageFragment = new ThreeAMPageFragment();
                }
                fragment = threeAMPageFragment;
                break;
            case 4:
                if (moreMenuFragment == null) {
                    moreMenuFragment = new MoreMenuFragment();
                }
                fragment = moreMenuFragment;
                break;
            // Reached only when the titles array has more than five entries; for example, position
            // 5 of six titles gets a blank page.
            default:
                fragment = new Fragment();
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return SLIDE_MAIN_TITLES.length;
    }

    @Override
    public TextView getTab(final int position, SwipeyTabs root) {
        // Inflated with attachToRoot false, so the caller decides where the label is added.
        TextView view = (TextView) LayoutInflater.from(mContext).inflate(R.layout.swipey_tab_indicator, root, false);
        view.setText(SLIDE_MAIN_TITLES[position]);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((KogiActivity) mContext).getmViewPager().setCurrentItem(position);
            }
        });
        return view;
    }
}
