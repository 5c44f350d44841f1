package com.solderex.sdk.Models.Reactions;

import com.solderex.sdk.Interfaces.BaseKey;
import com.solderex.sdk.Interfaces.IDaapiModel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The details on all the rating for an item
 */
public class ItemRatingRollup implements IDaapiModel {

    /**
     * Unset fields default to 0 and false, which the getter docs treat the same as a user who has
     * not rated.
     */
    private double _averageRating;
    private boolean _currentUserHasRated;
    private int _currentUserRating;
    private int _numberOfRatings;

    private BaseKey _targetKey;
    /**
     * The key for the item that is being rated
     *
     * @return Key for the item being rated
     */
    public BaseKey getTargetKey() {
        return _targetKey;
    }

    public void setTargetKey(BaseKey targetKey) {
        this._targetKey = targetKey;
    }
    /**
     * The total number of individual ratings this item has received
     *
     * @return Total number of individual ratings this item has received
     */
    public int getNumberOfRatings() {
        return _numberOfRatings;
    }

    public void setNumberOfRatings(int numberOfRatings) {
        this._numberOfRatings = numberOfRatings;
    }
    /**
     * The average of all individual ratings on this item
     *
     * @return Average of all individual ratings on this item
     */
    public double getAverageRating() {
        return _averageRating;
    }

    public void setAverageRating(double averageRating) {
        this._averageRating = averageRating;
    }
    /**
     * If the current user has rated this item, then this will be the current user's rating on the item. If the
     * current user has not rated this item, this will be 0
     *
     * @return Current user's rating on this item, or 0 if this user has not rated this item
     */
    public int getCurrentUserRating() {
        return _currentUserRating;
    }

    public void setCurrentUserRating(int currentUserRating) {
        this._currentUserRating = currentUserRating;
    }
    /**
     * True: means that the current user has rated this item, false: the current user has not rated this item
     *
     * @return If the current user has rated this item
     */
    public boolean getCurrentUserHasRated() {
        return _currentUserHasRated;
    }

    public void setCurrentUserHasRated(boolean currentUserHasRated) {
        this._currentUserHasRated = currentUserHasRated;
    }

    /**
     * The OBJECT TYPE for ItemRatingRollup.
     */
    public String getObjectType() {
        // This string is written as ObjectType by toJson, so changing it changes the serialized
        // type name.
        return "Models.Reactions.ItemRatingRollup";
    }

    /**
     * Compares this instance of ItemRatingRollup with the specified object.
     *
     * @param obj The object to compare the current instance to.
     */
    @Override
    public boolean equals(Object obj) {
        // The same reference is equal. Any other type, null included, is unequal. Otherwise fields
        // are compared in order and the first mismatch decides.
        boolean result = true;
        if (this != obj) {
            if (!(obj instanceof ItemRatingRollup)) {
                result = false;
            } else {
                ItemRatingRollup toCompare = (ItemRatingRollup) obj;

                if (this.getTargetKey() == null ? toCompare.getTargetKey() != null : !this.getTargetKey()
                        .equals(toCompare.getTargetKey())) {
                    result = false;
                } else if (this.getNumberOfRatings() != toCompare.getNumberOfRatings()) {
                    result = false;
                } else if (this.getAverageRating() != toCompare.getAverageRating()) {
                    result = false;
                } else if (this.getCurrentUserRating() != toCompare.getCurrentUserRating()) {
                    result = false;
                } else if (this.getCurrentUserHasRated() != toCompare.getCurrentUserHasRated()) {
                    result = false;
                }
            }
        }
        return result;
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
        // TargetKey is left out when null. The counts, average and flags are always written, zero
        // defaults included.
        if (this.getTargetKey() != null)
            result.put("TargetKey", this.getTargetKey().toJson());

        result.put("NumberOfRatings", this.getNumberOfRatings());
        result.put("AverageRating", this.getAverageRating());
        result.put("CurrentUserRating", this.getCurrentUserRating());
        result.put("CurrentUserHasRated", this.getCurrentUserHasRated());

        return result;
    }
}
