/*
 * Stores a SortOrder, bases equals on it alone, and serializes to a JSONObject holding the
 * ObjectType string and that order.
 */
package com.solderex.sdk.Models.System.Sorting;

import com.solderex.sdk.Interfaces.IDaapiModel;
import com.solderex.sdk.Interfaces.ISortType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sorts content by replies.
 */
public class RepliesSort implements ISortType, IDaapiModel {
    private SortOrder _sortOrder;

    public SortOrder getSortOrder() {
        return _sortOrder;
    }
    
    public void setSortOrder(SortOrder value) {
        _sortOrder = value;
    }

    public String getObjectType() {
        return "Models.System.Sorting.RepliesSort";
    }

    @Override
    public boolean equals(Object o) {
        boolean isEqual = false;
     	// The same-reference check short-circuits; otherwise only a RepliesSort can match, and a
     	// null argument gives false via instanceof.
     	if (this == o) {
     	   isEqual = true;
     	} else if (o instanceof RepliesSort) {
     		RepliesSort c = (RepliesSort)o;
    		if (this.getSortOrder() != c.getSortOrder()) {
    			isEqual = false;
    		} else {
    			isEqual = true;
    		}
     	}
     	return isEqual;
    }

    public JSONObject toJson() throws JSONException {
    	JSONObject serializedObject = new JSONObject();
        serializedObject.put("ObjectType", this.getObjectType());
        // Putting a null order causes org.json to omit the key, so unset sorts serialize to
        // ObjectType alone.
        serializedObject.put("SortOrder", this.getSortOrder());
        return serializedObject;
    }
}
