/*
 * Holds the parameters for a latest-forum-post request as mutable properties, compares two such
 * requests field by field in equals, and turns one into a JSONObject in toJson tagged with the
 * getObjectType string. Setters can be called in any order before toJson, and no value is
 * validated.
 */
package com.solderex.sdk.Requests.Forums;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.Interfaces.ISortType;
import com.solderex.sdk.Models.Forums.DiscussionKey;

import org.json.JSONException;
import org.json.JSONObject;

public class LatestForumPostRequest implements IRequest {
	public LatestForumPostRequest() {}
	
	private DiscussionKey _forumDiscussionKey;
	public DiscussionKey getForumDiscussionKey() { return _forumDiscussionKey; }
	public void setForumDiscussionKey(DiscussionKey value) { _forumDiscussionKey = value; }
	
	private int _itemsPerPage;
	public int getItemsPerPage() { return _itemsPerPage; }
	public void setItemsPerPage(int value) { _itemsPerPage = value; }
	
	private ISortType _sortType;
	public ISortType getSortType() { return _sortType; }
	public void setSortType(ISortType value) { _sortType = value; }
	
	@Override
	public String getObjectType() { return "Requests.Forums.LatestForumPostRequest"; }
	
	@Override
	public boolean equals(Object obj) {
		// The result starts true and each field check below can only clear it, so one mismatch
		// anywhere makes the requests unequal; a null obj fails the instanceof test and gives
		// false.
		boolean areEqual = true;
		if(this != obj) {
			if(!(obj instanceof LatestForumPostRequest)) {
				areEqual = false;
			}
			else
			{
				LatestForumPostRequest req = (LatestForumPostRequest)obj;
				// Both keys null counts as a match; this is the first check, so setting true here
				// cannot undo an earlier mismatch.
				if (getForumDiscussionKey() == null && req.getForumDiscussionKey() == null) {
					areEqual = true;
				}
				else if (getForumDiscussionKey() == null || req.getForumDiscussionKey() == null) {
					areEqual = false;
				}
				else if (!getForumDiscussionKey().equals(req.getForumDiscussionKey())) {
					areEqual = false;
				}

				if(!(getItemsPerPage() == req.getItemsPerPage())) areEqual = false;
				
				if(getSortType() == null) { if(req.getSortType() != null) areEqual = false; }
				else if(!getSortType().equals(req.getSortType())) areEqual = false;
			}
		}
		return areEqual;
	}
	
	@Override
	public JSONObject toJson() throws JSONException {
		JSONObject json = new JSONObject();
			json.put("ObjectType", getObjectType());

		if(getForumDiscussionKey() != null) json.put("ForumDiscussionKey", getForumDiscussionKey().toJson());
		
		// ItemsPerPage is written even when never set, so an untouched request serializes as
		// ObjectType plus "ItemsPerPage": 0.
		json.put("ItemsPerPage", getItemsPerPage());
		
		if(getSortType() != null) json.put("SortType", getSortType().toJson());
		
		return json;
	}

}
