/*
 * Stores a message, URL, template and two string arrays and turns them into a JSON object. The
 * strings go in under their keys only when non-null, while both arrays always go through
 * serializeStringArray. equals walks the strings with stringsAreNullOrEqual and the arrays with
 * Arrays.equals, returning false as soon as one pair differs.
 */
package com.solderex.sdk.Requests.Social;

import static com.solderex.sdk.JsonSerializationHelper.serializeStringArray;
import static com.solderex.sdk.JsonSerializationHelper.stringsAreNullOrEqual;

import com.solderex.sdk.Interfaces.IRequest;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public class SendTwitterMessageActionRequest implements IRequest {

	private String _message;
	private String _url;
	private String _template;
	/**
	 * These arrays are kept by reference rather than copied by the setter, so mutating the passed
	 * array later changes what equals compares and what toJson writes.
	 */
	private String[] _contentTypes;
	private String[] _parentContentTypes;

	public String getMessage() {
		return _message;
	}

	public void setMessage(String message) {
		_message = message;
	}

	public String getUrl() {
		return _url;
	}

	public void setUrl(String url) {
		_url = url;
	}

	public String getTemplate() {
		return _template;
	}

	public void setTemplate(String template) {
		_template = template;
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
		return "Requests.Social.SendTwitterMessageActionRequest";
	}

	@Override
	public boolean equals(Object o) {

		if (this == o) {
			return true;
		}

		if (!(o instanceof SendTwitterMessageActionRequest)) {
			return false;
		} else {
			SendTwitterMessageActionRequest casted = (SendTwitterMessageActionRequest) o;

			if (!stringsAreNullOrEqual(this.getMessage(), casted.getMessage()))
				return false;

			if (!stringsAreNullOrEqual(this.getUrl(), casted.getUrl()))
				return false;

			if (!stringsAreNullOrEqual(this.getTemplate(), casted.getTemplate()))
				return false;

			String[] contentTypes = getContentTypes();
			String[] otherContentTypes = casted.getContentTypes();
			// Arrays.equals is null-safe: two nulls match and null against any array does not,
			// including an empty one. Non-null arrays must have the same length and pairwise equal
			// entries in the same order, with null entries allowed.
			if (!Arrays.equals(contentTypes, otherContentTypes))
				return false;

			String[] parentContentTypes = getParentContentTypes();
			String[] otherParentContentTypes = casted.getParentContentTypes();
			if (!Arrays.equals(parentContentTypes, otherParentContentTypes))
				return false;

			return true;
		}
	}

	@Override
	public JSONObject toJson() throws JSONException {
		JSONObject json = new JSONObject();

		json.put("ObjectType", getObjectType());

		if (this.getMessage() != null) {
			json.put("Message", this.getMessage());
		}

		if (this.getUrl() != null) {
			json.put("Url", this.getUrl());
		}

		if (this.getTemplate() != null) {
			json.put("Template", this.getTemplate());
		}

		// Arrays are written without a null check, leaving the handling of a null array to
		// serializeStringArray.
		json.put("ContentTypes",
				serializeStringArray(this.getContentTypes()));

		json.put("ParentContentTypes",
				serializeStringArray(this.getParentContentTypes()));

		return json;
	}

}
