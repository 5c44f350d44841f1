/*
 * Carries a friend's user key with an approval flag, compares requests on both and serializes them
 * to a JSONObject tagged with the object type.
 */
package com.solderex.sdk.Requests.Users;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.Models.Users.UserKey;

import org.json.JSONException;
import org.json.JSONObject;

public class ApproveFriendActionRequest implements IRequest {

	// Private Properties
	private UserKey _friendUserKey;
	/**
	 * A primitive boolean, so a request never given a value holds false and is sent that way.
	 */
	private boolean _isApproved;

	// Getters / setters
	public UserKey getFriendUserKey() {
		return _friendUserKey;
	}
	public void setFriendUserKey(UserKey friendUserKey) {
		_friendUserKey = friendUserKey;
	}
	public boolean getIsApproved() {
		return _isApproved;
	}
	public void setIsApproved(boolean isApproved) {
		_isApproved = isApproved;
	}

	// Contract Implementations
	@Override
	public String getObjectType() {
		return "Requests.Users.ApproveFriendActionRequest";
	}

	@Override
	public boolean equals(Object obj) {
		boolean equals = true;
		if (this != obj) {
			if (!(obj instanceof ApproveFriendActionRequest)) {
				equals = false;
			}
			else {
				ApproveFriendActionRequest cls = (ApproveFriendActionRequest)obj;
				// A key mismatch returns false at once; when the keys match or are both null, the
				// two flags alone decide.
				if (this.getFriendUserKey() == null) {
					if (cls.getFriendUserKey() != null) {
						return false;
					}
				}
				else if (!this.getFriendUserKey().equals(cls.getFriendUserKey())) {
					return false;
				}
				if (this.getIsApproved() != cls.getIsApproved()) {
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
		if (this.getFriendUserKey() != null) {
			jsonObject.put("FriendUserKey", this.getFriendUserKey().toJson());
		}
		// The flag is always written, unlike the key, which is dropped when null; for example, a
		// false flag with no key gives only "ObjectType" and "IsApproved": false.
		jsonObject.put("IsApproved", this.getIsApproved());
		return jsonObject;
	}

}
