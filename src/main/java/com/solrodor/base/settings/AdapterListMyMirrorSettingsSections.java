/*
 * Backs a settings list of available sections, each a JSON object with name and url, where a
 * checkbox shows whether the user has that section chosen. The constructor loads the user's
 * current sections into userData and the selectable sections into data, then records each match in
 * selectedSections keyed by list position. Taps on a row or its checkbox add or remove a section,
 * refusing removal when one is selected and addition when six are, and every change reports the
 * new count to the hosting settings activity. getSelectedSections returns the chosen objects in
 * list order.
 */
package com.solrodor.base.settings;

import android.content.Context;
import android.support.v4.app.KogiActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.solrodor.base.R;
import com.solrodor.base.main.MirrorNewsApp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Hashtable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdapterListMyMirrorSettingsSections extends BaseAdapter {

	private static final String TAG = AdapterListMyMirrorSettingsSections.class
			.getSimpleName();
	/**
	 * All selectable sections in display order; every position used in this class indexes this
	 * list.
	 */
	private ArrayList<JSONObject> data = new ArrayList<JSONObject>();
	/**
	 * Chosen sections, compared with data entries by case-insensitive name and url.
	 */
	private ArrayList<JSONObject> userData = new ArrayList<JSONObject>();

	/**
	 * List position to chosen object; its size is the selection count sent to the activity.
	 */
	private Hashtable<Integer, JSONObject> selectedSections = new Hashtable<Integer, JSONObject>();

	private Context context;

	/**
	 * The context must be an activity that can be cast both to the parameter-reading activity type
	 * and to MyMirrorSettingsSectionsPageActivity, or the casts throw ClassCastException.
	 */
	@SuppressWarnings("static-access")
	public AdapterListMyMirrorSettingsSections(Context context) {
		this.context = context;
		JSONArray jTemp = new JSONArray();
		// With saved preferences the user's own sections are loaded; otherwise the default section
		// list stands in as the current choice.
		if(((KogiActivity)context).getBooleanParameter(MirrorNewsApp.PARAMETERS.BOOL_HASPREFERENCES,false)){
			jTemp = ((MirrorNewsApp)context.getApplicationContext()).getJSONArrayParameter(MirrorNewsApp.PARAMETERS.JA_MY_MIRROR_USER_SECTIONS);
			convertJSONArrayToUserArrayList(jTemp);
		}
		else{
			jTemp = ((MirrorNewsApp)context.getApplicationContext()).getJSONArrayParameter(MirrorNewsApp.PARAMETERS.JA_MY_MIRROR);
			convertJSONArrayToUserArrayList(jTemp);
		}


		jTemp = new JSONArray();
		jTemp = ((MirrorNewsApp)context.getApplicationContext()).getJSONArrayParameter(MirrorNewsApp.PARAMETERS.JA_MY_MIRROR_SELECTION);
		convertJSONArrayToDataArrayList(jTemp);

		// Must run after both lists are filled, since it matches one against the other.
		initializeSelectedSections();
	}

	private void initializeSelectedSections() {
		for (int i = 0; i < data.size(); i++) {
			searchForDataInUserData(data.get(i),i);
		}
		// When any match was found, userData is rebuilt from the matched objects; Hashtable
		// enumeration order is unspecified, so userData is not in list order. With no match,
		// userData keeps the loaded list.
		if(selectedSections.size()>0){
			userData = new ArrayList<JSONObject>();
			Enumeration<Integer> keys = selectedSections.keys();
			while (keys.hasMoreElements()) {
				userData.add(selectedSections.get(keys.nextElement()));
			}
		}
	}

	private void convertJSONArrayToUserArrayList(JSONArray jData) {
		for (int i = 0; i < jData.length(); i++) {
			try {
				userData.add(jData.getJSONObject(i));
			} catch (JSONException e) {
				// Entries that are not objects become empty objects so positions stay aligned with
				// the JSON array; name lookups on them throw and are printed.
				userData.add(new JSONObject());
			}
		}
	}

	private void convertJSONArrayToDataArrayList(JSONArray jData) {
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

	public long getItemId(int id) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		ViewHolderMyMirrorSettingsSections holder;
		if (convertView == null) {

			convertView = LayoutInflater.from(context).inflate(
					R.layout.my_mirror_settings_page_sections_list_item, null);
			holder = new ViewHolderMyMirrorSettingsSections();
			holder.name = (TextView) convertView
					.findViewById(R.id.tVMyMirrorChildText);
			holder.check = (CheckBox) convertView
					.findViewById(R.id.cbSeettingsSection);
			holder.url = "";
			convertView.setTag(holder);
		} else {
			holder = (ViewHolderMyMirrorSettingsSections) convertView.getTag();
		}

		try {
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

		// The search also registers a match through addSections, so binding a row can add it to
		// selectedSections and update the activity's count.
		if(searchForDataInUserData(data.get(position),position))
			holder.check.setChecked(true);
		else
			holder.check.setChecked(false);

		holder.check.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				CheckBox check = (CheckBox) v;
				// A CheckBox toggles itself before onClick runs, so the state is flipped back and
				// the logic below acts on the state before the tap, matching the row click
				// handler.
				check.setChecked(!check.isChecked());
				// The holder is read from the row's tag, which requires the checkbox to be a
				// direct child of the inflated row.
				ViewHolderMyMirrorSettingsSections holder = (ViewHolderMyMirrorSettingsSections) ((View) v
						.getParent()).getTag();
				if (holder.check.isChecked() == true) {
					// With only one section selected, tapping it leaves it checked.
					if (selectedSections.size() > 1) {
						holder.check.setChecked(false);
						removeElement(data.get(position),position);
						v.setTag(holder);
					}
				} else {

					// With six sections selected, checking a seventh does nothing.
					if (selectedSections.size() < 6) {
						holder.check.setChecked(true);
						userData.add(data.get(position));
						addSections(position, data.get(position));
						v.setTag(holder);
					}
				}

			}
		});

		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ViewHolderMyMirrorSettingsSections holder = (ViewHolderMyMirrorSettingsSections) v
						.getTag();
				if (holder.check.isChecked() == true) {
					if (selectedSections.size() > 1) {
						holder.check.setChecked(false);
						removeElement(data.get(position),position);
						v.setTag(holder);
					}
				} else {
					if (selectedSections.size() < 6) {
						holder.check.setChecked(true);
						userData.add(data.get(position));
						addSections(position, data.get(position));
						v.setTag(holder);
					}

				}
			}
		});

		return convertView;
	}

	protected void removeElement(JSONObject jsonObject, int position) {
		synchronized (userData) {

			for (JSONObject jTemp : userData) {
				try {
					// Name and url must both match, ignoring case.
					if (jsonObject.getString("name").equalsIgnoreCase(jTemp.getString("name")))
						if (jsonObject.getString("url").equalsIgnoreCase(jTemp.getString("url"))) {
							userData.remove(jTemp);
							removeSections(position);
							// Stopping right after removing from the list being iterated avoids a
							// ConcurrentModificationException.
							break;

						}

				} catch (JSONException e) {
					e.printStackTrace();
				}

			}

		}

	}

	private void removeSections(int position) {
		// The int is boxed to an Integer key, so this removes the entry for that list position.
		selectedSections.remove(position);
		((MyMirrorSettingsSectionsPageActivity)context).setNumberOfSections(selectedSections.size());
	}

	private boolean searchForDataInUserData(JSONObject jsonObject,int position) {
		boolean found = false;
		for (JSONObject jTemp : userData) {
			try {
				if (jsonObject.getString("name").equalsIgnoreCase(
						jTemp.getString("name"))
						&& jsonObject.getString("url").equalsIgnoreCase(
								jTemp.getString("url"))) {
					found = addSections(position, jTemp);
					break;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return found;
	}

	private boolean addSections(int position, JSONObject jTemp) {
		// The check is by JSONObject equality, which is instance identity, so one chosen object
		// matched at two positions is counted once: it is stored at the first position and false
		// is returned for the second, leaving that row unchecked.
		if(selectedSections.containsValue(jTemp)){
			if(selectedSections.get(position) == jTemp)
				return true;
			return false;
		}
		selectedSections.put(position, jTemp);
		((MyMirrorSettingsSectionsPageActivity)context).setNumberOfSections(selectedSections.size());
		return true;
	}

	public JSONArray getSelectedSections(){
		JSONArray jTemp = new JSONArray();

		Enumeration<Integer> keys = selectedSections.keys();
		ArrayList<Integer> list = new ArrayList<Integer>();
		while (keys.hasMoreElements()) {
			int key = keys.nextElement();
			list.add(key);
		}
		// Sorting the keys gives list order whatever the Hashtable order; keys {5, 0, 3} yield the
		// entries at 0, 3 and 5.
		Collections.sort(list);
		for (Integer i : list) {
			jTemp.put(selectedSections.get(i));
		}
		return jTemp;
	}
}
