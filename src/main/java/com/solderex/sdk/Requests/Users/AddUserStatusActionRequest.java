/*
 * Carries a single status string, with equality and JSON output based on it and a fixed
 * object-type tag.
 */
package com.solderex.sdk.Requests.Users;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.JsonSerializationHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class AddUserStatusActionRequest implements IRequest {

	// Private Properties
	private String _status;

	// Getters / setters
	public String getStatus() {
		return _status;
	}
	public void setStatus(String status) {
		_status = status;
	}

	// Contract Implementations
	@Override
	public String getObjectType() {
		return "Requests.Users.AddUserStatusActionRequest";
	}

	@Override
	public boolean equals(Object obj) {
		boolean equals = true;
		if (this != obj) {
			if (!(obj instanceof AddUserStatusActionRequest)) {
				equals = false;
			}
			else {
				AddUserStatusActionRequest cls = (AddUserStatusActionRequest)obj;
				// For two instances, the result is exactly what
				// JsonSerializationHelper.stringsAreNullOrEqual returns for the two status
				// strings.
				equals = JsonSerializationHelper.stringsAreNullOrEqual(this.getStatus(), cls.getStatus());
			}
		}
		return equals;
	}

	@Override
	public JSONObject toJson() throws JSONException {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("ObjectType", this.getObjectType());
		// A null status leaves the "Status" key out, so the object then holds only "ObjectType".
		if (this.getStatus() != null) {
			jsonObject.put("Status", this.getStatus());
		}
		return jsonObject;
	}

}
