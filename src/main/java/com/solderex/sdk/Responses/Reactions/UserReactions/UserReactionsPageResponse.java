/*
 * Carries one page of per-user reaction values for a target, together with the query that produced
 * it: the target key, the sort and filter types and the choice keys that were included, plus
 * paging figures, the cached flag and the status. equals first checks target, sort and filter,
 * then the included-choice array, the status and the flag, then the item array and finally the
 * three numbers. toJson writes the same fields, skipping null object fields and always writing
 * both arrays, the flag and the numbers.
 */
package com.solderex.sdk.Responses.Reactions.UserReactions;

import com.solderex.sdk.Interfaces.BaseKey;
import com.solderex.sdk.Interfaces.IFilterType;
import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.Interfaces.ISortType;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Reactions.UserReactions.UserReactionChoiceKey;
import com.solderex.sdk.Models.Reactions.UserReactions.UserReactionChoiceValue;
import com.solderex.sdk.Models.System.ResponseStatus;

import org.json.JSONException;
import org.json.JSONObject;

public class UserReactionsPageResponse implements IResponse {
    private BaseKey _targetKey;
    /**
     * Sort and filter are held as interfaces, so their equality and their JSON come from whatever
     * implementation the caller set.
     */
    private ISortType _sortType;
    private IFilterType _filterType;
    /**
     * Order matters here: equals compares this array position by position against the other
     * response's array.
     */
    private UserReactionChoiceKey[] _includedChoices;
    private ResponseStatus _responseStatus;
    private boolean _isCachedResponse;
    private UserReactionChoiceValue[] _items;
    private int _totalItems;
    private int _itemsPerPage;
    private int _oneBasedOnPage;

    public BaseKey getTargetKey() {
        return _targetKey;
    }

    public void setTargetKey(BaseKey targetKey) {
        _targetKey = targetKey;
    }

    public ISortType getSortType() {
        return _sortType;
    }

    public void setSortType(ISortType sortType) {
        _sortType = sortType;
    }

    public IFilterType getFilterType() {
        return _filterType;
    }

    public void setFilterType(IFilterType filterType) {
        _filterType = filterType;
    }

    public UserReactionChoiceKey[] getIncludedChoices() {
        return _includedChoices;
    }

    public void setIncludedChoices(UserReactionChoiceKey[] includedChoices) {
        _includedChoices = includedChoices;
    }

    @Override
    public ResponseStatus getResponseStatus() {
        return _responseStatus;
    }

    public void setResponseStatus(ResponseStatus responseStatus) {
        _responseStatus = responseStatus;
    }

    @Override
    public boolean getIsCachedResponse() {
        return _isCachedResponse;
    }

    public void setIsCachedResponse(boolean isCachedResponse) {
        _isCachedResponse = isCachedResponse;
    }

    public UserReactionChoiceValue[] getItems() {
        return _items;
    }

    public void setItems(UserReactionChoiceValue[] items) {
        _items = items;
    }

    public int getTotalItems() {
        return _totalItems;
    }

    public void setTotalItems(int totalItems) {
        _totalItems = totalItems;
    }

    public int getItemsPerPage() {
        return _itemsPerPage;
    }

    public void setItemsPerPage(int itemsPerPage) {
        _itemsPerPage = itemsPerPage;
    }

    public int getOneBasedOnPage() {
        return _oneBasedOnPage;
    }

    public void setOneBasedOnPage(int oneBasedOnPage) {
        _oneBasedOnPage = oneBasedOnPage;
    }

    @Override
    public String getObjectType() {
        return "Responses.Reactions.UserReactions.UserReactionsPageResponse";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj instanceof UserReactionsPageResponse) {
            UserReactionsPageResponse test = (UserReactionsPageResponse)obj;
            // Target, sort and filter are compared null-safely as one condition; if any of them
            // differs the branch is skipped and the method falls through to return false.
            if ((this.getTargetKey() == null ? test.getTargetKey() == null : this.getTargetKey().equals(test.getTargetKey())) &&
                    (this.getSortType() == null ? test.getSortType() == null : this.getSortType().equals(test.getSortType())) &&
                    (this.getFilterType() == null ? test.getFilterType() == null : this.getFilterType().equals(test.getFilterType()))) {
                UserReactionChoiceKey[] thisList = this.getIncludedChoices();
                UserReactionChoiceKey[] testList = test.getIncludedChoices();
                // Lengths are compared before the loop so an index never runs past the shorter
                // array; equal lengths with the same keys in a different order still return false.
                if (thisList.length != testList.length)
                    return false;

                for (int i = 0; i < thisList.length; i++) {
                    if (!thisList[i].equals(testList[i]))
                        return false;
                }

                // Written as a mismatch test: it returns false when the statuses differ, with two
                // null statuses treated as equal.
                if ((this.getResponseStatus() == null ? test.getResponseStatus() != null : !this.getResponseStatus().equals(test.getResponseStatus())))
                    return false;

                if (this.getIsCachedResponse() != test.getIsCachedResponse())
                    return false;

                // Items are reached only after the choices, status and flag match, so a mismatch
                // earlier never gets to this loop.
                UserReactionChoiceValue[] thisItemsList = this.getItems();
                UserReactionChoiceValue[] testItemsList = test.getItems();
                if (thisItemsList.length != testItemsList.length)
                    return false;

                for ( int i = 0; i < thisItemsList.length; i++ )
                {
                    if (!thisItemsList[i].equals(testItemsList[i]))
                        return false;
                }

                // Reached only when everything above matched; for example, two pages with equal
                // items and equal totals but page 2 against page 3 return false here.
                return (this.getTotalItems() == test.getTotalItems() &&
                        this.getItemsPerPage() == test.getItemsPerPage() &&
                        this.getOneBasedOnPage() == test.getOneBasedOnPage());
            }
        }

        return false;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();

        jsonObject.put("ObjectType", this.getObjectType());

        if (this.getTargetKey() != null)
            jsonObject.put("TargetKey", this.getTargetKey().toJson());

        if (this.getSortType() != null)
            jsonObject.put("SortType", this.getSortType().toJson());

        if (this.getFilterType() != null)
            jsonObject.put("FilterType", this.getFilterType().toJson());

        // Both arrays go through JsonSerializationHelper and are written whether or not they hold
        // anything, while the target, sort, filter and status entries appear only when set.
        jsonObject.put("IncludedChoices", JsonSerializationHelper.serializeModelArray(this.getIncludedChoices()));

        if (this.getResponseStatus() != null)
            jsonObject.put("ResponseStatus", this.getResponseStatus().toJson());

        jsonObject.put("IsCachedResponse", this.getIsCachedResponse());

        jsonObject.put("Items", JsonSerializationHelper.serializeModelArray(this.getItems()));

        jsonObject.put("TotalItems", this.getTotalItems());

        jsonObject.put("ItemsPerPage", this.getItemsPerPage());

        jsonObject.put("OneBasedOnPage", this.getOneBasedOnPage());

        return jsonObject;
    }
}
