/*
 * Holds the parameters for fetching one page of reviews: the key of what was reviewed, page size
 * and page number, sort and filter choices, a category, and a review key to look for. A caller
 * fills it through the setters, and then toJson turns it into a JSONObject tagged with the
 * getObjectType string. equals compares the same seven fields in declaration order. Nothing is
 * checked when a value is set, so any int (including zero or a negative) and any null pass
 * straight through to the output.
 */
package com.solderex.sdk.Requests.Reactions.Reviews;

import com.solderex.sdk.Interfaces.BaseKey;
import com.solderex.sdk.Interfaces.IFilterType;
import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.Interfaces.ISortType;
import com.solderex.sdk.Models.Discovery.DiscoveryCategory;
import com.solderex.sdk.Models.Reactions.ReviewKey;

import org.json.JSONException;
import org.json.JSONObject;

public class ReviewsPageRequest implements IRequest {
    private BaseKey _reviewedKey;
    /**
     * Page size. If it is never set it stays 0, and because it is an int toJson always writes it,
     * unlike the object fields.
     */
    private int _itemsPerPage;
    private ISortType _sortType;
    /**
     * Page number, written under OneBasedOnPage. No check keeps it at 1 or above, so a request
     * that never sets it sends 0.
     */
    private int _oneBasedOnPage;
    private ReviewKey _findReviewKey;
    private IFilterType _filterType;
    private DiscoveryCategory _category;

    public ReviewsPageRequest() {
        super();
    }

    public BaseKey getReviewedKey() {
        return _reviewedKey;
    }

    public void setReviewedKey(BaseKey reviewedKey) {
        this._reviewedKey = reviewedKey;
    }

    public int getItemsPerPage() {
        return _itemsPerPage;
    }

    public void setItemsPerPage(int itemsPerPage) {
        this._itemsPerPage = itemsPerPage;
    }

    public ISortType getSortType() {
        return _sortType;
    }

    public void setSortType(ISortType sortType) {
        this._sortType = sortType;
    }

    public int getOneBasedOnPage() {
        return _oneBasedOnPage;
    }

    public void setOneBasedOnPage(int oneBasedOnPage) {
        this._oneBasedOnPage = oneBasedOnPage;
    }

    public ReviewKey getFindReviewKey() {
        return _findReviewKey;
    }

    public void setFindReviewKey(ReviewKey findReviewKey) {
        this._findReviewKey = findReviewKey;
    }

    public IFilterType getFilterType() {
        return _filterType;
    }

    public void setFilterType(IFilterType filterType) {
        this._filterType = filterType;
    }

    public DiscoveryCategory getCategory() {
        return _category;
    }

    public void setCategory(DiscoveryCategory category) {
        this._category = category;
    }

    @Override
    public String getObjectType() {
        return "Requests.Reactions.Reviews.ReviewsPageRequest";
    }


    /**
     * Object fields match when both are null or when this side's equals accepts the other side's
     * value. Ints match by value. The first differing field ends the check, so with the same
     * ReviewedKey, ItemsPerPage 20 against 25 returns false before SortType is looked at.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof ReviewsPageRequest))
            return false;
        ReviewsPageRequest objAsReviewsPageRequest = (ReviewsPageRequest)obj;
        // A null on this side matches only a null on the other side. A non-null key decides
        // through its own equals.
        if (this.getReviewedKey() == null) {
            if (objAsReviewsPageRequest.getReviewedKey() != null)
                return false;
        } else if (!this.getReviewedKey().equals(objAsReviewsPageRequest.getReviewedKey()))
            return false;
        if (this.getItemsPerPage() != objAsReviewsPageRequest.getItemsPerPage())
            return false;
        if (this.getSortType() == null) {
            if (objAsReviewsPageRequest.getSortType() != null)
                return false;
        } else if (!this.getSortType().equals(objAsReviewsPageRequest.getSortType()))
            return false;
        if (this.getOneBasedOnPage() != objAsReviewsPageRequest.getOneBasedOnPage())
            return false;
        if (this.getFindReviewKey() == null) {
            if (objAsReviewsPageRequest.getFindReviewKey() != null)
                return false;
        } else if (!this.getFindReviewKey().equals(objAsReviewsPageRequest.getFindReviewKey()))
            return false;
        if (this.getFilterType() == null) {
            if (objAsReviewsPageRequest.getFilterType() != null)
                return false;
        } else if (!this.getFilterType().equals(objAsReviewsPageRequest.getFilterType()))
            return false;
        if (this.getCategory() == null) {
            if (objAsReviewsPageRequest.getCategory() != null)
                return false;
        } else if (!this.getCategory().equals(objAsReviewsPageRequest.getCategory()))
            return false;

        return true;
    }

    /**
     * Builds a new JSONObject on each call. Object fields that are null are left out, while
     * ItemsPerPage and OneBasedOnPage are always present. A request with only ItemsPerPage 10 and
     * OneBasedOnPage 2 set yields exactly ObjectType, ItemsPerPage 10 and OneBasedOnPage 2. Nested
     * values are written through their own toJson, and any JSONException from them passes up to
     * the caller.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject baseObject = new JSONObject();
        // The type tag goes in first and is the one entry present in every output.
        baseObject.put("ObjectType", getObjectType());
        if (getReviewedKey() != null) {
            baseObject.put("ReviewedKey", getReviewedKey().toJson());
        }
        baseObject.put("ItemsPerPage", getItemsPerPage());
        if (getSortType() != null) {
            baseObject.put("SortType", getSortType().toJson());
        }
        baseObject.put("OneBasedOnPage", getOneBasedOnPage());
        if (getFindReviewKey() != null) {
            baseObject.put("FindReviewKey", getFindReviewKey().toJson());
        }
        if (getFilterType() != null) {
            baseObject.put("FilterType", getFilterType().toJson());
        }
        if (getCategory() != null) {
            baseObject.put("Category", getCategory().toJson());
        }

        return baseObject;
    }
}
