/*
 * Carries an external site name and a user id on that site for looking up a user by that pair, and
 * serializes both under a fixed ObjectType tag. Each string is left out of the JSON when null, and
 * equality needs both strings to pass JsonSerializationHelper.stringsAreNullOrEqual.
 */
package com.solderex.sdk.Requests.Users;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.JsonSerializationHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class UserByExternalSiteIdRequest implements IRequest {

    private String _externalSiteName;
    private String _externalSiteUserId;

    public String getExternalSiteName() {
        return _externalSiteName;
    }

    public void setExternalSiteName(String value) {
        _externalSiteName = value;
    }

    public String getExternalSiteUserId() {
        return _externalSiteUserId;
    }

    public void setExternalSiteUserId(String value) {
        _externalSiteUserId = value;
    }

    public String getObjectType() {
        return "Requests.Users.UserByExternalSiteIdRequest";
    }

    /**
     * Checks the site name first and returns false early if it fails. The user id comparison then
     * decides the result on its own.
     */
    public boolean equals(Object obj) {
        boolean result = false;
        if (this == obj) {
            result = true;
        } else if (obj instanceof UserByExternalSiteIdRequest) {
            UserByExternalSiteIdRequest UserByExternalSiteIdRequest = (UserByExternalSiteIdRequest) obj;
            if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getExternalSiteName(),
                    UserByExternalSiteIdRequest.getExternalSiteName()))
                return result;

            if (JsonSerializationHelper.stringsAreNullOrEqual(this
                            .getExternalSiteUserId(),
                    UserByExternalSiteIdRequest
                            .getExternalSiteUserId())) result = true;
        }

        return result;
    }

    /**
     * A request with neither value set serializes to the ObjectType key alone.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject result = new JSONObject();

        result.put("ObjectType", this.getObjectType());
        if (this.getExternalSiteName() != null) {
            result.put("ExternalSiteName", this
                    .getExternalSiteName());
        }
        if (this.getExternalSiteUserId() != null) {
            result.put("ExternalSiteUserId", this
                    .getExternalSiteUserId());
        }

        return result;
    }
}
