/*
 * Lifts a row by drawing it into a bitmap, hiding the real row, and drawing the bitmap over the
 * list at the finger's height in dispatchDraw. The long-click listener starts the drag, using the
 * y that onTouchEvent recorded at the preceding ACTION_DOWN. From then on, onTouchEvent handles
 * every event itself instead of passing it to ListView. The view leaves the adapter unchanged, and
 * it calls the DropListener only when the drop position differs from the start.
 */
package com.base.listviews;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * A ListView whose rows can be reordered: a long press lifts a row, it follows the finger, and on
 * release the DropListener is told the row's old position and the position it was dropped on.
 */
public class TouchListView extends ListView {

	public interface DropListener {
		void drop(int from, int to);
	}

	private DropListener mDropListener;
	private View mDragView;
	private Bitmap mDragBitmap;
	/**
	 * INVALID_POSITION means no drag is in progress; onTouchEvent branches on it.
	 */
	private int mDragPos = INVALID_POSITION;
	private int mDropPos;
	private int mDownY;
	private int mDragY;
	private int mDragOffsetY;

	public TouchListView(Context context) {
		this(context, null);
	}

	public TouchListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnItemLongClickListener(new OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				startDrag(view, position);
				return true;
			}
		});
	}

	public void setDropListener(DropListener listener) {
		mDropListener = listener;
	}

	private void startDrag(View row, int position) {
		mDragView = row;
		mDragPos = mDropPos = position;
		mDragY = mDownY;
		// Keeps the grip point under the finger. A row top of 120 and a down at 150 give 30, so a
		// move to y 400 draws the copy from 370.
		mDragOffsetY = mDownY - row.getTop();
		mDragBitmap = Bitmap.createBitmap(row.getWidth(), row.getHeight(), Bitmap.Config.ARGB_8888);
		row.draw(new Canvas(mDragBitmap));
		row.setVisibility(INVISIBLE);
		invalidate();
	}

	private void stopDrag() {
		mDragView.setVisibility(VISIBLE);
		mDragView = null;
		mDragBitmap.recycle();
		mDragBitmap = null;
		mDragPos = INVALID_POSITION;
		invalidate();
	}

	/** Position of the row under y: the first or last row when y is above or below them. */
	private int positionAt(int y) {
		int last = getChildCount() - 1;
		// Stopping before the last child sends any y below the second-to-last row to the last
		// visible row. With first visible position 10, a y between child 1's bottom and child 2's
		// bottom gives 12.
		for (int i = 0; i < last; i++) {
			if (y < getChildAt(i).getBottom()) {
				return Math.min(getFirstVisiblePosition() + i, getCount() - 1);
			}
		}
		return Math.min(getFirstVisiblePosition() + last, getCount() - 1);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (mDragPos == INVALID_POSITION) {
			if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_DOWN) {
				mDownY = (int) event.getY();
			}
			// Until a long press the list behaves normally, and this call is also what raises the
			// long click.
			return super.onTouchEvent(event);
		}
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_MOVE:
			mDragY = (int) event.getY();
			mDropPos = positionAt(mDragY);
			invalidate();
			break;
		case MotionEvent.ACTION_UP:
			// Saved before stopDrag resets mDragPos.
			int from = mDragPos;
			mDropPos = positionAt((int) event.getY());
			stopDrag();
			if (mDropListener != null && from != mDropPos) {
				mDropListener.drop(from, mDropPos);
			}
			break;
		case MotionEvent.ACTION_CANCEL:
			stopDrag();
			break;
		}
		// Consuming every event during a drag keeps the list from scrolling under the finger.
		return true;
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (mDragBitmap != null) {
			// x stays 0, so the copy moves only vertically.
			canvas.drawBitmap(mDragBitmap, 0, mDragY - mDragOffsetY, null);
		}
	}
}
