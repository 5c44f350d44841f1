/*
 * Feeds a one-page ViewPager with a single MoreMenuNewsFragment built from the constructor
 * arguments, and supplies a SwipeyTabs label that shows the section title. Because getCount is 1,
 * only position 0 is ever requested. The context must be a MoreMenuActivity for building the
 * fragment and a KogiActivity for tab clicks.
 */
package com.solrodor.base.main.more_menu;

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

import org.json.JSONArray;

public class AdapterMoreMenuActivityPager extends FragmentPagerAdapter implements SwipeyTabsAdapter {

	private final Context mContext;
	MoreMenuNewsFragment moreMenuFragment;
	private String title;
	private JSONArray data;
	private int sectionPosition;
	private String father;

	public AdapterMoreMenuActivityPager(Context context, FragmentManager fm, JSONArray data, String Title, int position, String father) {
		super(fm);
		mContext = context;
		this.data = data;
		this.title = Title;
		this.sectionPosition = position;
		this.father = father;
	}

	@Override
	public Fragment getItem(int position) {
		switch (position) {
		case 0:
			// The fragment is built on the first request and reused after that. The hide-sub-menu
			// flag is read from the activity at that moment, not when the adapter is constructed.
			if(moreMenuFragment == null) moreMenuFragment = new MoreMenuNewsFragment(data,title, ((MoreMenuActivity)mContext).getHideSubMenu(),sectionPosition,father);
			return moreMenuFragment;
		default:
			return null;
		}
	}

	@Override
	public int getCount() {
		return 1;
	}


	@Override
	public TextView getTab(final int position, SwipeyTabs root) {
		// Inflating with root and false takes layout parameters from the tab strip without
		// attaching the view; the caller adds it.
		TextView view = (TextView) LayoutInflater.from(mContext).inflate(R.layout.swipey_tab_indicator, root, false);
		view.setText(title);
		// Tapping the tab moves the host activity's pager to this tab's position.
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((KogiActivity)mContext).getmViewPager().setCurrentItem(position);
			}
		});
		return view;
	}
}
