/*
 * Lists the leagues stored as a JSON string parameter in a ListView with a footer. onCreate parses
 * the parameter and builds the ListAdapterMatchCentre. onActivityCreated later binds that adapter
 * to the list found in the activity's layout.
 */
package com.solrodor.base.matchcentre;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.KogiActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.flurry.android.FlurryAgent;
import com.solrodor.base.R;

import org.json.JSONArray;
import org.json.JSONException;

public class MatchCentreFragment extends Fragment{

	private ListView lvMatchCentre;
	
	private ListAdapterMatchCentre laMatchCentre;
	
	private JSONArray jsaLeagues;
	
	public MatchCentreFragment(){
		super();
		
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

	}
	
	protected void initViews(){
		
		lvMatchCentre = (ListView)getActivity().findViewById(R.id.listViewMatchCentre);
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.footer_for_list_no_border, null);
        lvMatchCentre.addFooterView(v);
		lvMatchCentre.setAdapter(laMatchCentre);
		
		// Flurry page view tracking
		if (getResources().getBoolean(R.bool.flurry_active))
			FlurryAgent.onPageView();
		
	}
	
	protected void initVars(){
		
		try {
			// The default is an empty array's text, so with no stored parameter the list is empty;
			// a parse failure leaves jsaLeagues null, and that null is still passed to the
			// adapter.
			jsaLeagues = new JSONArray(((KogiActivity)getActivity()).getStringParameter(getString(R.string.parameter_jsleagues), new JSONArray().toString()));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		laMatchCentre = new ListAdapterMatchCentre(getActivity(), jsaLeagues);
		
	}
	
	
    
    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	
    	if (container == null) {
            return null;
        }
    	
    	return inflater.inflate(R.layout.match_centre, container, false);
    	
	}
    

}
