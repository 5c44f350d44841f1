/*
 * Builds the request for listing moderation queues, optionally for one moderator, and serializes
 * it to JSON. The moderator key is a nested object that serializes itself through its own toJson,
 * while the two flags are written as plain booleans. equals checks the same three values that
 * toJson writes and hands the key comparison to UserKey.equals.
 */
package com.solderex.sdk.Requests.Moderation;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.Models.Users.UserKey;

import org.json.JSONException;
import org.json.JSONObject;

public class ModerationQueuesRequest implements IRequest {
    private UserKey _moderatorKey;
    private boolean _includeLockedItemsInCount;
    private boolean _getModerators;

    public UserKey getModeratorKey() {
        return _moderatorKey;
    }

    public void setModeratorKey(UserKey value) {
        _moderatorKey = value;
    }

    public boolean getIncludeLockedItemsInCount() {
        return _includeLockedItemsInCount;
    }

    public void setIncludeLockedItemsInCount(boolean value) {
        _includeLockedItemsInCount = value;
    }

    public boolean getGetModerators() {
        return _getModerators;
    }

    public void setGetModerators(boolean value) {
        _getModerators = value;
    }

    @Override
    public String getObjectType() {
        return "Requests.Moderation.ModerationQueuesRequest";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof ModerationQueuesRequest)) {
            return false;
        }

        ModerationQueuesRequest other = (ModerationQueuesRequest)o;
        // Two null keys count as equal and one null with one set key do not. Otherwise the set key
        // decides through its own equals, and the null check keeps equals from being called on a
        // null.
        if (getModeratorKey() == null) {
            if (other.getModeratorKey() != null) {
                return false;
            }
        } else {
            if (!getModeratorKey().equals(other.getModeratorKey())) {
                return false;
            }
        }

        if (getIncludeLockedItemsInCount() != other.getIncludeLockedItemsInCount()) {
            return false;
        } else if (getGetModerators() != other.getGetModerators()) {
            return false;
        }

        return true;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("ObjectType", getObjectType());

        // A missing moderator key omits "ModeratorKey" instead of writing null. The two flags
        // always appear and are false when never set.
        if (getModeratorKey() != null) {
            json.put("ModeratorKey", getModeratorKey().toJson());
        }

        json.put("IncludeLockedItemsInCount", getIncludeLockedItemsInCount());
        json.put("GetModerators", getGetModerators());
        return json;
    }
}
