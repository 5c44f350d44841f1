/*
 * Wraps a single collection key as a request, comparing requests by that key and serializing it
 * beside the ObjectType name.
 */
package com.solderex.sdk.Requests.Custom;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.Models.Custom.CustomCollectionKey;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomCollectionRequest implements IRequest {
	private CustomCollectionKey _customCollectionKey;

	public CustomCollectionKey getCustomCollectionKey() { return _customCollectionKey; }
	public void setCustomCollectionKey(CustomCollectionKey customCollectionKey) { this._customCollectionKey = customCollectionKey; }
	
	@Override
	public String getObjectType() { return "Requests.Custom.CustomCollectionRequest"; }

	@Override
	public boolean equals(Object obj) {
		boolean returnValue = false;
		if (this == obj) { 
			returnValue = true;
		} else if (obj instanceof CustomCollectionRequest) {
			CustomCollectionRequest typedObj = (CustomCollectionRequest)obj;
			// A null key equals only another null key; otherwise CustomCollectionKey.equals
			// decides.
			if (this.getCustomCollectionKey() == null ? typedObj.getCustomCollectionKey() == null : this.getCustomCollectionKey().equals(typedObj.getCustomCollectionKey())) {
				returnValue = true;
			}
		}
		return returnValue;
	}
	
	@Override
	public JSONObject toJson() throws JSONException {
		JSONObject returnValue = new JSONObject();
		returnValue.put("ObjectType", getObjectType());
		// When the key is unset, the JSON holds nothing but the ObjectType entry.
		if (getCustomCollectionKey() != null) { returnValue.put("CustomCollectionKey", getCustomCollectionKey().toJson()); }
		return returnValue;
	}
}
