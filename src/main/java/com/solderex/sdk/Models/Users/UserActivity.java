package com.solderex.sdk.Models.Users;

import com.solderex.sdk.Interfaces.IDaapiModel;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Common.MemberSiteKey;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Pairs one piece of user activity with its URL, title, site of origin and awarded points. Every
 * field is used in both equals and toJson, so a new field needs adding to both.
 */
public class UserActivity implements IDaapiModel {
    private String _url;
    private String _title;
    /**
     * Held as the IDaapiModel interface, so equals and toJson dispatch to whatever concrete model
     * was set. Its JSON is nested under "Activity".
     */
    private IDaapiModel _activity;
    private MemberSiteKey _siteOfOrigin;
    /**
     * Order-sensitive: equals compares the entries index by index.
     */
    private String[] _pointsAwarded;
    private boolean _visible;

    /**
     * Represents activity stream content for a particular user, including the content as well
     * as accompanying metadata.
     */
    public UserActivity() {
    }

    /**
     * Gets the URL of the activity, if any (e.g. blog posts, comments, reviews, etc).
     *
     * @return the URL of the activity, if any (e.g. blog posts, comments, reviews, etc).
     */
    public String getUrl() {
        return _url;
    }

    /**
     * Sets the URL of the activity, if any (e.g. blog posts, comments, reviews, etc).
     *
     * @param value the URL of the activity, if any (e.g. blog posts, comments, reviews, etc).
     */
    public void setUrl(String value) {
        _url = value;
    }

    /**
     * Gets the title of the activity, if any (e.g. blog posts, reviews, etc).
     *
     * @return the title of the activity, if any (e.g. blog posts, reviews, etc).
     */
    public String getTitle() {
        return _title;
    }

    /**
     * Sets the title of the activity, if any (e.g. blog posts, reviews, etc).
     *
     * @param value the title of the activity, if any (e.g. blog posts, reviews, etc).
     */
    public void setTitle(String value) {
        _title = value;
    }

    /**
     * Gets the activity (comment, topic, blog post, etc) representing activity by the user.
     *
     * @return the activity (comment, topic, blog post, etc) representing activity by the user.
     */
    public IDaapiModel getActivity() {
        return _activity;
    }

    /**
     * Sets the activity (comment, topic, blog post, etc) representing activity by the user.
     *
     * @param value the activity (comment, topic, blog post, etc) representing activity by the user.
     */
    public void setActivity(IDaapiModel value) {
        _activity = value;
    }

    /**
     * Gets the site of origin for the content.
     *
     * @return the site of origin for the content.
     */
    public MemberSiteKey getSiteOfOrigin() {
        return _siteOfOrigin;
    }

    /**
     * Sets the site of origin for the content.
     *
     * @param value the site of origin for the content.
     */
    public void setSiteOfOrigin(MemberSiteKey value) {
        _siteOfOrigin = value;
    }

    /**
     * Gets an array containing a string of points awarded representation
     * with each entry being a particular currency unit awarded against the user (such as Points, Karma).
     *
     * @return an array of points awarded.
     */
    public String[] getPointsAwarded() {
        return _pointsAwarded;
    }

    /**
     * Sets an array containing a string of points awarded representation
     * with each entry being a particular currency unit awarded against the user (such as Points, Karma).
     *
     * @param value an array of points awarded.
     */
    public void setPointsAwarded(String[] value) {
        _pointsAwarded = value;
    }

    /**
     * Gets whether or not the activity is visible.
     *
     * @return whether or not the activity is visible.
     */
    public boolean getVisible() {
        return _visible;
    }

    /**
     * Sets whether or not the activity is visible.
     *
     * @param value whether or not the activity is visible.
     */
    public void setVisible(boolean value) {
        _visible = value;
    }

    /**
     * Returns the object type to assist in deserialization.
     *
     * @return the object type string.
     */
    @Override
    public String getObjectType() {
        return "Models.Users.UserActivity";
    }

    /**
     * Determines whether the specified object is equal to the current object.
     *
     * @param other the other object to compare to.
     * @return true if the two objects are equal; otherwise false.
     */
    @Override
    public boolean equals(Object other) {
        // Stays false unless every field matches. The loop below returns this false on the first
        // differing entry.
        boolean returnValue = false;
        if (this == other) {
            returnValue = true;
        } else if (other instanceof UserActivity) {
            UserActivity otherObject = (UserActivity) other;

            // The nested models are null-guarded: null matches only null, and otherwise the
            // model's own equals decides.
            if (JsonSerializationHelper.stringsAreNullOrEqual(this.getUrl(), otherObject.getUrl()) &&
                    JsonSerializationHelper.stringsAreNullOrEqual(this.getTitle(), otherObject.getTitle()) &&
                    ((this.getActivity() == null)
                            ? otherObject.getActivity() == null : this.getActivity().equals(otherObject.getActivity())) &&
                    ((this.getSiteOfOrigin() == null)
                            ? otherObject.getSiteOfOrigin() == null : this.getSiteOfOrigin().equals(otherObject.getSiteOfOrigin()))) {
                String[] pointsAwardedArray = this.getPointsAwarded();
                String[] pointsAwardedArray2 = otherObject.getPointsAwarded();
                if (pointsAwardedArray == null || pointsAwardedArray2 == null) {
                    return pointsAwardedArray == pointsAwardedArray2 && this.getVisible() == otherObject.getVisible();
                }
                // Requires the same length plus equal entries at each index. Two empty arrays
                // pass.
                if (pointsAwardedArray.length == pointsAwardedArray2.length) {
                    for (int pointsAwardedCounter = 0; pointsAwardedCounter < pointsAwardedArray.length;
                         pointsAwardedCounter++) {
                        // The entry from this object is the receiver of String.equals.
                        if (!pointsAwardedArray[pointsAwardedCounter].equals(pointsAwardedArray2[pointsAwardedCounter])) {
                            return returnValue;
                        }
                    }

                    // Visible is checked only after the URL, title, nested models and every points
                    // entry have matched.
                    if (this.getVisible() == otherObject.getVisible()) {
                        returnValue = true;
                    }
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

        if (this.getUrl() != null)
            returnValue.put("Url", this.getUrl());

        if (this.getTitle() != null)
            returnValue.put("Title", this.getTitle());

        // Serialized through the nested model's own toJson. A JSONException raised there
        // propagates.
        if (this.getActivity() != null)
            returnValue.put("Activity", this.getActivity().toJson());

        if (this.getSiteOfOrigin() != null)
            returnValue.put("SiteOfOrigin", this.getSiteOfOrigin().toJson());

        // Written whether or not the array is set. JsonSerializationHelper.serializeStringArray
        // decides how a null array appears.
        returnValue.put("PointsAwarded", JsonSerializationHelper.serializeStringArray(this.getPointsAwarded()));

        // Always written, and defaults to false.
        returnValue.put("Visible", this.getVisible());

        return returnValue;
    }
}
