/*
 * Builds a request for recent reviews in a category named by a plain string, with a page size.
 * toJson writes the fixed ObjectType, the category only when it is non-null, and ItemsPerPage
 * always. equals compares the category through JsonSerializationHelper.stringsAreNullOrEqual and
 * the page size by value.
 */
package com.solderex.sdk.Requests.Reactions.Reviews;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.JsonSerializationHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class RecentReviewsByCategoryRequest implements IRequest {
    /**
     * A free-form string rather than the DiscoveryCategory type used by MostHelpfulReviewsRequest,
     * so it goes into the JSON as the string itself.
     */
    private String _category;
    private int _itemsPerPage;

    public String getCategory() {
        return _category;
    }

    public void setCategory(String value) {
        _category = value;
    }

    public int getItemsPerPage() {
        return _itemsPerPage;
    }

    public void setItemsPerPage(int value) {
        _itemsPerPage = value;
    }

    public String getObjectType(){
        return "Requests.Reactions.Reviews.RecentReviewsByCategoryRequest";
    }

    public boolean equals(Object comparison){
        boolean returnValue = false;
        if(this == comparison){
            returnValue = true;
        } else if(comparison instanceof RecentReviewsByCategoryRequest){
            RecentReviewsByCategoryRequest cast = (RecentReviewsByCategoryRequest) comparison;

            if(!JsonSerializationHelper.stringsAreNullOrEqual(this.getCategory(), cast.getCategory()))
                return false;
            if(this.getItemsPerPage() != cast.getItemsPerPage()) return false;
            returnValue = true;
        }
        return returnValue;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject returnValue = new JSONObject();

        returnValue.put("ObjectType", this.getObjectType());

        if(getCategory() != null) returnValue.put("Category", getCategory());
        // Always present; a page size that was never set goes out as 0.
        returnValue.put("ItemsPerPage", this.getItemsPerPage());

        return returnValue;
    }
}
