/*
 * Holds one review author attribute: its key, four text labels, a description, attribute and
 * control types, selectable options and a filterable flag, each read and written through plain
 * accessors. The setters take any value, including null, without checks, so both equals and toJson
 * must handle unset fields. equals checks the fields one at a time and returns false at the first
 * difference. toJson writes the same fields into a JSONObject tagged with the string from
 * getObjectType, leaving out null strings and a null key.
 */
package com.solderex.sdk.Models.Reactions;

import com.solderex.sdk.Interfaces.IDaapiModel;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Reactions.Reviews.ReviewAuthorAttributeControlType;
import com.solderex.sdk.Models.Reactions.Reviews.ReviewAuthorAttributeOption;
import com.solderex.sdk.Models.Reactions.Reviews.ReviewAuthorAttributeType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReviewAuthorAttribute implements IDaapiModel {

    private boolean _filterable;
    private String _description;
    private String _inputLabel;
    private String _filterLabel;
    private String _outputLabel;
    private String _name;
    private ReviewAuthorAttributeType _attributeType;
    private ReviewAuthorAttributeControlType _controlType;

    private ReviewAuthorAttributeKey _key;

    /**
     * The setter stores this exact array and the getter returns it, with no copy. Changing an
     * element after setOptions therefore also changes what equals compares and what toJson writes.
     */
    private ReviewAuthorAttributeOption[] _options;

    public ReviewAuthorAttributeKey getKey() {
        return _key;
    }

    public void setKey(ReviewAuthorAttributeKey key) {
        _key = key;
    }

    public String getName() {
        return _name;
    }

    public void setName(String name) {
        _name = name;
    }

    public String getInputLabel() {
        return _inputLabel;
    }

    public void setInputLabel(String inputLabel) {
        _inputLabel = inputLabel;
    }

    public String getOutputLabel() {
        return _outputLabel;
    }

    public void setOutputLabel(String outputLabel) {
        _outputLabel = outputLabel;
    }

    public String getFilterLabel() {
        return _filterLabel;
    }

    public void setFilterLabel(String filterLabel) {
        _filterLabel = filterLabel;
    }

    public String getDescription() {
        return _description;
    }

    public void setDescription(String description) {
        _description = description;
    }

    public ReviewAuthorAttributeType getAttributeType() {
        return _attributeType;
    }

    public void setAttributeType(ReviewAuthorAttributeType attributeType) {
        _attributeType = attributeType;
    }

    public ReviewAuthorAttributeControlType getControlType() {
        return _controlType;
    }

    public void setControlType(ReviewAuthorAttributeControlType controlType) {
        _controlType = controlType;
    }

    public ReviewAuthorAttributeOption[] getOptions() {
        return _options;
    }

    public void setOptions(ReviewAuthorAttributeOption[] options) {
        _options = options;
    }

    public boolean getFilterable() {
        return _filterable;
    }

    public void setFilterable(boolean filterable) {
        _filterable = filterable;
    }

    /**
     * The OBJECT TYPE for ReviewAuthorAttribute.
     */
    public String getObjectType() {
        return "Models.Reactions.ReviewAuthorAttribute";
    }

    /**
     * Compares this instance of ReviewAuthorAttribute with the specified object.
     *
     * @param obj The object to compare the current instance to.
     */
    @Override
    public boolean equals(Object obj) {
        // Same-instance shortcut, so the fallback at the end of this method only ever sees two
        // distinct objects.
        if (this == obj) return true;

        if (obj instanceof ReviewAuthorAttribute) {
            ReviewAuthorAttribute toCompare = (ReviewAuthorAttribute) obj;

            // The key is compared with its own equals; a null key matches only another null key.
            if (this.getKey() == null ? toCompare.getKey() != null : !this.getKey().equals(toCompare.getKey())) {
                return false;
            } else if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getName(), toCompare.getName())) {
                return false;
            } else if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getInputLabel(), toCompare.getInputLabel())) {
                return false;
            } else if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getOutputLabel(), toCompare.getOutputLabel())) {
                return false;
            } else if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getFilterLabel(), toCompare.getFilterLabel())) {
                return false;
            } else if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getDescription(), toCompare.getDescription())) {
                return false;
            } else if (this.getAttributeType() != toCompare.getAttributeType()) {
                return false;
            } else if (this.getControlType() != toCompare.getControlType()) {
                return false;
            } else {
                ReviewAuthorAttributeOption[] thisList = this.getOptions();
                ReviewAuthorAttributeOption[] toCompareList = toCompare.getOptions();

                // Unset option arrays are only equal to each other
                if (thisList == null || toCompareList == null) {
                    if (thisList != toCompareList) {
                        return false;
                    }
                } else {
                    // Options must match in count and in order. Comparing [a, b] against [b, a]
                    // fails at index 0 even though both hold the same options.
                    if (thisList.length != toCompareList.length) {
                        return false;
                    }

                    for (int i = 0; i < thisList.length; i++) {
                        if (!thisList[i].equals(toCompareList[i])) {
                            return false;
                        }
                    }
                }

                // Filterable is the last field checked, so this decides the result only when every
                // earlier field matched.
                if (this.getFilterable() != toCompare.getFilterable()) {
                    return false;
                } else
                    return true;
            }
        }

        // Reached only when obj is not a ReviewAuthorAttribute, including null. Object's identity
        // equality then returns false, because the same-instance case has already returned true
        // above.
        return super.equals(obj);
    }

    /**
     * Converts this model to JsonObject format used in Daapi
     *
     * @return Json object representation of this model
     * @throws org.json.JSONException
     */
    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject result = new JSONObject();

        result.put("ObjectType", getObjectType());
        // The key and the five string fields are written only when set. A null field leaves its
        // name out of the JSON rather than writing a null value.
        if (this.getKey() != null)
            result.put("Key", this.getKey().toJson());
        if (this.getName() != null)
            result.put("Name", this.getName());
        if (this.getInputLabel() != null)
            result.put("InputLabel", this.getInputLabel());
        if (this.getOutputLabel() != null)
            result.put("OutputLabel", this.getOutputLabel());
        if (this.getFilterLabel() != null)
            result.put("FilterLabel", this.getFilterLabel());
        if (this.getDescription() != null)
            result.put("Description", this.getDescription());

        // Both type values are put directly, without the null check used for the fields above.
        result.put("AttributeType", this.getAttributeType());
        result.put("ControlType", this.getControlType());

        // The options array is passed to JsonSerializationHelper.serializeModelArray, and whatever
        // JSONArray it returns is stored under Options.
        JSONArray _optionsArray = JsonSerializationHelper.serializeModelArray(this.getOptions());
        result.put("Options", _optionsArray);

        // Filterable is a primitive boolean and is always written, so a false value appears in the
        // JSON explicitly.
        result.put("Filterable", this.getFilterable());
        return result;
    }
}
