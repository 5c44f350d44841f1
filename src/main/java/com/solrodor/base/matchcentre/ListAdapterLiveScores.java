/*
 * List adapter for matches from a JSONArray: each row shows a time or status label, both team
 * names and, when known, the score. getView inflates a new row, chooses the time label from the
 * MatchInfo attributes (the live flag and the Period string), and resolves team names through
 * MirrorNewsApp. The nowDate and results flags, set by the constructor or by setNewData, decide
 * whether the match icon shows. The results flag also decides whether all rows open
 * MatchFragmentActivity, while live and full-time rows open it regardless.
 */
package com.solrodor.base.matchcentre;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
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

public class ListAdapterLiveScores extends BaseAdapter {
	
	private Context ctx;	
	private LayoutInflater mInflater;
		
	private JSONArray jsaItems;
	
	/**
	 * nowDate only affects the initial icon visibility. results also makes every row clickable.
	 */
	private boolean nowDate, results;
		
	/**
	 * Constructor
	 * 
	 * @param act
	 * @param items
	 * @param now
	 * @param results
	 */
	public ListAdapterLiveScores(Context act, JSONArray items, boolean now, boolean results) {	
		// The context is kept as given because it starts MatchFragmentActivity on click; the
		// application context is taken from it only for the MirrorNewsApp cast.
		this.ctx = act;
		mInflater = (LayoutInflater) ctx.getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		jsaItems = items;
		nowDate = now;
		this.results = results;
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
		public TextView time, home, away, result;
		public String homeScore, awayScore;	
	    public String awayRef, homeRef;
	    public String period;	    
	    public ImageView match;
	    public String uID;
	}
	
	@Override
	public View getView(int position, View v, ViewGroup parent) {
		// A new view is inflated for every row
		ViewHolder holder = new ViewHolder();		
        
		v = mInflater.inflate(R.layout.competition_match_item, null);	
		
        
        holder.time = (TextView) v.findViewById(R.id.textViewMatchTime);
        holder.home = (TextView) v.findViewById(R.id.textViewMatchHome);
        holder.result = (TextView) v.findViewById(R.id.textViewMatchResult);        
        holder.away = (TextView) v.findViewById(R.id.textViewMatchAway);
        holder.match = (ImageView) v.findViewById(R.id.imageViewMatch);
        
        // The icon shows when either flag is set, but the click check further down can hide it
        // again.
        if (!(nowDate || results))
        	holder.match.setVisibility(View.GONE);
        else
            holder.match.setVisibility(View.VISIBLE);
        
        v.setTag(holder);
        
        // live is set for live matches and for postponed ones. It gates the score text and makes
        // the row clickable.
        boolean live = false;
        
        try {
        	JSONObject match = jsaItems.getJSONObject(position);
        	
        	// Period and time	            
            JSONObject temp = match.getJSONObject("MatchInfo");
            holder.period = temp.getJSONObject("@attributes").getString("Period");
            
            // Set normal time
            holder.time.setTypeface(null, Typeface.NORMAL);   
            
            // Matches carrying a "live" attribute take this branch. When it is true: a Period of
            // "Second Half" with match_time 67 shows 67' in the live colour, Full Time or FullTime
            // shows FT, and any unlisted period shows HT. When it is false, only PreMatch sets the
            // kickoff time, and for any other period the label is not set.
            if (temp.getJSONObject("@attributes").has("live")) {
	            if (temp.getJSONObject("@attributes").getBoolean("live")) {	            	            	
	            	live = true;
	            	if (holder.period.equalsIgnoreCase("Full Time") || 
							holder.period.equalsIgnoreCase("FullTime")) {
						holder.time.setText("FT");
					} else if (holder.period.equals("First Half")) {					
						holder.time.setTextColor(
								ctx.getResources().getColor(
										R.color.MatchCentreTextDateLive));
						holder.time.setText(temp.getJSONObject("@attributes").getString("match_time") + "'");
					} else if (holder.period.equals("Second Half") || 
							holder.period.equals("Extra Second Half") || holder.period.equals("Extra First Half")) {
						holder.time.setTextColor(
								ctx.getResources().getColor(
										R.color.MatchCentreTextDateLive));
						holder.time.setText(temp.getJSONObject("@attributes").getString("match_time") + "'");
					} else {					
						holder.time.setTextColor(
								ctx.getResources().getColor(
										R.color.MatchCentreTextDateLive));
						Log.d("Period: ", holder.period);
						holder.time.setText("HT");
					}
	            } else {
	            	if (holder.period.equals("PreMatch")) {
	            		holder.time.setText(temp.getString("Date").substring(11, 16));
	            	}
	            }
            } else {
            	// With no live attribute: FullTime shows FT and the score; Postponed shows the
            	// kickoff time in bold live colour and counts as live; anything else shows the
            	// kickoff time.
            	if (holder.period.equalsIgnoreCase("FullTime")) {
            		holder.time.setText("FT");
            		// Errors reading the score are swallowed, so a missing Score leaves only the
            		// result text unset rather than stopping the row.
            		try {
            			JSONArray temp2 = match.getJSONArray("TeamData");            
            			holder.homeScore = temp2.getJSONObject(0).getJSONObject("@attributes").getString("Score");
            			holder.awayScore = temp2.getJSONObject(1).getJSONObject("@attributes").getString("Score"); 
            			
            			holder.result.setText(holder.homeScore+" - "+holder.awayScore);
            		} catch(Exception e) {
            			
            		}
            	} else if (holder.period.equalsIgnoreCase("Postponed")) {
	            	live = true;
	            	holder.time.setTextColor(
							ctx.getResources().getColor(
									R.color.MatchCentreTextDateLive));
					holder.time.setTypeface(null, Typeface.BOLD);
					holder.time.setText(temp.getString("Date").substring(11, 16));
				} else {
	            	holder.time.setText(temp.getString("Date").substring(11, 16));
	            }
            }
            
            // Entry 0 is read as home and entry 1 as away, and a missing Score becomes an empty
            // string.
            JSONArray temp2 = match.getJSONArray("TeamData");            
            temp = temp2.getJSONObject(0).getJSONObject("@attributes");				
            holder.homeScore = temp.optString("Score");							
            holder.homeRef = temp.getString("TeamRef");
            
            // Away team info
            temp = temp2.getJSONObject(1).getJSONObject("@attributes");			
            holder.awayScore = temp.optString("Score");							
            holder.awayRef = temp.getString("TeamRef");
            
            holder.uID = match.getJSONObject("@attributes").getString("uID");
            
            holder.home.setText(((MirrorNewsApp)ctx.getApplicationContext()).
            		getNamebyClub(holder.homeRef));
            
            // A live row with an empty home score shows no result. Full-time scores were already
            // written in the FullTime branch.
            if (live && !holder.homeScore.equals(""))
            	holder.result.setText(holder.homeScore+" - "+holder.awayScore);
            
            holder.away.setText(((MirrorNewsApp)ctx.getApplicationContext()).
            		getNamebyClub(holder.awayRef));
        } catch (JSONException e) {
        	e.printStackTrace();
        }
        
        // The first character of uID is dropped to form the gameId passed to the match screen.
        final String temp = holder.uID.substring(1);
        
        // Rows that are not live, not in results mode and not showing FT get no click handler, and
        // their icon is hidden, overriding the visibility set above.
        if (!(live || results || holder.time.getText().equals("FT"))) {
        	holder.match.setVisibility(View.GONE);
        }
        else {
        	v.setOnClickListener(new View.OnClickListener() {                
                @Override
                public void onClick(View v) {                		        		
                	Intent i = new Intent(ctx, MatchFragmentActivity.class);
        			i.putExtra("gameId", temp);
        			// Team names are read from the tapped view's ViewHolder tag, and live is
        			// passed as true for every opened match.
        			i.putExtra("homeAuxTeam", ((ViewHolder)v.getTag()).home.getText());
        			i.putExtra("awayAuxTeam", ((ViewHolder)v.getTag()).away.getText());
        			i.putExtra("live", true);
        			ctx.startActivity(i);
                }
            });
        }
        
        return v;
	}
	
	public void setNewData(JSONArray data, boolean now, boolean results) {
		// Data and both flags are replaced without calling notifyDataSetChanged.
		jsaItems = data;
		nowDate = now;
		this.results = results;
	}	
	
}
