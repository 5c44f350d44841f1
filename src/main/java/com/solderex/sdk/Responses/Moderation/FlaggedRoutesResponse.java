/*
 * Wraps an array of FlaggedRoute records with a cache flag and a ResponseStatus, and compares and
 * serializes them as one unit. equals checks the routes array first, index by index, before the
 * flag and the status. toJson emits the routes through JsonSerializationHelper and skips a null
 * status.
 */
package com.solderex.sdk.Responses.Moderation;

import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Moderation.FlaggedRoute;
import com.solderex.sdk.Models.System.ResponseStatus;

import org.json.JSONObject;

public class FlaggedRoutesResponse implements IResponse {
    /**
     * Set only through setRoutes; equals reads its length directly, so it must not be null when
     * two responses are compared.
     */
    private FlaggedRoute[] _routes;
    private boolean _isCachedResponse;
    private ResponseStatus _responseStatus;



    /* Constructors */

    public FlaggedRoutesResponse() { }



    /* Getters / Setters */

    public FlaggedRoute[] getRoutes() {
        return this._routes;
    }

    public void setRoutes(FlaggedRoute[] val) {
        this._routes = val;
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
        // Type tag that toJson writes under the ObjectType key.
        return "Responses.Moderation.FlaggedRoutesResponse";
    }



    @Override
    public boolean equals(Object obj) {
        if(this == obj) {
            return true;
        }

        if(!(obj instanceof FlaggedRoutesResponse)) {
            return false;
        }

        FlaggedRoutesResponse other = (FlaggedRoutesResponse) obj;

        FlaggedRoute[] collection = this.getRoutes();
        FlaggedRoute[] otherCollection = other.getRoutes();
        if(collection.length != otherCollection.length) {
            return false;
        }
        // Compared element by element and in order, so routes holding the same entries in a
        // different order make the responses unequal.
        for(int i = 0; i < collection.length; i++) {
            if(!collection[i].equals(otherCollection[i])) {
                return false;
            }
        }

        // Reached only after every route matched; the cache flag and the status must also match.
        if(this.getIsCachedResponse() != other.getIsCachedResponse()) {
            return false;
        }

        // Two null statuses count as a match.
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
        // Routes are passed through JsonSerializationHelper on every call, while a null
        // ResponseStatus is simply left out.
        rv.put("Routes", JsonSerializationHelper.serializeModelArray(this.getRoutes()));
        rv.put("IsCachedResponse", this.getIsCachedResponse());
        if(this.getResponseStatus() != null) {
            rv.put("ResponseStatus", this.getResponseStatus().toJson());
        }

        return rv;
    }

}
