/*
 * Wraps the string key of a forum category, compares two instances by that key only, and writes it
 * as JSON beside the type tag from getObjectType.
 */
package com.solderex.sdk.Models.Forums;

import com.solderex.sdk.Interfaces.BaseKey;
import com.solderex.sdk.JsonSerializationHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class CategoryKey implements BaseKey{
	private String _key;
	
	public String getKey() { return _key; }
	public void setKey(String value) { _key = value; }

	@Override
	public String getObjectType() {
		return "Models.Forums.CategoryKey";
	}

	@Override
	public boolean equals(Object obj) {
       boolean returnValue = true;
       
       if (this != obj) {
           if ((obj instanceof CategoryKey) == false) {
               returnValue = false;
           }
            else {
               CategoryKey val = (CategoryKey)obj;
               
               // The key is the only field, so two CategoryKey objects are equal exactly when
               // stringsAreNullOrEqual accepts their keys.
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
		
		// The Key property is omitted when null rather than written as a null value, so the output
		// may hold only ObjectType.
		if (getKey() != null) {
			json.put("Key", getKey());
		}
		return json;
	}
}
