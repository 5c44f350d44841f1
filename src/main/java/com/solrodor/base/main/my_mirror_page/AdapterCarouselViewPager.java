/*
 * Pages a ViewPager carousel over the first few news items of one section of a JSON array. It
 * fakes endless looping by reporting many more pages than items and mapping each page back to an
 * item with a modulo. calculateMaxPosition fixes the real item count, which instantiateItem,
 * getCount and getMiddlePos all depend on, so it must run again whenever the data changes. Each
 * page loads its thumbnail through the activity's image worker and opens NewsDetailActivity on a
 * tap. Each page also splits vertical from horizontal drags between the carousel and its outer
 * containers.
 */
package com.solrodor.base.main.my_mirror_page;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.support.v4.app.KogiActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.Spanned;
import android.text.SpannedString;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.imageview.AspectRatioImageView;
import com.base.viewpager.CarouselViewPager;
import com.pelsanex.bitmapfun.ImageWorker;
import com.solrodor.base.R;
import com.solrodor.base.article_page.NewsDetailActivity;
import com.solrodor.base.main.MainFragmentActivity;
import com.solrodor.base.main.MirrorNewsApp;

import org.json.JSONArray;
import org.json.JSONException;

public class AdapterCarouselViewPager extends PagerAdapter {

	private Context ctx;
	private LayoutInflater inflater;

	/**
	 * Number of times the items are repeated in getCount.
	 */
	public final int LOOPS_COUNT = 1000;
	private final int MAX_ITEMS;
	/**
	 * Real number of items shown: the section's news count capped at MAX_ITEMS, or 0 when the
	 * section can't be read.
	 */
	private int maxPosition;

	private int sectionPosition;
	private JSONArray data;
	private String section;

	public AdapterCarouselViewPager(Context ctx, JSONArray data, String section, int sectionPosition) {
		this.ctx = ctx;
		this.data = data;
		this.inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Item cap read from the app parameters, with 3 passed as the default.
		this.MAX_ITEMS = ((MirrorNewsApp) ctx.getApplicationContext()).getIntegerParameter(MirrorNewsApp.PARAMETERS.INT_MAX_ARTICLES, 3);
		this.section = section;
		this.sectionPosition = sectionPosition;
		calculateMaxPosition();
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		Log.e("***************************", "instantiate item " + position);

		final View v = inflater.inflate(R.layout.my_mirror_page_list_carousel_item, null);
		// Maps the virtual page to a real item; for example, with 3 items, page 1502 shows item 2.
		final int positionArray = position % maxPosition;
		AspectRatioImageView imageView = (AspectRatioImageView) v.findViewById(R.id.iVMyMirrorListCarouselImage);

		TextView text = (TextView) v.findViewById(R.id.tVMyMirrorListCarouselTitle);
		String url = "";
		Spanned title = new SpannedString("");

		// On a JSON failure the page keeps an empty title and loads no image.
		try {
			title = Html.fromHtml(data.getJSONObject(sectionPosition).getJSONArray("news").getJSONObject(positionArray).getString("title"));
			url = data.getJSONObject(sectionPosition).getJSONArray("news").getJSONObject(positionArray).getString("media:thumbnail");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if (url != null && !url.equals("")) {
			((MainFragmentActivity) ctx).getmImageWorker().setOnImageDownloadedListener(new ImageWorker.OnImageDownloadedListener() {

				@Override
				public void onImageDownloaded(ImageView imageView, Bitmap bitmap) {
					v.invalidate();
				}
			});
			((MainFragmentActivity) ctx).getmImageWorker().loadImage(url, imageView);
		}
		text.setText(title);
		((ViewPager) container).addView(v);

		// onScroll claims a drag only when it is more vertical than horizontal, and that flag
		// drives the touch routing below.
		GestureDetector.SimpleOnGestureListener l = new GestureDetector.SimpleOnGestureListener() {

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				if (Math.abs(distanceY) > Math.abs(distanceX)) {
					return true;
				}
				return false;
			}

			@Override
			public boolean onSingleTapUp(MotionEvent e) {
				
				((KogiActivity)ctx).setParameter(MirrorNewsApp.PARAMETERS.ST_CURRENT_FLURRY_SECTION, ctx.getString(R.string.my_app) + " - " + section);
				Intent i = new Intent(ctx, NewsDetailActivity.class);
				i.putExtra("news_selected", positionArray);
				// If the section's news can't be read, no activity is started.
				try {
					((KogiActivity) ctx).setParameter(MirrorNewsApp.PARAMETERS.JA_NEWS_DATA, data.getJSONObject(sectionPosition).getJSONArray("news"));
				} catch (JSONException e1) {
					e1.printStackTrace();
					return super.onSingleTapUp(e);
				}
				if (section.equals("")) {
					i.putExtra("newsDetailsTitle", ctx.getString(R.string.news_my_mirror_title));
				} else {
					i.putExtra("newsDetailsTitle", section);
				}
				i.putExtra("fatherActivity", MyMirrorPageFragment.class.getSimpleName());
				ctx.startActivity(i);
				return super.onSingleTapUp(e);
			}

		};

		final GestureDetector gd = new GestureDetector(ctx, l);
		// Returning true consumes the event. For a tap or horizontal drag, the move, cancel and up
		// events are fed straight to the CarouselViewPager so it still pages. For a vertical drag
		// the event is left unconsumed and the grandparent is allowed to intercept again.
		v.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				boolean isScroll = gd.onTouchEvent(event);
				Log.e("Tag", "Event: " + event.getAction());
				Log.e("TAG", "isScroll: " + isScroll);
				boolean propagateEvent = false;
				if (!isScroll) {
					if (event.getAction() == MotionEvent.ACTION_MOVE || event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
						((CarouselViewPager) v.getParent()).onTouchEvent(event);
					}
					propagateEvent = true;
				} else {
					v.getParent().getParent().requestDisallowInterceptTouchEvent(false);
					propagateEvent = false;
				}
				return propagateEvent;
			}
		});

		return v;
	}

	@Override
	public int getCount() {

		// For example, 3 items give 3000 pages.
		return maxPosition * LOOPS_COUNT;
	}

	@Override
	public int getItemPosition(Object object) {

		// Makes the ViewPager drop and rebuild every page after notifyDataSetChanged, so new data
		// replaces stale pages.
		return POSITION_NONE;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == (RelativeLayout) object;
	}

	public int getItems() {
		// Equals maxPosition, the real item count.
		return getCount() / LOOPS_COUNT;
	}

	/**
	 * Walks up from the centre page to the first page showing the given item. For example, with 3
	 * items the centre is 1500 and item 2 gives 1502, leaving room to swipe either way.
	 */
	public int getMiddlePos(int position) {
		int middle = getCount() / 2;
		while (middle % maxPosition != position) {
			middle++;
		}
		return middle;
	}

	public void setNewData(JSONArray data, Fragment parentFragment) {
		// Recomputes the item count for the new array; sectionPosition and section stay as they
		// were.
		this.data = data;
		calculateMaxPosition();
	}

	private void calculateMaxPosition() {
		try {
			this.maxPosition = Math.min(data.getJSONObject(sectionPosition).getJSONArray("news").length(), MAX_ITEMS);
		} catch (JSONException e) {
			e.printStackTrace();
			this.maxPosition = 0;
		}
	}

	public int getMaxPosition() {
		return maxPosition;
	}

}
