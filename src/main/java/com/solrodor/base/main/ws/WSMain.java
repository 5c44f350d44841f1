package com.solrodor.base.main.ws;

import android.content.Context;

import org.json.JSONObject;

/**
 * Class that invokes the Domain commands for the interaction of our app
 * activities with the services. Remove UI elements invoking directly the
 * commands. The business logic dealing with commands is contained in this class
 */
public class WSMain {
    private Context context;

    public WSMain(Context context) {
        this.context = context;
    }

    /**
     * Fetches the config file with caching on; any exception from execute reaches the caller.
     */
    public JSONObject getConfFile() throws Exception {
        // Initialize
        CommandConfFile comm = new CommandConfFile(this.context);
        comm.setUrl(new JSONObject());
        comm.setCacheEnabled(true);

        // Execute command (will do parse)
        comm.execute();

        // Get response
        JSONObject response = new JSONObject((String) comm.getResult());

        // Return
        return response;
    }

    /**
     * Leaves the cache flag at WSCommand's default, unlike getConfFile.
     */
    public JSONObject getSponsorship() throws Exception {
    	// Initialize
        CommandSponsorship comm = new CommandSponsorship(this.context);
        comm.setUrl(new JSONObject());

        // Execute command (will do parse)
        comm.execute();

        // Get response
        JSONObject response = (JSONObject) comm.getResult();
        // Return
        return response;
    }
}
