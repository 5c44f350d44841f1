/*
 * Collects a key, title, body and two flags for updating a forum discussion; equals compares all
 * five and toJson writes them into a JSONObject with the type tag. The key is typed as the general
 * BaseKey and serialized through its own toJson. A null key, title or body is left out, while
 * IsQuestion and IsPoll are always written.
 */
package com.solderex.sdk.Requests.Forums;

import com.solderex.sdk.Interfaces.BaseKey;
import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.JsonSerializationHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateForumDiscussionActionRequest implements IRequest {
	public UpdateForumDiscussionActionRequest() {}
	
	/**
	 * Any BaseKey may be stored here; this class requires no more specific key type.
	 */
	private BaseKey _key;
	public BaseKey getKey() { return _key; }
	public void setKey(BaseKey value) { _key = value; }
	
	private String _title;
	public String getTitle() { return _title; }
	public void setTitle(String value) { _title = value; }
	
	private String _body;
	public String getBody() { return _body; }
	public void setBody(String value) { _body = value; }
	
	private boolean _isQuestion;
	public boolean getIsQuestion() { return _isQuestion; }
	public void setIsQuestion(boolean value) { _isQuestion = value; }
	
	private boolean _isPoll;
	public boolean getIsPoll() { return _isPoll; }
	public void setIsPoll(boolean value) { _isPoll = value; }
	
	@Override
	public String getObjectType() { return "Requests.Forums.UpdateForumDiscussionActionRequest"; }
	
	@Override
	public boolean equals(Object obj) {
		boolean areEqual = true;
		if(this != obj) {
			if(!(obj instanceof UpdateForumDiscussionActionRequest)) {
				areEqual = false;
			}
			else
			{
				UpdateForumDiscussionActionRequest req = (UpdateForumDiscussionActionRequest)obj;
				// Both keys null counts as a match; the later string and flag checks can then only
				// clear the result.
				if(getKey() == null && req.getKey() == null) areEqual = true;
				else if(getKey() == null || req.getKey() == null) areEqual = false;
				else if(!getKey().equals(req.getKey())) areEqual = false;

				if(!JsonSerializationHelper.stringsAreNullOrEqual(getTitle(), req.getTitle())) areEqual = false;
				
				if(!JsonSerializationHelper.stringsAreNullOrEqual(getBody(), req.getBody())) areEqual = false;
				
				if(!(getIsQuestion() == req.getIsQuestion())) areEqual = false;
				
				if(!(getIsPoll() == req.getIsPoll())) areEqual = false;
			}
		}
		return areEqual;
	}
	
	@Override
	public JSONObject toJson() throws JSONException {
		JSONObject json = new JSONObject();
			json.put("ObjectType", getObjectType());

		if(getKey() != null) json.put("Key", getKey().toJson());
		
		if(getTitle() != null) json.put("Title", getTitle());
		
		if(getBody() != null) json.put("Body", getBody());
		
		// Unset flags go out as false, so a request with only a title yields IsQuestion false and
		// IsPoll false.
		json.put("IsQuestion", getIsQuestion());
		
		json.put("IsPoll", getIsPoll());
		
		return json;
	}

}
