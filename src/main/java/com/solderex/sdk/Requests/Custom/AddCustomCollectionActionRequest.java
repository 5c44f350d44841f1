/*
 * Carries a collection key and a display name for an add-collection action and builds a JSON
 * object from them. equals matches two requests when the keys are equal or both null, and when
 * JsonSerializationHelper.stringsAreNullOrEqual accepts the two names.
 */
package com.solderex.sdk.Requests.Custom;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Custom.CustomCollectionKey;

import org.json.JSONException;
import org.json.JSONObject;

public class AddCustomCollectionActionRequest implements IRequest {
	private CustomCollectionKey _customCollectionKey;
	private String _customCollectionName;
	
	public CustomCollectionKey getCustomCollectionKey() { return _customCollectionKey; }
	public void setCustomCollectionKey(CustomCollectionKey customCollectionKey) { this._customCollectionKey = customCollectionKey; }
	
	public String getCustomCollectionName() { return _customCollectionName; }
	public void setCustomCollectionName(String customCollectionName) { this._customCollectionName = customCollectionName; }
	
	@Override
	public String getObjectType() { return "Requests.Custom.AddCustomCollectionActionRequest"; }
	
	@Override
	public boolean equals(Object obj) {
		boolean returnValue = false;
		if (this == obj) {
			returnValue = true;
		} else if (obj instanceof AddCustomCollectionActionRequest) {
			AddCustomCollectionActionRequest typedObj = (AddCustomCollectionActionRequest)obj;
			// If either the key test or the name test signals a difference, the empty block leaves
			// returnValue false. String comparison, including the null case, is left to the
			// helper.
			if ((this.getCustomCollectionKey() == null ? typedObj.getCustomCollectionKey() != null : !this.getCustomCollectionKey().equals(typedObj.getCustomCollectionKey()))
				|| (!JsonSerializationHelper.stringsAreNullOrEqual(this.getCustomCollectionName(), typedObj.getCustomCollectionName()))) {}
			else { returnValue = true; }
		}
		return returnValue;
	}
	
	@Override
	public JSONObject toJson() throws JSONException {
		JSONObject returnValue = new JSONObject();
		returnValue.put("ObjectType", getObjectType());
		// Null fields are left out rather than written as JSON null, so an empty request yields
		// only the ObjectType entry.
		if (getCustomCollectionKey() != null) { returnValue.put("CustomCollectionKey", getCustomCollectionKey().toJson()); }
		if (getCustomCollectionName() != null) { returnValue.put("CustomCollectionName", getCustomCollectionName()); }
		return returnValue;
	}
}
