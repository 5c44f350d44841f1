/*
 * Holds one audit record for a deleted object: the object's key, its parent key, key/value text
 * details, the deleting user, the owner, a timestamp and a source string. Setters store what they
 * are given and getters return it. equals compares every field in turn and returns false at the
 * first mismatch. toJson builds a JSONObject tagged with the getObjectType name. It nests the
 * toJson output of the keys and LiteUser values and writes the timestamp as a string through
 * JsonSerializationHelper. Null fields are left out of the JSON, except TextInfo, which is always
 * written.
 */
package com.solderex.sdk.Models.TrashAudit;

import com.solderex.sdk.Interfaces.BaseKey;
import com.solderex.sdk.Interfaces.IDaapiModel;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Common.SiteLifeKeyValuePair;
import com.solderex.sdk.Models.Users.LiteUser;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class TrashAuditItem implements IDaapiModel {

    private BaseKey _deletedObjectKey;
    private SiteLifeKeyValuePair[] _textInfo;
    private LiteUser _deletedByUser;
    private Date _timestamp;
    private String _source;
    private LiteUser _owner;
    private BaseKey _parentKey;

    public BaseKey getDeletedObjectKey() {
        return _deletedObjectKey;
    }

    public void setDeletedObjectKey(BaseKey deletedObjectKey) {
        _deletedObjectKey = deletedObjectKey;
    }

    public SiteLifeKeyValuePair[] getTextInfo() {
        return _textInfo;
    }

    public void setTextInfo(SiteLifeKeyValuePair[] textInfo) {
        _textInfo = textInfo;
    }

    public LiteUser getDeletedByUser() {
        return _deletedByUser;
    }

    public void setDeletedByUser(LiteUser deletedByUser) {
        _deletedByUser = deletedByUser;
    }

    public Date getTimestamp() {
        return _timestamp;
    }

    public void setTimestamp(Date timestamp) {
        _timestamp = timestamp;
    }

    public String getSource() {
        return _source;
    }

    public void setSource(String source) {
        _source = source;
    }

    public LiteUser getOwner() {
        return _owner;
    }

    public void setOwner(LiteUser owner) {
        _owner = owner;
    }

    public BaseKey getParentKey() {
        return _parentKey;
    }

    public void setParentKey(BaseKey parentKey) {
        _parentKey = parentKey;
    }

    @Override
    public String getObjectType() {
        // Fixed type name that toJson writes under "ObjectType" on every serialized item.
        return "Models.TrashAudit.TrashAuditItem";
    }

    @Override
    public boolean equals(Object other) {
        boolean eq;
        if(this == other) {
            return true;
        }
        if(!(other instanceof TrashAuditItem)) {
            return false;
        }
        TrashAuditItem o = (TrashAuditItem)other;
        // Nullable fields follow one pattern: if this side is null the other side must be null
        // too, otherwise the left value's equals decides. The ternary is true when the two differ,
        // which triggers the early false.
        if(getDeletedObjectKey() == null ? o.getDeletedObjectKey() != null : (getDeletedObjectKey().equals(o.getDeletedObjectKey())) == false ) {
            return false;
        }
        else {
            // The text info arrays must have the same length and equal entries at each index, so
            // order counts: [a, b] and [b, a] are unequal. A length mismatch returns false before
            // any element is looked at.
            SiteLifeKeyValuePair[] a0 = this.getTextInfo();
            SiteLifeKeyValuePair[] a1 = o.getTextInfo();
            eq = a0.length == a1.length;
            if (eq) {
                for(int i_a0 = 0; i_a0 < a0.length; i_a0++) {
                    if( a0[i_a0].equals(a1[i_a0]) == false ) {
                        return false;
                    }
                }
            }
            else {
                return false;
            }
        }
        if(getDeletedByUser() == null ? o.getDeletedByUser() != null : getDeletedByUser().equals(o.getDeletedByUser()) == false ) {
            return false;
        }
        if(getTimestamp() == null ? o.getTimestamp() != null : getTimestamp().equals(o.getTimestamp()) == false) {
            return false;
        }
        // Source strings go through the shared helper rather than String.equals.
        if(!JsonSerializationHelper.stringsAreNullOrEqual(getSource(), o.getSource())){
            return false;
        }
        if(getOwner() == null ? o.getOwner() != null : getOwner().equals(o.getOwner()) == false ) {
            return false;
        }
        if(getParentKey() == null ? o.getParentKey() != null : getParentKey().equals(o.getParentKey()) == false ) {
            return false;
        }
        // Reached only when all seven fields have matched.
        return true;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject obj = new JSONObject();
        obj.put("ObjectType", getObjectType());
        if(getDeletedObjectKey() != null) {
            obj.put("DeletedObjectKey", getDeletedObjectKey().toJson());
        }
        // TextInfo has no null check, unlike the other fields, and the whole array is handed to
        // serializeModelArray.
        obj.put("TextInfo", JsonSerializationHelper.serializeModelArray(getTextInfo()));
        if(getDeletedByUser() != null) {
            obj.put("DeletedByUser", getDeletedByUser().toJson());
        }
        if(getTimestamp() != null) {
            // The timestamp goes out as the string from serializeDateToString, not as a number.
            obj.put("Timestamp", JsonSerializationHelper.serializeDateToString(getTimestamp()));
        }
        if(getSource() != null) {
            obj.put("Source", getSource());
        }
        if(getOwner() != null) {
            obj.put("Owner", getOwner().toJson());
        }
        if(getParentKey() != null) {
            obj.put("ParentKey", getParentKey().toJson());
        }
        return obj;
    }

}
