/*
 * Carries a discussion key and a target forum key, compares two requests key by key in equals, and
 * serializes to a JSONObject in toJson, leaving out any key that is null.
 */
package com.solderex.sdk.Requests.Forums;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.Models.Forums.DiscussionKey;
import com.solderex.sdk.Models.Forums.ForumKey;

import org.json.JSONException;
import org.json.JSONObject;

public class MoveForumDiscussionActionRequest implements IRequest {
	public MoveForumDiscussionActionRequest() {}
	
	private DiscussionKey _forumDiscussionKey;
	public DiscussionKey getForumDiscussionKey() { return _forumDiscussionKey; }
	public void setForumDiscussionKey(DiscussionKey value) { _forumDiscussionKey = value; }
	
	private ForumKey _toForumKey;
	public ForumKey getToForumKey() { return _toForumKey; }
	public void setToForumKey(ForumKey value) { _toForumKey = value; }
	
	@Override
	public String getObjectType() { return "Requests.Forums.MoveForumDiscussionActionRequest"; }
	
	@Override
	public boolean equals(Object obj) {
		// Starts true: the same reference returns true at once, a null or other type returns
		// false, and otherwise each key check can only clear the flag.
		boolean areEqual = true;
		if(this != obj) {
			if(!(obj instanceof MoveForumDiscussionActionRequest)) {
				areEqual = false;
			}
			else
			{
				MoveForumDiscussionActionRequest req = (MoveForumDiscussionActionRequest)obj;
				if (getForumDiscussionKey() == null && req.getForumDiscussionKey() == null) {
					areEqual = true;
				}
				else if (getForumDiscussionKey() == null || req.getForumDiscussionKey() == null) {
					areEqual = false;
				}
				else if (!getForumDiscussionKey().equals(req.getForumDiscussionKey())) {
					areEqual = false;
				}

				// A null target on this side matches only a null target on the other; a non-null
				// one delegates to ForumKey.equals, which receives the other side's key even when
				// that is null.
				if(getToForumKey() == null) { if(req.getToForumKey() != null) areEqual = false; }
				else if(!getToForumKey().equals(req.getToForumKey())) areEqual = false;
			}
		}
		return areEqual;
	}
	
	@Override
	public JSONObject toJson() throws JSONException {
		JSONObject json = new JSONObject();
			json.put("ObjectType", getObjectType());

		if(getForumDiscussionKey() != null) json.put("ForumDiscussionKey", getForumDiscussionKey().toJson());
		
		// With both keys unset the output holds only the ObjectType entry.
		if(getToForumKey() != null) json.put("ToForumKey", getToForumKey().toJson());
		
		return json;
	}

}
