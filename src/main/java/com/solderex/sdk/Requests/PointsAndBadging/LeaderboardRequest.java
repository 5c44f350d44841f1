/*
 * Wraps a single leaderboard key as a request. equals compares only that key, and toJson writes
 * the fixed ObjectType plus the key's own JSON.
 */
package com.solderex.sdk.Requests.PointsAndBadging;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.Models.PointsAndBadging.LeaderboardKey;

import org.json.JSONException;
import org.json.JSONObject;

public class LeaderboardRequest implements IRequest {

    private LeaderboardKey _leaderboardKey;
    public LeaderboardKey getLeaderboardKey() { return _leaderboardKey; }
    public void setLeaderboardKey(LeaderboardKey value) { _leaderboardKey = value; }


    /**
     * Constant written under "ObjectType"; it separates this payload from the paged rankings
     * request, which uses the same key type.
     */
    public String getObjectType() {
        return "Requests.PointsAndBadging.LeaderboardRequest";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof LeaderboardRequest)) return false;
        LeaderboardRequest other = (LeaderboardRequest) obj;
        // A null key equals only another null key; otherwise LeaderboardKey.equals decides.
        if (getLeaderboardKey() == null) {
            if (other.getLeaderboardKey() != null) return false;
        } else if (!getLeaderboardKey().equals(other.getLeaderboardKey())) return false;
        return true;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("ObjectType", getObjectType());
        // With no key set, the output holds just the ObjectType entry.
        if (getLeaderboardKey() != null) {
            json.put("LeaderboardKey", getLeaderboardKey().toJson());
        }

        return json;
    }
}
