/*
 * Bundles new question text and an answer list for a poll attached to a keyed item. toJson writes
 * the ObjectType tag, writes the key and question only when non-null, and always writes an Answers
 * entry built by JsonSerializationHelper.serializeStringArray. equals checks the key, then the
 * question, then the answers one element at a time in order.
 */
package com.solderex.sdk.Requests.Polls;

import com.solderex.sdk.Interfaces.BaseKey;
import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.JsonSerializationHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdatePollActionRequest implements IRequest {
    private BaseKey _pollOnKey;
    private String _question;
    /**
     * setAnswers stores the caller's array reference and getAnswers returns it, so changing that
     * array later changes what equals and toJson see.
     */
    private String[] _answers;

    public BaseKey getPollOnKey() {
        return _pollOnKey;
    }

    public void setPollOnKey(BaseKey value) {
        _pollOnKey = value;
    }

    public String getQuestion() {
        return _question;
    }

    public void setQuestion(String value) {
        _question = value;
    }

    public String[] getAnswers() {
        return _answers;
    }

    public void setAnswers(String[] value) {
        _answers = value;
    }

    @Override
    public String getObjectType() {
        return "Requests.Polls.UpdatePollActionRequest";
    }

    @Override
    public boolean equals(Object object) {
        if (this == object)
            return true;
        if (!(object instanceof UpdatePollActionRequest))
            return false;

        final UpdatePollActionRequest updatePollActionRequest = (UpdatePollActionRequest) object;

        if (getPollOnKey() == null ? updatePollActionRequest.getPollOnKey() == null : getPollOnKey().equals(updatePollActionRequest.getPollOnKey()))
            if(JsonSerializationHelper.stringsAreNullOrEqual(getQuestion(), updatePollActionRequest.getQuestion())) {
                final String[] answers1 = getAnswers();
                final String[] answers2 = updatePollActionRequest.getAnswers();

                // Unset answer lists are only equal to each other
                if(answers1 == null || answers2 == null)
                    return answers1 == answers2;

                // Arrays of different length skip the loop and reach the final return false.
                // Arrays of the same length must match at every index, so the same answers in
                // another order are not equal: {"Yes","No"} against {"No","Yes"} fails at index 0.
                if(answers1.length == answers2.length) {
                    for(int index = 0; index < answers1.length; ++index) {
                        if(!answers1[index].equals(answers2[index]))
                            return false;
                    }
                    return true;
                }
            }

        return false;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();

        jsonObject.put("ObjectType", getObjectType());

        if(getPollOnKey() != null) jsonObject.put("PollOnKey", getPollOnKey().toJson());
        if(getQuestion() != null) jsonObject.put("Question", getQuestion());

        // Unlike the key and question, Answers has no null check here; what a null array turns
        // into is decided by the helper.
        jsonObject.put("Answers", JsonSerializationHelper.serializeStringArray(getAnswers()));

        return jsonObject;
    }
}
