/*
 * Sends a request that has no parameters, so its JSON holds only the type name from getObjectType.
 * equals returns true for any two instances of this class, since there is no state beyond the type
 * to compare.
 */
package com.solderex.sdk.Requests.Moderation;

import com.solderex.sdk.Interfaces.IRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class ReloadModerationQueuesActionRequest implements IRequest {
    @Override
    public String getObjectType() {
        return "Requests.Moderation.ReloadModerationQueuesActionRequest";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof ReloadModerationQueuesActionRequest)) {
            return false;
        }

        ReloadModerationQueuesActionRequest other = (ReloadModerationQueuesActionRequest)o;
        return true;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        // Nothing else is written, so every instance produces identical JSON.
        json.put("ObjectType", getObjectType());
        return json;
    }
}
