/*
 * Holds a name and an image view for one row.
 */
package com.solrodor.base.article_page;

import android.widget.ImageView;

public class ViewHolder {
	public String name;
	public ImageView image;
}
