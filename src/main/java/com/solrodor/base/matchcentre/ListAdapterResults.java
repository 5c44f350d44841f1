/*
 * Builds one list row per match from a JSON array of fixtures. Each row shows the kick-off time or
 * "FT", the two club names resolved through the application's getNamebyClub, and the score or " v
 * ". Only rows whose period is FullTime show the match icon and get a click listener. That
 * listener opens MatchFragmentActivity with the match's uID, minus its first character, as
 * "gameId". setNewData swaps the array without notifying the list.
 */
package com.solrodor.base.matchcentre;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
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

public class ListAdapterResults extends BaseAdapter {

    private LayoutInflater mInflater;
    private Context ctx;
    private JSONArray jsaItems;
    
    public ListAdapterResults(Context act, JSONArray items) {
        this.ctx = act;
        mInflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        jsaItems = items;
    }

    public int getCount() {
        return jsaItems.length();
    }
    public Object getItem(int position) {
        return null;
    }
    public long getItemId(int position) {
        return 0;
    }
    
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = new ViewHolder();
        View view = mInflater.inflate(R.layout.competition_match_item, null);
        holder.time = (TextView)view.findViewById(R.id.textViewMatchTime);
        holder.home = (TextView)view.findViewById(R.id.textViewMatchHome);
        holder.result = (TextView)view.findViewById(R.id.textViewMatchResult);
        holder.away = (TextView)view.findViewById(R.id.textViewMatchAway);
        holder.match = (ImageView)view.findViewById(R.id.imageViewMatch);
        // Hidden by default and shown only for full-time matches.
        holder.match.setVisibility(View.GONE);
        view.setTag(holder);
        
        try {
            JSONObject temp;
            JSONObject match = jsaItems.getJSONObject(position);
            temp = (match.getJSONObject("MatchInfo"));
            // The period string chooses the time text: "FullTime" gives "FT", while "PreMatch" and
            // "Postponed" take characters 11 to 15 of the Date string. Any other period leaves the
            // time view as the layout sets it.
            holder.period = temp.getJSONObject("@attributes").getString("Period");
            if(holder.period.equals("FullTime"))
            {
                holder.time.setText("FT");
                holder.match.setVisibility(View.VISIBLE);
            } else if(holder.period.equals("PreMatch")) {
                holder.time.setText(temp.getString("Date").substring(11, 16));
            } else if(holder.period.equalsIgnoreCase("Postponed")){
                // Postponed fixtures show the same time slice, but bold and in the live-date
                // colour.
                holder.time.setTextColor(ctx.getResources().getColor(R.color.MatchCentreTextDateLive));
                holder.time.setTypeface(null, Typeface.BOLD);
                holder.time.setText(temp.getString("Date").substring(11, 16));
            }
            
            // The first TeamData entry is treated as home and the second as away.
            JSONArray temp2 = match.getJSONArray("TeamData");
            temp = temp2.getJSONObject(0).getJSONObject("@attributes");
            // optString gives an empty string when no score exists yet, which later switches the
            // result text to " v ".
            holder.homeScore = temp.optString("Score");
            holder.homeRef = temp.getString("TeamRef");
            
            temp = temp2.getJSONObject(1).getJSONObject("@attributes");
            holder.awayScore = temp.optString("Score");
            holder.awayRef = temp.getString("TeamRef");
            
            holder.uID = match.getJSONObject("@attributes").getString("uID");

            holder.home.setText(((MirrorNewsApp)ctx.getApplicationContext()).getNamebyClub(holder.homeRef));
            // Only the home score is tested; for example, scores "2" and "1" display as "2 - 1".
            if(!holder.homeScore.equals("")) {
                holder.result.setText(holder.homeScore+" - "+holder.awayScore);
            } else {
                holder.result.setText(" v ");
            }
                
            holder.away.setText(((MirrorNewsApp)ctx.getApplicationContext()).getNamebyClub(holder.awayRef));
        } catch (JSONException e) {
            e.printStackTrace();
            // Returning here skips the click listener, so a row that fails to parse is never
            // tappable.
            return view;
        }
        // Drops the first character of uID to form the id passed to the match screen.
        final String temp = holder.uID.substring(1);
        // Only the FullTime branch writes "FT", so only finished matches become clickable.
        if(holder.time.getText().equals("FT")) {
            view.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Intent i = new Intent(ctx, MatchFragmentActivity.class);
                    i.putExtra("gameId", temp);
                    ctx.startActivity(i);
                }
            });
        }
        return view;
    }
    
    public static class ViewHolder{
        public String period;
        public TextView time;
        public TextView home;
        public TextView result;
        public TextView away;
        public ImageView match;
        
        public String homeScore;
        public String awayScore;
        public String homeRef;
        public String awayRef;
        public String uID;
    }

    public void setNewData(JSONArray data) {
        jsaItems = data;
        
    }
}
