package com.solderex.sdk.Requests.Reactions;

import com.solderex.sdk.Interfaces.BaseKey;
import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Discovery.DiscoveryCategory;
import com.solderex.sdk.Models.Discovery.DiscoverySection;
import com.solderex.sdk.Models.Reactions.CommentKey;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;

/**
 * The CommentActionRequest model represents a request to comment.
 */
public class CommentActionRequest implements IRequest {
	/**
	 * Nothing here is checked when set. Each key or string field is left out of the JSON when it
	 * is null, so a request with no CommentedOnKey or Body still serializes.
	 */
	private BaseKey _commentedOnKey;

	/**
	 * The CommentedOnKey for the item that we want to comment on.
	 */
	public BaseKey getCommentedOnKey() {
		return _commentedOnKey;
	}
	public void setCommentedOnKey(BaseKey commentedOnKey) {
		_commentedOnKey = commentedOnKey;
	}
	
	private String _onPageUrl;

	/**
	 * This is a complete Url with queryString (if any) for the page the comment is being posted on.
	 */
	public String getOnPageUrl() {
		return _onPageUrl;
	}
	public void setOnPageUrl(String onPageUrl) {
		_onPageUrl = onPageUrl;
	}
	
	private String _onPageTitle;

	/**
	 * This is the title of the page the comment is being posted on.
	 */
	public String getOnPageTitle() {
		return _onPageTitle;
	}
	public void setOnPageTitle(String onPageTitle) {
		_onPageTitle = onPageTitle;
	}
	
	private String _body;

	/**
	 * The Body is the text composed by the user.
	 */
	public String getBody() {
		return _body;
	}
	public void setBody(String body) {
		_body = body;
	}
	
	private CommentKey _inResponseTo;

	/**
	 * InResponseTo is the CommentKey for the comment which this comment is a response
	 * to. This can be null if a comment is a root-level comment.
	 */
	public CommentKey getInResponseTo() {
		return _inResponseTo;
	}
	public void setInResponseTo(CommentKey inResponseTo) {
		_inResponseTo = inResponseTo;
	}
	
	private DiscoverySection _section;

	/**
	 * The discovery section for the comment.
	 */
	public DiscoverySection getSection() {
		return _section;
	}
	public void setSection(DiscoverySection section) {
		_section = section;
	}
	
	/**
	 * The array is stored and returned by reference with no copy, so later changes by the caller
	 * show up both in equals and in the serialized Categories.
	 */
	private DiscoveryCategory[] _categories;

	/**
	 * The discovery categories for the comment.
	 */
	public DiscoveryCategory[] getCategories() {
		return _categories;
	}
	public void setCategories(DiscoveryCategory[] discoveryCategories) {
		_categories = discoveryCategories;
	}
	
	private String[] _tags;

	/**
	 * The discovery tags for the comment.
	 */
	public String[] getTags() {
		return _tags;
	}
	public void setTags(String[] tags) {
		_tags = tags;
	}
	
	@Override
	public String getObjectType() {
		// toJson writes this literal as ObjectType, so renaming the Java class does not change
		// what is sent.
		return "Requests.Reactions.CommentActionRequest";
	}
	
	/**
	 * Verifies that two instances are equal
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		// instanceof is false for null, so equals(null) returns false here.
		if (!(other instanceof CommentActionRequest)) {
			return false;
		}
		CommentActionRequest otherCommentActionRequest = (CommentActionRequest)other;
		// CommentedOnKey's own equals decides the match, and a null key matches only another null
		// key.
		if (!(getCommentedOnKey() == null ? otherCommentActionRequest.getCommentedOnKey() == null : getCommentedOnKey().equals(otherCommentActionRequest.getCommentedOnKey()))) {
			return false;
		}
		if (!JsonSerializationHelper.stringsAreNullOrEqual(getOnPageUrl(), otherCommentActionRequest.getOnPageUrl())) {
			return false;
		}
		if (!JsonSerializationHelper.stringsAreNullOrEqual(getOnPageTitle(), otherCommentActionRequest.getOnPageTitle())) {
			return false;
		}
		if (!JsonSerializationHelper.stringsAreNullOrEqual(getBody(), otherCommentActionRequest.getBody())) {
			return false;
		}
		if (!(getInResponseTo() == null ? otherCommentActionRequest.getInResponseTo() == null : getInResponseTo().equals(otherCommentActionRequest.getInResponseTo()))) {
			return false;
		}
		if (!(getSection() == null ? otherCommentActionRequest.getSection() == null : getSection().equals(otherCommentActionRequest.getSection()))) {
			return false;
		}
		// Arrays.equals compares element by element in order. Two null arrays match, but null and
		// an empty array do not, and the same categories in another order count as different.
		DiscoveryCategory[] discoveryCategoryArray = getCategories();
		DiscoveryCategory[] otherDiscoveryCategoryArray = otherCommentActionRequest.getCategories();
		if (!Arrays.equals(discoveryCategoryArray, otherDiscoveryCategoryArray)) {
			return false;
		}
		String[] stringArray = getTags();
		String[] otherStringArray = otherCommentActionRequest.getTags();
		if (!Arrays.equals(stringArray, otherStringArray)) {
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
		if (getCommentedOnKey() != null) {
			jsonObject.put("CommentedOnKey", getCommentedOnKey().toJson());
		}
		if (getOnPageUrl() != null) {
			jsonObject.put("OnPageUrl", getOnPageUrl());
		}
		if (getOnPageTitle() != null) {
			jsonObject.put("OnPageTitle", getOnPageTitle());
		}
		if (getBody() != null) {
			jsonObject.put("Body", getBody());
		}
		if (getInResponseTo() != null) {
			jsonObject.put("InResponseTo", getInResponseTo().toJson());
		}
		if (getSection() != null) {
			jsonObject.put("Section", getSection().toJson());
		}
		// Unlike the fields above, Categories and Tags are put with no null check, so
		// JsonSerializationHelper decides what a null array becomes.
		jsonObject.put("Categories", JsonSerializationHelper.serializeModelArray(getCategories()));
		jsonObject.put("Tags", JsonSerializationHelper.serializeStringArray(getTags()));
		
		return jsonObject;
	}
}
