/*
 * Wraps a single Forum with the cached flag and response status that IResponse requires. equals
 * returns false as soon as the forums differ, then checks the cached flag and the status. toJson
 * nests the forum's own JSON under the Forum key and omits it when the forum is null.
 */
package com.solderex.sdk.Responses.Forums;

import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.Models.Forums.Forum;
import com.solderex.sdk.Models.System.ResponseStatus;

import org.json.JSONException;
import org.json.JSONObject;

public class ForumResponse implements IResponse {
	private Forum _forum;
	private boolean _isCachedResponse;
	private ResponseStatus _responseStatus;

	public Forum getForum() {
		return _forum;
	}

	public void setForum(Forum value) {
		_forum = value;
	}

	@Override
	public boolean getIsCachedResponse() {
		return _isCachedResponse;
	}

	public void setIsCachedResponse(boolean value) {
		_isCachedResponse = value;
	}

	@Override
	public ResponseStatus getResponseStatus() {
		return _responseStatus;
	}

	public void setResponseStatus(ResponseStatus value) {
		_responseStatus = value;
	}

	@Override
	public String getObjectType() {
		// toJson writes this string under the ObjectType key.
		return "Responses.Forums.ForumResponse";
	}

	@Override
	public boolean equals(Object obj) {
		boolean areEqual = false;
		if (this == obj) {
			areEqual = true;
		} else if (obj instanceof ForumResponse) {
			ForumResponse otherAsType = ((ForumResponse) (obj));

			if (this.getForum() == null) {
				if (otherAsType.getForum() == null) {
					areEqual = true;
				} else {
					// Return early
					return false;
				}
			} else {
				// Forum equality comes from Forum.equals, which is given the other forum even when
				// that one is null.
				if (this.getForum().equals(otherAsType.getForum())) {
					areEqual = true;
				} else {
					// Return early
					return false;
				}
			}

			if (this.getIsCachedResponse() == otherAsType.getIsCachedResponse()) {
				areEqual = true;
			} else {
				areEqual = false;
			}

			// areEqual is true here only if the cached flags matched. A flag mismatch leaves it
			// false, and this block is skipped.
			if (areEqual == true) {
				if (this.getResponseStatus() == null) {
					if (otherAsType.getResponseStatus() == null) {
						areEqual = true;
					} else {
						areEqual = false;
					}
				} else {
					if (this.getResponseStatus().equals(otherAsType.getResponseStatus())) {
						areEqual = true;
					} else {
						areEqual = false;
					}
				}
			}
		}

		return areEqual;
	}

	@Override
	public JSONObject toJson() throws JSONException {
		JSONObject json = new JSONObject();

		json.put("ObjectType", this.getObjectType());

		if (this.getForum() != null) {
			json.put("Forum", this.getForum().toJson());
		}

		// IsCachedResponse is always written, while a null ResponseStatus is left out.
		json.put("IsCachedResponse", this.getIsCachedResponse());

		if (this.getResponseStatus() != null) {
			json.put("ResponseStatus", this.getResponseStatus().toJson());
		}

		return json;
	}
}
