/*
 * Plain holder with one public TextView field, named text.
 */
package com.solrodor.base.main.news_section_page;

import android.widget.TextView;

public class ViewHolder
{
    public TextView text;
}
