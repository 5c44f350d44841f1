/*
 * Lists the member sites returned for a request as a MemberSite array, together with the cache
 * flag and the response status. equals compares the sites position by position before the flag and
 * status. toJson writes the sites through JsonSerializationHelper along with the other fields,
 * after the ObjectType string.
 */
package com.solderex.sdk.Responses.Common;

import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Common.MemberSite;
import com.solderex.sdk.Models.System.ResponseStatus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represents the response for a member sites request.
 */
public class MemberSitesResponse implements IResponse {

    /**
     * Set/get the collection of member sites.
     */
    private MemberSite[] _sites;
    /**
     * Returns the stored array itself, so edits a caller makes through it are seen by equals and
     * toJson.
     */
    public MemberSite[] getSites() {
        return _sites;
    }

    public void setSites(MemberSite[] value) {
        _sites = value;
    }

    /**
     * Set/get a flag indicating whether the response was retrieved from the
     * local cache or not.
     */
    private boolean _isCachedResponse;
    public boolean getIsCachedResponse() {
        return _isCachedResponse;
    }

    public void setIsCachedResponse(boolean value) {
        _isCachedResponse = value;
    }

    /**
     * Set/get the status of the response.
     */
    private ResponseStatus _responseStatus;
    public ResponseStatus getResponseStatus() {
        return _responseStatus;
    }

    public void setResponseStatus(ResponseStatus value) {
        _responseStatus = value;
    }

    public String getObjectType() {
        return "Responses.Common.MemberSitesResponse";
    }

    @Override
    public boolean equals(Object obj) {
        boolean equal = false;
        if (this == obj) {
            equal = true;
        }
        else if (obj instanceof MemberSitesResponse) {
            MemberSitesResponse other = (MemberSitesResponse)obj;
            MemberSite[] thisSites = getSites();
            MemberSite[] otherSites = other.getSites();
            // Every entry in this site array must be non-null, because entries are dereferenced
            // without a check. Two absent site arrays match.
            equal = (thisSites == null || otherSites == null) ? thisSites == otherSites : thisSites.length == otherSites.length;
            // Example: arrays of lengths 3 and 3 enter the loop and stop at the first index whose
            // entries differ, while arrays of lengths 3 and 2 never enter it. When both arrays are
            // null, the null test in the loop condition skips indexing, and the comparison goes
            // straight to the flag and status.
            if (equal) {
                for (int i = 0; thisSites != null && i < thisSites.length; ++i) {
                    if (!thisSites[i].equals(otherSites[i])) {
                        equal = false;
                        break;
                    }
                }
                if (equal) {
                    // Cache flags compare by value, and two null statuses count as equal.
                    equal = (getIsCachedResponse() == other.getIsCachedResponse() && 
                            (getResponseStatus() == null? other.getResponseStatus() == null : getResponseStatus().equals(other.getResponseStatus())));
                }
            }
        }
        return equal;
    }

    public JSONObject toJson() throws JSONException
    {
        JSONObject json = new JSONObject();

        json.put("ObjectType", getObjectType());
        // Sites is written on every call, and how a null array appears in the JSON is left to
        // serializeModelArray.
        json.put("Sites", JsonSerializationHelper.serializeModelArray(getSites()));
        json.put("IsCachedResponse",  getIsCachedResponse());

        if (getResponseStatus() != null) {
            json.put("ResponseStatus", getResponseStatus().toJson());
        }

        return json;
    }
}
