/*
 * Pages a JSON array of gallery items as NewsGalleryFragment pages, repeating the array
 * LOOPS_COUNT times so swiping seems to wrap around. getCount inflates the page count,
 * getRealPosition moves a starting index into the middle of that range, and getItem folds any page
 * index back into the array with a modulo. If an item cannot be read, getItem returns null.
 */
package com.solrodor.base.article_page;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.KogiActivity;

import org.json.JSONArray;
import org.json.JSONException;

public class AdapterNewsGallery extends FragmentStatePagerAdapter {

	private JSONArray data;
	private Context ctx;
	
	public int LOOPS_COUNT = 1000;
	
	public AdapterNewsGallery(Context ctx, JSONArray data) {
		super(((KogiActivity) ctx).getSupportFragmentManager());
		this.ctx = ctx;
		this.data = data;
	}

	@Override
	public int getCount() {
		return data.length() > 1 ? data.length() * LOOPS_COUNT : data.length();
	}

	public int getRealPosition(final int pos) {
		// Adds length*LOOPS_COUNT/2, a multiple of length while LOOPS_COUNT is even. With 5 items:
		// pos 2 becomes 2502, and 2502 % 5 folds back to item 2.
		return data.length() > 1 ? pos + data.length() * LOOPS_COUNT / 2 : pos;
	}

	@Override
	public Fragment getItem(int position) {

		if(position >= data.length())
			position = position % data.length(); 
		
		NewsGalleryFragment fragment = null;
		
		try {
			fragment = NewsGalleryFragment.newInstance(data.getJSONObject(position));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return fragment;
	}
}
