/*
 * Holds a category name and paging values for a top-rated-items request. toJson writes them with
 * the type tag, and equals compares all three.
 */
package com.solderex.sdk.Requests.Reactions.Reviews;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.JsonSerializationHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class TopRatedItemsByCategoryRequest implements IRequest {
    /**
     * A plain string here, unlike the category model object in the reviews page request, so it is
     * written as a JSON string rather than a nested object.
     */
    private String _category;
    private int _itemsPerPage;
    private int _oneBasedOnPage;

    public TopRatedItemsByCategoryRequest() {
        super();
    }

    public String getCategory() {
        return _category;
    }

    public void setCategory(String category) {
        this._category = category;
    }

    public int getItemsPerPage() {
        return _itemsPerPage;
    }

    public void setItemsPerPage(int itemsPerPage) {
        this._itemsPerPage = itemsPerPage;
    }

    public int getOneBasedOnPage() {
        return _oneBasedOnPage;
    }

    public void setOneBasedOnPage(int oneBasedOnPage) {
        this._oneBasedOnPage = oneBasedOnPage;
    }

    @Override
    public String getObjectType() {
        return "Requests.Reactions.Reviews.TopRatedItemsByCategoryRequest";
    }


    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof TopRatedItemsByCategoryRequest))
            return false;
        TopRatedItemsByCategoryRequest objAsTopRatedItemsByCategoryRequest = (TopRatedItemsByCategoryRequest)obj;
        // The category is compared through the shared helper instead of directly with
        // String.equals. The two ints after it must then match exactly.
        if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getCategory(), objAsTopRatedItemsByCategoryRequest.getCategory()))
            return false;
        if (this.getItemsPerPage() != objAsTopRatedItemsByCategoryRequest.getItemsPerPage())
            return false;
        if (this.getOneBasedOnPage() != objAsTopRatedItemsByCategoryRequest.getOneBasedOnPage())
            return false;

        return true;
    }

    /**
     * Category is left out when null. ItemsPerPage and OneBasedOnPage are always written, so any
     * that were never set go out as 0. Category "Books" with 25 per page on page 3 gives
     * ObjectType, Category "Books", ItemsPerPage 25 and OneBasedOnPage 3.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject baseObject = new JSONObject();
        baseObject.put("ObjectType", getObjectType());
        if (getCategory() != null) {
            baseObject.put("Category", getCategory());
        }
        baseObject.put("ItemsPerPage", getItemsPerPage());
        baseObject.put("OneBasedOnPage", getOneBasedOnPage());

        return baseObject;
    }
}
