package com.solderex.sdk.Requests.Reactions.UserReactions;

import com.solderex.sdk.Interfaces.BaseKey;
import com.solderex.sdk.Interfaces.IRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request the rollup for one UserReactionArea
 *
 * @see BaseKey
 */
public class UserReactionRollupRequest implements IRequest {
    /**
     * This is the only field. When it is null, TargetKey is left out of the JSON.
     */
    private BaseKey _targetKey;

    /**
     * Key representing the UserReactionArea to get rollups for.
     *
     * @return a BaseKey for the UserReactionArea.
     */
    public BaseKey getTargetKey() {
        return _targetKey;
    }

    /**
     * Key representing the UserReactionArea to get rollups for.
     *
     * @param targetKey a BaseKey.
     */
    public void setTargetKey(BaseKey targetKey) {
        _targetKey = targetKey;
    }

    /**
     * This is the type tag written under ObjectType in the JSON payload.
     */
    public String getObjectType() {
        return "Requests.Reactions.UserReactions.UserReactionRollupRequest";
    }

    /**
     * Equality depends only on the target key: both keys are null, or they are equal by the key's
     * equals.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof UserReactionRollupRequest))
            return false;
        UserReactionRollupRequest other = (UserReactionRollupRequest) obj;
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
        if (getTargetKey() != null) {
            json.put("TargetKey", getTargetKey().toJson());
        }
        return json;
    }
}
