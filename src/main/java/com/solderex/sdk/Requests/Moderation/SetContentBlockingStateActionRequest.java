/*
 * Sets the blocking state of any content identified by a BaseKey, with an optional moderator's
 * comment. Unlike the comment and review variants it has no moderation flag, so its JSON carries
 * at most four entries: type name, state, key and note. equals compares the state by identity, the
 * key through its own equals, and the note through JsonSerializationHelper.
 */
package com.solderex.sdk.Requests.Moderation;

import com.solderex.sdk.Interfaces.BaseKey;
import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Common.ContentBlockingEnum;

import org.json.JSONException;
import org.json.JSONObject;

public class SetContentBlockingStateActionRequest implements IRequest {
    private ContentBlockingEnum _state;
    /**
     * Any BaseKey subtype is accepted, and that subtype's toJson decides the nested shape under
     * "BaseKey".
     */
    private BaseKey _baseKey;
    private String _moderatorsComment;

    public ContentBlockingEnum getState() {
        return _state;
    }

    public void setState(ContentBlockingEnum value) {
        _state = value;
    }

    public BaseKey getBaseKey() {
        return _baseKey;
    }

    public void setBaseKey(BaseKey value) {
        _baseKey = value;
    }

    public String getModeratorsComment() {
        return _moderatorsComment;
    }

    public void setModeratorsComment(String value) {
        _moderatorsComment = value;
    }

    @Override
    public String getObjectType() {
        return "Requests.Moderation.SetContentBlockingStateActionRequest";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof SetContentBlockingStateActionRequest)) {
            return false;
        }

        SetContentBlockingStateActionRequest other = (SetContentBlockingStateActionRequest)o;
        if (getState() != other.getState()) {
            return false;
        }

        // Both keys null counts as a match. Otherwise equality is decided by the concrete key's
        // equals.
        if (getBaseKey() == null) {
            if (other.getBaseKey() != null) {
                return false;
            }
        } else {
            if (!getBaseKey().equals(other.getBaseKey())) {
                return false;
            }
        }

        if (!JsonSerializationHelper.stringsAreNullOrEqual(getModeratorsComment(), other.getModeratorsComment())) {
            return false;
        }

        return true;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("ObjectType", getObjectType());
        // A null state is passed to put, which removes the key rather than writing a JSON null.
        json.put("State", getState());

        if (getBaseKey() != null) {
            json.put("BaseKey", getBaseKey().toJson());
        }

        // The comment is optional and is omitted when null.
        if (getModeratorsComment() != null) {
            json.put("ModeratorsComment", getModeratorsComment());
        }

        return json;
    }
}
