/*
 * Holds the reaction a given user has on a given target: the user key, a target key of the general
 * BaseKey type, the chosen value, the cached flag and the status. equals compares every field, and
 * toJson writes each non-null object as its own nested JSON, plus the flag and a fixed type name.
 * Callers fill it through the setters and none of them is required, so any object field may still
 * be null when the response is compared or serialized.
 */
package com.solderex.sdk.Responses.Reactions.UserReactions;

import com.solderex.sdk.Interfaces.BaseKey;
import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.Models.Reactions.UserReactions.UserReactionChoiceValue;
import com.solderex.sdk.Models.System.ResponseStatus;
import com.solderex.sdk.Models.Users.UserKey;

import org.json.JSONException;
import org.json.JSONObject;

public class UserReactionChoiceValueResponse implements IResponse {
    private UserKey _userKey;
    /**
     * Declared as BaseKey so the target can be any key type; equality and JSON output go through
     * that key's own equals and toJson.
     */
    private BaseKey _targetKey;
    private UserReactionChoiceValue _value;
    private boolean _isCachedResponse;
    private ResponseStatus _responseStatus;

    public UserKey getUserKey() {
        return _userKey;
    }

    public void setUserKey(UserKey userKey) {
        _userKey = userKey;
    }

    public BaseKey getTargetKey() {
        return _targetKey;
    }

    public void setTargetKey(BaseKey targetKey) {
        _targetKey = targetKey;
    }

    public UserReactionChoiceValue getValue() {
        return _value;
    }

    public void setValue(UserReactionChoiceValue value) {
        _value = value;
    }

    @Override
    public boolean getIsCachedResponse() {
        return _isCachedResponse;
    }

    public void setIsCachedResponse(boolean isCachedResponse) {
        _isCachedResponse = isCachedResponse;
    }

    @Override
    public ResponseStatus getResponseStatus() {
        return _responseStatus;
    }

    public void setResponseStatus(ResponseStatus responseStatus) {
        _responseStatus = responseStatus;
    }

    @Override
    public String getObjectType() {
        return "Responses.Reactions.UserReactions.UserReactionChoiceValueResponse";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof UserReactionChoiceValueResponse))
            return false;

        UserReactionChoiceValueResponse c = (UserReactionChoiceValueResponse)obj;
        if (this.getUserKey() == null)
        {
            if (c.getUserKey() != null)
                return false;
        }
        else if (!this.getUserKey().equals(c.getUserKey()))
            return false;

        if (this.getTargetKey() == null)
        {
            if (c.getTargetKey() != null)
                return false;
        }
        else if (!this.getTargetKey().equals(c.getTargetKey()))
            return false;

        if (this.getValue() == null)
        {
            if (c.getValue() != null)
                return false;
        }
        else if (!this.getValue().equals(c.getValue()))
            return false;

        if (this.getIsCachedResponse() != c.getIsCachedResponse())
            return false;

        if (this.getResponseStatus() == null)
        {
            if (c.getResponseStatus() != null)
                return false;
        }
        else if (!this.getResponseStatus().equals(c.getResponseStatus()))
            return false;

        return true;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("ObjectType", getObjectType());

        // Each key or value is written only when set, so a response without a target has no
        // TargetKey entry at all, while IsCachedResponse always appears.
        if (this.getUserKey() != null)
            jsonObject.put("UserKey", this.getUserKey().toJson());

        if (this.getTargetKey() != null)
            jsonObject.put("TargetKey", this.getTargetKey().toJson());

        if (this.getValue() != null)
            jsonObject.put("Value", this.getValue().toJson());

        jsonObject.put("IsCachedResponse", this.getIsCachedResponse());

        if (this.getResponseStatus() != null)
            jsonObject.put("ResponseStatus", this.getResponseStatus().toJson());

        return jsonObject;
    }
}
