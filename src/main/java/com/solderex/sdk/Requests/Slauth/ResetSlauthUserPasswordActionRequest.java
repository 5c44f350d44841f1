/*
 * Holds a single email as a request and serializes it to JSON. toJson writes the fixed type name
 * and adds Email only when it is non-null, so a request with no email becomes an object with
 * ObjectType alone. equals compares the email of two instances.
 */
package com.solderex.sdk.Requests.Slauth;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.JsonSerializationHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class ResetSlauthUserPasswordActionRequest implements IRequest {
	public ResetSlauthUserPasswordActionRequest() {
	}

	private String _email;

	public String getEmail() {
		return this._email;
	}

	public void setEmail(String value) {
		this._email = value;
	}

	public String getObjectType() {
		return "Requests.Slauth.ResetSlauthUserPasswordActionRequest";
	}

	public boolean equals(Object obj) {
		boolean equals;
		// Identity gives true. Any other object must be of this type and have its email accepted
		// by stringsAreNullOrEqual.
		if (this == obj)
			equals = true;
		else {
			if (!(obj instanceof ResetSlauthUserPasswordActionRequest)) {
				equals = false;
			} else {
				ResetSlauthUserPasswordActionRequest other = (ResetSlauthUserPasswordActionRequest) obj;
				if (JsonSerializationHelper.stringsAreNullOrEqual(this
						.getEmail(), other.getEmail()) == false) {
					equals = false;
				}
				else {
					equals = true;
				}
			}
		}

		return equals;
	}

	public JSONObject toJson() throws JSONException {
		JSONObject resultObject;
		resultObject = new JSONObject();
		resultObject.put("ObjectType", this.getObjectType());

		if (this.getEmail() != null) {
			resultObject.put("Email", this.getEmail());
		}

		return resultObject;
	}
}
