/*
 * Represents one reaction left on a feed activity: its own key string, the FeedActivityKey of the
 * activity it belongs to, the owning user, a creation date and body text. FeedActivity holds an
 * array of these, compares them index by index with this equals, and hands the array to the shared
 * helper for serialization. toJson here writes the ObjectType tag and each non-null field.
 */
package com.solderex.sdk.Models.FriendFeed;

import com.solderex.sdk.Interfaces.IDaapiModel;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Users.User;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedActivityReaction implements IDaapiModel {
    /**
     * A plain String, unlike the typed FeedActivityKey below, so it is written directly into the
     * JSON rather than as a nested object.
     */
    private String _feedReactionKey;
    /**
     * Points back to the parent activity. It is compared and nested the same way as FeedActivity's
     * own key, so a reaction and its activity can hold equal key objects.
     */
    private FeedActivityKey _feedActivityKey;
    private User _owner;
    private Date _createdOn;
    private String _body;

    public String getFeedReactionKey() {
        return this._feedReactionKey;
    }

    public void setFeedReactionKey(String feedReactionKey) {
        this._feedReactionKey = feedReactionKey;
    }

    public FeedActivityKey getFeedActivityKey() {
        return this._feedActivityKey;
    }

    public void setFeedActivityKey(FeedActivityKey feedActivityKey) {
        this._feedActivityKey = feedActivityKey;
    }

    public User getOwner() {
        return this._owner;
    }

    public void setOwner(User owner) {
        this._owner = owner;
    }

    public Date getCreatedOn() {
        return this._createdOn;
    }

    public void setCreatedOn(Date createdOn) {
        this._createdOn = createdOn;
    }

    public String getBody() {
        return this._body;
    }

    public void setBody(String body) {
        this._body = body;
    }

    public String getObjectType() {
        return "Models.FriendFeed.FeedActivityReaction";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof FeedActivityReaction)) {
            return false;
        } else {
            FeedActivityReaction other = (FeedActivityReaction) obj;
            // Key string and body use the shared string helper. The object fields need a null
            // guard because calling equals on a null field would throw.
            if (JsonSerializationHelper.stringsAreNullOrEqual(this.getFeedReactionKey(), other.getFeedReactionKey()) == false)
                return false;
            if (this.getFeedActivityKey() == null) {
                if (other.getFeedActivityKey() != null)
                    return false;
            } else if (!this.getFeedActivityKey().equals(other.getFeedActivityKey()))
                return false;
            if (this.getOwner() == null) {
                if (other.getOwner() != null)
                    return false;
            } else if (!this.getOwner().equals(other.getOwner()))
                return false;
            if (this.getCreatedOn() == null) {
                if (other.getCreatedOn() != null)
                    return false;
            } else if (!this.getCreatedOn().equals(other.getCreatedOn()))
                return false;
            if (JsonSerializationHelper.stringsAreNullOrEqual(this.getBody(), other.getBody()) == false) return false;
            return true;
        }
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("ObjectType", this.getObjectType());
        if (this.getFeedReactionKey() != null) json.put("FeedReactionKey", this.getFeedReactionKey());
        if (this.getFeedActivityKey() != null) json.put("FeedActivityKey", this.getFeedActivityKey().toJson());
        if (this.getOwner() != null) json.put("Owner", this.getOwner().toJson());
        // The creation date is converted to text by the shared helper, matching the TimeStamp
        // fields of the other feed models.
        if (this.getCreatedOn() != null)
            json.put("CreatedOn", JsonSerializationHelper.serializeDateToString(this.getCreatedOn()));
        if (this.getBody() != null) json.put("Body", this.getBody());
        return json;
    }
}
