/*
 * Holds the PollKey of one poll and turns it into a JSON request object. toJson writes the fixed
 * ObjectType tag and, only when a key is set, the key's own JSON under PollKey. equals treats two
 * requests as equal when both keys are null or the keys match by PollKey.equals.
 */
package com.solderex.sdk.Requests.Polls;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.Models.Polls.PollKey;

import org.json.JSONException;
import org.json.JSONObject;

public class PollRequest implements IRequest {
    private PollKey _pollKey;

    public PollKey getPollKey() {
        return _pollKey;
    }

    public void setPollKey(PollKey value) {
        _pollKey = value;
    }

    @Override
    public String getObjectType() {
        return "Requests.Polls.PollRequest";
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof PollRequest) {
            PollRequest pollRequest = (PollRequest) object;
            if (getPollKey() == null) {
                if (pollRequest.getPollKey() != null)
                    return false;
            } else if (!getPollKey().equals(pollRequest.getPollKey()))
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

        // The field is left out rather than written as null, so a request with no key set produces
        // only the ObjectType entry.
        if(getPollKey() != null) jsonObject.put("PollKey", getPollKey().toJson());

        return jsonObject;
    }
}
