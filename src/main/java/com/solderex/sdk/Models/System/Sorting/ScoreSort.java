/*
 * Combines a SortOrder, a score id string and a ScoreSortColumn; equals checks them in that order
 * and stops at the first mismatch. toJson writes the ObjectType string, the order, the id only
 * when it is non-null, and the column.
 */
package com.solderex.sdk.Models.System.Sorting;

import com.solderex.sdk.Interfaces.IDaapiModel;
import com.solderex.sdk.Interfaces.ISortType;
import com.solderex.sdk.JsonSerializationHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sorts content by the corresponding scores.
 */
public class ScoreSort implements ISortType, IDaapiModel {
    private SortOrder _sortOrder;

    public SortOrder getSortOrder() {
        return _sortOrder;
    }
    
    public void setSortOrder(SortOrder value) {
        _sortOrder = value;
    }

    /**
     * The one string field, so it is compared through
     * JsonSerializationHelper.stringsAreNullOrEqual instead of != like the enums.
     */
    private String _scoreId;

    public String getScoreId() {
        return _scoreId;
    }
    
    public void setScoreId(String value) {
        _scoreId = value;
    }

    private ScoreSortColumn _scoreSortColumn;

    public ScoreSortColumn getScoreSortColumn() {
        return _scoreSortColumn;
    }
    
    public void setScoreSortColumn(ScoreSortColumn value) {
        _scoreSortColumn = value;
    }

    public String getObjectType() {
        return "Models.System.Sorting.ScoreSort";
    }

    
    @Override
    public boolean equals(Object o) {
        boolean isEqual = false;
     	if (this == o) {
     	   isEqual = true;
     	} else if (o instanceof ScoreSort) {
     		ScoreSort c = (ScoreSort)o;
    		// Each branch sets false on one mismatch; only the final else, reached when all three
    		// checks pass, sets true.
    		if (this.getSortOrder() != c.getSortOrder()) {
    			isEqual = false;
    		} else if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getScoreId(), c.getScoreId())) {
    			isEqual = false;
    		} else if (this.getScoreSortColumn() != c.getScoreSortColumn()) {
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
        // The id is skipped when null, while the two enums go straight to put, where org.json
        // drops a key whose value is null.
        if(this.getScoreId() != null)
        {
        	serializedObject.put("ScoreId", this.getScoreId());
        }
        serializedObject.put("ScoreSortColumn", this.getScoreSortColumn());
        return serializedObject;
    }

}
