package com.solderex.sdk.Requests.Reactions.UserReactions;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Reactions.UserReactions.UserReactionChoiceKey;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Used to update a currently existing UserReactionChoice object.
 * <p>
 * Its label and feedItemLabel can be updated.
 * The key to update needs to be supplied in the call.
 *
 * @see UserReactionChoiceKey
 */
public class UpdateUserReactionChoiceActionRequest implements IRequest {
    /**
     * The key identifies the choice to change. The label and feedItemLabel may each be left null.
     */
    private UserReactionChoiceKey _key;
    private String _label;
    private String _feedItemLabel;

    /**
     * Key representing the UserReactionChoice to update
     *
     * @return an UserReactionChoiceKey.
     */
    public UserReactionChoiceKey getKey() {
        return _key;
    }

    /**
     * Key representing the UserReactionChoice to update
     *
     * @param key an UserReactionChoiceKey.
     */
    public void setKey(UserReactionChoiceKey key) {
        _key = key;
    }

    /**
     * The new label for this UserReactionChoice.
     *
     * @return a string representation of the UserReactionChoice label.
     */
    public String getLabel() {
        return _label;
    }

    /**
     * The new label for this UserReactionChoice.
     *
     * @param label the string representation of the UserReactionChoice label.
     */
    public void setLabel(String label) {
        _label = label;
    }

    /**
     * The new FeedItemLabel label for this UserReactionChoice.
     *
     * @return a string representation of the UserReactionChoice FeedItemLabel.
     */
    public String getFeedItemLabel() {
        return _feedItemLabel;
    }

    /**
     * The new FeedItemLabel label for this UserReactionChoice.
     *
     * @param feedItemLabel the string representation of the UserReactionChoice FeedItemLabel.
     */
    public void setFeedItemLabel(String feedItemLabel) {
        _feedItemLabel = feedItemLabel;
    }

    /**
     * This is the type tag written under ObjectType in the JSON payload.
     */
    public String getObjectType() {
        return "Requests.Reactions.UserReactions.UpdateUserReactionChoiceActionRequest";
    }

    /**
     * Requests are equal when the key, label and feed item label all match. For the key, null
     * matches only null.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof UpdateUserReactionChoiceActionRequest))
            return false;
        UpdateUserReactionChoiceActionRequest other = (UpdateUserReactionChoiceActionRequest) obj;
        if (getKey() == null) {
            if (other.getKey() != null)
                return false;
        } else if (!getKey().equals(other.getKey()))
            return false;
        // The labels are compared through the shared helper instead of calling equals on a string
        // that may be null.
        if (!JsonSerializationHelper.stringsAreNullOrEqual(getLabel(), other.getLabel())) {
            return false;
        }
        if (!JsonSerializationHelper.stringsAreNullOrEqual(getFeedItemLabel(), other.getFeedItemLabel())) {
            return false;
        }
        return true;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("ObjectType", getObjectType());
        if (getKey() != null) {
            json.put("Key", getKey().toJson());
        }
        // A null label or feed item label is left out of the JSON, so only the fields that were
        // set are sent.
        if (getLabel() != null) {
            json.put("Label", getLabel());
        }
        if (getFeedItemLabel() != null) {
            json.put("FeedItemLabel", getFeedItemLabel());
        }
        return json;
    }
}
