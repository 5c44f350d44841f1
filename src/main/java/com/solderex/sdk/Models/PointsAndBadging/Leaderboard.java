/*
 * Describes a leaderboard: its key, name, description, integer rank, state, currency type string,
 * avatar URL, a primary flag and the time it was last calculated. The setters store values without
 * validation. equals walks the nine fields in declaration order, using null-safe comparison for
 * the key, strings and date, and identity for the state enum. toJson nests the key, drops null
 * strings and a null date, always writes Rank, State and IsPrimary, and converts LastCalculated
 * with JsonSerializationHelper.serializeDateToString.
 */
package com.solderex.sdk.Models.PointsAndBadging;

import com.solderex.sdk.Interfaces.IDaapiModel;
import com.solderex.sdk.JsonSerializationHelper;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class Leaderboard implements IDaapiModel {

    private LeaderboardKey _leaderboardKey;
    private String _name;
    private String _description;
    /**
     * A primitive, so it defaults to 0 and is always serialized.
     */
    private int _rank;
    private PointsAndBadgingState _state;
    private String _currencyType;
    private String _leaderboardAvatarUrl;
    private boolean _isPrimary;
    /**
     * A mutable java.util.Date held by reference. The setter stores the caller's instance and the
     * getter returns it, so a change made through either reference shows up here.
     */
    private Date _lastCalculated;

    public Leaderboard() {
    }

    public LeaderboardKey getLeaderboardKey() {
        return _leaderboardKey;
    }

    public void setLeaderboardKey(LeaderboardKey value) {
        _leaderboardKey = value;
    }

    public String getName() {
        return _name;
    }

    public void setName(String value) {
        _name = value;
    }

    public String getDescription() {
        return _description;
    }

    public void setDescription(String value) {
        _description = value;
    }

    public int getRank() {
        return _rank;
    }

    public void setRank(int value) {
        _rank = value;
    }

    public PointsAndBadgingState getState() {
        return _state;
    }

    public void setState(PointsAndBadgingState value) {
        _state = value;
    }

    public String getCurrencyType() {
        return _currencyType;
    }

    public void setCurrencyType(String value) {
        _currencyType = value;
    }

    public String getLeaderboardAvatarUrl() {
        return _leaderboardAvatarUrl;
    }

    public void setLeaderboardAvatarUrl(String value) {
        _leaderboardAvatarUrl = value;
    }

    public boolean getIsPrimary() {
        return _isPrimary;
    }

    public void setIsPrimary(boolean value) {
        _isPrimary = value;
    }

    public Date getLastCalculated() {
        return _lastCalculated;
    }

    public void setLastCalculated(Date value) {
        _lastCalculated = value;
    }

    @Override
    public String getObjectType() {
        return "Models.PointsAndBadging.Leaderboard";
    }

    @Override
    public boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }

        if (!(obj instanceof Leaderboard)) {
            return false;
        }

        Leaderboard otherObj = (Leaderboard)obj;

        if (getLeaderboardKey() == null) {
            if (otherObj.getLeaderboardKey() != null) {
                return false;
            }
        }
        else if (!getLeaderboardKey().equals(otherObj.getLeaderboardKey())) {
            return false;
        }

        if (!JsonSerializationHelper.stringsAreNullOrEqual(getName(), otherObj.getName())) {
            return false;
        }

        if (!JsonSerializationHelper.stringsAreNullOrEqual(getDescription(), otherObj.getDescription())) {
            return false;
        }

        if (getRank() != otherObj.getRank()) return false;

        if (getState() != otherObj.getState()) {
            return false;
        }

        if (!JsonSerializationHelper.stringsAreNullOrEqual(getCurrencyType(), otherObj.getCurrencyType())) {
            return false;
        }

        if (!JsonSerializationHelper.stringsAreNullOrEqual(getLeaderboardAvatarUrl(), otherObj.getLeaderboardAvatarUrl())) {
            return false;
        }

        if (getIsPrimary() != otherObj.getIsPrimary()) return false;

        // Date.equals compares millisecond timestamps, so two Date instances for the same instant
        // match; null matches only null.
        if (getLastCalculated() == null) {
            if (otherObj.getLastCalculated() != null) {
                return false;
            }
        }
        else if (!getLastCalculated().equals(otherObj.getLastCalculated())) {
            return false;
        }

        return true;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("ObjectType", getObjectType());
        if (getLeaderboardKey() != null) {
            json.put("LeaderboardKey", getLeaderboardKey().toJson());
        }
        if (getName() != null) {
            json.put("Name", getName());
        }
        if (getDescription() != null) {
            json.put("Description", getDescription());
        }
        json.put("Rank", getRank());
        // State goes in as the enum object; a null state makes org.json drop the key.
        json.put("State", getState());
        if (getCurrencyType() != null) {
            json.put("CurrencyType", getCurrencyType());
        }
        if (getLeaderboardAvatarUrl() != null) {
            json.put("LeaderboardAvatarUrl", getLeaderboardAvatarUrl());
        }
        // IsPrimary always appears, and is false by default.
        json.put("IsPrimary", getIsPrimary());
        if (getLastCalculated() != null) {
            // The date is turned into a string by the helper rather than placed as a Date object,
            // so the output format is whatever serializeDateToString produces.
            json.put("LastCalculated", JsonSerializationHelper.serializeDateToString(getLastCalculated()));
        }
        return json;
    }
}
