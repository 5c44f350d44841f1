/*
 * Asks for a page of reactions on a feed activity. The request holds the activity key, a page
 * size, a one-based page number, an optional reaction key string and a flag named for forcing the
 * last page. toJson writes all of them under the fixed ObjectType tag and skips only the two
 * reference fields when null; equals compares all five and stops at the first difference.
 */
package com.solderex.sdk.Requests.FriendFeed;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.FriendFeed.FeedActivityKey;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedReactionPageRequest implements
		IRequest {

	public FeedActivityKey getFeedActivityKey() {
		return this._feedActivityKey;
	}

	public void setFeedActivityKey(FeedActivityKey value) {
		this._feedActivityKey = value;
	}
	private FeedActivityKey _feedActivityKey;
	public int getItemsPerPage() {
		return this._itemsPerPage;
	}

	public void setItemsPerPage(int value) {
		this._itemsPerPage = value;
	}
	private int _itemsPerPage;
	public int getOneBasedOnPage() {
		return this._oneBasedOnPage;
	}

	public void setOneBasedOnPage(int value) {
		this._oneBasedOnPage = value;
	}
	private int _oneBasedOnPage;
	public String getFeedReactionKey() {
		return this._feedReactionKey;
	}

	public void setFeedReactionKey(String value) {
		this._feedReactionKey = value;
	}
	private String _feedReactionKey;
	public boolean getForceLastReactionPage() {
		return this._forceLastReactionPage;
	}

	public void setForceLastReactionPage(boolean value) {
		this._forceLastReactionPage = value;
	}
	/**
	 * The default is false, and because toJson always writes the flag, an unset flag and an
	 * explicit false look the same to the receiver.
	 */
	private boolean _forceLastReactionPage;

	/**
	Returns the string representation of the class.
	*/
	public String getObjectType() {
		return "Requests.FriendFeed.FeedReactionPageRequest";
	}

	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof FeedReactionPageRequest)) {
			return false;
		}
		FeedReactionPageRequest compRequest = (FeedReactionPageRequest)other;
		if (this.getFeedActivityKey() == null) {
			if (compRequest.getFeedActivityKey() != null) return false;
		}
		else if (!this.getFeedActivityKey().equals(compRequest.getFeedActivityKey())) return false;
		if (this.getItemsPerPage() != compRequest.getItemsPerPage()) return false;
		if (this.getOneBasedOnPage() != compRequest.getOneBasedOnPage()) return false;
		// The reaction key is a plain string, unlike the activity key, so it is compared through
		// the string helper rather than a key type's equals.
		if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getFeedReactionKey(), compRequest.getFeedReactionKey())) return false;
		if (this.getForceLastReactionPage() != compRequest.getForceLastReactionPage()) return false;
		return true;
	}
	public JSONObject toJson() throws JSONException {
		JSONObject json = new JSONObject();
		json.put("ObjectType", getObjectType());
		if (getFeedActivityKey() != null)
			json.put("FeedActivityKey", getFeedActivityKey().toJson());
		json.put("ItemsPerPage", getItemsPerPage());
		json.put("OneBasedOnPage", getOneBasedOnPage());
		// For example, no activity key, 10 per page, page 1 and the flag unset give ObjectType,
		// ItemsPerPage 10, OneBasedOnPage 1 and ForceLastReactionPage false, with no
		// FeedActivityKey or FeedReactionKey.
		if (getFeedReactionKey() != null)
			json.put("FeedReactionKey", getFeedReactionKey());
		json.put("ForceLastReactionPage", getForceLastReactionPage());
		return json;
	}

}
