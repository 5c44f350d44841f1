/*
 * Sets the blocking state of one comment, with a moderation flag and an optional moderator's note.
 * The state is an enum compared by identity, the comment key nests its own JSON, and the note is
 * an optional string. equals checks the four fields in the order state, key, flag, note and
 * returns false at the first difference. toJson writes the same four values under matching names.
 */
package com.solderex.sdk.Requests.Moderation;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Common.ContentBlockingEnum;
import com.solderex.sdk.Models.Reactions.CommentKey;

import org.json.JSONException;
import org.json.JSONObject;

public class SetCommentBlockingStateActionRequest implements IRequest {
    private ContentBlockingEnum _state;
    private CommentKey _commentKey;
    private boolean _forModeration;
    private String _moderatorsComment;

    public ContentBlockingEnum getState() {
        return _state;
    }

    public void setState(ContentBlockingEnum value) {
        _state = value;
    }

    public CommentKey getCommentKey() {
        return _commentKey;
    }

    public void setCommentKey(CommentKey value) {
        _commentKey = value;
    }

    public boolean getForModeration() {
        return _forModeration;
    }

    public void setForModeration(boolean value) {
        _forModeration = value;
    }

    public String getModeratorsComment() {
        return _moderatorsComment;
    }

    public void setModeratorsComment(String value) {
        _moderatorsComment = value;
    }

    @Override
    public String getObjectType() {
        return "Requests.Moderation.SetCommentBlockingStateActionRequest";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof SetCommentBlockingStateActionRequest)) {
            return false;
        }

        SetCommentBlockingStateActionRequest other = (SetCommentBlockingStateActionRequest)o;
        // Enum constants are single instances, so != is enough here, and two null states count as
        // equal.
        if (getState() != other.getState()) {
            return false;
        }

        if (getCommentKey() == null) {
            if (other.getCommentKey() != null) {
                return false;
            }
        } else {
            if (!getCommentKey().equals(other.getCommentKey())) {
                return false;
            }
        }

        if (getForModeration() != other.getForModeration()) {
            return false;
        } else if (!JsonSerializationHelper.stringsAreNullOrEqual(getModeratorsComment(), other.getModeratorsComment())) {
            return false;
        }

        return true;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("ObjectType", getObjectType());
        // The state is put even when null. org.json then removes the key, so "State" appears only
        // once a state has been set.
        json.put("State", getState());

        if (getCommentKey() != null) {
            json.put("CommentKey", getCommentKey().toJson());
        }

        // The flag is always written, as false by default, unlike the key and the note, which are
        // skipped when null.
        json.put("ForModeration", getForModeration());

        if (getModeratorsComment() != null) {
            json.put("ModeratorsComment", getModeratorsComment());
        }

        return json;
    }
}
