/*
 * Builds the rows of a single-column line-up list from JSON arrays: the home players, then the
 * away players, then the match officials. getView maps a flat position onto one of the three
 * arrays by subtracting the lengths of the arrays before it. It shows a header on the first row of
 * each section, then fills in the position, short name, card icons and substitution times. The
 * officials array starts empty, so official rows appear only after setNewData supplies one.
 * setNewData does not notify the list, so the caller must refresh it afterwards.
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

public class ListAdapterMatchLineUps extends BaseAdapter {
    
    private LayoutInflater mInflater;
    private Context ctx;
    private JSONArray jsaTeam1;
    private JSONArray jsaTeams2;
    /**
     * Starts as an empty array in the constructor, so getCount adds nothing for officials until
     * setNewData replaces it.
     */
    private JSONArray matchOfficial;
    private String team1;
    private String team2;

    public ListAdapterMatchLineUps(Context act, JSONArray items1, JSONArray items2, String team1, String team2) {
        this.ctx = act;

        mInflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        jsaTeam1 = items1;
        jsaTeams2 = items2;
        this.matchOfficial = new JSONArray();
        this.team1 = team1;
        this.team2 = team2;
    }

    public int getCount() {
        // Computed on every call, so new array lengths take effect at the next layout; for example
        // 18 home, 18 away and 4 officials give 40 rows.
        return jsaTeam1.length() + jsaTeams2.length()+matchOfficial.length();
    }
    public Object getItem(int position) {
        return null;
    }
    public long getItemId(int position) {
        return 0;
    }
    
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = new ViewHolder();
        // A new row is inflated for every position and convertView is not used, so no stale
        // visibility from an earlier row can carry over.
        View view = mInflater.inflate(R.layout.live_line_ups_item, null);
        holder.team = (TextView)view.findViewById(R.id.textViewLineUpsTeam);
        holder.sub = (TextView)view.findViewById(R.id.textViewLineUpsSubs);
        holder.position = (TextView)view.findViewById(R.id.textViewLineUpsPosition);
        holder.name = (TextView)view.findViewById(R.id.textViewLineUpsName);
        holder.subOn = (TextView)view.findViewById(R.id.textViewLineUpsSubOn);
        holder.subOff = (TextView)view.findViewById(R.id.textViewLineUpsSubOff);
        holder.yellowCard = (ImageView)view.findViewById(R.id.imageViewLineUpsYellowCard);
        holder.redCard = (ImageView)view.findViewById(R.id.imageViewLineUpsRedCard);
        holder.iSubOn = (ImageView)view.findViewById(R.id.imageViewLineUpsSubOn);
        holder.iSubOff = (ImageView)view.findViewById(R.id.imageViewLineUpsSubOff);
        holder.official = (TextView)view.findViewById(R.id.textViewLineUpsOfficial);
        view.setTag(holder);
        
        try {

            JSONObject player;
            String temp;
            // Positions below the combined team length are players; anything at or beyond it falls
            // through to the officials.
            if(position < jsaTeam1.length()+jsaTeams2.length()) {
                if(position < jsaTeam1.length()) {
                    player = jsaTeam1.getJSONObject(position);
                    if(position==0) {
                        holder.team.setVisibility(View.VISIBLE);
                        holder.team.setText(team1);
                    }
                } else {
                    // Rebases the position to an index within the away array; with 18 home
                    // players, position 20 becomes away index 2. Later checks such as ==11 then
                    // apply per team.
                    position = position - jsaTeam1.length();
                    player = jsaTeams2.getJSONObject(position);
                    if(position==0) {
                        holder.team.setVisibility(View.VISIBLE);
                        holder.team.setText(team2);
                        holder.team.setBackgroundResource(R.drawable.gray_gradient);
                    }
                }
                // Index 11 is each team's twelfth entry, where the substitutes label is shown.
                // This holds for the away team too because the position was rebased above.
                if(position==11) {
                    holder.sub.setVisibility(View.VISIBLE);
                }
                // Maps the four outfield and goalkeeper roles to short labels. Any other value is
                // shown unchanged. "Substitute" hides the view, though its raw text is still set.
                temp = player.getJSONObject("@attributes").getString("Position");
                if(temp.equalsIgnoreCase("Goalkeeper"))
                    temp = "GK";
                else if(temp.equalsIgnoreCase("Defender"))
                    temp = "Def";
                else if(temp.equalsIgnoreCase("Midfielder"))
                    temp = "Mid";
                else if(temp.equalsIgnoreCase("Striker"))
                    temp = "For";
                else if(temp.equalsIgnoreCase("Substitute"))
                    holder.position.setVisibility(View.GONE);
                holder.position.setText(temp);

                // Builds "F. Last" from the first initial and surname. An empty first name gives
                // the surname alone.
                String first = player.getJSONObject("PersonName").getString("First");
                temp = (first.length() > 0 ? first.substring(0, 1)+". " : "")+player.getJSONObject("PersonName").getString("Last");
                holder.name.setText(temp);

                // Each booking entry is checked: "Yellow" and "StraightRed" reveal their icons and
                // any other value is ignored.
                if(player.has("booking")) {
                    JSONArray jsaEvents = player.getJSONArray("booking");
                    for(int i=0;i<jsaEvents.length();i++) {
                        if(jsaEvents.getString(i).equalsIgnoreCase("Yellow")) {
                            holder.yellowCard.setVisibility(View.VISIBLE);
                        } else if(jsaEvents.getString(i).equalsIgnoreCase("StraightRed")) {
                            holder.redCard.setVisibility(View.VISIBLE);
                        }
                    }
                }
                
                if(player.has("subOff")) {
                	JSONArray jsaEvents = player.getJSONArray("subOff");
                	for(int i=0;i<jsaEvents.length();i++) {
                		// Each pass overwrites the text, so with several entries the last one is
                		// what shows.
                		holder.subOff.setText(jsaEvents.getString(i));
                		holder.subOff.setVisibility(View.VISIBLE);
                		holder.iSubOff.setVisibility(View.VISIBLE);
                	}
                }
                
                if(player.has("subOn")) {
                	JSONArray jsaEvents = player.getJSONArray("subOn");
                	for(int i=0;i<jsaEvents.length();i++) {
                		// As with subOff, the last entry in the array is the one displayed.
                		holder.subOn.setText(jsaEvents.getString(i));
                		holder.subOn.setVisibility(View.VISIBLE);
                		holder.iSubOn.setVisibility(View.VISIBLE);
                	}
                }
            } else {
                // Rows past both teams are rebased to an index within the officials array, and the
                // header appears on the first official's row.
                position = position - jsaTeam1.length() - jsaTeams2.length();
                if(position==0) {
                    holder.team.setVisibility(View.VISIBLE);
                    holder.team.setText("Referee");
                    holder.team.setBackgroundResource(R.drawable.gray_gradient);
                }
                
                // Unlike the player branch, this always takes the first character of the first
                // name, so it assumes a non-empty first name.
                temp = matchOfficial.getJSONObject(position).getJSONObject("OfficialName").getString("First").substring(0, 1)+". "+matchOfficial.getJSONObject(position).getJSONObject("OfficialName").getString("Last");
                holder.name.setText(temp);
                holder.position.setVisibility(View.GONE);
            }

        } catch (JSONException e) {
            // On a malformed entry the row is still returned, with only the fields set before the
            // exception filled in.
            e.printStackTrace();
        }

        return view;
    }
    
    /**
     * Set as the row's tag, but getView always builds a fresh one and never reads the tag back.
     */
    public static class ViewHolder{
        public TextView team;
        public TextView sub;
        public TextView position;
        public TextView name;
        public TextView subOn;
        public TextView subOff;
        public ImageView yellowCard;
        public ImageView redCard;
        public ImageView iSubOn;
        public ImageView iSubOff;
        public TextView official;
    }

    /**
     * Replaces all three arrays and both team names. Because getCount reads the lengths live,
     * nothing else needs recomputing here.
     */
    public void setNewData(JSONArray data1, JSONArray data2, JSONArray official, String homeTeam, String awayTea) {
        jsaTeam1 = data1;
        jsaTeams2 = data2;
        matchOfficial = official;
        team1 = homeTeam;
        team2 = awayTea;
    }
}
