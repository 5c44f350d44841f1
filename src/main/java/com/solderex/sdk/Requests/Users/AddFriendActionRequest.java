/*
 * Wraps a single friend user key, comparing requests by that key and producing a JSONObject tagged
 * with the object type.
 */
package com.solderex.sdk.Requests.Users;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.Models.Users.UserKey;

import org.json.JSONException;
import org.json.JSONObject;

public class AddFriendActionRequest implements IRequest {

	// Private Properties
	private UserKey _friendUserKey;

	// Getters / setters
	public UserKey getFriendUserKey() {
		return _friendUserKey;
	}
	public void setFriendUserKey(UserKey friendUserKey) {
		_friendUserKey = friendUserKey;
	}

	// Contract Implementations
	@Override
	public String getObjectType() {
		return "Requests.Users.AddFriendActionRequest";
	}

	/**
	 * Equal when both are the same object, or both friend keys are null, or the keys match by
	 * UserKey.equals; any other class, or only one side null, gives false.
	 */
	@Override
	public boolean equals(Object obj) {
		boolean equals = true;
		if (this != obj) {
			if (!(obj instanceof AddFriendActionRequest)) {
				equals = false;
			}
			else {
				AddFriendActionRequest cls = (AddFriendActionRequest)obj;
				if (this.getFriendUserKey() == null) {
					if (cls.getFriendUserKey() != null) {
						equals = false;
					}
				}
				else if (!this.getFriendUserKey().equals(cls.getFriendUserKey())) {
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
		// The nested key object comes from UserKey.toJson and is omitted when null, which leaves
		// only the ObjectType entry.
		if (this.getFriendUserKey() != null) {
			jsonObject.put("FriendUserKey", this.getFriendUserKey().toJson());
		}
		return jsonObject;
	}

}
