/*
 * Holds the fields of a user profile update as plain properties that are set one at a time, and
 * turns them into a JSON object tagged with a fixed ObjectType for sending. toJson writes the tag
 * first and then each field. It leaves out the string, key and date fields that are null, but
 * always writes the booleans, Sex, PersonaPrivacyMode and both pair arrays. Dates go through
 * JsonSerializationHelper.serializeDateToString and the arrays through serializeModelArray. equals
 * compares every field, so two requests built with the same setter calls are equal. No setter
 * checks its input, and the methods need no particular call order.
 */
package com.solderex.sdk.Requests.Users;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Common.SiteLifeKeyValuePair;
import com.solderex.sdk.Models.Users.PersonaPrivacyModesEnum;
import com.solderex.sdk.Models.Users.SexEnum;
import com.solderex.sdk.Models.Users.UserKey;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Instances are mutable, and each setter overwrites one field. Until set, reference fields are
 * null and booleans are false, and both equality and the keys toJson emits depend on that.
 */
public class UpdateUserProfileActionRequest implements IRequest {

    private UserKey _userKey;
    private String _aboutMe;
    private String _location;
    private String _signature;
    private Date _dateOfBirth;
    private SexEnum _sex;
    private PersonaPrivacyModesEnum _personaPrivacyMode;
    private boolean _commentsTabVisible;
    private boolean _photosTabVisible;
    private boolean _messagesOpenToEveryone;
    private boolean _isEmailNotificationsEnabled;
    private boolean _disableAllEmailNotifications;
    private String _selectedStyleId;
    /**
     * The setters store the caller's array reference as given, without copying it. equals compares
     * these arrays element by element, in order.
     */
    private SiteLifeKeyValuePair[] _customAnswers;
    private SiteLifeKeyValuePair[] _extendedProfile;
    private String _imageId;
    private boolean _isBlocked;
    private Date _lastUpdated;

    public UserKey getUserKey() {
        return _userKey;
    }

    public void setUserKey(UserKey value) {
        _userKey = value;
    }

    public String getAboutMe() {
        return _aboutMe;
    }

    public void setAboutMe(String value) {
        _aboutMe = value;
    }

    public String getLocation() {
        return _location;
    }

    public void setLocation(String value) {
        _location = value;
    }

    public String getSignature() {
        return _signature;
    }

    public void setSignature(String value) {
        _signature = value;
    }

    public Date getDateOfBirth() {
        return _dateOfBirth;
    }

    public void setDateOfBirth(Date value) {
        _dateOfBirth = value;
    }

    public SexEnum getSex() {
        return _sex;
    }

    public void setSex(SexEnum value) {
        _sex = value;
    }

    public PersonaPrivacyModesEnum getPersonaPrivacyMode() {
        return _personaPrivacyMode;
    }

    public void setPersonaPrivacyMode(PersonaPrivacyModesEnum value) {
        _personaPrivacyMode = value;
    }

    public boolean getCommentsTabVisible() {
        return _commentsTabVisible;
    }

    public void setCommentsTabVisible(boolean value) {
        _commentsTabVisible = value;
    }

    public boolean getPhotosTabVisible() {
        return _photosTabVisible;
    }

    public void setPhotosTabVisible(boolean value) {
        _photosTabVisible = value;
    }

    public boolean getMessagesOpenToEveryone() {
        return _messagesOpenToEveryone;
    }

    public void setMessagesOpenToEveryone(boolean value) {
        _messagesOpenToEveryone = value;
    }

    public boolean getIsEmailNotificationsEnabled() {
        return _isEmailNotificationsEnabled;
    }

    public void setIsEmailNotificationsEnabled(boolean value) {
        _isEmailNotificationsEnabled = value;
    }

    public boolean getDisableAllEmailNotifications() {
        return _disableAllEmailNotifications;
    }

    public void setDisableAllEmailNotifications(boolean value) {
        _disableAllEmailNotifications = value;
    }

    public String getSelectedStyleId() {
        return _selectedStyleId;
    }

    public void setSelectedStyleId(String value) {
        _selectedStyleId = value;
    }

    public SiteLifeKeyValuePair[] getCustomAnswers() {
        return _customAnswers;
    }

    public void setCustomAnswers(SiteLifeKeyValuePair[] value) {
        _customAnswers = value;
    }

    public SiteLifeKeyValuePair[] getExtendedProfile() {
        return _extendedProfile;
    }

    public void setExtendedProfile(SiteLifeKeyValuePair[] value) {
        _extendedProfile = value;
    }

    public String getImageId() {
        return _imageId;
    }

    public void setImageId(String value) {
        _imageId = value;
    }

    public boolean getIsBlocked() {
        return _isBlocked;
    }

    public void setIsBlocked(boolean value) {
        _isBlocked = value;
    }

    public Date getLastUpdated() {
        return _lastUpdated;
    }

    public void setLastUpdated(Date value) {
        _lastUpdated = value;
    }

    /**
     * Fixed tag that toJson writes under the ObjectType key. It mirrors the class's package path
     * below com.solderex.sdk: Requests.Users followed by the class name.
     */
    public String getObjectType() {
        return "Requests.Users.UpdateUserProfileActionRequest";
    }

    /**
     * Starts from false and returns it early at the first field that differs, setting true only
     * when every check passes. Scalar and string fields are checked first, then the two arrays,
     * then ImageId, IsBlocked and LastUpdated.
     */
    public boolean equals(Object obj) {
        boolean result = false;
        if (this == obj) {
            result = true;
        } else if (obj instanceof UpdateUserProfileActionRequest) {
            UpdateUserProfileActionRequest other = (UpdateUserProfileActionRequest) obj;
            // A null UserKey or DateOfBirth matches only another null; otherwise the object's own
            // equals decides, which for Date means the same millisecond instant. Sex and
            // PersonaPrivacyMode are compared by reference with !=.
            if ((this.getUserKey() == null ? other.getUserKey() != null : !this.getUserKey().equals(other.getUserKey()))
                    || !JsonSerializationHelper.stringsAreNullOrEqual(this.getAboutMe(), other.getAboutMe())
                    || !JsonSerializationHelper.stringsAreNullOrEqual(this.getLocation(), other.getLocation())
                    || !JsonSerializationHelper.stringsAreNullOrEqual(this.getSignature(), other.getSignature())
                    || (this.getDateOfBirth() == null ? other.getDateOfBirth() != null : !this.getDateOfBirth().equals(other.getDateOfBirth()))
                    || this.getSex() != other.getSex()
                    || this.getPersonaPrivacyMode() != other.getPersonaPrivacyMode()
                    || this.getCommentsTabVisible() != other.getCommentsTabVisible()
                    || this.getPhotosTabVisible() != other.getPhotosTabVisible()
                    || this.getMessagesOpenToEveryone() != other.getMessagesOpenToEveryone()
                    || this.getIsEmailNotificationsEnabled() != other.getIsEmailNotificationsEnabled()
                    || this.getDisableAllEmailNotifications() != other.getDisableAllEmailNotifications()
                    || !JsonSerializationHelper.stringsAreNullOrEqual(this.getSelectedStyleId(), other.getSelectedStyleId()))
                return result;
            SiteLifeKeyValuePair[] customAnswers = this.getCustomAnswers();
            SiteLifeKeyValuePair[] customAnswers1 = other.getCustomAnswers();
            // If this side is null, the other must be null too. If it is non-null, the other must
            // be non-null with the same length; for example, lengths 2 and 3 fail here before any
            // element is looked at.
            if (customAnswers == null ? customAnswers1 != null : customAnswers1 == null || customAnswers.length != customAnswers1.length) return result;
            // The null guard lets the both-null case pass with no iterations. Elements must match
            // position by position, so [a, b] and [b, a] are unequal.
            for (int i = 0; customAnswers != null && i < customAnswers.length; i++) {
                if (!customAnswers[i].equals(customAnswers1[i])) return result;
            }

            SiteLifeKeyValuePair[] extendedProfile = this.getExtendedProfile();
            SiteLifeKeyValuePair[] extendedProfile1 = other.getExtendedProfile();
            // Same null and length rule as for CustomAnswers above.
            if (extendedProfile == null ? extendedProfile1 != null : extendedProfile1 == null || extendedProfile.length != extendedProfile1.length) return result;

            for (int i = 0; extendedProfile != null && i < extendedProfile.length; i++) {
                if (!extendedProfile[i].equals(extendedProfile1[i])) return result;
            }

            // The last three fields decide the result directly: ImageId, IsBlocked and LastUpdated
            // must all match for true, and a null LastUpdated matches only another null.
            if (JsonSerializationHelper.stringsAreNullOrEqual(this.getImageId(), other
                    .getImageId())
                    && this.getIsBlocked() == other
                    .getIsBlocked()
                    && (this.getLastUpdated() == null ? other
                    .getLastUpdated() == null : this
                    .getLastUpdated().equals(
                            other
                                    .getLastUpdated()))) result = true;
        }

        return result;
    }

    /**
     * Builds a new JSONObject on each call with nothing cached, so a setter called afterwards
     * shows up in the next call.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject result = new JSONObject();

        // ObjectType is written first and unconditionally, so every output carries the type tag
        // even when all other reference fields are null.
        result.put("ObjectType", this.getObjectType());
        // The key is nested as the JSON that UserKey.toJson produces, and an unset key leaves
        // UserKey out entirely.
        if (this.getUserKey() != null) {
            result.put("UserKey", this.getUserKey().toJson());
        }
        if (this.getAboutMe() != null) {
            result.put("AboutMe", this.getAboutMe());
        }
        if (this.getLocation() != null) {
            result.put("Location", this.getLocation());
        }
        if (this.getSignature() != null) {
            result.put("Signature", this.getSignature());
        }
        // An unset DateOfBirth is omitted rather than sent as an empty value; a set one is sent in
        // the helper's string form.
        if (this.getDateOfBirth() != null) {
            result.put("DateOfBirth",
                    JsonSerializationHelper
                            .serializeDateToString(this
                                    .getDateOfBirth()));
        }
        // Sex and PersonaPrivacyMode are put without the null check that the string and date
        // fields get.
        result.put("Sex", this.getSex());
        result.put("PersonaPrivacyMode", this
                .getPersonaPrivacyMode());
        // The boolean flags are always written, so a flag that was never set is sent as false.
        result.put("CommentsTabVisible", this
                .getCommentsTabVisible());
        result.put("PhotosTabVisible", this
                .getPhotosTabVisible());
        result.put("MessagesOpenToEveryone", this
                .getMessagesOpenToEveryone());
        result.put("IsEmailNotificationsEnabled", this
                .getIsEmailNotificationsEnabled());
        result.put("DisableAllEmailNotifications", this
                .getDisableAllEmailNotifications());
        if (this.getSelectedStyleId() != null) {
            result.put("SelectedStyleId", this
                    .getSelectedStyleId());
        }
        // Both arrays go to serializeModelArray without a null check here, so whatever it returns
        // for a null array is what gets stored.
        result.put("CustomAnswers", JsonSerializationHelper
                .serializeModelArray(this.getCustomAnswers()));
        result.put("ExtendedProfile", JsonSerializationHelper
                .serializeModelArray(this.getExtendedProfile()));
        if (this.getImageId() != null) {
            result.put("ImageId", this.getImageId());
        }
        // IsBlocked is always written, while LastUpdated follows the same omit-when-null rule as
        // DateOfBirth.
        result.put("IsBlocked", this.getIsBlocked());
        if (this.getLastUpdated() != null) {
            result.put("LastUpdated",
                    JsonSerializationHelper
                            .serializeDateToString(this
                                    .getLastUpdated()));
        }

        return result;
    }
}
