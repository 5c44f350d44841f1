package com.solrodor.base.matchcentre;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TableRow;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.solrodor.base.R;

import java.text.DecimalFormat;
import java.text.NumberFormat;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows home and away match stats as pairs of bars. Each stat has a number label plus a "B"
 * background view whose share of its TableRow comes from a layout weight.
 */
public class MatchStatsFragment extends Fragment{
	
	private TextView tvGoalsHome;
	private TextView tvGoalsHomeB;
	private TextView tvGoalsAway;
	private TextView tvGoalsAwayB;
	
	private TextView tvPossesionHome;
	private TextView tvPossesionHomeB;
	private TextView tvPossesionAway;
	private TextView tvPossesionAwayB;
	
	private TextView tvShotsOnTargetHome;
	private TextView tvShotsOnTargetHomeB;
	private TextView tvShotsOnTargetAway;
	private TextView tvShotsOnTargetAwayB;
	
	private TextView tvShotsOffTargetHome;
	private TextView tvShotsOffTargetHomeB;
	private TextView tvShotsOffTargetAway;
	private TextView tvShotsOffTargetAwayB;		
	
	private TextView tvCornersHome;
	private TextView tvCornersHomeB;
	private TextView tvCornersAway;
	private TextView tvCornersAwayB;	
	
	private TextView tvFoulsHome;
	private TextView tvFoulsHomeB;
	private TextView tvFoulsAway;
	private TextView tvFoulsAwayB;
	
	private TextView tvYellowCardsHome;
	private TextView tvYellowCardsHomeB;
	private TextView tvYellowCardsAway;
	private TextView tvYellowCardsAwayB;
	
	private TextView tvRedCardsHome;
	private TextView tvRedCardsHomeB;
	private TextView tvRedCardsAway;
	private TextView tvRedCardsAwayB;	

	private TextView tvStadium;
	private TextView tvAtt;	
	
	private ScrollView sVLiveStats;
	private TextView tvErrorMessageStats;
	
	/**
	 * Starts as an empty object from initVars and is replaced whole by updateStats.
	 */
	private JSONObject jsoStats;
	
	/**
	 * These stay 0 until initViews loads the real colors from resources.
	 */
	int textColorHome = 0;
	int textColorAway = 0;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Makes sure jsoStats is non-null before initViews reads it, even if updateStats was never
		// called.
		initVars();
	}
	
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Views are looked up through the activity, so this must run after onCreateView has
        // inflated live_stats into it.
        initViews();        
    } 
	
    private void initViews() {
    	sVLiveStats = (ScrollView) getActivity().findViewById(R.id.sVLiveStats);
    	
    	tvGoalsHome = (TextView) getActivity().findViewById(R.id.textViewLiveStatsGoalsHome);
    	tvGoalsAway = (TextView) getActivity().findViewById(R.id.textViewLiveStatsGoalsAway);
    	tvGoalsHomeB = (TextView) getActivity().findViewById(R.id.textViewLiveStatsGoalsHomeBackgrownd);
    	tvGoalsAwayB = (TextView) getActivity().findViewById(R.id.textViewLiveStatsGoalsAwayBackgrownd);		
    	
    	tvPossesionHome = (TextView) getActivity().findViewById(R.id.textViewLiveStatsPossessionHome);
    	tvPossesionAway = (TextView) getActivity().findViewById(R.id.textViewLiveStatsPossessionAway);
    	tvPossesionHomeB = (TextView) getActivity().findViewById(R.id.textViewLiveStatsPossessionHomeBackgrownd);
    	tvPossesionAwayB = (TextView) getActivity().findViewById(R.id.textViewLiveStatsPossessionAwayBackgrownd);    	
    			
    	tvShotsOnTargetHome = (TextView) getActivity().findViewById(R.id.textViewLiveStatsShotsOnTargetHome);
    	tvShotsOnTargetAway = (TextView) getActivity().findViewById(R.id.textViewLiveStatsShotsOnTargetAway);
    	tvShotsOnTargetHomeB = (TextView) getActivity().findViewById(R.id.textViewLiveStatsShotsOnTargetHomeBackgrownd);
    	tvShotsOnTargetAwayB = (TextView) getActivity().findViewById(R.id.textViewLiveStatsShotsOnTargetAwayBackgrownd);
    	
    	tvShotsOffTargetHome = (TextView) getActivity().findViewById(R.id.textViewLiveStatsShotsOffTargetHome);
    	tvShotsOffTargetAway = (TextView) getActivity().findViewById(R.id.textViewLiveStatsShotsOffTargetAway);
    	tvShotsOffTargetHomeB = (TextView) getActivity().findViewById(R.id.textViewLiveStatsShotsOffTargetHomeBackgrownd);
    	tvShotsOffTargetAwayB = (TextView) getActivity().findViewById(R.id.textViewLiveStatsShotsOffTargetAwayBackgrownd);    			

    	tvCornersHome = (TextView) getActivity().findViewById(R.id.textViewLiveStatsCornersHome);
    	tvCornersAway = (TextView) getActivity().findViewById(R.id.textViewLiveStatsCornersAway);
    	tvCornersHomeB = (TextView) getActivity().findViewById(R.id.textViewLiveStatsCornersHomeBackgrownd);
    	tvCornersAwayB = (TextView) getActivity().findViewById(R.id.textViewLiveStatsCornersAwayBackgrownd);
    			
    	tvFoulsHome = (TextView) getActivity().findViewById(R.id.textViewLiveStatsFoulsHome);
    	tvFoulsAway = (TextView) getActivity().findViewById(R.id.textViewLiveStatsFoulsAway);
    	tvFoulsHomeB = (TextView) getActivity().findViewById(R.id.textViewLiveStatsFoulsHomeBackgrownd);
    	tvFoulsAwayB = (TextView) getActivity().findViewById(R.id.textViewLiveStatsFoulsAwayBackgrownd);
    			
    	tvYellowCardsHome = (TextView) getActivity().findViewById(R.id.textViewLiveStatsYellowCardsHome);
    	tvYellowCardsAway = (TextView) getActivity().findViewById(R.id.textViewLiveStatsYellowCardsAway);
    	tvYellowCardsHomeB = (TextView) getActivity().findViewById(R.id.textViewLiveStatsYellowCardsHomeBackgrownd);
    	tvYellowCardsAwayB = (TextView) getActivity().findViewById(R.id.textViewLiveStatsYellowCardsAwayBackgrownd);
    	
    	tvRedCardsHome = (TextView) getActivity().findViewById(R.id.textViewLiveStatsRedCardsHome);
    	tvRedCardsAway = (TextView) getActivity().findViewById(R.id.textViewLiveStatsRedCardsAway);
    	tvRedCardsHomeB = (TextView) getActivity().findViewById(R.id.textViewLiveStatsRedCardsHomeBackgrownd);
    	tvRedCardsAwayB = (TextView) getActivity().findViewById(R.id.textViewLiveStatsRedCardsAwayBackgrownd);
    	
    	tvStadium = (TextView) getActivity().findViewById(R.id.textViewLiveStatsStadium);
    	tvAtt	 	= (TextView) getActivity().findViewById(R.id.textViewLiveStatsAtt);    	
    	
    	textColorHome = getResources().getColor(R.color.liveStatsHomeBarNumber);
    	textColorAway = getResources().getColor(R.color.liveStatsAwayBarNumber);
    	
    	// refreshStats throws as soon as a category object such as "goals" is missing. Stats drawn
    	// before that point stay, the rest keep their old text. With the empty initial object it
    	// throws at once and nothing is drawn.
    	try {
			refreshStats();
		} catch (JSONException e) {}
    	
    	// An empty object serializes as "{}" (two characters), so the length test below treats
    	// anything under 3 as no stats. Any key at all makes it longer.
    	tvErrorMessageStats = (TextView) getActivity().findViewById(R.id.tvErrorMessageStats);
    	
    	// Check if there are stats or not
    	if(jsoStats.toString().length()<3){
    		tvErrorMessageStats.setVisibility(View.VISIBLE);
    		sVLiveStats.setVisibility(View.INVISIBLE);
    	}else{
    		tvErrorMessageStats.setVisibility(View.GONE);
    		sVLiveStats.setVisibility(View.VISIBLE);
    	}

		// A page view is reported only when the flurry_active flag is true.
		if (getResources().getBoolean(R.bool.flurry_active)) {

			FlurryAgent.onPageView();
		}
    	
    }
    
	private void initVars() {
		if(jsoStats == null){
			jsoStats = new JSONObject();	
		}
	}

	@Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                 Bundle savedInstanceState) {
		
        // With no parent container there is nothing to attach to, so no view is created.
        if (container == null) {
            return null;
        }
        
        // attachToRoot is false because the fragment manager adds the returned view itself.
        return inflater.inflate(R.layout.live_stats, container, false);
    }
	
	/**
	 * Replaces the stored stats and redraws. If the views are not bound yet, refreshStats does
	 * nothing and initViews draws these stats later.
	 */
	public void updateStats(JSONObject stats) throws JSONException {
		jsoStats = stats;
		if(tvErrorMessageStats != null && jsoStats.toString().length()>=3){
			tvErrorMessageStats.setVisibility(View.GONE);
			sVLiveStats.setVisibility(View.VISIBLE);
		}
		refreshStats();
	}
	
	/**
	 * Runs only once the views are bound, tested through tvGoalsHome. Expects top-level objects
	 * "goals", "possesion", "shotsOnTarget", "shotsOffTarget", "corners", "fouls", "yellowCards"
	 * and "redCards", each with optional "home"/"away" values. A missing category throws
	 * JSONException. A non-integer value makes Integer.parseInt throw NumberFormatException, which
	 * the catch in initViews does not handle.
	 */
	public void refreshStats() throws JSONException {	
		
		if(tvGoalsHome != null) {
			
			// to avoid problems when there is no goals home information
			String temp = "0";
			
			if(jsoStats.getJSONObject("goals").has("home")) {
				temp = jsoStats.getJSONObject("goals").getString("home");
			}
			
			tvGoalsHome.setText(temp);
			
			// Width 0 plus a weight makes the bar's width follow the value. With home 3 and away
			// 1, the two bars split their space 3:1.
			TableRow.LayoutParams lParams = new TableRow.LayoutParams();
			lParams.weight = Integer.parseInt(temp);
			lParams.width = 0;
			tvGoalsHomeB.setLayoutParams(lParams);
			
			// to avoid problems when there is no goals away information
			String temp2 = "0";
			
			if(jsoStats.getJSONObject("goals").has("away")) {
				temp2 = jsoStats.getJSONObject("goals").getString("away");
			}
			
			tvGoalsAway.setText(temp2);
			
			TableRow.LayoutParams lParams2 = new TableRow.LayoutParams();
			lParams2.weight = Integer.parseInt(temp2);
			lParams2.width = 0;
			tvGoalsAwayB.setLayoutParams(lParams2);
			
			// if both numbers have the same value, we set the bars with the same size (this happens, for example, when in both team there is no red cards)
			tvGoalsHome.setTextColor(textColorHome);
			tvGoalsAway.setTextColor(textColorAway);
			if(temp.equalsIgnoreCase(temp2)){
				// Equal values include 0 and 0, which would give both bars weight 0. Weight 1 each
				// gives them equal halves instead. Equality is textual, so "1" and "01" count as
				// different.
				TableRow.LayoutParams lParams3 = new TableRow.LayoutParams();
				lParams3.weight = 1;
				lParams3.width = 0;
				tvGoalsHomeB.setLayoutParams(lParams3);
				tvGoalsAwayB.setLayoutParams(lParams3);
			}else{
				
				// we set the number colors when the numbers differ
				if(temp.equalsIgnoreCase("0")){
					// A side with 0 has its number drawn in the other team's color. Every other
					// number keeps its own team color.
					tvGoalsHome.setTextColor(textColorAway);
				}else if(temp2.equalsIgnoreCase("0")){
					tvGoalsAway.setTextColor(textColorHome);
				}else{
					tvGoalsHome.setTextColor(textColorHome);
					tvGoalsAway.setTextColor(textColorAway);
				}
			}
			
			// to avoid problems when there is no possesion home information
			temp = "0";
			
			// Unlike the other stats, possession touches the label and bar only when the value is
			// present. Otherwise temp stays "0".
			if(jsoStats.getJSONObject("possesion").has("home")) {
				temp = jsoStats.getJSONObject("possesion").getString("home");
				tvPossesionHome.setText(temp + "%");				
				
				TableRow.LayoutParams lParams3 = new TableRow.LayoutParams();
				// Only the leading digits become the weight, e.g. "54.3" gives 54. The value
				// must start with a digit.
				temp = temp.replaceAll("\\D.*", "");
				lParams3.weight = Integer.parseInt(temp);
				lParams3.width = 0;
				tvPossesionHomeB.setLayoutParams(lParams3);
				
			}
			
			// to avoid problems when there is no possesion away information
			temp2 = "0";
			
			if(jsoStats.getJSONObject("possesion").has("away")) {
				temp2 = jsoStats.getJSONObject("possesion").getString("away");
				tvPossesionAway.setText(temp2 + "%");
				
				TableRow.LayoutParams lParams3 = new TableRow.LayoutParams();
				temp2 = temp2.replaceAll("\\D.*", "");
				lParams3.weight = Integer.parseInt(temp2);
				lParams3.width = 0;
				tvPossesionAwayB.setLayoutParams(lParams3);
			}
			
			// if both numbers have the same value, we set the bars with the same size (this happens, for example, when in both team there is no red cards)
			tvPossesionHome.setTextColor(textColorHome);
			tvPossesionAway.setTextColor(textColorAway);
			if(temp.equalsIgnoreCase(temp2)){
				TableRow.LayoutParams lParams3 = new TableRow.LayoutParams();
				lParams3.weight = 1;
				lParams3.width = 0;
				tvPossesionHomeB.setLayoutParams(lParams3);
				tvPossesionAwayB.setLayoutParams(lParams3);
			}else{
				
				// we set the number colors when the numbers differ
				if(temp.equalsIgnoreCase("0")){
					tvPossesionHome.setTextColor(textColorAway);
				}else if(temp2.equalsIgnoreCase("0")){
					tvPossesionAway.setTextColor(textColorHome);
				}else{
					tvPossesionHome.setTextColor(textColorHome);
					tvPossesionAway.setTextColor(textColorAway);
				}
			}			
			
			// to avoid problems when there is no shots on target home information
			temp = "0";
			
			if(jsoStats.getJSONObject("shotsOnTarget").has("home")) {
				temp = jsoStats.getJSONObject("shotsOnTarget").getString("home");
			}
			
			tvShotsOnTargetHome.setText(temp);

			TableRow.LayoutParams lParams4 = new TableRow.LayoutParams();
			lParams4.weight = Integer.parseInt(temp);
			lParams4.width = 0;
			tvShotsOnTargetHomeB.setLayoutParams(lParams4);

			// to avoid problems when there is no shots on target away information
			temp2 = "0";
						
			if(jsoStats.getJSONObject("shotsOnTarget").has("away")) {
				temp2 = jsoStats.getJSONObject("shotsOnTarget").getString("away");
			}
						
			tvShotsOnTargetAway.setText(temp2);
						
			TableRow.LayoutParams lParams5 = new TableRow.LayoutParams();
			lParams5.weight = Integer.parseInt(temp2);
			lParams5.width = 0;
			tvShotsOnTargetAwayB.setLayoutParams(lParams5);
			
			// if both numbers have the same value, we set the bars with the same size (this happens, for example, when in both team there is no red cards)
			tvShotsOnTargetHome.setTextColor(textColorHome);
			tvShotsOnTargetAway.setTextColor(textColorAway);
			if(temp.equalsIgnoreCase(temp2)){
				TableRow.LayoutParams lParams6 = new TableRow.LayoutParams();
				lParams6.weight = 1;
				lParams6.width = 0;
				tvShotsOnTargetHomeB.setLayoutParams(lParams6);
				tvShotsOnTargetAwayB.setLayoutParams(lParams6);
			}else{
				
				// we set the number colors when the numbers differ
				if(temp.equalsIgnoreCase("0")){
					tvShotsOnTargetHome.setTextColor(textColorAway);
				}else if(temp2.equalsIgnoreCase("0")){
					tvShotsOnTargetAway.setTextColor(textColorHome);
				}else{
					tvShotsOnTargetHome.setTextColor(textColorHome);
					tvShotsOnTargetAway.setTextColor(textColorAway);
				}
			}
			
			// to avoid problems when there is no shots off target home information
			temp = "0";
			
			if(jsoStats.getJSONObject("shotsOffTarget").has("home")) {
				temp = jsoStats.getJSONObject("shotsOffTarget").getString("home");
			}
			
			tvShotsOffTargetHome.setText(temp);

			TableRow.LayoutParams lParams7 = new TableRow.LayoutParams();
			lParams7.weight = Integer.parseInt(temp);
			lParams7.width = 0;
			tvShotsOffTargetHomeB.setLayoutParams(lParams7);

			// to avoid problems when there is no shots off target away information
			temp2 = "0";
						
			if(jsoStats.getJSONObject("shotsOffTarget").has("away")) {
				temp2 = jsoStats.getJSONObject("shotsOffTarget").getString("away");
			}
						
			tvShotsOffTargetAway.setText(temp2);
						
			TableRow.LayoutParams lParams8 = new TableRow.LayoutParams();
			lParams8.weight = Integer.parseInt(temp2);
			lParams8.width = 0;
			tvShotsOffTargetAwayB.setLayoutParams(lParams8);

			// if both numbers have the same value, we set the bars with the same size (this happens, for example, when in both team there is no red cards)
			tvShotsOffTargetHome.setTextColor(textColorHome);
			tvShotsOffTargetAway.setTextColor(textColorAway);
			if(temp.equalsIgnoreCase(temp2)){
				TableRow.LayoutParams lParams9 = new TableRow.LayoutParams();
				lParams9.weight = 1;
				lParams9.width = 0;
				tvShotsOffTargetHomeB.setLayoutParams(lParams9);
				tvShotsOffTargetAwayB.setLayoutParams(lParams9);
			}else{
				
				// we set the number colors when the numbers differ
				if(temp.equalsIgnoreCase("0")){
					tvShotsOffTargetHome.setTextColor(textColorAway);
				}else if(temp2.equalsIgnoreCase("0")){
					tvShotsOffTargetAway.setTextColor(textColorHome);
				}else{
					tvShotsOffTargetHome.setTextColor(textColorHome);
					tvShotsOffTargetAway.setTextColor(textColorAway);
				}
			}
			
			// to avoid problems when there is no corners home information
			temp = "0";
			
			if(jsoStats.getJSONObject("corners").has("home")) {
				temp = jsoStats.getJSONObject("corners").getString("home");
			}
			
			tvCornersHome.setText(temp);

			TableRow.LayoutParams lParams10 = new TableRow.LayoutParams();
			lParams10.weight = Integer.parseInt(temp);
			lParams10.width = 0;
			tvCornersHomeB.setLayoutParams(lParams10);

			// to avoid problems when there is no corners away information
			temp2 = "0";
						
			if(jsoStats.getJSONObject("corners").has("away")) {
				temp2 = jsoStats.getJSONObject("corners").getString("away");
			}
						
			tvCornersAway.setText(temp2);
						
			TableRow.LayoutParams lParams11 = new TableRow.LayoutParams();
			lParams11.weight = Integer.parseInt(temp2);
			lParams11.width = 0;
			tvCornersAwayB.setLayoutParams(lParams11);

			// if both numbers have the same value, we set the bars with the same size (this happens, for example, when in both team there is no red cards)
			tvCornersHome.setTextColor(textColorHome);
			tvCornersAway.setTextColor(textColorAway);
			if(temp.equalsIgnoreCase(temp2)){
				TableRow.LayoutParams lParams12 = new TableRow.LayoutParams();
				lParams12.weight = 1;
				lParams12.width = 0;
				tvCornersHomeB.setLayoutParams(lParams12);
				tvCornersAwayB.setLayoutParams(lParams12);
			}else{
				
				// we set the number colors when the numbers differ
				if(temp.equalsIgnoreCase("0")){
					tvCornersHome.setTextColor(textColorAway);
				}else if(temp2.equalsIgnoreCase("0")){
					tvCornersAway.setTextColor(textColorHome);
				}else{
					tvCornersHome.setTextColor(textColorHome);
					tvCornersAway.setTextColor(textColorAway);
				}
			}
		
			// to avoid problems when there is no fouls home information
			temp = "0";
			
			if(jsoStats.getJSONObject("fouls").has("home")) {
				temp = jsoStats.getJSONObject("fouls").getString("home");
			}
			
			tvFoulsHome.setText(temp);

			TableRow.LayoutParams lParams13 = new TableRow.LayoutParams();
			lParams13.weight = Integer.parseInt(temp);
			lParams13.width = 0;
			tvFoulsHomeB.setLayoutParams(lParams13);

			// to avoid problems when there is no fouls away information
			temp2 = "0";
						
			if(jsoStats.getJSONObject("fouls").has("away")) {
				temp2 = jsoStats.getJSONObject("fouls").getString("away");
			}
						
			tvFoulsAway.setText(temp2);
						
			TableRow.LayoutParams lParams14 = new TableRow.LayoutParams();
			lParams14.weight = Integer.parseInt(temp2);
			lParams14.width = 0;
			tvFoulsAwayB.setLayoutParams(lParams14);

			// if both numbers have the same value, we set the bars with the same size (this happens, for example, when in both team there is no red cards)
			tvFoulsHome.setTextColor(textColorHome);
			tvFoulsAway.setTextColor(textColorAway);
			if(temp.equalsIgnoreCase(temp2)){
				TableRow.LayoutParams lParams15 = new TableRow.LayoutParams();
				lParams15.weight = 1;
				lParams15.width = 0;
				tvFoulsHomeB.setLayoutParams(lParams15);
				tvFoulsAwayB.setLayoutParams(lParams15);
			}else{
				
				// we set the number colors when the numbers differ
				if(temp.equalsIgnoreCase("0")){
					tvFoulsHome.setTextColor(textColorAway);
				}else if(temp2.equalsIgnoreCase("0")){
					tvFoulsAway.setTextColor(textColorHome);
				}else{
					tvFoulsHome.setTextColor(textColorHome);
					tvFoulsAway.setTextColor(textColorAway);
				}
			}
			
			// to avoid problems when there is no yellow cards home information
			temp = "0";
			
			if(jsoStats.getJSONObject("yellowCards").has("home")) {
				temp = jsoStats.getJSONObject("yellowCards").getString("home");
			}
			
			tvYellowCardsHome.setText(temp);

			TableRow.LayoutParams lParams16 = new TableRow.LayoutParams();
			lParams16.weight = Integer.parseInt(temp);
			lParams16.width = 0;
			tvYellowCardsHomeB.setLayoutParams(lParams16);

			// to avoid problems when there is no yellow cards away information
			temp2 = "0";
						
			if(jsoStats.getJSONObject("yellowCards").has("away")) {
				temp2 = jsoStats.getJSONObject("yellowCards").getString("away");
			}
						
			tvYellowCardsAway.setText(temp2);
						
			TableRow.LayoutParams lParams17 = new TableRow.LayoutParams();
			lParams17.weight = Integer.parseInt(temp2);
			lParams17.width = 0;
			tvYellowCardsAwayB.setLayoutParams(lParams17);

			// if both numbers have the same value, we set the bars with the same size (this happens, for example, when in both team there is no red cards)
			tvYellowCardsHome.setTextColor(textColorHome);
			tvYellowCardsAway.setTextColor(textColorAway);
			if(temp.equalsIgnoreCase(temp2)){
				TableRow.LayoutParams lParams18 = new TableRow.LayoutParams();
				lParams18.weight = 1;
				lParams18.width = 0;
				tvYellowCardsHomeB.setLayoutParams(lParams18);
				tvYellowCardsAwayB.setLayoutParams(lParams18);
			}else{
				
				// we set the number colors when the numbers differ
				if(temp.equalsIgnoreCase("0")){
					tvYellowCardsHome.setTextColor(textColorAway);
				}else if(temp2.equalsIgnoreCase("0")){
					tvYellowCardsAway.setTextColor(textColorHome);
				}else{
					tvYellowCardsHome.setTextColor(textColorHome);
					tvYellowCardsAway.setTextColor(textColorAway);
				}
			}
			
			// to avoid problems when there is no red cards home information
			temp = "0";
			
			if(jsoStats.getJSONObject("redCards").has("home")) {
				temp = jsoStats.getJSONObject("redCards").getString("home");
			}
			
			tvRedCardsHome.setText(temp);

			TableRow.LayoutParams lParams18 = new TableRow.LayoutParams();
			lParams18.weight = Integer.parseInt(temp);
			lParams18.width = 0;
			tvRedCardsHomeB.setLayoutParams(lParams18);

			// to avoid problems when there is no red cards away information
			temp2 = "0";
						
			if(jsoStats.getJSONObject("redCards").has("away")) {
				temp2 = jsoStats.getJSONObject("redCards").getString("away");
			}
						
			tvRedCardsAway.setText(temp2);
						
			TableRow.LayoutParams lParams19 = new TableRow.LayoutParams();
			lParams19.weight = Integer.parseInt(temp2);
			lParams19.width = 0;
			tvRedCardsAwayB.setLayoutParams(lParams19);

			// if both numbers have the same value, we set the bars with the same size (this happens, for example, when in both team there is no red cards)
			tvRedCardsHome.setTextColor(textColorHome);
			tvRedCardsAway.setTextColor(textColorAway);
			if(temp.equalsIgnoreCase(temp2)){
				TableRow.LayoutParams lParams20 = new TableRow.LayoutParams();
				lParams20.weight = 1;
				lParams20.width = 0;
				tvRedCardsHomeB.setLayoutParams(lParams20);
				tvRedCardsAwayB.setLayoutParams(lParams20);
			}else{
				
				// we set the number colors when the numbers differ
				if(temp.equalsIgnoreCase("0")){
					tvRedCardsHome.setTextColor(textColorAway);
				}else if(temp2.equalsIgnoreCase("0")){
					tvRedCardsAway.setTextColor(textColorHome);
				}else{
					tvRedCardsHome.setTextColor(textColorHome);
					tvRedCardsAway.setTextColor(textColorAway);
				}
			}
			
			// Stadium and attendance information
			if(jsoStats.has("Stadium")){
				// "Stadium" and "Att" are top-level keys. When a key is absent, its label keeps
				// whatever text it already had.
				tvStadium.setText(jsoStats.getString("Stadium"));				
			}
			
			if(jsoStats.has("Att")){
				// Groups thousands with the default locale's separator, e.g. 45321 becomes
				// "45,321" where the separator is a comma. "Att" must parse as an int.
				NumberFormat formatter = new DecimalFormat("#,###,###");
				String temp3 = formatter.format(Integer.parseInt(jsoStats.getString("Att")));				
				tvAtt.setText(temp3);
			}
		}
	}
}
