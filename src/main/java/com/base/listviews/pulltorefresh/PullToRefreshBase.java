/*
 * Stacks a header TextView of zero height above the refreshable view in a vertical LinearLayout,
 * and pulls by changing that header's height. onInterceptTouchEvent takes the gesture from the
 * child once the finger has moved down past the touch slop while canPull holds. onTouchEvent then
 * turns the distance into a header height and a state. States run RESET, PULL, RELEASE,
 * REFRESHING; a refresh starts only when the finger lifts in RELEASE. The header then stays open
 * until onRefreshComplete resets it. Subclasses supply the view and tell when it is at its top.
 */
package com.base.listviews.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrodor.base.R;

/**
 * A header above a scrollable view: pulling down while the view is at its top shows the header, and
 * releasing past the header's height starts a refresh, which lasts until onRefreshComplete().
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

	public static interface OnRefreshListener {
		void onRefresh();
	}

	/**
	 * setState changes the header label only when the state changes.
	 */
	private static final int STATE_RESET = 0;
	private static final int STATE_PULL = 1;
	private static final int STATE_RELEASE = 2;
	private static final int STATE_REFRESHING = 3;

	/** The header moves by half the finger's distance. */
	private static final float FRICTION = 2f;

	protected T mRefreshableView;
	private final TextView mHeader;
	private final int mHeaderHeight;
	private final int mTouchSlop;

	private OnRefreshListener mOnRefreshListener;
	private boolean mPullToRefreshEnabled = true;
	private int mState = STATE_RESET;
	private boolean mIsBeingDragged = false;
	private float mInitialY;

	public PullToRefreshBase(Context context) {
		this(context, null);
	}

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		// 60 dp in pixels, used both as the open header's height and as the pull distance needed
		// for RELEASE.
		mHeaderHeight = Math.round(60 * getResources().getDisplayMetrics().density);

		mHeader = new TextView(context);
		mHeader.setGravity(Gravity.CENTER);
		mHeader.setText(R.string.pull_to_refresh_pull_label);
		// Height 0 keeps the header hidden until a pull.
		addView(mHeader, new LayoutParams(LayoutParams.MATCH_PARENT, 0));

		mRefreshableView = createRefreshableView(context, attrs);
		addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	/** Whether the refreshable view is scrolled to its top, so a pull may start. */
	protected abstract boolean isReadyForPull();

	public T getRefreshableView() {
		return mRefreshableView;
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		mOnRefreshListener = listener;
	}

	public void setPullToRefreshEnabled(boolean enabled) {
		mPullToRefreshEnabled = enabled;
	}

	public void onRefreshComplete() {
		if (mState != STATE_RESET) {
			setState(STATE_RESET, 0);
		}
	}

	private boolean canPull() {
		// No pull can begin during a refresh, so a second refresh cannot start before
		// onRefreshComplete.
		return mPullToRefreshEnabled && mState != STATE_REFRESHING && isReadyForPull();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			mInitialY = event.getY();
			mIsBeingDragged = false;
			break;
		case MotionEvent.ACTION_MOVE:
			// Only a downward move beyond the slop counts, so taps and small moves stay with the
			// child.
			if (!mIsBeingDragged && event.getY() - mInitialY > mTouchSlop && canPull()) {
				mIsBeingDragged = true;
			}
			break;
		}
		// Returning true sends the rest of the gesture to onTouchEvent.
		return mIsBeingDragged;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			mInitialY = event.getY();
			// A down that no child consumed is claimed only if a pull could start.
			return canPull();
		case MotionEvent.ACTION_MOVE:
			if (mIsBeingDragged || canPull()) {
				mIsBeingDragged = true;
				// With density 2 the header is 120 px, so RELEASE needs 240 px of finger travel.
				// Math.max keeps the header closed when the finger goes back above where it
				// started.
				int distance = Math.max(0, Math.round((event.getY() - mInitialY) / FRICTION));
				setState(distance >= mHeaderHeight ? STATE_RELEASE : STATE_PULL, distance);
				return true;
			}
			return false;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (mIsBeingDragged) {
				mIsBeingDragged = false;
				// CANCEL always ends like a short pull, even in RELEASE.
				if (mState == STATE_RELEASE && (event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
					// Leaves the header at full height showing the refreshing label.
					setState(STATE_REFRESHING, mHeaderHeight);
					if (mOnRefreshListener != null) {
						mOnRefreshListener.onRefresh();
					}
				} else {
					setState(STATE_RESET, 0);
				}
				return true;
			}
			return false;
		}
		return false;
	}

	private void setState(int state, int headerHeight) {
		if (state != mState) {
			mState = state;
			switch (state) {
			case STATE_RELEASE:
				mHeader.setText(R.string.pull_to_refresh_release_label);
				break;
			case STATE_REFRESHING:
				mHeader.setText(R.string.pull_to_refresh_refreshing_label);
				break;
			default:
				mHeader.setText(R.string.pull_to_refresh_pull_label);
				break;
			}
		}
		// Set on every call, even without a state change, so the header follows the finger.
		mHeader.getLayoutParams().height = headerHeight;
		mHeader.requestLayout();
	}
}
