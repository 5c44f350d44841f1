/*
 * Requests a number of community feed items filtered by a set of activity types, serialized to
 * JSON under the fixed ObjectType tag. FeedActivityTypes helpers convert the type set:
 * enumSetToJson builds the output and toFlagsValue is used for comparison, so two requests are
 * equal when their sets give the same flags value. The count is always written; the set only when
 * non-null.
 */
package com.solderex.sdk.Requests.FriendFeed;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.Models.FriendFeed.FeedActivityTypes;

import java.util.EnumSet;

import org.json.JSONException;
import org.json.JSONObject;

public class CommunityFeedRequest implements IRequest {

	public int getNumberOfItems() {
		return this._numberOfItems;
	}

	public void setNumberOfItems(int value) {
		this._numberOfItems = value;
	}
	private int _numberOfItems;
	public EnumSet<FeedActivityTypes> getFeedActivityTypes() {
		return this._feedActivityTypes;
	}

	public void setFeedActivityTypes(EnumSet<FeedActivityTypes> value) {
		this._feedActivityTypes = value;
	}
	/**
	 * The setter keeps the caller's EnumSet itself, so later changes to that set show up in the
	 * next toJson or equals call.
	 */
	private EnumSet<FeedActivityTypes> _feedActivityTypes;

	/**
	Returns the string representation of the class.
	*/
	public String getObjectType() {
		return "Requests.FriendFeed.CommunityFeedRequest";
	}

	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof CommunityFeedRequest)) {
			return false;
		}
		CommunityFeedRequest compRequest = (CommunityFeedRequest)other;
		if (this.getNumberOfItems() != compRequest.getNumberOfItems()) return false;
		if (getFeedActivityTypes() == null) {
			if (compRequest.getFeedActivityTypes() != null) return false;
		}
		else if (FeedActivityTypes.toFlagsValue(getFeedActivityTypes()) != FeedActivityTypes.toFlagsValue(compRequest.getFeedActivityTypes())) return false;
		return true;
	}
	public JSONObject toJson() throws JSONException {
		JSONObject json = new JSONObject();
		json.put("ObjectType", getObjectType());
		json.put("NumberOfItems", getNumberOfItems());
		if (getFeedActivityTypes() != null)
			json.put("FeedActivityTypes", FeedActivityTypes.enumSetToJson(getFeedActivityTypes()));
		return json;
	}

}
