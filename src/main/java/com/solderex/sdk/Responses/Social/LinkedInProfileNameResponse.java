/*
 * Carries whether LinkedIn access is authorized, plus the profile name, the public URL, a
 * cached-response flag and a status. Plain setters fill the fields. equals compares all five
 * fields in declaration order. toJson writes them after a constant ObjectType tag; both booleans
 * are always written, while the strings and the status are written only when they are non-null.
 */
package com.solderex.sdk.Responses.Social;

import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.System.ResponseStatus;

import org.json.JSONException;
import org.json.JSONObject;

public class LinkedInProfileNameResponse implements IResponse {
    private boolean _isAuthorized;
    public boolean getIsAuthorized() { return _isAuthorized; }
    public void setIsAuthorized(boolean value) { _isAuthorized = value; }

    private String _profileName;
    public String getProfileName() { return _profileName; }
    public void setProfileName(String value) { _profileName = value; }

    private String _publicUrl;
    public String getPublicUrl() { return _publicUrl; }
    public void setPublicUrl(String value) { _publicUrl = value; }

    private boolean _isCachedResponse;
    public boolean getIsCachedResponse() { return _isCachedResponse; }
    public void setIsCachedResponse(boolean value) { _isCachedResponse = value; }

    private ResponseStatus _responseStatus;
    public ResponseStatus getResponseStatus() { return _responseStatus; }
    public void setResponseStatus(ResponseStatus value) { _responseStatus = value; }

    /**
     * Provides the constant written as ObjectType so the serialized form names this class.
     */
    public String getObjectType() {
        return "Responses.Social.LinkedInProfileNameResponse";
    }

    /**
     * Inside the do-while(false) block, each comparison breaks out on a mismatch with areEqual
     * still false; only falling through all checks sets it true. Subclass instances are accepted
     * by the instanceof test.
     */
    public boolean equals(Object other) {
        boolean areEqual = false;

        if (this == other) {
            areEqual = true;
        } else if(other instanceof LinkedInProfileNameResponse) {
            
            do {
                LinkedInProfileNameResponse obj = (LinkedInProfileNameResponse)other;
                // The authorization flag is compared first, so two responses that differ only in
                // authorization are unequal.
                if (getIsAuthorized() != obj.getIsAuthorized()) { break; }
                // Both strings are compared through the shared helper, matching how the other
                // response classes compare strings.
                if (!JsonSerializationHelper.stringsAreNullOrEqual(getProfileName(), obj.getProfileName())) { break; }
                if (!JsonSerializationHelper.stringsAreNullOrEqual(getPublicUrl(), obj.getPublicUrl())) { break; }
                if (getIsCachedResponse() != obj.getIsCachedResponse()) { break; }
                if(getResponseStatus() == null) {
                    if(obj.getResponseStatus() != null) { break; }
                } else if(!getResponseStatus().equals(obj.getResponseStatus())) { break; }
                areEqual = true;
            } while (false);
        }
        return areEqual;
    }
    
    /**
     * IsAuthorized is always present in the output, even when false. ProfileName and PublicUrl are
     * left out when null, so a consumer must treat a missing key as null.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("ObjectType", getObjectType());
        json.put("IsAuthorized", getIsAuthorized());
        if (getProfileName() != null) { json.put("ProfileName", getProfileName()); }
        if (getPublicUrl() != null) { json.put("PublicUrl", getPublicUrl()); }
        json.put("IsCachedResponse", getIsCachedResponse());
        if (getResponseStatus() != null) { json.put("ResponseStatus", getResponseStatus().toJson()); }
        return json;
    }
}
