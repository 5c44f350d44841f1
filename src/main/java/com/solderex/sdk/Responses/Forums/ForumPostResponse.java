/*
 * Wraps a single ForumPost with the cached flag and response status that IResponse requires.
 * equals checks the post first and returns false at once on a mismatch, then checks the cached
 * flag and the status. toJson nests the post's own toJson output under the ForumPost key.
 */
package com.solderex.sdk.Responses.Forums;

import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.Models.Forums.ForumPost;
import com.solderex.sdk.Models.System.ResponseStatus;

import org.json.JSONException;
import org.json.JSONObject;

public class ForumPostResponse implements IResponse {
	private ForumPost _forumPost;
	private boolean _isCachedResponse;
	private ResponseStatus _responseStatus;

	public ForumPost getForumPost() {
		return _forumPost;
	}

	public void setForumPost(ForumPost value) {
		_forumPost = value;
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
		return "Responses.Forums.ForumPostResponse";
	}

	@Override
	public boolean equals(Object obj) {
		boolean areEqual = false;
		if (this == obj) {
			areEqual = true;
		} else if (obj instanceof ForumPostResponse) {
			ForumPostResponse otherAsType = ((ForumPostResponse) (obj));

			if (this.getForumPost() == null) {
				if (otherAsType.getForumPost() == null) {
					areEqual = true;
				} else {
					// Return early
					return false;
				}
			} else {
				// Post equality is left entirely to ForumPost.equals, which is called with the
				// other post even when that one is null.
				if (this.getForumPost().equals(otherAsType.getForumPost())) {
					areEqual = true;
				} else {
					// Return early
					return false;
				}
			}

			// This step is reached only after the posts matched, because each post mismatch has
			// already returned false.
			if (this.getIsCachedResponse() == otherAsType.getIsCachedResponse()) {
				areEqual = true;
			} else {
				areEqual = false;
			}

			// The status is compared only if the cached flags matched. Otherwise areEqual is
			// already false and stays false.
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

		// A null post omits the ForumPost key, while the cached flag is always written.
		if (this.getForumPost() != null) {
			json.put("ForumPost", this.getForumPost().toJson());
		}

		json.put("IsCachedResponse", this.getIsCachedResponse());

		if (this.getResponseStatus() != null) {
			json.put("ResponseStatus", this.getResponseStatus().toJson());
		}

		return json;
	}
}
