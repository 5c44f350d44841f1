/*
 * Marker type for key models; it adds nothing to IDaapiModel's two methods.
 */
package com.solderex.sdk.Interfaces;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base key interface
 */
public interface BaseKey extends IDaapiModel {
    @Override
    String getObjectType();

    @Override
    JSONObject toJson() throws JSONException;
}
