/*
 * Pairs a SortOrder with an AlphabeticalSortColumn, treats two sorts as equal when both match, and
 * serializes them with the ObjectType string into a JSONObject. Both fields start null until the
 * setters run.
 */
package com.solderex.sdk.Models.System.Sorting;

import com.solderex.sdk.Interfaces.IDaapiModel;
import com.solderex.sdk.Interfaces.ISortType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sorts content alphabetically based on the selected column.
 */
public class AlphabeticalSort implements ISortType, IDaapiModel {
    private SortOrder _sortOrder;

    public SortOrder getSortOrder() {
        return _sortOrder;
    }
    
    public void setSortOrder(SortOrder value) {
        _sortOrder = value;
    }

    private AlphabeticalSortColumn _alphabeticalSortColumn;

    public AlphabeticalSortColumn getAlphabeticalSortColumn() {
        return _alphabeticalSortColumn;
    }
    
    public void setAlphabeticalSortColumn(AlphabeticalSortColumn value) {
        _alphabeticalSortColumn = value;
    }

    public String getObjectType() {
        return "Models.System.Sorting.AlphabeticalSort";
    }
    
    @Override
    public boolean equals(Object o) {
        boolean isEqual = false;
     	if (this == o) {
     	   isEqual = true;
     	} else if (o instanceof AlphabeticalSort) {
     		AlphabeticalSort c = (AlphabeticalSort)o;
    		// Enum constants are singletons, so != compares values; a null field equals only
    		// another null, so two unset sorts are equal.
    		if (this.getSortOrder() != c.getSortOrder()) {
    			isEqual = false;
    		} else if (this.getAlphabeticalSortColumn() != c.getAlphabeticalSortColumn()) {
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
        // Both enums go to put as they are, unlike the null check ThreadFilter and ScoreSort use
        // for strings; org.json removes a key whose value is null.
        serializedObject.put("SortOrder", this.getSortOrder());
        serializedObject.put("AlphabeticalSortColumn", this.getAlphabeticalSortColumn());
        return serializedObject;
    }
}
