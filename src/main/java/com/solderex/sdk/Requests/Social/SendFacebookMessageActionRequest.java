/*
 * Gathers six strings and three arrays and serializes them to JSON. The strings are written only
 * when non-null, while the action link array and the two content type arrays are always handed to
 * the array serializers. equals compares the strings with stringsAreNullOrEqual. It then compares
 * each array by nullness, length and element-wise equals, returning false at the first difference.
 */
package com.solderex.sdk.Requests.Social;

import static com.solderex.sdk.JsonSerializationHelper.serializeModelArray;
import static com.solderex.sdk.JsonSerializationHelper.serializeStringArray;
import static com.solderex.sdk.JsonSerializationHelper.stringsAreNullOrEqual;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.Models.Common.SiteLifeKeyValuePair;

import org.json.JSONException;
import org.json.JSONObject;

public class SendFacebookMessageActionRequest implements IRequest {

	private String _facebookAccessToken;
	private String _body;
	private String _url;
	private String _title;
	private String _description;
	private String _caption;
	/**
	 * The array setters keep the caller's array reference, so later changes to that array show up
	 * in equals and toJson.
	 */
	private SiteLifeKeyValuePair[] _actionLinks;
	private String[] _contentTypes;
	private String[] _parentContentTypes;

	public String getFacebookAccessToken() {
		return _facebookAccessToken;
	}

	public void setFacebookAccessToken(String facebookAccessToken) {
		_facebookAccessToken = facebookAccessToken;
	}

	public String getBody() {
		return _body;
	}

	public void setBody(String body) {
		_body = body;
	}

	public String getUrl() {
		return _url;
	}

	public void setUrl(String url) {
		_url = url;
	}

	public String getTitle() {
		return _title;
	}

	public void setTitle(String title) {
		_title = title;
	}

	public String getDescription() {
		return _description;
	}

	public void setDescription(String description) {
		_description = description;
	}

	public String getCaption() {
		return _caption;
	}

	public void setCaption(String caption) {
		_caption = caption;
	}

	public SiteLifeKeyValuePair[] getActionLinks() {
		return _actionLinks;
	}

	public void setActionLinks(SiteLifeKeyValuePair[] actionLinks) {
		_actionLinks = actionLinks;
	}

	public String[] getContentTypes() {
		return _contentTypes;
	}

	public void setContentTypes(String[] contentTypes) {
		_contentTypes = contentTypes;
	}

	public String[] getParentContentTypes() {
		return _parentContentTypes;
	}

	public void setParentContentTypes(String[] parentContentTypes) {
		_parentContentTypes = parentContentTypes;
	}

	@Override
	public String getObjectType() {
		return "Requests.Social.SendFacebookMessageActionRequest";
	}

	@Override
	public boolean equals(Object o) {

		if (this == o) {
			return true;
		}

		if (!(o instanceof SendFacebookMessageActionRequest)) {
			return false;
		} else {
			SendFacebookMessageActionRequest casted = (SendFacebookMessageActionRequest) o;

			// The string fields are checked first and each one returns false at once on a
			// mismatch, so the arrays are only examined when all six strings match.
			if (!stringsAreNullOrEqual(getFacebookAccessToken(),
					casted.getFacebookAccessToken()))
				return false;

			if (!stringsAreNullOrEqual(getBody(), casted.getBody()))
				return false;

			if (!stringsAreNullOrEqual(getUrl(), casted.getUrl()))
				return false;

			if (!stringsAreNullOrEqual(getTitle(), casted.getTitle()))
				return false;

			if (!stringsAreNullOrEqual(getDescription(),
					casted.getDescription()))
				return false;

			if (!stringsAreNullOrEqual(getCaption(), casted.getCaption()))
				return false;

			SiteLifeKeyValuePair[] actionLinks = getActionLinks();
			SiteLifeKeyValuePair[] otherActionLinks = casted.getActionLinks();
			// If either array is null, the pair matches only when both are null; otherwise the
			// lengths must be equal. For example, null against an empty array gives false, while
			// two empty arrays pass with length 0 and skip the loop.
			if (actionLinks == null || otherActionLinks == null
					? actionLinks != otherActionLinks
					: actionLinks.length != otherActionLinks.length)
				return false;
			// The actionLinks != null guard covers the case where both arrays were null and passed
			// the check above. When the array is non-null, the other array has the same length, so
			// indexing it stays in range. Each element of this object's array must be non-null,
			// since equals is called on it.
			for (int i = 0; actionLinks != null && i < actionLinks.length; i++) {
				if (!actionLinks[i].equals(otherActionLinks[i]))
					return false;
			}

			// Content types use the same null, length and element pattern, with String.equals
			// applied to each entry.
			String[] contentTypes = getContentTypes();
			String[] otherContentTypes = casted.getContentTypes();
			if (contentTypes == null || otherContentTypes == null
					? contentTypes != otherContentTypes
					: contentTypes.length != otherContentTypes.length)
				return false;
			for (int i = 0; contentTypes != null && i < contentTypes.length; i++) {
				if (!contentTypes[i].equals(otherContentTypes[i]))
					return false;
			}

			String[] parentContentTypes = getParentContentTypes();
			String[] otherParentContentTypes = casted.getParentContentTypes();
			if (parentContentTypes == null || otherParentContentTypes == null
					? parentContentTypes != otherParentContentTypes
					: parentContentTypes.length != otherParentContentTypes.length)
				return false;
			for (int i = 0; parentContentTypes != null && i < parentContentTypes.length; i++) {
				if (!parentContentTypes[i].equals(otherParentContentTypes[i]))
					return false;
			}

			return true;
		}
	}

	@Override
	public JSONObject toJson() throws JSONException {
		JSONObject json = new JSONObject();

		json.put("ObjectType", getObjectType());

		if (this.getFacebookAccessToken() != null) {
			json.put("FacebookAccessToken", this.getFacebookAccessToken());
		}

		if (this.getBody() != null) {
			json.put("Body", this.getBody());
		}

		if (this.getUrl() != null) {
			json.put("Url", this.getUrl());
		}

		if (this.getTitle() != null) {
			json.put("Title", this.getTitle());
		}

		if (this.getDescription() != null) {
			json.put("Description", this.getDescription());
		}

		if (this.getCaption() != null) {
			json.put("Caption", this.getCaption());
		}

		// Unlike the string fields, the three arrays are passed to the helpers even when null, so
		// how a missing array appears in the JSON is decided by serializeModelArray and
		// serializeStringArray.
		json.put("ActionLinks",
				serializeModelArray(this.getActionLinks()));

		json.put("ContentTypes",
				serializeStringArray(this.getContentTypes()));

		json.put("ParentContentTypes",
				serializeStringArray(this.getParentContentTypes()));

		return json;
	}

}
