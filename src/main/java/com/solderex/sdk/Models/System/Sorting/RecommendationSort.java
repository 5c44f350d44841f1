/*
 * Carries one SortOrder field, compared by identity in equals and written next to the ObjectType
 * string by toJson.
 */
package com.solderex.sdk.Models.System.Sorting;

import com.solderex.sdk.Interfaces.IDaapiModel;
import com.solderex.sdk.Interfaces.ISortType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sorts content by recommendations.
 */
public class RecommendationSort implements ISortType, IDaapiModel {
    private SortOrder _sortOrder;

    public SortOrder getSortOrder() {
        return _sortOrder;
    }
    
    public void setSortOrder(SortOrder value) {
        _sortOrder = value;
    }

    /**
     * toJson writes this string as ObjectType, the only value that distinguishes its JSON from the
     * other single-order sorts such as ViewSort.
     */
    public String getObjectType() {
        return "Models.System.Sorting.RecommendationSort";
    }
    
    @Override
    public boolean equals(Object o) {
        boolean isEqual = false;
     	if (this == o) {
     	   isEqual = true;
     	} else if (o instanceof RecommendationSort) {
     		RecommendationSort c = (RecommendationSort)o;
    		// Enum identity is exact here; null matches only null, so two freshly built instances
    		// are equal.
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
        serializedObject.put("SortOrder", this.getSortOrder());
        return serializedObject;
    }
}
