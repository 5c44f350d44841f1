/*
 * Plain public-field holder that groups a carousel pager, its dot strip and the row's section and
 * article indexes.
 */
package com.solrodor.base.main.my_mirror_page;

import android.widget.LinearLayout;

import com.base.viewpager.CarouselViewPager;

public class CarouselHolder {
    public CarouselViewPager carouselViewPager;
    public LinearLayout dotLayout;
    public int position;
    public String section;
    public int sectionPosition;
}
