/*
 * The More tab's list. The sections from JA_MY_MIRROR_SELECTION come first, followed by three
 * fixed entries: Match Centre, horoscopes and the tutorial. A tap decides what to open from its
 * position alone. Sections open in MoreMenuActivity, which gets the whole selection list through
 * JA_NEWS_DATA and the tapped index as sectionPosition.
 */
package com.solrodor.base.main.more_menu;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.KogiActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.solrodor.base.R;
import com.solrodor.base.main.MirrorNewsApp;
import com.solrodor.base.matchcentre.MatchCentreMoreActivity;
import com.solrodor.base.tutorial.TutorialActivity;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * The More tab: every section on offer (JA_MY_MIRROR_SELECTION), each opening its news in
 * MoreMenuActivity, then the Match Centre, the horoscopes and the tutorial.
 */
public class MoreMenuFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// With no container there is nothing to attach to, so no view is made.
		return (container == null) ? null : inflater.inflate(R.layout.more_menu_fragment, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		final JSONArray sections = ((KogiActivity) getActivity()).getJSONArrayParameter(MirrorNewsApp.PARAMETERS.JA_MY_MIRROR_SELECTION);
		ArrayList<String> names = new ArrayList<String>();
		// Row order must match the position checks in the click listener: all sections, then the
		// three fixed entries.
		for (int i = 0; i < sections.length(); i++)
			names.add(sections.optJSONObject(i).optString("name").toUpperCase());
		names.add(getString(R.string.match_centre_name).toUpperCase());
		names.add(getString(R.string.horoscopes_title).toUpperCase());
		names.add(getString(R.string.more_tutorial).toUpperCase());

		ListView list = (ListView) getView().findViewById(R.id.lvMoreMenu);
		list.setAdapter(new ArrayAdapter<String>(getActivity(), R.layout.drop_down_list_item, R.id.tvDropDownItem, names));
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent i;
				// Example with 5 sections: positions 0–4 open sections, 5 opens Match Centre, 6
				// opens the horoscopes, and 7 or more opens the tutorial.
				if (position < sections.length()) {
					((KogiActivity) getActivity()).setParameter(MirrorNewsApp.PARAMETERS.JA_NEWS_DATA, sections);
					i = new Intent(getActivity(), MoreMenuActivity.class);
					// The screen title is the fifth entry of slide_main_titles.
					i.putExtra("newsDetailsTitle", getResources().getStringArray(R.array.slide_main_titles)[4]);
					i.putExtra("sectionPosition", position);
					i.putExtra("hideSubMenu", false);
					i.putExtra("fatherActivity", MoreMenuFragment.class.getSimpleName());
					i.putExtra("father", "More");
				} else if (position == sections.length()) {
					i = new Intent(getActivity(), MatchCentreMoreActivity.class);
				} else if (position == sections.length() + 1) {
					i = new Intent(getActivity(), HoroscopesDetailActivity.class);
				} else {
					i = new Intent(getActivity(), TutorialActivity.class);
					// The tutorial opens here without its button.
					i.putExtra("showButton", false);
				}
				startActivity(i);
			}
		});
	}
}
