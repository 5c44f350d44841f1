/*
 * Holds one access token string and turns it into a JSON object for sending. toJson always writes
 * the ObjectType tag and adds AccessToken only when the token is set, and equals compares just
 * that token through stringsAreNullOrEqual.
 */
package com.solderex.sdk.Requests.Social;

import static com.solderex.sdk.JsonSerializationHelper.stringsAreNullOrEqual;

import com.solderex.sdk.Interfaces.IRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class BeginFacebookLoginActionRequest implements IRequest {

	private String _accessToken;

	public String getAccessToken() {
		return _accessToken;
	}

	public void setAccessToken(String accessToken) {
		_accessToken = accessToken;
	}

	@Override
	public String getObjectType() {
		return "Requests.Social.BeginFacebookLoginActionRequest";
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (!(o instanceof BeginFacebookLoginActionRequest)) {
			return false;
		} else {
			BeginFacebookLoginActionRequest casted = (BeginFacebookLoginActionRequest) o;
			return stringsAreNullOrEqual(this.getAccessToken(),
					casted.getAccessToken());
		}
	}

	@Override
	public JSONObject toJson() throws JSONException {
		JSONObject json = new JSONObject();

		json.put("ObjectType", getObjectType());

		// A null token is left out of the JSON entirely rather than written as a null value, so
		// the result then has ObjectType as its only key.
		if (this.getAccessToken() != null) {
			json.put("AccessToken", this.getAccessToken());
		}

		return json;
	}

}
