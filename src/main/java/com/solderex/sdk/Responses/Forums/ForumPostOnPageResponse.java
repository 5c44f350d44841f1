/*
 * Pairs a forum post key with a page number and a sort type, plus the cached flag and response
 * status required by IResponse. Values are set through plain setters. equals checks ForumPostKey,
 * OneBasedOnPage, SortType, IsCachedResponse and ResponseStatus in that order. toJson writes each
 * field under a key of the same name and leaves out null object fields.
 */
package com.solderex.sdk.Responses.Forums;

import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.Interfaces.ISortType;
import com.solderex.sdk.Models.Forums.ForumPostKey;
import com.solderex.sdk.Models.System.ResponseStatus;

import org.json.JSONException;
import org.json.JSONObject;

public class ForumPostOnPageResponse implements IResponse {
	private ForumPostKey _forumPostKey;
	private int _oneBasedOnPage;
	private ISortType _sortType;
	private boolean _isCachedResponse;
	private ResponseStatus _responseStatus;

	public ForumPostKey getForumPostKey() {
		return _forumPostKey;
	}

	public void setForumPostKey(ForumPostKey value) {
		_forumPostKey = value;
	}

	public int getOneBasedOnPage() {
		return _oneBasedOnPage;
	}

	/**
	 * The value is stored as given; nothing here checks that the number is positive.
	 */
	public void setOneBasedOnPage(int value) {
		_oneBasedOnPage = value;
	}

	public ISortType getSortType() {
		return _sortType;
	}

	public void setSortType(ISortType value) {
		_sortType = value;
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
		return "Responses.Forums.ForumPostOnPageResponse";
	}

	@Override
	public boolean equals(Object obj) {
		// ForumPostKey and SortType mismatches return false at once. The page number, cached flag
		// and status only clear this flag, which the following if blocks then leave alone.
		boolean areEqual = false;
		if (this == obj) {
			areEqual = true;
		} else if (obj instanceof ForumPostOnPageResponse) {
			ForumPostOnPageResponse otherAsType = ((ForumPostOnPageResponse) (obj));

			if (this.getForumPostKey() == null) {
				if (otherAsType.getForumPostKey() == null) {
					areEqual = true;
				} else {
					// Return early
					return false;
				}
			} else {
				if (this.getForumPostKey().equals(otherAsType.getForumPostKey())) {
					areEqual = true;
				} else {
					// Return early
					return false;
				}
			}

			if (this.getOneBasedOnPage() == otherAsType.getOneBasedOnPage()) {
				areEqual = true;
			} else {
				areEqual = false;
			}

			if (areEqual == true) {
				// This block is skipped when the page numbers differ, so SortType is compared only
				// for responses with the same page number.
				if (this.getSortType() == null) {
					if (otherAsType.getSortType() == null) {
						areEqual = true;
					} else {
						// Return early
						return false;
					}
				} else {
					// Whether two sort types count as equal is decided by the ISortType
					// implementation's equals.
					if (this.getSortType().equals(otherAsType.getSortType())) {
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

		if (this.getForumPostKey() != null) {
			json.put("ForumPostKey", this.getForumPostKey().toJson());
		}

		// OneBasedOnPage is always written, even when it was never set and still holds the int
		// default 0.
		json.put("OneBasedOnPage", this.getOneBasedOnPage());

		if (this.getSortType() != null) {
			// The sort type serializes itself through its own toJson into a nested object. A null
			// sort type leaves the key out.
			json.put("SortType", this.getSortType().toJson());
		}

		json.put("IsCachedResponse", this.getIsCachedResponse());

		if (this.getResponseStatus() != null) {
			json.put("ResponseStatus", this.getResponseStatus().toJson());
		}

		return json;
	}
}
