/*
 * Collects every editable property of one review author attribute, identified by its key: several
 * text labels, an attribute type, a control type, a set of options and a filterable flag. A caller
 * fills it through the setters and sends the output of toJson. equals compares all ten fields in
 * declaration order and stops at the first difference. Text fields and the key are dropped from
 * the JSON when null, while the two type fields, the options and the flag are always put.
 */
package com.solderex.sdk.Requests.Reactions.Reviews;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Reactions.ReviewAuthorAttributeKey;
import com.solderex.sdk.Models.Reactions.Reviews.ReviewAuthorAttributeControlType;
import com.solderex.sdk.Models.Reactions.Reviews.ReviewAuthorAttributeOption;
import com.solderex.sdk.Models.Reactions.Reviews.ReviewAuthorAttributeType;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateReviewAuthorAttributeActionRequest implements IRequest {
    /**
     * Identifies which attribute the update targets. It is the only field written as a nested
     * object through its own toJson.
     */
    private ReviewAuthorAttributeKey _key;
    private String _name;
    private String _inputLabel;
    private String _outputLabel;
    private String _filterLabel;
    private String _description;
    private ReviewAuthorAttributeType _attributeType;
    private ReviewAuthorAttributeControlType _controlType;
    /**
     * The array reference is stored as given. Equality depends on element order as well as
     * content.
     */
    private ReviewAuthorAttributeOption[] _options;
    private boolean _filterable;

    public UpdateReviewAuthorAttributeActionRequest() {
        super();
    }

    public ReviewAuthorAttributeKey getKey() {
        return _key;
    }

    public void setKey(ReviewAuthorAttributeKey key) {
        this._key = key;
    }

    public String getName() {
        return _name;
    }

    public void setName(String name) {
        this._name = name;
    }

    public String getInputLabel() {
        return _inputLabel;
    }

    public void setInputLabel(String inputLabel) {
        this._inputLabel = inputLabel;
    }

    public String getOutputLabel() {
        return _outputLabel;
    }

    public void setOutputLabel(String outputLabel) {
        this._outputLabel = outputLabel;
    }

    public String getFilterLabel() {
        return _filterLabel;
    }

    public void setFilterLabel(String filterLabel) {
        this._filterLabel = filterLabel;
    }

    public String getDescription() {
        return _description;
    }

    public void setDescription(String description) {
        this._description = description;
    }

    public ReviewAuthorAttributeType getAttributeType() {
        return _attributeType;
    }

    public void setAttributeType(ReviewAuthorAttributeType attributeType) {
        this._attributeType = attributeType;
    }

    public ReviewAuthorAttributeControlType getControlType() {
        return _controlType;
    }

    public void setControlType(ReviewAuthorAttributeControlType controlType) {
        this._controlType = controlType;
    }

    public ReviewAuthorAttributeOption[] getOptions() {
        return _options;
    }

    public void setOptions(ReviewAuthorAttributeOption[] options) {
        this._options = options;
    }

    public boolean getFilterable() {
        return _filterable;
    }

    public void setFilterable(boolean filterable) {
        this._filterable = filterable;
    }

    @Override
    public String getObjectType() {
        return "Requests.Reactions.Reviews.UpdateReviewAuthorAttributeActionRequest";
    }


    /**
     * The key is compared by its equals, with null matching only null. The five strings go through
     * the shared helper, the two type fields are compared with !=, and the options by length and
     * then element by element. Filterable is compared last. Any mismatch returns false at once.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof UpdateReviewAuthorAttributeActionRequest))
            return false;
        UpdateReviewAuthorAttributeActionRequest objAsUpdateReviewAuthorAttributeActionRequest = (UpdateReviewAuthorAttributeActionRequest)obj;
        if (this.getKey() == null) {
            if (objAsUpdateReviewAuthorAttributeActionRequest.getKey() != null)
                return false;
        } else if (!this.getKey().equals(objAsUpdateReviewAuthorAttributeActionRequest.getKey()))
            return false;
        if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getName(), objAsUpdateReviewAuthorAttributeActionRequest.getName()))
            return false;
        if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getInputLabel(), objAsUpdateReviewAuthorAttributeActionRequest.getInputLabel()))
            return false;
        if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getOutputLabel(), objAsUpdateReviewAuthorAttributeActionRequest.getOutputLabel()))
            return false;
        if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getFilterLabel(), objAsUpdateReviewAuthorAttributeActionRequest.getFilterLabel()))
            return false;
        if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getDescription(), objAsUpdateReviewAuthorAttributeActionRequest.getDescription()))
            return false;
        // Plain != tests identity, so two distinct objects with equal values count as different.
        // For enum constants, identity and value coincide.
        if (this.getAttributeType() != objAsUpdateReviewAuthorAttributeActionRequest.getAttributeType())
            return false;
        if (this.getControlType() != objAsUpdateReviewAuthorAttributeActionRequest.getControlType())
            return false;
        // Unlike the attribute values request, a null here does not return straight away. When
        // both arrays are null, the check falls through so that Filterable is still compared. One
        // null and one non-null array gives false.
        if (this.getOptions() == null || objAsUpdateReviewAuthorAttributeActionRequest.getOptions() == null) {
            if (this.getOptions() != objAsUpdateReviewAuthorAttributeActionRequest.getOptions())
                return false;
        } else if (this.getOptions().length != objAsUpdateReviewAuthorAttributeActionRequest.getOptions().length)
            return false;
        // The null guard in the loop condition skips the loop when both arrays are null. By this
        // point the lengths are equal, so the other array is never read out of range. With [a, b]
        // against [a, c], the loop returns false at the second element.
        for (int i = 0; this.getOptions() != null && i < this.getOptions().length; i++) {
            if (!this.getOptions()[i].equals(objAsUpdateReviewAuthorAttributeActionRequest.getOptions()[i]))
                return false;
        }
        if (this.getFilterable() != objAsUpdateReviewAuthorAttributeActionRequest.getFilterable())
            return false;

        return true;
    }

    /**
     * Builds a new JSONObject on each call. Strings are skipped when null, while the boolean is
     * always written. A request with only Name set therefore still carries Filterable false.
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
        if (getInputLabel() != null) {
            baseObject.put("InputLabel", getInputLabel());
        }
        if (getOutputLabel() != null) {
            baseObject.put("OutputLabel", getOutputLabel());
        }
        if (getFilterLabel() != null) {
            baseObject.put("FilterLabel", getFilterLabel());
        }
        if (getDescription() != null) {
            baseObject.put("Description", getDescription());
        }
        // The type objects are put as they are, not through a toJson. org.json removes the key
        // when the value put is null, so a type that was never set leaves no entry.
        baseObject.put("AttributeType", getAttributeType());
        baseObject.put("ControlType", getControlType());
        baseObject.put("Options",  JsonSerializationHelper.serializeModelArray(getOptions()));
        // A primitive, so it is always written, and false when never set.
        baseObject.put("Filterable", getFilterable());

        return baseObject;
    }
}
