/*
 * Holds one row's name label, check box and url as public fields set directly.
 */
package com.solrodor.base.settings;

import android.widget.CheckBox;
import android.widget.TextView;

public class ViewHolderMyMirrorSettingsSections {

	public TextView name;
	public CheckBox check;

	public String url;
	
}
