/*
 * Binds a section's JSON news array to a list whose first row uses the large headline layout and
 * the rest the smaller item layout, each showing an HTML-decoded title and a thumbnail. A tap
 * hands the whole array and the tapped index to the article screen: the array goes into the
 * activity's JA_NEWS_DATA parameter and the index into the "news_selected" extra, so the detail
 * screen reads the same array this adapter shows. setData swaps the array, and setSectionTitle
 * overrides the title the article screen receives.
 */
package com.solrodor.base.main.news_section_page;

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
import com.solrodor.base.main.sports_page.SportsPageFragment;
import com.solrodor.base.main.three_am_page.ThreeAMPageFragment;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * News list of a News, Football or 3AM section: row 0 is the headline, the others items. A tap
 * opens the article screen on the whole list.
 */
public class AdapterListNewsSectionPage extends BaseAdapter {

	private Context context;
	private Fragment parentFragment;
	private JSONArray data;
	private ImageWorker mImageWorker;
	private String sectionTitle = "";

	public AdapterListNewsSectionPage(Fragment parentFragment, JSONArray data, ImageWorker imageWorker) {
		this.parentFragment = parentFragment;
		// The context is taken once here, so the fragment must already be attached; it is later
		// cast to KogiActivity to store parameters, and used to inflate rows and launch the
		// article screen.
		this.context = parentFragment.getActivity();
		// A null array is kept as an empty one, so getCount returns 0 instead of failing.
		this.data = data != null ? data : new JSONArray();
		this.mImageWorker = imageWorker;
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
	public long getItemId(int position) {
		return 0;
	}

	/**
	 * Two view types make the list recycle headline and item rows separately, so the headline row
	 * is never handed an item layout to reuse, nor the other way round.
	 */
	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		return position == 0 ? 0 : 1;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolderMyMirror holder;
		if (convertView == null) {
			holder = new ViewHolderMyMirror();
			if (position == 0) {
				convertView = LayoutInflater.from(context).inflate(R.layout.my_mirror_page_list_headline, null);
				holder.name = (TextView) convertView.findViewById(R.id.tVMyMirrorHeadlineTitle);
				holder.image = (ImageView) convertView.findViewById(R.id.iVMyMirrorHeadlineImage);
			} else {
				convertView = LayoutInflater.from(context).inflate(R.layout.my_mirror_page_list_item, null);
				holder.name = (TextView) convertView.findViewById(R.id.tVMyMirrorChildText);
				holder.image = (ImageView) convertView.findViewById(R.id.iVMyMirrorChildImage);
			}
			convertView.setTag(holder);
		} else {
			holder = (ViewHolderMyMirror) convertView.getTag();
		}

		// Html.fromHtml renders entities and tags, e.g. "Tom &amp; Jerry" shows as "Tom & Jerry";
		// a missing title leaves the row blank.
		try {
			holder.name.setText(Html.fromHtml(data.getJSONObject(position).getString("title")));
		} catch (JSONException e) {
			holder.name.setText("");
		}
		// Any failure while reading or loading the thumbnail, not only a missing key, falls back
		// to the large placeholder image.
		try {
			if (data.getJSONObject(position).has("media:thumbnail"))
				mImageWorker.loadImage(data.getJSONObject(position).getString("media:thumbnail"), holder.image);
			else
				holder.image.setImageResource(R.drawable.placeholder_big);
		} catch (Throwable e) {
			holder.image.setImageResource(R.drawable.placeholder_big);
		}

		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The title passed on is the one set with setSectionTitle when non-empty,
				// otherwise the parent page's own title; an unknown fragment type sends an empty
				// section and title.
				String flurrySection = "";
				String title = sectionTitle;
				if (parentFragment instanceof NewsSectionPageFragment) {
					flurrySection = ((NewsSectionPageFragment) parentFragment).getFlurrySection();
					if (title.equals("")) title = ((NewsSectionPageFragment) parentFragment).getTitle();
				} else if (parentFragment instanceof SportsPageFragment) {
					flurrySection = ((SportsPageFragment) parentFragment).getFlurrySection();
					if (title.equals("")) title = ((SportsPageFragment) parentFragment).getTitle();
				} else if (parentFragment instanceof ThreeAMPageFragment) {
					flurrySection = ((ThreeAMPageFragment) parentFragment).getFlurrySection();
					if (title.equals("")) title = ((ThreeAMPageFragment) parentFragment).getTitle();
				}
				((KogiActivity) context).setParameter(MirrorNewsApp.PARAMETERS.ST_CURRENT_FLURRY_SECTION, flurrySection);
				((KogiActivity) context).setParameter(MirrorNewsApp.PARAMETERS.JA_NEWS_DATA, data);
				// Both parameters are stored before the activity starts, so the article screen
				// finds the array and section already in place.
				Intent i = new Intent(context, NewsDetailActivity.class);
				i.putExtra("news_selected", position);
				i.putExtra("newsDetailsTitle", title);
				// The simple class name, such as "SportsPageFragment", tells the article screen
				// which page opened it.
				i.putExtra("fatherActivity", parentFragment.getClass().getSimpleName());
				if (context instanceof MainFragmentActivity)
					((MainFragmentActivity) context).hideDropDownMenus();
				context.startActivity(i);
			}
		});
		return convertView;
	}

	/**
	 * The list redraws only after notifyDataSetChanged, which this setter does not call; null
	 * becomes an empty array, as in the constructor.
	 */
	public void setData(JSONArray data) {
		this.data = data != null ? data : new JSONArray();
	}

	public void setSectionTitle(String title) {
		sectionTitle = title;
	}
}
