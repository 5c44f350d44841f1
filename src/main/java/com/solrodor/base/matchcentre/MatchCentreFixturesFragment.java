/*
 * Shows one day of fixtures at a time from an array of day entries, each with a date and a matches
 * array, with buttons to step between days. matchesFixturesNow is the index into jsaFixtures
 * shared by the buttons, refreshMatches and setVisibleButons. updateFixtures sets it to the last
 * entry, and a negative value marks an empty list. Matches pass through the hosting
 * MatchCentreFragmentActivity's orderMatches before reaching the ListAdapterFixtures. onCreate
 * builds the adapter and onActivityCreated binds views and listeners, but updateFixtures can
 * arrive before the views exist, so several view calls catch NullPointerException.
 */
package com.solrodor.base.matchcentre;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.solrodor.base.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MatchCentreFixturesFragment extends Fragment{

	private TextView tvErrorMessageMatchCenterFixtures, textViewEmptyFixtures;
	private TextView tvDate;
	private RelativeLayout relativeLayoutFixturesButtons;
	
	private Button bPrev, bNext;
	private ListView lvFixtures;
	private ListAdapterFixtures laFixtures;
	
	private JSONArray jsaFixtures;
	private JSONArray jsaMatches;
	
	/**
	 * Index of the day shown, and -1 after an empty update. bPrev moves it toward higher indexes
	 * and bNext toward lower ones.
	 */
	private int matchesFixturesNow;
	/**
	 * Date text of the shown day, kept so initViews can restore it when the views are rebuilt.
	 */
	private String date;
	
	/**
	 * Starts with an empty array and index 0, so initVars before any update builds an adapter over
	 * an empty match list.
	 */
	public MatchCentreFixturesFragment(){
		super();
		
		jsaFixtures = new JSONArray();
		matchesFixturesNow = 0;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		initVars();
	}
    
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		initViews();
		initListeners();

	}
	
	protected void initViews(){
		
		Log.d("Match Centre Fixtures Fragment", "Init Views Lenght: "+ matchesFixturesNow);
		
		tvErrorMessageMatchCenterFixtures = (TextView)getActivity().findViewById(R.id.tvErrorMessageMatchCenterFixtures);
		relativeLayoutFixturesButtons = (RelativeLayout)getActivity().findViewById(R.id.relativeLayoutFixturesButtons);
		textViewEmptyFixtures = (TextView)getActivity().findViewById(R.id.textViewEmptyFixtures);
		// The populated state is set first; the block below switches to the empty view when the
		// index is negative.
		relativeLayoutFixturesButtons.setVisibility(View.VISIBLE);
		textViewEmptyFixtures.setVisibility(View.INVISIBLE);
		Log.e("TAG", "Empty Fixtures ON");

		bPrev = (Button)getActivity().findViewById(R.id.buttonFixturesPrev);
		bNext = (Button)getActivity().findViewById(R.id.buttonFixturesNext);
		
		// Hides bNext at index 0 and bPrev at the last index, using whatever jsaFixtures and index
		// are current.
		setVisibleButons();
		
		tvDate = (TextView)getActivity().findViewById(R.id.textViewFixturesDate);
		tvDate.setText(date);
		
		lvFixtures = (ListView)getActivity().findViewById(R.id.listViewFixtures);
		lvFixtures.setVisibility(View.VISIBLE);
        // The footer is added before setAdapter, which ListView on older platforms requires.
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.footer_for_list, null);
        lvFixtures.addFooterView(v);
		lvFixtures.setAdapter(laFixtures);
		
		
		// A negative index means updateFixtures saw an empty array. The label then shows today's
		// date, and the list, buttons and error are hidden in favour of the empty message. Day of
		// month 2 gives "02nd", because "dd" pads to two digits.
		if(matchesFixturesNow < 0){
			SimpleDateFormat dateFormatDayName = new SimpleDateFormat("EEEE");
			SimpleDateFormat dateFormatDayNumber = new SimpleDateFormat("dd");
			SimpleDateFormat dateFormatMonth = new SimpleDateFormat("MMM");
			Calendar c = Calendar.getInstance();
			c.setTimeInMillis(System.currentTimeMillis());
			
			Date d1 = new Date(System.currentTimeMillis());
			String finalDate = dateFormatDayName.format(d1);
			finalDate += " " + dateFormatDayNumber.format(d1);
			finalDate += getDayOfMonthSuffix(c.get(Calendar.DAY_OF_MONTH));
			finalDate += " " + dateFormatMonth.format(d1);
			
			date = finalDate;
			tvDate.setText(date);
			
			bPrev.setVisibility(View.INVISIBLE);
			bNext.setVisibility(View.INVISIBLE);
			
			lvFixtures.setVisibility(View.INVISIBLE);
			relativeLayoutFixturesButtons.setVisibility(View.GONE);
			textViewEmptyFixtures.setVisibility(View.VISIBLE);
			tvErrorMessageMatchCenterFixtures.setVisibility(View.GONE);
			Log.e("INIT VIEWS", "Empty Fixtures ON, ERROR OFF");
		}
		
		
		// Flurry page view tracking
		if (getResources().getBoolean(R.bool.flurry_active))
			FlurryAgent.onPageView();

	}
	
	/**
	 * Returns the English ordinal suffix. 11 to 13 always take th, and otherwise the last digit
	 * decides: 1 gives st, 22 gives nd, 23 gives rd, 13 gives th.
	 */
	String getDayOfMonthSuffix(int n) {
	    String s;
	    if (n >= 11 && n <= 13) {
	        s = "th";
	    } else {
	        switch (n % 10) {
	            case 1:  s = "st"; break;
	            case 2:  s = "nd"; break;
	            case 3:  s = "rd"; break;
	            default: s = "th"; break;
	        }
	    }
	    return s;
	}
	
	protected void initListeners(){
		
		// Checks that the next index exists before incrementing; getJSONObject throws on an
		// out-of-range index, so on the last entry the counter stays put and only the stack trace
		// is printed.
		bPrev.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				bNext.setVisibility(View.VISIBLE);
				try {
					jsaFixtures.getJSONObject(matchesFixturesNow + 1);
					matchesFixturesNow++;
					
					JSONObject temp = jsaFixtures.getJSONObject(matchesFixturesNow);
					
					refreshMatches(temp);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		
		bNext.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				bPrev.setVisibility(View.VISIBLE);
				try {
					// Decrements first and then loads that entry; refreshMatches calls
					// setVisibleButons, which hides this button once index 0 is reached.
					matchesFixturesNow--;
					
					JSONObject temp = jsaFixtures.getJSONObject(matchesFixturesNow);
					
					refreshMatches(temp);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		
		
	}
	
	/**
	 * Runs from onCreate. Matches already stored by updateFixtures are reused; otherwise the
	 * current day's matches are read from jsaFixtures. Ordering goes through the activity, which
	 * must be a MatchCentreFragmentActivity.
	 */
	protected void initVars(){
		
		if(jsaMatches == null){
			try {
				if(jsaFixtures == null)
					jsaFixtures = new JSONArray();
				
				if(jsaFixtures.length() != 0)
					jsaMatches = (((MatchCentreFragmentActivity)getActivity()).orderMatches(jsaFixtures.getJSONObject(matchesFixturesNow).getJSONArray("matches")));
				else
					jsaMatches = new JSONArray();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
		// A null here, left by a failed read above, becomes an empty array before the adapter is
		// built.
		if(jsaMatches != null)
			jsaMatches = (((MatchCentreFragmentActivity)getActivity()).orderMatches(jsaMatches));
		else
			jsaMatches = new JSONArray();
		
		laFixtures = new ListAdapterFixtures(getActivity(), jsaMatches);
		
	}
    
    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	
    	// With no container the fragment shows no UI.
    	if (container == null) {
            return null;
        }
    	
    	return inflater.inflate(R.layout.match_centre_fixtures, container, false); 
    	
	}

    /**
     * Takes new data from outside. A null array shows the error, an empty one shows the
     * empty-fixtures message, and otherwise the last entry becomes the shown day. View calls are
     * wrapped because this may run before initViews has found the views.
     */
    public void updateFixtures(JSONArray Results) throws JSONException {
    	jsaFixtures = Results;
    	if(jsaFixtures == null)
    		try {
    			tvErrorMessageMatchCenterFixtures.setVisibility(View.VISIBLE);
    			lvFixtures.setVisibility(View.INVISIBLE);
    			textViewEmptyFixtures.setVisibility(View.GONE);
    			Log.e("UPDATE", "Empty Fixtures OFF, ERROR ON");
    		} catch (NullPointerException e) {
    			//This exception is caused because at first the fragment is not running
    		}
    	else
    		try {
    			tvErrorMessageMatchCenterFixtures.setVisibility(View.GONE);
    			lvFixtures.setVisibility(View.VISIBLE);
    		} catch (NullPointerException e) {
    			//This exception is caused because at first the fragment is not running
    		}
    	
    	if(jsaFixtures == null)
    		return;
    	
    		// The last entry is shown first: 5 days give index 4, and an empty array gives -1.
    		matchesFixturesNow = jsaFixtures.length() - 1;
    		Log.d("Match Centre Fixtures Fragment", "Update Fixtures Lenght: "+matchesFixturesNow);
    		
			// An empty list has no entry to read; the empty view is shown below
			if(matchesFixturesNow >= 0){
				date = jsaFixtures.getJSONObject(matchesFixturesNow).getString("date");
				jsaMatches = jsaFixtures.getJSONObject(matchesFixturesNow).getJSONArray("matches");
				// A non-null bPrev means initViews has run. Without it only date and jsaMatches
				// are stored, for initVars and initViews to pick up later.
				if(bPrev != null && getActivity() != null){
					relativeLayoutFixturesButtons.setVisibility(View.VISIBLE);
					textViewEmptyFixtures.setVisibility(View.INVISIBLE);
					bPrev.setVisibility(View.VISIBLE);
					bNext.setVisibility(View.VISIBLE);
					refreshMatches(jsaFixtures.getJSONObject(matchesFixturesNow));
				}
			}
			
			if(matchesFixturesNow < 0)
				try {
					textViewEmptyFixtures.setVisibility(View.VISIBLE);
					tvErrorMessageMatchCenterFixtures.setVisibility(View.GONE);
					Log.e("UPDATE", "Empty Fixtures ON, ERROR OFF");
				} catch (Exception e) {}
		
	}
	
	/**
	 * Shows one day entry. It updates the buttons for the current index and the date label, then
	 * puts the entry's ordered matches into the adapter, creating the adapter if none exists.
	 * Throws JSONException when the entry lacks date or matches.
	 */
	public void refreshMatches(JSONObject temp) throws JSONException{
		
		Log.d("Match Centre Fixtures Fragment", "Resfresh Matches Lenght: "+matchesFixturesNow);
		
		setVisibleButons();
		
		date = temp.getString("date");
		
		if(tvDate != null){
			tvDate.setText(date);
		}
		
		jsaMatches = ((MatchCentreFragmentActivity)getActivity()).orderMatches(temp.getJSONArray("matches"));
		
		if(laFixtures != null){
			laFixtures.setNewData(jsaMatches);
			laFixtures.notifyDataSetChanged();
		}else{
			laFixtures = new ListAdapterFixtures(getActivity(), jsaMatches);
			lvFixtures.setAdapter(laFixtures);
		}
		
	}
	
	/**
	 * Only ever hides buttons; the click handlers and updateFixtures make them visible again. The
	 * catch covers a null jsaFixtures, in which case bPrev is hidden.
	 */
	private void setVisibleButons(){
		if(matchesFixturesNow == 0)
			bNext.setVisibility(View.GONE);
		try {
			if(matchesFixturesNow == jsaFixtures.length() - 1)
				bPrev.setVisibility(View.GONE);
		} catch (NullPointerException e) {
			//This exception is caused because at first the fragment is not running
			bPrev.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Re-applies visibility on return: data present shows the list, and null or empty shows the
	 * error. A negative index then overrides that with the empty message, matching what
	 * updateFixtures chose.
	 */
	@Override
	public void onResume() {
		super.onResume();

		if (jsaFixtures != null && jsaFixtures.length() >= 1) {
			tvErrorMessageMatchCenterFixtures.setVisibility(View.GONE);
			lvFixtures.setVisibility(View.VISIBLE);
		}
		else {
			tvErrorMessageMatchCenterFixtures.setVisibility(View.VISIBLE);
			textViewEmptyFixtures.setVisibility(View.GONE);
			lvFixtures.setVisibility(View.INVISIBLE);
			Log.e("ON RESUME", "Empty Fixtures OFF, ERROR ON");
		}
			
		if(matchesFixturesNow < 0)
			try {
				textViewEmptyFixtures.setVisibility(View.VISIBLE);
				tvErrorMessageMatchCenterFixtures.setVisibility(View.GONE);
				Log.e("ON RESUME", "Empty Fixtures ON, ERROR OFF");
			} catch (Exception e) {}
		
	}

}
