/*
 * Carries one response for badge families: an array of families, a flag for a cached response, and
 * a service status. Callers fill it through the setters. equals compares the three values in that
 * order and stops at the first mismatch, and toJson writes them under fixed keys after a type tag.
 */
package com.solderex.sdk.Responses.PointsAndBadging;

import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.PointsAndBadging.BadgeFamily;
import com.solderex.sdk.Models.System.ResponseStatus;

import org.json.JSONException;
import org.json.JSONObject;

public class BadgeFamiliesResponse implements IResponse {

    /**
     * Family array as set by the caller; the getter returns this same array reference.
     */
    private BadgeFamily[] _families;

    /**
     * Use this to get a list of the families.
     */
    public BadgeFamily[] getFamilies() {
        return _families;
    }

    public void setFamilies(BadgeFamily[] value) {
        _families = value;
    }

    private boolean _isCachedResponse;

    /**
     * This will be true if this came from the local cache.  It will be false if it came from the server.
     */
    public boolean getIsCachedResponse() {
        return _isCachedResponse;
    }

    public void setIsCachedResponse(boolean value) {
        _isCachedResponse = value;
    }

    private ResponseStatus _responseStatus;

    /**
     * The ResponseStatus that came with this response, which can be used to inspect the service status.
     */
    public ResponseStatus getResponseStatus() {
        return _responseStatus;
    }

    public void setResponseStatus(ResponseStatus value) {
        _responseStatus = value;
    }

    public BadgeFamiliesResponse() { super(); }

    @Override
    public String getObjectType() {
        // Fixed type tag that toJson writes first, under the ObjectType key.
        return "Responses.PointsAndBadging.BadgeFamiliesResponse";
    }

    @Override
    public boolean equals(Object other) {
        // Stays false until every check below passes; each mismatch returns early.
        boolean returnValue = false;
        if (this == other) { returnValue = true; }
        else if (other instanceof BadgeFamiliesResponse) {
            BadgeFamiliesResponse _this = (BadgeFamiliesResponse)other;
            BadgeFamily[] _familiesArray = this.getFamilies();
            BadgeFamily[] _familiesArrayOther = _this.getFamilies();
            // Both family arrays are read for their length with no null check, so both must be set
            // before two responses are compared.
            if (_familiesArray.length != _familiesArrayOther.length) { return false; }
            // Families are compared position by position, so the same families in another order
            // make the responses unequal.
            for (int i = 0; i < _familiesArray.length; i++) {
                BadgeFamily _familiesArrayElement = _familiesArray[i];
                BadgeFamily _familiesArrayElementOther = _familiesArrayOther[i];
                if (_familiesArrayElement.equals(_familiesArrayElementOther) == false) { return returnValue; }
            }
            if (this.getIsCachedResponse() != _this.getIsCachedResponse()) { return returnValue; }
            // Two null statuses count as equal; otherwise the status's own equals decides.
            if (!( this.getResponseStatus() == null ? _this.getResponseStatus() == null : this.getResponseStatus().equals(_this.getResponseStatus()) )) { return returnValue; }
            returnValue = true;
        }
        return returnValue;
    }

    /**
     * Returns a JSON representation of the current object.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("ObjectType", getObjectType());
        json.put("Families", JsonSerializationHelper.serializeModelArray(this._families));
        // The cached flag is always written, while a null status below leaves its key out
        // entirely.
        json.put("IsCachedResponse", this._isCachedResponse);

        if (this._responseStatus != null) {
            json.put("ResponseStatus", this._responseStatus.toJson());
        }

        return json;
    }

}
