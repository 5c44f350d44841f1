/*
 * Feeds the tutorial ViewPager a fixed page count given at construction and creates each page as a
 * TutorialImageFragment from its index. Being a FragmentStatePagerAdapter, it may drop off-screen
 * fragments and call getItem again for the same index.
 */
package com.solrodor.base.tutorial;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class TutorialActivityPagerAdapter extends FragmentStatePagerAdapter {
	
	int iTutorialPage;

	public TutorialActivityPagerAdapter(FragmentManager fm, int tutorial_pages) {
		super(fm);
		
		this.iTutorialPage = tutorial_pages;
	}

	@Override
	public Fragment getItem(int index) {
		
		return TutorialImageFragment.newInstance(index);
	}

	@Override
	public int getCount() {
		return this.iTutorialPage;
	}

}
