/*
 * Carries one response listing leaderboards: an array of boards, a flag for a cached response, and
 * a service status. The setters fill it. equals checks the boards, then the flag, then the status,
 * and returns false at the first difference, while toJson writes the same values under fixed keys
 * after a type tag.
 */
package com.solderex.sdk.Responses.PointsAndBadging;

import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.PointsAndBadging.Leaderboard;
import com.solderex.sdk.Models.System.ResponseStatus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the information for a set of leaderboards.
 */
public class LeaderboardsResponse implements IResponse {

    private Leaderboard[] _boards;

    /**
     * Use this to get the leaderboards.
     */
    public Leaderboard[] getBoards() {
        return _boards;
    }

    public void setBoards(Leaderboard[] value) {
        _boards = value;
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

    public LeaderboardsResponse() { super(); }

    @Override
    public String getObjectType() {
        // Type tag that toJson places under the ObjectType key.
        return "Responses.PointsAndBadging.LeaderboardsResponse";
    }

    @Override
    public boolean equals(Object other) {
        boolean returnValue = false;
        if (this == other) { returnValue = true; }
        else if (other instanceof LeaderboardsResponse) {
            LeaderboardsResponse _this = (LeaderboardsResponse)other;
            Leaderboard[] _boardsArray = this.getBoards();
            Leaderboard[] _boardsArrayOther = _this.getBoards();
            // Fails fast when exactly one array is null, or when both are set with different
            // lengths; two null arrays, or the same array reference, pass. For example, null
            // against an empty array returns false, while two arrays of length 3 go on to the
            // loop.
            if (_boardsArray != _boardsArrayOther && (_boardsArray == null || _boardsArrayOther == null || _boardsArray.length != _boardsArrayOther.length)) { return false; }
            // The null guard skips the loop when both arrays are null. Whenever this array is set,
            // the check above ensures the other is set too and has the same length.
            for (int i = 0; _boardsArray != null && i < _boardsArray.length; i++) {
                Leaderboard _boardsArrayElement = _boardsArray[i];
                Leaderboard _boardsArrayElementOther = _boardsArrayOther[i];
                // Element order matters: boards are matched by index, using each board's own
                // equals.
                if (_boardsArrayElement.equals(_boardsArrayElementOther) == false) { return returnValue; }
            }
            if (this.getIsCachedResponse() != _this.getIsCachedResponse()) { return returnValue; }
            if (!( this.getResponseStatus() == null ? _this.getResponseStatus() == null : this.getResponseStatus().equals(_this.getResponseStatus()) )) { return returnValue; }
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
        json.put("Boards", JsonSerializationHelper.serializeModelArray(this._boards));
        // The cached flag is always written; the status key appears only when a status is set.
        json.put("IsCachedResponse", this._isCachedResponse);

        if (this._responseStatus != null) {
            json.put("ResponseStatus", this._responseStatus.toJson());
        }

        return json;
    }

}
