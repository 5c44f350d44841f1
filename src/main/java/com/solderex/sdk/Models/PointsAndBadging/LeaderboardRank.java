/*
 * Pairs a user with a rank and a point total. equals checks the user through User.equals, with
 * null matching only null, and then compares the two ints. toJson nests the user's own JSON and
 * always writes Rank and Points.
 */
package com.solderex.sdk.Models.PointsAndBadging;

import com.solderex.sdk.Interfaces.IDaapiModel;
import com.solderex.sdk.Models.Users.User;

import org.json.JSONException;
import org.json.JSONObject;

public class LeaderboardRank implements IDaapiModel {

    private User _user;
    /**
     * Rank and points are primitives, so both default to 0 and are serialized even when never set.
     * For example, a new instance yields Rank 0 and Points 0.
     */
    private int _rank;
    private int _points;

    public LeaderboardRank() {
    }

    public User getUser() {
        return _user;
    }

    public void setUser(User value) {
        _user = value;
    }

    public int getRank() {
        return _rank;
    }

    public void setRank(int value) {
        _rank = value;
    }

    public int getPoints() {
        return _points;
    }

    public void setPoints(int value) {
        _points = value;
    }

    @Override
    public String getObjectType() {
        return "Models.PointsAndBadging.LeaderboardRank";
    }

    @Override
    public boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }

        if (!(obj instanceof LeaderboardRank)) {
            return false;
        }

        LeaderboardRank otherObj = (LeaderboardRank)obj;

        if (getUser() == null) {
            if (otherObj.getUser() != null) {
                return false;
            }
        }
        else if (!getUser().equals(otherObj.getUser())) {
            return false;
        }

        if (getRank() != otherObj.getRank()) return false;

        if (getPoints() != otherObj.getPoints()) return false;

        return true;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("ObjectType", getObjectType());
        // Without a user, the User key is absent rather than null, while Rank and Points still
        // appear.
        if (getUser() != null) {
            json.put("User", getUser().toJson());
        }
        json.put("Rank", getRank());
        json.put("Points", getPoints());
        return json;
    }
}
