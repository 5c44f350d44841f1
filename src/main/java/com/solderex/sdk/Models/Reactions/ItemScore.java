package com.solderex.sdk.Models.Reactions;

import com.solderex.sdk.Interfaces.BaseKey;
import com.solderex.sdk.Interfaces.IDaapiModel;
import com.solderex.sdk.JsonSerializationHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represents a score for a piece of content of any denomination (all-time, a particular timespan, or a particular
 * dimension). If a timespan or dimension is applied when a score is created using CalculateScores, the DeltaScore will
 * be that of the desired timespan and/or dimension. If no timespan or dimension is applied when a score is created using
 * CalculateScores, then the "DeltaScore" will actually be the absolute score, as there is no time difference between
 * zero and the absolute score.
 */
public class ItemScore implements IDaapiModel {
    /**
     * Unset counts, scores and flags default to 0 and false. DeltaScore and CurrentUserScore are
     * held as long, the other totals as int.
     */
    private boolean _currentUserHasScored;
    private int _scoreCount;
    private int _absoluteScore;
    private long _deltaScore;
    private String _scoreId;

    private BaseKey _parentKey;
    private BaseKey _targetKey;

    private long _currentUserScore;
    private int _negativeCount;
    private int _negativeScore;
    private int _positiveCount;
    private int _positiveScore;
    /**
     * If the current request is from an authenticated user and the user has scored the target
     */
    public boolean getCurrentUserHasScored() {
        return _currentUserHasScored;
    }

    public void setCurrentUserHasScored(boolean currentUserHasScored) {
        this._currentUserHasScored = currentUserHasScored;
    }
    /**
     * The current user's actual value assigned to the target
     */
    public long getCurrentUserScore() {
        return _currentUserScore;
    }

    public void setCurrentUserScore(long currentUserScore) {
        this._currentUserScore = currentUserScore;
    }
    /**
     * The total number of individual scores that the target has received
     */
    public int getScoreCount() {
        return _scoreCount;
    }

    public void setScoreCount(int scoreCount) {
        this._scoreCount = scoreCount;
    }
    /**
     * The total absolute increase in value for the specific score type
     */
    public int getAbsoluteScore() {
        return _absoluteScore;
    }

    public void setAbsoluteScore(int absoluteScore) {
        this._absoluteScore = absoluteScore;
    }
    /**
     * The net increase/decrease of all scores within the rollup
     */
    public long getDeltaScore() {
        return _deltaScore;
    }

    public void setDeltaScore(long deltaScore) {
        this._deltaScore = deltaScore;
    }
    /**
     * The total absolute value of all positive scores within the rollup.
     */
    public int getPositiveScore() {
        return _positiveScore;
    }

    public void setPositiveScore(int positiveScore) {
        this._positiveScore = positiveScore;
    }
    /**
     * The total number of positive scores within the rollup
     */
    public int getPositiveCount() {
        return _positiveCount;
    }

    public void setPositiveCount(int positiveCount) {
        this._positiveCount = positiveCount;
    }
    /**
     * The total absolute value of all negative scores within the rollup
     */
    public int getNegativeScore() {
        return _negativeScore;
    }

    public void setNegativeScore(int negativeScore) {
        this._negativeScore = negativeScore;
    }
    /**
     * The total number of negative scores within the rollup
     */
    public int getNegativeCount() {
        return _negativeCount;
    }

    public void setNegativeCount(int negativeCount) {
        this._negativeCount = negativeCount;
    }

    /**
     * The ScoreId represents either the DimensionId or the TimespanId. For example, if you request a score with
     * specified dimensions, there will be one score returned for each specified dimension. If you do not request with
     * dimensions, then the ScoreId will represent a specific time span
     */
    public String getScoreId() {
        return _scoreId;
    }

    public void setScoreId(String scoreId) {
        this._scoreId = scoreId;
    }
    /**
     * The Key for the parent of the score target
     */
    public BaseKey getParentKey() {
        return _parentKey;
    }

    public void setParentKey(BaseKey parentKey) {
        this._parentKey = parentKey;
    }
    /**
     * The Key that the scores are for
     */
    public BaseKey getTargetKey() {
        return _targetKey;
    }

    public void setTargetKey(BaseKey targetKey) {
        this._targetKey = targetKey;
    }

    /**
     * The OBJECT TYPE for ItemScore.
     */
    public String getObjectType() {
        // This string is written as ObjectType by toJson, so changing it changes the serialized
        // type name.
        return "Models.Reactions.ItemScore";
    }

    /**
     * Converts this model to JsonObject format used in Daapi
     *
     * @return Json object representation of this model
     * @throws org.json.JSONException
     */
    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject result = new JSONObject();

        result.put("ObjectType", getObjectType());
        // TargetKey, ScoreId and ParentKey are omitted when null. Every count, score and flag is
        // always written, zeros included.
        if (getTargetKey() != null)
            result.put("TargetKey", this.getTargetKey().toJson());
        if (getScoreId() != null)
            result.put("ScoreId", this.getScoreId());
        if (getParentKey() != null)
            result.put("ParentKey", this.getParentKey().toJson());
        result.put("ScoreCount", this.getScoreCount());
        result.put("AbsoluteScore", this.getAbsoluteScore());
        // Per the class docs, when no timespan or dimension was applied, this delta carries the
        // absolute score.
        result.put("DeltaScore", this.getDeltaScore());
        result.put("PositiveScore", this.getPositiveScore());
        result.put("PositiveCount", this.getPositiveCount());
        result.put("NegativeScore", this.getNegativeScore());
        result.put("NegativeCount", this.getNegativeCount());
        result.put("CurrentUserHasScored", this.getCurrentUserHasScored());
        result.put("CurrentUserScore", this.getCurrentUserScore());

        return result;
    }

    /**
     * Compares this instance of ItemScore with the specified object.
     *
     * @param obj The object to compare the current instance to.
     */
    @Override
    public boolean equals(Object obj) {
        // The same reference is equal, and any other type, null included, is unequal. Comparison
        // stops at the first differing field.
        boolean result = true;
        if (this != obj) {
            if (!(obj instanceof ItemScore)) {
                result = false;
            } else {
                ItemScore toCompare = (ItemScore) obj;

                // Key mismatches return false at once and the other mismatches set result to
                // false. Both end the comparison with false.
                if (this.getTargetKey() == null ? toCompare.getTargetKey() != null : !this.getTargetKey()
                        .equals(toCompare.getTargetKey())) {
                    return false;
                } else if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getScoreId(), toCompare.getScoreId())) {
                    result = false;
                } else if (this.getParentKey() == null ? toCompare.getParentKey() != null : !this.getParentKey()
                        .equals(toCompare.getParentKey())) {
                    return false;
                } else if (this.getScoreCount() != toCompare.getScoreCount()) {
                    result = false;
                } else if (this.getAbsoluteScore() != toCompare.getAbsoluteScore()) {
                    result = false;
                } else if (this.getDeltaScore() != toCompare.getDeltaScore()) {
                    result = false;
                } else if (this.getPositiveScore() != toCompare.getPositiveScore()) {
                    result = false;
                } else if (this.getPositiveCount() != toCompare.getPositiveCount()) {
                    result = false;
                } else if (this.getNegativeScore() != toCompare.getNegativeScore()) {
                    result = false;
                } else if (this.getNegativeCount() != toCompare.getNegativeCount()) {
                    result = false;
                } else if (this.getCurrentUserHasScored() != toCompare.getCurrentUserHasScored()) {
                    result = false;
                } else if (this.getCurrentUserScore() != toCompare.getCurrentUserScore()) {
                    result = false;
                }
            }
        }
        return result;
    }
}
