/*
 * Holds one page of reviews about a single keyed target, with the paging numbers, sort and filter,
 * the total count, member site keys, a cache flag, an optional discovery category and a status,
 * and renders it as JSON. Fields are plain getter and setter pairs with no validation, and arrays
 * are kept by reference. equals compares the fields in a fixed order and stops at the first
 * difference. toJson writes each field under a key of the same name and leaves out reference
 * fields that are null.
 */
package com.solderex.sdk.Responses.Reactions.Reviews;

import com.solderex.sdk.Interfaces.BaseKey;
import com.solderex.sdk.Interfaces.IFilterType;
import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.Interfaces.ISortType;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Common.MemberSiteKey;
import com.solderex.sdk.Models.Discovery.DiscoveryCategory;
import com.solderex.sdk.Models.Reactions.Reviews.Review;
import com.solderex.sdk.Models.System.ResponseStatus;

import org.json.JSONException;
import org.json.JSONObject;

public class ReviewsPageResponse implements IResponse {
    /**
     * Identifies what the reviews are about; it is typed as BaseKey, so any key subtype can be
     * held, and equals relies on that key's own equals.
     */
    private BaseKey _reviewOnKey;
    public BaseKey getReviewOnKey(){
        return this._reviewOnKey;
    }
    public void setReviewOnKey(BaseKey reviewOnKey){
        this._reviewOnKey = reviewOnKey;
    }

    private int _itemsPerPage;
    public int getItemsPerPage(){
        return this._itemsPerPage;
    }
    public void setItemsPerPage(int itemsPerPage){
        this._itemsPerPage = itemsPerPage;
    }

    private int _oneBasedOnPage;
    public int getOneBasedOnPage(){
        return this._oneBasedOnPage;
    }
    public void setOneBasedOnPage(int oneBasedOnPage){
        this._oneBasedOnPage = oneBasedOnPage;
    }

    private ISortType _sortType;
    public ISortType getSortType(){
        return this._sortType;
    }
    public void setSortType(ISortType sortType){
        this._sortType = sortType;
    }

    private int _totalItems;
    public int getTotalItems(){
        return this._totalItems;
    }
    public void setTotalItems(int totalItems){
        this._totalItems = totalItems;
    }

    private Review[] _items;
    public Review[] getItems(){
        return this._items;
    }
    public void setItems(Review[] items){
        this._items = items;
    }

    private MemberSiteKey[] _memberSiteKeys;
    public MemberSiteKey[] getMemberSiteKeys(){
        return this._memberSiteKeys;
    }
    public void setMemberSiteKeys(MemberSiteKey[] memberSiteKeys){
        this._memberSiteKeys = memberSiteKeys;
    }

    private IFilterType _filterType;
    public IFilterType getFilterType(){
        return this._filterType;
    }
    public void setFilterType(IFilterType filterType){
        this._filterType = filterType;
    }

    private boolean _isCachedResponse;
    public boolean getIsCachedResponse(){
        return this._isCachedResponse;
    }
    public void setIsCachedResponse(boolean isCachedResponse){
        this._isCachedResponse = isCachedResponse;
    }

    /**
     * The category is compared in equals and written under Category only when it is set.
     */
    private DiscoveryCategory _category;
    public DiscoveryCategory getCategory(){
        return this._category;
    }
    public void setCategory(DiscoveryCategory category){
        this._category = category;
    }

    private ResponseStatus _responseStatus;
    public ResponseStatus getResponseStatus(){
        return this._responseStatus;
    }
    public void setResponseStatus(ResponseStatus responseStatus){
        this._responseStatus = responseStatus;
    }

    public String getObjectType() {
        return "Responses.Reactions.Reviews.ReviewsPageResponse";
    }

    public boolean equals(Object obj) {
        boolean result = false;

        if (this == obj) {
            result = true;
        } else if (obj instanceof ReviewsPageResponse) {
            ReviewsPageResponse other = (ReviewsPageResponse)obj;
            // Compares the key, paging numbers, sort type and total first, then the arrays, then
            // the filter, cache flag, category and status. Reference fields match when both are
            // null or when this side's equals says so.
            if ((getReviewOnKey() == null ? other.getReviewOnKey() == null : getReviewOnKey().equals(other.getReviewOnKey())) &&
                getItemsPerPage() == other.getItemsPerPage() &&
                getOneBasedOnPage() == other.getOneBasedOnPage() &&
                (getSortType() == null ? other.getSortType() == null : getSortType().equals(other.getSortType())) &&
                getTotalItems() == other.getTotalItems()) {
                // Both item arrays and every element on this side must be non-null here, since
                // lengths and elements are read with no null test. Elements are matched by
                // position, so pages holding reviews [a, b] and [b, a] compare unequal.
                Review[] thisItems = getItems(), otherItems = other.getItems();
                if (thisItems.length == otherItems.length) {
                    for (int i = 0; i < thisItems.length; i++) {
                        // The first differing review returns the still-false result, so the fields
                        // after the arrays are never checked.
                        if (!thisItems[i].equals(otherItems[i])) return result;
                    }

                    // Member site keys follow the same rules as the items: both arrays set, equal
                    // length, matched position by position.
                    MemberSiteKey[] thisMemberSiteKeys = getMemberSiteKeys(), otherMemberSiteKeys = other.getMemberSiteKeys();
                    if (thisMemberSiteKeys.length == otherMemberSiteKeys.length) {
                        for (int i = 0; i < thisMemberSiteKeys.length; i++) {
                            if (!thisMemberSiteKeys[i].equals(otherMemberSiteKeys[i])) return result;
                        }

                        // Only reached once both arrays match in full; these four fields then
                        // decide the result.
                        if ((getFilterType() == null ? other.getFilterType() == null : getFilterType().equals(other.getFilterType())) &&
                            getIsCachedResponse() == other.getIsCachedResponse() &&
                            (getCategory() == null ? other.getCategory() == null : getCategory().equals(other.getCategory())) &&
                            (getResponseStatus() == null ? other.getResponseStatus() == null : getResponseStatus().equals(other.getResponseStatus()))) {
                            result = true;
                        }
                    }
                }
            }
        }

        return result;
    }

    public ReviewsPageResponse() {
    }

    /**
     * Writes ObjectType first, then each property. The key, sort type, filter, category and status
     * are skipped when null, while the counts, page number and cache flag are always present, so a
     * fresh instance yields ItemsPerPage 0 and IsCachedResponse false.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject result = new JSONObject();
        result.put("ObjectType", this.getObjectType());

        if (this.getReviewOnKey() != null)
            result.put("ReviewOnKey", (this.getReviewOnKey() != null ? this.getReviewOnKey().toJson() : null));

        result.put("ItemsPerPage", this.getItemsPerPage());

        result.put("OneBasedOnPage", this.getOneBasedOnPage());

        if (this.getSortType() != null)
            result.put("SortType", (this.getSortType() != null ? this.getSortType().toJson() : null));

        result.put("TotalItems", this.getTotalItems());

        // The arrays are passed to the helper whether or not they are set, so the output for an
        // unset array depends on that helper.
        result.put("Items", JsonSerializationHelper.serializeModelArray(this.getItems()));

        result.put("MemberSiteKeys", JsonSerializationHelper.serializeModelArray(this.getMemberSiteKeys()));

        if (this.getFilterType() != null)
            result.put("FilterType", (this.getFilterType() != null ? this.getFilterType().toJson() : null));

        result.put("IsCachedResponse", this.getIsCachedResponse());

        if (this.getCategory() != null)
            result.put("Category", (this.getCategory() != null ? this.getCategory().toJson() : null));

        if (this.getResponseStatus() != null)
            result.put("ResponseStatus", (this.getResponseStatus() != null ? this.getResponseStatus().toJson() : null));

        return result;
    }
}
