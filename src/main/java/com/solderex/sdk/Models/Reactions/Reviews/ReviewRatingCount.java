/*
 * Carries two integers, a rating index and a total count of ratings, with value equality over both
 * and a JSON form.
 */
package com.solderex.sdk.Models.Reactions.Reviews;

import com.solderex.sdk.Interfaces.IDaapiModel;

import org.json.JSONException;
import org.json.JSONObject;

public class ReviewRatingCount implements IDaapiModel
{
    /**
     * The setter enforces no range, so negative or out-of-range indexes are stored as given.
     */
    private int _ratingIndex;
    private int _totalRatings;

    public int getRatingIndex()
    {
        return _ratingIndex;
    }

    public void setRatingIndex(int ratingIndex)
    {
        _ratingIndex = ratingIndex;
    }

    public int getTotalRatings()
    {
        return _totalRatings;
    }

    public void setTotalRatings(int totalRatings)
    {
        _totalRatings = totalRatings;
    }

    @Override
    public String getObjectType()
    {
        return "Models.Reactions.Reviews.ReviewRatingCount";
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;

        if (!(obj instanceof ReviewRatingCount))
            return false;

        ReviewRatingCount other = (ReviewRatingCount)obj;

        // Two counts are equal only when both integers match; no key or other field takes part.
        if (this.getRatingIndex() != other.getRatingIndex())
            return false;

        if (this.getTotalRatings() != other.getTotalRatings())
            return false;

        return true;
    }

    @Override
    public JSONObject toJson() throws JSONException
    {
        // Both integers are always written, zeros included, next to the fixed ObjectType string,
        // so the output always has exactly three entries.
        JSONObject output = new JSONObject();

        output.put("ObjectType", this.getObjectType());
        output.put("RatingIndex", this.getRatingIndex());
        output.put("TotalRatings", this.getTotalRatings());

        return output;
    }
}
