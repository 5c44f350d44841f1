package com.solderex.sdk.Responses.PointsAndBadging;

import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.PointsAndBadging.LeaderboardKey;
import com.solderex.sdk.Models.PointsAndBadging.LeaderboardRank;
import com.solderex.sdk.Models.System.ResponseStatus;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A page of the rankings for members on a leaderboard.
 */
public class LeaderboardRankingsPageResponse implements IResponse {

    /**
     * Identifies the leaderboard this page belongs to. The name and avatar below are carried
     * alongside it as separate fields.
     */
    private LeaderboardKey _leaderboardKey;

    /**
     * Returns the leaderboard info.
     */
    public LeaderboardKey getLeaderboardKey() {
        return _leaderboardKey;
    }

    public void setLeaderboardKey(LeaderboardKey value) {
        _leaderboardKey = value;
    }

    private String _leaderboardName;

    /**
     * The name of the leaderboard.
     */
    public String getLeaderboardName() {
        return _leaderboardName;
    }

    public void setLeaderboardName(String value) {
        _leaderboardName = value;
    }

    private String _leaderboardAvatarUrl;

    /**
     * The leaderboard's defined avatar.
     */
    public String getLeaderboardAvatarUrl() {
        return _leaderboardAvatarUrl;
    }

    public void setLeaderboardAvatarUrl(String value) {
        _leaderboardAvatarUrl = value;
    }

    private int _itemsPerPage;

    /**
     * The page size for the results.
     */
    public int getItemsPerPage() {
        return _itemsPerPage;
    }

    public void setItemsPerPage(int value) {
        _itemsPerPage = value;
    }

    private int _oneBasedOnPage;

    /**
     * The page of results.  The paging is 1 based.  This means if there are 5 pages of results
     * (because there are 20 total items and only 4 on each page (ItemsPerPage) then the
     * first page will be 1 and the last page will be 5.
     */
    public int getOneBasedOnPage() {
        return _oneBasedOnPage;
    }

    public void setOneBasedOnPage(int value) {
        _oneBasedOnPage = value;
    }

    private int _totalItems;

    /**
     * The total number of items.
     */
    public int getTotalItems() {
        return _totalItems;
    }

    public void setTotalItems(int value) {
        _totalItems = value;
    }

    private LeaderboardRank[] _items;

    /**
     * A page of the leaderboard rankings for this particular leaderboard.
     */
    public LeaderboardRank[] getItems() {
        return _items;
    }

    public void setItems(LeaderboardRank[] value) {
        _items = value;
    }

    /**
     * This is the time the rankings were last calculated. It is compared with Date.equals, so two
     * values count as the same only when they mark the same millisecond.
     */
    private Date _lastCalculated;

    /**
     * The date that the leaderboard results were last calculated.
     */
    public Date getLastCalculated() {
        return _lastCalculated;
    }

    public void setLastCalculated(Date value) {
        _lastCalculated = value;
    }

    private boolean _isCachedResponse;

    /**
     * This will be true if this came from the local cache.  It will be false if it came from the server.
     */
    public boolean getIsCachedResponse() {
        return _isCachedResponse;
    }

    public void setIsCachedResponse(boolean value) {
        _isCachedResponse = value;
    }

    private ResponseStatus _responseStatus;

    /**
     * The ResponseStatus that came with this response, which can be used to inspect the service status.
     */
    public ResponseStatus getResponseStatus() {
        return _responseStatus;
    }

    public void setResponseStatus(ResponseStatus value) {
        _responseStatus = value;
    }

    public LeaderboardRankingsPageResponse() { super(); }

    @Override
    public String getObjectType() {
        return "Responses.PointsAndBadging.LeaderboardRankingsPageResponse";
    }

    @Override
    public boolean equals(Object other) {
        // This stays false unless every check below passes, so each early "return returnValue"
        // returns false.
        boolean returnValue = false;
        if (this == other) { returnValue = true; }
        else if (other instanceof LeaderboardRankingsPageResponse) {
            LeaderboardRankingsPageResponse _this = (LeaderboardRankingsPageResponse)other;
            // Null-safe comparison: a null key equals only another null key.
            if (!( this.getLeaderboardKey() == null ? _this.getLeaderboardKey() == null : this.getLeaderboardKey().equals(_this.getLeaderboardKey()) )) { return returnValue; }
            if (JsonSerializationHelper.stringsAreNullOrEqual(this.getLeaderboardName(), _this.getLeaderboardName()) == false) { return returnValue; }
            if (JsonSerializationHelper.stringsAreNullOrEqual(this.getLeaderboardAvatarUrl(), _this.getLeaderboardAvatarUrl()) == false) { return returnValue; }
            // Paging values take part in equality. For example, page 2 at 4 per page and page 1 at
            // 8 per page are unequal even if they hold the same rankings.
            if (this.getItemsPerPage() != _this.getItemsPerPage()) { return returnValue; }
            if (this.getOneBasedOnPage() != _this.getOneBasedOnPage()) { return returnValue; }
            if (this.getTotalItems() != _this.getTotalItems()) { return returnValue; }
            LeaderboardRank[] _itemsArray = this.getItems();
            LeaderboardRank[] _itemsArrayOther = _this.getItems();
            // Rankings are compared pairwise by index, so the order of the array matters to
            // equality.
            if (_itemsArray == null || _itemsArrayOther == null) { if (_itemsArray != _itemsArrayOther) { return returnValue; } }
            else if (_itemsArray.length != _itemsArrayOther.length) { return false; }
            for (int i = 0; _itemsArray != null && i < _itemsArray.length; i++) {
                LeaderboardRank _itemsArrayElement = _itemsArray[i];
                LeaderboardRank _itemsArrayElementOther = _itemsArrayOther[i];
                if (_itemsArrayElement.equals(_itemsArrayElementOther) == false) { return returnValue; }
            }
            // A null date equals only another null date. Otherwise the comparison falls to
            // Date.equals on the exact instant.
            if (this.getLastCalculated() == null) {
                if (_this.getLastCalculated() != null) { return returnValue; }
            }
            else if (this.getLastCalculated().equals(_this.getLastCalculated()) == false) { return returnValue; }
            // The cached flag is part of equality, so a cached page never equals the server copy
            // of that page.
            if (this.getIsCachedResponse() != _this.getIsCachedResponse()) { return returnValue; }
            if (this.getResponseStatus() == null) {
                if (_this.getResponseStatus() != null) { return returnValue; }
            }
            else if (this.getResponseStatus().equals(_this.getResponseStatus()) == false) { return returnValue; }
            returnValue = true;
        }
        return returnValue;
    }

    /**
     * Returns a JSON representation of the current object.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("ObjectType", getObjectType());
        // Optional fields are written only when non-null, so a missing key means null. An empty
        // name or URL string is still written.
        if (this._leaderboardKey != null) {
            json.put("LeaderboardKey", this._leaderboardKey.toJson());
        }

        if (this._leaderboardName != null) {
            json.put("LeaderboardName", this._leaderboardName);
        }

        if (this._leaderboardAvatarUrl != null) {
            json.put("LeaderboardAvatarUrl", this._leaderboardAvatarUrl);
        }

        // The int paging fields are always written and default to 0 when never set.
        json.put("ItemsPerPage", this._itemsPerPage);
        json.put("OneBasedOnPage", this._oneBasedOnPage);
        json.put("TotalItems", this._totalItems);
        json.put("Items", JsonSerializationHelper.serializeModelArray(this._items));
        if (this._lastCalculated != null) {
            // The date is written in the helper's string form rather than as a number, and it is
            // omitted when null.
            json.put("LastCalculated", JsonSerializationHelper.serializeDateToString(this._lastCalculated));
        }

        json.put("IsCachedResponse", this._isCachedResponse);

        if (this._responseStatus != null) {
            json.put("ResponseStatus", this._responseStatus.toJson());
        }

        return json;
    }

}
