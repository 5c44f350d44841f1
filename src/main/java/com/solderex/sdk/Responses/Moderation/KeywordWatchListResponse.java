/*
 * Holds one KeywordWatchList with a cache flag and a ResponseStatus, and provides equality and
 * JSON output over those three fields. The object fields may be null: equals treats two nulls as
 * equal, and toJson drops their keys.
 */
package com.solderex.sdk.Responses.Moderation;

import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.Models.Moderation.KeywordWatchList;
import com.solderex.sdk.Models.System.ResponseStatus;

import org.json.JSONObject;

public class KeywordWatchListResponse implements IResponse {
    /**
     * Optional; a null list produces no WatchList key rather than a JSON null.
     */
    private KeywordWatchList _watchList;
    private boolean _isCachedResponse;
    private ResponseStatus _responseStatus;



    /* Constructors */

    public KeywordWatchListResponse() { }



    /* Getters / Setters */

    public KeywordWatchList getWatchList() {
        return this._watchList;
    }

    public void setWatchList(KeywordWatchList val) {
        this._watchList = val;
    }


    public boolean getIsCachedResponse() {
        return this._isCachedResponse;
    }

    public void setIsCachedResponse(boolean val) {
        this._isCachedResponse = val;
    }


    public ResponseStatus getResponseStatus() {
        return this._responseStatus;
    }

    public void setResponseStatus(ResponseStatus val) {
        this._responseStatus = val;
    }




    /* Utilities */

    public String getObjectType() {
        // Type tag stored under the ObjectType key, so the JSON names the response class it came
        // from.
        return "Responses.Moderation.KeywordWatchListResponse";
    }



    @Override
    public boolean equals(Object obj) {
        if(this == obj) {
            return true;
        }

        if(!(obj instanceof KeywordWatchListResponse)) {
            return false;
        }

        KeywordWatchListResponse other = (KeywordWatchListResponse) obj;

        // A null on one side only returns false, while null on both sides falls through to the
        // next check.
        if(this.getWatchList() == null) {
            if(other.getWatchList() != null) {
                return false;
            }
        }
        else if(!this.getWatchList().equals(other.getWatchList())) {
            return false;
        }

        // Compared as part of equality, so the same list fetched fresh and from cache gives
        // unequal responses.
        if(this.getIsCachedResponse() != other.getIsCachedResponse()) {
            return false;
        }

        if(this.getResponseStatus() == null) {
            if(other.getResponseStatus() != null) {
                return false;
            }
        }
        else if(!this.getResponseStatus().equals(other.getResponseStatus())) {
            return false;
        }

        return true;
    }



    /* Serialization */

    public JSONObject toJson() throws org.json.JSONException {
        JSONObject rv = new JSONObject();
        rv.put("ObjectType", this.getObjectType());
        if(this.getWatchList() != null) {
            // Delegates to KeywordWatchList.toJson for the nested object.
            rv.put("WatchList", this.getWatchList().toJson());
        }
        // Written on every call, since a primitive cannot be absent.
        rv.put("IsCachedResponse", this.getIsCachedResponse());
        if(this.getResponseStatus() != null) {
            rv.put("ResponseStatus", this.getResponseStatus().toJson());
        }

        return rv;
    }

}
