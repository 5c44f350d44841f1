/*
 * Describes a request for the folder list that carries no parameters: toJson emits one ObjectType
 * entry taken from getObjectType, and equals accepts any instance of this class.
 */
package com.solderex.sdk.Requests.PrivateMessaging;

import com.solderex.sdk.Interfaces.IRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Private message folder list request.
 *
 */
public class PrivateMessageFolderListRequest implements IRequest {

    @Override
    public String getObjectType() {
        return "Requests.PrivateMessaging.PrivateMessageFolderListRequest";
    }

    @Override
    public boolean equals(Object obj) {
        boolean equal = true;

        if (this != obj) {
            equal = false;
            if (obj instanceof PrivateMessageFolderListRequest) {
                PrivateMessageFolderListRequest pmflr = (PrivateMessageFolderListRequest) obj;
                equal = true;
            }
        }

        return equal;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();

        // The ObjectType value names the request type in the payload, so changing the
        // getObjectType string changes what is sent.
        json.put("ObjectType", getObjectType());

        return json;
    }
}
