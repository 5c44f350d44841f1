/*
 * Holds the result of a call that returns one UserReactionChoice, together with the
 * cached-response flag and a ResponseStatus, and turns it into a JSONObject for output. The
 * setters fill the fields, equals compares all three of them, and toJson writes them alongside a
 * fixed type name.
 */
package com.solderex.sdk.Responses.Reactions.UserReactions;

import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.Models.Reactions.UserReactions.UserReactionChoice;
import com.solderex.sdk.Models.System.ResponseStatus;

import org.json.JSONException;
import org.json.JSONObject;

public class UserReactionChoiceResponse implements IResponse {
    private UserReactionChoice _choice;
    private boolean _isCachedResponse;
    private ResponseStatus _responseStatus;

    public UserReactionChoice getChoice() {
        return _choice;
    }

    public void setChoice(UserReactionChoice choice) {
        _choice = choice;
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
        // Fixed type name that toJson writes under ObjectType, so the JSON itself records which
        // response class produced it.
        return "Responses.Reactions.UserReactions.UserReactionChoiceResponse";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof UserReactionChoiceResponse))
            return false;

        UserReactionChoiceResponse c = (UserReactionChoiceResponse)obj;
        if (this.getChoice() == null)
        {
            if (c.getChoice() != null)
                return false;
        }
        else if (!this.getChoice().equals(c.getChoice()))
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

        // Null object fields are left out of the JSON rather than written as null, while the
        // boolean flag is always written, false included.
        if (this.getChoice() != null)
            jsonObject.put("Choice", this.getChoice().toJson());

        jsonObject.put("IsCachedResponse", this.getIsCachedResponse());

        if (this.getResponseStatus() != null)
            jsonObject.put("ResponseStatus", this.getResponseStatus().toJson());

        return jsonObject;
    }
}
