package com.solderex.sdk.Requests.Common;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Common.ContentPolicyActionEnum;
import com.solderex.sdk.Models.Discovery.DiscoveryCategory;
import com.solderex.sdk.Models.Discovery.DiscoverySection;
import com.solderex.sdk.Models.Users.UserTier;

import org.json.JSONException;
import org.json.JSONObject;

/**
* Stores information about a request to evaluate a discovery content policy trace.
*/
public class DiscoveryContentPolicyTraceRequest implements IRequest {
	/**
	* The DiscoveryContentPolicyTraceRequest default constructor
	*/
	public DiscoveryContentPolicyTraceRequest() { super(); }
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
	* The section to evaluate.
	*/
	private DiscoverySection _section;
	public DiscoverySection getSection() { return _section; }
	public void setSection(DiscoverySection value) { _section = value; }
	
	/**
	* The categories to evaluate.
	*/
	private DiscoveryCategory[] _categories;
	public DiscoveryCategory[] getCategories() { return _categories; }
	public void setCategories(DiscoveryCategory[] value) { _categories = value; }
	

	/// <summary>
	/// Gets the object type.
	/// </summary>
	/// <value>The type of the object.</value>
	public String getObjectType()
	{
		return "Requests.Common.DiscoveryContentPolicyTraceRequest";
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
		if ((obj == null) || !(obj instanceof DiscoveryContentPolicyTraceRequest))
			return false;

		DiscoveryContentPolicyTraceRequest that = (DiscoveryContentPolicyTraceRequest)obj;
		// Tier and action are compared with ==, by identity, not with equals.
		if (this.getUserTier() != that.getUserTier()) return false;
		if (this.getActionType() != that.getActionType()) return false;
		// A null section equals only another null section.
		if (this.getSection() == null) {
			if (that.getSection() != null) return false;
		} else if (!this.getSection().equals(that.getSection())) return false;
		DiscoveryCategory[] thisArray = this.getCategories();
		DiscoveryCategory[] thatArray = that.getCategories();
		// The method returns on the array result from here on, so any new field must be compared
		// before this line. A null array equals only null, and is not equal to an empty array.
		if (thisArray == null || thatArray == null) return thisArray == thatArray;
		if (thisArray.length != thatArray.length) return false;
		for (int i = 0; i < thisArray.length; i++) {
			// Categories are compared in order, so the same categories reordered are unequal.
			// Elements on this side must be non-null.
			if (!thisArray[i].equals(thatArray[i])) return false;
		}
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
		// JSONObject.put with a null value removes the key, so an unset tier or action is omitted.
		json.put("UserTier", this.getUserTier());
		json.put("ActionType", this.getActionType());
		if (this.getSection() != null) json.put("Section", this.getSection().toJson());
		// Categories are written even when the array is null, unlike the section, which is skipped
		// when absent.
		json.put("Categories", JsonSerializationHelper.serializeModelArray(this.getCategories()));
		return json;
	}
}
