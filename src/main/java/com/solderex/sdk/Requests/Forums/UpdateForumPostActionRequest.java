/*
 * Carries a post edit made of a key, a title, a body and a question flag, serialized to JSON under
 * the fixed ObjectType tag and compared field by field in equals. The key is typed as BaseKey, so
 * any key subtype can be set, and that key's own toJson and equals supply its output and
 * comparison. Null references are left out of the JSON, while the flag is always written.
 */
package com.solderex.sdk.Requests.Forums;

import com.solderex.sdk.Interfaces.BaseKey;
import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.JsonSerializationHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateForumPostActionRequest implements
		IRequest {

	public BaseKey getKey() {
		return this._key;
	}

	public void setKey(BaseKey value) {
		this._key = value;
	}
	private BaseKey _key;
	public String getTitle() {
		return this._title;
	}

	public void setTitle(String value) {
		this._title = value;
	}
	private String _title;
	public String getBody() {
		return this._body;
	}

	public void setBody(String value) {
		this._body = value;
	}
	private String _body;
	public boolean getIsQuestion() {
		return this._isQuestion;
	}

	public void setIsQuestion(boolean value) {
		this._isQuestion = value;
	}
	private boolean _isQuestion;

	/**
	Returns the string representation of the class.
	*/
	public String getObjectType() {
		return "Requests.Forums.UpdateForumPostActionRequest";
	}

	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof UpdateForumPostActionRequest)) {
			return false;
		}
		UpdateForumPostActionRequest compRequest = (UpdateForumPostActionRequest)other;
		if (this.getKey() == null) {
			if (compRequest.getKey() != null) return false;
		}
		else if (!this.getKey().equals(compRequest.getKey())) return false;
		// Title and body go through the shared helper instead of calling equals on a reference
		// that may be null.
		if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getTitle(), compRequest.getTitle())) return false;
		if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getBody(), compRequest.getBody())) return false;
		if (this.getIsQuestion() != compRequest.getIsQuestion()) return false;
		return true;
	}
	public JSONObject toJson() throws JSONException {
		JSONObject json = new JSONObject();
		json.put("ObjectType", getObjectType());
		if (getKey() != null)
			json.put("Key", getKey().toJson());
		if (getTitle() != null)
			json.put("Title", getTitle());
		if (getBody() != null)
			json.put("Body", getBody());
		// The flag is written unconditionally, so an unset flag serializes as false and the JSON
		// cannot tell it from an explicit false.
		json.put("IsQuestion", getIsQuestion());
		return json;
	}

}
