/*
 * Carries one long URL to be sent as a JSON request tagged with a fixed ObjectType, and compares
 * two requests by that URL alone.
 */
package com.solderex.sdk.Requests.Common;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.JsonSerializationHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class ShortenUrlRequest  implements IRequest {

	private String _longUrl;

	public String getLongUrl() {
		return _longUrl;	
	}

	public void setLongUrl(String longUrl) {
		_longUrl = longUrl;
	}


    public String getObjectType()
    {
        return "Requests.Common.ShortenUrlRequest";
    }
    
    
    @Override   
    public boolean equals(Object o) {  
    	if (this == o) return true;  
    	if (!(o instanceof ShortenUrlRequest)) return false;   
    	ShortenUrlRequest other = (ShortenUrlRequest) o;  
    	// The URL is the only field, so the result depends entirely on the shared helper's
    	// comparison of the two URLs.
    	if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getLongUrl(), other.getLongUrl()))  
    		return false;
		return true;  
    } 
    
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("ObjectType", this.getObjectType());
        // A null URL yields JSON that holds only the ObjectType entry.
        if(null != this.getLongUrl())
        json.put("LongUrl", this.getLongUrl());
        return json;
    }
}
