/*
 * Pairs an array of ModerationItem entries with a single ModerationQueue, a cache flag and a
 * ResponseStatus. equals walks the items in order, then compares the queue, the flag and the
 * status, using null-safe checks for the two objects. toJson passes the items array to
 * JsonSerializationHelper on every call but leaves out a null queue or status.
 */
package com.solderex.sdk.Responses.Moderation;

import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Moderation.ModerationItem;
import com.solderex.sdk.Models.Moderation.ModerationQueue;
import com.solderex.sdk.Models.System.ResponseStatus;

import org.json.JSONObject;

public class ModerationItemResponse implements IResponse {
    /**
     * Must be non-null for equals, which reads its length and calls equals on each entry.
     */
    private ModerationItem[] _items;
    /**
     * Optional; null on both sides still counts as equal, and toJson leaves out the Queue key.
     */
    private ModerationQueue _queue;
    private boolean _isCachedResponse;
    private ResponseStatus _responseStatus;



    /* Constructors */

    public ModerationItemResponse() { }



    /* Getters / Setters */

    public ModerationItem[] getItems() {
        return this._items;
    }

    public void setItems(ModerationItem[] val) {
        this._items = val;
    }


    public ModerationQueue getQueue() {
        return this._queue;
    }

    public void setQueue(ModerationQueue val) {
        this._queue = val;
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
        // Type tag written under ObjectType.
        return "Responses.Moderation.ModerationItemResponse";
    }



    @Override
    public boolean equals(Object obj) {
        if(this == obj) {
            return true;
        }

        if(!(obj instanceof ModerationItemResponse)) {
            return false;
        }

        ModerationItemResponse other = (ModerationItemResponse) obj;

        ModerationItem[] collection = this.getItems();
        ModerationItem[] otherCollection = other.getItems();
        // A length mismatch returns false before the loop, so index i stays valid for both arrays.
        if(collection.length != otherCollection.length) {
            return false;
        }
        // Order matters, so the same items in a different order make the responses unequal.
        for(int i = 0; i < collection.length; i++) {
            if(!collection[i].equals(otherCollection[i])) {
                return false;
            }
        }

        // The queue is compared only after all items have matched.
        if(this.getQueue() == null) {
            if(other.getQueue() != null) {
                return false;
            }
        }
        else if(!this.getQueue().equals(other.getQueue())) {
            return false;
        }

        // Cached and uncached responses never compare equal, even with identical items.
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
        // Items go through JsonSerializationHelper, while Queue and ResponseStatus use their own
        // toJson.
        rv.put("Items", JsonSerializationHelper.serializeModelArray(this.getItems()));
        if(this.getQueue() != null) {
            rv.put("Queue", this.getQueue().toJson());
        }
        rv.put("IsCachedResponse", this.getIsCachedResponse());
        if(this.getResponseStatus() != null) {
            rv.put("ResponseStatus", this.getResponseStatus().toJson());
        }

        return rv;
    }

}
