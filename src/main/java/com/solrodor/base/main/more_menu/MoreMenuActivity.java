/*
 * A single screen of news with swipeable tabs. Its adapter gets the list stored under
 * JA_NEWS_DATA, together with the title, the starting section position and the "father" label from
 * the intent extras. The pager and the tabs share that one adapter.
 */
package com.solrodor.base.main.more_menu;

import android.os.Bundle;
import android.support.v4.app.KogiActivity;
import android.support.v4.view.ViewPager;

import com.base.swipeytabs.SwipeyTabs;
import com.solrodor.base.R;
import com.solrodor.base.main.MirrorNewsApp;

/**
 * One page of news titled newsDetailsTitle, from the list in JA_NEWS_DATA: the sub-sections
 * starting at sectionPosition, or with hideSubMenu the news themselves.
 */
public class MoreMenuActivity extends KogiActivity {

	private AdapterMoreMenuActivityPager adapter;
	/**
	 * Read once from the intent. MoreMenuNewsFragment decides on its own whether to show the
	 * section bar.
	 */
	private boolean hideSubMenu;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.more_menu_activity);
	}

	@Override
	protected void initVars() {
		hideSubMenu = getIntent().getBooleanExtra("hideSubMenu", false);
		// JA_NEWS_DATA must be set before this screen starts; MoreMenuFragment stores it just
		// before launching.
		adapter = new AdapterMoreMenuActivityPager(this, getSupportFragmentManager(),
				getJSONArrayParameter(MirrorNewsApp.PARAMETERS.JA_NEWS_DATA),
				getIntent().getStringExtra("newsDetailsTitle"),
				getIntent().getIntExtra("sectionPosition", 0),
				getIntent().getStringExtra("father"));
	}

	@Override
	protected void initViews(Bundle savedInstance) {
		mViewPager = (ViewPager) findViewById(R.id.viewpager);
		SwipeyTabs tabs = (SwipeyTabs) findViewById(R.id.swipeytabs);
		mViewPager.setAdapter(adapter);
		tabs.setAdapter(adapter);
		tabs.setViewPager(mViewPager);
	}

	@Override
	protected void initListeners() {
	}

	@Override
	protected void initData() {
	}

	public boolean getHideSubMenu() {
		return hideSubMenu;
	}

	public void hideDropDownMenus() {
		// Page 0 is assumed to be a MoreMenuNewsFragment. The flag is cleared and the drop-down
		// view is hidden on that fragment.
		MoreMenuNewsFragment fragment = (MoreMenuNewsFragment) adapter.getItem(0);
		fragment.isDropDownMenuOn = false;
		fragment.hideDropDownMenus();
	}
}
