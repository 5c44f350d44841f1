package com.solderex.sdk.Responses.PointsAndBadging;

import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.Models.PointsAndBadging.BadgeFamily;
import com.solderex.sdk.Models.System.ResponseStatus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds a single badge family.
 */
public class BadgeFamilyResponse implements IResponse {

    private BadgeFamily _badgeFamily;

    /**
     * Use this to get info about the badge family requested.
     */
    public BadgeFamily getBadgeFamily() {
        return _badgeFamily;
    }

    public void setBadgeFamily(BadgeFamily value) {
        _badgeFamily = value;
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

    public BadgeFamilyResponse() { super(); }

    @Override
    public String getObjectType() {
        // toJson writes this string as the ObjectType value, so changing it changes the serialized
        // type name.
        return "Responses.PointsAndBadging.BadgeFamilyResponse";
    }

    @Override
    public boolean equals(Object other) {
        // This stays false unless every check below passes. The early returns give false either as
        // a literal or through this variable.
        boolean returnValue = false;
        if (this == other) { returnValue = true; }
        else if (other instanceof BadgeFamilyResponse) {
            BadgeFamilyResponse _this = (BadgeFamilyResponse)other;
            // A null badge family equals only another null badge family. Otherwise the comparison
            // is left to BadgeFamily.equals.
            if (this.getBadgeFamily() == null) {
                if (_this.getBadgeFamily() != null) { return false; }
            }
            else if (this.getBadgeFamily().equals(_this.getBadgeFamily()) == false) { return false; }
            // The cached flag is part of equality, so a cached copy never equals the server copy
            // of the same family.
            if (this.getIsCachedResponse() != _this.getIsCachedResponse()) { return returnValue; }
            if (this.getResponseStatus() == null) {
                if (_this.getResponseStatus() != null) { return returnValue; }
            }
            else if (this.getResponseStatus().equals(_this.getResponseStatus()) == false) { return returnValue; }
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
        // A null family is omitted rather than written as null, so a reader of this JSON must
        // treat a missing key as null.
        if (this._badgeFamily != null) {
            json.put("BadgeFamily", this._badgeFamily.toJson());
        }
        // The cached flag is a primitive and is always written, as false when it was never set.
        json.put("IsCachedResponse", this._isCachedResponse);

        if (this._responseStatus != null) {
            json.put("ResponseStatus", this._responseStatus.toJson());
        }

        return json;
    }

}
