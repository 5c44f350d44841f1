package com.solrodor.base.main.my_mirror_page;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views and position data of one title row.
 */
public class TitleHolder {
	public TextView name;
	public ImageView image;
	public String section;

	// For now just used for store information of the news this cell represents
	public int position;
	public int sectionPosition;
}
