package com.solderex.sdk.Interfaces;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Interface for all request models
 */
public interface IRequest extends Serializable {
    /**
     * @return Type name of the object (model) that implements this interface
     */
    String getObjectType();

    /**
     * Serializes this object to JSONObject
     *
     * @return JSONObject
     * @throws JSONException
     */
    JSONObject toJson() throws JSONException;
}
