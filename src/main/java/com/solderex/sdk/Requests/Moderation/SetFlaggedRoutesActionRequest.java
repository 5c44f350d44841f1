/*
 * Carries an array of route strings and serializes it as a JSON array through
 * JsonSerializationHelper. equals compares the arrays element by element in order, so the same
 * routes in a different order are not equal.
 */
package com.solderex.sdk.Requests.Moderation;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.JsonSerializationHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class SetFlaggedRoutesActionRequest implements IRequest {
    private String[] _routes;

    public String[] getRoutes() {
        return _routes;
    }

    public void setRoutes(String[] value) {
        _routes = value;
    }

    @Override
    public String getObjectType() {
        return "Requests.Moderation.SetFlaggedRoutesActionRequest";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof SetFlaggedRoutesActionRequest)) {
            return false;
        }

        SetFlaggedRoutesActionRequest other = (SetFlaggedRoutesActionRequest)obj;
        String[] routes = getRoutes();
        String[] objRoutes = other.getRoutes();
        // When either array is null, the result is true only if both are. For example, null
        // against an empty array gives false.
        if (routes == null || objRoutes == null) {
            return routes == objRoutes;
        }

        // Lengths are checked first, so the loop never indexes past the shorter array.
        if (routes.length != objRoutes.length) {
            return false;
        }

        for (int i=0; i<routes.length; i++) {
            if (!routes[i].equals(objRoutes[i])) {
                return false;
            }
        }

        return true;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("ObjectType", getObjectType());
        // The array is always passed to the helper, whether or not it is null, so "Routes" is not
        // skipped the way nullable fields are in the other requests.
        json.put("Routes", JsonSerializationHelper.serializeStringArray(getRoutes()));
        return json;
    }
}
