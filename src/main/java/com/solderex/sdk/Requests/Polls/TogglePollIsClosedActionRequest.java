/*
 * Names the poll whose closed state is to be flipped by holding its PollKey, and carries no wanted
 * open or closed value. toJson writes the ObjectType tag plus the key's JSON when a key is set.
 * equals compares only the keys, and null matches null.
 */
package com.solderex.sdk.Requests.Polls;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.Models.Polls.PollKey;

import org.json.JSONException;
import org.json.JSONObject;

public class TogglePollIsClosedActionRequest implements IRequest {
    private PollKey _pollKey;

    public PollKey getPollKey() {
        return _pollKey;
    }

    public void setPollKey(PollKey value) {
        _pollKey = value;
    }

    @Override
    public String getObjectType() {
        return "Requests.Polls.TogglePollIsClosedActionRequest";
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof TogglePollIsClosedActionRequest) {
            TogglePollIsClosedActionRequest togglePollIsClosedActionRequest = (TogglePollIsClosedActionRequest) object;
            if (getPollKey() == null) {
                if (togglePollIsClosedActionRequest.getPollKey() != null)
                    return false;
            } else if (!getPollKey().equals(togglePollIsClosedActionRequest.getPollKey()))
                return false;
            return true;
        } else {
            return false;
        }
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();

        jsonObject.put("ObjectType", getObjectType());

        // With no key set, the JSON holds just the ObjectType entry and so names no poll.
        if(getPollKey() != null) jsonObject.put("PollKey", getPollKey().toJson());

        return jsonObject;
    }
}
