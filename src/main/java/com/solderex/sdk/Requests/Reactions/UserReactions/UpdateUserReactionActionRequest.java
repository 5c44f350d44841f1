package com.solderex.sdk.Requests.Reactions.UserReactions;

import com.solderex.sdk.Interfaces.BaseKey;
import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Reactions.UserReactions.UserReactionChoiceKey;
import com.solderex.sdk.Models.Users.UserKey;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Used to create a UserReaction for a UserReactionChoice and target.
 *
 */
public class UpdateUserReactionActionRequest implements IRequest {
    private UserKey _userKey;
    private BaseKey _targetKey;
    /**
     * The array is stored by reference, so changing it after setValueKeys changes this request's
     * equality and JSON.
     */
    private UserReactionChoiceKey[] _valueKeys;

    /**
     * Key representing the user who will react.
     *
     * @return UserKey value for user that is reacting.
     */
    public UserKey getUserKey() {
        return _userKey;
    }

    /**
     * Key representing the user who will react.
     *
     * @param userKey UserKey value for user to store the reaction for.
     */
    public void setUserKey(UserKey userKey) {
        this._userKey = userKey;
    }

    /**
     * Key representing the target being reacted to.
     *
     * @return BaseKey value for the reaction being given to.
     */
    public BaseKey getTargetKey() {
        return _targetKey;
    }

    /**
     * Key representing the target being reacted to.
     *
     * @param targetKey BaseKey value for object being reacted to.
     */
    public void setTargetKey(BaseKey targetKey) {
        this._targetKey = targetKey;
    }

    /**
     * Keys representing the UserReactionChoice for this UserReaction.
     *
     * @return array of UserReactionChoiceKey objects.
     */
    public UserReactionChoiceKey[] getValueKeys() {
        return _valueKeys;
    }

    /**
     * Keys representing the UserReactionChoice for this UserReaction.
     *
     * @param valueKeys array of UserReactionChoiceKey objects.
     */
    public void setValueKeys(UserReactionChoiceKey[] valueKeys) {
        this._valueKeys = valueKeys;
    }

    /**
     * This is the type tag written under ObjectType. Each request in this package writes its own
     * full type name there.
     */
    public String getObjectType() {
        return "Requests.Reactions.UserReactions.UpdateUserReactionActionRequest";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof UpdateUserReactionActionRequest))
            return false;
        UpdateUserReactionActionRequest other = (UpdateUserReactionActionRequest) obj;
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
        UserReactionChoiceKey[] thisKeys = getValueKeys();
        UserReactionChoiceKey[] otherKeys = other.getValueKeys();
        // A null array equals only another null array. An empty array is not equal to null.
        if (thisKeys == null || otherKeys == null) {
            if (thisKeys != otherKeys)
                return false;
        } else {
            // Keys are compared pairwise in order, so the same choices in a different order make
            // the requests unequal.
            if (thisKeys.length != otherKeys.length)
                return false;
            for (int i = 0; i < thisKeys.length; i++) {
                if (!thisKeys[i].equals(otherKeys[i]))
                    return false;
            }
        }
        return true;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("ObjectType", getObjectType());
        // A null user key or target key is left out of the JSON rather than written as null.
        if (getUserKey() != null) {
            json.put("UserKey", getUserKey().toJson());
        }
        if (getTargetKey() != null) {
            json.put("TargetKey", getTargetKey().toJson());
        }
        // Unlike the two optional keys, ValueKeys is always passed to the helper, even when the
        // array is null.
        json.put("ValueKeys", JsonSerializationHelper.serializeModelArray(getValueKeys()));
        return json;
    }
}
