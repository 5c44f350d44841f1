/*
 * Holds a user's site profile, role and moderation data as a mutable bean whose setters simply
 * store what they are given. equals compares all eighteen fields, taking arrays position by
 * position, and returns false at the first mismatch. toJson writes an org.json object tagged with
 * the ObjectType string from getObjectType. It leaves out null strings, keys, dates and friendship
 * status but always writes the primitive flags. Nested keys and friendship status are serialized
 * through their own toJson, arrays through JsonSerializationHelper.serializeModelArray and dates
 * through JsonSerializationHelper.serializeDateToString.
 */
package com.solderex.sdk.Models.Users;

import com.solderex.sdk.Interfaces.IDaapiModel;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Common.SiteLifeKeyValuePair;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/*:
Consolidated object that represents useful pieces of data about a user, preferences.
*/
public class UserExtendedPrefs implements IDaapiModel {
    /**
     * The setter keeps the caller's array and the getter hands back that same array, so later
     * changes to its slots show through this object and through equals and toJson.
     */
    private SiteLifeKeyValuePair[] _extendedPrefs;
    
    /*:
    Collection of site custom administrative data.
    */
    public SiteLifeKeyValuePair[] getExtendedPrefs() {
        return _extendedPrefs;
    }
    public void setExtendedPrefs(SiteLifeKeyValuePair[] extendedPrefs) {
        _extendedPrefs = extendedPrefs;
    }

    private String _avatarPhotoUrl;
    
    /*:
    URL to this user's avatar for the site.
    */
    public String getAvatarPhotoUrl() {
        return _avatarPhotoUrl;
    }
    public void setAvatarPhotoUrl(String avatarPhotoUrl) {
        _avatarPhotoUrl = avatarPhotoUrl;
    }

    private String _avatarPhotoID;
    
    /*:
    The PhotoID of the avatar used for the site.
    */
    public String getAvatarPhotoID() {
        return _avatarPhotoID;
    }
    public void setAvatarPhotoID(String avatarPhotoID) {
        _avatarPhotoID = avatarPhotoID;
    }

    private UserKey _userKey;
    
    /*:
    Unique identifier for a user on this site.
    
    @see User
    */
    public UserKey getUserKey() {
        return _userKey;
    }
    public void setUserKey(UserKey userKey) {
        _userKey = userKey;
    }

    private String _displayName;
    
    /*:
    A name for display in a View.
    */
    public String getDisplayName() {
        return _displayName;
    }
    public void setDisplayName(String displayName) {
        _displayName = displayName;
    }

    private String _email;
    
    /*:
    User email address.
    */
    public String getEmail() {
        return _email;
    }
    public void setEmail(String email) {
        _email = email;
    }

    /**
     * Held as an enum, so equals compares it by identity and a null tier equals only another null
     * tier.
     */
    private UserTier _userTier;
    
    /*:
    A computed tier that is based on the current Trusted User, User Group and Admin states
    of a user.
    */
    public UserTier getUserTier() {
        return _userTier;
    }
    public void setUserTier(UserTier userTier) {
        _userTier = userTier;
    }

    private AdministrativeTierEnum _administrativeTier;
    
    /*:
    Membership in administrative permissions groups that control the right to take administrative
    actions within the application.
    */
    public AdministrativeTierEnum getAdministrativeTier() {
        return _administrativeTier;
    }
    public void setAdministrativeTier(AdministrativeTierEnum administrativeTier) {
        _administrativeTier = administrativeTier;
    }

    private boolean _isSiteAdmin;
    
    /*:
    True if this user is a site administrator.
    */
    public boolean getIsSiteAdmin() {
        return _isSiteAdmin;
    }
    public void setIsSiteAdmin(boolean isSiteAdmin) {
        _isSiteAdmin = isSiteAdmin;
    }

    private String _personaUrl;
    
    /*:
    Canonical URL for the member's user profile page.
    */
    public String getPersonaUrl() {
        return _personaUrl;
    }
    public void setPersonaUrl(String personaUrl) {
        _personaUrl = personaUrl;
    }

    private boolean _isBlocked;
    
    /*:
    Indicates whether this user has been blocked from accessing this site.
    */
    public boolean getIsBlocked() {
        return _isBlocked;
    }
    public void setIsBlocked(boolean isBlocked) {
        _isBlocked = isBlocked;
    }

    private boolean _isUnderReview;
    
    /*:
    Indicates whether this user has been flagged for review by an administrator.
    */
    public boolean getIsUnderReview() {
        return _isUnderReview;
    }
    public void setIsUnderReview(boolean isUnderReview) {
        _isUnderReview = isUnderReview;
    }

    private SiteLifeKeyValuePair[] _externalUserIds;
    
    /*:
    External user provider IDs for this user. The IDs map to ExternalUserProfileProvider
    instances configured for this site.
    */
    public SiteLifeKeyValuePair[] getExternalUserIds() {
        return _externalUserIds;
    }
    public void setExternalUserIds(SiteLifeKeyValuePair[] externalUserIds) {
        _externalUserIds = externalUserIds;
    }

    /**
     * The Date instance is kept as given; equals compares it with Date.equals, which matches on
     * the millisecond instant.
     */
    private Date _createdOn;
    
    /*:
    Site creation date for the user.
    */
    public Date getCreatedOn() {
        return _createdOn;
    }
    public void setCreatedOn(Date createdOn) {
        _createdOn = createdOn;
    }

    private Date _lastUpdated;
    
    /*:
    Date on which the user profile was last updated.
    */
    public Date getLastUpdated() {
        return _lastUpdated;
    }
    public void setLastUpdated(Date lastUpdated) {
        _lastUpdated = lastUpdated;
    }

    private FriendshipStatus _friendshipStatus;
    
    /*:
    Relationship status between two members.
    */
    public FriendshipStatus getFriendshipStatus() {
        return _friendshipStatus;
    }
    public void setFriendshipStatus(FriendshipStatus friendshipStatus) {
        _friendshipStatus = friendshipStatus;
    }

    private String _userStatus;
    
    /*:
    This user's status.
    */
    public String getUserStatus() {
        return _userStatus;
    }
    public void setUserStatus(String userStatus) {
        _userStatus = userStatus;
    }

    private boolean _isOffsiteUser;
    
    /*:
    This is true if it is a user that exists outside of this site.
    */
    public boolean getIsOffsiteUser() {
        return _isOffsiteUser;
    }
    public void setIsOffsiteUser(boolean isOffsiteUser) {
        _isOffsiteUser = isOffsiteUser;
    }

    /**
     * Returns the fixed type tag that toJson writes as the first ObjectType entry.
     */
    @Override
    public String getObjectType() {
        return "Models.Users.UserExtendedPrefs";
    }

    /**
     * Compares field by field and stops at the first mismatch: ExtendedPrefs first, then the
     * strings, key, tiers and flags in one conjunction, then ExternalUserIds, and finally dates,
     * friendship status, user status and the offsite flag.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;

        if (!(other instanceof UserExtendedPrefs))
            return false;

        UserExtendedPrefs otherUserExtendedPrefs = (UserExtendedPrefs) other;

        SiteLifeKeyValuePair[] thoseExtendedPrefs = getExtendedPrefs();
        SiteLifeKeyValuePair[] otherExtendedPrefs = otherUserExtendedPrefs.getExtendedPrefs();
        // A null array equals only another null array; otherwise both must be non-null with the
        // same length, so null against an empty array, or lengths 2 and 3, return false here.
        if (thoseExtendedPrefs == null ? otherExtendedPrefs != null : otherExtendedPrefs == null || thoseExtendedPrefs.length != otherExtendedPrefs.length)
            return false;
        // The null check lets two null arrays skip the loop; elements are paired by index, so the
        // same pairs in another order make the objects unequal.
        for (int i = 0; thoseExtendedPrefs != null && i< thoseExtendedPrefs.length; i++) {
            // A null slot matches only a null slot; otherwise the stored pair's own equals
            // decides.
            if (thoseExtendedPrefs[i] == null ? otherExtendedPrefs[i] != null : !thoseExtendedPrefs[i].equals(otherExtendedPrefs[i]))
                return false;
        }

        // Enum tiers are compared with ==, which is exact for enums, and primitives by value; the
        // nested UserKey uses its own equals, which compares the key strings.
        if (
                JsonSerializationHelper.stringsAreNullOrEqual(getAvatarPhotoUrl(), otherUserExtendedPrefs.getAvatarPhotoUrl())
            &&  JsonSerializationHelper.stringsAreNullOrEqual(getAvatarPhotoID(), otherUserExtendedPrefs.getAvatarPhotoID())
            &&  (getUserKey() == null ? otherUserExtendedPrefs.getUserKey() == null : getUserKey().equals(otherUserExtendedPrefs.getUserKey()))
            &&  JsonSerializationHelper.stringsAreNullOrEqual(getDisplayName(), otherUserExtendedPrefs.getDisplayName())
            &&  JsonSerializationHelper.stringsAreNullOrEqual(getEmail(), otherUserExtendedPrefs.getEmail())
            &&  getUserTier() == otherUserExtendedPrefs.getUserTier()
            &&  getAdministrativeTier() == otherUserExtendedPrefs.getAdministrativeTier()
            &&  getIsSiteAdmin() == otherUserExtendedPrefs.getIsSiteAdmin()
            &&  JsonSerializationHelper.stringsAreNullOrEqual(getPersonaUrl(), otherUserExtendedPrefs.getPersonaUrl())
            &&  getIsBlocked() == otherUserExtendedPrefs.getIsBlocked()
            &&  getIsUnderReview() == otherUserExtendedPrefs.getIsUnderReview()) {

            // Reached only when every earlier field matched; these arrays follow the same null and
            // length rule as ExtendedPrefs.
            SiteLifeKeyValuePair[] thoseExternalUserIds = getExternalUserIds();
            SiteLifeKeyValuePair[] otherExternalUserIds = otherUserExtendedPrefs.getExternalUserIds();
            if (thoseExternalUserIds == null ? otherExternalUserIds != null : otherExternalUserIds == null || thoseExternalUserIds.length != otherExternalUserIds.length)
                return false;
            for (int i = 0; thoseExternalUserIds != null && i< thoseExternalUserIds.length; i++) {
                if (!thoseExternalUserIds[i].equals(otherExternalUserIds[i]))
                    return false;
            }

            // Any single difference among the remaining fields returns false; dates and friendship
            // status match when both are null or when their own equals agrees.
            if (
                    (getCreatedOn() == null ? otherUserExtendedPrefs.getCreatedOn() != null : !getCreatedOn().equals(otherUserExtendedPrefs.getCreatedOn()))
                ||  (getLastUpdated() == null ? otherUserExtendedPrefs.getLastUpdated() != null : !getLastUpdated().equals(otherUserExtendedPrefs.getLastUpdated()))
                ||  (getFriendshipStatus() == null ? otherUserExtendedPrefs.getFriendshipStatus() != null : !getFriendshipStatus().equals(otherUserExtendedPrefs.getFriendshipStatus()))
                ||  !JsonSerializationHelper.stringsAreNullOrEqual(getUserStatus(), otherUserExtendedPrefs.getUserStatus())
                ||  getIsOffsiteUser() != otherUserExtendedPrefs.getIsOffsiteUser())
                return false;

            return true;
        } else {
            return false;
        }
    }

    @Override
    public JSONObject toJson() throws JSONException {
        // Builds a fresh JSONObject on each call, adding keys in field order.
        JSONObject node = new JSONObject();

        node.put("ObjectType", getObjectType());

        // Written without a null check, unlike the optional strings below, so what ends up here
        // depends on what serializeModelArray returns for a null or empty array.
        node.put("ExtendedPrefs", JsonSerializationHelper.serializeModelArray(getExtendedPrefs()));

        // Null strings are left out rather than written as JSON null, so a reader finds the key
        // missing.
        if (getAvatarPhotoUrl() != null)
            node.put("AvatarPhotoUrl", getAvatarPhotoUrl());

        if (getAvatarPhotoID() != null)
            node.put("AvatarPhotoID", getAvatarPhotoID());

        if (getUserKey() != null)
            node.put("UserKey", getUserKey().toJson());

        if (getDisplayName() != null)
            node.put("DisplayName", getDisplayName());

        if (getEmail() != null)
            node.put("Email", getEmail());

        // Enum values go in without a null check; org.json's put removes the key when given null,
        // so a null tier also leaves the key absent.
        node.put("UserTier", getUserTier());

        node.put("AdministrativeTier", getAdministrativeTier());

        // Primitive flags are always written, so false appears explicitly rather than being
        // omitted.
        node.put("IsSiteAdmin", getIsSiteAdmin());

        if (getPersonaUrl() != null)
            node.put("PersonaUrl", getPersonaUrl());

        node.put("IsBlocked", getIsBlocked());

        node.put("IsUnderReview", getIsUnderReview());

        node.put("ExternalUserIds", JsonSerializationHelper.serializeModelArray(getExternalUserIds()));

        // Dates are turned into strings by the helper rather than stored as Date objects.
        if (getCreatedOn() != null)
            node.put("CreatedOn", JsonSerializationHelper.serializeDateToString(getCreatedOn()));

        if (getLastUpdated() != null)
            node.put("LastUpdated", JsonSerializationHelper.serializeDateToString(getLastUpdated()));

        // Nested models are embedded as the JSONObject returned by their own toJson.
        if (getFriendshipStatus() != null)
            node.put("FriendshipStatus", getFriendshipStatus().toJson());

        if (getUserStatus() != null)
            node.put("UserStatus", getUserStatus());

        node.put("IsOffsiteUser", getIsOffsiteUser());

        return node;
    }
}
