/*
 * Holds a community group user-preferences object together with a cached flag and a status,
 * compares two such results field by field, and builds a JSON object from one. The setters fill
 * the three fields in any order, and equals and toJson only read them. A null preferences or
 * status equals only another null, and toJson leaves it out instead of writing a null.
 */
package com.solderex.sdk.Responses.CommunityGroups;

import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.Models.CommunityGroups.CommunityGroupUserPrefs;
import com.solderex.sdk.Models.System.ResponseStatus;

import org.json.JSONException;
import org.json.JSONObject;

public class CommunityGroupUserPrefsResponse implements IResponse  {

    public CommunityGroupUserPrefsResponse(){

    }

    private CommunityGroupUserPrefs _communityGroupUserPrefs;
    public CommunityGroupUserPrefs getCommunityGroupUserPrefs(){
        return _communityGroupUserPrefs;
    }

    public void setCommunityGroupUserPrefs(CommunityGroupUserPrefs communityGroupUserPrefs){
        this._communityGroupUserPrefs=communityGroupUserPrefs;
    }

    private boolean _isCachedResponse;
    public boolean getIsCachedResponse(){
        return _isCachedResponse;
    }

    public void setIsCachedResponse(boolean isCachedResponse){
        this._isCachedResponse=isCachedResponse;
    }

    private ResponseStatus _responseStatus;
    public ResponseStatus getResponseStatus(){
        return _responseStatus;
    }

    public void setResponseStatus(ResponseStatus responseStatus){
        this._responseStatus=responseStatus;
    }


    /**
     * Fixed tag written under "ObjectType". It copies the package path after com.solderex.sdk by
     * hand, so renaming or moving the class leaves it unchanged.
     */
    public String getObjectType(){
        return "Responses.CommunityGroups.CommunityGroupUserPrefsResponse";
    }

    @Override
    public boolean equals(Object other){
        if (this == other) return true;
        if (!(other instanceof CommunityGroupUserPrefsResponse)) return false;
        CommunityGroupUserPrefsResponse otherTyped = (CommunityGroupUserPrefsResponse)other;
        // Null-aware check: two nulls match, one null fails, and otherwise the stored preferences
        // object's own equals decides.
        if (getCommunityGroupUserPrefs() == null) {
            if (otherTyped.getCommunityGroupUserPrefs() != null) return false;
        }   else if (!getCommunityGroupUserPrefs().equals(otherTyped.getCommunityGroupUserPrefs())) return false;
        // The cached flag takes part in equality, so identical preferences marked cached on one
        // side and not on the other compare unequal.
        if (getIsCachedResponse() != otherTyped.getIsCachedResponse()) return false;
	   if (getResponseStatus() == null) {
		if (otherTyped.getResponseStatus() != null) return false;
	    }   else if (!getResponseStatus().equals(otherTyped.getResponseStatus())) return false;
        return true;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject returnJson = new JSONObject();
        // The tag is put first on every call, so the output carries ObjectType even when no other
        // field has been set.
        returnJson.put("ObjectType", getObjectType());
        if(getCommunityGroupUserPrefs() != null){
			returnJson.put("CommunityGroupUserPrefs", getCommunityGroupUserPrefs().toJson());
		}
        // Written even when false, since a primitive boolean has no unset state to skip.
        returnJson.put("IsCachedResponse", getIsCachedResponse());
        if(getResponseStatus() != null){
			returnJson.put("ResponseStatus", getResponseStatus().toJson());
		}
        return returnJson;
    }
}
