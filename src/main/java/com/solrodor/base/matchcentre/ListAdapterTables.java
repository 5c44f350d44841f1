/*
 * Renders standings rows for a ListView from a JSON array of standing records. The constructor and
 * setNewData both pick the layout mode. A one-element array is unwrapped to its TeamRecord array
 * and shown as a single table. Any other length is treated as a list of groups of four teams each.
 * getCount and getView read that shared mode and array, so they follow whichever of the two set it
 * last. getView inflates a fresh row on every call, fills it from the record's Standing object,
 * and recolours rows for configured positions and for the club stored as the user's own.
 */
package com.solrodor.base.matchcentre;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrodor.base.R;
import com.solrodor.base.main.MirrorNewsApp;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ListAdapterTables extends BaseAdapter {
	
	private Context ctx;
	private LayoutInflater mInflater;
	private JSONArray jsaItems;
	/**
	 * When false, each element of jsaItems is a group whose TeamRecord array is indexed by
	 * position / 4 and position % 4.
	 */
	private boolean normalTables = true;//For know if he are groupped tables or not
	/**
	 * Competition id compared as a string in getView to pick which integer array lists the
	 * highlighted positions; a null value throws there in league mode.
	 */
	String competition;
	
	/**
	 * Holds one row's views plus its team reference and whether it is the user's club; getView
	 * builds a new one per call and attaches it with setTag.
	 */
	public static class ViewHolder {
		public TextView Against;
		public TextView Drawn;
		public TextView For;
		public TextView GoalsD;
		public TextView GroupName;
		public TextView Lost;
		public TextView Points;
		public TextView name;
		public TextView position;
		public TextView Played;
		public TextView Won;
	    public RelativeLayout layout;
	    public RelativeLayout headerGroups;
	    
	    public String TeamRef;
	    public boolean myClub = false;
	}
	
	public ListAdapterTables(Context act, JSONArray items, String competition){
		// Keeps the application context, which getView later casts to MirrorNewsApp for the club
		// name and my-club lookups.
		ctx = act.getApplicationContext();
		mInflater = (LayoutInflater)ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		jsaItems = items;
		
		this.competition = competition;
		
		//We determine if is league or grouped
		if(jsaItems.length() == 1){
			try {
				jsaItems = jsaItems.getJSONObject(0).getJSONArray("TeamRecord");
				normalTables = true;
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}else{
			normalTables = false;
		}
		
		
	}

	/**
	 * Grouped mode counts exactly four teams per group, so 3 groups give 12 rows. A null array,
	 * reachable after setNewData(null), gives an empty list.
	 */
	public int getCount() {
		//if we are with league
		if(jsaItems != null){
			if(normalTables)
				return jsaItems.length();
			else //If we are ingrouped we have 4 * num of groups
				return jsaItems.length() * 4;
		}else{
			return 0;
		}
	}

	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}
	
	/**
	 * convertView is ignored and a new row is inflated each time, so no background colour or
	 * header visibility from an earlier row carries over.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		
		ViewHolder holder = new ViewHolder();  
		
		convertView = mInflater.inflate(R.layout.tables_item, null);
		
		holder.position = (TextView)convertView.findViewById(R.id.textViewTablesItemNumber);
		holder.name = (TextView)convertView.findViewById(R.id.textViewTablesItemName);
		holder.Played = (TextView)convertView.findViewById(R.id.textViewTablesItemP);
		holder.Won = (TextView)convertView.findViewById(R.id.textViewTablesItemW);
		holder.Drawn = (TextView)convertView.findViewById(R.id.textViewTablesItemD);
		holder.Lost = (TextView)convertView.findViewById(R.id.textViewTablesItemL);
		holder.For = (TextView)convertView.findViewById(R.id.textViewTablesItemF);
		holder.Against = (TextView)convertView.findViewById(R.id.textViewTablesItemA);
		holder.GoalsD = (TextView)convertView.findViewById(R.id.textViewTablesItemGd);
		holder.Points = (TextView)convertView.findViewById(R.id.textViewTablesItemPts);
		
		holder.layout = (RelativeLayout)convertView.findViewById(R.id.relativeLayoutTablesItem);
		
		holder.headerGroups = (RelativeLayout)convertView.findViewById(R.id.relativeLayoutTablesItemHeader);
		holder.GroupName = (TextView)convertView.findViewById(R.id.textViewTablesItemHeaderName);
		
		convertView.setTag(holder);
        
        try {
        	JSONObject json = new JSONObject();
			JSONObject standing = null;//We will put the stand object for team
			// 1-based rank shown in the position column and matched against the competition
			// highlight arrays.
			int number = 1;
			if(normalTables){
				json = jsaItems.getJSONObject(position);
				
				// In league mode the rank follows list order, so position 0 shows as rank 1.
				number = position + 1;
				
				//We put background in club especial places depending on competition
				if(competition.equals("11")){
					for(int i = 0; i < ctx.getResources().getIntArray(R.array.competition_11).length; i++){
						if(ctx.getResources().getIntArray(R.array.competition_11)[i] == number){
							holder.layout.setBackgroundColor(ctx.getResources().getColor(R.color.TablesItemBackGroundEspecial));
							break;
						}
					}
				}else if(competition.equals("12")){
					for(int i = 0; i < ctx.getResources().getIntArray(R.array.competition_12).length; i++){
						if(ctx.getResources().getIntArray(R.array.competition_12)[i] == number){
							holder.layout.setBackgroundColor(ctx.getResources().getColor(R.color.TablesItemBackGroundEspecial));
							break;
						}
					}
				}else if(competition.equals("10")){
					for(int i = 0; i < ctx.getResources().getIntArray(R.array.competition_10).length; i++){
						if(ctx.getResources().getIntArray(R.array.competition_10)[i] == number){
							holder.layout.setBackgroundColor(ctx.getResources().getColor(R.color.TablesItemBackGroundEspecial));
							break;
						}
					}
				}else if(competition.equals("8")){
					for(int i = 0; i < ctx.getResources().getIntArray(R.array.competition_8).length; i++){
						if(ctx.getResources().getIntArray(R.array.competition_8)[i] == number){
							holder.layout.setBackgroundColor(ctx.getResources().getColor(R.color.TablesItemBackGroundEspecial));
							break;
						}
					}
				}else if(competition.equals("91")){
					for(int i = 0; i < ctx.getResources().getIntArray(R.array.competition_91).length; i++){
						if(ctx.getResources().getIntArray(R.array.competition_91)[i] == number){
							holder.layout.setBackgroundColor(ctx.getResources().getColor(R.color.TablesItemBackGroundEspecial));
							break;
						}
					}
				}else if(competition.equals("92")){
					for(int i = 0; i < ctx.getResources().getIntArray(R.array.competition_92).length; i++){
						if(ctx.getResources().getIntArray(R.array.competition_92)[i] == number){
							holder.layout.setBackgroundColor(ctx.getResources().getColor(R.color.TablesItemBackGroundEspecial));
							break;
						}
					}
				}else if(competition.equals("93")){
					for(int i = 0; i < ctx.getResources().getIntArray(R.array.competition_93).length; i++){
						if(ctx.getResources().getIntArray(R.array.competition_93)[i] == number){
							holder.layout.setBackgroundColor(ctx.getResources().getColor(R.color.TablesItemBackGroundEspecial));
							break;
						}
					}
				}else if(competition.equals("14")){
					for(int i = 0; i < ctx.getResources().getIntArray(R.array.competition_14).length; i++){
						if(ctx.getResources().getIntArray(R.array.competition_14)[i] == number){
							holder.layout.setBackgroundColor(ctx.getResources().getColor(R.color.TablesItemBackGroundEspecial));
							break;
						}
					}
				}
				
			}else{
				// Flat positions map onto groups of four: position 9 reads group 9 / 4 = 2, team 9
				// % 4 = 1, shown as rank 2.
				JSONObject json_temp = jsaItems.getJSONObject(position / 4);
				
				// Every row of a group gets the group name, but the header holding it is made
				// visible only on each group's first row.
				holder.GroupName.setText(json_temp.getJSONObject("Round").getJSONObject("Name").getString("@value"));
				
				json = json_temp.getJSONArray("TeamRecord").getJSONObject(position % 4);
				number = position % 4 + 1;
				
				//If we are in first position we paint a header
				if(number == 1){
					holder.headerGroups.setVisibility(View.VISIBLE);
				}
			}
			standing = json.getJSONObject("Standing");
			
			// TeamRef comes from the record's @attributes and keys both the displayed name and the
			// my-club comparison.
			holder.TeamRef = json.getJSONObject("@attributes").getString("TeamRef");
			
			if(holder.TeamRef.equals(((MirrorNewsApp)ctx).getStringParameter(ctx.getString(R.string.parameters_myclub), ""))){
				holder.myClub = true;
			}
			
			holder.name.setText(((MirrorNewsApp)ctx).getNamebyClub(holder.TeamRef));

			String temp = "" + number;
			holder.position.setText(temp);
			temp = standing.getString("Played");
			holder.Played.setText(temp);
			temp = standing.getString("Won");
			holder.Won.setText(temp);
			temp = standing.getString("Drawn");
			holder.Drawn.setText(temp);
			temp = standing.getString("Lost");
			holder.Lost.setText(temp);
			temp = standing.getString("For");
			
			// For and Against are parsed as integers for the goal difference; a non-numeric value
			// throws NumberFormatException, which the JSONException handler does not catch.
			int iTemp = Integer.parseInt(temp);
			
			holder.For.setText(temp);
			temp = standing.getString("Against");
			
			iTemp = iTemp - Integer.parseInt(temp);
			holder.Against.setText(temp);

			String temp2 = String.valueOf(iTemp);
			// Only positive differences get a plus sign: For 30 and Against 22 give +8, the
			// reverse gives -8 from the integer itself, and 0 stays 0.
			holder.GoalsD.setText(iTemp > 0 ? "+" + temp2 : temp2);
			temp = standing.getString("Points");
			holder.Points.setText(temp);
				
			// Runs after the competition tint, so on a row that is both highlighted and the user's
			// club the my-club background is the one kept.
			if(holder.myClub){
				holder.layout.setBackgroundColor(ctx.getResources().getColor(R.color.TablesItemBackGroundMyClub));
	
				holder.name.setTextColor(ctx.getResources().getColor(R.color.TablesItemTextMyClub));
				holder.position.setTextColor(ctx.getResources().getColor(R.color.TablesItemTextMyClub));
				holder.Played.setTextColor(ctx.getResources().getColor(R.color.TablesItemTextMyClub));
				holder.Won.setTextColor(ctx.getResources().getColor(R.color.TablesItemTextMyClub));
				holder.Drawn.setTextColor(ctx.getResources().getColor(R.color.TablesItemTextMyClub));
				holder.Lost.setTextColor(ctx.getResources().getColor(R.color.TablesItemTextMyClub));
				holder.For.setTextColor(ctx.getResources().getColor(R.color.TablesItemTextMyClub));
				holder.Against.setTextColor(ctx.getResources().getColor(R.color.TablesItemTextMyClub));
				holder.GoalsD.setTextColor(ctx.getResources().getColor(R.color.TablesItemTextMyClub));
				holder.Points.setTextColor(ctx.getResources().getColor(R.color.TablesItemTextMyClub));
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return (convertView);
	}
	
	/**
	 * Repeats the constructor's league-or-grouped decision for new data. A null array is stored as
	 * is, keeps the previous normalTables and makes getCount return 0. The list only redraws once
	 * notifyDataSetChanged is called.
	 */
	public void setNewData(JSONArray data){
		jsaItems = data;
		
		if(jsaItems != null){
			if(jsaItems.length() == 1){
				try {
					jsaItems = jsaItems.getJSONObject(0).getJSONArray("TeamRecord");
					normalTables = true;
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}else{
				normalTables = false;
			}
		}
		
	}

}
