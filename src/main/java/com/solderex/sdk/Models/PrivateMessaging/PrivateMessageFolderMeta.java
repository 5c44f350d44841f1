/*
 * Holds summary figures for one message folder: its ID, unread and total message counts, and a
 * system-folder flag, each with a getter and setter. equals compares the four values in turn, and
 * toJson writes them under an ObjectType tag. FolderID is the only field that can be left out of
 * the JSON, which happens when it is null.
 */
package com.solderex.sdk.Models.PrivateMessaging;

import com.solderex.sdk.Interfaces.IDaapiModel;
import com.solderex.sdk.JsonSerializationHelper;

public class PrivateMessageFolderMeta implements IDaapiModel {
    public PrivateMessageFolderMeta() {
    }

    private String _folderID;

    public String getFolderID() {
        return _folderID;
    }

    public void setFolderID(String value) {
        _folderID = value;
    }

    /**
     * Both counts are plain ints that default to 0. The setters accept any value, including
     * negatives, and nothing ties the unread count to the total.
     */
    private int _unreadMessageCount;

    public int getUnreadMessageCount() {
        return _unreadMessageCount;
    }

    public void setUnreadMessageCount(int value) {
        _unreadMessageCount = value;
    }

    private int _totalMessageCount;

    public int getTotalMessageCount() {
        return _totalMessageCount;
    }

    public void setTotalMessageCount(int value) {
        _totalMessageCount = value;
    }

    private boolean _isSystemFolder;

    public boolean getIsSystemFolder() {
        return _isSystemFolder;
    }

    public void setIsSystemFolder(boolean value) {
        _isSystemFolder = value;
    }

    @Override
    public String getObjectType() {
        return "Models.PrivateMessaging.PrivateMessageFolderMeta";
    }

    /**
     * FolderID is compared through the string helper and the other three fields by value, so two
     * folders match only when every count and the flag agree.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof PrivateMessageFolderMeta)) {
            return false;
        }

        PrivateMessageFolderMeta anotherObj = (PrivateMessageFolderMeta) obj;

        if (!JsonSerializationHelper.stringsAreNullOrEqual(getFolderID(), anotherObj.getFolderID())) {
            return false;
        }

        if (getUnreadMessageCount() != anotherObj.getUnreadMessageCount()) {
            return false;
        }

        if (getTotalMessageCount() != anotherObj.getTotalMessageCount()) {
            return false;
        }

        if (getIsSystemFolder() != anotherObj.getIsSystemFolder()) {
            return false;
        }

        return true;
    }

    /**
     * The counts and the flag are written even when still at their defaults, so a new object
     * produces 0, 0 and false.
     */
    @Override
    public org.json.JSONObject toJson() throws org.json.JSONException {
        org.json.JSONObject jsonObj = new org.json.JSONObject();
        jsonObj.put("ObjectType", this.getObjectType());

        if (getFolderID() != null) {
            jsonObj.put("FolderID", getFolderID());
        }
        jsonObj.put("UnreadMessageCount", getUnreadMessageCount());
        jsonObj.put("TotalMessageCount", getTotalMessageCount());
        jsonObj.put("IsSystemFolder", getIsSystemFolder());

        return jsonObj;
    }
}
