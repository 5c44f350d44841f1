package com.base.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * A ViewPager that sits in a list row: once a drag turns out horizontal, the parents may no longer
 * take the touch away, so the list does not scroll while the pages are swiped.
 */
public class CarouselViewPager extends ViewPager {

	private final int mTouchSlop;
	private float mDownX;
	private float mDownY;

	public CarouselViewPager(Context context) {
		this(context, null);
	}

	public CarouselViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		trackDrag(event);
		return super.onInterceptTouchEvent(event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		trackDrag(event);
		return super.onTouchEvent(event);
	}

	private void trackDrag(MotionEvent event) {
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			mDownX = event.getX();
			mDownY = event.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			float dx = Math.abs(event.getX() - mDownX);
			if (dx > mTouchSlop && dx > Math.abs(event.getY() - mDownY) && getParent() != null) {
				getParent().requestDisallowInterceptTouchEvent(true);
			}
			break;
		}
	}
}
