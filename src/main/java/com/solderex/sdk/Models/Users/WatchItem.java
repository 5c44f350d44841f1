/*
 * Records that a user is watching some target. It holds the watch item's own key, the watching
 * user's key, a key of any BaseKey type for the target, and the title, URL and originating member
 * site. equals checks the six fields in order and returns false at the first difference, treating
 * a null key or site as equal only to null. toJson writes the ObjectType tag, then each non-null
 * field, with nested keys going through their own toJson.
 */
package com.solderex.sdk.Models.Users;

import com.solderex.sdk.Interfaces.BaseKey;
import com.solderex.sdk.Interfaces.IDaapiModel;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Common.MemberSiteKey;

import org.json.JSONException;
import org.json.JSONObject;

/*:
Public information for a WatchItem.
*/
public class WatchItem implements IDaapiModel {
    private WatchItemKey _watchItemKey;
    
    /*:
    Unique identifier for the watched item.
    */
    public WatchItemKey getWatchItemKey() {
        return _watchItemKey;
    }
    public void setWatchItemKey(WatchItemKey watchItemKey) {
        _watchItemKey = watchItemKey;
    }

    private UserKey _userKey;
    
    /*:
    Unique identifier for the watching user.
    */
    public UserKey getUserKey() {
        return _userKey;
    }
    public void setUserKey(UserKey userKey) {
        _userKey = userKey;
    }

    /**
     * Typed as the BaseKey interface, so any key class can be stored; its equals and toJson come
     * from whichever concrete class is held.
     */
    private BaseKey _watchTargetKey;
    
    /*:
    Unique identifier of the watched target.
    */
    public BaseKey getWatchTargetKey() {
        return _watchTargetKey;
    }
    public void setWatchTargetKey(BaseKey watchTargetKey) {
        _watchTargetKey = watchTargetKey;
    }

    private String _title;
    
    /*:
    Title of the watched item.
    */
    public String getTitle() {
        return _title;
    }
    public void setTitle(String title) {
        _title = title;
    }

    private String _url;
    
    /*:
    URL of the watched item.
    */
    public String getUrl() {
        return _url;
    }
    public void setUrl(String url) {
        _url = url;
    }

    private MemberSiteKey _siteOfOrigin;
    
    /*:
    Member site related to the watched item.
    */
    public MemberSiteKey getSiteOfOrigin() {
        return _siteOfOrigin;
    }
    public void setSiteOfOrigin(MemberSiteKey siteOfOrigin) {
        _siteOfOrigin = siteOfOrigin;
    }

    @Override
    public String getObjectType() {
        return "Models.Users.WatchItem";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;

        if (!(other instanceof WatchItem))
            return false;

        WatchItem otherWatchItem = (WatchItem) other;

        if (getWatchItemKey() == null) {
            if (otherWatchItem.getWatchItemKey() != null)
                return false;
        } else {
            if (!getWatchItemKey().equals(otherWatchItem.getWatchItemKey()))
                return false;
        }

        if (getUserKey() == null) {
            if (otherWatchItem.getUserKey() != null)
                return false;
        } else {
            if (!getUserKey().equals(otherWatchItem.getUserKey()))
                return false;
        }

        // Equality here depends on the concrete key class's equals: a UserKey and a WatchItemKey
        // always compare unequal, because each equals checks instanceof its own class.
        if (getWatchTargetKey() == null) {
            if (otherWatchItem.getWatchTargetKey() != null)
                return false;
        } else {
            if (!getWatchTargetKey().equals(otherWatchItem.getWatchTargetKey()))
                return false;
        }

        // Title and Url are compared through JsonSerializationHelper.stringsAreNullOrEqual, as in
        // the other models, rather than by calling equals on a possibly null string.
        if (!JsonSerializationHelper.stringsAreNullOrEqual(getTitle(), otherWatchItem.getTitle()))
            return false;

        if (!JsonSerializationHelper.stringsAreNullOrEqual(getUrl(), otherWatchItem.getUrl()))
            return false;

        if (getSiteOfOrigin() == null) {
            if (otherWatchItem.getSiteOfOrigin() != null)
                return false;
        } else {
            if (!getSiteOfOrigin().equals(otherWatchItem.getSiteOfOrigin()))
                return false;
        }

        return true;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        // ObjectType goes in first and each field is added only when non-null, so an empty
        // WatchItem serializes to just its ObjectType entry.
        JSONObject node = new JSONObject();

        node.put("ObjectType", getObjectType());

        if (getWatchItemKey() != null)
            node.put("WatchItemKey", getWatchItemKey().toJson());

        if (getUserKey() != null)
            node.put("UserKey", getUserKey().toJson());

        // For the key classes shown, the nested output carries the class's ObjectType tag, such as
        // Models.Users.UserKey, which tells a reader which kind of key the target is.
        if (getWatchTargetKey() != null)
            node.put("WatchTargetKey", getWatchTargetKey().toJson());

        if (getTitle() != null)
            node.put("Title", getTitle());

        if (getUrl() != null)
            node.put("Url", getUrl());

        if (getSiteOfOrigin() != null)
            node.put("SiteOfOrigin", getSiteOfOrigin().toJson());

        return node;
    }
}
