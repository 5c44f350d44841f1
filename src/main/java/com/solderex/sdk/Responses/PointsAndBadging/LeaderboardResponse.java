package com.solderex.sdk.Responses.PointsAndBadging;

import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.Models.PointsAndBadging.Leaderboard;
import com.solderex.sdk.Models.System.ResponseStatus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the information for a single leaderboard.
 */
public class LeaderboardResponse implements IResponse {

    /**
     * The full leaderboard model. It may be null, in which case toJson leaves out the Leaderboard
     * key.
     */
    private Leaderboard _leaderboard;

    /**
     * This has all the leaderboard info.
     */
    public Leaderboard getLeaderboard() {
        return _leaderboard;
    }

    public void setLeaderboard(Leaderboard value) {
        _leaderboard = value;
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

    public LeaderboardResponse() { super(); }

    @Override
    public String getObjectType() {
        return "Responses.PointsAndBadging.LeaderboardResponse";
    }

    @Override
    public boolean equals(Object other) {
        // This stays false unless every check below passes. The early returns give false either as
        // a literal or through this variable.
        boolean returnValue = false;
        if (this == other) { returnValue = true; }
        else if (other instanceof LeaderboardResponse) {
            LeaderboardResponse _this = (LeaderboardResponse)other;
            // A null leaderboard equals only another null leaderboard. Otherwise the comparison is
            // left to Leaderboard.equals.
            if (this.getLeaderboard() == null) {
                if (_this.getLeaderboard() != null) { return false; }
            }
            else if (this.getLeaderboard().equals(_this.getLeaderboard()) == false) { return false; }
            // The cached flag is part of equality, so a cached copy never equals the server copy
            // of the same leaderboard.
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
        // Null nested models are omitted rather than written as null, so a reader must treat a
        // missing key as null.
        if (this._leaderboard != null) {
            json.put("Leaderboard", this._leaderboard.toJson());
        }
        json.put("IsCachedResponse", this._isCachedResponse);

        if (this._responseStatus != null) {
            json.put("ResponseStatus", this._responseStatus.toJson());
        }

        return json;
    }

}
