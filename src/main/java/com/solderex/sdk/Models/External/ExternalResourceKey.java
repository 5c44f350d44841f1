/*
 * Wraps a single string key as a model value; instances compare by that key alone and serialize it
 * as JSON beside an ObjectType tag.
 */
package com.solderex.sdk.Models.External;

import com.solderex.sdk.Interfaces.BaseKey;
import com.solderex.sdk.JsonSerializationHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class ExternalResourceKey implements BaseKey {
	private String _key;
	
	public String getKey() { return _key; }
	public void setKey(String value) { _key = value; }

	@Override
	public String getObjectType() { return "Models.External.ExternalResourceKey"; }

	@Override
	public boolean equals(Object obj) {
       boolean returnValue = true;
       
       if (this != obj) {
           if ((obj instanceof ExternalResourceKey) == false) {
               returnValue = false;
           }
            else {
               ExternalResourceKey val = (ExternalResourceKey)obj;
               
               // Equality rests entirely on the key, and null keys are handled however
               // JsonSerializationHelper.stringsAreNullOrEqual treats them.
               if (!JsonSerializationHelper.stringsAreNullOrEqual(getKey(), val.getKey())) {
                   returnValue = false;
               }
               
           }
       }
       
       return returnValue;
   }

	@Override
	public JSONObject toJson() throws JSONException {
		JSONObject json = new JSONObject();
		json.put("ObjectType", getObjectType());
		
		// A null key is left out, so the JSON then carries only ObjectType and cannot be told
		// apart from that of another null-keyed instance.
		if (getKey() != null) {
			json.put("Key", getKey());
		}
		return json;
	}
}
