package com.solderex.sdk.Models.Reactions;

import com.solderex.sdk.Interfaces.BaseKey;
import com.solderex.sdk.Models.Users.UserKey;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Unique key for a rating
 */
public class RatingKey implements BaseKey {

    private UserKey _ratedBy;
    private BaseKey _ratedKey;
    /**
     * _key has accessors but takes no part in equals or toJson.
     */
    private String _key;

    /**
     * Unique key for the user that performed the rating
     *
     * @return The key of the user that performed that rating
     */
    public UserKey getRatedBy() {
        return _ratedBy;
    }

    public void setRatedBy(UserKey ratedBy) {
        this._ratedBy = ratedBy;
    }
    /**
     * Unique key for anything that can be rated
     *
     * @return The key of the content that is being rated
     */
    public BaseKey getRatedKey() {
        return _ratedKey;
    }

    public void setRatedKey(BaseKey ratedKey) {
        this._ratedKey = ratedKey;
    }
    /**
     * The string that uniquely identifies this rating
     *
     * @return The string that uniquely identifies this rating
     */
    public String getKey() {
        return _key;
    }

    public void setKey(String key) {
        this._key = key;
    }

    /**
     * The OBJECT TYPE for RatingKey.
     */
    public String getObjectType() {
        // This string is written as ObjectType by toJson, so changing it changes the serialized
        // type name.
        return "Models.Reactions.RatingKey";
    }

    /**
     * Compares this instance of RatingKey with the specified object.
     *
     * @param obj The object to compare the current instance to.
     */
    @Override
    public boolean equals(Object obj) {
        boolean result = true;
        if (this != obj) {
            if (!(obj instanceof RatingKey)) {
                result = false;
            } else {
                RatingKey toCompare = (RatingKey) obj;

                // Equality is by rater and rated item only, so two keys that differ only in Key
                // are equal. A null on one side matches only a null on the other.
                if (this.getRatedBy() == null ? toCompare.getRatedBy() != null : !this.getRatedBy()
                        .equals(toCompare.getRatedBy())) {
                    result = false;
                } else if (this.getRatedKey() == null ? toCompare.getRatedKey() != null : !this.getRatedKey()
                        .equals(toCompare.getRatedKey())) {
                    result = false;
                }
            }
        }
        return result;
    }

    /**
     * Returns a hash code consistent with equals, based on the rater only: many rated key types
     * override equals but not hashCode.
     */
    @Override
    public int hashCode() {
        return getRatedBy() == null ? 0 : getRatedBy().hashCode();
    }

    /**
     * Converts this model to JsonObject format used in Daapi
     *
     * @return Json object representation of this model
     * @throws JSONException
     */
    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject result = new JSONObject();

        result.put("ObjectType", getObjectType());

        // RatedBy and RatedKey are omitted when null, and Key is never written.
        if (getRatedBy() != null)
            result.put("RatedBy", this.getRatedBy().toJson());
        if (getRatedKey() != null)
            result.put("RatedKey", this.getRatedKey().toJson());

        return result;
    }
}
