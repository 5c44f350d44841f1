/*
 * Holds one row's name label, selector image and url as public fields set directly.
 */
package com.solrodor.base.settings;

import android.widget.ImageView;
import android.widget.TextView;

public class ViewHolderMyMirrorSettings {

	public TextView name;
	public ImageView selector;

	public String url;
	
}
