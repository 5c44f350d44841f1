/*
 * Backs a list of news items from a JSON array, each row showing an HTML-decoded title and a
 * thumbnail or a placeholder. Tapping a row stores the whole array as the JA_NEWS_DATA parameter
 * and opens NewsDetailActivity at that row's index. The detail title comes from the section title,
 * or from a default string when the section title is empty.
 */
package com.solrodor.base.main.my_mirror_page;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.KogiActivity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelsanex.bitmapfun.ImageWorker;
import com.solrodor.base.R;
import com.solrodor.base.article_page.NewsDetailActivity;
import com.solrodor.base.main.MainFragmentActivity;
import com.solrodor.base.main.MirrorNewsApp;
import com.solrodor.base.main.more_menu.MoreMenuActivity;

import org.json.JSONArray;
import org.json.JSONException;

public class AdapterListMyMirrorNews extends BaseAdapter {

	private Context context;
	private JSONArray data;
	private ImageWorker mImageWorker;
	private String sectionTitle;
	

	public AdapterListMyMirrorNews(Context context, JSONArray data, String sectionTitle, ImageWorker imageWorker) {
		this.context = context;
		// A null array becomes an empty one, so getCount returns 0 instead of failing.
		if (data != null) {
			this.data = data;
		}
		else {
			this.data = new JSONArray();
		}
		mImageWorker = imageWorker;
		this.sectionTitle = sectionTitle;
	}

	@Override
	public int getCount() {
		return data.length();
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		// A fresh row is inflated on every call: convertView is not reused, and the tagged holder
		// is never read back here.
		View view = LayoutInflater.from(context).inflate(R.layout.my_mirror_page_list_item, null);

		ViewHolderMyMirror holder = new ViewHolderMyMirror();
		holder.name = (TextView) view.findViewById(R.id.tVMyMirrorChildText);
		holder.image = (ImageView) view.findViewById(R.id.iVMyMirrorChildImage);

		view.setTag(holder);
		try {
			holder.name.setText(Html.fromHtml(data.getJSONObject(position).getString("title")));
		} catch (JSONException e) {
			e.printStackTrace();
		}

		try {
			if (data.getJSONObject(position).has("media:thumbnail")) {
				String url = data.getJSONObject(position).getString("media:thumbnail");
				mImageWorker.loadImage(url, holder.image);
			} else {
				holder.image.setImageResource(R.drawable.placeholder_big);
			}
		} catch (Throwable t) {
			holder.image.setImageResource(R.drawable.placeholder_big);
		}

		view.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent i = new Intent(context, NewsDetailActivity.class);
				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				// The detail screen gets only the index; the news itself travels through the
				// shared parameter set on the next line, so both must refer to the same array.
				i.putExtra("news_selected", position);
				((KogiActivity) context).setParameter(MirrorNewsApp.PARAMETERS.JA_NEWS_DATA, data);
				if (sectionTitle.equals("")) {
					i.putExtra("newsDetailsTitle", context.getString(R.string.news_news_title));
				} else {
					i.putExtra("newsDetailsTitle", sectionTitle);
				}
				// Passes on the list activity's own father activity value.
				if (context instanceof MyMirrorNewsListActivity) {
					i.putExtra("fatherActivity", ((MyMirrorNewsListActivity) context).getFatherActivity());
				}
				// Closes the hosting activity's drop-down menus before leaving it.
				if (context instanceof MainFragmentActivity) {
					((MainFragmentActivity) context).hideDropDownMenus();
				} else if (context instanceof MoreMenuActivity) {
					((MoreMenuActivity) context).hideDropDownMenus();
				}
				context.startActivity(i);
			}
		});

		return view;
	}

	public void setData(JSONArray data) {
		this.data = data;
		notifyDataSetChanged();
	}

	/**
	 * No refresh is needed, because the title is read only when a row is clicked.
	 */
	public void setSectionTitle(String string) {
		sectionTitle = string;
	}
}
