package com.solderex.sdk.Requests.Reactions;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.Models.Reactions.CommentKey;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The CommentRequest model represents requests to get information about a particular comment.
 */
public class CommentRequest implements IRequest {
	/**
	 * This is the only field. When it is null, toJson sends only ObjectType and equals treats two
	 * such requests as equal.
	 */
	private CommentKey _commentKey;

	/**
	 * The CommentKey for the comment that we want information about.
	 */
	public CommentKey getCommentKey() {
		return _commentKey;
	}
	public void setCommentKey(CommentKey commentKey) {
		_commentKey = commentKey;
	}
	
	@Override
	public String getObjectType() {
		return "Requests.Reactions.CommentRequest";
	}
	
	/**
	 * Verifies that two instances are equal
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof CommentRequest)) {
			return false;
		}
		CommentRequest otherCommentRequest = (CommentRequest)other;
		// CommentKey's own equals decides the match, and a null key matches only another null key.
		if (!(getCommentKey() == null ? otherCommentRequest.getCommentKey() == null : getCommentKey().equals(otherCommentRequest.getCommentKey()))) {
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
		
		return jsonObject;
	}
}
