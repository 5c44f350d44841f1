/*
 * Pairs a SortOrder with a TimestampSortColumn; equals requires both to match, checking order
 * first, and toJson writes them beside the ObjectType string.
 */
package com.solderex.sdk.Models.System.Sorting;

import com.solderex.sdk.Interfaces.IDaapiModel;
import com.solderex.sdk.Interfaces.ISortType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sorts content based on timestamps.
 */
public class TimestampSort implements ISortType, IDaapiModel {
    private SortOrder _sortOrder;

    public SortOrder getSortOrder() {
        return _sortOrder;
    }
    
    public void setSortOrder(SortOrder value) {
        _sortOrder = value;
    }

    /**
     * Set independently of the order; leaving it unset keeps it null, which equals only another
     * unset column.
     */
    private TimestampSortColumn _timestampSortColumn;

    public TimestampSortColumn getTimestampSortColumn() {
        return _timestampSortColumn;
    }
    
   public void setTimestampSortColumn(TimestampSortColumn value) {
        _timestampSortColumn = value;
    }

    public String getObjectType() {
        return "Models.System.Sorting.TimestampSort";
    }
    
    @Override
    public boolean equals(Object o) {
        boolean isEqual = false;
     	if (this == o) {
     	   isEqual = true;
     	} else if (o instanceof TimestampSort) {
     		TimestampSort c = (TimestampSort)o;
    		// Any mismatch leaves isEqual false; the final else sets true only after both enum
    		// checks pass.
    		if (this.getSortOrder() != c.getSortOrder()) {
    			isEqual = false;
    		} else if (this.getTimestampSortColumn() != c.getTimestampSortColumn()) {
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
        // Passed to put unchecked; org.json removes the key when the value is null, so an unset
        // column is simply absent from the output.
        serializedObject.put("TimestampSortColumn", this.getTimestampSortColumn());
        return serializedObject;
    }
}
