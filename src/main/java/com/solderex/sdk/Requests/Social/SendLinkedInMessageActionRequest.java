/*
 * Holds three strings and two string arrays and serializes them to JSON. toJson writes ObjectType,
 * each string only when non-null, and both arrays unconditionally through serializeStringArray.
 * equals checks the three strings with stringsAreNullOrEqual and the arrays with Arrays.equals,
 * stopping at the first mismatch.
 */
package com.solderex.sdk.Requests.Social;

import static com.solderex.sdk.JsonSerializationHelper.serializeStringArray;
import static com.solderex.sdk.JsonSerializationHelper.stringsAreNullOrEqual;

import com.solderex.sdk.Interfaces.IRequest;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public class SendLinkedInMessageActionRequest implements IRequest {

	private String _message;
	private String _url;
	private String _template;
	/**
	 * The setters store the caller's array reference, so changes made to that array after the call
	 * are seen by equals and toJson.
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
		return "Requests.Social.SendLinkedInMessageActionRequest";
	}

	@Override
	public boolean equals(Object o) {

		if (this == o) {
			return true;
		}

		if (!(o instanceof SendLinkedInMessageActionRequest)) {
			return false;
		} else {
			SendLinkedInMessageActionRequest casted = (SendLinkedInMessageActionRequest) o;

			if (!stringsAreNullOrEqual(this.getMessage(), casted.getMessage()))
				return false;

			if (!stringsAreNullOrEqual(this.getUrl(), casted.getUrl()))
				return false;

			if (!stringsAreNullOrEqual(this.getTemplate(), casted.getTemplate()))
				return false;

			String[] contentTypes = getContentTypes();
			String[] otherContentTypes = casted.getContentTypes();
			// Arrays.equals treats two null arrays as equal and a null array against a non-null
			// one as different. It then compares length and elements in order and allows null
			// entries, so {"a","b"} differs from {"b","a"}.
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

		// The arrays are passed even when null, so whether the key appears for a missing list is
		// up to serializeStringArray.
		json.put("ContentTypes",
				serializeStringArray(this.getContentTypes()));

		json.put("ParentContentTypes",
				serializeStringArray(this.getParentContentTypes()));

		return json;
	}

}
