/*
 * Gathers a forum key, title and description for updating a forum, compares all three in equals
 * and writes the non-null ones into a JSONObject in toJson. Every field is optional, so a request
 * with only a title serializes to ObjectType and Title alone.
 */
package com.solderex.sdk.Requests.Forums;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Forums.ForumKey;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateForumActionRequest implements IRequest {
	public UpdateForumActionRequest() {}
	
	private ForumKey _forumKey;
	public ForumKey getForumKey() { return _forumKey; }
	public void setForumKey(ForumKey value) { _forumKey = value; }
	
	private String _title;
	public String getTitle() { return _title; }
	public void setTitle(String value) { _title = value; }
	
	private String _description;
	public String getDescription() { return _description; }
	public void setDescription(String value) { _description = value; }
	
	@Override
	public String getObjectType() { return "Requests.Forums.UpdateForumActionRequest"; }
	
	@Override
	public boolean equals(Object obj) {
		// The key check runs first; the title and description checks can only clear the flag
		// afterwards.
		boolean areEqual = true;
		if(this != obj) {
			if(!(obj instanceof UpdateForumActionRequest)) {
				areEqual = false;
			}
			else
			{
				UpdateForumActionRequest req = (UpdateForumActionRequest)obj;
				if (getForumKey() == null && req.getForumKey() == null) {
					areEqual = true;
				}
				else if (getForumKey() == null || req.getForumKey() == null) {
					areEqual = false;
				}
				else if (!getForumKey().equals(req.getForumKey())) {
					areEqual = false;
				}

				// Strings are compared through JsonSerializationHelper.stringsAreNullOrEqual
				// rather than by calling equals on a title that may be null.
				if(!JsonSerializationHelper.stringsAreNullOrEqual(getTitle(), req.getTitle())) areEqual = false;
				
				if(!JsonSerializationHelper.stringsAreNullOrEqual(getDescription(), req.getDescription())) areEqual = false;
			}
		}
		return areEqual;
	}
	
	@Override
	public JSONObject toJson() throws JSONException {
		JSONObject json = new JSONObject();
			json.put("ObjectType", getObjectType());

		if(getForumKey() != null) json.put("ForumKey", getForumKey().toJson());
		
		// A null title is left out entirely, while an empty string is written as given.
		if(getTitle() != null) json.put("Title", getTitle());
		
		if(getDescription() != null) json.put("Description", getDescription());
		
		return json;
	}

}
