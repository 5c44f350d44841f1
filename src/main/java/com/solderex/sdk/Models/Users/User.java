package com.solderex.sdk.Models.Users;

import com.solderex.sdk.Interfaces.IDaapiModel;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Common.SiteLifeKeyValuePair;
import com.solderex.sdk.Models.Moderation.AbuseCount;
import com.solderex.sdk.Models.PointsAndBadging.AwardStatus;
import com.solderex.sdk.Models.Reactions.RecommendationCount;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Mutable profile model that the SDK serializes with toJson and compares with equals. Every field
 * takes part in both methods. A new field has to be added to equals and to toJson too. Otherwise
 * two users that serialize differently can still compare equal, or the new value is dropped from
 * the JSON.
 */
public class User implements IDaapiModel {
    /**
     * Kept as text rather than a number, so toJson writes it as a JSON string and equals compares
     * it as text. "08" and "8" are different ages here.
     */
    private String _age;
    private SexEnum _sex;
    private String _aboutMe;
    private String _location;
    /**
     * The three key/value arrays are held by reference. The setters store the caller's array and
     * the getters hand that same array back, so edits made through either side change this user,
     * its equality and its JSON.
     */
    private SiteLifeKeyValuePair[] _extendedProfile;
    private SiteLifeKeyValuePair[] _customAnswers;
    /**
     * The counters are plain ints. A new instance starts at 0 and toJson always writes them, so a
     * count of 0 and a count that was never set serialize the same way.
     */
    private int _numberOfMessages;
    private int _numberOfFriends;
    private int _numberOfPendingFriends;
    private int _numberOfComments;
    private int _numberOfForumPosts;
    /**
     * Booleans default to false and are always written, so an unset flag serializes as false
     * rather than being left out.
     */
    private boolean _messagesOpenToEveryone;
    private PersonaPrivacyModesEnum _personaPrivacyMode;
    /**
     * Dates are written only when set. equals compares them with Date.equals, which matches on the
     * exact millisecond, so two dates on the same day at different times are unequal.
     */
    private Date _dateOfBirth;
    private boolean _commentsTabVisible;
    private boolean _photosTabVisible;
    private boolean _isEmailNotificationsEnabled;
    private boolean _disableAllEmailNotifications;
    private String _selectedStyleId;
    private String _signature;
    /**
     * The nested models are compared with their own equals and serialized with their own toJson.
     * Left null, they are omitted from the JSON and match only another null.
     */
    private AwardStatus _awardStatus;
    private AbuseCount _abuseCounts;
    private RecommendationCount _recommendationCounts;
    private String _imageId;
    private boolean _isAnonymous;
    private String _avatarPhotoUrl;
    private String _avatarPhotoID;
    private UserKey _userKey;
    private String _displayName;
    private String _email;
    private UserTier _userTier;
    /**
     * UserAdministrativeMetaData carries the same IsSiteAdmin and AdministrativeTier pair under
     * the same keys. The two classes share no storage, so a value set on one is not seen on the
     * other.
     */
    private AdministrativeTierEnum _administrativeTier;
    private boolean _isSiteAdmin;
    private String _personaUrl;
    private boolean _isBlocked;
    private boolean _isUnderReview;
    private SiteLifeKeyValuePair[] _externalUserIds;
    private Date _createdOn;
    private Date _lastUpdated;
    private FriendshipStatus _friendshipStatus;
    private String _userStatus;
    private boolean _isOffsiteUser;

    /**
     * Represents a generic class used for representing a user</br>
     * This class is actually more the entire UserProfile Model instead of just a User Model</br>
     * (i.e. it contains award status, extended profile information, etc)
     */
    public User() {
    }

    /**
     * Gets the age of the user.
     *
     * @return the age of the user
     */
    public String getAge() {
        return _age;
    }

    /**
     * Sets the age of the user as a simple string representation </br>
     * ("32","16","8", etc).
     *
     * @param value the age of the user
     */
    public void setAge(String value) {
        _age = value;
    }

    /**
     * Gets the sex of the user.
     *
     * @return the sex of the user
     */
    public SexEnum getSex() {
        return _sex;
    }

    /**
     * Sets the sex of the user.
     *
     * @param value the sex of the user
     */
    public void setSex(SexEnum value) {
        _sex = value;
    }

    /**
     * Gets a string representing a block of HTML text describing the user.
     *
     * @return a string representing a block of HTML text describing the user.
     */
    public String getAboutMe() {
        return _aboutMe;
    }

    /**
     * Sets a string representing a block of HTML text describing the user.
     *
     * @param value a string representing a block of HTML text describing the user.
     */
    public void setAboutMe(String value) {
        _aboutMe = value;
    }

    /**
     * Gets a string representing the location of the user (not the current location!).
     *
     * @return a string representing the location of the user (not the current location!).
     */
    public String getLocation() {
        return _location;
    }

    /**
     * Sets a string representing the location of the user (not the current location!).
     *
     * @param value a string representing the location of the user (not the current location!).
     */
    public void setLocation(String value) {
        _location = value;
    }

    /**
     * Gets a collection of community-defined fields exposed at the user level to associate with the user.
     *
     * @return a collection of community-defined fields exposed at the user level to associate with the user.
     */
    public SiteLifeKeyValuePair[] getExtendedProfile() {
        return _extendedProfile;
    }

    /**
     * Sets a collection of community-defined fields exposed at the user level to associate with the user.
     *
     * @param value a collection of community-defined fields exposed at the user level to associate with the user.
     */
    public void setExtendedProfile(SiteLifeKeyValuePair[] value) {
        _extendedProfile = value;
    }

    /**
     * Gets the custom answers posted by the user to questions defined in the UserProfile custom question set for the site.
     *
     * @return the custom answers posted by the user to questions defined in the UserProfile custom question set for the site.
     */
    public SiteLifeKeyValuePair[] getCustomAnswers() {
        return _customAnswers;
    }

    /**
     * Sets the custom answers posted by the user to questions defined in the UserProfile custom question set for the site.
     *
     * @param value the custom answers posted by the user to questions defined in the UserProfile custom question set for the site.
     */
    public void setCustomAnswers(SiteLifeKeyValuePair[] value) {
        _customAnswers = value;
    }

    /**
     * Gets the number of messages the guestbook of the user contains.
     *
     * @return the number of messages the guestbook of the user contains.
     */
    public int getNumberOfMessages() {
        return _numberOfMessages;
    }

    /**
     * Sets the number of messages the guestbook of the user contains.
     *
     * @param value the number of messages the guestbook of the user contains.
     */
    public void setNumberOfMessages(int value) {
        _numberOfMessages = value;
    }

    /**
     * Gets the number of user friends.
     *
     * @return the number of user friends.
     */
    public int getNumberOfFriends() {
        return _numberOfFriends;
    }

    /**
     * Sets the number of user friends.
     *
     * @param value the number of user friends.
     */
    public void setNumberOfFriends(int value) {
        _numberOfFriends = value;
    }

    /**
     * Gets the number of pending user friends.
     *
     * @return the number of pending user friends.
     */
    public int getNumberOfPendingFriends() {
        return _numberOfPendingFriends;
    }

    /**
     * Sets the number of pending user friends.
     *
     * @param value the number of pending user friends.
     */
    public void setNumberOfPendingFriends(int value) {
        _numberOfPendingFriends = value;
    }

    /**
     * Gets the number of comments the user has made.
     *
     * @return the number of comments the user has made.
     */
    public int getNumberOfComments() {
        return _numberOfComments;
    }

    /**
     * Sets the number of comments the user has made.
     *
     * @param value the number of comments the user has made.
     */
    public void setNumberOfComments(int value) {
        _numberOfComments = value;
    }

    /**
     * Gets the number of forum posts the user has made.
     *
     * @return the number of forum posts the user has made.
     */
    public int getNumberOfForumPosts() {
        return _numberOfForumPosts;
    }

    /**
     * Sets the number of forum posts the user has made.
     *
     * @param value the number of forum posts the user has made.
     */
    public void setNumberOfForumPosts(int value) {
        _numberOfForumPosts = value;
    }

    /**
     * Gets a flag indicating whether or not this user accepts published messaging.
     *
     * @return a flag indicating whether or not this user accepts published messaging.
     */
    public boolean getMessagesOpenToEveryone() {
        return _messagesOpenToEveryone;
    }

    /**
     * Sets a flag indicating whether or not this user accepts published messaging.
     *
     * @param value a flag indicating whether or not this user accepts published messaging.
     */
    public void setMessagesOpenToEveryone(boolean value) {
        _messagesOpenToEveryone = value;
    }

    /**
     * Gets the privacy mode defining up to whom UserProfiles are exposed.
     *
     * @return the privacy mode defining up to whom UserProfiles are exposed.
     */
    public PersonaPrivacyModesEnum getPersonaPrivacyMode() {
        return _personaPrivacyMode;
    }

    /**
     * Sets the privacy mode defining up to whom UserProfiles are exposed.
     *
     * @param value the privacy mode defining up to whom UserProfiles are exposed.
     */
    public void setPersonaPrivacyMode(PersonaPrivacyModesEnum value) {
        _personaPrivacyMode = value;
    }

    /**
     * Gets the date of birth.
     *
     * @return the date of birth.
     */
    public Date getDateOfBirth() {
        return _dateOfBirth;
    }

    /**
     * Sets the date of birth.
     *
     * @param value the date of birth.
     */
    public void setDateOfBirth(Date value) {
        _dateOfBirth = value;
    }

    /**
     * Gets a value indicating whether the Comments tab is visible for this user.
     *
     * @return a value indicating whether the Comments tab is visible for this user.
     */
    public boolean getCommentsTabVisible() {
        return _commentsTabVisible;
    }

    /**
     * Sets a value indicating whether the Comments tab is visible for this user.
     *
     * @param value a value indicating whether the Comments tab is visible for this user.
     */
    public void setCommentsTabVisible(boolean value) {
        _commentsTabVisible = value;
    }

    /**
     * Gets a value indicating whether the Photos tab is visible for this user.
     *
     * @return a value indicating whether the Photos tab is visible for this user
     */
    public boolean getPhotosTabVisible() {
        return _photosTabVisible;
    }

    /**
     * Sets a value indicating whether the Photos tab is visible for this user.
     *
     * @param value a value indicating whether the Photos tab is visible for this user.
     */
    public void setPhotosTabVisible(boolean value) {
        _photosTabVisible = value;
    }

    /**
     * Gets a value indicating whether the user has email notifications enabled.
     *
     * @return a value indicating whether the user has email notifications enabled.
     */
    public boolean getIsEmailNotificationsEnabled() {
        return _isEmailNotificationsEnabled;
    }

    /**
     * Sets a value indicating whether the user has email notifications enabled.
     *
     * @param value a value indicating whether the user has email notifications enabled.
     */
    public void setIsEmailNotificationsEnabled(boolean value) {
        _isEmailNotificationsEnabled = value;
    }

    /**
     * Gets a value indicating whether the user has opted out of all email notifications.
     *
     * @return a value indicating whether the user has opted out of all email notifications.
     */
    public boolean getDisableAllEmailNotifications() {
        return _disableAllEmailNotifications;
    }

    /**
     * Sets a value indicating whether the user has opted out of all email notifications.
     *
     * @param value a value indicating whether the user has opted out of all email notifications.
     */
    public void setDisableAllEmailNotifications(boolean value) {
        _disableAllEmailNotifications = value;
    }

    /**
     * Gets a string used to identify the selected default style for the role.
     *
     * @return a string used to identify the selected default style for the role.
     */
    public String getSelectedStyleId() {
        return _selectedStyleId;
    }

    /**
     * Sets a string used to identify the selected default style for the role.
     *
     * @param value a string used to identify the selected default style for the role.
     */
    public void setSelectedStyleId(String value) {
        _selectedStyleId = value;
    }

    /**
     * Gets a string used to identify the selected signature for the user.
     *
     * @return a string used to identify the selected signature for the user.
     */
    public String getSignature() {
        return _signature;
    }

    /**
     * Sets a string used to identify the selected signature for the user.
     *
     * @param value a string used to identify the selected signature for the user.
     */
    public void setSignature(String value) {
        _signature = value;
    }

    /**
     * Gets award status information for the user, including point totals and badge counts.
     *
     * @return award status information for the user, including point totals and badge counts.
     */
    public AwardStatus getAwardStatus() {
        return _awardStatus;
    }

    /**
     * Sets award status information for the user, including point totals and badge counts.
     *
     * @param value award status information for the user, including point totals and badge counts.
     */
    public void setAwardStatus(AwardStatus value) {
        _awardStatus = value;
    }

    /**
     * Gets a set of counts indicating the number of abuse reports on various user-generated content.
     *
     * @return a set of counts indicating the number of abuse reports on various user-generated content.
     */
    public AbuseCount getAbuseCounts() {
        return _abuseCounts;
    }

    /**
     * Sets a set of counts indicating the number of abuse reports on various user-generated content.
     *
     * @param value a set of counts indicating the number of abuse reports on various user-generated content.
     */
    public void setAbuseCounts(AbuseCount value) {
        _abuseCounts = value;
    }

    /**
     * Gets the set of recommendation counts for the user.
     *
     * @return the set of recommendation counts for the user.
     */
    public RecommendationCount getRecommendationCounts() {
        return _recommendationCounts;
    }

    /**
     * Sets the set of recommendation counts for the user.
     *
     * @param value the set of recommendation counts for the user.
     */
    public void setRecommendationCounts(RecommendationCount value) {
        _recommendationCounts = value;
    }

    /**
     * Gets a string that uniquely identifies a photo associated with the author, if available.
     *
     * @return a string that uniquely identifies a photo associated with the author, if available.
     */
    public String getImageId() {
        return _imageId;
    }

    /**
     * Sets a string that uniquely identifies a photo associated with the author, if available.
     *
     * @param value a string that uniquely identifies a photo associated with the author, if available.
     */
    public void setImageId(String value) {
        _imageId = value;
    }

    /**
     * Gets a flag that indicates whether or not this user is anonymous to the current requesting user
     * (i.e. does the current requesting user have visibility to the user's persona).
     *
     * @return a flag that indicates whether or not this user is anonymous to the current requesting user
     */
    public boolean getIsAnonymous() {
        return _isAnonymous;
    }

    /**
     * Sets a flag that indicates whether or not this user is anonymous to the current requesting user
     *
     * @param value a flag that indicates whether or not this user is anonymous to the current requesting user.
     */
    public void setIsAnonymous(boolean value) {
        _isAnonymous = value;
    }

    /**
     * Gets the current avatar url associated with the object.
     *
     * @return the current avatar url associated with the object.
     */
    public String getAvatarPhotoUrl() {
        return _avatarPhotoUrl;
    }

    /**
     * Sets the current avatar url associated with the object.
     *
     * @param value the current avatar url associated with the object.
     */
    public void setAvatarPhotoUrl(String value) {
        _avatarPhotoUrl = value;
    }

    /**
     * Gets the avatar photo ID associated with the object.
     *
     * @return the avatar photo ID associated with the object.
     */
    public String getAvatarPhotoID() { return _avatarPhotoID; }

    /**
     * Sets the avatar photo ID associated with the object.
     *
     * @param value the avatar photo ID associated with the object.
     */
    public void setAvatarPhotoID(String value) { _avatarPhotoID = value; }

    /**
     * Gets a unique identifier for the user.
     *
     * @return a unique identifier for the user.
     */
    public UserKey getUserKey() {
        return _userKey;
    }

    /**
     * Sets a unique identifier for the user.
     *
     * @param value a unique identifier for the user.
     */
    public void setUserKey(UserKey value) {
        _userKey = value;
    }

    /**
     * Gets the user's current display name.
     *
     * @return the user's current display name.
     */
    public String getDisplayName() {
        return _displayName;
    }

    /**
     * Sets the user's current display name.
     *
     * @param value the user's current display name.
     */
    public void setDisplayName(String value) {
        _displayName = value;
    }

    /**
     * Gets the email address associated with the user.
     *
     * @return the email address associated with the user.
     */
    public String getEmail() {
        return _email;
    }

    /**
     * Sets the email address associated with the user.
     *
     * @param value the email address associated with the user.
     */
    public void setEmail(String value) {
        _email = value;
    }

    /**
     * Gets the user tier indicating the membership level of the user for the site.
     *
     * @return the user tier indicating the membership level of the user for the site.
     */
    public UserTier getUserTier() {
        return _userTier;
    }

    /**
     * Sets the user tier indicating the membership level of the user for the site.
     *
     * @param value the user tier indicating the membership level of the user for the site.
     */
    public void setUserTier(UserTier value) {
        _userTier = value;
    }

    /**
     * Gets a value indicating user points and badging roles.
     *
     * @return a value indicating user points and badging roles.
     */
    public AdministrativeTierEnum getAdministrativeTier() {
        return _administrativeTier;
    }

    /**
     * Sets a value indicating user points and badging roles.
     *
     * @param value a value indicating user points and badging roles.
     */
    public void setAdministrativeTier(AdministrativeTierEnum value) {
        _administrativeTier = value;
    }

    /**
     * Gets a value indicating this user is a site admin.
     *
     * @return a value indicating this user is a site admin.
     */
    public boolean getIsSiteAdmin() {
        return _isSiteAdmin;
    }

    /**
     * Sets a value indicating this user is a site admin.
     *
     * @param value a value indicating this user is a site admin.
     */
    public void setIsSiteAdmin(boolean value) {
        _isSiteAdmin = value;
    }

    /**
     * Gets a URL pointing to the user profile on the web for the site.
     *
     * @return a URL pointing to the user profile on the web for the site.
     */
    public String getPersonaUrl() {
        return _personaUrl;
    }

    /**
     * Sets a URL pointing to the user profile on the web for the site.
     *
     * @param value a URL pointing to the user profile on the web for the site.
     */
    public void setPersonaUrl(String value) {
        _personaUrl = value;
    }

    /**
     * Gets a value indicating whether or not the site has blocked the user from access otherwise known
     * as banning.
     *
     * @return a value indicating whether or not the site has blocked the user from access otherwise known
     * as banning.
     */
    public boolean getIsBlocked() {
        return _isBlocked;
    }

    /**
     * Sets a value indicating whether or not the site has blocked the user from access otherwise known
     * as banning.
     *
     * @param value a value indicating whether or not the site has blocked the user from access otherwise known
     * as banning.
     */
    public void setIsBlocked(boolean value) {
        _isBlocked = value;
    }

    /**
     * Gets a value indicating whether the user is under review.
     *
     * @return a value indicating whether the user is under review.
     */
    public boolean getIsUnderReview() {
        return _isUnderReview;
    }

    /**
     * Sets a value indicating whether the user is under review.
     *
     * @param value a value indicating whether the user is under review.
     */
    public void setIsUnderReview(boolean value) {
        _isUnderReview = value;
    }

    /**
     * Gets a set of external ID-to-value mappings with external customer identifying systems.
     *
     * @return a set of external ID-to-value mappings with external customer identifying systems.
     */
    public SiteLifeKeyValuePair[] getExternalUserIds() {
        return _externalUserIds;
    }

    /**
     * Sets a set of external ID-to-value mappings with external customer identifying systems.
     *
     * @param value a set of external ID-to-value mappings with external customer identifying systems.
     */
    public void setExternalUserIds(SiteLifeKeyValuePair[] value) {
        _externalUserIds = value;
    }

    /**
     * Gets the datetime when the object was created.
     *
     * @return the datetime when the object was created.
     */
    public Date getCreatedOn() {
        return _createdOn;
    }

    /**
     * Sets the datetime when the object was created.
     *
     * @param value the datetime when the object was created.
     */
    public void setCreatedOn(Date value) {
        _createdOn = value;
    }

    /**
     * Gets the date the user was last updated.
     *
     * @return the date the user was last updated.
     */
    public Date getLastUpdated() {
        return _lastUpdated;
    }

    /**
     * Sets the date the user was last updated.
     *
     * @param value the date the user was last updated.
     */
    public void setLastUpdated(Date value) {
        _lastUpdated = value;
    }

    /**
     * Gets a value indicating the friendship status between the requesting user
     * and this user (if applicable).
     *
     * @return a value indicating the friendship status between the requesting user
     * and this user (if applicable).
     */
    public FriendshipStatus getFriendshipStatus() {
        return _friendshipStatus;
    }

    /**
     * Sets a value indicating the friendship status between the requesting user
     * and this user (if applicable).
     *
     * @param value a value indicating the friendship status between the requesting user
     * and this user (if applicable).
     */
    public void setFriendshipStatus(FriendshipStatus value) {
        _friendshipStatus = value;
    }

    /**
     * Gets the current user status string associated with the user.
     *
     * @return the current user status string associated with the user.
     */
    public String getUserStatus() {
        return _userStatus;
    }

    /**
     * Sets the current user status string associated with the user.
     *
     * @param value the current user status string associated with the user.
     */
    public void setUserStatus(String value) {
        _userStatus = value;
    }

    /**
     * Gets a value indicating whether the user is an "offsite" user (i.e., a user from another site).
     *
     * @return a value indicating whether the user is an "offsite" user (i.e., a user from another site).
     */
    public boolean getIsOffsiteUser() {
        return _isOffsiteUser;
    }

    /**
     * Sets a value indicating whether the user is an "offsite" user (i.e., a user from another site).
     *
     * @param value a value indicating whether the user is an "offsite" user (i.e., a user from another site).
     */
    public void setIsOffsiteUser(boolean value) {
        _isOffsiteUser = value;
    }

    /**
     * Returns the object type to assist in deserialization.
     *
     * @return the object type string.
     */
    @Override
    public String getObjectType() {
        // This exact string is written under the "ObjectType" key at the start of toJson. Renaming
        // the class leaves it unchanged, while editing it changes the serialized form.
        return "Models.Users.User";
    }

    /**
     * Determines whether the specified object is equal to the current object.
     *
     * @param other the other object to compare to.
     * @return true if the two objects are equal; otherwise false.
     */
    @Override
    public boolean equals(Object other) {
        // Stays false until the final check passes. Every early return below returns this false,
        // so a single mismatch anywhere ends the comparison.
        boolean returnValue = false;
        // The same instance is equal without looking at any field. A null or non-User argument
        // fails the instanceof test and falls through to false.
        if (this == other) {
            returnValue = true;
        } else if (other instanceof User) {
            User otherObject = (User) other;

            // First group: Age, AboutMe and Location go through
            // JsonSerializationHelper.stringsAreNullOrEqual, and Sex is compared by reference with
            // ==.
            if (JsonSerializationHelper.stringsAreNullOrEqual(this.getAge(), otherObject.getAge()) &&
                    this.getSex() == otherObject.getSex() &&
                    JsonSerializationHelper.stringsAreNullOrEqual(this.getAboutMe(), otherObject.getAboutMe()) &&
                    JsonSerializationHelper.stringsAreNullOrEqual(this.getLocation(), otherObject.getLocation())) {
                SiteLifeKeyValuePair[] extendProfileArray = this.getExtendedProfile();
                SiteLifeKeyValuePair[] extendProfileArray2 = otherObject.getExtendedProfile();

                // Arrays count as equal only when they have the same length and the element at
                // every index is equal. The same pairs in a different order make the users
                // unequal. Two empty arrays pass.
                if (extendProfileArray == null ? extendProfileArray2 == null : (extendProfileArray2 != null && extendProfileArray.length == extendProfileArray2.length)) {
                    for (int extendProfileCounter = 0; extendProfileArray != null && extendProfileCounter < extendProfileArray.length; extendProfileCounter++) {
                        // Each pair is compared with this user's element as the receiver of
                        // SiteLifeKeyValuePair.equals.
                        if (!extendProfileArray[extendProfileCounter].equals(extendProfileArray2[extendProfileCounter])) {
                            return returnValue;
                        }
                    }

                    // Custom answers follow the same length and index-by-index rule as the
                    // extended profile.
                    SiteLifeKeyValuePair[] customAnswerArray = this.getCustomAnswers();
                    SiteLifeKeyValuePair[] customAnswerArray2 = otherObject.getCustomAnswers();
                    if (customAnswerArray == null ? customAnswerArray2 == null : (customAnswerArray2 != null && customAnswerArray.length == customAnswerArray2.length)) {
                        for (int customAnswerCounter = 0; customAnswerArray != null && customAnswerCounter < customAnswerArray.length; customAnswerCounter++) {
                            if (!customAnswerArray[customAnswerCounter].equals(customAnswerArray2[customAnswerCounter])) {
                                return returnValue;
                            }
                        }

                        // Scalars and the enum-typed fields are compared with ==. Dates and nested
                        // models are null-guarded: null matches only null, and a non-null value is
                        // compared with its own equals. The && chain stops at the first mismatch,
                        // so later getters are not called once one field differs.
                        if (this.getNumberOfMessages() == otherObject.getNumberOfMessages() &&
                                this.getNumberOfFriends() == otherObject.getNumberOfFriends() &&
                                this.getNumberOfPendingFriends() == otherObject.getNumberOfPendingFriends() &&
                                this.getNumberOfComments() == otherObject.getNumberOfComments() &&
                                this.getNumberOfForumPosts() == otherObject.getNumberOfForumPosts() &&
                                this.getMessagesOpenToEveryone() == otherObject.getMessagesOpenToEveryone() &&
                                this.getPersonaPrivacyMode() == otherObject.getPersonaPrivacyMode() &&
                                ((this.getDateOfBirth() == null) ? otherObject.getDateOfBirth() == null : this.getDateOfBirth().equals(otherObject.getDateOfBirth())) &&
                                this.getCommentsTabVisible() == otherObject.getCommentsTabVisible() &&
                                this.getPhotosTabVisible() == otherObject.getPhotosTabVisible() &&
                                this.getIsEmailNotificationsEnabled() == otherObject.getIsEmailNotificationsEnabled() &&
                                this.getDisableAllEmailNotifications() == otherObject.getDisableAllEmailNotifications() &&
                                JsonSerializationHelper.stringsAreNullOrEqual(this.getSelectedStyleId(), otherObject.getSelectedStyleId()) &&
                                JsonSerializationHelper.stringsAreNullOrEqual(this.getSignature(), otherObject.getSignature()) &&
                                ((this.getAwardStatus() == null) ? otherObject.getAwardStatus() == null : this.getAwardStatus().equals(otherObject.getAwardStatus())) &&
                                ((this.getAbuseCounts() == null)
                                        ? otherObject.getAbuseCounts() == null : this.getAbuseCounts().equals(otherObject.getAbuseCounts())) &&
                                ((this.getRecommendationCounts() == null)
                                        ? otherObject.getRecommendationCounts() == null : this.getRecommendationCounts().equals(otherObject.getRecommendationCounts())) &&
                                JsonSerializationHelper.stringsAreNullOrEqual(this.getImageId(), otherObject.getImageId()) &&
                                this.getIsAnonymous() == otherObject.getIsAnonymous() &&
                                JsonSerializationHelper.stringsAreNullOrEqual(this.getAvatarPhotoUrl(), otherObject.getAvatarPhotoUrl()) &&
                                JsonSerializationHelper.stringsAreNullOrEqual(this.getAvatarPhotoID(), otherObject.getAvatarPhotoID()) &&
                                ((this.getUserKey() == null) ? otherObject.getUserKey() == null : this.getUserKey().equals(otherObject.getUserKey())) &&
                                JsonSerializationHelper.stringsAreNullOrEqual(this.getDisplayName(), otherObject.getDisplayName()) &&
                                JsonSerializationHelper.stringsAreNullOrEqual(this.getEmail(), otherObject.getEmail()) &&
                                this.getUserTier() == otherObject.getUserTier() &&
                                this.getAdministrativeTier() == otherObject.getAdministrativeTier() &&
                                this.getIsSiteAdmin() == otherObject.getIsSiteAdmin() &&
                                JsonSerializationHelper.stringsAreNullOrEqual(this.getPersonaUrl(), otherObject.getPersonaUrl()) &&
                                this.getIsBlocked() == otherObject.getIsBlocked() &&
                                this.getIsUnderReview() == otherObject.getIsUnderReview()) {
                            // External IDs are the last array checked, under the same length and
                            // order rule.
                            SiteLifeKeyValuePair[] externalUserIdArray = this.getExternalUserIds();
                            SiteLifeKeyValuePair[] externalUserIdArray2 = otherObject.getExternalUserIds();
                            if (externalUserIdArray == null ? externalUserIdArray2 == null : (externalUserIdArray2 != null && externalUserIdArray.length == externalUserIdArray2.length)) {
                                for (int externalUserIdCounter = 0; externalUserIdArray != null && externalUserIdCounter < externalUserIdArray.length; externalUserIdCounter++) {
                                    if (!externalUserIdArray[externalUserIdCounter].equals(externalUserIdArray2[externalUserIdCounter])) {
                                        return returnValue;
                                    }
                                }

                                // Written as a negated test: any one of these five fields
                                // differing returns false. Only when none differs does the method
                                // fall through to true.
                                if ((this.getCreatedOn() == null ? otherObject.getCreatedOn() != null : !this.getCreatedOn().equals(otherObject.getCreatedOn())) ||
                                        (this.getLastUpdated() == null ? otherObject.getLastUpdated() != null : !this.getLastUpdated().equals(otherObject.getLastUpdated())) ||
                                        (this.getFriendshipStatus() == null ? otherObject.getFriendshipStatus() != null : !this.getFriendshipStatus().equals(otherObject.getFriendshipStatus())) ||
                                        !JsonSerializationHelper.stringsAreNullOrEqual(this.getUserStatus(), otherObject.getUserStatus()) ||
                                        this.getIsOffsiteUser() != otherObject.getIsOffsiteUser()) {
                                    return returnValue;
                                }

                                // Reached only after every field, including all three arrays, has
                                // matched.
                                returnValue = true;
                            }
                        }
                    }
                }
            }
        }

        return returnValue;
    }

    /**
     * Equal users have equal user keys, so the key's hash code serves as theirs.
     */
    @Override
    public int hashCode() {
        return getUserKey() == null ? 0 : getUserKey().hashCode();
    }

    /**
     * Serializes the object to a json object.
     *
     * @return an instance of JSONObject.
     * @throws JSONException thrown if a JSON serialization/deserialization error occurs.
     */
    @Override
    public JSONObject toJson() throws JSONException {
        // Builds a new JSON object on each call. Reference fields are written only when non-null,
        // primitives are always written, and arrays are always handed to JsonSerializationHelper.
        JSONObject returnValue;

        returnValue = new JSONObject();

        // The type marker does not depend on any field, so even a freshly constructed User
        // serializes with it.
        returnValue.put("ObjectType", this.getObjectType());

        if (this.getAge() != null)
            returnValue.put("Age", this.getAge());

        // Written without a null check. org.json's put removes the key when the value is null, so
        // an unset sex leaves "Sex" out of the output rather than writing a JSON null. The same
        // holds for PersonaPrivacyMode, UserTier and AdministrativeTier below.
        returnValue.put("Sex", this.getSex());

        if (this.getAboutMe() != null)
            returnValue.put("AboutMe", this.getAboutMe());

        if (this.getLocation() != null)
            returnValue.put("Location", this.getLocation());

        // Unlike the string fields, the arrays are not null-checked here. How a null array is
        // written is left to JsonSerializationHelper.serializeModelArray.
        returnValue.put("ExtendedProfile", JsonSerializationHelper.serializeModelArray(this.getExtendedProfile()));

        returnValue.put("CustomAnswers", JsonSerializationHelper.serializeModelArray(this.getCustomAnswers()));

        // Counts are written even when zero.
        returnValue.put("NumberOfMessages", this.getNumberOfMessages());

        returnValue.put("NumberOfFriends", this.getNumberOfFriends());

        returnValue.put("NumberOfPendingFriends", this.getNumberOfPendingFriends());

        returnValue.put("NumberOfComments", this.getNumberOfComments());

        returnValue.put("NumberOfForumPosts", this.getNumberOfForumPosts());

        returnValue.put("MessagesOpenToEveryone", this.getMessagesOpenToEveryone());

        returnValue.put("PersonaPrivacyMode", this.getPersonaPrivacyMode());

        // Dates become strings through JsonSerializationHelper.serializeDateToString. CreatedOn
        // and LastUpdated use the same helper, so all three dates share one format.
        if (this.getDateOfBirth() != null)
            returnValue.put("DateOfBirth", JsonSerializationHelper.serializeDateToString(this.getDateOfBirth()));

        returnValue.put("CommentsTabVisible", this.getCommentsTabVisible());

        returnValue.put("PhotosTabVisible", this.getPhotosTabVisible());

        returnValue.put("IsEmailNotificationsEnabled", this.getIsEmailNotificationsEnabled());

        returnValue.put("DisableAllEmailNotifications", this.getDisableAllEmailNotifications());

        if (this.getSelectedStyleId() != null)
            returnValue.put("SelectedStyleId", this.getSelectedStyleId());

        if (this.getSignature() != null)
            returnValue.put("Signature", this.getSignature());

        // Nested models are written as nested JSON objects from their own toJson. A JSONException
        // raised there propagates out of this method.
        if (this.getAwardStatus() != null)
            returnValue.put("AwardStatus", this.getAwardStatus().toJson());

        if (this.getAbuseCounts() != null)
            returnValue.put("AbuseCounts", this.getAbuseCounts().toJson());

        if (this.getRecommendationCounts() != null)
            returnValue.put("RecommendationCounts", this.getRecommendationCounts().toJson());

        if (this.getImageId() != null)
            returnValue.put("ImageId", this.getImageId());

        returnValue.put("IsAnonymous", this.getIsAnonymous());

        if (this.getAvatarPhotoUrl() != null)
            returnValue.put("AvatarPhotoUrl", this.getAvatarPhotoUrl());

        if (this.getAvatarPhotoID() != null)
            returnValue.put("AvatarPhotoID", this.getAvatarPhotoID());

        // UserKey is nested through its own toJson rather than flattened into this object.
        if (this.getUserKey() != null)
            returnValue.put("UserKey", this.getUserKey().toJson());

        if (this.getDisplayName() != null)
            returnValue.put("DisplayName", this.getDisplayName());

        if (this.getEmail() != null)
            returnValue.put("Email", this.getEmail());

        returnValue.put("UserTier", this.getUserTier());

        returnValue.put("AdministrativeTier", this.getAdministrativeTier());

        returnValue.put("IsSiteAdmin", this.getIsSiteAdmin());

        if (this.getPersonaUrl() != null)
            returnValue.put("PersonaUrl", this.getPersonaUrl());

        returnValue.put("IsBlocked", this.getIsBlocked());

        returnValue.put("IsUnderReview", this.getIsUnderReview());

        // Written the same way as ExtendedProfile and CustomAnswers, with no null check here.
        returnValue.put("ExternalUserIds", JsonSerializationHelper.serializeModelArray(this.getExternalUserIds()));

        if (this.getCreatedOn() != null)
            returnValue.put("CreatedOn", JsonSerializationHelper.serializeDateToString(this.getCreatedOn()));

        if (this.getLastUpdated() != null)
            returnValue.put("LastUpdated", JsonSerializationHelper.serializeDateToString(this.getLastUpdated()));

        // FriendshipStatus is written through its own toJson and, in equals, compared with its own
        // equals.
        if (this.getFriendshipStatus() != null)
            returnValue.put("FriendshipStatus", this.getFriendshipStatus().toJson());

        if (this.getUserStatus() != null)
            returnValue.put("UserStatus", this.getUserStatus());

        returnValue.put("IsOffsiteUser", this.getIsOffsiteUser());

        return returnValue;
    }
}
