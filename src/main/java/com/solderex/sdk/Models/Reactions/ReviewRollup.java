/*
 * Carries summary review figures for one reviewed item: the item's key and category, a review
 * total, a double rating, a user-reviewed flag, attribute rollups, rating counts and a
 * recommending-review count. Everything is filled through setters. equals compares all fields in
 * declaration order, and toJson nests the key and category as their own JSONObjects. The numbers
 * are stored as given, with no check that they agree with one another, such as rating counts
 * adding up to the total.
 */
package com.solderex.sdk.Models.Reactions;

import com.solderex.sdk.Interfaces.BaseKey;
import com.solderex.sdk.Interfaces.IDaapiModel;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Discovery.DiscoveryCategory;
import com.solderex.sdk.Models.Reactions.Reviews.ReviewRatingAttributeRollup;
import com.solderex.sdk.Models.Reactions.Reviews.ReviewRatingCount;

import org.json.JSONException;
import org.json.JSONObject;

public class ReviewRollup implements IDaapiModel
{
    /**
     * Typed as the BaseKey interface so any key class can be stored; equals and toJson go through
     * that key's own methods.
     */
    private BaseKey _reviewedKey;
    private DiscoveryCategory _category;
    private int _totalReviews;
    /**
     * Compared with != in equals, so two separate rollups whose rating is NaN are never equal.
     */
    private double _rating;
    private boolean _userHasReviewed;
    private ReviewRatingAttributeRollup[] _attributeRatings;
    private ReviewRatingCount[] _ratingCounts;
    private int _recommendingReviewCount;

    public BaseKey getReviewedKey()
    {
        return _reviewedKey;
    }

    public void setReviewedKey(BaseKey reviewedKey)
    {
        _reviewedKey = reviewedKey;
    }

    public DiscoveryCategory getCategory()
    {
        return _category;
    }

    public void setCategory(DiscoveryCategory category)
    {
        _category = category;
    }

    public int getTotalReviews()
    {
        return _totalReviews;
    }

    public void setTotalReviews(int totalReviews)
    {
        _totalReviews = totalReviews;
    }

    public double getRating()
    {
        return _rating;
    }

    public void setRating(double rating)
    {
        _rating = rating;
    }

    public boolean getUserHasReviewed()
    {
        return _userHasReviewed;
    }

    public void setUserHasReviewed(boolean userHasReviewed)
    {
        _userHasReviewed = userHasReviewed;
    }

    public ReviewRatingAttributeRollup[] getAttributeRatings()
    {
        return _attributeRatings;
    }

    public void setAttributeRatings(ReviewRatingAttributeRollup[] attributeRatings)
    {
        _attributeRatings = attributeRatings;
    }

    public ReviewRatingCount[] getRatingCounts()
    {
        return _ratingCounts;
    }

    public void setRatingCounts(ReviewRatingCount[] ratingCounts)
    {
        _ratingCounts = ratingCounts;
    }

    public int getRecommendingReviewCount()
    {
        return _recommendingReviewCount;
    }

    public void setRecommendingReviewCount(int recommendingReviewCount)
    {
        _recommendingReviewCount = recommendingReviewCount;
    }

    public String getObjectType()
    {
        return "Models.Reactions.ReviewRollup";
    }

    public boolean equals(Object obj)
    {
        if (this == obj) return true;
        else if (! (obj instanceof ReviewRollup)) return false;

        ReviewRollup o = (ReviewRollup)obj;
        // Each reference field matches only if both sides are null or the first one's equals
        // accepts the second; for a ReviewKey, the other key must also be a ReviewKey.
        if (this.getReviewedKey() == null ? o.getReviewedKey() != null : ! this.getReviewedKey().equals(o.getReviewedKey())) return false;
        else if (this.getCategory() == null ? o.getCategory() != null : ! this.getCategory().equals(o.getCategory())) return false;
        else if (this.getTotalReviews() != o.getTotalReviews()) return false;
        else if (this.getRating() != o.getRating()) return false;
        else if (this.getUserHasReviewed() != o.getUserHasReviewed()) return false;
        ReviewRatingAttributeRollup[] attributeRatings = this.getAttributeRatings();
        ReviewRatingAttributeRollup[] oAttributeRatings = o.getAttributeRatings();
        // Both arrays null passes; otherwise the lengths must match and each pair must be equal by
        // index, in order, and the rating counts below follow the same rule.
        if (attributeRatings == null ? oAttributeRatings != null : oAttributeRatings == null || attributeRatings.length != oAttributeRatings.length) return false;
        for (int i = 0; attributeRatings != null && i < attributeRatings.length; i++) if (! attributeRatings[i].equals(oAttributeRatings[i])) return false;
        ReviewRatingCount[] ratingCounts = this.getRatingCounts();
        ReviewRatingCount[] oRatingCounts = o.getRatingCounts();
        if (ratingCounts == null ? oRatingCounts != null : oRatingCounts == null || ratingCounts.length != oRatingCounts.length) return false;
        for (int i = 0; ratingCounts != null && i < ratingCounts.length; i++) if (! ratingCounts[i].equals(oRatingCounts[i])) return false;
        if (this.getRecommendingReviewCount() != o.getRecommendingReviewCount()) return false;
        return true;
    }

    public JSONObject toJson() throws JSONException
    {
        JSONObject json = new JSONObject();
        json.put("ObjectType", this.getObjectType());
        // Key and category appear only when set, each as a nested JSONObject from its own toJson.
        if (this.getReviewedKey() != null) json.put("ReviewedKey", this.getReviewedKey().toJson());
        if (this.getCategory() != null) json.put("Category", this.getCategory().toJson());
        json.put("TotalReviews", this.getTotalReviews());
        // org.json rejects a non-finite double with JSONException, so a NaN or infinite rating
        // makes this call throw.
        json.put("Rating", this.getRating());
        json.put("UserHasReviewed", this.getUserHasReviewed());
        // Both arrays go through serializeModelArray even when null, and the int counts around
        // them are written in every case, so unset totals appear as 0.
        json.put("AttributeRatings", JsonSerializationHelper.serializeModelArray(this.getAttributeRatings()));
        json.put("RatingCounts", JsonSerializationHelper.serializeModelArray(this.getRatingCounts()));
        json.put("RecommendingReviewCount", this.getRecommendingReviewCount());
        return json;
    }
}
