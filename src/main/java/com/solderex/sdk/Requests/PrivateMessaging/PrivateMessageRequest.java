package com.solderex.sdk.Requests.PrivateMessaging;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.JsonSerializationHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Particular message request.
 *
 */
public class PrivateMessageRequest implements IRequest {
    private String _folderID;
    /**
     * This is a primitive, so an unset message ID is 0 rather than null, and it is still
     * serialized.
     */
    private long _messageID;


    /**
     * Currently selected folder ID.
     *
     * @return String representing current users selected folder ID
     */
    public String getFolderID() {
        return _folderID;
    }

    /**
     * Sets the currently selected folderID
     *
     * @param folderID String representing the currently selected users folder ID
     */
    public void setFolderID(String folderID) {
        _folderID = folderID;
    }

    /**
     * Gets the message ID
     *
     * @return long representing the message ID
     */
    public long getMessageID() {
        return _messageID;
    }

    /**
     * Sets the message ID.
     *
     * @param messageID long representing the ID of the message.
     */
    public void setMessageID(long messageID) {
        _messageID = messageID;
    }

    @Override
    public String getObjectType() {
        // toJson writes this string as the ObjectType field, so changing it changes the JSON sent.
        return "Requests.PrivateMessaging.PrivateMessageRequest";
    }

    @Override
    public boolean equals(Object obj) {
        boolean equal = true;

        if (this != obj) {
            equal = false;
            if (obj instanceof PrivateMessageRequest) {
                PrivateMessageRequest pmr = (PrivateMessageRequest)obj;
                // Folder IDs are checked first; the message ID is compared only when they match.
                if (!JsonSerializationHelper.stringsAreNullOrEqual(getFolderID(), pmr.getFolderID())) { equal = false; }
                else if (getMessageID() != pmr.getMessageID()) { equal = false; }
                else {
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
        // A null folder ID omits the FolderID key, but MessageID is written in every case.
        if (getFolderID() != null) { json.put("FolderID", getFolderID()); }
        json.put("MessageID", getMessageID());

        return json;
    }
}
