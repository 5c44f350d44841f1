/*
 * Holds a forum key and a user limit, compares them in equals and serializes them to a JSONObject
 * in toJson; a null key is left out, while MaxUsers always goes in.
 */
package com.solderex.sdk.Requests.Forums;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.Models.Forums.ForumKey;

import org.json.JSONException;
import org.json.JSONObject;

public class RecentForumUsersRequest implements IRequest {
	public RecentForumUsersRequest() {}
	
	private ForumKey _forumKey;
	public ForumKey getForumKey() { return _forumKey; }
	public void setForumKey(ForumKey value) { _forumKey = value; }
	
	private int _maxUsers;
	public int getMaxUsers() { return _maxUsers; }
	/**
	 * Not checked; a zero or negative count is passed on unchanged.
	 */
	public void setMaxUsers(int value) { _maxUsers = value; }
	
	@Override
	public String getObjectType() { return "Requests.Forums.RecentForumUsersRequest"; }
	
	@Override
	public boolean equals(Object obj) {
		boolean areEqual = true;
		if(this != obj) {
			if(!(obj instanceof RecentForumUsersRequest)) {
				areEqual = false;
			}
			else
			{
				RecentForumUsersRequest req = (RecentForumUsersRequest)obj;
				// Both keys null counts as a match, either side null alone is a mismatch, and
				// otherwise ForumKey.equals decides.
				if (getForumKey() == null && req.getForumKey() == null) {
					areEqual = true;
				}
				else if (getForumKey() == null || req.getForumKey() == null) {
					areEqual = false;
				}
				else if (!getForumKey().equals(req.getForumKey())) {
					areEqual = false;
				}

				// Checked after the key, so matching keys with different limits, such as 5 and 10,
				// still end false.
				if(!(getMaxUsers() == req.getMaxUsers())) areEqual = false;
			}
		}
		return areEqual;
	}
	
	@Override
	public JSONObject toJson() throws JSONException {
		JSONObject json = new JSONObject();
			json.put("ObjectType", getObjectType());

		if(getForumKey() != null) json.put("ForumKey", getForumKey().toJson());
		
		json.put("MaxUsers", getMaxUsers());
		
		return json;
	}

}
