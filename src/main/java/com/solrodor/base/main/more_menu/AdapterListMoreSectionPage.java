/*
 * Shows a JSON array of news entries as a list in which position 0 uses a headline layout and
 * every later position uses a smaller item layout. Each row shows the entry's "title" parsed as
 * HTML and its "media:thumbnail" image, which is loaded through the ImageWorker or replaced by a
 * placeholder. Tapping a row stores a tracking label and the whole array on the host KogiActivity,
 * then opens NewsDetailActivity with the tapped index. The parent fragment must be a
 * MoreMenuNewsFragment, because the click handler reads its header title and father from it.
 */
package com.solrodor.base.main.more_menu;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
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
import com.solrodor.base.main.my_mirror_page.ViewHolderMyMirror;

import org.json.JSONArray;
import org.json.JSONException;

public class AdapterListMoreSectionPage extends BaseAdapter {

	private Context context;
	private JSONArray data;
	private final int VIEW_TYPE_COUNT = 2;
	private final int VIEW_TYPE_HEADLINE = 0;
	private final int VIEW_TYPE_ITEM = 1;

	private ImageWorker mImageWorker;
	private String sectionTitle;
	private Fragment parentFragment;

	/**
	 * A null list becomes an empty array, so getCount returns 0 rather than failing. The context
	 * comes from the fragment's activity at this point, so the fragment must already be attached.
	 */
	public AdapterListMoreSectionPage(Fragment parentFragment, JSONArray list, String sectionTitle, ImageWorker imageWorker) {
		this.context = parentFragment.getActivity();
		this.parentFragment = parentFragment;
		if(list!=null) this.data = list;
		else data = new JSONArray();
		this.mImageWorker = imageWorker;
		this.sectionTitle = sectionTitle;
	}

	@Override
	public int getCount() {
		return data.length();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public int getItemViewType(int position) {
		return (position == 0 ? VIEW_TYPE_HEADLINE : VIEW_TYPE_ITEM);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	/**
	 * A fresh layout is inflated on every call and convertView is never reused. The holder is only
	 * set inside the switch, so each type returned by getItemViewType needs a case here.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		ViewHolderMyMirror holder = null;
		int type = getItemViewType(position);
		switch (type) {
		case VIEW_TYPE_HEADLINE:
			convertView = LayoutInflater.from(context).inflate(R.layout.my_mirror_page_list_headline, null);
			holder = new ViewHolderMyMirror();
			holder.name = (TextView) convertView.findViewById(R.id.tVMyMirrorHeadlineTitle);
			holder.image = (ImageView) convertView.findViewById(R.id.iVMyMirrorHeadlineImage);
			convertView.setTag(holder);
			break;
		case VIEW_TYPE_ITEM:
			convertView = LayoutInflater.from(context).inflate(R.layout.my_mirror_page_list_item, null);
			holder = new ViewHolderMyMirror();
			holder.name = (TextView) convertView.findViewById(R.id.tVMyMirrorChildText);
			holder.image = (ImageView) convertView.findViewById(R.id.iVMyMirrorChildImage);
			convertView.setTag(holder);
			break;
		}


		try {
			// If the entry has no "title", the error is only logged and the row keeps the layout's
			// default text.
			holder.name.setText(Html.fromHtml(data.getJSONObject(position).getString("title")));
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		// Any Throwable falls back to the placeholder, whether it comes from reading the entry or
		// from starting the image load.
		try {
			if(data.getJSONObject(position).has("media:thumbnail")){						
				String url = data.getJSONObject(position).getString("media:thumbnail");
				mImageWorker.loadImage(url, holder.image);
			}
			else holder.image.setImageResource(R.drawable.placeholder_big);
		} catch (Throwable e) {
			holder.image.setImageResource(R.drawable.placeholder_big);
		}


		// The detail screen gets only the index under "news_selected". The array itself goes
		// through the activity's parameter store, so the index points into the same data this
		// adapter shows.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((KogiActivity)context).setParameter(MirrorNewsApp.PARAMETERS.ST_CURRENT_FLURRY_SECTION, sectionTitle + " - " + ((MoreMenuNewsFragment)parentFragment).getHeaderTitle());
				Intent i = new Intent(context,NewsDetailActivity.class);
				i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
				i.putExtra("news_selected", position);
				((KogiActivity)context).setParameter(MirrorNewsApp.PARAMETERS.JA_NEWS_DATA,data);
				// An empty section title is replaced by the string resource
				// R.string.news_news_title in the detail screen's heading.
				if(sectionTitle.equals("")) i.putExtra("newsDetailsTitle",context.getString(R.string.news_news_title));
				else i.putExtra("newsDetailsTitle", sectionTitle);
				i.putExtra("subSubSection", ((MoreMenuNewsFragment)parentFragment).getHeaderTitle());
				i.putExtra("fatherActivity", ((MoreMenuNewsFragment)parentFragment).getFather());
				// Any context that is not a MainFragmentActivity is cast to MoreMenuActivity, so
				// only these two hosts are supported.
				if(context instanceof MainFragmentActivity) ((MainFragmentActivity)context).hideDropDownMenus();
				else ((MoreMenuActivity)context).hideDropDownMenus();
				context.startActivity(i);
			}
		});

		return convertView;
	}

	/**
	 * Change the data of the list and refresh it.
	 */
	public void setData(JSONArray data){
		// Replaces the whole array and notifies observers, so the list asks for its views again
		// and getCount reflects the new length.
		this.data = data;
		this.notifyDataSetChanged();
	}

	public void setSectionTitle(String string) {
		sectionTitle = string;		
	}

}
