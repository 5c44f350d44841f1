/*
 * Pairs a BaseKey with the KeyActionType applied to it and serializes the pair to JSON, tagged
 * with MODEL_NAME as ObjectType.
 */
package com.solderex.sdk.Models.System;

import com.solderex.sdk.Interfaces.BaseKey;
import com.solderex.sdk.Interfaces.IDaapiModel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One item an action request touched: its key and what was done to it.
 */
public class KeyAction implements IDaapiModel {
    final static String MODEL_NAME = "Models.System.KeyAction";
    private KeyActionType _actionType;
    private BaseKey _key;

    public KeyActionType getActionType() {
        return _actionType;
    }

    public void setActionType(KeyActionType actionType) {
        this._actionType = actionType;
    }

    public BaseKey getKey() {
        return _key;
    }

    public void setKey(BaseKey key) {
        this._key = key;
    }

    @Override
    public String getObjectType() {
        return MODEL_NAME;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof KeyAction)) return false;

        KeyAction that = (KeyAction)o;
        // Action types match by identity. Keys match when both are null or when this key's equals
        // accepts the other, so a null key never equals a set one.
        if (getActionType() != that.getActionType()) return false;

        if (getKey() == null){
            if (that.getKey() != null)
                return false;
        } else if (!getKey().equals(that.getKey()))
            return false;

        return true;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();

        json.put("ObjectType", getObjectType());
        json.put("ActionType", getActionType());
        // The key is nested as its own toJson object and left out when null, while ActionType is
        // always put.
        if (getKey() != null)
            json.put("Key", getKey().toJson());

        return json;
    }
}
