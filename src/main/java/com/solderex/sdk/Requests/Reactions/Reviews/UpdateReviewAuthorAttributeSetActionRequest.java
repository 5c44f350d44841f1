/*
 * Gathers the editable properties of one review author attribute set: its key, name and
 * description, the ordered keys of the attributes it contains, an active flag and notes. toJson
 * writes the type tag and skips the key and the text fields when null. It always passes the
 * attribute key array to the helper and always writes the flag. equals walks the six fields in
 * declaration order and stops at the first difference.
 */
package com.solderex.sdk.Requests.Reactions.Reviews;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Reactions.ReviewAuthorAttributeKey;
import com.solderex.sdk.Models.Reactions.ReviewAuthorAttributeSetKey;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateReviewAuthorAttributeSetActionRequest implements IRequest {
    private ReviewAuthorAttributeSetKey _key;
    private String _name;
    private String _description;
    /**
     * Order is part of equality, so the same keys listed in another order make two requests
     * unequal. The array reference is kept as given.
     */
    private ReviewAuthorAttributeKey[] _attributeKeys;
    private boolean _isActive;
    private String _notes;

    public UpdateReviewAuthorAttributeSetActionRequest() {
        super();
    }

    public ReviewAuthorAttributeSetKey getKey() {
        return _key;
    }

    public void setKey(ReviewAuthorAttributeSetKey key) {
        this._key = key;
    }

    public String getName() {
        return _name;
    }

    public void setName(String name) {
        this._name = name;
    }

    public String getDescription() {
        return _description;
    }

    public void setDescription(String description) {
        this._description = description;
    }

    public ReviewAuthorAttributeKey[] getAttributeKeys() {
        return _attributeKeys;
    }

    public void setAttributeKeys(ReviewAuthorAttributeKey[] attributeKeys) {
        this._attributeKeys = attributeKeys;
    }

    public boolean getIsActive() {
        return _isActive;
    }

    public void setIsActive(boolean isActive) {
        this._isActive = isActive;
    }

    public String getNotes() {
        return _notes;
    }

    public void setNotes(String notes) {
        this._notes = notes;
    }

    @Override
    public String getObjectType() {
        return "Requests.Reactions.Reviews.UpdateReviewAuthorAttributeSetActionRequest";
    }


    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof UpdateReviewAuthorAttributeSetActionRequest))
            return false;
        UpdateReviewAuthorAttributeSetActionRequest objAsUpdateReviewAuthorAttributeSetActionRequest = (UpdateReviewAuthorAttributeSetActionRequest)obj;
        if (this.getKey() == null) {
            if (objAsUpdateReviewAuthorAttributeSetActionRequest.getKey() != null)
                return false;
        } else if (!this.getKey().equals(objAsUpdateReviewAuthorAttributeSetActionRequest.getKey()))
            return false;
        if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getName(), objAsUpdateReviewAuthorAttributeSetActionRequest.getName()))
            return false;
        if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getDescription(), objAsUpdateReviewAuthorAttributeSetActionRequest.getDescription()))
            return false;
        // When either array is null, both must be null for the check to continue. The method does
        // not return true here, so IsActive and Notes are still compared.
        if (this.getAttributeKeys() == null || objAsUpdateReviewAuthorAttributeSetActionRequest.getAttributeKeys() == null) {
            if (this.getAttributeKeys() != objAsUpdateReviewAuthorAttributeSetActionRequest.getAttributeKeys())
                return false;
        } else if (this.getAttributeKeys().length != objAsUpdateReviewAuthorAttributeSetActionRequest.getAttributeKeys().length)
            return false;
        // Lengths already match, so the other array is indexed in range. Each element on this side
        // must be non-null, because equals is called on it.
        for (int i = 0; this.getAttributeKeys() != null && i < this.getAttributeKeys().length; i++) {
            if (!this.getAttributeKeys()[i].equals(objAsUpdateReviewAuthorAttributeSetActionRequest.getAttributeKeys()[i]))
                return false;
        }
        if (this.getIsActive() != objAsUpdateReviewAuthorAttributeSetActionRequest.getIsActive())
            return false;
        // Notes is the last field compared, so reaching the final return means every field
        // matched.
        if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getNotes(), objAsUpdateReviewAuthorAttributeSetActionRequest.getNotes()))
            return false;

        return true;
    }

    /**
     * Builds a new JSONObject on each call. A request with only Name "Basic" set yields
     * ObjectType, Name "Basic" and IsActive false, plus whatever the helper returns for the null
     * key array.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject baseObject = new JSONObject();
        baseObject.put("ObjectType", getObjectType());
        if (getKey() != null) {
            baseObject.put("Key", getKey().toJson());
        }
        if (getName() != null) {
            baseObject.put("Name", getName());
        }
        if (getDescription() != null) {
            baseObject.put("Description", getDescription());
        }
        // Sent on every call whatever the array holds, unlike Name, Description and Notes, which
        // are left out when null.
        baseObject.put("AttributeKeys",  JsonSerializationHelper.serializeModelArray(getAttributeKeys()));
        // Always written. A request never given setIsActive(true) sends false.
        baseObject.put("IsActive", getIsActive());
        if (getNotes() != null) {
            baseObject.put("Notes", getNotes());
        }

        return baseObject;
    }
}
