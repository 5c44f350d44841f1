/*
 * Reports whether the forum identified by a ForumKey has unread posts, along with the cached flag
 * and response status that IResponse requires. The setters store values as given. equals compares
 * ForumKey, then HasUnreadPosts, then ResponseStatus, then IsCachedResponse, and toJson writes the
 * same fields under matching keys.
 */
package com.solderex.sdk.Responses.Forums;

import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.Models.Forums.ForumKey;
import com.solderex.sdk.Models.System.ResponseStatus;

import org.json.JSONException;
import org.json.JSONObject;

public class ForumHasUnreadPostsResponse implements IResponse {
	private ForumKey _forumKey;
	private boolean _hasUnreadPosts;
	private boolean _isCachedResponse;
	private ResponseStatus _responseStatus;

	public ForumKey getForumKey() {
		return _forumKey;
	}

	public void setForumKey(ForumKey value) {
		_forumKey = value;
	}

	public boolean getHasUnreadPosts() {
		return _hasUnreadPosts;
	}

	public void setHasUnreadPosts(boolean value) {
		_hasUnreadPosts = value;
	}

	@Override
	public ResponseStatus getResponseStatus() {
		return _responseStatus;
	}

	public void setResponseStatus(ResponseStatus value) {
		_responseStatus = value;
	}

	@Override
	public boolean getIsCachedResponse() {
		return _isCachedResponse;
	}

	public void setIsCachedResponse(boolean value) {
		_isCachedResponse = value;
	}

	@Override
	public String getObjectType() {
		return "Responses.Forums.ForumHasUnreadPostsResponse";
	}

	@Override
	public boolean equals(Object obj) {
		// A mismatch in ForumKey or ResponseStatus returns false at once. HasUnreadPosts and
		// IsCachedResponse only set this flag, and once it is false the later areEqual checks skip
		// every remaining step.
		boolean areEqual = false;
		if (this == obj) {
			areEqual = true;
		} else if (obj instanceof ForumHasUnreadPostsResponse) {
			ForumHasUnreadPostsResponse otherAsType = ((ForumHasUnreadPostsResponse) (obj));

			if (this.getForumKey() == null) {
				if (otherAsType.getForumKey() == null) {
					areEqual = true;
				} else {
					// Return early
					return false;
				}
			} else {
				if (this.getForumKey().equals(otherAsType.getForumKey())) {
					areEqual = true;
				} else {
					// Return early
					return false;
				}
			}

			// This step is reached only when the ForumKeys matched, because every ForumKey
			// mismatch has already returned.
			if (this.getHasUnreadPosts() == otherAsType.getHasUnreadPosts()) {
				areEqual = true;
			} else {
				areEqual = false;
			}

			if (areEqual == true) {
				if (this.getResponseStatus() == null) {
					if (otherAsType.getResponseStatus() == null) {
						areEqual = true;
					} else {
						// Return early
						return false;
					}
				} else {
					if (this.getResponseStatus().equals(otherAsType.getResponseStatus())) {
						areEqual = true;
					} else {
						// Return early
						return false;
					}
				}
			}

			if (areEqual == true) {
				if (this.getIsCachedResponse() == otherAsType.getIsCachedResponse()) {
					areEqual = true;
				} else {
					areEqual = false;
				}
			}
		}

		return areEqual;
	}

	@Override
	public JSONObject toJson() throws JSONException {
		JSONObject json = new JSONObject();

		json.put("ObjectType", this.getObjectType());

		// The ForumKey and ResponseStatus entries are omitted when null. HasUnreadPosts and
		// IsCachedResponse are always written, false included.
		if (this.getForumKey() != null) {
			json.put("ForumKey", this.getForumKey().toJson());
		}

		json.put("HasUnreadPosts", this.getHasUnreadPosts());

		if (this.getResponseStatus() != null) {
			json.put("ResponseStatus", this.getResponseStatus().toJson());
		}

		// The order of the put calls does not shape the output, since a JSONObject keeps its keys
		// unordered.
		json.put("IsCachedResponse", this.getIsCachedResponse());

		return json;
	}
}
