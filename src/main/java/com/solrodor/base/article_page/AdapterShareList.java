/*
 * Shows a fixed three-row share menu for NewsDetailActivity. Labels come from a string array
 * resource and icons from a parallel drawable array, both indexed by row position. Pressing a row
 * swaps its background for feedback. Clicking row 0, 1 or 2 calls the activity's Facebook, Twitter
 * or email share method.
 */
package com.solrodor.base.article_page;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrodor.base.R;

public class AdapterShareList extends BaseAdapter {

	private final static String TAG = " >>> ShareListAdapter";
	
	private NewsDetailActivity activity;
	private Context ctx;
	private LayoutInflater mInflater;
	
	private String[] data;
	private int[] imageList;
	
	public AdapterShareList(NewsDetailActivity act) {
		
		activity = act;
		ctx = activity.getApplicationContext();
		mInflater = (LayoutInflater) 
				ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// getView reads data[position] for positions 0 to 2, so this array needs at least three
		// entries, in the same order as imageList and the click switch.
		data = ctx.getResources().getStringArray(R.array.news_detail_share_array);
		imageList = new int[] {
				R.drawable.facebook_image,
				R.drawable.twitter_image,
				R.drawable.email_image};
	}
	
	@Override
	public int getCount() {
		// Fixed at three to match imageList, the label array and the three switch cases in
		// getView.
		return 3;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	private class ViewHolder {
		
		private RelativeLayout item;
		private ImageView image;
		private TextView name;
	}
	
	@Override
	public View getView(final int position, 
			View convertView, ViewGroup parent) {
		
		ViewHolder holder;
		// A new row is inflated only when there is no recycled view; the holder stored in the tag
		// saves repeated findViewById calls on reuse.
		if(convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(
					R.layout.share_list_items, null);
			
			holder.item = (RelativeLayout) 
					convertView.findViewById(
							R.id.realtiveLayoutShareItem);
			
			holder.image = (ImageView) convertView.findViewById(
					R.id.imageViewShareListImage);
			
			holder.name = (TextView) convertView.findViewById(
					R.id.textViewShareListItemName);
			
			convertView.setTag(holder);
		}
		else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.image.setImageResource(imageList[position]);
		holder.name.setText(data[position]);
		
		// Returning false lets the click listener still fire. UP and CANCEL restore the normal
		// background; any other action, such as DOWN or MOVE, shows the pressed one.
		convertView.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
				if(event.getAction() == MotionEvent.ACTION_CANCEL ||
						event.getAction() == MotionEvent.ACTION_UP) 
					
					v.setBackgroundDrawable(ctx.getResources().getDrawable(R.drawable.dropup_background));
				else 
					v.setBackgroundDrawable(ctx.getResources().getDrawable(R.drawable.dropup_background_feedback));
				
				return false;
			}
		});
		
		holder.item.setOnClickListener(new View.OnClickListener() {
			
			@Override 
			public void onClick(final View v) {	 
				
				// Resets the pressed background before acting, since the touch listener may not
				// see an UP before the click.
				v.setBackgroundDrawable(ctx.getResources().getDrawable(R.drawable.dropup_background));
				
				// Position picks the share action, so row order must match the label and icon
				// arrays.
				switch(position) {
				
				case 0:
					
					activity.shareOnFacebook();
					break;
				case 1:
					
					activity.shareOnTwitter();
					break;
				case 2:
					
					activity.shareByEmail();
					break;
					
				default:
					
					break;
				}
			}
		});
		return convertView;
	}
}
