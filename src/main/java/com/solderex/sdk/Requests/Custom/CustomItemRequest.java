/*
 * Wraps a single custom-item key as a request, comparing requests by that key and serializing it
 * beside the ObjectType name.
 */
package com.solderex.sdk.Requests.Custom;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.Models.Custom.CustomItemKey;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomItemRequest implements IRequest {
	private CustomItemKey _customItemKey;

	public CustomItemKey getCustomItemKey() { return _customItemKey; }
	public void setCustomItemKey(CustomItemKey customItemKey) { this._customItemKey = customItemKey; }

	@Override
	public String getObjectType() { return "Requests.Custom.CustomItemRequest"; }

	@Override
	public boolean equals(Object obj) {
		boolean returnValue = false;
		if (this == obj) {
			returnValue = true;
		} else if (obj instanceof CustomItemRequest) {
			CustomItemRequest typedObj = (CustomItemRequest)obj;
			// A null key matches only another null key; otherwise CustomItemKey.equals decides.
			if (this.getCustomItemKey() == null ? typedObj.getCustomItemKey() == null : this.getCustomItemKey().equals(typedObj.getCustomItemKey())) {
				returnValue = true;
			}
		}
		return returnValue;
	}
	
	@Override
	public JSONObject toJson() throws JSONException {
		JSONObject returnValue = new JSONObject();
		returnValue.put("ObjectType", getObjectType());
		// With no key set, the output holds only the ObjectType entry.
		if (getCustomItemKey() != null) { returnValue.put("CustomItemKey", getCustomItemKey().toJson()); }
		return returnValue;
	}
}
