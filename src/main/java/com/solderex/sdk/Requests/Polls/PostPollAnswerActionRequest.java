/*
 * Carries a choice of one answer in a poll: the PollKey of the poll and the position of the chosen
 * answer. toJson writes the ObjectType tag, then the key's JSON only when a key is set, then
 * IndexOfAnswer every time. equals needs matching keys, where null matches only null, and the same
 * index.
 */
package com.solderex.sdk.Requests.Polls;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.Models.Polls.PollKey;

import org.json.JSONException;
import org.json.JSONObject;

public class PostPollAnswerActionRequest implements IRequest {
    private PollKey _pollKey;
    /**
     * Position in the poll's answer list, with no bounds check here; an index that was never set
     * is sent as 0, the same as an explicit 0.
     */
    private int _indexOfAnswer;

    public PollKey getPollKey() {
        return _pollKey;
    }

    public void setPollKey(PollKey value) {
        _pollKey = value;
    }

    public int getIndexOfAnswer() {
        return _indexOfAnswer;
    }

    public void setIndexOfAnswer(int value) {
        _indexOfAnswer = value;
    }

    @Override
    public String getObjectType() {
        return "Requests.Polls.PostPollAnswerActionRequest";
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof PostPollAnswerActionRequest) {
            PostPollAnswerActionRequest postPollAnswerActionRequest = (PostPollAnswerActionRequest) object;
            if (getPollKey() == null) {
                if (postPollAnswerActionRequest.getPollKey() != null)
                    return false;
            } else if (!getPollKey().equals(postPollAnswerActionRequest.getPollKey()))
                return false;
            if (getIndexOfAnswer() != postPollAnswerActionRequest.getIndexOfAnswer())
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

        if(getPollKey() != null) jsonObject.put("PollKey", getPollKey().toJson());

        // Written even when never set, unlike the key, which is skipped when null.
        jsonObject.put("IndexOfAnswer", getIndexOfAnswer());

        return jsonObject;
    }
}
