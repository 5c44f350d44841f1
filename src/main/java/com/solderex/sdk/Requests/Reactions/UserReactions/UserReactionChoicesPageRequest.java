package com.solderex.sdk.Requests.Reactions.UserReactions;

import com.solderex.sdk.Interfaces.IRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request a paged list of UserReactionChoices.
 * <p/>
 * The page number is expected to be one based.
 */
public class UserReactionChoicesPageRequest implements IRequest {
    private int _itemsPerPage;
    /**
     * Unset ints default to 0, so a request whose page was never set sends OneBasedOnPage 0, which
     * comes before the first page 1.
     */
    private int _oneBasedOnPage;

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
        // There is no range check here. Zero or negative values are stored and sent as given.
        _oneBasedOnPage = oneBasedOnPage;
    }

    public String getObjectType() {
        return "Requests.Reactions.UserReactions.UserReactionChoicesPageRequest";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof UserReactionChoicesPageRequest))
            return false;
        UserReactionChoicesPageRequest other = (UserReactionChoicesPageRequest) obj;

        if (getItemsPerPage() != other.getItemsPerPage())
            return false;
        if (getOneBasedOnPage() != other.getOneBasedOnPage())
            return false;
        return true;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("ObjectType", getObjectType());
        // With ItemsPerPage 20, OneBasedOnPage 3 asks for the third page, which is items 41 to 60.
        json.put("ItemsPerPage", getItemsPerPage());
        json.put("OneBasedOnPage", getOneBasedOnPage());
        return json;
    }
}
