/*
 * Describes one page of a leaderboard's rankings: a leaderboard key plus page size and page
 * number. Instances compare field by field, and the JSON carries a fixed ObjectType. The key is
 * left out of the JSON when null, while both ints are always written.
 */
package com.solderex.sdk.Requests.PointsAndBadging;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.Models.PointsAndBadging.LeaderboardKey;

import org.json.JSONException;
import org.json.JSONObject;

public class LeaderboardRankingsPageRequest implements IRequest {

    private LeaderboardKey _leaderboardKey;
    public LeaderboardKey getLeaderboardKey() { return _leaderboardKey; }
    public void setLeaderboardKey(LeaderboardKey value) { _leaderboardKey = value; }

    private int _itemsPerPage;
    public int getItemsPerPage() { return _itemsPerPage; }
    public void setItemsPerPage(int value) { _itemsPerPage = value; }

    /**
     * The name says this is one-based, but nothing here checks the range, so an instance whose
     * page was never set carries 0.
     */
    private int _oneBasedOnPage;
    public int getOneBasedOnPage() { return _oneBasedOnPage; }
    public void setOneBasedOnPage(int value) { _oneBasedOnPage = value; }


    public String getObjectType() {
        return "Requests.PointsAndBadging.LeaderboardRankingsPageRequest";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof LeaderboardRankingsPageRequest)) return false;
        LeaderboardRankingsPageRequest other = (LeaderboardRankingsPageRequest) obj;
        if (getLeaderboardKey() == null) {
            if (other.getLeaderboardKey() != null) return false;
        } else if (!getLeaderboardKey().equals(other.getLeaderboardKey())) return false;
        // Ints compare with !=, so two fresh instances (null key, 0 items, page 0) are equal.
        if (getItemsPerPage() != other.getItemsPerPage()) return false;
        if (getOneBasedOnPage() != other.getOneBasedOnPage()) return false;
        return true;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("ObjectType", getObjectType());
        if (getLeaderboardKey() != null) {
            json.put("LeaderboardKey", getLeaderboardKey().toJson());
        }
        // Ints cannot be null, so these are written every time; for example, 25 items on page 2
        // gives "ItemsPerPage":25 and "OneBasedOnPage":2.
        json.put("ItemsPerPage", getItemsPerPage());
        json.put("OneBasedOnPage", getOneBasedOnPage());

        return json;
    }
}
