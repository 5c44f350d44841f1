/*
 * Shows one tutorial page as a centred, scaled-to-fit image picked by its zero-based index.
 */
package com.solrodor.base.tutorial;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.solrodor.base.R;

/**
 * One tutorial page: the drawable "tutorial_" + (index + 1), full screen.
 */
public class TutorialImageFragment extends Fragment {

	private static final String INDEX = "index";

	public static TutorialImageFragment newInstance(int index) {
		TutorialImageFragment fragment = new TutorialImageFragment();
		Bundle args = new Bundle();
		args.putInt(INDEX, index);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		int index = getArguments().getInt(INDEX);
		// The drawable is looked up by name at run time: index 0 gives "tutorial_1", index 2 gives
		// "tutorial_3"; an unknown name returns 0, which selects the placeholder below.
		int image = getResources().getIdentifier("tutorial_" + (index + 1), "drawable", getActivity().getPackageName());
		ImageView view = new ImageView(getActivity());
		view.setScaleType(ImageView.ScaleType.FIT_CENTER);
		view.setImageResource(image != 0 ? image : R.drawable.placeholder_big);
		return view;
	}
}
