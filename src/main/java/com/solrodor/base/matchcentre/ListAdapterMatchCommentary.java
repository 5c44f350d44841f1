/*
 * List adapter for live match commentary, one entry per JSON object whose "@attributes" may hold
 * time, type and comment. getView inflates a new row on each call, sets the time when present, and
 * builds the text. Goal, red card, yellow card and secondyellow card entries get icons, a coloured
 * lead and a first-line indent that leaves room for the icons. Any other type shows its comment
 * without styling, and entries without a type show the plain comment.
 */
package com.solrodor.base.matchcentre;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.LeadingMarginSpan;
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

public class ListAdapterMatchCommentary extends BaseAdapter {
	
	private Context ctx;	
	private LayoutInflater mInflater;
		
	private JSONArray jsaItems;
	
		
	/**
	 * Constructor
	 * 
	 * @param act
	 * @param items
	 */
	public ListAdapterMatchCommentary(Context act, JSONArray items) {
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
		public TextView time, text;
        public ImageView ivCommentary, ivCommentary2;
	}
	
	@Override
	public View getView(int position, View v, ViewGroup parent) {
		// A fresh view and holder per call means icons set for one entry never appear on another
		// row.
		ViewHolder holder = new ViewHolder();		
        
		v = mInflater.inflate(R.layout.live_commentary_item, null);	
		
        
        holder.time = (TextView) v.findViewById(R.id.textViewCommentaryTime);
        holder.text = (TextView) v.findViewById(R.id.textViewCommentaryText);
        holder.ivCommentary = (ImageView) v.findViewById(R.id.ivCommentary);
        holder.ivCommentary2 = (ImageView) v.findViewById(R.id.ivCommentary2);
                        
        v.setTag(holder);        
        try {
        	JSONObject tempJson = jsaItems.getJSONObject(position);     
            
            if(tempJson.getJSONObject("@attributes").has("time"))
            	holder.time.setText(tempJson.getJSONObject("@attributes").getString("time"));
            
            if(tempJson.getJSONObject("@attributes").has("type")) {              
            	String temp = "";
            	// A typed entry without a comment still gets its label, and an unknown type falls
            	// through with the comment as an unstyled span.
            	if (tempJson.getJSONObject("@attributes").has("comment")) 
                    temp = tempJson.getJSONObject("@attributes").getString("comment");
            	String type = tempJson.getJSONObject("@attributes").getString("type");  
            	Spannable typeSpan = new SpannableString(temp);            	
            	if (type.equals("goal")) {
            		// Goals keep the comment text unchanged with the ball icon, while card types
            		// prepend a label instead.
            		holder.ivCommentary.setBackgroundResource(R.drawable.ball);            		
            		// Colours up to the first five characters of the comment itself; a shorter
            		// goal comment is coloured whole.
            		typeSpan.setSpan(new ForegroundColorSpan(
            				ctx.getResources().getColor(R.color.liveCommentaryTime)), 0, Math.min(5, typeSpan.length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            		// LeadingMarginSpan.Standard indents only the first line by the one-card
            		// dimension, beside the icon, and later lines start at 0.
            		typeSpan.setSpan(new LeadingMarginSpan.Standard(
            				ctx.getResources().getDimensionPixelSize(R.dimen.match_commentary_one_card), 0), 0, typeSpan.length(), 0);
            	} else if (type.equals("red card")) {
            		holder.ivCommentary.setBackgroundResource(R.drawable.red_card);            		
            		typeSpan = new SpannableString("Red Card! "+temp);            		
            		// "Red Card!" is 9 characters, so indices 0 to 9 colour the label and leave
            		// the trailing space uncoloured.
            		typeSpan.setSpan(new ForegroundColorSpan(
            				ctx.getResources().getColor(R.color.redCard)), 0, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            		typeSpan.setSpan(new LeadingMarginSpan.Standard(
            				ctx.getResources().getDimensionPixelSize(R.dimen.match_commentary_one_card), 0), 0, typeSpan.length(), 0);
            	} else if (type.equals("yellow card")) {
            		holder.ivCommentary.setBackgroundResource(R.drawable.yellow_card);
            		typeSpan = new SpannableString("Yellow Card! "+temp);            		
            		// "Yellow Card!" is 12 characters, so the colour stops before the space.
            		typeSpan.setSpan(new ForegroundColorSpan(
            				ctx.getResources().getColor(R.color.yellowCard)), 0, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            		typeSpan.setSpan(new LeadingMarginSpan.Standard(
            				ctx.getResources().getDimensionPixelSize(R.dimen.match_commentary_one_card), 0), 0, typeSpan.length(), 0);
            	} else if (type.equals("secondyellow card")) {
            		// Both icons are shown, and the margin below uses the wider two-card
            		// dimension.
            		holder.ivCommentary.setBackgroundResource(R.drawable.yellow_card);
            		holder.ivCommentary2.setBackgroundResource(R.drawable.red_card);
            		typeSpan = new SpannableString("Second Yellow Card! "+temp);            		
            		// "Second Yellow Card!" is 19 characters and takes the red card colour.
            		typeSpan.setSpan(new ForegroundColorSpan(
            				ctx.getResources().getColor(R.color.redCard)), 0, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            		typeSpan.setSpan(new LeadingMarginSpan.Standard(
            				ctx.getResources().getDimensionPixelSize(R.dimen.match_commentary_two_card), 0), 0, typeSpan.length(), 0);
            	}
                holder.text.setText(typeSpan);
            } else if(tempJson.getJSONObject("@attributes").has("comment"))
            	holder.text.setText(tempJson.getJSONObject("@attributes").getString("comment"));            	
        } catch (JSONException e) {
        	e.printStackTrace();
        }
		
        return v;
	}
	
	public void setNewData(JSONArray data) {
		// The array is swapped without calling notifyDataSetChanged.
		jsaItems = data;
	}	
}
