package com.solderex.sdk.Models.Reactions;

import com.solderex.sdk.Interfaces.IDaapiModel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds a recommendation total and whether the current user has recommended. It carries no key of
 * its own, so equality and JSON cover only these two values.
 */
public class RecommendationCount implements IDaapiModel {

    private boolean _currentUserHasRecommended;
    private int _numberOfRecommendations;

    public int getNumberOfRecommendations() {
        return _numberOfRecommendations;
    }

    public void setNumberOfRecommendations(int _numberOfRecommendations) {
        this._numberOfRecommendations = _numberOfRecommendations;
    }

    public boolean getCurrentUserHasRecommended() {
        return _currentUserHasRecommended;
    }

    public void setCurrentUserHasRecommended(boolean _currentUserHasRecommended) {
        this._currentUserHasRecommended = _currentUserHasRecommended;
    }

    /**
     * The OBJECT TYPE for RecommendationCount.
     */
    public String getObjectType() {
        return "Models.Reactions.RecommendationCount";
    }

    /**
     * Compares this instance of RecommendationCount with the specified object.
     *
     * @param obj The object to compare the current instance to.
     */
    @Override
    public boolean equals(Object obj) {
        boolean result = true;
        if (this != obj) {
            if (!(obj instanceof RecommendationCount)) {
                result = false;
            } else {
                RecommendationCount toCompare = (RecommendationCount) obj;

                // The count is checked before the flag. Any object that is not a
                // RecommendationCount, null included, is unequal.
                if (this.getNumberOfRecommendations() != toCompare.getNumberOfRecommendations()) {
                    result = false;
                } else if (this.getCurrentUserHasRecommended() != toCompare.getCurrentUserHasRecommended()) {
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
        // Both values are always written, so an unset instance serializes as 0 and false.
        result.put("NumberOfRecommendations", this.getNumberOfRecommendations());
        result.put("CurrentUserHasRecommended", this.getCurrentUserHasRecommended());

        return result;
    }
}
