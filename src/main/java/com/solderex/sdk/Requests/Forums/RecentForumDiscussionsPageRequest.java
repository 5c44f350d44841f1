/*
 * Holds a user key plus paging values for a recent-discussions page request, checks equality over
 * all three fields, and writes them into a JSONObject through toJson. The key is omitted when
 * null, while both ints are always written.
 */
package com.solderex.sdk.Requests.Forums;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.Models.Users.UserKey;

import org.json.JSONException;
import org.json.JSONObject;

public class RecentForumDiscussionsPageRequest implements IRequest {
	public RecentForumDiscussionsPageRequest() {}
	
	private UserKey _userKey;
	public UserKey getUserKey() { return _userKey; }
	public void setUserKey(UserKey value) { _userKey = value; }
	
	private int _itemsPerPage;
	public int getItemsPerPage() { return _itemsPerPage; }
	public void setItemsPerPage(int value) { _itemsPerPage = value; }
	
	/**
	 * No range check is made, so 0 or a negative page number is stored and serialized as given.
	 */
	private int _oneBasedOnPage;
	public int getOneBasedOnPage() { return _oneBasedOnPage; }
	public void setOneBasedOnPage(int value) { _oneBasedOnPage = value; }
	
	@Override
	public String getObjectType() { return "Requests.Forums.RecentForumDiscussionsPageRequest"; }
	
	@Override
	public boolean equals(Object obj) {
		// Each field check can only clear the flag: two null user keys and 10 per page on both,
		// but page 1 against page 2, ends false.
		boolean areEqual = true;
		if(this != obj) {
			if(!(obj instanceof RecentForumDiscussionsPageRequest)) {
				areEqual = false;
			}
			else
			{
				RecentForumDiscussionsPageRequest req = (RecentForumDiscussionsPageRequest)obj;
				if (getUserKey() == null && req.getUserKey() == null) {
					areEqual = true;
				}
				else if (getUserKey() == null || req.getUserKey() == null) {
					areEqual = false;
				}
				else if (!getUserKey().equals(req.getUserKey())) {
					areEqual = false;
				}

				if(!(getItemsPerPage() == req.getItemsPerPage())) areEqual = false;
				
				if(!(getOneBasedOnPage() == req.getOneBasedOnPage())) areEqual = false;
			}
		}
		return areEqual;
	}
	
	@Override
	public JSONObject toJson() throws JSONException {
		JSONObject json = new JSONObject();
			json.put("ObjectType", getObjectType());

		if(getUserKey() != null) json.put("UserKey", getUserKey().toJson());
		
		json.put("ItemsPerPage", getItemsPerPage());
		
		// If never set, this is written as 0.
		json.put("OneBasedOnPage", getOneBasedOnPage());
		
		return json;
	}

}
