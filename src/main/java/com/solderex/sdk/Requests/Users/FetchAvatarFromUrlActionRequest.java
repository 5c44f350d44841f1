/*
 * Carries a user key and a URL string, compares requests on both and serializes them to a
 * JSONObject tagged with the object type. The URL is kept as a plain string, and nothing here
 * parses or checks it.
 */
package com.solderex.sdk.Requests.Users;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Users.UserKey;

import org.json.JSONException;
import org.json.JSONObject;

public class FetchAvatarFromUrlActionRequest implements IRequest {

	// Private Properties
	private UserKey _userKey;
	private String _url;

	// Getters / setters
	public UserKey getUserKey() {
		return _userKey;
	}
	public void setUserKey(UserKey userKey) {
		_userKey = userKey;
	}
	public String getUrl() {
		return _url;
	}
	public void setUrl(String url) {
		_url = url;
	}

	// Contract Implementations
	@Override
	public String getObjectType() {
		return "Requests.Users.FetchAvatarFromUrlActionRequest";
	}

	@Override
	public boolean equals(Object obj) {
		boolean equals = true;
		if (this != obj) {
			if (!(obj instanceof FetchAvatarFromUrlActionRequest)) {
				equals = false;
			}
			else {
				FetchAvatarFromUrlActionRequest cls = (FetchAvatarFromUrlActionRequest)obj;
				// A user key mismatch returns false at once; when the keys match or are both null,
				// the URL test decides.
				if (this.getUserKey() == null) {
					if (cls.getUserKey() != null) {
						return false;
					}
				}
				else if (!this.getUserKey().equals(cls.getUserKey())) {
					return false;
				}
				// URL comparison is delegated to JsonSerializationHelper.stringsAreNullOrEqual.
				if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getUrl(), cls.getUrl())) {
					equals = false;
				}
			}
		}
		return equals;
	}

	@Override
	public JSONObject toJson() throws JSONException {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("ObjectType", this.getObjectType());
		if (this.getUserKey() != null) {
			jsonObject.put("UserKey", this.getUserKey().toJson());
		}
		// Null fields are omitted; the URL, when set, is written as given under "Url".
		if (this.getUrl() != null) {
			jsonObject.put("Url", this.getUrl());
		}
		return jsonObject;
	}

}
