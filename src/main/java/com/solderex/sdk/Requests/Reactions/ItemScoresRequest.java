package com.solderex.sdk.Requests.Reactions;

import com.solderex.sdk.Interfaces.BaseKey;
import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.JsonSerializationHelper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;

/**
 * The ItemScoresRequest object is used to request the ItemScore objects for a list of items.
 */
public class ItemScoresRequest implements IRequest {
	/**
	 * The array is kept by reference, not copied. Edits to it after setTargetKeys change both
	 * equals and the serialized TargetKeys.
	 */
	private BaseKey[] _targetKeys;

	/**
	 * These are the keys for the items that we want item scores for.
	 */
	public BaseKey[] getTargetKeys() {
		return _targetKeys;
	}
	public void setTargetKeys(BaseKey[] targetKeys) {
		_targetKeys = targetKeys;
	}
	
	private BaseKey _parentKey;

	/**
	 * The ParentKey is the key for the parent of the items. This can be null.
	 */
	public BaseKey getParentKey() {
		return _parentKey;
	}
	public void setParentKey(BaseKey parentKey) {
		_parentKey = parentKey;
	}
	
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
	
	@Override
	public String getObjectType() {
		return "Requests.Reactions.ItemScoresRequest";
	}
	
	/**
	 * Verifies that two instances are equal
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof ItemScoresRequest)) {
			return false;
		}
		ItemScoresRequest otherItemScoresRequest = (ItemScoresRequest)other;
		BaseKey[] baseKeyArray = getTargetKeys();
		BaseKey[] otherBaseKeyArray = otherItemScoresRequest.getTargetKeys();
		// Order matters here: the same keys in another order make the requests unequal. Two null
		// arrays match, but null and an empty array do not.
		if (!Arrays.equals(baseKeyArray, otherBaseKeyArray)) {
			return false;
		}
		if (!(getParentKey() == null ? otherItemScoresRequest.getParentKey() == null : getParentKey().equals(otherItemScoresRequest.getParentKey()))) {
			return false;
		}
		if (!JsonSerializationHelper.stringsAreNullOrEqual(getScoreId(), otherItemScoresRequest.getScoreId())) {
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
		// TargetKeys is put without a null check, unlike ParentKey and ScoreId, so
		// JsonSerializationHelper decides how a null array is handled.
		jsonObject.put("TargetKeys", JsonSerializationHelper.serializeModelArray(getTargetKeys()));
		if (getParentKey() != null) {
			jsonObject.put("ParentKey", getParentKey().toJson());
		}
		if (getScoreId() != null) {
			jsonObject.put("ScoreId", getScoreId());
		}
		
		return jsonObject;
	}
}
