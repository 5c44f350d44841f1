/*
 * Feeds a page's drop-down section menu and turns a tap on a row into a section change on the
 * hosting fragment. getSections picks the section array by the fragment's type on every call, so
 * getCount and getView read the parameter values current at that moment rather than a copy. A
 * SportsPageFragment gets one extra row past its sections for the match centre. A tap calls the
 * fragment's own update method with the row's name or position and then closes its menus.
 */
package com.solrodor.base.main.news_section_page;

import android.support.v4.app.Fragment;
import android.support.v4.app.KogiActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solrodor.base.R;
import com.solrodor.base.main.MirrorNewsApp;
import com.solrodor.base.main.more_menu.MoreMenuNewsFragment;
import com.solrodor.base.main.sports_page.SportsPageFragment;
import com.solrodor.base.main.three_am_page.ThreeAMPageFragment;

import org.json.JSONArray;

/**
 * Section menu of a page: the names of its sections (JA_MY_NEWS, JA_MY_FOOTBALL plus a last
 * Match Centre row, JA_3AM, or a More page's sub-sections). A tap switches the page's section.
 */
public class AdapterDropDown extends BaseAdapter {

	/**
	 * The hosting page, held for the adapter's lifetime; its class decides both which section list
	 * is shown and what a tap does.
	 */
	private Fragment fragment;

	public AdapterDropDown(Fragment fragment) {
		this.fragment = fragment;
	}

	private JSONArray getSections() {
		if (fragment instanceof MoreMenuNewsFragment)
			return ((MoreMenuNewsFragment) fragment).getSections();
		// A detached fragment has no activity to read parameters from, so the list is empty; a
		// sports page then still counts 1 row, the match centre.
		if (fragment.getActivity() == null)
			return new JSONArray();
		KogiActivity activity = (KogiActivity) fragment.getActivity();
		if (fragment instanceof SportsPageFragment)
			return activity.getJSONArrayParameter(MirrorNewsApp.PARAMETERS.JA_MY_FOOTBALL);
		if (fragment instanceof ThreeAMPageFragment)
			return activity.getJSONArrayParameter(MirrorNewsApp.PARAMETERS.JA_3AM);
		return activity.getJSONArrayParameter(MirrorNewsApp.PARAMETERS.JA_MY_NEWS);
	}

	@Override
	public int getCount() {
		// Example: a sports page with 3 sections gives 4 rows, and position 3 is the match centre
		// row.
		return getSections().length() + (fragment instanceof SportsPageFragment ? 1 : 0);
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.drop_down_list_item, parent, false);
			holder = new ViewHolder();
			holder.text = (TextView) convertView.findViewById(R.id.tvDropDownItem);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Sections are re-read on each bind; a position at or past their length can only be the
		// sports page's extra row.
		final JSONArray sections = getSections();
		final boolean matchCentre = position >= sections.length();
		final String name = matchCentre ? fragment.getString(R.string.match_centre_name)
				: sections.optJSONObject(position).optString("name");
		holder.text.setText(name.toUpperCase());
		// The listener is replaced on every bind, so a recycled row acts on the position and name
		// it now shows, not those of its earlier row.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Fragments other than sports, 3AM and More pages are cast to
				// NewsSectionPageFragment in the last branch, so the adapter expects one of these
				// four types.
				if (fragment instanceof SportsPageFragment) {
					SportsPageFragment sports = (SportsPageFragment) fragment;
					if (matchCentre) {
						sports.setMatchCentre();
					} else {
						// Back to news mode first, or the loader keeps returning nothing
						sports.setMatchCentreOff();
						sports.showProgressDialog();
						sports.updateNews(name, position);
					}
					sports.hideDropDownMenus();
				} else if (fragment instanceof ThreeAMPageFragment) {
					((ThreeAMPageFragment) fragment).showProgressDialog();
					((ThreeAMPageFragment) fragment).updateNews(name, position);
					((ThreeAMPageFragment) fragment).hideDropDownMenus();
				} else if (fragment instanceof MoreMenuNewsFragment) {
					((MoreMenuNewsFragment) fragment).updateNews(position);
					((MoreMenuNewsFragment) fragment).hideDropDownMenus();
				} else {
					((NewsSectionPageFragment) fragment).showProgressDialog();
					((NewsSectionPageFragment) fragment).updateNews(name, position);
					((NewsSectionPageFragment) fragment).hideDropDownMenus();
				}
			}
		});
		return convertView;
	}
}
