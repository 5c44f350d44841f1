/*
 * Holds one custom friend-feed entry as a mutable bean implementing IDaapiModel: display text,
 * owning user, time stamp, a FeedActivityKey and the originating site. Setters fill the fields in
 * any order. equals compares them field by field and treats two nulls as a match. toJson builds a
 * JSONObject that always carries the ObjectType tag and adds only the fields that are non-null,
 * nesting each model field through its own toJson.
 */
package com.solderex.sdk.Models.FriendFeed;

import com.solderex.sdk.Interfaces.IDaapiModel;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Common.MemberSiteKey;
import com.solderex.sdk.Models.Users.User;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomActivity implements IDaapiModel {
    private String _displayText;
    private User _owner;
    private Date _timeStamp;
    /**
     * Typed as FeedActivityKey, so equality and JSON output for this field come from that class's
     * key-string comparison and its toJson.
     */
    private FeedActivityKey _facebookConnectKey;
    private MemberSiteKey _siteOfOrigin;

    public String getDisplayText() {
        return this._displayText;
    }

    public void setDisplayText(String displayText) {
        this._displayText = displayText;
    }

    public User getOwner() {
        return this._owner;
    }

    public void setOwner(User owner) {
        this._owner = owner;
    }

    public Date getTimeStamp() {
        return this._timeStamp;
    }

    public void setTimeStamp(Date timeStamp) {
        this._timeStamp = timeStamp;
    }

    public FeedActivityKey getFacebookConnectKey() {
        return this._facebookConnectKey;
    }

    public void setFacebookConnectKey(FeedActivityKey facebookConnectKey) {
        this._facebookConnectKey = facebookConnectKey;
    }

    public MemberSiteKey getSiteOfOrigin() {
        return this._siteOfOrigin;
    }

    public void setSiteOfOrigin(MemberSiteKey siteOfOrigin) {
        this._siteOfOrigin = siteOfOrigin;
    }

    /**
     * Constant type tag that toJson writes first under ObjectType; it is the same for every
     * instance.
     */
    public String getObjectType() {
        return "Models.FriendFeed.CustomActivity";
    }

    @Override
    public boolean equals(Object obj) {
        // A same-reference argument returns true at once, and instanceof also rejects null, so
        // equals(null) returns false.
        if (this == obj) {
            return true;
        } else if (!(obj instanceof CustomActivity)) {
            return false;
        } else {
            CustomActivity other = (CustomActivity) obj;
            // Fields are compared in declaration order and the first mismatch returns false.
            // Display text goes through the shared string helper, while the object fields use
            // their own equals after a null guard.
            if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getDisplayText(), other.getDisplayText()))
                return false;
            if (this.getOwner() == null) {
                if (other.getOwner() != null)
                    return false;
            } else if (!this.getOwner().equals(other.getOwner()))
                return false;
            // Date.equals matches only the same millisecond instant, so two stamps 1 ms apart
            // compare unequal.
            if (this.getTimeStamp() == null) {
                if (other.getTimeStamp() != null)
                    return false;
            } else if (!this.getTimeStamp().equals(other.getTimeStamp()))
                return false;
            if (this.getFacebookConnectKey() == null) {
                if (other.getFacebookConnectKey() != null)
                    return false;
            } else if (!this.getFacebookConnectKey().equals(other.getFacebookConnectKey()))
                return false;
            if (this.getSiteOfOrigin() == null) {
                if (other.getSiteOfOrigin() != null)
                    return false;
            } else if (!this.getSiteOfOrigin().equals(other.getSiteOfOrigin()))
                return false;
            return true;
        }
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("ObjectType", this.getObjectType());
        if (this.getDisplayText() != null) json.put("DisplayText", this.getDisplayText());
        if (this.getOwner() != null) json.put("Owner", this.getOwner().toJson());
        // The date is turned into a string by the shared helper rather than put as a Date object,
        // so the JSON holds text.
        if (this.getTimeStamp() != null)
            json.put("TimeStamp", JsonSerializationHelper.serializeDateToString(this.getTimeStamp()));
        if (this.getFacebookConnectKey() != null)
            json.put("FacebookConnectKey", this.getFacebookConnectKey().toJson());
        if (this.getSiteOfOrigin() != null) json.put("SiteOfOrigin", this.getSiteOfOrigin().toJson());
        return json;
    }
}
