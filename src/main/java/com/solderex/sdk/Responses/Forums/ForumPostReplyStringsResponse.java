/*
 * Carries a reply title and a reply body as plain strings, plus the cached flag and response
 * status of IResponse. equals runs four steps in order (title, body, cached flag, status), and
 * each step is skipped once an earlier one has failed. toJson writes the strings directly as JSON
 * string values rather than as nested objects.
 */
package com.solderex.sdk.Responses.Forums;

import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.System.ResponseStatus;

import org.json.JSONException;
import org.json.JSONObject;

public class ForumPostReplyStringsResponse implements IResponse {
	private String _replyTitle;
	private String _replyBody;
	private boolean _isCachedResponse;
	private ResponseStatus _responseStatus;

	public String getReplyTitle() {
		return _replyTitle;
	}

	public void setReplyTitle(String value) {
		_replyTitle = value;
	}

	public String getReplyBody() {
		return _replyBody;
	}

	public void setReplyBody(String value) {
		_replyBody = value;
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
		return "Responses.Forums.ForumPostReplyStringsResponse";
	}

	@Override
	public boolean equals(Object obj) {
		boolean areEqual = false;
		if (this == obj) {
			areEqual = true;
		} else if (obj instanceof ForumPostReplyStringsResponse) {
			ForumPostReplyStringsResponse otherAsType = ((ForumPostReplyStringsResponse) (obj));

			// String comparison is handed to JsonSerializationHelper.stringsAreNullOrEqual, so its
			// rules decide this step. This method has no early returns, so a failure here only
			// sets the flag that the later checks test.
			if (JsonSerializationHelper.stringsAreNullOrEqual(this.getReplyTitle(), otherAsType.getReplyTitle())) {
				areEqual = true;
			} else {
				areEqual = false;
			}

			if (areEqual == true) {
				if (JsonSerializationHelper.stringsAreNullOrEqual(this.getReplyBody(), otherAsType.getReplyBody())) {
					areEqual = true;
				} else {
					areEqual = false;
				}
			}

			if (areEqual == true) {
				if (this.getIsCachedResponse() == otherAsType.getIsCachedResponse()) {
					areEqual = true;
				} else {
					areEqual = false;
				}
			}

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

		// A null title or body is left out rather than written as JSON null. An empty string is
		// not null, so it is still written.
		if (this.getReplyTitle() != null) {
			json.put("ReplyTitle", this.getReplyTitle());
		}

		if (this.getReplyBody() != null) {
			json.put("ReplyBody", this.getReplyBody());
		}

		// IsCachedResponse is a primitive, so it is always present, and false when never set.
		json.put("IsCachedResponse", this.getIsCachedResponse());

		if (this.getResponseStatus() != null) {
			json.put("ResponseStatus", this.getResponseStatus().toJson());
		}

		return json;
	}
}
