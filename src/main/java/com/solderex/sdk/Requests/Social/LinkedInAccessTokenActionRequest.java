/*
 * Carries a pair of strings, an auth token and an auth verifier, and serializes them to JSON.
 * toJson emits ObjectType and then each of the two values only when it is non-null. equals
 * requires both pairs to pass stringsAreNullOrEqual.
 */
package com.solderex.sdk.Requests.Social;

import static com.solderex.sdk.JsonSerializationHelper.stringsAreNullOrEqual;

import com.solderex.sdk.Interfaces.IRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class LinkedInAccessTokenActionRequest implements IRequest {

	private String _authToken;
	private String _authVerifier;

	public String getAuthToken() {
		return _authToken;
	}

	public void setAuthToken(String authToken) {
		_authToken = authToken;
	}

	public String getAuthVerifier() {
		return _authVerifier;
	}

	public void setAuthVerifier(String authVerifier) {
		_authVerifier = authVerifier;
	}

	@Override
	public String getObjectType() {
		return "Requests.Social.LinkedInAccessTokenActionRequest";
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (!(o instanceof LinkedInAccessTokenActionRequest)) {
			return false;
		} else {
			LinkedInAccessTokenActionRequest casted = (LinkedInAccessTokenActionRequest) o;
			// Both comparisons must succeed; if the token pair fails, the verifier pair is never
			// checked.
			return (stringsAreNullOrEqual(this.getAuthToken(),
					casted.getAuthToken()) && stringsAreNullOrEqual(
					this.getAuthVerifier(), casted.getAuthVerifier()));
		}
	}

	@Override
	public JSONObject toJson() throws JSONException {
		JSONObject json = new JSONObject();

		json.put("ObjectType", getObjectType());

		// With only the verifier set, the output holds ObjectType and AuthVerifier and has no
		// AuthToken key.
		if (this.getAuthToken() != null) {
			json.put("AuthToken", this.getAuthToken());
		}

		if (this.getAuthVerifier() != null) {
			json.put("AuthVerifier", this.getAuthVerifier());
		}

		return json;
	}

}
