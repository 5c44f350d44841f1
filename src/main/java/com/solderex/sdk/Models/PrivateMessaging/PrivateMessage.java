/*
 * Holds one private message as a mutable bean: body, folder, numeric ID, sender, recipient array,
 * read flag, send date and subject, each set and read through a plain getter and setter pair.
 * equals compares these fields one by one and returns false at the first mismatch. toJson turns
 * the object into an org.json JSONObject whose first key, ObjectType, holds the fixed tag from
 * getObjectType. Fields that hold a nested model or a date are converted through their own toJson
 * or through JsonSerializationHelper instead of being stored as Java objects.
 */
package com.solderex.sdk.Models.PrivateMessaging;

import com.solderex.sdk.Interfaces.IDaapiModel;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Users.User;

public class PrivateMessage implements IDaapiModel {
    public PrivateMessage() {
    }

    private String _body;

    public String getBody() {
        return _body;
    }

    public void setBody(String value) {
        _body = value;
    }

    private String _folderID;

    public String getFolderID() {
        return _folderID;
    }

    public void setFolderID(String value) {
        _folderID = value;
    }

    /**
     * A primitive long, so an unset ID reads as 0 and is still written by toJson and compared by
     * value in equals.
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

    /**
     * Defaults to false when never set, and toJson always writes it.
     */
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

    /**
     * Returns a fixed string that toJson writes under "ObjectType", so the JSON records the model
     * kind apart from its fields.
     */
    @Override
    public String getObjectType() {
        return "Models.PrivateMessaging.PrivateMessage";
    }

    /**
     * Strings go through JsonSerializationHelper.stringsAreNullOrEqual, primitives through != and
     * object fields through a null test before their own equals, so a null field matches only
     * another null field. DateSent uses java.util.Date.equals, which compares the millisecond time
     * value.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof PrivateMessage)) {
            return false;
        }

        PrivateMessage anotherObj = (PrivateMessage) obj;

        if (!JsonSerializationHelper.stringsAreNullOrEqual(getBody(), anotherObj.getBody())) {
            return false;
        }

        if (!JsonSerializationHelper.stringsAreNullOrEqual(getFolderID(), anotherObj.getFolderID())) {
            return false;
        }

        if (getMessageID() != anotherObj.getMessageID()) {
            return false;
        }

        // Delegates to User.equals once this sender is known to be non-null.
        if (!(getFrom() == null ? anotherObj.getFrom() == null : getFrom().equals(anotherObj.getFrom()))) {
            return false;
        }

        // A null To array equals only another null To array. An empty
        // array equals only another empty array.
        if (getTo() == null ? anotherObj.getTo() != null
                : (anotherObj.getTo() == null || getTo().length != anotherObj.getTo().length)) {
            return false;
        }

        // The comparison is order-sensitive: recipients [a, b] and [b, a] compare unequal. A null
        // element equals only a null element.
        for (int k0 = 0; getTo() != null && k0 < getTo().length; k0++) {
            if (!(getTo()[k0] == null ? anotherObj.getTo()[k0] == null : getTo()[k0].equals(anotherObj.getTo()[k0]))) {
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
     * Body, FolderID, From, DateSent and Subject are left out of the JSON when null. MessageID, To
     * and MessageRead are written in every case, so a fresh object yields MessageID 0 and
     * MessageRead false.
     */
    @Override
    public org.json.JSONObject toJson() throws org.json.JSONException {
        org.json.JSONObject jsonObj = new org.json.JSONObject();
        jsonObj.put("ObjectType", this.getObjectType());

        if (getBody() != null) {
            jsonObj.put("Body", getBody());
        }
        if (getFolderID() != null) {
            jsonObj.put("FolderID", getFolderID());
        }
        jsonObj.put("MessageID", getMessageID());
        if (getFrom() != null) {
            // The sender becomes a nested JSON object through User.toJson, and any JSONException
            // from it propagates out of this method.
            jsonObj.put("From", getFrom().toJson());
        }
        // To is handed to serializeModelArray whatever its value, including null, with no check
        // here.
        jsonObj.put("To", JsonSerializationHelper.serializeModelArray(getTo()));
        jsonObj.put("MessageRead", getMessageRead());
        if (getDateSent() != null) {
            // The date is turned into a string by the helper rather than put as a Date object.
            jsonObj.put("DateSent", JsonSerializationHelper.serializeDateToString(getDateSent()));
        }
        if (getSubject() != null) {
            jsonObj.put("Subject", getSubject());
        }

        return jsonObj;
    }
}
