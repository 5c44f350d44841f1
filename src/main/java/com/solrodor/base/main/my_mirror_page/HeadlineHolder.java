/*
 * Row tag for headline views, holding its widgets plus the section and article indexes used on
 * click.
 */
package com.solrodor.base.main.my_mirror_page;

import android.widget.ImageView;
import android.widget.TextView;

public class HeadlineHolder {
    public TextView name;
    public ImageView image;
    public int position;
    public String section;
    public int sectionPosition;
}
