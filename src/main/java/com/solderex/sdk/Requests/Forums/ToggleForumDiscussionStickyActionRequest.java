/*
 * Names one forum discussion for a toggle-sticky action and serializes that key, with its type
 * tag, into a JSONObject; equals compares just the key and treats two nulls as equal.
 */
package com.solderex.sdk.Requests.Forums;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.Models.Forums.DiscussionKey;

import org.json.JSONException;
import org.json.JSONObject;

public class ToggleForumDiscussionStickyActionRequest implements IRequest {
	public ToggleForumDiscussionStickyActionRequest() {}
	
	private DiscussionKey _forumDiscussionKey;
	public DiscussionKey getForumDiscussionKey() { return _forumDiscussionKey; }
	public void setForumDiscussionKey(DiscussionKey value) { _forumDiscussionKey = value; }
	
	@Override
	public String getObjectType() { return "Requests.Forums.ToggleForumDiscussionStickyActionRequest"; }
	
	@Override
	public boolean equals(Object obj) {
		// The same reference returns true early, a different class or a null argument returns
		// false, and otherwise only the key decides.
		boolean areEqual = true;
		if(this != obj) {
			if(!(obj instanceof ToggleForumDiscussionStickyActionRequest)) {
				areEqual = false;
			}
			else
			{
				ToggleForumDiscussionStickyActionRequest req = (ToggleForumDiscussionStickyActionRequest)obj;
				// DiscussionKey.equals is reached only when both keys are non-null.
				if(getForumDiscussionKey() == null && req.getForumDiscussionKey() == null) areEqual = true;
				else if(getForumDiscussionKey() == null || req.getForumDiscussionKey() == null) areEqual = false;
				else if(!getForumDiscussionKey().equals(req.getForumDiscussionKey())) areEqual = false;
			}
		}
		return areEqual;
	}
	
	@Override
	public JSONObject toJson() throws JSONException {
		JSONObject json = new JSONObject();
			json.put("ObjectType", getObjectType());

		// An unset key leaves only ObjectType in the JSON, e.g. {"ObjectType":
		// "Requests.Forums.ToggleForumDiscussionStickyActionRequest"}.
		if(getForumDiscussionKey() != null) json.put("ForumDiscussionKey", getForumDiscussionKey().toJson());
		
		return json;
	}

}
