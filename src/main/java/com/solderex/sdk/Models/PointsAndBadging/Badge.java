/*
 * Describes a single badge: its key, display name, description and avatar URL, plus the key, name
 * and avatar URL of its badge family. equals checks the fields in declaration order. String fields
 * go through JsonSerializationHelper.stringsAreNullOrEqual, and the family key goes through its
 * own equals. toJson emits only non-null fields, so a freshly constructed Badge serializes to just
 * its ObjectType entry.
 */
package com.solderex.sdk.Models.PointsAndBadging;

import com.solderex.sdk.Interfaces.IDaapiModel;
import com.solderex.sdk.JsonSerializationHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class Badge implements IDaapiModel {

    /**
     * The badge is identified by a plain string, unlike its family, which is identified by a
     * BadgeFamilyKey object.
     */
    private String _badgeKey;
    private String _name;
    private String _description;
    private String _badgeAvatarUrl;
    /**
     * Family data is copied onto the badge as three separate fields. Nothing here keeps them in
     * step with any BadgeFamily instance.
     */
    private BadgeFamilyKey _badgeFamilyKey;
    private String _badgeFamilyName;
    private String _badgeFamilyAvatarUrl;

    public Badge() {
    }

    public String getBadgeKey() {
        return _badgeKey;
    }

    public void setBadgeKey(String value) {
        _badgeKey = value;
    }

    public String getName() {
        return _name;
    }

    public void setName(String value) {
        _name = value;
    }

    public String getDescription() {
        return _description;
    }

    public void setDescription(String value) {
        _description = value;
    }

    public String getBadgeAvatarUrl() {
        return _badgeAvatarUrl;
    }

    public void setBadgeAvatarUrl(String value) {
        _badgeAvatarUrl = value;
    }

    public BadgeFamilyKey getBadgeFamilyKey() {
        return _badgeFamilyKey;
    }

    public void setBadgeFamilyKey(BadgeFamilyKey value) {
        _badgeFamilyKey = value;
    }

    public String getBadgeFamilyName() {
        return _badgeFamilyName;
    }

    public void setBadgeFamilyName(String value) {
        _badgeFamilyName = value;
    }

    public String getBadgeFamilyAvatarUrl() {
        return _badgeFamilyAvatarUrl;
    }

    public void setBadgeFamilyAvatarUrl(String value) {
        _badgeFamilyAvatarUrl = value;
    }

    @Override
    public String getObjectType() {
        return "Models.PointsAndBadging.Badge";
    }

    @Override
    public boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }

        if (!(obj instanceof Badge)) {
            return false;
        }

        Badge otherObj = (Badge)obj;

        if (!JsonSerializationHelper.stringsAreNullOrEqual(getBadgeKey(), otherObj.getBadgeKey())) {
            return false;
        }

        if (!JsonSerializationHelper.stringsAreNullOrEqual(getName(), otherObj.getName())) {
            return false;
        }

        if (!JsonSerializationHelper.stringsAreNullOrEqual(getDescription(), otherObj.getDescription())) {
            return false;
        }

        if (!JsonSerializationHelper.stringsAreNullOrEqual(getBadgeAvatarUrl(), otherObj.getBadgeAvatarUrl())) {
            return false;
        }

        // A null family key matches only another null. A non-null key delegates to
        // BadgeFamilyKey.equals, which compares the inner key string.
        if (getBadgeFamilyKey() == null) {
            if (otherObj.getBadgeFamilyKey() != null) {
                return false;
            }
        }
        else if (!getBadgeFamilyKey().equals(otherObj.getBadgeFamilyKey())) {
            return false;
        }

        if (!JsonSerializationHelper.stringsAreNullOrEqual(getBadgeFamilyName(), otherObj.getBadgeFamilyName())) {
            return false;
        }

        if (!JsonSerializationHelper.stringsAreNullOrEqual(getBadgeFamilyAvatarUrl(), otherObj.getBadgeFamilyAvatarUrl())) {
            return false;
        }

        return true;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("ObjectType", getObjectType());
        // Each string is written only when set, so a key missing from the output means the field
        // was null here.
        if (getBadgeKey() != null) {
            json.put("BadgeKey", getBadgeKey());
        }
        if (getName() != null) {
            json.put("Name", getName());
        }
        if (getDescription() != null) {
            json.put("Description", getDescription());
        }
        if (getBadgeAvatarUrl() != null) {
            json.put("BadgeAvatarUrl", getBadgeAvatarUrl());
        }
        if (getBadgeFamilyKey() != null) {
            // The family key is nested as its own object carrying ObjectType and, when set, Key,
            // rather than as a bare string.
            json.put("BadgeFamilyKey", getBadgeFamilyKey().toJson());
        }
        if (getBadgeFamilyName() != null) {
            json.put("BadgeFamilyName", getBadgeFamilyName());
        }
        if (getBadgeFamilyAvatarUrl() != null) {
            json.put("BadgeFamilyAvatarUrl", getBadgeFamilyAvatarUrl());
        }
        return json;
    }
}
