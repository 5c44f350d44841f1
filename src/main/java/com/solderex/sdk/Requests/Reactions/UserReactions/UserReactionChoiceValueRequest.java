package com.solderex.sdk.Requests.Reactions.UserReactions;

import com.solderex.sdk.Interfaces.BaseKey;
import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.Models.Users.UserKey;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Gets the assigned value for a specific user and object to react to.
 *
 * @see BaseKey
 */
public class UserReactionChoiceValueRequest implements IRequest {
    /**
     * Both keys are optional on this object, and either may be null when toJson runs.
     */
    private UserKey _userKey;
    private BaseKey _targetKey;

    /**
     * User requesting the assigned reaction
     *
     * @return a UserKey
     */
    public UserKey getUserKey() {
        return _userKey;
    }

    /**
     * User requesting the assigned reaction
     *
     * @param userKey a UserKey
     */
    public void setUserKey(UserKey userKey) {
        _userKey = userKey;
    }

    /**
     * UserReactionArea target to get assigned reaction for
     *
     * @return a BaseKey
     */
    public BaseKey getTargetKey() {
        return _targetKey;
    }

    /**
     * UserReactionArea target to get assigned reaction for
     *
     * @param targetKey a BaseKey
     */
    public void setTargetKey(BaseKey targetKey) {
        _targetKey = targetKey;
    }

    /**
     * This is the type tag written under ObjectType in the JSON payload.
     */
    public String getObjectType() {
        return "Requests.Reactions.UserReactions.UserReactionChoiceValueRequest";
    }

    /**
     * Requests are equal when the user keys match and the target keys match, with two nulls
     * counted as equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof UserReactionChoiceValueRequest))
            return false;
        UserReactionChoiceValueRequest other = (UserReactionChoiceValueRequest) obj;
        if (getUserKey() == null) {
            if (other.getUserKey() != null)
                return false;
        } else if (!getUserKey().equals(other.getUserKey()))
            return false;
        if (getTargetKey() == null) {
            if (other.getTargetKey() != null)
                return false;
        } else if (!getTargetKey().equals(other.getTargetKey()))
            return false;
        return true;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("ObjectType", getObjectType());
        // A null key is left out of the JSON rather than written as null.
        if (getUserKey() != null) {
            json.put("UserKey", getUserKey().toJson());
        }
        if (getTargetKey() != null) {
            json.put("TargetKey", getTargetKey().toJson());
        }
        return json;
    }
}
