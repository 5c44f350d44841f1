/*
 * Names a user and a SearchTypeEnum content type for a tag request, and serializes both under a
 * fixed ObjectType tag.
 */
package com.solderex.sdk.Requests.Users;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.Models.Common.SearchTypeEnum;
import com.solderex.sdk.Models.Users.UserKey;

import org.json.JSONException;
import org.json.JSONObject;

public class UserTagsRequest implements IRequest {

    private UserKey _userKey;
    private SearchTypeEnum _contentType;

    public UserKey getUserKey() {
        return _userKey;
    }

    public void setUserKey(UserKey value) {
        _userKey = value;
    }

    public SearchTypeEnum getContentType() {
        return _contentType;
    }

    public void setContentType(SearchTypeEnum value) {
        _contentType = value;
    }

    public String getObjectType() {
        return "Requests.Users.UserTagsRequest";
    }

    /**
     * After the UserKey check, content types are compared by reference with ==, so two requests
     * that both have a null content type are equal.
     */
    public boolean equals(Object obj) {
        boolean result = false;
        if (this == obj) {
            result = true;
        } else if (obj instanceof UserTagsRequest) {
            UserTagsRequest UserTagsRequest = (UserTagsRequest) obj;
            if (this.getUserKey() == null ? UserTagsRequest.getUserKey() != null : !this.getUserKey().equals(UserTagsRequest.getUserKey()))
                return result;
            if (this.getContentType() == UserTagsRequest
                    .getContentType()) result = true;
        }

        return result;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject result = new JSONObject();

        result.put("ObjectType", this.getObjectType());
        if (this.getUserKey() != null) {
            result.put("UserKey", this.getUserKey().toJson());
        }
        // ContentType is put without a null check, unlike UserKey, which is nested through its own
        // toJson only when set.
        result.put("ContentType", this.getContentType());

        return result;
    }

}
