/*
 * Describes a user in compact form: key, avatar and display data, email, two tiers, moderation
 * flags, external ids, creation and update dates, friendship status, a status string and an
 * offsite flag. TrashAuditItem uses it for the deleting user and the owner. equals checks all
 * seventeen fields in declaration order and returns false at the first difference. toJson writes
 * string and object fields only when they are non-null. The booleans, both tiers and
 * ExternalUserIds are always written, and dates are turned into strings by
 * JsonSerializationHelper.
 */
package com.solderex.sdk.Models.Users;

import com.solderex.sdk.Interfaces.IDaapiModel;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Common.SiteLifeKeyValuePair;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class LiteUser implements IDaapiModel {

    private String _avatarPhotoUrl;
    private String _avatarPhotoID;
    private UserKey _userKey;
    private String _displayName;
    private String _email;
    /**
     * Compared with == in equals and passed as is to JSONObject.put in toJson.
     */
    private UserTier _userTier;
    /**
     * Holds one of the four AdministrativeTierEnum constants, or null until set. Because constants
     * are compared with ==, two null tiers count as equal.
     */
    private AdministrativeTierEnum _administrativeTier;
    private boolean _isSiteAdmin;
    private String _personaUrl;
    private boolean _isBlocked;
    private boolean _isUnderReview;
    /**
     * An ordered array: equals compares it index by index, so the same pairs in a different order
     * make two users unequal.
     */
    private SiteLifeKeyValuePair[] _externalUserIds;
    private Date _createdOn;
    private Date _lastUpdated;
    /**
     * Nested status whose own equals compares all six flags. It is written under
     * "FriendshipStatus" only when it is non-null.
     */
    private FriendshipStatus _friendshipStatus;
    private String _userStatus;
    private boolean _isOffsiteUser;

    public String getAvatarPhotoUrl() {
        return _avatarPhotoUrl;
    }

    public void setAvatarPhotoUrl(String avatarPhotoUrl) {
        _avatarPhotoUrl = avatarPhotoUrl;
    }

    public String getAvatarPhotoID() {
        return _avatarPhotoID;
    }

    public void setAvatarPhotoID(String avatarPhotoID) {
        _avatarPhotoID = avatarPhotoID;
    }

    public UserKey getUserKey() {
        return _userKey;
    }

    public void setUserKey(UserKey userKey) {
        _userKey = userKey;
    }

    public String getDisplayName() {
        return _displayName;
    }

    public void setDisplayName(String displayName) {
        _displayName = displayName;
    }

    public String getEmail() {
        return _email;
    }

    public void setEmail(String email) {
        _email = email;
    }

    public UserTier getUserTier() {
        return _userTier;
    }

    public void setUserTier(UserTier userTier) {
        _userTier = userTier;
    }

    public AdministrativeTierEnum getAdministrativeTier() {
        return _administrativeTier;
    }

    public void setAdministrativeTier(AdministrativeTierEnum administrativeTier) {
        _administrativeTier = administrativeTier;
    }

    public boolean getIsSiteAdmin() {
        return _isSiteAdmin;
    }

    public void setIsSiteAdmin(boolean isSiteAdmin) {
        _isSiteAdmin = isSiteAdmin;
    }

    public String getPersonaUrl() {
        return _personaUrl;
    }

    public void setPersonaUrl(String personaUrl) {
        _personaUrl = personaUrl;
    }

    public boolean getIsBlocked() {
        return _isBlocked;
    }

    public void setIsBlocked(boolean isBlocked) {
        _isBlocked = isBlocked;
    }

    public boolean getIsUnderReview() {
        return _isUnderReview;
    }

    public void setIsUnderReview(boolean isUnderReview) {
        _isUnderReview = isUnderReview;
    }

    public SiteLifeKeyValuePair[] getExternalUserIds() {
        return _externalUserIds;
    }

    public void setExternalUserIds(SiteLifeKeyValuePair[] externalUserIds) {
        _externalUserIds = externalUserIds;
    }

    public Date getCreatedOn() {
        return _createdOn;
    }

    public void setCreatedOn(Date createdOn) {
        _createdOn = createdOn;
    }

    public Date getLastUpdated() {
        return _lastUpdated;
    }

    public void setLastUpdated(Date lastUpdated) {
        _lastUpdated = lastUpdated;
    }

    public FriendshipStatus getFriendshipStatus() {
        return _friendshipStatus;
    }

    public void setFriendshipStatus(FriendshipStatus friendshipStatus) {
        _friendshipStatus = friendshipStatus;
    }

    public String getUserStatus() {
        return _userStatus;
    }

    public void setUserStatus(String userStatus) {
        _userStatus = userStatus;
    }

    public boolean getIsOffsiteUser() {
        return _isOffsiteUser;
    }

    public void setIsOffsiteUser(boolean isOffsiteUser) {
        _isOffsiteUser = isOffsiteUser;
    }

    @Override
    public String getObjectType() {
        return "Models.Users.LiteUser";
    }

    @Override
    public boolean equals(Object other) {
        boolean eq;
        if(this == other) {
            return true;
        }
        if(!(other instanceof LiteUser)) {
            return false;
        }
        LiteUser o = (LiteUser)other;
        // Every string field is compared through the shared helper, not String.equals.
        eq = JsonSerializationHelper.stringsAreNullOrEqual(getAvatarPhotoUrl(), o.getAvatarPhotoUrl());
        if(!eq) {
            return eq;
        }
        eq = JsonSerializationHelper.stringsAreNullOrEqual(getAvatarPhotoID(), o.getAvatarPhotoID());
        if(!eq) {
            return eq;
        }
        // For object fields, two nulls are equal, a single null is unequal, and otherwise the left
        // value's equals decides.
        eq = getUserKey() == null ? o.getUserKey() == null : getUserKey().equals(o.getUserKey());
        if(!eq) {
            return eq;
        }
        eq = JsonSerializationHelper.stringsAreNullOrEqual(getDisplayName(), o.getDisplayName());
        if(!eq) {
            return eq;
        }
        eq = JsonSerializationHelper.stringsAreNullOrEqual(getEmail(), o.getEmail());
        if(!eq) {
            return eq;
        }
        // Both tiers are compared by reference. For AdministrativeTierEnum constants that amounts
        // to value equality.
        eq = getUserTier() == o.getUserTier();
        if(!eq) {
            return eq;
        }
        eq = getAdministrativeTier() == o.getAdministrativeTier();
        if(!eq) {
            return eq;
        }
        eq = getIsSiteAdmin() == o.getIsSiteAdmin();
        if(!eq) {
            return eq;
        }
        eq = JsonSerializationHelper.stringsAreNullOrEqual(getPersonaUrl(), o.getPersonaUrl());
        if(!eq) {
            return eq;
        }
        eq = getIsBlocked() == o.getIsBlocked();
        if(!eq) {
            return eq;
        }
        eq = getIsUnderReview() == o.getIsUnderReview();
        if(!eq) {
            return eq;
        }
        // The lengths must match before any element is checked. Arrays of 2 and 3 entries return
        // false below without comparing contents, and equal lengths then require a match at every
        // index.
        SiteLifeKeyValuePair[] a0 = this.getExternalUserIds();
        SiteLifeKeyValuePair[] a1 = o.getExternalUserIds();
        eq = a0.length == a1.length;
        if (eq) {
            for(int i_a0 = 0; i_a0 < a0.length; i_a0++) {
                if(!a0[i_a0].equals(a1[i_a0])) {
                    return false;
                }
            }
        }
        else {
            return false;
        }
        // Date.equals compares the millisecond instant, so two Date objects for the same moment
        // are equal.
        eq = getCreatedOn() == null ? o.getCreatedOn() == null : getCreatedOn().equals(o.getCreatedOn());
        if(!eq) {
            return eq;
        }
        eq = getLastUpdated() == null ? o.getLastUpdated() == null : getLastUpdated().equals(o.getLastUpdated());
        if(!eq) {
            return eq;
        }
        eq = getFriendshipStatus() == null ? o.getFriendshipStatus() == null : getFriendshipStatus().equals(o.getFriendshipStatus());
        if(!eq) {
            return eq;
        }
        eq = JsonSerializationHelper.stringsAreNullOrEqual(getUserStatus(), o.getUserStatus());
        if(!eq) {
            return eq;
        }
        eq = getIsOffsiteUser() == o.getIsOffsiteUser();
        if(!eq) {
            return eq;
        }
        // Reached only when all seventeen fields have matched.
        return true;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject obj = new JSONObject();
        obj.put("ObjectType", getObjectType());
        // Null strings are dropped from the JSON rather than written as null.
        if(getAvatarPhotoUrl() != null) {
            obj.put("AvatarPhotoUrl", getAvatarPhotoUrl());
        }
        if(getAvatarPhotoID() != null) {
            obj.put("AvatarPhotoID", getAvatarPhotoID());
        }
        if(getUserKey() != null) {
            obj.put("UserKey", getUserKey().toJson());
        }
        if(getDisplayName() != null) {
            obj.put("DisplayName", getDisplayName());
        }
        if(getEmail() != null) {
            obj.put("Email", getEmail());
        }
        // Tiers and booleans have no null check; the tier objects are put into the JSON as they
        // are.
        obj.put("UserTier", getUserTier());
        obj.put("AdministrativeTier", getAdministrativeTier());
        obj.put("IsSiteAdmin", getIsSiteAdmin());
        if(getPersonaUrl() != null) {
            obj.put("PersonaUrl", getPersonaUrl());
        }
        obj.put("IsBlocked", getIsBlocked());
        obj.put("IsUnderReview", getIsUnderReview());
        // ExternalUserIds is always written, with the whole array passed to serializeModelArray.
        obj.put("ExternalUserIds", JsonSerializationHelper.serializeModelArray(getExternalUserIds()));
        if(getCreatedOn() != null) {
            // Both dates become strings through serializeDateToString.
            obj.put("CreatedOn", JsonSerializationHelper.serializeDateToString(getCreatedOn()));
        }
        if(getLastUpdated() != null) {
            obj.put("LastUpdated", JsonSerializationHelper.serializeDateToString(getLastUpdated()));
        }
        if(getFriendshipStatus() != null) {
            obj.put("FriendshipStatus", getFriendshipStatus().toJson());
        }
        if(getUserStatus() != null) {
            obj.put("UserStatus", getUserStatus());
        }
        obj.put("IsOffsiteUser", getIsOffsiteUser());
        return obj;
    }
}
