/*
 * Holds one server-side problem with a request and writes it back as JSON. The setters fill the
 * fields and equals compares all five. toJson tags the object with MODEL_NAME under ObjectType, so
 * the model's type travels with it.
 */
package com.solderex.sdk.Models.System.Exceptions;

import com.solderex.sdk.Interfaces.IDaapiModel;
import com.solderex.sdk.JsonSerializationHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One problem the server found in a request: its code and level, a message, and the name and
 * value of the offending field. A data model, not a Throwable.
 */
public class ResponseException implements IDaapiModel {
    /**
     * Returned by getObjectType and written as ObjectType by toJson.
     */
    final static String MODEL_NAME = "Models.System.Exceptions.ResponseException";
    private ResponseExceptionCode _exceptionCode;
    private ResponseExceptionLevel _exceptionLevel;
    private String _exceptionMessage;
    private String _name;
    private String _value;

    public ResponseExceptionCode getExceptionCode() {
        return _exceptionCode;
    }

    public void setExceptionCode(ResponseExceptionCode exceptionCode) {
        this._exceptionCode = exceptionCode;
    }

    public ResponseExceptionLevel getExceptionLevel() {
        return _exceptionLevel;
    }

    public void setExceptionLevel(ResponseExceptionLevel exceptionLevel) {
        this._exceptionLevel = exceptionLevel;
    }

    public String getExceptionMessage() {
        return _exceptionMessage;
    }

    public void setExceptionMessage(String exceptionMessage) {
        this._exceptionMessage = exceptionMessage;
    }

    public String getName() {
        return _name;
    }

    public void setName(String name) {
        this._name = name;
    }

    public String getValue() {
        return _value;
    }

    public void setValue(String value) {
        this._value = value;
    }

    @Override
    public String getObjectType() {
        return MODEL_NAME;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ResponseException)) return false;

        ResponseException that = (ResponseException)o;
        // Codes and levels are enum constants, so identity comparison is exact and two nulls
        // match. The three strings are compared through
        // JsonSerializationHelper.stringsAreNullOrEqual.
        if (getExceptionCode() != that.getExceptionCode()) return false;

        if (getExceptionLevel() != that.getExceptionLevel()) return false;

        if (!JsonSerializationHelper.stringsAreNullOrEqual(getExceptionMessage(), that.getExceptionMessage())) return false;

        if (!JsonSerializationHelper.stringsAreNullOrEqual(getName(), that.getName())) return false;

        return JsonSerializationHelper.stringsAreNullOrEqual(getValue(), that.getValue());
    }

    @Override
    public int hashCode() {
        // Uses only the code and level, a subset of what equals compares, so equal objects always
        // get equal hashes. Exceptions that differ only in message, name or value share one hash.
        // Example: code null and level Error give 31 * 0 + Error.hashCode().
        int result = getExceptionCode() != null ? getExceptionCode().hashCode() : 0;
        result = 31 * result + (getExceptionLevel() != null ? getExceptionLevel().hashCode() : 0);
        return result;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();

        json.put("ObjectType", getObjectType());
        // The code and level are put even when null, in which case JSONObject.put removes the key
        // instead. The three strings are added only when set.
        json.put("ExceptionCode", getExceptionCode());
        json.put("ExceptionLevel", getExceptionLevel());
        if (getExceptionMessage() != null)
            json.put("ExceptionMessage", getExceptionMessage());
        if (getName() != null)
            json.put("Name", getName());
        if (getValue() != null)
            json.put("Value", getValue());

        return json;
    }
}
