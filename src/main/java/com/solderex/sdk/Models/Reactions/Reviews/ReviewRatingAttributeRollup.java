/*
 * Holds one attribute's aggregated rating, its count of ratings, a nested attribute key and
 * optional name and description text, and can turn them into a JSON object or compare two
 * instances field by field. The setters only store values and check no range, so the rating and
 * count hold whatever the caller or deserializer put in. equals and toJson both read through the
 * getters, so a subclass that overrides a getter changes what is compared and what is written.
 */
package com.solderex.sdk.Models.Reactions.Reviews;

import com.solderex.sdk.Interfaces.IDaapiModel;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Reactions.ReviewRatingAttributeKey;

import org.json.JSONException;
import org.json.JSONObject;

public class ReviewRatingAttributeRollup implements IDaapiModel
{
    /**
     * Compared with != in equals, so 0.0 and -0.0 count as equal, and a NaN rating never matches
     * the rating of another instance.
     */
    private double _rating;
    private int _totalRatings;
    private ReviewRatingAttributeKey _key;
    private String _name;
    private String _description;

    public double getRating()
    {
        return _rating;
    }

    public void setRating(double rating)
    {
        _rating = rating;
    }

    public int getTotalRatings()
    {
        return _totalRatings;
    }

    public void setTotalRatings(int totalRatings)
    {
        _totalRatings = totalRatings;
    }

    public ReviewRatingAttributeKey getKey()
    {
        return _key;
    }

    public void setKey(ReviewRatingAttributeKey key)
    {
        _key = key;
    }

    public String getName()
    {
        return _name;
    }

    public void setName(String name)
    {
        _name = name;
    }

    public String getDescription()
    {
        return _description;
    }

    public void setDescription(String description)
    {
        _description = description;
    }

    @Override
    public String getObjectType()
    {
        return "Models.Reactions.Reviews.ReviewRatingAttributeRollup";
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;

        if (!(obj instanceof ReviewRatingAttributeRollup))
            return false;

        ReviewRatingAttributeRollup other = (ReviewRatingAttributeRollup)obj;

        if (this.getRating() != other.getRating())
            return false;

        if (this.getTotalRatings() != other.getTotalRatings())
            return false;

        // Null keys on both sides match, a null key on only one side fails, and otherwise the
        // key's own equals decides.
        if (this.getKey() == null)
        {
            if (other.getKey() != null)
                return false;
        }
        else if (!this.getKey().equals(other.getKey()))
            return false;

        if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getName(), other.getName()))
            return false;

        if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getDescription(), other.getDescription()))
            return false;

        return true;
    }

    @Override
    public JSONObject toJson() throws JSONException
    {
        // Rating and TotalRatings are always written, zeros included, while Key, Name and
        // Description are left out entirely when null rather than written as JSON null.
        JSONObject output = new JSONObject();

        output.put("ObjectType", this.getObjectType());
        output.put("Rating", this.getRating());
        output.put("TotalRatings", this.getTotalRatings());

        if (this.getKey() != null)
            output.put("Key", this.getKey().toJson());

        if (this.getName() != null)
            output.put("Name", this.getName());

        if (this.getDescription() != null)
            output.put("Description", this.getDescription());

        return output;
    }
}
