/*
 * Defines a badge family: its identity key, display text, an integer rank, a state, whether its
 * badges are assigned or earned, a section filter, an avatar, the badges it contains, and
 * email-notification settings. equals compares all eleven fields in declaration order and returns
 * false at the first mismatch; badges are compared as an ordered array. toJson writes the key and
 * the optional strings only when non-null, but always writes Rank, State, Type, Badges and
 * SuppressEmailNotifications.
 */
package com.solderex.sdk.Models.PointsAndBadging;

import com.solderex.sdk.Interfaces.IDaapiModel;
import com.solderex.sdk.JsonSerializationHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class BadgeFamily implements IDaapiModel {

    private BadgeFamilyKey _badgeFamilyKey;
    private String _name;
    private String _description;
    /**
     * A primitive, so an unset rank is 0 and is always serialized; it cannot be told apart from an
     * explicit 0.
     */
    private int _rank;
    /**
     * An enum reference that may be null; equals compares it by identity.
     */
    private PointsAndBadgingState _state;
    private BadgeFamilyType _type;
    private String _filterBySection;
    private String _badgeFamilyAvatarUrl;
    /**
     * The ordered member badges. Null and empty are distinct states as far as equals is concerned.
     */
    private Badge[] _badges;
    private boolean _suppressEmailNotifications;
    private String _emailNotificationTemplate;

    public BadgeFamily() {
    }

    public BadgeFamilyKey getBadgeFamilyKey() {
        return _badgeFamilyKey;
    }

    public void setBadgeFamilyKey(BadgeFamilyKey value) {
        _badgeFamilyKey = value;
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

    public int getRank() {
        return _rank;
    }

    public void setRank(int value) {
        _rank = value;
    }

    public PointsAndBadgingState getState() {
        return _state;
    }

    public void setState(PointsAndBadgingState value) {
        _state = value;
    }

    public BadgeFamilyType getType() {
        return _type;
    }

    public void setType(BadgeFamilyType value) {
        _type = value;
    }

    public String getFilterBySection() {
        return _filterBySection;
    }

    public void setFilterBySection(String value) {
        _filterBySection = value;
    }

    public String getBadgeFamilyAvatarUrl() {
        return _badgeFamilyAvatarUrl;
    }

    public void setBadgeFamilyAvatarUrl(String value) {
        _badgeFamilyAvatarUrl = value;
    }

    public Badge[] getBadges() {
        return _badges;
    }

    public void setBadges(Badge[] value) {
        _badges = value;
    }

    public boolean getSuppressEmailNotifications() {
        return _suppressEmailNotifications;
    }

    public void setSuppressEmailNotifications(boolean value) {
        _suppressEmailNotifications = value;
    }

    public String getEmailNotificationTemplate() {
        return _emailNotificationTemplate;
    }

    public void setEmailNotificationTemplate(String value) {
        _emailNotificationTemplate = value;
    }

    @Override
    public String getObjectType() {
        return "Models.PointsAndBadging.BadgeFamily";
    }

    @Override
    public boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }

        if (!(obj instanceof BadgeFamily)) {
            return false;
        }

        BadgeFamily otherObj = (BadgeFamily)obj;

        if (getBadgeFamilyKey() == null) {
            if (otherObj.getBadgeFamilyKey() != null) {
                return false;
            }
        }
        else if (!getBadgeFamilyKey().equals(otherObj.getBadgeFamilyKey())) {
            return false;
        }

        if (!JsonSerializationHelper.stringsAreNullOrEqual(getName(), otherObj.getName())) {
            return false;
        }

        if (!JsonSerializationHelper.stringsAreNullOrEqual(getDescription(), otherObj.getDescription())) {
            return false;
        }

        if (getRank() != otherObj.getRank()) return false;

        // Enum constants are singletons, so != compares values correctly, and two null states
        // count as equal.
        if (getState() != otherObj.getState()) {
            return false;
        }

        // Type follows the same identity rule: Assigned against Earned fails, and null against
        // null passes.
        if (getType() != otherObj.getType()) {
            return false;
        }

        if (!JsonSerializationHelper.stringsAreNullOrEqual(getFilterBySection(), otherObj.getFilterBySection())) {
            return false;
        }

        if (!JsonSerializationHelper.stringsAreNullOrEqual(getBadgeFamilyAvatarUrl(), otherObj.getBadgeFamilyAvatarUrl())) {
            return false;
        }

        Badge[] arr1 = getBadges();
        Badge[] arr2 = otherObj.getBadges();
        // If either side is null, the arrays are equal only when both are null. Otherwise the
        // lengths must match, so 0 badges against null returns false.
        if (arr1 == null || arr2 == null ? arr1 != arr2 : arr1.length != arr2.length) {
            return false;
        }

        // The guard on arr1 skips the loop when both arrays are null. Otherwise each Badge is
        // compared with its counterpart through Badge.equals, in order.
        for (int i = 0; arr1 != null && i < arr1.length; i++) {
            if (!arr1[i].equals(arr2[i])) {
                return false;
            }
        }

        if (getSuppressEmailNotifications() != otherObj.getSuppressEmailNotifications()) return false;

        if (!JsonSerializationHelper.stringsAreNullOrEqual(getEmailNotificationTemplate(), otherObj.getEmailNotificationTemplate())) {
            return false;
        }

        return true;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("ObjectType", getObjectType());
        if (getBadgeFamilyKey() != null) {
            json.put("BadgeFamilyKey", getBadgeFamilyKey().toJson());
        }
        if (getName() != null) {
            json.put("Name", getName());
        }
        if (getDescription() != null) {
            json.put("Description", getDescription());
        }
        // Rank is written even when it is 0, because a primitive has no unset state.
        json.put("Rank", getRank());
        // State and Type are put as enum objects. With org.json a null value removes the key, so
        // an unset State or Type is simply absent from the output.
        json.put("State", getState());
        json.put("Type", getType());
        if (getFilterBySection() != null) {
            json.put("FilterBySection", getFilterBySection());
        }
        if (getBadgeFamilyAvatarUrl() != null) {
            json.put("BadgeFamilyAvatarUrl", getBadgeFamilyAvatarUrl());
        }
        json.put("Badges", JsonSerializationHelper.serializeModelArray(getBadges()));
        // Always written, and false by default.
        json.put("SuppressEmailNotifications", getSuppressEmailNotifications());
        if (getEmailNotificationTemplate() != null) {
            json.put("EmailNotificationTemplate", getEmailNotificationTemplate());
        }
        return json;
    }
}
