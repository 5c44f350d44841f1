/*
 * Carries the string that identifies a leaderboard, as a separate object that Leaderboard nests in
 * its own JSON. Two keys are equal when their strings pass
 * JsonSerializationHelper.stringsAreNullOrEqual. toJson writes ObjectType and, when the key is
 * non-null, Key.
 */
package com.solderex.sdk.Models.PointsAndBadging;

import com.solderex.sdk.Interfaces.BaseKey;
import com.solderex.sdk.JsonSerializationHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class LeaderboardKey implements BaseKey {

    private String _key;

    public LeaderboardKey() {
    }

    public String getKey() {
        return _key;
    }

    public void setKey(String value) {
        _key = value;
    }

    @Override
    public String getObjectType() {
        return "Models.PointsAndBadging.LeaderboardKey";
    }

    @Override
    public boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }

        if (!(obj instanceof LeaderboardKey)) {
            return false;
        }

        LeaderboardKey otherObj = (LeaderboardKey)obj;

        if (!JsonSerializationHelper.stringsAreNullOrEqual(getKey(), otherObj.getKey())) {
            return false;
        }

        return true;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("ObjectType", getObjectType());
        // A null key yields an object containing only the ObjectType entry.
        if (getKey() != null) {
            json.put("Key", getKey());
        }
        return json;
    }
}
