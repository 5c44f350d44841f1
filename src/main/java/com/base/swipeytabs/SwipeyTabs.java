/*
 * Acts as the ViewPager's page change listener: setViewPager installs this view, and each callback
 * is then passed on to an optional outer listener. The SwipeyTabsAdapter makes one TextView tab
 * per page. Each tab's own text colours are remembered, so the front tab can be recoloured and the
 * others restored. mScrollPos and mScrollOffset track the scroll, and every change requests a
 * layout. onLayout places each tab between its resting place for page mScrollPos and its resting
 * place for the next page. mCurrentPos is the selected page; it sets the colours and is where the
 * tabs snap back when scrolling stops.
 */
package com.base.swipeytabs;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Row of tab titles above a ViewPager: the current tab sits in the middle, its neighbours at the left
 * and right edges, and the titles follow the pager while it scrolls. A bar is drawn along the bottom.
 */
public class SwipeyTabs extends ViewGroup implements PageIndicator {

	public static interface OnSwipeyTabChangedListener {
		void onSwipeyTabSelected(int position);
	}

	private SwipeyTabsAdapter mAdapter;
	private ViewPager mPager;
	private ViewPager.OnPageChangeListener mListener;
	private OnSwipeyTabChangedListener mTabListener;

	/**
	 * Indexed like the children; entry i holds tab i's colours as the adapter made it.
	 */
	private final ArrayList<ColorStateList> mTabColors = new ArrayList<ColorStateList>();
	/**
	 * Null means no front colour, so every tab keeps its own colours.
	 */
	private Integer mFrontTabTextColor;
	private final Paint mBottomBarPaint = new Paint();
	private final int mBottomBarHeight;

	private int mCurrentPos = 0;
	private int mScrollPos = 0;
	private float mScrollOffset = 0;
	private int mScrollState = ViewPager.SCROLL_STATE_IDLE;

	public SwipeyTabs(Context context) {
		this(context, null);
	}

	public SwipeyTabs(Context context, AttributeSet attrs) {
		super(context, attrs);
		mBottomBarHeight = Math.round(3 * getResources().getDisplayMetrics().density);
		mBottomBarPaint.setColor(0xFF000000);
		// A ViewGroup skips onDraw by default; the bottom bar needs it.
		setWillNotDraw(false);
	}

	public void setAdapter(SwipeyTabsAdapter adapter) {
		mAdapter = adapter;
		notifyDataSetChanged();
	}

	public void setFrotendTabTextColor(int color) {
		mFrontTabTextColor = color;
		updateTabColors();
	}

	public void setBottomBarColor(int color) {
		mBottomBarPaint.setColor(color);
		invalidate();
	}

	public void setOnSwipeyTabChangedListener(OnSwipeyTabChangedListener listener) {
		mTabListener = listener;
	}

	@Override
	public void setViewPager(ViewPager pager) {
		mPager = pager;
		// The pager's adapter is used only when none was set and it implements SwipeyTabsAdapter.
		if (mAdapter == null && pager.getAdapter() instanceof SwipeyTabsAdapter) {
			setAdapter((SwipeyTabsAdapter) pager.getAdapter());
		}
		// Replaces any listener the pager had, so other listeners must be registered through this
		// class's setOnPageChangeListener.
		pager.setOnPageChangeListener(this);
		mCurrentPos = mScrollPos = pager.getCurrentItem();
		mScrollOffset = 0;
		updateTabColors();
		requestLayout();
	}

	@Override
	public void setViewPager(ViewPager pager, int initialPosition) {
		setViewPager(pager);
		setCurrentItem(initialPosition);
	}

	@Override
	public void setCurrentItem(int item) {
		// mPager is set only in setViewPager, which must come first.
		mPager.setCurrentItem(item);
	}

	@Override
	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		mListener = listener;
	}

	@Override
	public void notifyDataSetChanged() {
		// Colours are read from each tab as the adapter returns it, before updateTabColors changes
		// any.
		removeAllViews();
		mTabColors.clear();
		if (mAdapter != null) {
			for (int i = 0; i < mAdapter.getCount(); i++) {
				TextView tab = mAdapter.getTab(i, this);
				mTabColors.add(tab.getTextColors());
				addView(tab);
			}
		}
		updateTabColors();
		requestLayout();
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		mScrollPos = position;
		mScrollOffset = positionOffset;
		requestLayout();
		if (mListener != null) {
			mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
		}
	}

	@Override
	public void onPageSelected(int position) {
		mCurrentPos = position;
		// While dragging or settling, the tabs keep following onPageScrolled. Only an idle pager
		// has no scroll to follow, so here it snaps at once.
		if (mScrollState == ViewPager.SCROLL_STATE_IDLE) {
			mScrollPos = position;
			mScrollOffset = 0;
			requestLayout();
		}
		updateTabColors();
		if (mTabListener != null) {
			mTabListener.onSwipeyTabSelected(position);
		}
		if (mListener != null) {
			mListener.onPageSelected(position);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		mScrollState = state;
		if (state == ViewPager.SCROLL_STATE_IDLE) {
			// Snaps to the selected page, dropping any leftover offset.
			mScrollPos = mCurrentPos;
			mScrollOffset = 0;
			requestLayout();
		}
		if (mListener != null) {
			mListener.onPageScrollStateChanged(state);
		}
	}

	private void updateTabColors() {
		for (int i = 0; i < getChildCount(); i++) {
			TextView tab = (TextView) getChildAt(i);
			if (i == mCurrentPos && mFrontTabTextColor != null) {
				tab.setTextColor(mFrontTabTextColor);
			} else {
				// Relies on the children being in adapter order, as notifyDataSetChanged adds
				// them.
				tab.setTextColor(mTabColors.get(i));
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int maxHeight = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View tab = getChildAt(i);
			// Each tab may be at most the full width and any height; the view's height is the
			// tallest tab plus the bar.
			tab.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
					MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			maxHeight = Math.max(maxHeight, tab.getMeasuredHeight());
		}
		setMeasuredDimension(width, resolveSize(maxHeight + mBottomBarHeight, heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int width = r - l;
		for (int i = 0; i < getChildCount(); i++) {
			View tab = getChildAt(i);
			int tabWidth = tab.getMeasuredWidth();
			int from = restLeft(i, mScrollPos, tabWidth, width);
			int to = restLeft(i, mScrollPos + 1, tabWidth, width);
			// With width 480, tab width 120, mScrollPos 2 and offset 0.5, tab 2 moves from 180
			// toward 0 and lands at 90. Tab 3 moves from 360 toward 180 and lands at 270.
			int left = from + Math.round((to - from) * mScrollOffset);
			tab.layout(left, 0, left + tabWidth, tab.getMeasuredHeight());
		}
	}

	/** Left edge of a tab while the pager rests on the given page. */
	private int restLeft(int tab, int page, int tabWidth, int width) {
		if (tab == page) {
			return (width - tabWidth) / 2;
		} else if (tab == page - 1) {
			return 0;
		} else if (tab == page + 1) {
			return width - tabWidth;
		}
		// Tabs further away rest just outside either edge, so they slide in from off screen.
		return tab < page ? -tabWidth : width;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// The bar fills the bottom mBottomBarHeight pixels, the room onMeasure reserved below the
		// tabs.
		canvas.drawRect(0, getHeight() - mBottomBarHeight, getWidth(), getHeight(), mBottomBarPaint);
	}
}
