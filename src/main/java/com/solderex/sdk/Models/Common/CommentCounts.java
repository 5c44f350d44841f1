/*
 * Carries two comment totals as plain ints, compares them by value and writes both, plus a fixed
 * ObjectType tag, into a JSONObject.
 */
package com.solderex.sdk.Models.Common;

import com.solderex.sdk.Interfaces.IDaapiModel;

import org.json.JSONException;
import org.json.JSONObject;

public class CommentCounts implements IDaapiModel
{
	private int _numberOfComments;
	private int _numberOfTopLevelComments;

	public int getNumberOfComments()
	{
		return _numberOfComments;
	}
	public void setNumberOfComments(int value)
	{
		_numberOfComments = value;
	}

	public int getNumberOfTopLevelComments()
	{
		return _numberOfTopLevelComments;
	}
	public void setNumberOfTopLevelComments(int value)
	{
		_numberOfTopLevelComments = value;
	}

	public String getObjectType()
	{
		return "Models.Common.CommentCounts";
	}

	/**
	 * Equality is purely numeric: two separate instances holding the same pair of counts are
	 * equal.
	 */
	public boolean equals(Object obj)
	{
		if (this == obj) { return true; }

		if (!(obj instanceof CommentCounts) ) { return false; }

		CommentCounts objTyped = (CommentCounts) obj;

		if (this.getNumberOfComments() != objTyped.getNumberOfComments() ) { return false; }
		if (this.getNumberOfTopLevelComments() != objTyped.getNumberOfTopLevelComments() ) { return false; }

		return true;
	}

	public JSONObject toJson() throws JSONException
	{		
		JSONObject json = new JSONObject();

		// Both counts are primitives, so every key is always present in the output, with 0 for a
		// count never set.
		json.put("ObjectType", getObjectType());
		json.put("NumberOfComments", getNumberOfComments());
		json.put("NumberOfTopLevelComments", getNumberOfTopLevelComments());

		return json;
	}
}
