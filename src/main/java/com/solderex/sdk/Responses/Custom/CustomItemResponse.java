/*
 * Holds the reply to one custom-item request: the item, whether the reply was served from cache,
 * and the status. equals compares these field by field, and toJson writes them under fixed keys
 * after an ObjectType tag.
 */
package com.solderex.sdk.Responses.Custom;

import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.Models.Custom.CustomItem;
import com.solderex.sdk.Models.System.ResponseStatus;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomItemResponse implements IResponse {
    private CustomItem _customItem;
    private boolean _isCachedResponse;
    private ResponseStatus _responseStatus;
    
    public CustomItem getCustomItem() {
    	return _customItem;
    }
    
    public void setCustomItem(CustomItem val) {
    	this._customItem = val;
    }

    @Override
    public boolean getIsCachedResponse() {
    	return _isCachedResponse;
    }
    
    public void setIsCachedResponse(boolean val) {
    	this._isCachedResponse = val;

    }

    @Override
    public ResponseStatus getResponseStatus() {
    	return _responseStatus;
    }
    
    public void setResponseStatus(ResponseStatus val) {
    	this._responseStatus = val;
    }
    
    @Override
    public String getObjectType() {
        // Fixed tag written first into the JSON under ObjectType. Changing it changes the
        // serialized form of every item response.
        return "Responses.Custom.CustomItemResponse";
    }
    

    @Override
    public boolean equals(final Object obj) {
        // Stays false unless both the cached flag and the status match. A differing item returns
        // false earlier.
        boolean result = false;

        if (this == obj) {
            result = true;
        } else {
            // instanceof is false for null and for other response types, so both compare unequal.
            if (!(obj instanceof CustomItemResponse)) {
                result = false;
            } else {
                CustomItemResponse model = (CustomItemResponse)obj;
                    
                // Null-safe: items that are both null count as equal, but null against non-null
                // does not.
                if (getCustomItem() == null ? model.getCustomItem() != null : !getCustomItem().equals(model.getCustomItem())){
                    return false;
                }
                if (getIsCachedResponse() != model.getIsCachedResponse()){
                    result = false;
                } else {               
                    if (getResponseStatus() == null ? model.getResponseStatus() != null : !getResponseStatus().equals(model.getResponseStatus())){
                        result = false;
                    } else {
                        result = true;
                    }
                }
            }
        }

        return result;
    }
    
    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("ObjectType", this.getObjectType());
        
        // A null item or status is omitted from the JSON rather than written as null.
        // IsCachedResponse is always present.
        if (getCustomItem() != null) {
            json.put("CustomItem", getCustomItem().toJson());
        }
        
        json.put("IsCachedResponse", getIsCachedResponse());
        
        if (getResponseStatus() != null) {
            json.put("ResponseStatus", getResponseStatus().toJson());
        }
        return json;
    }
    
	
}
