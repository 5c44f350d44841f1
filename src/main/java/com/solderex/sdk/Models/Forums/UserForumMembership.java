/*
 * Records one user's membership in one forum as a mutable bean: the user and forum keys, a number
 * of posts, and the latest post. equals compares all four fields, and toJson writes them into an
 * org.json object, embedding the latest post's whole JSON through ForumPost.toJson.
 */
package com.solderex.sdk.Models.Forums;

import com.solderex.sdk.Interfaces.IDaapiModel;
import com.solderex.sdk.Models.Users.UserKey;

import org.json.JSONException;
import org.json.JSONObject;

public class UserForumMembership implements IDaapiModel {
	
	public UserKey getUserKey() {
		return _userKey;
	}
	public void setUserKey(UserKey userKey) {
		this._userKey = userKey;
	}
	public ForumKey getForumKey() {
		return _forumKey;
	}
	public void setForumKey(ForumKey forumKey) {
		this._forumKey = forumKey;
	}
	public int getNumberOfPosts() {
		return _numberOfPosts;
	}
	public void setNumberOfPosts(int numberOfPosts) {
		this._numberOfPosts = numberOfPosts;
	}
	public ForumPost getLatestPost() {
		return _latestPost;
	}
	public void setLatestPost(ForumPost latestPost) {
		this._latestPost = latestPost;
	}
	
	public String getObjectType() {
		return "Models.Forums.UserForumMembership";
	}
	
	/**
	 * The latest post is compared through ForumPost.equals, which checks every post field. Two
	 * memberships therefore differ when any detail of their latest posts differs.
	 */
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if((obj instanceof UserForumMembership) == false)
			return false;
		UserForumMembership objToCompare = (UserForumMembership)obj;
		if (this.getUserKey() == null) {
			if (objToCompare.getUserKey() != null)
				return false;
		} else if (!this.getUserKey().equals(objToCompare.getUserKey()))
			return false;
		if (this.getForumKey() == null) {
			if (objToCompare.getForumKey() != null)
				return false;
		} else if (!this.getForumKey().equals(objToCompare.getForumKey()))
			return false;
		if (this.getNumberOfPosts() != objToCompare.getNumberOfPosts())
			return false;
		if (this.getLatestPost() == null) {
			if (objToCompare.getLatestPost() != null)
				return false;
		} else if (!this.getLatestPost().equals(objToCompare.getLatestPost()))
			return false;
		
		return true;
	}
	
	public JSONObject toJson() throws JSONException {
		JSONObject obj = new JSONObject();
		obj.put("ObjectType", this.getObjectType());
		
		if (this.getUserKey() != null)
			obj.put("UserKey", this.getUserKey().toJson());
		if (this.getForumKey() != null)
			obj.put("ForumKey", this.getForumKey().toJson());
		
		// Always written, even when 0, unlike the null-checked reference fields.
		obj.put("NumberOfPosts", this.getNumberOfPosts());
		
		// A JSONException from the nested post's serialization propagates out of this method.
		if (this.getLatestPost() != null)
			obj.put("LatestPost", this.getLatestPost().toJson());
		
		return obj;
	}
	
	// private member variables
	private UserKey _userKey;
	private ForumKey _forumKey;
	private int _numberOfPosts;
	private ForumPost _latestPost;
}
