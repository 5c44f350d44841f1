package com.solderex.sdk.Requests.Common;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Common.SiteLifeKeyValuePair;

import org.json.JSONException;
import org.json.JSONObject;

/**
* Stores information about a request to check for filtered content.
*/
public class CheckFilteredWordsRequest implements IRequest {
	/**
	* The CheckFilteredWordsRequest default constructor
	*/
	public CheckFilteredWordsRequest() { super(); }
	/**
	* List of key/value pairs.
	*/
	private SiteLifeKeyValuePair[] _checkStrings;
	public SiteLifeKeyValuePair[] getCheckStrings() { return _checkStrings; }
	public void setCheckStrings(SiteLifeKeyValuePair[] value) { _checkStrings = value; }
	

	/// <summary>
	/// Gets the object type.
	/// </summary>
	/// <value>The type of the object.</value>
	public String getObjectType()
	{
		return "Requests.Common.CheckFilteredWordsRequest";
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
		if ((obj == null) || !(obj instanceof CheckFilteredWordsRequest))
			return false;

		CheckFilteredWordsRequest that = (CheckFilteredWordsRequest)obj;
		SiteLifeKeyValuePair[] thisArray = this.getCheckStrings();
		SiteLifeKeyValuePair[] thatArray = that.getCheckStrings();
		// A null array equals only another null array, so null and an empty array are not equal.
		if (thisArray == null || thatArray == null) return thisArray == thatArray;
		if (thisArray.length != thatArray.length) return false;
		for (int i = 0; i < thisArray.length; i++) {
			// Pairs are compared position by position, so the same pairs in a different order are
			// unequal. Elements on this side must be non-null, because equals is called on them.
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
		// CheckStrings is written even when the array is null, unlike the null-guarded fields in
		// the other requests.
		json.put("CheckStrings", JsonSerializationHelper.serializeModelArray(this.getCheckStrings()));
		return json;
	}
}
