/*
 * A fragment whose only view is a centred TextView holding the title passed to newInstance.
 */
package com.solrodor.base.matchcentre.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Fallback page of the match-centre pagers for a position past their real tabs: it shows the
 * tab's title.
 */
public class MainFragment1 extends Fragment {

	private static final String ARG_TITLE = "title";

	/**
	 * The title travels in the argument bundle, so it is still there when the system recreates the
	 * fragment.
	 */
	public static MainFragment1 newInstance(String title) {
		MainFragment1 fragment = new MainFragment1();
		Bundle args = new Bundle();
		args.putString(ARG_TITLE, title);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		TextView tvTitle = new TextView(getActivity());
		tvTitle.setGravity(Gravity.CENTER);
		// Without arguments, as when the fragment is built directly rather than through
		// newInstance, the text is empty.
		tvTitle.setText(getArguments() != null ? getArguments().getString(ARG_TITLE) : "");
		return tvTitle;
	}
}
