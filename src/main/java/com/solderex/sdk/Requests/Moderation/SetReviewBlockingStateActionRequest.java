/*
 * Sets the blocking state of a single review and has the same shape as the comment variant, with a
 * ReviewKey in place of the CommentKey. Its four fields are state, review key, moderation flag and
 * moderator's note. equals compares them in that order, and toJson writes them in the same order.
 * The key nests its own JSON, the flag is always present, and a null key or note is skipped.
 */
package com.solderex.sdk.Requests.Moderation;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Common.ContentBlockingEnum;
import com.solderex.sdk.Models.Reactions.ReviewKey;

import org.json.JSONException;
import org.json.JSONObject;

public class SetReviewBlockingStateActionRequest implements IRequest {
    private ContentBlockingEnum _state;
    private ReviewKey _reviewKey;
    private boolean _forModeration;
    private String _moderatorsComment;

    public ContentBlockingEnum getState() {
        return _state;
    }

    public void setState(ContentBlockingEnum value) {
        _state = value;
    }

    public ReviewKey getReviewKey() {
        return _reviewKey;
    }

    public void setReviewKey(ReviewKey value) {
        _reviewKey = value;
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
        return "Requests.Moderation.SetReviewBlockingStateActionRequest";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof SetReviewBlockingStateActionRequest)) {
            return false;
        }

        SetReviewBlockingStateActionRequest other = (SetReviewBlockingStateActionRequest)o;
        // The state is compared first with !=, which is enough for enum constants, and two null
        // states match.
        if (getState() != other.getState()) {
            return false;
        }

        // Null keys on both sides match. Otherwise ReviewKey.equals decides.
        if (getReviewKey() == null) {
            if (other.getReviewKey() != null) {
                return false;
            }
        } else {
            if (!getReviewKey().equals(other.getReviewKey())) {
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
        // A null state goes to put, which makes org.json remove the "State" key instead of writing
        // null.
        json.put("State", getState());

        if (getReviewKey() != null) {
            json.put("ReviewKey", getReviewKey().toJson());
        }

        // Written unconditionally, so the output shows false when the flag was never set.
        json.put("ForModeration", getForModeration());

        if (getModeratorsComment() != null) {
            json.put("ModeratorsComment", getModeratorsComment());
        }

        return json;
    }
}
