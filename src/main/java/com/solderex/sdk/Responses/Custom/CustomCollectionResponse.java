/*
 * Holds the reply to one custom-collection request: the collection, whether the reply was served
 * from cache, and the status. equals compares those three fields by value, and toJson writes them
 * under fixed keys after an ObjectType tag. Both methods read the fields only through the getters.
 */
package com.solderex.sdk.Responses.Custom;

import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.Models.Custom.CustomCollection;
import com.solderex.sdk.Models.System.ResponseStatus;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomCollectionResponse implements IResponse {
    private CustomCollection _customCollection;
    private boolean _isCachedResponse;
    private ResponseStatus _responseStatus;
    
    public CustomCollection getCustomCollection() {
    	return _customCollection;
    }
    
    public void setCustomCollection(CustomCollection val) {
    	this._customCollection = val;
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
        // Fixed tag that toJson writes first under ObjectType. It is the package path minus the
        // leading com.solderex.sdk segment plus the class name, so editing it changes every
        // serialized response of this kind.
        return "Responses.Custom.CustomCollectionResponse";
    }
    

    @Override
    public boolean equals(final Object obj) {
        // result starts false and becomes true only once the cached flag and the status both
        // match. A collection mismatch returns false directly instead.
        boolean result = false;

        if (this == obj) {
            result = true;
        } else {
            // instanceof is false for null, so equals(null) returns false without touching any
            // field.
            if (!(obj instanceof CustomCollectionResponse)) {
                result = false;
            } else {
                CustomCollectionResponse model = (CustomCollectionResponse)obj;
                    
                // Null-safe comparison: two null collections count as equal, but null on only one
                // side makes the responses unequal.
                if (getCustomCollection() == null ? model.getCustomCollection() != null : !getCustomCollection().equals(model.getCustomCollection())){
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
        
        // A null collection or status is left out of the JSON rather than written as null. The
        // cached flag is always written.
        if (getCustomCollection() != null) {
            json.put("CustomCollection", getCustomCollection().toJson());
        }
        
        json.put("IsCachedResponse", getIsCachedResponse());
        
        if (getResponseStatus() != null) {
            json.put("ResponseStatus", getResponseStatus().toJson());
        }
        return json;
    }
    
	
}
