/*
 * Stores one points-and-badging activity in mutable fields: its name, date, activity and user tag
 * arrays, currency type and point count. It compares two activities field by field and writes one
 * as a JSONObject tagged with its ObjectType. The date is written as a string and the tag arrays
 * through JsonSerializationHelper.
 */
package com.solderex.sdk.Models.PointsAndBadging;

import com.solderex.sdk.Interfaces.IDaapiModel;
import com.solderex.sdk.JsonSerializationHelper;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class PointsAndBadgingActivity implements IDaapiModel {

	private String _activityName;
	private Date _activityDate;
	/**
	 * Tag arrays are stored and returned by reference, so a caller still holding the array can
	 * change this object's tags after setting them.
	 */
	private String[] _activityTags;
	private String[] _userTags;
	private String _currencyType;
	/**
	 * A primitive, so an unset point count is 0 and toJson always writes it.
	 */
	private int _points;
	
	/** Get the name of the activity. */
	public String getActivityName() {
		return _activityName;
	}
	/** Set the name of the activity. */
	public void setActivityName(String activityName) {
		_activityName = activityName;
	}

	/** Get the date of the activity. */
	public Date getActivityDate() {
		return _activityDate;
	}
	/** Set the date of the activity. */
	public void setActivityDate(Date activityDate) {
		_activityDate = activityDate;
	}

	/** Get the tags that describe the activity. */
	public String[] getActivityTags() {
		return _activityTags;
	}
	/** Set the tags that describe the activity. */
	public void setActivityTags(String[] activityTags) {
		_activityTags = activityTags;
	}
	
	/** Get the user tags of the activity. */
	public String[] getUserTags() {
		return _userTags;
	}
	/** Set the user tags of the activity. */
	public void setUserTags(String[] userTags) {
		_userTags = userTags;
	}
	
	public String getCurrencyType() { return _currencyType; }
	public void setCurrencyType(String value) { _currencyType = value; }
	
	/** Get the number of points for this activity. */
	public int getPoints() {
		return _points;
	}
	/** Set the number of points for this activity. */
	public void setPoints(int points) {
		_points = points;
	}
	
	@Override
	public String getObjectType() {
		return "Models.PointsAndBadging.PointsAndBadgingActivity";
	}
	
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!(obj instanceof PointsAndBadgingActivity))
			return false;
		PointsAndBadgingActivity other = (PointsAndBadgingActivity)obj;

		if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getActivityName(), other.getActivityName()))
			return false;
		if (getActivityDate() == null) {
			if (other.getActivityDate() != null) return false;
		} else if (!getActivityDate().equals(other.getActivityDate()))
			return false;
		
		String[] myActivityTagsArr = this.getActivityTags();
		String[] otherActivityTagsArr = other.getActivityTags();
		// Unequal when exactly one array is null or the lengths differ. When mine is null, the
		// right-hand branch is not evaluated, so the loop below sees either two nulls or two
		// arrays of equal length.
		if (myActivityTagsArr == null ? otherActivityTagsArr != null : otherActivityTagsArr == null || myActivityTagsArr.length != otherActivityTagsArr.length)
			return false;
		// The null guard skips the loop when both arrays are null. Tags are compared by position,
		// so {"a","b"} and {"b","a"} are unequal.
		for (int i = 0; myActivityTagsArr != null && i < myActivityTagsArr.length; ++i)
			if (!myActivityTagsArr[i].equals(otherActivityTagsArr[i]))
				return false;

		String[] myUserTagsArr = this.getUserTags();
		String[] otherUserTagsArr = other.getUserTags();
		// User tags follow the same null, length and order rules as the activity tags above.
		if (myUserTagsArr == null ? otherUserTagsArr != null : otherUserTagsArr == null || myUserTagsArr.length != otherUserTagsArr.length)
			return false;
		for (int i = 0; myUserTagsArr != null && i < myUserTagsArr.length; ++i)
			if (!myUserTagsArr[i].equals(otherUserTagsArr[i]))
				return false;

		if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getCurrencyType(), other.getCurrencyType()))
			return false;
		if (this.getPoints() != other.getPoints())
			return false;
		
		return true;
	}
	

	@Override
	public JSONObject toJson() throws JSONException {
		// Write the base object properties.
		JSONObject json = new JSONObject();
		json.put("ObjectType", this.getObjectType());
		
		if (getActivityName() != null) json.put("ActivityName", getActivityName());
		// The date is written only when set, as the string that serializeDateToString produces.
		if (getActivityDate() != null) json.put("ActivityDate", JsonSerializationHelper.serializeDateToString(getActivityDate()));
		// Both tag arrays are written without a null check, so a null array is handed to
		// serializeStringArray as is.
		json.put("ActivityTags", JsonSerializationHelper.serializeStringArray(getActivityTags()));
		json.put("UserTags", JsonSerializationHelper.serializeStringArray(getUserTags()));
		if (getCurrencyType() != null) json.put("CurrencyType", getCurrencyType());
		json.put("Points", getPoints());
		
		return json;
	}
	
}
