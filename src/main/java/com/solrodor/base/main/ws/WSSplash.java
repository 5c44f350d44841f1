/*
 * Runs the configuration, sponsorship and match centre commands synchronously for the splash flow
 * and returns their results as JSONObjects. Each method builds a command, sets its URL from an
 * empty parameter object, sets caching, calls execute and then reads getResult, which holds what
 * that command's doParse stored.
 */
package com.solrodor.base.main.ws;

import android.content.Context;

import com.solrodor.base.webservices.RestClient;

import org.json.JSONObject;

public class WSSplash {
	
	private Context context;
	
	public WSSplash(Context context){
		this.context = context;
	}
	
	/**
	 * CommandConfFile stores a JSONObject, so the result is cast directly here.
	 */
	public JSONObject getConfFile() throws Exception {
		//Initialize        
        CommandConfFile comm = new CommandConfFile(this.context);
        comm.setUrl(new JSONObject());
        comm.setCacheEnabled(true);  
        
        // Execute command (will do parse)
        try{
        	comm.execute();
        } catch (Exception e) {
        	e.printStackTrace();
        	// If execute throws, the parse step is run on a RestClient built with an empty URL, so
        	// that CommandConfFile.doParse can fall back to its cached or bundled copy.
        	comm.doParse(new RestClient(""));
        }

        // Get response
        JSONObject response = (JSONObject) comm.getResult();
        
        // Return
        return response;
	}
	
	public JSONObject getSponsorship() throws Exception {
    	// Initialize
        CommandSponsorship comm = new CommandSponsorship(this.context);
        comm.setUrl(new JSONObject());
        // Sponsorship is the only command here run with caching disabled, and an exception from
        // its execute reaches the caller.
        comm.setCacheEnabled(false);
        // Execute command (will do parse)
        comm.execute();
        // Get response
        JSONObject response = (JSONObject) comm.getResult();
        // Return
        return response;
    }	

	/**
	 * CommandConfFileMatchCentre stores raw text, so it is parsed here, and a body that isn't
	 * valid JSON throws JSONException to the caller.
	 */
	public JSONObject getConfFileMatchCentre() throws Exception {
		//Initialize
        CommandConfFileMatchCentre comm = new CommandConfFileMatchCentre(this.context);
        comm.setUrl(new JSONObject());
        comm.setCacheEnabled(true);
        // Execute command (will do parse)
        comm.execute();
        // Get response
        JSONObject response = new JSONObject((String) comm.getResult());
        // Return
        return response;
	}
}
