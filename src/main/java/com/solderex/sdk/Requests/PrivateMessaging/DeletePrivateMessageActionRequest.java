package com.solderex.sdk.Requests.PrivateMessaging;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.JsonSerializationHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Private message delete from folder request.
 *
 */
public class DeletePrivateMessageActionRequest implements IRequest {
    /**
     * Holds one delete call's folder and message IDs. toJson serializes both, and the folder ID is
     * optional in the JSON.
     */
    private String _sourceFolderID;
    private long[] _messageList;

    /**
     * The folder from where the message(s) should be deleted.
     *
     * @return String representing folderID
     */
    public String getSourceFolderID() {
        return _sourceFolderID;
    }

    /**
     * Sets the folder from where message(s) should be deleted.
     *
     * @param sourceFolderID String representing folder ID
     */
    public void setSourceFolderID(String sourceFolderID) {
        _sourceFolderID = sourceFolderID;
    }

    /**
     * Gets an array of IDs to delete.
     *
     * @return long[] representing array of private message IDs to delete.
     */
    public long[] getMessageList() {
        return _messageList;
    }

    /**
     * Sets the list of private messages to delete.
     *
     * @param messageList long[] representing array of private message IDs.
     */
    public void setMessageList(long[] messageList) {
        _messageList = messageList;
    }


    @Override
    public String getObjectType() {
        // toJson writes this string as the ObjectType field, so changing it changes the JSON sent.
        return "Requests.PrivateMessaging.DeletePrivateMessageActionRequest";
    }

    @Override
    public boolean equals(Object obj) {
        boolean equal = false;

        if (this == obj) { equal = true; }
        else if (obj instanceof DeletePrivateMessageActionRequest) {
            DeletePrivateMessageActionRequest dmar = (DeletePrivateMessageActionRequest)obj;
            if (JsonSerializationHelper.stringsAreNullOrEqual(getSourceFolderID(), dmar.getSourceFolderID())) {
                long[] thisMessageIDs = getMessageList();
                long[] messageIDs = dmar.getMessageList();
                // IDs are compared position by position, so the same IDs in another order make the
                // requests unequal.
                if (thisMessageIDs == null || messageIDs == null) {
                    equal = thisMessageIDs == messageIDs;
                } else if (thisMessageIDs.length == messageIDs.length) {
                    for (int i = 0; i < thisMessageIDs.length; i++) {
                        if (thisMessageIDs[i] != messageIDs[i]) {
                            // equal is still false here, so the first differing ID ends the
                            // comparison with false.
                            return equal;
                        }
                    }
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
        // A null source folder leaves the key out of the JSON rather than writing a null value.
        if (getSourceFolderID() != null) { json.put("SourceFolderID", getSourceFolderID()); }
        // MessageList is written on every call, whether or not a folder was set.
        json.put("MessageList", JsonSerializationHelper.serializeLongArray(getMessageList()));

        return json;
    }
}
