package com.solderex.sdk.Requests.Reactions;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Reactions.CommentKey;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The EditCommentActionRequest model represents a request to edit a comment.
 */
public class EditCommentActionRequest implements IRequest {
	/**
	 * Both fields are optional to this class. A null CommentKey or Body is left out of the JSON
	 * and matches only another null in equals.
	 */
	private CommentKey _commentKey;

	/**
	 * The CommentKey for the comment being edited.
	 */
	public CommentKey getCommentKey() {
		return _commentKey;
	}
	public void setCommentKey(CommentKey commentKey) {
		_commentKey = commentKey;
	}
	
	private String _body;

	/**
	 * The Body is the new text for the comment
	 */
	public String getBody() {
		return _body;
	}
	public void setBody(String body) {
		_body = body;
	}
	
	@Override
	public String getObjectType() {
		return "Requests.Reactions.EditCommentActionRequest";
	}
	
	/**
	 * Verifies that two instances are equal
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof EditCommentActionRequest)) {
			return false;
		}
		EditCommentActionRequest otherEditCommentActionRequest = (EditCommentActionRequest)other;
		if (!(getCommentKey() == null ? otherEditCommentActionRequest.getCommentKey() == null : getCommentKey().equals(otherEditCommentActionRequest.getCommentKey()))) {
			return false;
		}
		if (!JsonSerializationHelper.stringsAreNullOrEqual(getBody(), otherEditCommentActionRequest.getBody())) {
			return false;
		}
		return true;
	}

	/** 
	 * Serialize this object as a json object
	 */
	@Override
	public JSONObject toJson() throws JSONException {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("ObjectType", getObjectType());
		if (getCommentKey() != null) {
			jsonObject.put("CommentKey", getCommentKey().toJson());
		}
		// A null Body is left out rather than sent as null. An empty string is still sent as an
		// empty Body.
		if (getBody() != null) {
			jsonObject.put("Body", getBody());
		}
		
		return jsonObject;
	}
}
