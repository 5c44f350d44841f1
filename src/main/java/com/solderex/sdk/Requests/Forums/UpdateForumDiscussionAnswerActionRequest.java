/*
 * Pairs a discussion key with the post key chosen as its answer, compares both in equals, and in
 * toJson writes the non-null keys, nested as their own JSON, beside the ObjectType tag.
 */
package com.solderex.sdk.Requests.Forums;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.Models.Forums.DiscussionKey;
import com.solderex.sdk.Models.Forums.ForumPostKey;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateForumDiscussionAnswerActionRequest implements IRequest {
	public UpdateForumDiscussionAnswerActionRequest() {}
	
	private DiscussionKey _discussionKey;
	public DiscussionKey getDiscussionKey() { return _discussionKey; }
	public void setDiscussionKey(DiscussionKey value) { _discussionKey = value; }
	
	private ForumPostKey _answerKey;
	public ForumPostKey getAnswerKey() { return _answerKey; }
	public void setAnswerKey(ForumPostKey value) { _answerKey = value; }
	
	@Override
	public String getObjectType() { return "Requests.Forums.UpdateForumDiscussionAnswerActionRequest"; }
	
	@Override
	public boolean equals(Object obj) {
		// Starts true and only mismatches clear it, so both keys must match for the result to stay
		// true.
		boolean areEqual = true;
		if(this != obj) {
			if(!(obj instanceof UpdateForumDiscussionAnswerActionRequest)) {
				areEqual = false;
			}
			else
			{
				UpdateForumDiscussionAnswerActionRequest req = (UpdateForumDiscussionAnswerActionRequest)obj;
				if (getDiscussionKey() == null && req.getDiscussionKey() == null) {
					areEqual = true;
				}
				else if (getDiscussionKey() == null || req.getDiscussionKey() == null) {
					areEqual = false;
				}
				else if (!getDiscussionKey().equals(req.getDiscussionKey())) {
					areEqual = false;
				}

				// A null answer key on this side matches only a null one on the other; otherwise
				// ForumPostKey.equals decides, receiving the other side's key even if it is null.
				if(getAnswerKey() == null) { if(req.getAnswerKey() != null) areEqual = false; }
				else if(!getAnswerKey().equals(req.getAnswerKey())) areEqual = false;
			}
		}
		return areEqual;
	}
	
	@Override
	public JSONObject toJson() throws JSONException {
		JSONObject json = new JSONObject();
			json.put("ObjectType", getObjectType());

		if(getDiscussionKey() != null) json.put("DiscussionKey", getDiscussionKey().toJson());
		
		// With the answer key unset, the output carries only ObjectType and DiscussionKey.
		if(getAnswerKey() != null) json.put("AnswerKey", getAnswerKey().toJson());
		
		return json;
	}

}
