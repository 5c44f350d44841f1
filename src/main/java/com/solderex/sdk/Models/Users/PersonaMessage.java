/*
 * Represents a message from one User to another, with a creation date, body, message key, url and
 * abuse counts. equals checks the fields in declaration order and returns false at the first
 * difference. toJson writes each non-null field, nesting the toJson of the two users, the key and
 * the abuse counts, and turns the date into a string through JsonSerializationHelper. Null fields
 * are left out of the JSON.
 */
package com.solderex.sdk.Models.Users;

import com.solderex.sdk.Interfaces.IDaapiModel;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Moderation.AbuseCount;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonaMessage implements IDaapiModel {

    private Date _createdOn;
    private String _body;
    private User _from;
    private User _to;
    private MessageKey _messageKey;
    private String _url;
    private AbuseCount _abuseCounts;

    public Date getCreatedOn() {
        return _createdOn;
    }

    public void setCreatedOn(Date createdOn) {
        _createdOn = createdOn;
    }

    public String getBody() {
        return _body;
    }

    public void setBody(String body) {
        _body = body;
    }

    public User getFrom() {
        return _from;
    }

    public void setFrom(User from) {
        _from = from;
    }

    public User getTo() {
        return _to;
    }

    public void setTo(User to) {
        _to = to;
    }

    public MessageKey getMessageKey() {
        return _messageKey;
    }

    public void setMessageKey(MessageKey messageKey) {
        _messageKey = messageKey;
    }

    public String getUrl() {
        return _url;
    }

    public void setUrl(String url) {
        _url = url;
    }

    public AbuseCount getAbuseCounts() {
        return _abuseCounts;
    }

    public void setAbuseCounts(AbuseCount abuseCounts) {
        _abuseCounts = abuseCounts;
    }

    @Override
    public String getObjectType() {
        return "Models.Users.PersonaMessage";
    }

    @Override
    public boolean equals(Object other) {
        boolean eq;
        if(this == other) {
            // eq starts true for identity and false for other types. For a same-type comparison,
            // each check returns early on a mismatch, so eq at the end holds the url result, which
            // is true once every check has passed.
            eq = true;
        }
        else if (!(other instanceof PersonaMessage)) {
            eq = false;
        } else {
            PersonaMessage o = (PersonaMessage)other;
            // The creation date uses Date.equals, and null matches only null.
            if(getCreatedOn() == null ? o.getCreatedOn() != null : getCreatedOn().equals(o.getCreatedOn()) == false) return false;
            eq = JsonSerializationHelper.stringsAreNullOrEqual(getBody(), o.getBody());
            if(!eq) {
                return eq;
            }
            // Sender and recipient are checked separately, so swapping them makes two messages
            // unequal unless both users are themselves equal.
            if(getFrom() == null ? o.getFrom() != null : getFrom().equals(o.getFrom()) == false) return false;
            if(getTo() == null ? o.getTo() != null : getTo().equals(o.getTo()) == false) return false;
            // MessageKey values compare by their key string alone.
            if(getMessageKey() == null ? o.getMessageKey() != null : getMessageKey().equals(o.getMessageKey()) == false) return false;
            eq = JsonSerializationHelper.stringsAreNullOrEqual(getUrl(), o.getUrl());
            if(!eq) {
                return eq;
            }
            if(getAbuseCounts() == null ? o.getAbuseCounts() != null : getAbuseCounts().equals(o.getAbuseCounts()) == false) return false;
        }
        return eq;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject obj = new JSONObject();
        obj.put("ObjectType", getObjectType());
        // Each field with a null value is simply left out of the JSON.
        if(getCreatedOn() != null) {
            obj.put("CreatedOn", JsonSerializationHelper.serializeDateToString(getCreatedOn()));
        }
        if(getBody() != null) {
            obj.put("Body", getBody());
        }
        if(getFrom() != null) {
            obj.put("From", getFrom().toJson());
        }
        if(getTo() != null) {
            obj.put("To", getTo().toJson());
        }
        if(getMessageKey() != null) {
            obj.put("MessageKey", getMessageKey().toJson());
        }
        if(getUrl() != null) {
            obj.put("Url", getUrl());
        }
        if(getAbuseCounts() != null) {
            obj.put("AbuseCounts", getAbuseCounts().toJson());
        }
        return obj;
    }
}
