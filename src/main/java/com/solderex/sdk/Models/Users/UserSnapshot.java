package com.solderex.sdk.Models.Users;

import com.solderex.sdk.Interfaces.IDaapiModel;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Blogs.Blog;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/*:
A snapshot of a component in the user's information. The information here is managed
outside of the user, such as in the user's blog; some of this information may not
be available for some users, even if they have data in other components.
*/
public class UserSnapshot implements IDaapiModel {
    private String _userSummary;
    
    /*:
    A summary description of a user.
    */
    public String getUserSummary() {
        return _userSummary;
    }
    public void setUserSummary(String userSummary) {
        _userSummary = userSummary;
    }

    private String _adminTier;
    
    /*:
    The AdminTier property maps to the maximum system permission-level available to the
    user and thus the user's presence in a given group on the site.
    */
    public String getAdminTier() {
        return _adminTier;
    }
    public void setAdminTier(String adminTier) {
        _adminTier = adminTier;
    }

    private String _tags;
    
    /*:
    Tags applied to the user object.
    */
    public String getTags() {
        return _tags;
    }
    public void setTags(String tags) {
        _tags = tags;
    }

    /**
     * This is a primitive, so a snapshot where the flag was never set reports false.
     */
    private boolean _bozoBit;
    
    /*:
    A flag indicating whether this user is banned from participating in the community.
    */
    public boolean getBozoBit() {
        return _bozoBit;
    }
    public void setBozoBit(boolean bozoBit) {
        _bozoBit = bozoBit;
    }

    private User _user;
    
    /*:
    User profile information related to the parent profile.
    */
    public User getUser() {
        return _user;
    }
    public void setUser(User user) {
        _user = user;
    }

    private Blog _blog;
    
    /*:
    Some information about the user's blog profile.
    */
    public Blog getBlog() {
        return _blog;
    }
    public void setBlog(Blog blog) {
        _blog = blog;
    }

    private UserAdministrativeMetaData _userAdministrativeMetaData;
    
    /*:
    Some administrative information about the user.
    */
    public UserAdministrativeMetaData getUserAdministrativeMetaData() {
        return _userAdministrativeMetaData;
    }
    public void setUserAdministrativeMetaData(UserAdministrativeMetaData userAdministrativeMetaData) {
        _userAdministrativeMetaData = userAdministrativeMetaData;
    }

    /**
     * Both counts default to zero and are always serialized, so zero and never-set look the same
     * in the output.
     */
    private int _demeritCount;
    
    /*:
    The number of demerits this user has accrued.
    */
    public int getDemeritCount() {
        return _demeritCount;
    }
    public void setDemeritCount(int demeritCount) {
        _demeritCount = demeritCount;
    }

    private int _userAbusableContentCount;
    
    /*:
    The number of abusable content items this user has.
    */
    public int getUserAbusableContentCount() {
        return _userAbusableContentCount;
    }
    public void setUserAbusableContentCount(int userAbusableContentCount) {
        _userAbusableContentCount = userAbusableContentCount;
    }

    private Date _createdOn;
    
    /*:
    The date on which the user account was created on the site.
    */
    public Date getCreatedOn() {
        return _createdOn;
    }
    public void setCreatedOn(Date createdOn) {
        _createdOn = createdOn;
    }

    private String _status;
    
    /*:
    The user's current status.
    */
    public String getStatus() {
        return _status;
    }
    public void setStatus(String status) {
        _status = status;
    }

    private String _profileUrl;
    
    /*:
    The primary user profile location.
    */
    public String getProfileUrl() {
        return _profileUrl;
    }
    public void setProfileUrl(String profileUrl) {
        _profileUrl = profileUrl;
    }

    @Override
    public String getObjectType() {
        return "Models.Users.UserSnapshot";
    }

    /**
     * Fields are checked in declaration order, and the first mismatch returns false. Nested models
     * are compared through their own equals, and a null on only one side counts as a difference.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;

        if (!(other instanceof UserSnapshot))
            return false;

        UserSnapshot otherUserSnapshot = (UserSnapshot) other;

        if (!JsonSerializationHelper.stringsAreNullOrEqual(getUserSummary(), otherUserSnapshot.getUserSummary()))
            return false;

        if (!JsonSerializationHelper.stringsAreNullOrEqual(getAdminTier(), otherUserSnapshot.getAdminTier()))
            return false;

        if (!JsonSerializationHelper.stringsAreNullOrEqual(getTags(), otherUserSnapshot.getTags()))
            return false;

        if (getBozoBit() != otherUserSnapshot.getBozoBit())
            return false;

        // The User, Blog and administrative metadata are compared by delegation, so their equality
        // rules decide the result here.
        if (getUser() == null) {
            if (otherUserSnapshot.getUser() != null)
                return false;
        } else {
            if (!getUser().equals(otherUserSnapshot.getUser()))
                return false;
        }

        if (getBlog() == null) {
            if (otherUserSnapshot.getBlog() != null)
                return false;
        } else {
            if (!getBlog().equals(otherUserSnapshot.getBlog()))
                return false;
        }

        if (getUserAdministrativeMetaData() == null) {
            if (otherUserSnapshot.getUserAdministrativeMetaData() != null)
                return false;
        } else {
            if (!getUserAdministrativeMetaData().equals(otherUserSnapshot.getUserAdministrativeMetaData()))
                return false;
        }

        // Counts must match exactly. A snapshot with zero demerits differs from one with any other
        // value.
        if (getDemeritCount() != otherUserSnapshot.getDemeritCount())
            return false;

        if (getUserAbusableContentCount() != otherUserSnapshot.getUserAbusableContentCount())
            return false;

        if (getCreatedOn() == null) {
            if (otherUserSnapshot.getCreatedOn() != null)
                return false;
        } else {
            if (!getCreatedOn().equals(otherUserSnapshot.getCreatedOn()))
                return false;
        }

        if (!JsonSerializationHelper.stringsAreNullOrEqual(getStatus(), otherUserSnapshot.getStatus()))
            return false;

        if (!JsonSerializationHelper.stringsAreNullOrEqual(getProfileUrl(), otherUserSnapshot.getProfileUrl()))
            return false;

        return true;
    }

    /**
     * Null strings, nested models and the date are omitted. The flag and both counts are always
     * written.
     */
    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject node = new JSONObject();

        node.put("ObjectType", getObjectType());

        if (getUserSummary() != null)
            node.put("UserSummary", getUserSummary());

        if (getAdminTier() != null)
            node.put("AdminTier", getAdminTier());

        if (getTags() != null)
            node.put("Tags", getTags());

        // This is always written, even when false.
        node.put("BozoBit", getBozoBit());

        // Nested models are written as their own JSON objects, each carrying its own ObjectType.
        if (getUser() != null)
            node.put("User", getUser().toJson());

        if (getBlog() != null)
            node.put("Blog", getBlog().toJson());

        if (getUserAdministrativeMetaData() != null)
            node.put("UserAdministrativeMetaData", getUserAdministrativeMetaData().toJson());

        node.put("DemeritCount", getDemeritCount());

        node.put("UserAbusableContentCount", getUserAbusableContentCount());

        // The date is written as a string built by the helper.
        if (getCreatedOn() != null)
            node.put("CreatedOn", JsonSerializationHelper.serializeDateToString(getCreatedOn()));

        if (getStatus() != null)
            node.put("Status", getStatus());

        if (getProfileUrl() != null)
            node.put("ProfileUrl", getProfileUrl());

        return node;
    }
}
