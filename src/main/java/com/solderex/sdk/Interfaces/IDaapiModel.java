/*
 * Serializable model contract; the key and blog models write getObjectType() into toJson's
 * "ObjectType" field.
 */
package com.solderex.sdk.Interfaces;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base model interface
 */
public interface IDaapiModel extends Serializable {
    String getObjectType();

    JSONObject toJson() throws JSONException;
}
