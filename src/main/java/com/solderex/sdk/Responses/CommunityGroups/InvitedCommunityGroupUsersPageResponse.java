/*
 * Holds one page of InvitedCommunityGroupUser entries for a CommunityGroupKey, with page size,
 * one-based page number, sort, total count, a cached flag and a status. The fields are set
 * independently and nothing keeps them consistent with each other or with the array length. equals
 * compares each field in declaration order and returns at the first mismatch. toJson writes the
 * same fields, skipping the key, sort and status when they are null.
 */
package com.solderex.sdk.Responses.CommunityGroups;

import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.Interfaces.ISortType;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.CommunityGroups.CommunityGroupKey;
import com.solderex.sdk.Models.CommunityGroups.InvitedCommunityGroupUser;
import com.solderex.sdk.Models.System.ResponseStatus;

import org.json.JSONException;
import org.json.JSONObject;

public class InvitedCommunityGroupUsersPageResponse implements IResponse  {

    public InvitedCommunityGroupUsersPageResponse(){

    }

    /**
     * Null until set; equals matches a null key only against another null, and toJson omits it.
     */
    private CommunityGroupKey _communityGroupKey;
    public CommunityGroupKey getCommunityGroupKey(){
        return _communityGroupKey;
    }

    public void setCommunityGroupKey(CommunityGroupKey communityGroupKey){
        this._communityGroupKey=communityGroupKey;
    }

    private int _itemsPerPage;
    public int getItemsPerPage(){
        return _itemsPerPage;
    }

    public void setItemsPerPage(int itemsPerPage){
        this._itemsPerPage=itemsPerPage;
    }

    private int _oneBasedOnPage;
    public int getOneBasedOnPage(){
        return _oneBasedOnPage;
    }

    public void setOneBasedOnPage(int oneBasedOnPage){
        this._oneBasedOnPage=oneBasedOnPage;
    }

    /**
     * Compared with its own equals and serialized with its own toJson, so the ISortType placed
     * here decides both results for this field.
     */
    private ISortType _sortType;
    public ISortType getSortType(){
        return _sortType;
    }

    public void setSortType(ISortType sortType){
        this._sortType=sortType;
    }

    private int _totalItems;
    public int getTotalItems(){
        return _totalItems;
    }

    public void setTotalItems(int totalItems){
        this._totalItems=totalItems;
    }

    private InvitedCommunityGroupUser[] _items;
    public InvitedCommunityGroupUser[] getItems(){
        return _items;
    }

    public void setItems(InvitedCommunityGroupUser[] items){
        this._items=items;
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
     * Fixed tag written under "ObjectType". It copies the package path after com.solderex.sdk by hand
     * and does not track renames.
     */
    public String getObjectType(){
        return "Responses.CommunityGroups.InvitedCommunityGroupUsersPageResponse";
    }

    @Override
    public boolean equals(Object other){
        if (this == other) return true;
        if (!(other instanceof InvitedCommunityGroupUsersPageResponse)) return false;
        InvitedCommunityGroupUsersPageResponse otherTyped = (InvitedCommunityGroupUsersPageResponse)other;
        // Null-aware check: two nulls match, one null fails, otherwise the key's own equals
        // decides.
        if (getCommunityGroupKey() == null) {
            if (otherTyped.getCommunityGroupKey() != null) return false;
        }   else if (!getCommunityGroupKey().equals(otherTyped.getCommunityGroupKey())) return false;
        if (getItemsPerPage() != otherTyped.getItemsPerPage()) return false;
        if (getOneBasedOnPage() != otherTyped.getOneBasedOnPage()) return false;
	   if (getSortType() == null) {
		if (otherTyped.getSortType() != null) return false;
	    }   else if (!getSortType().equals(otherTyped.getSortType())) return false;
        if (getTotalItems() != otherTyped.getTotalItems()) return false;


        InvitedCommunityGroupUser[]  iList = getItems();
        InvitedCommunityGroupUser[]  iOtherList =  otherTyped.getItems();

        // Both null passes and one null fails, so null against a zero-length array is unequal;
        // with both present only equal lengths go on, so two zero-length arrays pass and the loop
        // runs zero times.
        if (iList == null || iOtherList == null) {
            if (iList != iOtherList) return false;
        } else if(iList.length != iOtherList.length){
            return false;
        }

        // Element i is compared with element i of the other array through the left element's
        // equals; with three entries each, a mismatch at index 1 returns false without looking at
        // index 2.
        for(int i = 0; iList != null && i< iList.length; i++){
            InvitedCommunityGroupUser iSolo = iList[i];
            InvitedCommunityGroupUser iOtherSolo = iOtherList[i];
            if (!iSolo.equals(iOtherSolo)) return false;
        }


        // The cached flag counts toward equality, so the same page marked cached on only one side
        // compares unequal.
        if (getIsCachedResponse() != otherTyped.getIsCachedResponse()) return false;
	   if (getResponseStatus() == null) {
		if (otherTyped.getResponseStatus() != null) return false;
	    }   else if (!getResponseStatus().equals(otherTyped.getResponseStatus())) return false;
        return true;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject returnJson = new JSONObject();
        // ObjectType is put first on every call, even on an instance where nothing was set.
        returnJson.put("ObjectType", getObjectType());
        if(getCommunityGroupKey() != null){
			returnJson.put("CommunityGroupKey", getCommunityGroupKey().toJson());
		}
        returnJson.put("ItemsPerPage", getItemsPerPage());
        returnJson.put("OneBasedOnPage", getOneBasedOnPage());
        if(getSortType() != null){
			returnJson.put("SortType", getSortType().toJson());
		}
        returnJson.put("TotalItems", getTotalItems());
        // The array is passed to the helper even when null and its result is put as is; org.json
        // drops a key whose value is null.
        returnJson.put("Items", JsonSerializationHelper.serializeModelArray(getItems()));
        returnJson.put("IsCachedResponse", getIsCachedResponse());
        if(getResponseStatus() != null){
			returnJson.put("ResponseStatus", getResponseStatus().toJson());
		}
        return returnJson;
    }
}
