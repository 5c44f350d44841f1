/*
 * Holds an array of CommunityGroupMembership entries with a cached flag and a status, tests two
 * instances for equality and builds a JSON object from one. There are no paging fields, so the
 * member array is the whole payload. equals checks the array first, then the flag, then the
 * status. toJson writes the tag, the array through the serialization helper, the flag, and the
 * status only when set.
 */
package com.solderex.sdk.Responses.CommunityGroups;

import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.CommunityGroups.CommunityGroupMembership;
import com.solderex.sdk.Models.System.ResponseStatus;

import org.json.JSONException;
import org.json.JSONObject;

public class MostActiveCommunityGroupMembersResponse implements IResponse  {

    public MostActiveCommunityGroupMembersResponse(){

    }

    /**
     * The setter keeps the caller's array reference, so later changes to its elements show up in
     * equals and toJson.
     */
    private CommunityGroupMembership[] _members;
    public CommunityGroupMembership[] getMembers(){
        return _members;
    }

    public void setMembers(CommunityGroupMembership[] members){
        this._members=members;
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
     * hand.
     */
    public String getObjectType(){
        return "Responses.CommunityGroups.MostActiveCommunityGroupMembersResponse";
    }

    @Override
    public boolean equals(Object other){
        if (this == other) return true;
        if (!(other instanceof MostActiveCommunityGroupMembersResponse)) return false;
        MostActiveCommunityGroupMembersResponse otherTyped = (MostActiveCommunityGroupMembersResponse)other;

        CommunityGroupMembership[]  iList = getMembers();
        CommunityGroupMembership[]  iOtherList =  otherTyped.getMembers();

        // Either side null: they match only if both are null, so null against an empty array
        // fails. Both present: the lengths must match before the loop indexes iOtherList.
        if(iList == null || iOtherList == null ? iList != iOtherList : iList.length != iOtherList.length){
            return false;
        }

        // Order matters: members {A, B} against {B, A} fail at i = 0. The null guard skips the
        // loop when both arrays were null.
        for(int i = 0; iList != null && i< iList.length; i++){
            CommunityGroupMembership iSolo = iList[i];
            CommunityGroupMembership iOtherSolo = iOtherList[i];
            if (!iSolo.equals(iOtherSolo)) return false;
        }


        // The cached flag takes part in equality, so one side cached and the other not compares
        // unequal.
        if (getIsCachedResponse() != otherTyped.getIsCachedResponse()) return false;
	   if (getResponseStatus() == null) {
		if (otherTyped.getResponseStatus() != null) return false;
	    }   else if (!getResponseStatus().equals(otherTyped.getResponseStatus())) return false;
        return true;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject returnJson = new JSONObject();
        returnJson.put("ObjectType", getObjectType());
        // The member array goes to the helper even when null, and its result is put under Members;
        // org.json removes a key put with a null value.
        returnJson.put("Members", JsonSerializationHelper.serializeModelArray(getMembers()));
        returnJson.put("IsCachedResponse", getIsCachedResponse());
        if(getResponseStatus() != null){
			returnJson.put("ResponseStatus", getResponseStatus().toJson());
		}
        return returnJson;
    }
}
