/*
 * Describes placing a target key into a collection at a position with a timestamp. toJson nests
 * both keys through their own toJson, writes the position, and formats the date with
 * JsonSerializationHelper.serializeDateToString. equals checks the fields in an else-if chain and
 * stops at the first mismatch.
 */
package com.solderex.sdk.Requests.Custom;

import com.solderex.sdk.Interfaces.BaseKey;
import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Custom.CustomCollectionKey;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class InsertIntoCollectionActionRequest implements IRequest {
	private CustomCollectionKey _customCollectionKey;
	/**
	 * Typed as BaseKey, so any key kind can be the target; toJson defers to that key's own toJson.
	 */
	private BaseKey _targetKey;
	/**
	 * Defaults to 0 when unset and is written on every toJson call.
	 */
	private int _position;
	/**
	 * The setter keeps the caller's Date object, so mutating it afterwards changes what equals and
	 * toJson see.
	 */
	private Date _timestamp;

	public CustomCollectionKey getCustomCollectionKey() { return _customCollectionKey; }
	public void setCustomCollectionKey(CustomCollectionKey customCollectionKey) { this._customCollectionKey = customCollectionKey; }
	
	public BaseKey getTargetKey() { return _targetKey; }
	public void setTargetKey(BaseKey targetKey) { this._targetKey = targetKey; }
	
	public int getPosition() { return _position; }
	public void setPosition(int position) { this._position = position; }
	
	public Date getTimestamp() { return _timestamp; }
	public void setTimestamp(Date timestamp) { this._timestamp = timestamp; }
	
	@Override
	public String getObjectType() { return "Requests.Custom.InsertIntoCollectionActionRequest"; }
	
	@Override
	public boolean equals(Object obj) {
		boolean returnValue = false;
		if (this == obj) { 
			returnValue = true; 
		} else if (obj instanceof InsertIntoCollectionActionRequest) {
			InsertIntoCollectionActionRequest typedObj = (InsertIntoCollectionActionRequest)obj;
			// Each branch that detects a difference is empty, so reaching the final else means all
			// four fields matched.
			if (this.getCustomCollectionKey() == null ? typedObj.getCustomCollectionKey() != null : !this.getCustomCollectionKey().equals(typedObj.getCustomCollectionKey())) {}
			else if (this.getTargetKey() == null ? typedObj.getTargetKey() != null : !this.getTargetKey().equals(typedObj.getTargetKey())) {}
			else if (this.getPosition() != typedObj.getPosition()) {}
			else if (this.getTimestamp() == null ? typedObj.getTimestamp() != null : !this.getTimestamp().equals(typedObj.getTimestamp())) {}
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
		returnValue.put("Position", getPosition());
		// The timestamp goes out as a formatted string, and only when set.
		if (getTimestamp() != null) { returnValue.put("Timestamp", JsonSerializationHelper.serializeDateToString(getTimestamp())); }
		return returnValue;
	}
}
