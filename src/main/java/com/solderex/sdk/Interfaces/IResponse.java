package com.solderex.sdk.Interfaces;

import com.solderex.sdk.Models.System.ResponseStatus;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Interface for all response models
 */
public interface IResponse extends Serializable {
    /**
     * @return Indicates whether the response was served up from the cache.
     */
    boolean getIsCachedResponse();

    /**
     * @return Response status
     */
    ResponseStatus getResponseStatus();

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
