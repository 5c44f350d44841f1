/*
 * Carries no settings: it only marks a time-based filter by its ObjectType string, which toJson
 * writes as the sole key.
 */
package com.solderex.sdk.Models.System.Filtering;

import com.solderex.sdk.Interfaces.IDaapiModel;
import com.solderex.sdk.Interfaces.IFilterType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Time-based content filter.
 */
public class TimeFilter implements IFilterType, IDaapiModel {

    public String getObjectType() {
        return "Models.System.Filtering.TimeFilter";
    }

    @Override
    public boolean equals(Object o) {
        boolean isEqual = false;
    	if (this == o) {
     	   isEqual = true;
     	} else if (o instanceof TimeFilter) {
     		TimeFilter c = (TimeFilter)o;
     		isEqual = true;
     	}
     	return isEqual;
    }

    public JSONObject toJson() throws JSONException {
    	JSONObject serializedObject = new JSONObject();
        serializedObject.put("ObjectType", this.getObjectType());
        return serializedObject;
    }
}
