/*
 * Backs a three-row share menu for HoroscopesDetailActivity, where each row pairs a label from
 * R.array.news_detail_share_array with a fixed icon. A touch listener swaps the row background to
 * give pressed feedback. A click on the row's inner layout calls the activity's Facebook, Twitter
 * or email share method according to the row position. The label array, the icon array and the
 * switch cases all rely on the same position order, 0 to 2.
 */
package com.solrodor.base.main.more_menu;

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

public class HoroscopeShareList extends BaseAdapter {

	private static final String TAG                      = " >>> ShareListAdapter";

	private LayoutInflater mInflater;
	private HoroscopesDetailActivity activity;
	private Context ctx;
	private String[] data;
	private int[] imageList;

	public HoroscopeShareList(HoroscopesDetailActivity act) {
		this.activity  = act;
		ctx            = act.getApplicationContext();
		mInflater    =  (LayoutInflater)ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		data        = ctx.getResources().getStringArray(R.array.news_detail_share_array);
		// Icons are indexed by position, so their order must match both the label array entries
		// and the click switch cases.
		imageList    = new int[3];
		imageList[0] = R.drawable.facebook_image;
		imageList[1] = R.drawable.twitter_image;
		imageList[2] = R.drawable.email_image;
	}

	@Override
	public int getCount()                    { return 3; }

	@Override
	public Object getItem(int position)      { return null; }

	@Override
	public long getItemId(int position)      { return 0;    }

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		// Recycled rows reuse the holder stored in their tag, so the findViewById lookups run only
		// once per inflated view.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.share_list_items, null);
			holder.item = (RelativeLayout)convertView.findViewById(R.id.realtiveLayoutShareItem);
			holder.image = (ImageView)convertView.findViewById(R.id.imageViewShareListImage);
			holder.name = (TextView)convertView.findViewById(R.id.textViewShareListItemName);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.image.setImageResource(imageList[position]);
		holder.name.setText(data[position]);

		// UP and CANCEL restore the normal background, and any other action, such as DOWN or MOVE,
		// shows the feedback background. Returning false leaves the touch unconsumed, so click
		// handling still runs.
		convertView.setOnTouchListener(new View.OnTouchListener() {
			@SuppressWarnings("deprecation")
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP){
					v.setBackgroundDrawable(ctx.getResources().getDrawable(R.drawable.dropup_background));
				} else {
					v.setBackgroundDrawable(ctx.getResources().getDrawable(R.drawable.dropup_background_feedback));
				}
				return false;
			}
		});


		holder.item.setOnClickListener(new View.OnClickListener() {
			@SuppressWarnings("deprecation")
			@Override
			public void onClick(View v) {
				// This resets the clicked inner layout's background, not the outer row's
				// background that the touch listener changes.
				v.setBackgroundDrawable(ctx.getResources().getDrawable(R.drawable.dropup_background));
				// Position 0 shares on Facebook, 1 on Twitter and 2 by email; since getCount is 3,
				// the default case is never reached.
				switch (position) {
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


	private class ViewHolder {
		private ImageView image;
		private TextView name;
		private RelativeLayout item;
	}

}
