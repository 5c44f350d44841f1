/*
 * Serializable filter contract with the same type-name and JSON methods as IDaapiModel.
 */
package com.solderex.sdk.Interfaces;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public interface IFilterType extends Serializable {
    String getObjectType();

    JSONObject toJson() throws JSONException;
}
