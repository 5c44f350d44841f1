/*
 * Carries the original URL of a video along with the response status and cache flag, and supports
 * equality and conversion to a JSONObject. equals checks the URL, then the status, then the cache
 * flag, returning false at the first difference. toJson writes a fixed type tag, the URL and
 * status only when they are non-null, and always the cache flag.
 */
package com.solderex.sdk.Responses.Media;

import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.System.ResponseStatus;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoOriginalUrlResponse implements IResponse {

	private String _originalVideoUrl;

	public String getOriginalVideoUrl() {
		return _originalVideoUrl;
	}

	public void setOriginalVideoUrl(String value) {
		this._originalVideoUrl = value;
	}

	private ResponseStatus _responseStatus;

	@Override
	public ResponseStatus getResponseStatus() {
		return _responseStatus;
	}

	public void setResponseStatus(ResponseStatus value) {
		this._responseStatus = value;
	}

	private boolean _isCachedResponse;

	public boolean getIsCachedResponse() {
		return _isCachedResponse;
	}

	public void setIsCachedResponse(boolean value) {
		this._isCachedResponse = value;
	}

	@Override
	public String getObjectType() {
		return "Responses.Media.VideoOriginalUrlResponse";
	}

	public boolean equals(Object obj) {
		boolean equals = false;

		if (this == obj)
			equals = true;
		else {
			if (obj instanceof VideoOriginalUrlResponse) {
				VideoOriginalUrlResponse tempObj = (VideoOriginalUrlResponse) obj;

				// String comparison goes to the helper; when it reports a mismatch the method
				// returns false at once.
				if (!JsonSerializationHelper.stringsAreNullOrEqual(
						this.getOriginalVideoUrl(),
						tempObj.getOriginalVideoUrl())) {
					return false;
				}

				// A null status matches only a null status; a non-null status decides through its
				// own equals.
				if (this.getResponseStatus() == null) {
					if (tempObj.getResponseStatus() != null) {
						return false;
					}
				} else {
					if (!this.getResponseStatus().equals(
							tempObj.getResponseStatus())) {
						return false;
					}
				}

				// URL and status already matched, so the cache flag alone settles the result.
				if (this.getIsCachedResponse() == tempObj.getIsCachedResponse()) {
					equals = true;
				} else {
					equals = false;
				}
			}

		}
		return equals;

	}

	public JSONObject toJson() throws JSONException {

		JSONObject json = new JSONObject();
		json.put("ObjectType", this.getObjectType());

		// A null URL is left out instead of being written as a null entry.
		if (getOriginalVideoUrl() != null) {
			json.put("OriginalVideoUrl", getOriginalVideoUrl());
		}

		if (getResponseStatus() != null
				) {
			json.put("ResponseStatus", getResponseStatus().toJson());
		}
		
		// Written last and always, whether or not the URL and status were included.
		json.put("IsCachedResponse", getIsCachedResponse());

		return json;
	}
}
