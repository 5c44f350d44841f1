/*
 * Holds one page of reviews picked by a start date, with the paging numbers, sort and filter used,
 * the total count, member site keys, a cache flag and a status, and turns it into a JSON object.
 * Every field is set through a plain setter with no checks. The getters return the same references
 * the setters stored, so arrays passed in stay shared with the caller. equals and toJson read
 * every field through the getters, so both follow whatever the setters last stored.
 */
package com.solderex.sdk.Responses.Reactions.Reviews;

import com.solderex.sdk.Interfaces.IFilterType;
import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.Interfaces.ISortType;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Common.MemberSiteKey;
import com.solderex.sdk.Models.Reactions.Reviews.Review;
import com.solderex.sdk.Models.System.ResponseStatus;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class ReviewsPageByDateResponse implements IResponse {
    private Date _startDate;
    public Date getStartDate(){
        return this._startDate;
    }
    public void setStartDate(Date startDate){
        this._startDate = startDate;
    }

    private int _itemsPerPage;
    public int getItemsPerPage(){
        return this._itemsPerPage;
    }
    public void setItemsPerPage(int itemsPerPage){
        this._itemsPerPage = itemsPerPage;
    }

    /**
     * Stored as given with no range check; a new instance holds 0 here until setOneBasedOnPage is
     * called, and toJson writes that 0 as it stands.
     */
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

    /**
     * Kept apart from the length of the items array; nothing here derives one from the other, so a
     * page holding 20 reviews may report any total.
     */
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
    /**
     * The array is kept as passed, not copied, so later writes into the caller's array change what
     * equals compares and what toJson writes.
     */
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

    private ResponseStatus _responseStatus;
    public ResponseStatus getResponseStatus(){
        return this._responseStatus;
    }
    public void setResponseStatus(ResponseStatus responseStatus){
        this._responseStatus = responseStatus;
    }

    /**
     * This fixed name is the first entry toJson puts into its output, under the ObjectType key.
     */
    public String getObjectType() {
        return "Responses.Reactions.Reviews.ReviewsPageByDateResponse";
    }

    /**
     * Checks the start date, paging numbers, sort type and total first, then the two arrays, and
     * only then the filter, cache flag and status. The first mismatch ends the check with the
     * result still false. Reference fields use a null-aware test in which two nulls match and
     * otherwise this side's equals decides.
     */
    public boolean equals(Object obj) {
        boolean result = false;

        if (this == obj) {
            result = true;
        } else if (obj instanceof ReviewsPageByDateResponse) {
            ReviewsPageByDateResponse other = (ReviewsPageByDateResponse)obj;
            if ((getStartDate() == null ? other.getStartDate() == null : getStartDate().equals(other.getStartDate())) &&
                getItemsPerPage() == other.getItemsPerPage() &&
                getOneBasedOnPage() == other.getOneBasedOnPage() &&
                (getSortType() == null ? other.getSortType() == null : getSortType().equals(other.getSortType())) &&
                getTotalItems() == other.getTotalItems()) {
                // Two null item arrays count as equal, and a null one never equals a non-null one.
                // Each element on this side must be non-null, because elements are read directly.
                // Elements are compared by
                // position, so the same reviews in a different order make the responses unequal.
                Review[] thisItems = getItems(), otherItems = other.getItems();
                if (thisItems == null ? otherItems == null : otherItems != null && thisItems.length == otherItems.length) {
                    for (int i = 0; thisItems != null && i < thisItems.length; i++) {
                        // A differing review returns the still-false result at once, so none of
                        // the later fields are looked at.
                        if (!thisItems[i].equals(otherItems[i])) return result;
                    }

                    // Member site keys follow the same positional and null rules as the items.
                    MemberSiteKey[] thisMemberSiteKeys = getMemberSiteKeys(), otherMemberSiteKeys = other.getMemberSiteKeys();
                    if (thisMemberSiteKeys == null ? otherMemberSiteKeys == null : otherMemberSiteKeys != null && thisMemberSiteKeys.length == otherMemberSiteKeys.length) {
                        for (int i = 0; thisMemberSiteKeys != null && i < thisMemberSiteKeys.length; i++) {
                            if (!thisMemberSiteKeys[i].equals(otherMemberSiteKeys[i])) return result;
                        }

                        // Reached only once both arrays matched in full, so these last three
                        // fields decide the outcome.
                        if ((getFilterType() == null ? other.getFilterType() == null : getFilterType().equals(other.getFilterType())) &&
                            getIsCachedResponse() == other.getIsCachedResponse() &&
                            (getResponseStatus() == null ? other.getResponseStatus() == null : getResponseStatus().equals(other.getResponseStatus()))) {
                            result = true;
                        }
                    }
                }
            }
        }

        return result;
    }

    /**
     * A new instance holds null references, zero counts and false until the setters run.
     */
    public ReviewsPageByDateResponse() {
    }

    /**
     * Builds a flat object keyed by the property names. Reference fields that are null are left
     * out, while the int and boolean fields are always written, so a fresh instance gives
     * ItemsPerPage 0, OneBasedOnPage 0 and IsCachedResponse false.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject result = new JSONObject();
        result.put("ObjectType", this.getObjectType());

        // The date goes through JsonSerializationHelper.serializeDateToString rather than being
        // put as a Date object.
        if (this.getStartDate() != null)
            result.put("StartDate", JsonSerializationHelper.serializeDateToString(this.getStartDate()));

        result.put("ItemsPerPage", this.getItemsPerPage());

        result.put("OneBasedOnPage", this.getOneBasedOnPage());

        if (this.getSortType() != null)
            result.put("SortType", (this.getSortType() != null ? this.getSortType().toJson() : null));

        result.put("TotalItems", this.getTotalItems());

        // Both arrays are handed to the helper whether or not they are set, so what appears for an
        // unset array is up to that helper.
        result.put("Items", JsonSerializationHelper.serializeModelArray(this.getItems()));

        result.put("MemberSiteKeys", JsonSerializationHelper.serializeModelArray(this.getMemberSiteKeys()));

        if (this.getFilterType() != null)
            result.put("FilterType", (this.getFilterType() != null ? this.getFilterType().toJson() : null));

        result.put("IsCachedResponse", this.getIsCachedResponse());

        if (this.getResponseStatus() != null)
            result.put("ResponseStatus", (this.getResponseStatus() != null ? this.getResponseStatus().toJson() : null));

        return result;
    }
}
