/*
 * Wraps a single UserReactionRollup returned by a call, with the cached flag and a ResponseStatus,
 * and can turn itself into a JSONObject. equals checks the rollup, the flag and the status, and
 * toJson nests the rollup's and the status's own JSON under fixed keys next to the type name.
 */
package com.solderex.sdk.Responses.Reactions.UserReactions;

import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.Models.Reactions.UserReactions.UserReactionRollup;
import com.solderex.sdk.Models.System.ResponseStatus;

import org.json.JSONException;
import org.json.JSONObject;

public class UserReactionRollupResponse implements IResponse {
    private UserReactionRollup _rollup;
    private boolean _isCachedResponse;
    private ResponseStatus _responseStatus;

    public UserReactionRollup getRollup() {
        return _rollup;
    }

    public void setRollup(UserReactionRollup rollup) {
        _rollup = rollup;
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
        // Written under ObjectType by toJson so the output names this response class.
        return "Responses.Reactions.UserReactions.UserReactionRollupResponse";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof UserReactionRollupResponse))
            return false;

        UserReactionRollupResponse c = (UserReactionRollupResponse)obj;
        if (this.getRollup() == null)
        {
            if (c.getRollup() != null)
                return false;
        }
        else if (!this.getRollup().equals(c.getRollup()))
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

        // Omitted from the JSON when null, whereas IsCachedResponse is always present, so a reader
        // cannot rely on the Rollup key existing.
        if (this.getRollup() != null)
            jsonObject.put("Rollup", this.getRollup().toJson());

        jsonObject.put("IsCachedResponse", this.getIsCachedResponse());

        if (this.getResponseStatus() != null)
            jsonObject.put("ResponseStatus", this.getResponseStatus().toJson());

        return jsonObject;
    }
}
