/*
 * Carries a recipient user key and a message body, compares requests on both and serializes them
 * to a JSONObject tagged with the object type. Either field may be null, and null fields are left
 * out of the JSON.
 */
package com.solderex.sdk.Requests.Users;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Users.UserKey;

import org.json.JSONException;
import org.json.JSONObject;

public class AddPersonaMessageActionRequest implements IRequest {

	// Private Properties
	private UserKey _messageToUserKey;
	private String _body;

	// Getters / setters
	public UserKey getMessageToUserKey() {
		return _messageToUserKey;
	}

	public void setMessageToUserKey(UserKey messageToUserKey) {
		_messageToUserKey = messageToUserKey;
	}

	public String getBody() {
		return _body;
	}

	public void setBody(String body) {
		_body = body;
	}

	// Contract Implementations
	@Override
	public String getObjectType() {
		return "Requests.Users.AddPersonaMessageActionRequest";
	}

	@Override
	public boolean equals(Object obj) {
		boolean equals = true;
		if (this != obj) {
			if (!(obj instanceof AddPersonaMessageActionRequest)) {
				equals = false;
			}
			else {
				// The recipient key is checked first, and a mismatch returns false straight away;
				// only after that does the body comparison decide the result.
				AddPersonaMessageActionRequest cls = (AddPersonaMessageActionRequest)obj;
				if (this.getMessageToUserKey() == null) {
					if (cls.getMessageToUserKey() != null) {
						return false;
					}
				}
				else if (!this.getMessageToUserKey().equals(cls.getMessageToUserKey())) {
					return false;
				}
				// The body test is handed to JsonSerializationHelper.stringsAreNullOrEqual, and a
				// false result from it alone makes the requests unequal.
				if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getBody(), cls.getBody())) {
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
		if (this.getMessageToUserKey() != null) {
			jsonObject.put("MessageToUserKey", this.getMessageToUserKey().toJson());
		}
		// The body is written as a plain string under "Body", and only when it is not null.
		if (this.getBody() != null) {
			jsonObject.put("Body", this.getBody());
		}
		return jsonObject;
	}

}
