/*
 * Describes a query for the most helpful reviews: the item reviewed (any BaseKey), a
 * DiscoveryCategory, a filter type and a page size. Callers set the wanted fields and call toJson,
 * which writes ObjectType, nests the JSON of each object field that is set, and always writes
 * ItemsPerPage. equals compares all four fields, using each object's own equals and treating two
 * nulls as a match.
 */
package com.solderex.sdk.Requests.Reactions.Reviews;

import com.solderex.sdk.Interfaces.BaseKey;
import com.solderex.sdk.Interfaces.IFilterType;
import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.Models.Discovery.DiscoveryCategory;

import org.json.JSONException;
import org.json.JSONObject;

public class MostHelpfulReviewsRequest implements IRequest {
    private DiscoveryCategory _category;
    private IFilterType _filterType;
    /**
     * Java starts this at 0, so a request whose setter is never called still sends a page size of
     * 0; no range check is made here.
     */
    private int _itemsPerPage;
    /**
     * Typed as the BaseKey base, so any key type can name the reviewed item; equality and JSON
     * come from the concrete key's own methods.
     */
    private BaseKey _reviewedKey;

    public BaseKey getReviewedKey() {
        return _reviewedKey;
    }

    public void setReviewedKey(BaseKey value) {
        _reviewedKey = value;
    }

    public DiscoveryCategory getCategory() {
        return _category;
    }

    public void setCategory(DiscoveryCategory value) {
        _category = value;
    }

    public int getItemsPerPage() {
        return _itemsPerPage;
    }

    public void setItemsPerPage(int value) {
        _itemsPerPage = value;
    }

    public IFilterType getFilterType() {
        return _filterType;
    }

    public void setFilterType(IFilterType value) {
        _filterType = value;
    }

    public String getObjectType(){
        return "Requests.Reactions.Reviews.MostHelpfulReviewsRequest";
    }

    public boolean equals(Object comparison){
        boolean returnValue = false;
        if(this == comparison){
            returnValue = true;
        } else if(comparison instanceof MostHelpfulReviewsRequest){
            MostHelpfulReviewsRequest cast = (MostHelpfulReviewsRequest) comparison;

            if(this.getReviewedKey() == null) {
                if(cast.getReviewedKey() != null) return false;
            }
            else if(!this.getReviewedKey().equals(cast.getReviewedKey()))
                return false;
            if(this.getCategory() == null) {
                if(cast.getCategory() != null) return false;
            }
            else if(!this.getCategory().equals(cast.getCategory()))
                return false;
            // The page size is a plain int compared by value, so 10 and 10 match while 10 and 20
            // end the check with false.
            if(this.getItemsPerPage() != cast.getItemsPerPage()) return false;
            if(this.getFilterType() == null) {
                if(cast.getFilterType() != null) return false;
            }
            else if(!this.getFilterType().equals(cast.getFilterType()))
                return false;
            returnValue = true;
        }
        return returnValue;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject returnValue = new JSONObject();

        returnValue.put("ObjectType", this.getObjectType());

        if(getReviewedKey() != null) returnValue.put("ReviewedKey", getReviewedKey().toJson());
        if(getCategory() != null) returnValue.put("Category", getCategory().toJson());
        // Unlike the object fields, ItemsPerPage has no null case and is written every time, e.g.
        // an unset request yields "ItemsPerPage":0.
        returnValue.put("ItemsPerPage", this.getItemsPerPage());
        // The filter type is an interface, so its JSON shape depends on whichever IFilterType
        // implementation was set.
        if(getFilterType() != null) returnValue.put("FilterType", getFilterType().toJson());

        return returnValue;
    }
}
