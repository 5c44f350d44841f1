/*
 * Holds an article's rating summary: how many ratings it has, their average, and the current
 * user's own rating. All three fields are primitives, so equals compares them by value and toJson
 * writes every one of them each time.
 */
package com.solderex.sdk.Models.External;

import com.solderex.sdk.Interfaces.IDaapiModel;

import org.json.JSONException;
import org.json.JSONObject;

public class ArticleRatings implements IDaapiModel {
    final static String MODEL_NAME = "Models.External.ArticleRatings";
    private int _numberOfRatings;
    /**
     * A double, unlike the two int fields, so equality follows Java double comparison rules rather
     * than exact bit patterns.
     */
    private double _averageRating;
    private int _currentUserRating;

    public int getNumberOfRatings() {
        return _numberOfRatings;
    }

    public void setNumberOfRatings(int numberOfRatings) {
        this._numberOfRatings = numberOfRatings;
    }

    public double getAverageRating() {
        return _averageRating;
    }

    public void setAverageRating(double averageRating) {
        this._averageRating = averageRating;
    }

    public int getCurrentUserRating() {
        return _currentUserRating;
    }

    public void setCurrentUserRating(int currentUserRating) {
        this._currentUserRating = currentUserRating;
    }

    @Override
    public String getObjectType() {
        return MODEL_NAME;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ArticleRatings)) return false;

        ArticleRatings that = (ArticleRatings)o;
        if (getNumberOfRatings() != that.getNumberOfRatings()) return false;

        // Uses != on doubles: 0.0 and -0.0 count as equal, but NaN never equals NaN. Two separate
        // instances with a NaN average are therefore unequal, though the earlier this == o check
        // still makes an instance equal to itself.
        if (getAverageRating() != that.getAverageRating()) return false;

        if (getCurrentUserRating() != that.getCurrentUserRating()) return false;

        return true;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();

        json.put("ObjectType", getObjectType());

        json.put("NumberOfRatings", getNumberOfRatings());
        // Written as a JSON number. The value is not rounded or checked here.
        json.put("AverageRating", getAverageRating());
        json.put("CurrentUserRating", getCurrentUserRating());

        return json;
    }
}
