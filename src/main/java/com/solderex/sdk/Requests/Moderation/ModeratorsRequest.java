/*
 * Carries no fields, so serializing it yields only the "ObjectType" entry. Any two instances are
 * equal because equals returns true as soon as the type check passes.
 */
package com.solderex.sdk.Requests.Moderation;

import com.solderex.sdk.Interfaces.IRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class ModeratorsRequest implements IRequest {
    @Override
    public String getObjectType() {
        return "Requests.Moderation.ModeratorsRequest";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof ModeratorsRequest)) {
            return false;
        }

        ModeratorsRequest other = (ModeratorsRequest)o;
        return true;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        // This one entry is the whole payload for every instance.
        json.put("ObjectType", getObjectType());
        return json;
    }
}
