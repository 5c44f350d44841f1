/*
 * A request with no fields of its own: every instance equals every other, and its JSON holds only
 * the ObjectType entry.
 */
package com.solderex.sdk.Requests.Users;

import com.solderex.sdk.Interfaces.IRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class EchoAuthTokenActionRequest implements IRequest {

	// Contract Implementations
	@Override
	public String getObjectType() {
		return "Requests.Users.EchoAuthTokenActionRequest";
	}

	/**
	 * With no fields to compare, the class test alone decides the result.
	 */
	@Override
	public boolean equals(Object obj) {
		boolean equals = true;
		if (this != obj) {
			if (!(obj instanceof EchoAuthTokenActionRequest)) {
				equals = false;
			}
			else {
				EchoAuthTokenActionRequest cls = (EchoAuthTokenActionRequest)obj;
			}
		}
		return equals;
	}

	@Override
	public JSONObject toJson() throws JSONException {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("ObjectType", this.getObjectType());
		return jsonObject;
	}

}
