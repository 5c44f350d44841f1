/*
 * List adapter for the match centre's competitions, one row per JSON object carrying name, opta_id
 * and table_type. getView reuses recycled rows through the ViewHolder tag, writes the name into
 * the row and keeps the id and table type on the holder. Each bind installs a fresh click
 * listener. On a tap, it logs a Flurry page view when the flurry_active boolean resource is true,
 * then opens MatchCentreFragmentActivity with the competition id, name and table type.
 */
package com.solrodor.base.matchcentre;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.solrodor.base.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ListAdapterMatchCentre extends BaseAdapter {

	private Context ctx;
	private LayoutInflater mInflater;
	
	private JSONArray jsaItems;

	
	/**
	 * Constructor
	 * 
	 * @param act
	 * @param items
	 */
	public ListAdapterMatchCentre(Context act, JSONArray items) {
		this.ctx = act;
		mInflater = (LayoutInflater) ctx.getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		jsaItems = items;
	}
	
	@Override
	public int getCount() {
		return jsaItems.length();
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	public static class ViewHolder {
		public TextView competition;
		public String opta_id;
		public String name;
		public String table_type;
	}
	
	@Override
	public View getView(int position, View v, ViewGroup parent) {
		View vi = v;
		ViewHolder holder;
        if (v == null) {
        	holder = new ViewHolder();
            vi = mInflater.inflate(R.layout.match_centre_item_list, null);
            holder.competition = (TextView)vi
            		.findViewById(R.id.textViewMatchCentreCompetitionItem);            
            vi.setTag(holder);
        }
        else 
        	holder = (ViewHolder)vi.getTag();
        
        // The holder is not cleared first. If a key is missing, the fields after it keep the
        // values of the row this view showed before, or stay null on a new holder.
        try {
        	JSONObject competition = jsaItems.getJSONObject(position);            
        	holder.name = competition.getString("name");
        	holder.competition.setText(holder.name);
        	holder.opta_id = competition.getString("opta_id");
        	holder.table_type = competition.getString("table_type");            
        } catch (JSONException e) {
        	e.printStackTrace();
        }
        
        // These are copies taken at bind time. Because the listener is replaced on every bind, a
        // recycled row opens the competition it currently shows.
        final String temp = holder.opta_id;
        final String temp2 = holder.name;
                
        vi.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
            	if (ctx.getResources().getBoolean(R.bool.flurry_active)) {
            		FlurryAgent.onPageView();
            	}
            	Intent i = new Intent(ctx, MatchCentreFragmentActivity.class);
                i.putExtra("competitionId", temp);
                i.putExtra("competitionName", temp2);
                // table_type is read from the clicked view's own holder at click time, which holds
                // the value from its last bind.
                i.putExtra("table_type", ((ViewHolder)v.getTag()).table_type);
                ctx.startActivity(i);
            }
        });
        
        return vi;
	}
	
	public void setNewData(JSONArray data) {
		// The array is swapped without calling notifyDataSetChanged.
		jsaItems = data;
	}
}
