/*
 * Holds one thread path, compares two filters through
 * JsonSerializationHelper.stringsAreNullOrEqual, and serializes to a JSONObject carrying the
 * ObjectType string and, when set, the path.
 */
package com.solderex.sdk.Models.System.Filtering;

import com.solderex.sdk.Interfaces.IDaapiModel;
import com.solderex.sdk.Interfaces.IFilterType;
import com.solderex.sdk.JsonSerializationHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Filters content by thread path.
 */
public class ThreadFilter implements IFilterType, IDaapiModel {
    private String _threadPath;

    public String getThreadPath() {
        return _threadPath;
    }

    public void setThreadPath(String value) {
        _threadPath = value;
    }

    public String getObjectType() {
        return "Models.System.Filtering.ThreadFilter";
    }
    
    @Override
    public boolean equals(Object o) {
        boolean isEqual = false;
    	if (this == o) {
     	   isEqual = true;
     	} else if (o instanceof ThreadFilter) {
     		ThreadFilter c = (ThreadFilter)o;
    		// Equality rests on the thread path alone, since it is the only field.
    		isEqual = JsonSerializationHelper.stringsAreNullOrEqual(this.getThreadPath(), c.getThreadPath());
     	}
     	return isEqual;
    }

    public JSONObject toJson() throws JSONException {
    	JSONObject serializedObject = new JSONObject();
        serializedObject.put("ObjectType", this.getObjectType());
        // A null path leaves the ThreadPath key out entirely, so the output then holds only
        // ObjectType.
        if(this.getThreadPath() != null)
        {
        	serializedObject.put("ThreadPath", this.getThreadPath());
        }
        return serializedObject;
    }
}
