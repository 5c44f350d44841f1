package com.solderex.sdk.Requests.Reactions;

import com.solderex.sdk.Interfaces.BaseKey;
import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.JsonSerializationHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The SetItemScoreActionRequest object is used to set the score of an item.
 */
public class SetItemScoreActionRequest implements IRequest {
	private String _scoreId;

	/**
	 * The ScoreId identifies the type of score.
	 */
	public String getScoreId() {
		return _scoreId;
	}
	public void setScoreId(String scoreId) {
		_scoreId = scoreId;
	}
	
	/**
	 * ParentKey may be null and is then omitted. TargetKey and ScoreId are likewise omitted when
	 * null, and nothing checks that they are set.
	 */
	private BaseKey _parentKey;

	/**
	 * The ParentKey is the key for the parent of the item. This can be null.
	 */
	public BaseKey getParentKey() {
		return _parentKey;
	}
	public void setParentKey(BaseKey parentKey) {
		_parentKey = parentKey;
	}
	
	private BaseKey _targetKey;

	/**
	 * This is the TargetKey for the item that we want to set the scores for.
	 */
	public BaseKey getTargetKey() {
		return _targetKey;
	}
	public void setTargetKey(BaseKey targetKey) {
		_targetKey = targetKey;
	}
	
	/**
	 * Score is a long, unlike the int Rating in RateActionRequest. It is always written, so an
	 * unset score is sent as 0 and cannot be told apart from an explicit 0.
	 */
	private long _score;

	/**
	 * This is the value that you want to set the score to.
	 */
	public long getScore() {
		return _score;
	}
	public void setScore(long score) {
		_score = score;
	}
	
	@Override
	public String getObjectType() {
		return "Requests.Reactions.SetItemScoreActionRequest";
	}
	
	/**
	 * Verifies that two instances are equal
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof SetItemScoreActionRequest)) {
			return false;
		}
		SetItemScoreActionRequest otherSetItemScoreActionRequest = (SetItemScoreActionRequest)other;
		if (!JsonSerializationHelper.stringsAreNullOrEqual(getScoreId(), otherSetItemScoreActionRequest.getScoreId())) {
			return false;
		}
		if (!(getParentKey() == null ? otherSetItemScoreActionRequest.getParentKey() == null : getParentKey().equals(otherSetItemScoreActionRequest.getParentKey()))) {
			return false;
		}
		if (!(getTargetKey() == null ? otherSetItemScoreActionRequest.getTargetKey() == null : getTargetKey().equals(otherSetItemScoreActionRequest.getTargetKey()))) {
			return false;
		}
		// Score is compared with == since it is a primitive long. The reference-typed fields above
		// use null-aware comparisons instead.
		if (!(getScore() == otherSetItemScoreActionRequest.getScore())) {
			return false;
		}
		return true;
	}

	/** 
	 * Serialize this object as a json object
	 */
	@Override
	public JSONObject toJson() throws JSONException {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("ObjectType", getObjectType());
		if (getScoreId() != null) {
			jsonObject.put("ScoreId", getScoreId());
		}
		if (getParentKey() != null) {
			jsonObject.put("ParentKey", getParentKey().toJson());
		}
		if (getTargetKey() != null) {
			jsonObject.put("TargetKey", getTargetKey().toJson());
		}
		// Score is put even when the reference fields before it were skipped, so the JSON always
		// holds ObjectType and Score.
		jsonObject.put("Score", getScore());
		
		return jsonObject;
	}
}
