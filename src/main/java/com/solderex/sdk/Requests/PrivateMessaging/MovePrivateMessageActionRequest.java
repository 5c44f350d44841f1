package com.solderex.sdk.Requests.PrivateMessaging;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.JsonSerializationHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Private message move request.
 *
 */
public class MovePrivateMessageActionRequest implements IRequest {
    /**
     * toJson writes these as SourceFolderID, DestinationFolderID and MessageList. Either folder ID
     * may be left out of the JSON.
     */
    private String _sourceFolderID;
    private String _destinationFolderID;
    private long[] _messageList;

    /**
     * The source folder from where the message(s) should be moved.
     *
     * @return String representing source folder ID
     */
    public String getSourceFolderID() {
        return _sourceFolderID;
    }

    /**
     * Sets the source folder ID.
     *
     * @param sourceFolderID String representing source folder ID
     */
    public void setSourceFolderID(String sourceFolderID) {
        _sourceFolderID = sourceFolderID;
    }

    /**
     * The folder to where the message(s) should be moved.
     *
     * @return String representing destination folder ID
     */
    public String getDestinationFolderID() {
        return _destinationFolderID;
    }

    /**
     * Sets the destination folder ID.
     *
     * @param destinationFolderID String representing destination folder ID.
     */
    public void setDestinationFolderID(String destinationFolderID) {
        _destinationFolderID = destinationFolderID;
    }

    /**
     * Gets an array of IDs to move.
     *
     * @return long[] representing array of private message IDs to move.
     */
    public long[] getMessageList() {
        return _messageList;
    }

    /**
     * Sets an array of IDs to move.
     *
     * @param messageList long[] representing array of private message IDs to move.
     */
    public void setMessageList(long[] messageList) {
        _messageList = messageList;
    }


    @Override
    public String getObjectType() {
        // toJson writes this string as the ObjectType field, so changing it changes the JSON sent.
        return "Requests.PrivateMessaging.MovePrivateMessageActionRequest";
    }

    @Override
    public boolean equals(Object obj) {
        boolean equal = false;

        if (this == obj) { equal = true; }
        else if (obj instanceof MovePrivateMessageActionRequest) {
            MovePrivateMessageActionRequest mmar = (MovePrivateMessageActionRequest)obj;
            // Both folder IDs must match before the message lists are compared.
            if (JsonSerializationHelper.stringsAreNullOrEqual(getSourceFolderID(), mmar.getSourceFolderID()) &&
                JsonSerializationHelper.stringsAreNullOrEqual(getDestinationFolderID(), mmar.getDestinationFolderID())) {
                long[] thisMessageIDs = getMessageList();
                long[] messageIDs = mmar.getMessageList();
                // IDs are compared position by position, so the same IDs in a different order make
                // the requests unequal.
                if (thisMessageIDs == null || messageIDs == null) {
                    equal = thisMessageIDs == messageIDs;
                } else if (thisMessageIDs.length == messageIDs.length) {
                    for (int i = 0; i < thisMessageIDs.length; i++) {
                        if (thisMessageIDs[i] != messageIDs[i]) {
                            // equal is still false here, so the first differing ID returns false.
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
        // Each null folder ID is left out of the JSON instead of being written as null. Source and
        // destination are omitted independently of each other.
        if (getSourceFolderID() != null) { json.put("SourceFolderID", getSourceFolderID()); }
        if (getDestinationFolderID() != null) { json.put("DestinationFolderID", getDestinationFolderID()); }
        // MessageList is always written, even when both folder IDs are omitted.
        json.put("MessageList", JsonSerializationHelper.serializeLongArray(getMessageList()));

        return json;
    }

}
