/*
 * Carries an email and password pair as a request object and turns it into a JSON object. Callers
 * fill the fields through the setters, then call toJson, which writes the fixed type name plus
 * whichever fields are non-null. An unset field is left out rather than written as null, and
 * equals compares two instances field by field.
 */
package com.solderex.sdk.Requests.Slauth;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.JsonSerializationHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthenticateSlauthUserRequest implements IRequest {
	public AuthenticateSlauthUserRequest() {
	}

	private String _email;

	public String getEmail() {
		return this._email;
	}

	public void setEmail(String value) {
		this._email = value;
	}

	private String _password;

	public String getPassword() {
		return this._password;
	}

	public void setPassword(String value) {
		this._password = value;
	}

	public String getObjectType() {
		return "Requests.Slauth.AuthenticateSlauthUserRequest";
	}

	/**
	 * Identity short-circuits to true. Otherwise the other object must be an
	 * AuthenticateSlauthUserRequest that matches on email, then on password, with each pair
	 * checked through stringsAreNullOrEqual. The password is not compared once the emails differ.
	 */
	public boolean equals(Object obj) {
		boolean equals;
		if (this == obj)
			equals = true;
		else {
			if (!(obj instanceof AuthenticateSlauthUserRequest)) {
				equals = false;
			} else {
				AuthenticateSlauthUserRequest other = (AuthenticateSlauthUserRequest) obj;
				if (JsonSerializationHelper.stringsAreNullOrEqual(
						this.getEmail(), other.getEmail()) == false) {
					equals = false;
				}
				else if (JsonSerializationHelper.stringsAreNullOrEqual(
					this.getPassword(), other.getPassword()) == false) {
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

		if (this.getPassword() != null) {
			resultObject.put("Password", this.getPassword());
		}

		return resultObject;
	}
}
