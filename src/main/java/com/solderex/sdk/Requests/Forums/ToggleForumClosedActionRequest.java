/*
 * Names one forum by key for a toggle-closed action; equals compares that key and toJson writes it
 * alongside the type tag.
 */
package com.solderex.sdk.Requests.Forums;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.Models.Forums.ForumKey;

import org.json.JSONException;
import org.json.JSONObject;

public class ToggleForumClosedActionRequest implements IRequest {
	public ToggleForumClosedActionRequest() {}
	
	private ForumKey _forumKey;
	public ForumKey getForumKey() { return _forumKey; }
	public void setForumKey(ForumKey value) { _forumKey = value; }
	
	@Override
	public String getObjectType() { return "Requests.Forums.ToggleForumClosedActionRequest"; }
	
	@Override
	public boolean equals(Object obj) {
		// The flag stays true for the same reference, for two null keys, or for keys that
		// ForumKey.equals matches; any other type, including null, gives false.
		boolean areEqual = true;
		if(this != obj) {
			if(!(obj instanceof ToggleForumClosedActionRequest)) {
				areEqual = false;
			}
			else
			{
				ToggleForumClosedActionRequest req = (ToggleForumClosedActionRequest)obj;
				if(getForumKey() == null && req.getForumKey() == null) areEqual = true;
				else if(getForumKey() == null || req.getForumKey() == null) areEqual = false;
				else if(!getForumKey().equals(req.getForumKey())) areEqual = false;
			}
		}
		return areEqual;
	}
	
	@Override
	public JSONObject toJson() throws JSONException {
		JSONObject json = new JSONObject();
			json.put("ObjectType", getObjectType());

		// A null key leaves only the ObjectType entry in the output.
		if(getForumKey() != null) json.put("ForumKey", getForumKey().toJson());
		
		return json;
	}

}
