/*
 * Wraps the string key of a discussion, compares two instances by that key alone, and writes it as
 * JSON together with the type tag from getObjectType.
 */
package com.solderex.sdk.Models.Forums;

import com.solderex.sdk.Interfaces.BaseKey;
import com.solderex.sdk.JsonSerializationHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class DiscussionKey implements BaseKey {
	private String _key;
	
	public String getKey() { return _key; }
	public void setKey(String value) { _key = value; }

	@Override
	public String getObjectType() { return "Models.Forums.DiscussionKey"; }

	@Override
	public boolean equals(Object obj) {
       boolean returnValue = true;
       
       if (this != obj) {
           if ((obj instanceof DiscussionKey) == false) {
               returnValue = false;
           }
            else {
               DiscussionKey val = (DiscussionKey)obj;
               
               // With one field, equality reduces to this string comparison; what happens when
               // either key is null is left to stringsAreNullOrEqual.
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
		
		// The key is written only when set, so an unset DiscussionKey serializes to an object with
		// just ObjectType.
		if (getKey() != null) {
			json.put("Key", getKey());
		}
		
		return json;
	}
}
