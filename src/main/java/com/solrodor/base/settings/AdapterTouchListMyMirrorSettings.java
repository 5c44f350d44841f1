/*
 * Supplies rows for a reorderable list of the user's sections, each row showing a JSON object's
 * name in upper case. Entries are loaded at construction from the saved user sections or, without
 * saved preferences, the default list; callers reorder them with remove and insert, store the
 * order with saveSelections and reload it with renew.
 */
package com.solrodor.base.settings;

import android.content.Context;
import android.support.v4.app.KogiActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrodor.base.R;
import com.solrodor.base.main.MirrorNewsApp;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdapterTouchListMyMirrorSettings extends BaseAdapter {

	private static final String TAG = "TouchListMyMirrorSettingsAdapter";
	private ArrayList<JSONObject> data = new ArrayList<JSONObject>();

	private Context context;

	@SuppressWarnings("static-access")
	public AdapterTouchListMyMirrorSettings(Context context) {
		this.context = context;
		JSONArray jTemp = new JSONArray();
		if(((KogiActivity)context).getBooleanParameter(MirrorNewsApp.PARAMETERS.BOOL_HASPREFERENCES,false)){
			jTemp = ((MirrorNewsApp)context.getApplicationContext()).getJSONArrayParameter(MirrorNewsApp.PARAMETERS.JA_MY_MIRROR_USER_SECTIONS);
			convertJSONArrayToArrayList(jTemp);
		}
		else{
			jTemp = ((MirrorNewsApp)context.getApplicationContext()).getJSONArrayParameter(MirrorNewsApp.PARAMETERS.JA_MY_MIRROR);
			convertJSONArrayToArrayList(jTemp);
		}
	}

	/**
	 * Entries that are not objects become empty objects so positions match the source array.
	 */
	private void convertJSONArrayToArrayList(JSONArray jData) {
		for (int i = 0; i < jData.length(); i++) {
			try {
				data.add(jData.getJSONObject(i));
			} catch (JSONException e) {
				data.add(new JSONObject());
			}
		}
	}

	public int getCount() {
		return data.size();
	}

	public JSONObject getItem(int position) {
		return data.get(position);
	}

	/**
	 * Every row reports id 0.
	 */
	public long getItemId(int id) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolderMyMirrorSettings holder;
		if (convertView == null) {

			convertView = LayoutInflater.from(context).inflate(
					R.layout.my_mirror_settings_page_list_item, null);
			holder = new ViewHolderMyMirrorSettings();
			holder.name = (TextView) convertView
					.findViewById(R.id.tVMyMirrorChildText);
			holder.selector = (ImageView) convertView
					.findViewById(R.id.iVMyMirrorChildImage);
			holder.url = "";
			convertView.setTag(holder);
		} else {
			holder = (ViewHolderMyMirrorSettings) convertView.getTag();
		}

		try {
			// A missing name leaves the row's text blank rather than failing the bind.
			holder.name.setText((data.get(position).getString("name")
					.toUpperCase()));
		} catch (JSONException e) {
			holder.name.setText("");
			e.printStackTrace();
		}

		try {
			holder.url = (data.get(position).getString("url"));
		} catch (JSONException e) {
			holder.url = "";
			e.printStackTrace();
		}

		return convertView;
	}

	/**
	 * JSONObject does not override equals, so this removes only the same instance, such as one
	 * returned by getItem; neither this nor insert refreshes the view, so callers must call
	 * notifyDataSetChanged.
	 */
	public void remove(JSONObject item) {
		data.remove(item);
	}

	public void insert(JSONObject item, int to) {
		// to must be from 0 to the list size; removing the item at 1 and inserting it at 3 leaves
		// it at index 3 of the new order.
		data.add(to, item);
	}

	public void saveSelections() {
		JSONArray jArray = new JSONArray();
		for (JSONObject jObject : data) {
			jArray.put(jObject);
		}
		((KogiActivity)context).setParameter(MirrorNewsApp.PARAMETERS.JA_MY_MIRROR_USER_SECTIONS, jArray);
	}

	public void renew() {
		// The list is replaced and the view notified, so rows show the stored order after a save.
		data = new ArrayList<JSONObject>();
		JSONArray jTemp = new JSONArray();
		jTemp = ((MirrorNewsApp)context.getApplicationContext()).getJSONArrayParameter(MirrorNewsApp.PARAMETERS.JA_MY_MIRROR_USER_SECTIONS);
		convertJSONArrayToArrayList(jTemp);
		this.notifyDataSetChanged();
	}
}
