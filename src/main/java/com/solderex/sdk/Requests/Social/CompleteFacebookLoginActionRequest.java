/*
 * Holds six string fields and serializes them into a JSON object. The setters may be called in any
 * order, since toJson reads the current values at call time. It writes ObjectType first and each
 * other field only if that field is non-null. equals treats two requests as equal only when all
 * six field pairs pass stringsAreNullOrEqual.
 */
package com.solderex.sdk.Requests.Social;

import static com.solderex.sdk.JsonSerializationHelper.stringsAreNullOrEqual;

import com.solderex.sdk.Interfaces.IRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class CompleteFacebookLoginActionRequest implements IRequest {

	private String _facebookId;
	private String _userKey;
	private String _displayName;
	private String _email;
	private String _avatarUrl;

	private String _sig;

	public String getFacebookId() {
		return _facebookId;
	}

	public void setFacebookId(String facebookId) {
		_facebookId = facebookId;
	}

	public String getUserKey() {
		return _userKey;
	}

	public void setUserKey(String userKey) {
		_userKey = userKey;
	}

	public String getDisplayName() {
		return _displayName;
	}

	public void setDisplayName(String displayName) {
		_displayName = displayName;
	}

	public String getEmail() {
		return _email;
	}

	public void setEmail(String email) {
		_email = email;
	}

	public String getAvatarUrl() {
		return _avatarUrl;
	}

	public void setAvatarUrl(String avatarUrl) {
		_avatarUrl = avatarUrl;
	}

	public String getSig() {
		return _sig;
	}

	public void setSig(String sig) {
		_sig = sig;
	}

	@Override
	public String getObjectType() {
		return "Requests.Social.CompleteFacebookLoginActionRequest";
	}

	@Override
	public boolean equals(Object o) {
		// Identity short-circuit: an object always equals itself without any field being compared.
		if (this == o) {
			return true;
		}
		if (!(o instanceof CompleteFacebookLoginActionRequest)) {
			return false;
		} else {
			CompleteFacebookLoginActionRequest casted = (CompleteFacebookLoginActionRequest) o;

			// The checks run left to right and && stops at the first pair that fails, so the later
			// getters are not called once a mismatch is found.
			return (stringsAreNullOrEqual(getFacebookId(),
					casted.getFacebookId())
					&& stringsAreNullOrEqual(getUserKey(), casted.getUserKey())
					&& stringsAreNullOrEqual(getDisplayName(),
							casted.getDisplayName())
					&& stringsAreNullOrEqual(getEmail(), casted.getEmail())
					&& stringsAreNullOrEqual(getAvatarUrl(),
							casted.getAvatarUrl()) && stringsAreNullOrEqual(
						getSig(), casted.getSig()));
		}
	}

	@Override
	public JSONObject toJson() throws JSONException {
		JSONObject json = new JSONObject();

		json.put("ObjectType", getObjectType());

		// Each optional field follows the same rule: a null value produces no key. For example, a
		// request with only FacebookId set yields a two-key object holding ObjectType and
		// FacebookId.
		if (this.getFacebookId() != null) {
			json.put("FacebookId", this.getFacebookId());
		}

		if (this.getUserKey() != null) {
			json.put("UserKey", this.getUserKey());
		}

		if (this.getDisplayName() != null) {
			json.put("DisplayName", this.getDisplayName());
		}

		if (this.getEmail() != null) {
			json.put("Email", this.getEmail());
		}

		if (this.getAvatarUrl() != null) {
			json.put("AvatarUrl", this.getAvatarUrl());
		}

		if (this.getSig() != null) {
			json.put("Sig", this.getSig());
		}

		return json;
	}

}
