package com.solderex.sdk.Models.Users;

import com.solderex.sdk.Interfaces.IDaapiModel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the same IsSiteAdmin and AdministrativeTier pair that User carries, under the same JSON
 * keys. The two classes share no storage, so values set on one are not reflected in the other.
 */
public class UserAdministrativeMetaData implements IDaapiModel {
    private boolean _isSiteAdmin;
    private AdministrativeTierEnum _administrativeTier;

    /**
     * Represents the internal administrative meta data for a user.
     */
    public UserAdministrativeMetaData() {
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
     * Returns the object type to assist in deserialization.
     *
     * @return the object type string.
     */
    @Override
    public String getObjectType() {
        return "Models.Users.UserAdministrativeMetaData";
    }

    /**
     * Determines whether the specified object is equal to the current object.
     *
     * @param other the other object to compare to.
     * @return true if the two objects are equal; otherwise false.
     */
    @Override
    public boolean equals(Object other) {
        // Starts true and is cleared on the first mismatch, the reverse of User.equals. For the
        // same instance it stays true without any field check.
        boolean returnValue = true;
        if (this != other) {
            // A null argument fails instanceof and yields false.
            if (!(other instanceof UserAdministrativeMetaData)) {
                returnValue = false;
            } else {
                UserAdministrativeMetaData otherObject = (UserAdministrativeMetaData) other;

                // Both fields are compared with ==, the tier by reference.
                if (this.getIsSiteAdmin() != otherObject.getIsSiteAdmin()) {
                    returnValue = false;
                } else if (this.getAdministrativeTier() != otherObject.getAdministrativeTier()) {
                    returnValue = false;
                }
            }
        }

        return returnValue;
    }

    /**
     * Serializes the object to a json object.
     *
     * @return an instance of JSONObject.
     * @throws JSONException thrown if a JSON serialization/deserialization error occurs.
     */
    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject returnValue;

        returnValue = new JSONObject();
        returnValue.put("ObjectType", this.getObjectType());
        returnValue.put("IsSiteAdmin", this.getIsSiteAdmin());
        // Written without a null check. org.json drops the key when the value is null, so an unset
        // tier leaves "AdministrativeTier" out of the JSON.
        returnValue.put("AdministrativeTier", this.getAdministrativeTier());

        return returnValue;
    }
}
