/*
 * Pairs a BaseKey with a discovery section name and compares and serializes both. Either value may
 * be null, and a null one is left out of the JSON.
 */
package com.solderex.sdk.Requests.Common;

import com.solderex.sdk.Interfaces.BaseKey;
import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.JsonSerializationHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class SetDiscoverySectionActionRequest  implements IRequest {

	private BaseKey _baseKey;

	public BaseKey getBaseKey() {
		return _baseKey;	
	}

	public void setBaseKey(BaseKey baseKey) {
		_baseKey = baseKey;
	}
	  
	private String _discoverySectionName;

	public String getDiscoverySectionName() {
		return _discoverySectionName;	
	}

	public void setDiscoverySectionName(String discoverySectionName) {
		_discoverySectionName = discoverySectionName;
	}

    public String getObjectType()
    {
        return "Requests.Common.SetDiscoverySectionActionRequest";
    }
    
    
    @Override   
    public boolean equals(Object o) {  
    	if (this == o) return true;  
    	if (!(o instanceof SetDiscoverySectionActionRequest)) return false;  
    	SetDiscoverySectionActionRequest other = (SetDiscoverySectionActionRequest) o;  
    	// Two null keys match, a null on only one side fails, and otherwise the key's own equals
    	// decides.
    	if (this.getBaseKey() == null) {
    		if (other.getBaseKey() != null) return false;
    	} else if (!this.getBaseKey().equals(other.getBaseKey())) return false;
    	// The name check is handed to the shared helper, so this method never calls equals on a
    	// null name.
    	if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getDiscoverySectionName(), other.getDiscoverySectionName()))  
    		return false;
    	return true;  
    } 
    
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("ObjectType", this.getObjectType());
        // Both optional values are guarded, so a request with neither value set serializes to just
        // the ObjectType entry.
        if(null != this.getBaseKey())
	        json.put("BaseKey", this.getBaseKey().toJson());
        if(null != this.getDiscoverySectionName())
	        json.put("DiscoverySectionName", this.getDiscoverySectionName());
        return json;
    }
}
