/*
 * Asks for the UserReactionChoice that matches one key, which is the class's only field. toJson
 * always writes ObjectType from getObjectType, and adds UserReactionChoiceKey, holding the key's
 * own JSON, only when the key is set. equals treats two requests as equal when both keys are null
 * or when the keys are equal.
 */
package com.solderex.sdk.Requests.Reactions.UserReactions;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.Models.Reactions.UserReactions.UserReactionChoiceKey;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Gets the UserReactionChoice for the supplied key.
 *
 * @see UserReactionChoiceKey
 */
public class UserReactionChoiceRequest implements IRequest {
    /**
     * Null until setUserReactionChoiceKey is called, so a new request serializes with ObjectType
     * only.
     */
    private UserReactionChoiceKey _userReactionChoiceKey;

    /**
     * Key of a UserReactionChoice
     *
     * @return a UserReactionChoiceKey
     */
    public UserReactionChoiceKey getUserReactionChoiceKey() {
        return _userReactionChoiceKey;
    }

    /**
     * Key of a UserReactionChoice
     *
     * @param userReactionChoiceKey a UserReactionChoiceKey
     */
    public void setUserReactionChoiceKey(UserReactionChoiceKey userReactionChoiceKey) {
        _userReactionChoiceKey = userReactionChoiceKey;
    }

    public String getObjectType() {
        return "Requests.Reactions.UserReactions.UserReactionChoiceRequest";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // instanceof is false for null, so equals(null) returns false without a separate null
        // check.
        if (!(obj instanceof UserReactionChoiceRequest))
            return false;
        UserReactionChoiceRequest other = (UserReactionChoiceRequest) obj;
        if (getUserReactionChoiceKey() == null) {
            if (other.getUserReactionChoiceKey() != null)
                return false;
        } else if (!getUserReactionChoiceKey().equals(other.getUserReactionChoiceKey()))
            return false;
        return true;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("ObjectType", getObjectType());
        // Skipping a null key gives a body with ObjectType alone rather than a JSON null entry.
        if (getUserReactionChoiceKey() != null) {
            json.put("UserReactionChoiceKey", getUserReactionChoiceKey().toJson());
        }
        return json;
    }
}
