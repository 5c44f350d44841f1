/*
 * Holds one review author attribute as a mutable bean: the chosen option keys or free text, plus
 * the attribute's key, labels, description, type, control type, option list and filterable flag.
 * Fields are filled one at a time through setters, then compared with equals or turned into a
 * JSONObject by toJson. Both equals and toJson read every field through its getter, so changing a
 * getter changes comparison and output together.
 */
package com.solderex.sdk.Models.Reactions;

import com.solderex.sdk.Interfaces.IDaapiModel;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Reactions.Reviews.ReviewAuthorAttributeControlType;
import com.solderex.sdk.Models.Reactions.Reviews.ReviewAuthorAttributeOption;
import com.solderex.sdk.Models.Reactions.Reviews.ReviewAuthorAttributeType;

import org.json.JSONException;
import org.json.JSONObject;

public class ReviewAuthorAttributeValue implements IDaapiModel
{
    /**
     * Selected option keys; the setter stores the caller's array reference without copying, so
     * later edits to that array show up here and in equals and toJson.
     */
    private ReviewAuthorAttributeOptionKey[] _valueKeys;
    /**
     * Free-text answer kept beside the option keys; nothing here makes the two exclusive.
     */
    private String _valueFreeText;
    private ReviewAuthorAttributeKey _key;
    private String _name;
    private String _inputLabel;
    private String _outputLabel;
    private String _filterLabel;
    private String _description;
    private ReviewAuthorAttributeType _attributeType;
    private ReviewAuthorAttributeControlType _controlType;
    private ReviewAuthorAttributeOption[] _options;
    private boolean _filterable;

    public ReviewAuthorAttributeOptionKey[] getValueKeys()
    {
        return _valueKeys;
    }

    public void setValueKeys(ReviewAuthorAttributeOptionKey[] valueKeys)
    {
        _valueKeys = valueKeys;
    }

    public String getValueFreeText()
    {
        return _valueFreeText;
    }

    public void setValueFreeText(String valueFreeText)
    {
        _valueFreeText = valueFreeText;
    }

    public ReviewAuthorAttributeKey getKey()
    {
        return _key;
    }

    public void setKey(ReviewAuthorAttributeKey key)
    {
        _key = key;
    }

    public String getName()
    {
        return _name;
    }

    public void setName(String name)
    {
        _name = name;
    }

    public String getInputLabel()
    {
        return _inputLabel;
    }

    public void setInputLabel(String inputLabel)
    {
        _inputLabel = inputLabel;
    }

    public String getOutputLabel()
    {
        return _outputLabel;
    }

    public void setOutputLabel(String outputLabel)
    {
        _outputLabel = outputLabel;
    }

    public String getFilterLabel()
    {
        return _filterLabel;
    }

    public void setFilterLabel(String filterLabel)
    {
        _filterLabel = filterLabel;
    }

    public String getDescription()
    {
        return _description;
    }

    public void setDescription(String description)
    {
        _description = description;
    }

    public ReviewAuthorAttributeType getAttributeType()
    {
        return _attributeType;
    }

    public void setAttributeType(ReviewAuthorAttributeType attributeType)
    {
        _attributeType = attributeType;
    }

    public ReviewAuthorAttributeControlType getControlType()
    {
        return _controlType;
    }

    public void setControlType(ReviewAuthorAttributeControlType controlType)
    {
        _controlType = controlType;
    }

    public ReviewAuthorAttributeOption[] getOptions()
    {
        return _options;
    }

    public void setOptions(ReviewAuthorAttributeOption[] options)
    {
        _options = options;
    }

    public boolean getFilterable()
    {
        return _filterable;
    }

    public void setFilterable(boolean filterable)
    {
        _filterable = filterable;
    }

    public String getObjectType()
    {
        // Fixed tag that toJson writes under "ObjectType" so the JSON carries this model's kind.
        return "Models.Reactions.ReviewAuthorAttributeValue";
    }

    public boolean equals(Object obj)
    {
        // The same reference is equal at once; instanceof also rejects null and other classes, so
        // the cast below cannot fail.
        if (this == obj) return true;
        else if (! (obj instanceof ReviewAuthorAttributeValue)) return false;

        ReviewAuthorAttributeValue o = (ReviewAuthorAttributeValue)obj;
        ReviewAuthorAttributeOptionKey[] valueKeys = this.getValueKeys();
        ReviewAuthorAttributeOptionKey[] oValueKeys = o.getValueKeys();
        // Arrays pass only if both are null or both have the same length; for example, lengths 2
        // and 3 fail here, and null against an empty array also fails because only one side is
        // null.
        if (valueKeys == null ? oValueKeys != null : oValueKeys == null || valueKeys.length != oValueKeys.length) return false;
        // Elements are compared pairwise by index, so the same keys in another order make the
        // objects unequal; the null guard lets two null arrays skip the loop.
        for (int i = 0; valueKeys != null && i < valueKeys.length; i++)
            if (! valueKeys[i].equals(oValueKeys[i])) return false;
        // String fields go through JsonSerializationHelper.stringsAreNullOrEqual, and the key goes
        // through its own equals after a null check that treats two null keys as a match; the type
        // and control type are compared by reference with !=.
        if (! JsonSerializationHelper.stringsAreNullOrEqual(this.getValueFreeText(), o.getValueFreeText())) return false;
        else if (this.getKey() == null ? o.getKey() != null : ! this.getKey().equals(o.getKey())) return false;
        else if (! JsonSerializationHelper.stringsAreNullOrEqual(this.getName(), o.getName())) return false;
        else if (! JsonSerializationHelper.stringsAreNullOrEqual(this.getInputLabel(), o.getInputLabel())) return false;
        else if (! JsonSerializationHelper.stringsAreNullOrEqual(this.getOutputLabel(), o.getOutputLabel())) return false;
        else if (! JsonSerializationHelper.stringsAreNullOrEqual(this.getFilterLabel(), o.getFilterLabel())) return false;
        else if (! JsonSerializationHelper.stringsAreNullOrEqual(this.getDescription(), o.getDescription())) return false;
        else if (this.getAttributeType() != o.getAttributeType()) return false;
        else if (this.getControlType() != o.getControlType()) return false;
        // Options get the same null, length and in-order element check as the value keys.
        ReviewAuthorAttributeOption[] options = this.getOptions();
        ReviewAuthorAttributeOption[] oOptions = o.getOptions();
        if (options == null ? oOptions != null : oOptions == null || options.length != oOptions.length) return false;
        for (int i = 0; options != null && i < options.length; i++)
            if (! options[i].equals(oOptions[i])) return false;
        if (this.getFilterable() != o.getFilterable()) return false;
        return true;
    }

    public JSONObject toJson() throws JSONException
    {
        // Builds a fresh object on each call; optional strings and the key are written only when
        // non-null, so absent values leave their JSON name out instead of writing a JSON null.
        JSONObject json = new JSONObject();
        json.put("ObjectType", this.getObjectType());
        // Value keys and options are always passed to serializeModelArray, even when null, so what
        // a missing array produces depends on that helper.
        json.put("ValueKeys", JsonSerializationHelper.serializeModelArray(this.getValueKeys()));
        if (this.getValueFreeText() != null) json.put("ValueFreeText", this.getValueFreeText());
        if (this.getKey() != null) json.put("Key", this.getKey().toJson());
        if (this.getName() != null) json.put("Name", this.getName());
        if (this.getInputLabel() != null) json.put("InputLabel", this.getInputLabel());
        if (this.getOutputLabel() != null) json.put("OutputLabel", this.getOutputLabel());
        if (this.getFilterLabel() != null) json.put("FilterLabel", this.getFilterLabel());
        if (this.getDescription() != null) json.put("Description", this.getDescription());
        // Type and control type are put with no null check; org.json's put with a null value
        // stores nothing under that name.
        json.put("AttributeType", this.getAttributeType());
        json.put("ControlType", this.getControlType());
        json.put("Options", JsonSerializationHelper.serializeModelArray(this.getOptions()));
        json.put("Filterable", this.getFilterable());
        return json;
    }
}
