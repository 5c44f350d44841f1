package com.solderex.sdk.Requests.Common;

import com.solderex.sdk.Interfaces.BaseKey;
import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.Models.Common.ContentPolicyActionEnum;
import com.solderex.sdk.Models.Users.UserTier;

import org.json.JSONException;
import org.json.JSONObject;

/**
* Stores information about a request to evaluate a content policy trace.
*/
public class ContentPolicyTraceRequest implements IRequest {
	/**
	* The ContentPolicyTraceRequest default constructor
	*/
	public ContentPolicyTraceRequest() { super(); }
	/**
	* The Pluck access level.
	*/
	private UserTier _userTier;
	public UserTier getUserTier() { return _userTier; }
	public void setUserTier(UserTier value) { _userTier = value; }
	
	/**
	* The action to evaluate.
	*/
	private ContentPolicyActionEnum _actionType;
	public ContentPolicyActionEnum getActionType() { return _actionType; }
	public void setActionType(ContentPolicyActionEnum value) { _actionType = value; }
	
	/**
	* The entity that the action will be performed on, if applicable.
	*/
	private BaseKey _targetKey;
	public BaseKey getTargetKey() { return _targetKey; }
	public void setTargetKey(BaseKey value) { _targetKey = value; }
	

	/// <summary>
	/// Gets the object type.
	/// </summary>
	/// <value>The type of the object.</value>
	public String getObjectType()
	{
		return "Requests.Common.ContentPolicyTraceRequest";
	}

	/// <summary>
	/// Determines whether the specified <see cref="Object"/> is equal to this instance.
	/// </summary>
	/// <param name="obj">The <see cref="Object"/> to compare with this instance.</param>
	/// <returns><b>true</b> if the specified <see cref="Object"/> is equal to this instance; otherwise, <b>false</b>.</returns>
	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;
		if ((obj == null) || !(obj instanceof ContentPolicyTraceRequest))
			return false;

		ContentPolicyTraceRequest that = (ContentPolicyTraceRequest)obj;
		// Tier and action are compared with ==, by identity, not with equals.
		if (this.getUserTier() != that.getUserTier()) return false;
		if (this.getActionType() != that.getActionType()) return false;
		if (this.getTargetKey() == null) {
			if (that.getTargetKey() != null) return false;
		} else if (!this.getTargetKey().equals(that.getTargetKey())) return false;
		
		return true;
	}

	/// <summary>
	/// Converts the object into a <see cref="JSONObject"/> representation.
	/// </summary>
	/// <returns>The <see cref="JSONObject"/> that represents the object.</returns>
	public JSONObject toJson() throws JSONException
	{
		JSONObject json = new JSONObject();
		json.put("ObjectType", this.getObjectType());
		// Put without a null check. JSONObject.put with a null value removes the key, so an unset
		// tier or action is omitted. Non-null values are stored as the objects themselves rather
		// than being converted to strings here.
		json.put("UserTier", this.getUserTier());
		json.put("ActionType", this.getActionType());
		// The target key is optional and is nested as its own JSON object only when set.
		if (this.getTargetKey() != null) json.put("TargetKey", this.getTargetKey().toJson());
		return json;
	}
}
