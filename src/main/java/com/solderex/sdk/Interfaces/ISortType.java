/*
 * Serializable sort contract: the same type-name and JSON methods as IFilterType, plus a SortOrder
 * direction.
 */
package com.solderex.sdk.Interfaces;

import com.solderex.sdk.Models.System.Sorting.SortOrder;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public interface ISortType extends Serializable {
    String getObjectType();

    SortOrder getSortOrder();

    JSONObject toJson() throws JSONException;
}
