/*
 * Builds a two-column line-up list for wider layouts. Each row pairs the home player and the away
 * player at the same index, and rows for the match officials follow. The row count is cached in
 * count as the longer team's length plus the number of officials, so both the constructor and
 * setNewData must recompute it. getView reads both players with optJSONObject, so the shorter team
 * yields null past its end and its column is left unfilled. Positions beyond the longer team index
 * into matchOfficial, and shortName formats the player names.
 */
package com.solrodor.base.matchcentre;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrodor.base.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ListAdapterMatchLineUpsSW600 extends BaseAdapter {
    
    private LayoutInflater mInflater;
    private Context ctx;
    private JSONArray jsaTeam1;
    private JSONArray jsaTeam2;
    private JSONArray matchOfficial;
    private String team1;
    private String team2;
    /**
     * Cached row total, equal to the longer team's length plus the number of officials; getCount
     * returns it without recomputing.
     */
    private int count;

    public ListAdapterMatchLineUpsSW600(Context act, JSONArray items1, JSONArray items2, JSONArray matchOfficial, String team1, String team2) {
        this.ctx = act;

        mInflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        jsaTeam1 = items1;
        jsaTeam2 = items2;
        this.matchOfficial = matchOfficial;
        this.team1 = team1;
        this.team2 = team2;
       
        // With 18 home players, 16 away players and 3 officials, the home length wins and count is
        // 21.
        if(jsaTeam1.length()<jsaTeam2.length()) {
            count = jsaTeam2.length()+matchOfficial.length();
        } else {
            count = jsaTeam1.length()+matchOfficial.length();
        }
        		
    }

    public int getCount() {
        return count;
    }
    public Object getItem(int position) {
        return null;
    }
    public long getItemId(int position) {
        return 0;
    }
    
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = new ViewHolder();
        // Every call inflates a new row and ignores convertView, so each column starts from the
        // layout's default visibility.
        View view = mInflater.inflate(R.layout.live_line_ups_item, null);
        holder.teamHome = (TextView)view.findViewById(R.id.textViewLineUpsTeamHome);
        holder.subHome = (TextView)view.findViewById(R.id.textViewLineUpsSubsHome);
        holder.positionHome = (TextView)view.findViewById(R.id.textViewLineUpsPositionHome);
        holder.nameHome = (TextView)view.findViewById(R.id.textViewLineUpsNameHome);
        holder.subOnHome = (TextView)view.findViewById(R.id.textViewLineUpsSubOnHome);
        holder.subOffHome = (TextView)view.findViewById(R.id.textViewLineUpsSubOffHome);
        holder.yellowCardHome = (ImageView)view.findViewById(R.id.imageViewLineUpsYellowCardHome);
        holder.redCardHome = (ImageView)view.findViewById(R.id.imageViewLineUpsRedCardHome);
        holder.iSubOnHome = (ImageView)view.findViewById(R.id.imageViewLineUpsSubOnHome);
        holder.iSubOffHome = (ImageView)view.findViewById(R.id.imageViewLineUpsSubOffHome);
        holder.officialHome = (TextView)view.findViewById(R.id.textViewLineUpsOfficialHome);
        
        holder.teamAway = (TextView)view.findViewById(R.id.textViewLineUpsTeamAway);
        holder.subAway = (TextView)view.findViewById(R.id.textViewLineUpsSubsAway);
        holder.positionAway = (TextView)view.findViewById(R.id.textViewLineUpsPositionAway);
        holder.nameAway = (TextView)view.findViewById(R.id.textViewLineUpsNameAway);
        holder.subOnAway = (TextView)view.findViewById(R.id.textViewLineUpsSubOnAway);
        holder.subOffAway = (TextView)view.findViewById(R.id.textViewLineUpsSubOffAway);
        holder.yellowCardAway = (ImageView)view.findViewById(R.id.imageViewLineUpsYellowCardAway);
        holder.redCardAway = (ImageView)view.findViewById(R.id.imageViewLineUpsRedCardAway);
        holder.iSubOnAway = (ImageView)view.findViewById(R.id.imageViewLineUpsSubOnAway);
        holder.iSubOffAway = (ImageView)view.findViewById(R.id.imageViewLineUpsSubOffAway);
        holder.officialAway = (TextView)view.findViewById(R.id.textViewLineUpsOfficialAway);
        view.setTag(holder);

        try {

            JSONObject playerHome;
            JSONObject playerAway;
            String temp;
            
            // Equivalent to position < max(home, away): a row is a player row while either team
            // still has an entry at this index.
            if(position < jsaTeam1.length() || position < jsaTeam2.length()) {
            	
            	// optJSONObject returns null once the index passes the end of an array, and every
            	// later block is guarded on that null.
            	playerHome = jsaTeam1.optJSONObject(position);
                playerAway = jsaTeam2.optJSONObject(position);
                if(position==0) {
                    holder.teamHome.setVisibility(View.VISIBLE);
                    holder.teamHome.setText(team1);
                    
                    holder.teamAway.setVisibility(View.VISIBLE);
                    holder.teamAway.setText(team2);
                }
                // The substitutes label goes on index 11 in both columns together, because both
                // sides share one index per row.
                if(position==11) {
                    holder.subHome.setVisibility(View.VISIBLE);
                    holder.subAway.setVisibility(View.VISIBLE);
                }
                
                // Same role mapping as for the away side: four roles get short labels, other
                // values show as given, and "Substitute" hides the position view.
                if(playerHome != null) {
                temp = playerHome.getJSONObject("@attributes").getString("Position");
                if(temp.equalsIgnoreCase("Goalkeeper"))
                    temp = "GK";
                else if(temp.equalsIgnoreCase("Defender"))
                    temp = "Def";
                else if(temp.equalsIgnoreCase("Midfielder"))
                    temp = "Mid";
                else if(temp.equalsIgnoreCase("Striker"))
                    temp = "For";
                else if(temp.equalsIgnoreCase("Substitute"))
                    holder.positionHome.setVisibility(View.GONE);
                holder.positionHome.setText(temp);
                }
                
                if(playerAway != null) {
                temp = playerAway.getJSONObject("@attributes").getString("Position");
                if(temp.equalsIgnoreCase("Goalkeeper"))
                    temp = "GK";
                else if(temp.equalsIgnoreCase("Defender"))
                    temp = "Def";
                else if(temp.equalsIgnoreCase("Midfielder"))
                    temp = "Mid";
                else if(temp.equalsIgnoreCase("Striker"))
                    temp = "For";
                else if(temp.equalsIgnoreCase("Substitute"))
                    holder.positionAway.setVisibility(View.GONE);
                holder.positionAway.setText(temp);
                }

                // Builds "F. Last" from the first initial and surname. An empty first name gives
                // the surname alone.
                if(playerHome != null)
                    holder.nameHome.setText(shortName(playerHome.getJSONObject("PersonName")));
                
                if(playerAway != null)
                    holder.nameAway.setText(shortName(playerAway.getJSONObject("PersonName")));
                
                // For each side, bookings reveal the yellow or straight-red icon. For subOff and
                // subOn, the last array entry is the text that remains.
                if(playerHome != null && playerHome.has("booking")) {
                    JSONArray jsaEvents = playerHome.getJSONArray("booking");
                    for(int i=0;i<jsaEvents.length();i++) {
                        if(jsaEvents.getString(i).equalsIgnoreCase("Yellow")) {
                            holder.yellowCardHome.setVisibility(View.VISIBLE);
                        } else if(jsaEvents.getString(i).equalsIgnoreCase("StraightRed")) {
                            holder.redCardHome.setVisibility(View.VISIBLE);
                        }
                    }
                }
                // Each pass overwrites the text, so the final entry is what shows.
                if(playerHome != null && playerHome.has("subOff")) {
                	JSONArray jsaEvents = playerHome.getJSONArray("subOff");
                	for(int i=0;i<jsaEvents.length();i++) {
                		holder.subOffHome.setText(jsaEvents.getString(i));
                		holder.subOffHome.setVisibility(View.VISIBLE);
                		holder.iSubOffHome.setVisibility(View.VISIBLE);
                	}
                }
                
                if(playerHome != null && playerHome.has("subOn")) {
                	JSONArray jsaEvents = playerHome.getJSONArray("subOn");
                	for(int i=0;i<jsaEvents.length();i++) {
                		holder.subOnHome.setText(jsaEvents.getString(i));
                		holder.subOnHome.setVisibility(View.VISIBLE);
                		holder.iSubOnHome.setVisibility(View.VISIBLE);
                	}
                }
                
                if(playerAway != null && playerAway.has("booking")) {
                    JSONArray jsaEvents = playerAway.getJSONArray("booking");
                    for(int i=0;i<jsaEvents.length();i++) {
                        if(jsaEvents.getString(i).equalsIgnoreCase("Yellow")) {
                            holder.yellowCardAway.setVisibility(View.VISIBLE);
                        } else if(jsaEvents.getString(i).equalsIgnoreCase("StraightRed")) {
                            holder.redCardAway.setVisibility(View.VISIBLE);
                        }
                    }
                }
                // The away-side blocks mirror the home ones, each guarded separately so a missing
                // away player leaves the home column intact.
                if(playerAway != null && playerAway.has("subOff")) {
                	JSONArray jsaEvents = playerAway.getJSONArray("subOff");
                	for(int i=0;i<jsaEvents.length();i++) {
                		holder.subOffAway.setText(jsaEvents.getString(i));
                		holder.subOffAway.setVisibility(View.VISIBLE);
                		holder.iSubOffAway.setVisibility(View.VISIBLE);
                	}
                }
                
                if(playerAway != null && playerAway.has("subOn")) {
                	JSONArray jsaEvents = playerAway.getJSONArray("subOn");
                	for(int i=0;i<jsaEvents.length();i++) {
                		holder.subOnAway.setText(jsaEvents.getString(i));
                		holder.subOnAway.setVisibility(View.VISIBLE);
                		holder.iSubOnAway.setVisibility(View.VISIBLE);
                	}
                }
            } else {
                // Rows past both line-ups show the referee
                holder.teamHome.setVisibility(View.VISIBLE);
                holder.teamHome.setText("Referee");
                holder.teamHome.setBackgroundResource(R.drawable.gray_gradient);
                holder.teamAway.setVisibility(View.VISIBLE);
                // The away header is blanked but given the same background, so the band spans both
                // columns.
                holder.teamAway.setText("");
                holder.teamAway.setBackgroundResource(R.drawable.gray_gradient);
                
                // Official rows follow the longer team, so the offset past it picks the official.
                int official = position - Math.max(jsaTeam1.length(), jsaTeam2.length());
                // With team lengths of 18 and 16, position 19 gives official index 1. The first
                // initial is taken without an empty-name check.
                temp = matchOfficial.getJSONObject(official).getJSONObject("OfficialName").getString("First").substring(0, 1)+". "+matchOfficial.getJSONObject(official).getJSONObject("OfficialName").getString("Last");
                holder.nameHome.setText(temp);
                // Officials fill only the home column; the away column's name stays unset.
                holder.positionHome.setVisibility(View.GONE);
            }

        } catch (JSONException e) {
            // A failing lookup leaves the row as filled up to that point, and the row is still
            // returned.
            e.printStackTrace();
        }

        return view;
    }
    
    /**
     * Throws JSONException when "First" or "Last" is absent, which lands in getView's catch. For
     * example, "Alex" and "Smith" give "A. Smith".
     */
    private static String shortName(JSONObject name) throws JSONException {
        String first = name.getString("First");
        String last = name.getString("Last");
        return first.length() > 0 ? first.substring(0, 1)+". "+last : last;
    }

    /**
     * Separate views for the home and away columns; built fresh and tagged on each row, but never
     * read back.
     */
    public static class ViewHolder{
        public TextView teamHome;
        public TextView subHome;
        public TextView positionHome;
        public TextView nameHome;
        public TextView subOnHome;
        public TextView subOffHome;
        public ImageView yellowCardHome;
        public ImageView redCardHome;
        public ImageView iSubOnHome;
        public ImageView iSubOffHome;
        public TextView officialHome;
        
        public TextView teamAway;
        public TextView subAway;
        public TextView positionAway;
        public TextView nameAway;
        public TextView subOnAway;
        public TextView subOffAway;
        public ImageView yellowCardAway;
        public ImageView redCardAway;
        public ImageView iSubOnAway;
        public ImageView iSubOffAway;
        public TextView officialAway;
    }

    /**
     * The count must be recomputed here because getCount returns the cached value; without it the
     * list would keep the old length.
     */
    public void setNewData(JSONArray data1, JSONArray data2, JSONArray official, String homeTeam, String awayTea) {
        jsaTeam1 = data1;
        jsaTeam2 = data2;
        matchOfficial = official;
        team1 = homeTeam;
        team2 = awayTea;
        
        if(jsaTeam1.length()<jsaTeam2.length()) {
            count = jsaTeam2.length()+matchOfficial.length();
        } else {
            count = jsaTeam1.length()+matchOfficial.length();
        }
    }
}
