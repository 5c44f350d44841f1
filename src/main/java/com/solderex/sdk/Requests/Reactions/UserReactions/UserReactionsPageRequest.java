package com.solderex.sdk.Requests.Reactions.UserReactions;

import com.solderex.sdk.Interfaces.BaseKey;
import com.solderex.sdk.Interfaces.IFilterType;
import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.Interfaces.ISortType;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Reactions.UserReactions.UserReactionChoiceKey;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Used to get the paged listing of reactions.
 * <p/>
 * You will be able to get a list of results with the sort and filter options that are available.
 *
 * @see BaseKey
 * @see ISortType
 * @see IFilterType
 * @see UserReactionChoiceKey
 */
public class UserReactionsPageRequest implements IRequest {
    private BaseKey _targetKey;
    private ISortType _sortType;
    private IFilterType _filterType;
    /**
     * The array is stored by reference, so changing it after setIncludedChoices changes this
     * request's equality and JSON.
     */
    private UserReactionChoiceKey[] _includedChoices;
    private int _itemsPerPage;
    /**
     * Both ints default to 0 until set. The page is one based, so 0 comes before the first page.
     */
    private int _oneBasedOnPage;

    /**
     * Key representing the UserReactionArea to included in the resulting list.
     *
     * @return a BaseKey for the UserReactionArea.
     */
    public BaseKey getTargetKey() {
        return _targetKey;
    }

    /**
     * Key representing the target of the reactions for the page.
     *
     * @param targetKey a BaseKey.
     */
    public void setTargetKey(BaseKey targetKey) {
        _targetKey = targetKey;
    }

    /**
     * Type of sorting to be returned
     *
     * @return an ISortType
     */
    public ISortType getSortType() {
        return _sortType;
    }

    /**
     * Type of sorting to be returned
     *
     * @param sortType a ISortType
     */
    public void setSortType(ISortType sortType) {
        _sortType = sortType;
    }

    /**
     * Type of filtering to be applied to the result set.
     *
     * @return an IFilterType
     */
    public IFilterType getFilterType() {
        return _filterType;
    }

    /**
     * Type of filtering to be applied to the result set.
     *
     * @param filterType an IFilterType
     */
    public void setFilterType(IFilterType filterType) {
        _filterType = filterType;
    }

    /**
     * The users reaction choices to include in the results.
     *
     * @return an array of UserReactionChoiceKey.
     */
    public UserReactionChoiceKey[] getIncludedChoices() {
        return _includedChoices;
    }

    /**
     * The users reaction choices to include in the results.
     *
     * @param includedChoices an array of UserReactionChoiceKey.
     */
    public void setIncludedChoices(UserReactionChoiceKey[] includedChoices) {
        _includedChoices = includedChoices;
    }

    /**
     * The number of items you want returned.
     *
     * @return the number of items to return
     */
    public int getItemsPerPage() {
        return _itemsPerPage;
    }

    /**
     * The number of items you want returned.
     *
     * @param itemsPerPage the number of items to return.
     */
    public void setItemsPerPage(int itemsPerPage) {
        _itemsPerPage = itemsPerPage;
    }

    /**
     * The one based value of the page you want.
     *
     * @return the one based value of the page to return
     */
    public int getOneBasedOnPage() {
        return _oneBasedOnPage;
    }

    /**
     * The one based value of the page you want.
     *
     * @param oneBasedOnPage the one based value of the page to return.
     */
    public void setOneBasedOnPage(int oneBasedOnPage) {
        // There is no range check here. With ItemsPerPage 25, OneBasedOnPage 2 asks for items 26
        // to 50.
        _oneBasedOnPage = oneBasedOnPage;
    }

    public String getObjectType() {
        return "Requests.Reactions.UserReactions.UserReactionsPageRequest";
    }

    /**
     * Every field takes part in equality. Keys and types are compared by their own equals, the
     * choices element by element, and the paging ints by value.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof UserReactionsPageRequest))
            return false;
        UserReactionsPageRequest other = (UserReactionsPageRequest) obj;
        if (getTargetKey() == null) {
            if (other.getTargetKey() != null)
                return false;
        } else if (!getTargetKey().equals(other.getTargetKey()))
            return false;
        if (getSortType() == null) {
            if (other.getSortType() != null)
                return false;
        } else if (!getSortType().equals(other.getSortType()))
            return false;
        if (getFilterType() == null) {
            if (other.getFilterType() != null)
                return false;
        } else if (!getFilterType().equals(other.getFilterType()))
            return false;
        UserReactionChoiceKey[] thisKeys = getIncludedChoices();
        UserReactionChoiceKey[] otherKeys = other.getIncludedChoices();
        // A null choice array equals only another null array. An empty array makes a different
        // request.
        if (thisKeys == null || otherKeys == null) {
            if (thisKeys != otherKeys)
                return false;
        } else {
            // The choices are compared in order, so the same keys in another order make the
            // requests unequal.
            if (thisKeys.length != otherKeys.length)
                return false;
            for (int i = 0; i < thisKeys.length; i++) {
                if (!thisKeys[i].equals(otherKeys[i]))
                    return false;
            }
        }
        if (getItemsPerPage() != other.getItemsPerPage())
            return false;
        if (getOneBasedOnPage() != other.getOneBasedOnPage())
            return false;
        return true;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("ObjectType", getObjectType());
        if (getTargetKey() != null) {
            json.put("TargetKey", getTargetKey().toJson());
        }
        if (getSortType() != null) {
            json.put("SortType", getSortType().toJson());
        }
        if (getFilterType() != null) {
            json.put("FilterType", getFilterType().toJson());
        }
        // IncludedChoices is always passed to the helper, even when the array is null. The three
        // optional fields above are left out when they are null.
        json.put("IncludedChoices", JsonSerializationHelper.serializeModelArray(getIncludedChoices()));
        // The paging ints are always written, including an unset 0.
        json.put("ItemsPerPage", getItemsPerPage());
        json.put("OneBasedOnPage", getOneBasedOnPage());
        return json;
    }
}
