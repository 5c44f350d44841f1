/*
 * List adapter that shows one fixture per row from a JSONArray of match objects: the kickoff time
 * plus the home and away team names. getView reuses a recycled row through its ViewHolder tag,
 * blanks the text views, and then fills them from the match's MatchInfo and TeamData entries. Team
 * names come from MirrorNewsApp.getNamebyClub using each TeamRef. When that lookup returns an
 * empty string, the team attribute "1" is used instead. Rows have no click handling, and getItem
 * and getItemId return placeholders, so rows are identified only by position.
 */
package com.solrodor.base.matchcentre;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrodor.base.R;
import com.solrodor.base.main.MirrorNewsApp;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ListAdapterFixtures extends BaseAdapter {
	
	private Context ctx;	
	private LayoutInflater mInflater;
		
	private JSONArray jsaItems;
		
	/**
	 * Constructor
	 * 
	 * @param act
	 * @param items
	 */
	public ListAdapterFixtures(Context act, JSONArray items) {	
		Log.d("JUSTCREATING YOU", "SET DATA");
		// The application context is kept because getView casts ctx to MirrorNewsApp for club name
		// lookups.
		this.ctx = act.getApplicationContext();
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

	/**
	 * Per-row cache: time, home, away and match are the row's views, and the strings are
	 * overwritten on each bind that parses far enough.
	 */
	public static class ViewHolder {
		public TextView time, home, away;
		public String homeScore, awayScore;	
	    public String awayRef, homeRef;
	    public String period;
	    public String homeName, awayName;	    
	    public ImageView match;
	    public String uID;
	}
	
	@Override
	public View getView(int position, View v, ViewGroup parent) {
		View vi = v;
		ViewHolder holder;
        if (v == null) {
        	holder = new ViewHolder();
            // The row is inflated with no parent. The match image is hidden only here, and nothing
            // in this adapter shows it again, so recycled rows keep it hidden.
            vi = mInflater.inflate(R.layout.competition_match_item, null);
            holder.time = (TextView)vi.findViewById(R.id.textViewMatchTime);
            holder.home = (TextView)vi.findViewById(R.id.textViewMatchHome);            
            holder.away = (TextView)vi.findViewById(R.id.textViewMatchAway);            
            holder.match = (ImageView)vi.findViewById(R.id.imageViewMatch);
            holder.match.setVisibility(View.GONE);
            vi.setTag(holder);
        }
        else 
        	holder = (ViewHolder)vi.getTag();
        
        // A JSONException stops filling midway, so fields not yet set are left blank.
        holder.time.setText("");
        holder.home.setText("");
        holder.away.setText("");
        try {
        	JSONObject match = jsaItems.getJSONObject(position);
        	
        	// Period and time	            
            JSONObject temp = match.getJSONObject("MatchInfo");
            holder.period = temp.getJSONObject("@attributes").getString("Period");
        	          
            // Characters 11 to 15 are taken, which gives HH:mm when Date is laid out as yyyy-MM-dd
            // HH:mm:ss. A string shorter than 16 characters throws
            // StringIndexOutOfBoundsException, which the JSONException handler below does not
            // catch.
            holder.time.setText(temp.getString("Date").substring(11, 16));
            
            JSONArray temp2 = match.getJSONArray("TeamData");            
            // TeamData entry 0 is read as the home side and entry 1 as the away side. optString
            // turns a missing Score into an empty string instead of throwing.
            temp = temp2.getJSONObject(0).getJSONObject("@attributes");				
            holder.homeScore = temp.optString("Score");							
            holder.homeRef = temp.getString("TeamRef");
            holder.homeName = ((MirrorNewsApp)ctx).getNamebyClub(holder.homeRef);
            // An empty lookup result falls back to the team's "1" attribute. A missing "1" throws,
            // and the names stay blank.
            if (holder.homeName.equals(""))
            	holder.homeName = temp.getString("1");
            
            // Away team info
            temp = temp2.getJSONObject(1).getJSONObject("@attributes");			
            holder.awayScore = temp.optString("Score");							
            holder.awayRef = temp.getString("TeamRef");
            holder.awayName = ((MirrorNewsApp)ctx).getNamebyClub(holder.awayRef);
            if (holder.awayName.equals(""))
            	holder.awayName = temp.getString("1");
            
            // uID, period and the scores are kept on the holder but not displayed by this adapter.
            holder.uID = match.getJSONObject("@attributes").getString("uID");
            
            holder.home.setText(holder.homeName);
            
            holder.away.setText(holder.awayName);
            
            
        } catch (JSONException e) {
        	e.printStackTrace();
        }
        return vi;
	}
	
	public void setNewData(JSONArray data) {
		Log.d("LIST ADAPTER FIXTURES", "SET DATA");
		// The array is swapped without calling notifyDataSetChanged, so the list redraws only when
		// the caller triggers that.
		jsaItems = data;
	}	
}
