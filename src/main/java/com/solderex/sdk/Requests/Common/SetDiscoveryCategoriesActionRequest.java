/*
 * Pairs a BaseKey with an array of discovery category names and serializes both: the key as a
 * nested object and the names through the shared string-array helper. equals compares the key
 * first and then the arrays element by element, in order.
 */
package com.solderex.sdk.Requests.Common;

import com.solderex.sdk.Interfaces.BaseKey;
import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.JsonSerializationHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class SetDiscoveryCategoriesActionRequest  implements IRequest {

	private BaseKey _baseKey;

	public BaseKey getBaseKey() {
		return _baseKey;	
	}

	public void setBaseKey(BaseKey baseKey) {
		_baseKey = baseKey;
	}
	  
	/**
	 * The setter stores the caller's array itself, so later changes the caller makes to it show up
	 * in equals and toJson.
	 */
	private String[] _discoveryCategories;

	public String[] getDiscoveryCategories() {
		return _discoveryCategories;	
	}

	public void setDiscoveryCategories(String[] discoveryCategories) {
		_discoveryCategories = discoveryCategories;
	}


    public String getObjectType()
    {
        return "Requests.Common.SetDiscoveryCategoriesActionRequest";
    }
    
    
    @Override   
    public boolean equals(Object o) {  
    	if (this == o) return true;  
    	if (!(o instanceof SetDiscoveryCategoriesActionRequest)) return false;   
    	SetDiscoveryCategoriesActionRequest other = (SetDiscoveryCategoriesActionRequest) o;  
    	if (this.getBaseKey() == null) {
    		if (other.getBaseKey() != null) return false;
    	} else if (!this.getBaseKey().equals(other.getBaseKey())) return false;
    	String[] thisDiscoveryCategories = getDiscoveryCategories();
    	String[] otherDiscoveryCategories = other.getDiscoveryCategories();
    	// If either array is null, the result is whether both are null. This ends the comparison
    	// because the array is the last field.
    	if (thisDiscoveryCategories == null || otherDiscoveryCategories == null) return thisDiscoveryCategories == otherDiscoveryCategories;
    	if (thisDiscoveryCategories.length != otherDiscoveryCategories.length) return false;
		for (int i=0;i<thisDiscoveryCategories.length;i++) {
			// Order matters and null entries are allowed: {"a", null} equals {"a", null}, but
			// {"a", "b"} does not equal {"b", "a"}.
			if (thisDiscoveryCategories[i] == null ? otherDiscoveryCategories[i] != null : !thisDiscoveryCategories[i].equals(otherDiscoveryCategories[i])) return false;
		} 
		return true;  
    } 
    
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("ObjectType", this.getObjectType());
        if(null != this.getBaseKey())
	        json.put("BaseKey", this.getBaseKey().toJson());
        // Unlike the key, the array goes to the helper even when it is null, so the helper decides
        // how a null array appears.
        json.put("DiscoveryCategories", JsonSerializationHelper.serializeStringArray(this.getDiscoveryCategories()));
        return json;
    }
}
