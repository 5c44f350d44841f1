package com.solderex.sdk.Responses.Users;

import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Common.SearchTypeEnum;
import com.solderex.sdk.Models.System.ResponseStatus;
import com.solderex.sdk.Models.Users.Tag;
import com.solderex.sdk.Models.Users.UserKey;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Response holding the tags of a user.
 */
public class UserTagsResponse implements IResponse{
	
	private UserKey _userKey;

	/**
	 * Getter of the key to the user data.
	 */
	public UserKey getUserKey() {
		return this._userKey;
	}

	/**
	 * Setter of the key to the user data.
	 */
	public void setUserKey(UserKey userKey) {
		this._userKey = userKey;
	}

	private Tag[] _tags;

	/**
	 * Getter of the array of tags associated with the user.
	 */
	public Tag[] getTags() {
		return this._tags;
	}

	/**
	 * Setter of the array of tags associated with the user.
	 */
	public void setTags(Tag[] tags) {
		this._tags = tags;
	}

	private SearchTypeEnum _contentType;

	/**
	 * Getter of the content type of the tags.
	 */
	public SearchTypeEnum getContentType() {
		return this._contentType;
	}

	/**
	 * Setter of the content type of the tags.
	 */
	public void setContentType(SearchTypeEnum contentType) {
		this._contentType = contentType;
	}

	private boolean _isCachedResponse;

	/**
	 * Getter of whether this is a cached response.
	 */
	public boolean getIsCachedResponse() {
		return this._isCachedResponse;
	}

	/**
	 * Setter of whether this is a cached response.
	 */
	public void setIsCachedResponse(boolean isCachedResponse) {
		this._isCachedResponse = isCachedResponse;
	}

	private ResponseStatus _responseStatus;

	/**
	 * Getter of the response status.
	 */
	public ResponseStatus getResponseStatus() {
		return this._responseStatus;
	}

	/**
	 * Setter of the response status.
	 */
	public void setResponseStatus(ResponseStatus responseStatus) {
		this._responseStatus = responseStatus;
	}

	public String getObjectType() {
		return "Responses.Users.UserTagsResponse";
	}

	public boolean equals(Object obj) {
		boolean result = false;
		if (this == obj) {
			result = true;
		} else {
			if (obj instanceof UserTagsResponse) {
				UserTagsResponse other = (UserTagsResponse) obj;
				if (((this.getUserKey() == null) ? (other.getUserKey() == null)
						: (this.getUserKey().equals(other.getUserKey())))) {
					final Tag[] arr1 = this.getTags();
					final Tag[] arr2 = other.getTags();
					if (arr1.length == arr2.length) {
						for (int i = 0; i < arr1.length; i++) {
							if (!arr1[i].equals(arr2[i])) {
								return false;
							}
						}
						if (this.getContentType() == other.getContentType()) {
							if (this.getIsCachedResponse() == other
									.getIsCachedResponse()) {
								if (((this.getResponseStatus() == null) ? (other
										.getResponseStatus() == null)
										: (this.getResponseStatus().equals(
												other.getResponseStatus())))) {
									result = true;
								}
							}
						}
					}
				}
			}
		}

		return result;
	}

	public JSONObject toJson() throws JSONException {
		JSONObject json = new JSONObject();
		
		json.put("ObjectType", getObjectType());
		if(this.getUserKey() != null) {
			json.put("UserKey", this.getUserKey().toJson());
		}
		json.put("Tags", JsonSerializationHelper.serializeModelArray(this.getTags()));
		json.put("ContentType", this.getContentType());
		json.put("IsCachedResponse", this.getIsCachedResponse());
		if(this.getResponseStatus() != null) {
			json.put("ResponseStatus", this.getResponseStatus().toJson());
		}
					
		return json;
	}
}
