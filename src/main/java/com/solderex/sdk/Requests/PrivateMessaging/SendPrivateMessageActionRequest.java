/*
 * Holds the recipients, subject, body and moderation flag of a message to send, compares two such
 * requests field by field, and writes them to a JSONObject tagged with the ObjectType name.
 * Recipients are serialized through JsonSerializationHelper.serializeModelArray, while a null
 * subject or body is left out of the JSON rather than written.
 */
package com.solderex.sdk.Requests.PrivateMessaging;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Users.UserKey;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends a private message.
 *
 */
public class SendPrivateMessageActionRequest implements IRequest {
    private UserKey[] _recipientList;
    private String _subject;
    private String _body;
    private boolean _forModeration;

    public UserKey[] getRecipientList() {
        return _recipientList;
    }
    public void setRecipientList(UserKey[] recipientList) {
        _recipientList = recipientList;
    }

    public String getSubject() {
        return _subject;
    }
    public void setSubject(String subject) {
        _subject = subject;
    }

    public String getBody() {
        return _body;
    }
    public void setBody(String body) {
        _body = body;
    }

    public boolean getForModeration() {
        return _forModeration;
    }
    public void setForModeration(boolean forModeration) {
        _forModeration = forModeration;
    }

    @Override
    public String getObjectType() {
        return "Requests.PrivateMessaging.SendPrivateMessageActionRequest";
    }

    @Override
    public boolean equals(Object obj) {
        boolean equal = false;

        if (this == obj) { equal = true; }
        else if (obj instanceof SendPrivateMessageActionRequest) {
            SendPrivateMessageActionRequest spmar = (SendPrivateMessageActionRequest)obj;
            UserKey[] thisUserKeys = getRecipientList();
            UserKey[] userKeys = spmar.getRecipientList();
            // Continues only when both recipient arrays are null, or both are non-null with the
            // same length; for example, lengths 2 and 3 leave equal false.
            if (thisUserKeys == null ? userKeys == null : userKeys != null && thisUserKeys.length == userKeys.length) {
                // Keys are compared position by position with UserKey.equals, so the same
                // recipients in a different order count as unequal, and a null element in this
                // array would throw NullPointerException.
                for (int i = 0; thisUserKeys != null && i < thisUserKeys.length; i++) {
                    if (!thisUserKeys[i].equals(userKeys[i])) {
                        return equal;
                    }
                }
                // The remaining fields are checked only after the recipients match, and the
                // moderation flag must be identical.
                if (JsonSerializationHelper.stringsAreNullOrEqual(getSubject(), spmar.getSubject()) &&
                    JsonSerializationHelper.stringsAreNullOrEqual(getBody(), spmar.getBody()) &&
                    getForModeration() == spmar.getForModeration()) {
                    equal = true;
                }
            }
        }

        return equal;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();

        json.put("ObjectType", getObjectType());
        // RecipientList is always written, even when the array is null, using whatever
        // serializeModelArray returns; ForModeration is likewise always present.
        json.put("RecipientList", JsonSerializationHelper.serializeModelArray(getRecipientList()));
        if (getSubject() != null) { json.put("Subject", getSubject()); }
        if (getBody() != null) { json.put("Body", getBody()); }
        json.put("ForModeration", getForModeration());

        return json;
    }
}
