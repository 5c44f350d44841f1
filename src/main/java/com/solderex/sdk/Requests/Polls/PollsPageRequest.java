/*
 * Describes a request for one page of polls attached to a keyed item, with a page size, an
 * optional sort order and a page number. The four fields are set one at a time through setters and
 * none are validated. toJson writes the ObjectType tag and the two ints every time, and writes the
 * two object fields only when non-null, each through that object's own toJson. equals compares all
 * four fields, and a null key or sort type matches only null.
 */
package com.solderex.sdk.Requests.Polls;

import com.solderex.sdk.Interfaces.BaseKey;
import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.Interfaces.ISortType;

import org.json.JSONException;
import org.json.JSONObject;

public class PollsPageRequest implements IRequest {
    /**
     * Accepts any BaseKey, not only a poll key; equals and toJson go through BaseKey's own
     * methods.
     */
    private BaseKey _pollOnKey;
    private int _itemsPerPage;
    private ISortType _sortType;
    /**
     * Named one-based, but nothing here checks it, so a request whose page was never set sends 0.
     */
    private int _oneBasedOnPage;

    public BaseKey getPollOnKey() {
        return _pollOnKey;
    }

    public void setPollOnKey(BaseKey value) {
        _pollOnKey = value;
    }

    public int getItemsPerPage() {
        return _itemsPerPage;
    }

    public void setItemsPerPage(int value) {
        _itemsPerPage = value;
    }

    public ISortType getSortType() {
        return _sortType;
    }

    public void setSortType(ISortType value) {
        _sortType = value;
    }

    public int getOneBasedOnPage() {
        return _oneBasedOnPage;
    }

    public void setOneBasedOnPage(int value) {
        _oneBasedOnPage = value;
    }

    @Override
    public String getObjectType() {
        return "Requests.Polls.PollsPageRequest";
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof PollsPageRequest) {
            PollsPageRequest pollsPageRequest = (PollsPageRequest) object;
            if (getPollOnKey() == null) {
                if (pollsPageRequest.getPollOnKey() != null)
                    return false;
            } else if (!getPollOnKey().equals(pollsPageRequest.getPollOnKey()))
                return false;
            if (getItemsPerPage() != pollsPageRequest.getItemsPerPage())
                return false;
            if (getSortType() == null) {
                if (pollsPageRequest.getSortType() != null)
                    return false;
            } else if (!getSortType().equals(pollsPageRequest.getSortType()))
                return false;
            if (getOneBasedOnPage() != pollsPageRequest.getOneBasedOnPage())
                return false;
            return true;
        } else {
            return false;
        }
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();

        jsonObject.put("ObjectType", getObjectType());

        if(getPollOnKey() != null) jsonObject.put("PollOnKey", getPollOnKey().toJson());

        jsonObject.put("ItemsPerPage", getItemsPerPage());

        // A null sort type leaves SortType out of the JSON entirely instead of writing a null
        // value.
        if(getSortType() != null) jsonObject.put("SortType", getSortType().toJson());

        jsonObject.put("OneBasedOnPage", getOneBasedOnPage());

        return jsonObject;
    }
}
