/*
 * Carries a response's status code and its ResponseException array. It compares them by value and
 * writes them as JSON tagged with MODEL_NAME.
 */
package com.solderex.sdk.Models.System;

import com.solderex.sdk.Interfaces.IDaapiModel;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.System.Exceptions.ResponseException;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Status of one response: its code and the exceptions the server raised while handling the
 * request. The exception array may be null.
 */
public class ResponseStatus implements IDaapiModel {
    final static String MODEL_NAME = "Models.System.ResponseStatus";
    private ResponseStatusCode _statusCode;
    private ResponseException[] _exceptions;

    public ResponseStatusCode getStatusCode() {
        return _statusCode;
    }

    public void setStatusCode(ResponseStatusCode statusCode) {
        this._statusCode = statusCode;
    }

    public ResponseException[] getExceptions() {
        return _exceptions;
    }

    public void setExceptions(ResponseException[] exceptions) {
        this._exceptions = exceptions;
    }

    @Override
    public String getObjectType() {
        return MODEL_NAME;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ResponseStatus)) return false;

        ResponseStatus that = (ResponseStatus)o;
        if (getStatusCode() != that.getStatusCode()) return false;

        // Arrays.equals matches two null arrays. Otherwise it needs equal length and each pair
        // equal, in order, through ResponseException.equals, so the same exceptions in another
        // order do not match.
        return Arrays.equals(getExceptions(), that.getExceptions());
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();

        json.put("ObjectType", getObjectType());
        json.put("StatusCode", getStatusCode());
        // The array goes through JsonSerializationHelper.serializeModelArray whether it is null or
        // not. StatusCode, like the enums in ResponseException, is put as the constant itself.
        json.put("Exceptions", JsonSerializationHelper.serializeModelArray(getExceptions()));

        return json;
    }
}
