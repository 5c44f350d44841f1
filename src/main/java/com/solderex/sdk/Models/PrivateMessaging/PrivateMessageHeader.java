/*
 * Holds the header of a private message: the same folder, ID, sender, recipients, read flag, date
 * and subject fields as PrivateMessage, but with no body. equals walks these fields in order and
 * returns false at the first mismatch. toJson emits an ObjectType tag and the fields, leaving out
 * null strings, a null sender and a null date. The To array is compared with stricter
 * preconditions than the other fields.
 */
package com.solderex.sdk.Models.PrivateMessaging;

import com.solderex.sdk.Interfaces.IDaapiModel;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Users.User;

public class PrivateMessageHeader implements IDaapiModel {
    public PrivateMessageHeader() {
    }

    private String _folderID;

    public String getFolderID() {
        return _folderID;
    }

    public void setFolderID(String value) {
        _folderID = value;
    }

    /**
     * A primitive long, so an unset ID is 0 and is always serialized and compared by value.
     */
    private long _messageID;

    public long getMessageID() {
        return _messageID;
    }

    public void setMessageID(long value) {
        _messageID = value;
    }

    private User _from;

    public User getFrom() {
        return _from;
    }

    public void setFrom(User value) {
        _from = value;
    }

    private User[] _to;

    public User[] getTo() {
        return _to;
    }

    public void setTo(User[] value) {
        _to = value;
    }

    private boolean _messageRead;

    public boolean getMessageRead() {
        return _messageRead;
    }

    public void setMessageRead(boolean value) {
        _messageRead = value;
    }

    private java.util.Date _dateSent;

    public java.util.Date getDateSent() {
        return _dateSent;
    }

    public void setDateSent(java.util.Date value) {
        _dateSent = value;
    }

    private String _subject;

    public String getSubject() {
        return _subject;
    }

    public void setSubject(String value) {
        _subject = value;
    }

    @Override
    public String getObjectType() {
        return "Models.PrivateMessaging.PrivateMessageHeader";
    }

    /**
     * A null sender, date or string matches only another null; the recipient check below makes no
     * such allowance.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof PrivateMessageHeader)) {
            return false;
        }

        PrivateMessageHeader anotherObj = (PrivateMessageHeader) obj;

        if (!JsonSerializationHelper.stringsAreNullOrEqual(getFolderID(), anotherObj.getFolderID())) {
            return false;
        }

        if (getMessageID() != anotherObj.getMessageID()) {
            return false;
        }

        if (!(getFrom() == null ? anotherObj.getFrom() == null : getFrom().equals(anotherObj.getFrom()))) {
            return false;
        }

        // Reads the length of both To arrays directly, so both must be non-null here; a null To on
        // either side makes this line throw NullPointerException.
        if (getTo().length != anotherObj.getTo().length) {
            return false;
        }

        // The comparison is order-sensitive, so [a, b] and [b, a] differ. Each element of this
        // header's array must be non-null, because its equals is called directly.
        for (int k0 = 0; k0 < getTo().length; k0++) {
            if (!getTo()[k0].equals(anotherObj.getTo()[k0])) {
                return false;
            }
        }

        if (getMessageRead() != anotherObj.getMessageRead()) {
            return false;
        }

        if (!(getDateSent() == null ? anotherObj.getDateSent() == null : getDateSent().equals(anotherObj.getDateSent()))) {
            return false;
        }

        if (!JsonSerializationHelper.stringsAreNullOrEqual(getSubject(), anotherObj.getSubject())) {
            return false;
        }

        return true;
    }

    /**
     * MessageID, To and MessageRead are always written; the other fields are added only when
     * non-null.
     */
    @Override
    public org.json.JSONObject toJson() throws org.json.JSONException {
        org.json.JSONObject jsonObj = new org.json.JSONObject();
        jsonObj.put("ObjectType", this.getObjectType());

        if (getFolderID() != null) {
            jsonObj.put("FolderID", getFolderID());
        }
        jsonObj.put("MessageID", getMessageID());
        if (getFrom() != null) {
            jsonObj.put("From", getFrom().toJson());
        }
        // To goes to serializeModelArray without a null check, so its null handling is whatever
        // that helper does.
        jsonObj.put("To", JsonSerializationHelper.serializeModelArray(getTo()));
        jsonObj.put("MessageRead", getMessageRead());
        if (getDateSent() != null) {
            jsonObj.put("DateSent", JsonSerializationHelper.serializeDateToString(getDateSent()));
        }
        if (getSubject() != null) {
            jsonObj.put("Subject", getSubject());
        }

        return jsonObj;
    }
}
