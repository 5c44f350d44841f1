/*
 * Pairs a discovery category with an average rating and a rating count, as a mutable model that
 * compares by value and serializes to JSON. equals checks the category, then the rating, then the
 * count, and hashCode mixes the category name, the rating's bits and the count with the usual
 * multiplier of 31. toJson writes the category only when it is set, but always writes the rating
 * and the count.
 */
package com.solderex.sdk.Models.Reactions.Reviews;

import com.solderex.sdk.Interfaces.IDaapiModel;
import com.solderex.sdk.Models.Discovery.DiscoveryCategory;

import org.json.JSONException;
import org.json.JSONObject;

public class CategoryRollup implements IDaapiModel {

    private DiscoveryCategory _category;

    public DiscoveryCategory getCategory() {

        return _category;
    }

    public void setCategory(final DiscoveryCategory category) {

        _category = category;
    }

    /**
     * A double, so fractional averages fit; toJson hands it to org.json, whose put rejects NaN and
     * infinite values with a JSONException.
     */
    private double _rating;

    public double getRating() {

        return _rating;
    }

    public void setRating(final double rating) {

        _rating = rating;
    }

    private int _totalRatings;

    public int getTotalRatings() {

        return _totalRatings;
    }

    public void setTotalRatings(final int totalRatings) {

        _totalRatings = totalRatings;
    }

    @Override
    public String getObjectType() {
        return "Models.Reactions.Reviews.CategoryRollup";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof CategoryRollup))
            return false;
        final CategoryRollup other = (CategoryRollup) obj;
        if (getCategory() == null ? other.getCategory() != null : !getCategory().equals(other.getCategory()))
            return false;
        // Primitive != makes -0.0 and 0.0 match, but a NaN rating never matches, so a rollup
        // holding NaN equals only itself.
        if (getRating() != other.getRating())
            return false;
        if (getTotalRatings() != other.getTotalRatings())
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // DiscoveryCategory has no hashCode; its equals compares the name alone, and a null or
        // empty name hashes to 0 either way.
        int result = getCategory() == null || getCategory().getName() == null ? 0 : getCategory().getName().hashCode();
        // Adding 0.0 turns -0.0 into 0.0, since equals treats the two as equal.
        final long bits = Double.doubleToLongBits(getRating() + 0.0);
        // Folds the 64 bits into 32 by XOR of the two halves; for rating 1.0 the bits
        // 0x3FF0000000000000 fold to 0x3FF00000.
        result = 31 * result + (int) (bits ^ (bits >>> 32));
        result = 31 * result + getTotalRatings();
        return result;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        final JSONObject json = new JSONObject();
        json.put("ObjectType", getObjectType());
        if (getCategory() != null)
            json.put("Category", getCategory().toJson());
        json.put("Rating", getRating());
        json.put("TotalRatings", getTotalRatings());
        return json;
    }
}
