/*
 * Feeds a list with up to ten news items from a JSON array, each row showing the item's HTML title
 * and its "media:thumbnail" image. Thumbnails are requested through an AsyncManager. The bitmaps
 * map records for each position whether a request is pending, a bitmap has arrived, or it has been
 * shown. Downloaded bitmaps come back as messages to handler, which stores them and calls
 * notifyDataSetChanged so getView runs again and picks them up. setData swaps in a new array and
 * installs a fresh requestHandler so results for the old array are ignored.
 */
package com.solrodor.base.article_page.more_news;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.KogiActivity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelsanex.imagetest.im.AsyncManager;
import com.solrodor.base.R;
import com.solrodor.base.article_page.NewsDetailActivity;
import com.solrodor.base.constants.Constants;
import com.solrodor.base.main.MirrorNewsApp;
import com.solrodor.base.main.my_mirror_page.ViewHolderMyMirror;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdapterListMoreAboutNews extends BaseAdapter {

	private Context context;
	private JSONArray data;

	private AsyncManager qMgr;

	/**
	 * Per-position object with an int "state" holding one of the codes below and, once downloaded,
	 * a "bitmap"; every access synchronizes on the map.
	 */
	private HashMap<Integer, JSONObject> bitmaps;

	/**
	 * State codes in order of progress: 0 nothing requested yet, 1 queued, 2 bitmap stored by
	 * handler, 3 bitmap already set on a row.
	 */
	private final int VACIO = 0;
	private final int PETICION = 1;
	private final int HASHMAP = 2;
	private final int VISTA = 3;

	private int lastPosition = 0;

	private String sectionTitle = "";

	public AdapterListMoreAboutNews(Context c, JSONArray auxData, String sectionTitle) {

		this.context = c;

		if (auxData != null)
			this.data = auxData;
		else
			this.data = new JSONArray();
		qMgr = new AsyncManager();
		bitmaps = new HashMap<Integer, JSONObject>();

		this.sectionTitle = sectionTitle;
	}

	@Override
	public int getCount() {
		// At most ten rows: an array of 25 items shows 10, one of 4 shows 4.
		int items = Math.min(10, data.length());

		return items;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View aConvertView, ViewGroup parent) {

		// A new row is inflated on every call; aConvertView is not used.
		View view = LayoutInflater.from(context).inflate(R.layout.my_mirror_page_list_item, null);
		ViewHolderMyMirror holders = new ViewHolderMyMirror();
		holders.name = (TextView) view.findViewById(R.id.tVMyMirrorChildText);
		holders.image = (ImageView) view.findViewById(R.id.iVMyMirrorChildImage);

		view.setTag(holders);

		try {
			holders.name.setText(Html.fromHtml(data.getJSONObject(position).getString("title")));
		} catch (JSONException e) {
			e.printStackTrace();
		}

		try {
			if (data.getJSONObject(position).has("media:thumbnail")) {
				String urlImage = data.getJSONObject(position).getString("media:thumbnail");
				// Example for position 3: the first call finds nothing, shows the placeholder,
				// queues the URL and records state 1. When the bitmap arrives, handler records
				// state 2 with it and refreshes. The next call sets the bitmap and marks it 3, and
				// later calls just reuse it.
				int code = VACIO;
				synchronized (bitmaps) {
					if (bitmaps.size() > 0 && bitmaps.get(position) != null) {
						code = bitmaps.get(position).getInt("state");

					}
				}
				if (code == VISTA) { // si ya se agregó antes a synccontroller
														// se usa la imagen generada
					synchronized (bitmaps) {
						holders.image.setImageBitmap((Bitmap) bitmaps.get(position).get("bitmap"));
					}
				} else if (code == HASHMAP) {
					synchronized (bitmaps) {
						holders.image.setImageBitmap((Bitmap) bitmaps.get(position).get("bitmap"));
					}
					synchronized (bitmaps) {
						// JSONObject.put returns the same object, so this only updates its state
						// in place.
						bitmaps.put(position, bitmaps.get(position).put("state", VISTA));
					}
				} else if (code == PETICION) { // si se quedó encolada se
																				// debe encolar antes de que la cola
																				// se renueve
					holders.image.setImageResource(R.drawable.placeholder_big);
					// A still-pending request is queued again each time its row is rebuilt.
					reQueue(qMgr, urlImage, position, requestHandler);
				} else if (code == VACIO) { // si es la primera vez que entra
					holders.image.setImageResource(R.drawable.placeholder_big);
					putInQueue(qMgr, urlImage, requestHandler, position);
					synchronized (bitmaps) {
						bitmaps.put(position, new JSONObject().put("state", PETICION));
					}
				}
			} else {
				holders.image.setImageResource(R.drawable.placeholder_big);
			}
		} catch (JSONException e) {
			holders.image.setImageResource(R.drawable.placeholder_big);
			e.printStackTrace();
		}
		view.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(context, NewsDetailActivity.class);

				i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
				// The detail screen gets the position here and the whole array through the
				// activity's parameter store, so both refer to the same data.
				i.putExtra("news_selected", position);

				((KogiActivity) context).setParameter(MirrorNewsApp.PARAMETERS.JA_NEWS_DATA, data);
				// An empty section title falls back to the generic news title string.
				if (sectionTitle.equals("")) {
					i.putExtra("newsDetailsTitle", context.getString(R.string.news_news_title));
				} else {
					i.putExtra("newsDetailsTitle", sectionTitle);
				}

				// Requires the adapter's context to be a MoreAboutNewsActivity.
				i.putExtra("fatherActivity", ((MoreAboutNewsActivity) context).getFatherActivity());
				context.startActivity(i);
			}
		});

		return view;

	}

	public void setData(JSONArray data2) {
		this.data = data2;
		// Clearing the states makes every row request its thumbnail again for the new data.
		bitmaps = new HashMap<Integer, JSONObject>();
		// Downloads queued for the previous data arrive through the old handler and are dropped.
		requestHandler = new Handler(handler.getLooper(), new Handler.Callback() {
			public boolean handleMessage(Message msg) {
				handler.handleMessage(msg);
				return true;
			}
		});
		this.notifyDataSetChanged();
	}

	private void reQueue(AsyncManager qMgr, String url, int position, Handler handler) {
		qMgr.requeue(((MirrorNewsApp) context.getApplicationContext()).getImageService(), handler, url, position, Constants.SCREEN_WIDTH);
	}
	
	private void putInQueue(AsyncManager qMgr, String url, Handler handler, int position) {
		qMgr.queue(((MirrorNewsApp) context.getApplicationContext()).getImageService(), handler, url, position, Constants.SCREEN_WIDTH);
	}
	
	// Stores each downloaded bitmap for its position and refreshes the list
	private Handler handler = new Handler() {
		public void handleMessage(final Message msg) {
			// Messages not aimed at the current requestHandler belong to data replaced by setData
			// and are dropped.
			if (msg.getTarget() != requestHandler) {
				return;
			}
			Bundle bdl = msg.getData();
			Bitmap bm = (Bitmap) bdl.get("image");
			int position = bdl.getInt("position");

			if (lastPosition - 20 < position || lastPosition + 20 > position) {
				synchronized (bitmaps) {
					try {
						// A fresh state object replaces the pending one, then the bitmap is added
						// to it.
						bitmaps.put(position, new JSONObject().put("state", HASHMAP));
					} catch (JSONException e) {
						e.printStackTrace();
					}
					try {
						bitmaps.put(position, bitmaps.get(position).put("bitmap", bm));
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}

				// Redraws the rows so getView moves this position from state 2 to state 3.
				AdapterListMoreAboutNews.this.notifyDataSetChanged();
			}
		}
	};

	// Handler passed with requests for the current data.
	private Handler requestHandler = handler;
}
