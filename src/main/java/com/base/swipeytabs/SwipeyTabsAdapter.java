package com.base.swipeytabs;

import android.widget.TextView;

/**
 * Supplies SwipeyTabs with one TextView per tab position.
 */
public interface SwipeyTabsAdapter {
    /*
     * Return a TextView.
	 */
    TextView getTab(int position, SwipeyTabs root);

    /*
     * Return the number of tabs.
	 */
    int getCount();
}
