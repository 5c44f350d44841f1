/*
 * Holds only a SortOrder; equality and the JSON output, with ObjectType and SortOrder keys, both
 * depend on that single field.
 */
package com.solderex.sdk.Models.System.Sorting;

import com.solderex.sdk.Interfaces.IDaapiModel;
import com.solderex.sdk.Interfaces.ISortType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Default content sort.
 */
public class DefaultSort implements ISortType, IDaapiModel {
    private SortOrder _sortOrder;

    public SortOrder getSortOrder() {
        return _sortOrder;
    }
    
    public void setSortOrder(SortOrder value) {
        _sortOrder = value;
    }

    public String getObjectType() {
        return "Models.System.Sorting.DefaultSort";
    }
    
    @Override
    public boolean equals(Object o) {
        boolean isEqual = false;
     	if (this == o) {
     	   isEqual = true;
     	} else if (o instanceof DefaultSort) {
     		DefaultSort c = (DefaultSort)o;
    		// Compared with !=, which is exact for enum constants; two DefaultSorts with unset
    		// orders count as equal.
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
        // If the order was never set, put receives null and org.json leaves the SortOrder key out.
        serializedObject.put("SortOrder", this.getSortOrder());
        return serializedObject;
    }
}
