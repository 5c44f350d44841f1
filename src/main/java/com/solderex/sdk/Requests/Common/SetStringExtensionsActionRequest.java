/*
 * Pairs a BaseKey with an array of key-value pairs and serializes them: the key as a nested object
 * and the pairs through the shared model-array helper. equals compares the key first and then the
 * pairs position by position.
 */
package com.solderex.sdk.Requests.Common;

import com.solderex.sdk.Interfaces.BaseKey;
import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Common.SiteLifeKeyValuePair;

import org.json.JSONException;
import org.json.JSONObject;

public class SetStringExtensionsActionRequest  implements IRequest {

	private BaseKey _baseKey;

	public BaseKey getBaseKey() {
		return _baseKey;	
	}

	public void setBaseKey(BaseKey baseKey) {
		_baseKey = baseKey;
	}
	  
	/**
	 * The setter keeps the array it is given, so later edits to the caller's array affect equals
	 * and toJson.
	 */
	private SiteLifeKeyValuePair[] _stringExtensions;

	public SiteLifeKeyValuePair[] getStringExtensions() {
		return _stringExtensions;	
	}

	public void setStringExtensions(SiteLifeKeyValuePair[] stringExtensions) {
		_stringExtensions = stringExtensions;
	}

    public String getObjectType()
    {
        return "Requests.Common.SetStringExtensionsActionRequest";
    }
    
    
    @Override   
    public boolean equals(Object o) {  
    	if (this == o) return true;  
    	if (!(o instanceof SetStringExtensionsActionRequest)) return false;  
    	SetStringExtensionsActionRequest other = (SetStringExtensionsActionRequest) o;  
    	if (this.getBaseKey() == null) {
    		if (other.getBaseKey() != null) return false;
    	} else if (!this.getBaseKey().equals(other.getBaseKey())) return false;
    	SiteLifeKeyValuePair[] thisStringExtensions = getStringExtensions();
    	SiteLifeKeyValuePair[] otherStringExtensions = other.getStringExtensions();
    	// A null array on either side ends the check, and the result is equal only if both arrays
    	// are null.
    	if (thisStringExtensions == null || otherStringExtensions == null) return thisStringExtensions == otherStringExtensions;
    	// Arrays of different lengths differ at once, for example two pairs against three. Arrays
    	// of equal length go on to a comparison at each position, so the same pairs in another
    	// order do not match.
    	if (thisStringExtensions.length != otherStringExtensions.length) return false;
		for (int i=0;i<thisStringExtensions.length;i++) {
			if (!thisStringExtensions[i].equals(otherStringExtensions[i])) return false;
		} 
		return true;  
    } 
    
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("ObjectType", this.getObjectType());
        if(null != this.getBaseKey())
	        json.put("BaseKey", this.getBaseKey().toJson());
        // Unlike the BaseKey above, the array goes to the helper without a null check.
        json.put("StringExtensions", JsonSerializationHelper.serializeModelArray(this.getStringExtensions()));
        return json;
    }
}
