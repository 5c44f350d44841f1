/*
 * Holds the key of one UserReactionChoice to delete and turns it into a JSON request body. toJson
 * writes the name from getObjectType under ObjectType, then nests the key's own JSON under Key.
 * equals compares two requests by key alone, and two null keys count as equal.
 */
package com.solderex.sdk.Requests.Reactions.UserReactions;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.Models.Reactions.UserReactions.UserReactionChoiceKey;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Used to delete a UserReactionChoice.
 *
 * @see UserReactionChoiceKey
 */
public class DeleteUserReactionChoiceActionRequest implements IRequest {
    private UserReactionChoiceKey _key;

    /**
     * Key representing the UserReactionChoice to delete
     *
     * @return an UserReactionChoiceKey.
     */
    public UserReactionChoiceKey getKey() {
        return _key;
    }

    /**
     * Key representing the UserReactionChoice to delete
     *
     * @param key an UserReactionChoiceKey.
     */
    public void setKey(UserReactionChoiceKey key) {
        _key = key;
    }

    /**
     * A fixed type name sent as ObjectType, so every instance serializes the same tag.
     */
    public String getObjectType() {
        return "Requests.Reactions.UserReactions.DeleteUserReactionChoiceActionRequest";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof DeleteUserReactionChoiceActionRequest))
            return false;
        DeleteUserReactionChoiceActionRequest other = (DeleteUserReactionChoiceActionRequest) obj;
        // A null key matches only another null key; otherwise the key's own equals decides.
        if (getKey() == null) {
            if (other.getKey() != null)
                return false;
        } else if (!getKey().equals(other.getKey()))
            return false;
        return true;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("ObjectType", getObjectType());
        // When the key is null, Key is left out of the JSON rather than written as a null value.
        if (getKey() != null) {
            json.put("Key", getKey().toJson());
        }
        return json;
    }
}
