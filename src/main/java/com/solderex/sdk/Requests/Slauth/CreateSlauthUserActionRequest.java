/*
 * Holds a display name, a password and an email as a request and serializes them to JSON. Callers
 * set the fields, then toJson writes the fixed type name plus each non-null field. A request with
 * nothing set yields an object holding only ObjectType, and equals compares all three strings in
 * turn.
 */
package com.solderex.sdk.Requests.Slauth;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.JsonSerializationHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class CreateSlauthUserActionRequest implements IRequest {
	public CreateSlauthUserActionRequest() {
	}

	private String _displayName;

	public String getDisplayName() {
		return this._displayName;
	}

	public void setDisplayName(String value) {
		this._displayName = value;
	}

	private String _password;

	public String getPassword() {
		return this._password;
	}

	public void setPassword(String value) {
		this._password = value;
	}

	private String _email;

	public String getEmail() {
		return this._email;
	}

	public void setEmail(String value) {
		this._email = value;
	}

	public String getObjectType() {
		return "Requests.Slauth.CreateSlauthUserActionRequest";
	}

	public boolean equals(Object obj) {
		boolean equals;
		if (this == obj)
			equals = true;
		else {
			if (!(obj instanceof CreateSlauthUserActionRequest)) {
				equals = false;
			} else {
				CreateSlauthUserActionRequest other = (CreateSlauthUserActionRequest) obj;
				// The comparison order is display name, password, then email, and the else-if
				// chain stops at the first pair that stringsAreNullOrEqual rejects.
				if (JsonSerializationHelper.stringsAreNullOrEqual(this
						.getDisplayName(), other.getDisplayName()) == false) {
					equals = false;
				}
				else if (JsonSerializationHelper.stringsAreNullOrEqual(
					this.getPassword(), other.getPassword()) == false) {
					equals = false;
				}
				else if (JsonSerializationHelper.stringsAreNullOrEqual(this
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

		// Example: with the display name "Ann" and an email set but the password null, the result
		// has only the ObjectType, DisplayName and Email keys.
		if (this.getDisplayName() != null) {
			resultObject.put("DisplayName", this.getDisplayName());
		}

		if (this.getPassword() != null) {
			resultObject.put("Password", this.getPassword());
		}

		if (this.getEmail() != null) {
			resultObject.put("Email", this.getEmail());
		}

		return resultObject;
	}
}
