/*
 * Describes removing a target key from a collection. It carries a position and a flag marking the
 * removal as restricted to the specified position, and toJson writes all of these beside the
 * ObjectType name. equals checks the four fields in an else-if chain and fails on the first
 * difference.
 */
package com.solderex.sdk.Requests.Custom;

import com.solderex.sdk.Interfaces.BaseKey;
import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.Models.Custom.CustomCollectionKey;

import org.json.JSONException;
import org.json.JSONObject;

public class RemoveFromCollectionActionRequest implements IRequest {
	private CustomCollectionKey _customCollectionKey;
	private BaseKey _targetKey;
	private int _position;
	/**
	 * Defaults to false when unset. toJson writes it and the position on every call, so a request
	 * built without these setters sends Position 0 and false.
	 */
	private boolean _removeAtSpecifiedPositionOnly;
	
	public CustomCollectionKey getCustomCollectionKey() { return _customCollectionKey; }
	public void setCustomCollectionKey(CustomCollectionKey customCollectionKey) { this._customCollectionKey = customCollectionKey; }

	public BaseKey getTargetKey() { return _targetKey; }
	public void setTargetKey(BaseKey targetKey) { this._targetKey = targetKey; }

	public int getPosition() { return _position; }
	public void setPosition(int position) { this._position = position; }
	
	public boolean getRemoveAtSpecifiedPositionOnly() { return _removeAtSpecifiedPositionOnly; }
	public void setRemoveAtSpecifiedPositionOnly(boolean removeAtSpecifiedPositionOnly) { this._removeAtSpecifiedPositionOnly = removeAtSpecifiedPositionOnly; }
	
	@Override
	public String getObjectType() { return "Requests.Custom.RemoveFromCollectionActionRequest"; }
	
	@Override
	public boolean equals(Object obj) {
		boolean returnValue = false;
		if (this == obj) { 
			returnValue = true; 
		} else if (obj instanceof RemoveFromCollectionActionRequest) {
			RemoveFromCollectionActionRequest typedObj = (RemoveFromCollectionActionRequest)obj;
			// Keys are compared null-safely, and the int and boolean directly. Only when none
			// differ does the last branch set true.
			if (this.getCustomCollectionKey() == null ? typedObj.getCustomCollectionKey() != null : !this.getCustomCollectionKey().equals(typedObj.getCustomCollectionKey())) {}
			else if (this.getTargetKey() == null ? typedObj.getTargetKey() != null : !this.getTargetKey().equals(typedObj.getTargetKey())) {}
			else if (this.getPosition() != typedObj.getPosition()) {}
			else if (this.getRemoveAtSpecifiedPositionOnly() != typedObj.getRemoveAtSpecifiedPositionOnly()) {}
			else { returnValue = true; }
		}
		return returnValue;
	}
	
	@Override
	public JSONObject toJson() throws JSONException {
		JSONObject returnValue = new JSONObject();
		returnValue.put("ObjectType", getObjectType());
		if (getCustomCollectionKey() != null) { returnValue.put("CustomCollectionKey", getCustomCollectionKey().toJson()); }
		if (getTargetKey() != null) { returnValue.put("TargetKey", getTargetKey().toJson()); }
		// Position and flag are unconditional, while either key is left out when null.
		returnValue.put("Position", getPosition());
		returnValue.put("RemoveAtSpecifiedPositionOnly", getRemoveAtSpecifiedPositionOnly());
		return returnValue;
	}
}
