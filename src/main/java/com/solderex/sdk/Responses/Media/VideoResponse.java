/*
 * Holds one Video together with a cache flag and a ResponseStatus, and turns them into a
 * JSONObject. The fields are filled through setters after the empty constructor. equals compares
 * all three fields, and toJson writes them under fixed keys, leaving out any object field that is
 * null.
 */
package com.solderex.sdk.Responses.Media;

import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.Models.Media.Video;
import com.solderex.sdk.Models.System.ResponseStatus;

import org.json.JSONObject;

public class VideoResponse implements IResponse {
    /**
     * May stay null; equals then needs the other side to be null too, and toJson leaves out the
     * Video key.
     */
    private Video _video;
    /**
     * Part of equality, so a cached copy and a fresh copy of the same video are not equal.
     */
    private boolean _isCachedResponse;
    private ResponseStatus _responseStatus;



    /* Constructors */

    public VideoResponse() { }



    /* Getters / Setters */

    public Video getVideo() {
        return this._video;
    }

    public void setVideo(Video val) {
        this._video = val;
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
        // Fixed type tag that toJson writes under the ObjectType key.
        return "Responses.Media.VideoResponse";
    }



    @Override
    public boolean equals(Object obj) {
        if(this == obj) {
            return true;
        }

        if(!(obj instanceof VideoResponse)) {
            return false;
        }

        VideoResponse other = (VideoResponse) obj;

        // Null-safe comparison: two null videos match, one null and one set do not, and otherwise
        // Video.equals decides.
        if(this.getVideo() == null) {
            if(other.getVideo() != null) {
                return false;
            }
        }
        else if(!this.getVideo().equals(other.getVideo())) {
            return false;
        }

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
        if(this.getVideo() != null) {
            rv.put("Video", this.getVideo().toJson());
        }
        // Written on every call, since a boolean cannot be absent the way the two object fields
        // can.
        rv.put("IsCachedResponse", this.getIsCachedResponse());
        if(this.getResponseStatus() != null) {
            rv.put("ResponseStatus", this.getResponseStatus().toJson());
        }

        return rv;
    }

}
