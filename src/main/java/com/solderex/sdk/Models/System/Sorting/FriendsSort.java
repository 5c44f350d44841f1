/*
 * Wraps a single SortOrder, tells two FriendsSorts apart only by it, and writes it with its
 * ObjectType string into a JSONObject.
 */
package com.solderex.sdk.Models.System.Sorting;

import com.solderex.sdk.Interfaces.IDaapiModel;
import com.solderex.sdk.Interfaces.ISortType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sorts content with respect to the user's friends.
 */
public class FriendsSort implements ISortType, IDaapiModel {
    private SortOrder _sortOrder;

    public SortOrder getSortOrder() {
        return _sortOrder;
    }
    
    public void setSortOrder(SortOrder value) {
        _sortOrder = value;
    }

    public String getObjectType() {
        return "Models.System.Sorting.FriendsSort";
    }

    @Override
    public boolean equals(Object o) {
        boolean isEqual = false;
     	if (this == o) {
     	   isEqual = true;
     	} else if (o instanceof FriendsSort) {
     		FriendsSort c = (FriendsSort)o;
    		// An instance of another sort class with the same order is still unequal, because the
    		// instanceof check comes first.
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
        // A null order passed to put makes org.json drop the SortOrder key instead of writing
        // null.
        serializedObject.put("SortOrder", this.getSortOrder());
        return serializedObject;
    }
}
