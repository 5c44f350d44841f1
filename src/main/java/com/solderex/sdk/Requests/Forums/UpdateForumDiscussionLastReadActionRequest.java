/*
 * Records a discussion, a post within it and a force flag for a last-read update; equals compares
 * the three fields and toJson writes them to a JSONObject. The two keys are left out when null,
 * but ForceUpdate is always written, as false if never set.
 */
package com.solderex.sdk.Requests.Forums;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.Models.Forums.DiscussionKey;
import com.solderex.sdk.Models.Forums.ForumPostKey;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateForumDiscussionLastReadActionRequest implements IRequest {
	public UpdateForumDiscussionLastReadActionRequest() {}
	
	private DiscussionKey _forumDiscussionKey;
	public DiscussionKey getForumDiscussionKey() { return _forumDiscussionKey; }
	public void setForumDiscussionKey(DiscussionKey value) { _forumDiscussionKey = value; }
	
	private ForumPostKey _forumPostKey;
	public ForumPostKey getForumPostKey() { return _forumPostKey; }
	public void setForumPostKey(ForumPostKey value) { _forumPostKey = value; }
	
	private boolean _forceUpdate;
	public boolean getForceUpdate() { return _forceUpdate; }
	public void setForceUpdate(boolean value) { _forceUpdate = value; }
	
	@Override
	public String getObjectType() { return "Requests.Forums.UpdateForumDiscussionLastReadActionRequest"; }
	
	@Override
	public boolean equals(Object obj) {
		// Starts true, and each of the three checks can only clear it, apart from the both-null
		// case of the first key, which leaves it true because it runs first.
		boolean areEqual = true;
		if(this != obj) {
			if(!(obj instanceof UpdateForumDiscussionLastReadActionRequest)) {
				areEqual = false;
			}
			else
			{
				UpdateForumDiscussionLastReadActionRequest req = (UpdateForumDiscussionLastReadActionRequest)obj;
				if(getForumDiscussionKey() == null && req.getForumDiscussionKey() == null) areEqual = true;
				else if(getForumDiscussionKey() == null || req.getForumDiscussionKey() == null) areEqual = false;
				else if(!getForumDiscussionKey().equals(req.getForumDiscussionKey())) areEqual = false;

				// A null post key here matches only a null one on the other side; otherwise
				// ForumPostKey.equals is called with the other key, null or not.
				if(getForumPostKey() == null) { if(req.getForumPostKey() != null) areEqual = false; }
				else if(!getForumPostKey().equals(req.getForumPostKey())) areEqual = false;
				
				// Equal keys with ForceUpdate true on one side and false on the other still make
				// the requests unequal.
				if(!(getForceUpdate() == req.getForceUpdate())) areEqual = false;
			}
		}
		return areEqual;
	}
	
	@Override
	public JSONObject toJson() throws JSONException {
		JSONObject json = new JSONObject();
			json.put("ObjectType", getObjectType());

		if(getForumDiscussionKey() != null) json.put("ForumDiscussionKey", getForumDiscussionKey().toJson());
		
		if(getForumPostKey() != null) json.put("ForumPostKey", getForumPostKey().toJson());
		
		json.put("ForceUpdate", getForceUpdate());
		
		return json;
	}

}
