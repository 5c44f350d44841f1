/*
 * Holds a single SortOrder; two instances are equal when their orders match, and toJson emits that
 * order under SortOrder along with the ObjectType string.
 */
package com.solderex.sdk.Models.System.Sorting;

import com.solderex.sdk.Interfaces.IDaapiModel;
import com.solderex.sdk.Interfaces.ISortType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sorts content by review rating.
 */
public class ReviewRatingSort implements ISortType, IDaapiModel {
    private SortOrder _sortOrder;

    public SortOrder getSortOrder() {
        return _sortOrder;
    }
    
    public void setSortOrder(SortOrder value) {
        _sortOrder = value;
    }

    public String getObjectType() {
        // The literal written as ObjectType; renaming the class leaves it unchanged.
        return "Models.System.Sorting.ReviewRatingSort";
    }
    
    @Override
    public boolean equals(Object o) {
        boolean isEqual = false;
     	if (this == o) {
     	   isEqual = true;
     	} else if (o instanceof ReviewRatingSort) {
     		ReviewRatingSort c = (ReviewRatingSort)o;
    		// != works because enum constants are singletons; Ascending against Descending yields
    		// false, null against null yields true.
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
