/*
 * Holds one page of MiniFeedActivity entries for a CommunityGroupKey, with page size, one-based
 * page number, total count, an array of member site keys, a cached flag and a status. It has no
 * sort field, so two pages are compared only on the key, the three counts, the two arrays, the
 * flag and the status. The setters store values independently and nothing checks that the counts
 * agree with the array lengths. equals goes field by field in declaration order and stops at the
 * first difference. toJson writes matching keys, omitting the group key and status when null.
 */
package com.solderex.sdk.Responses.CommunityGroups;

import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Common.MemberSiteKey;
import com.solderex.sdk.Models.CommunityGroups.CommunityGroupKey;
import com.solderex.sdk.Models.CommunityGroups.MiniFeedActivity;
import com.solderex.sdk.Models.System.ResponseStatus;

import org.json.JSONException;
import org.json.JSONObject;

public class RecentCommunityGroupActivitiesPageResponse implements IResponse  {

    public RecentCommunityGroupActivitiesPageResponse(){

    }

    /**
     * Null until set; equals matches a null key only against another null, and toJson leaves it
     * out.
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

    private int _totalItems;
    public int getTotalItems(){
        return _totalItems;
    }

    public void setTotalItems(int totalItems){
        this._totalItems=totalItems;
    }

    /**
     * Stored by reference, so editing the array after setItems changes what equals compares and
     * what toJson writes.
     */
    private MiniFeedActivity[] _items;
    public MiniFeedActivity[] getItems(){
        return _items;
    }

    public void setItems(MiniFeedActivity[] items){
        this._items=items;
    }

    private MemberSiteKey[] _memberSiteKeys;
    public MemberSiteKey[] getMemberSiteKeys(){
        return _memberSiteKeys;
    }

    public void setMemberSiteKeys(MemberSiteKey[] memberSiteKeys){
        this._memberSiteKeys=memberSiteKeys;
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
     * and does not follow a class rename.
     */
    public String getObjectType(){
        return "Responses.CommunityGroups.RecentCommunityGroupActivitiesPageResponse";
    }

    @Override
    public boolean equals(Object other){
        if (this == other) return true;
        if (!(other instanceof RecentCommunityGroupActivitiesPageResponse)) return false;
        RecentCommunityGroupActivitiesPageResponse otherTyped = (RecentCommunityGroupActivitiesPageResponse)other;
        // Null-aware check: two nulls match, one null fails, otherwise the key's own equals
        // decides.
        if (getCommunityGroupKey() == null) {
            if (otherTyped.getCommunityGroupKey() != null) return false;
        }   else if (!getCommunityGroupKey().equals(otherTyped.getCommunityGroupKey())) return false;
        if (getItemsPerPage() != otherTyped.getItemsPerPage()) return false;
        if (getOneBasedOnPage() != otherTyped.getOneBasedOnPage()) return false;
        // All three counts are compared by value, so an unset field and one explicitly set to 0
        // count as the same.
        if (getTotalItems() != otherTyped.getTotalItems()) return false;


        MiniFeedActivity[]  iList = getItems();
        MiniFeedActivity[]  iOtherList =  otherTyped.getItems();

        // With either array null they match only when both are null, so null against a zero-length
        // array fails; with both present the lengths must match before the loop reads iOtherList.
        if(iList == null || iOtherList == null ? iList != iOtherList : iList.length != iOtherList.length){
            return false;
        }

        // Entries are compared by position through the left entry's equals, so {A, B} against {B,
        // A} fails at i = 0; the null guard ends the loop when both arrays were null.
        for(int i = 0; iList != null && i< iList.length; i++){
            MiniFeedActivity iSolo = iList[i];
            MiniFeedActivity iOtherSolo = iOtherList[i];
            if (!iSolo.equals(iOtherSolo)) return false;
        }


        MemberSiteKey[]  iList1 = getMemberSiteKeys();
        MemberSiteKey[]  iOtherList1 =  otherTyped.getMemberSiteKeys();

        // Same gate for the member site keys: both null passes, one null fails, and otherwise two
        // zero-length arrays pass with no loop iterations.
        if(iList1 == null || iOtherList1 == null ? iList1 != iOtherList1 : iList1.length != iOtherList1.length){
            return false;
        }

        for(int i = 0; iList1 != null && i< iList1.length; i++){
            MemberSiteKey iSolo = iList1[i];
            MemberSiteKey iOtherSolo = iOtherList1[i];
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
        // ObjectType is put first on every call, independent of which other fields are set.
        returnJson.put("ObjectType", getObjectType());
        if(getCommunityGroupKey() != null){
			returnJson.put("CommunityGroupKey", getCommunityGroupKey().toJson());
		}
        // The int fields are always written, as 0 when never set.
        returnJson.put("ItemsPerPage", getItemsPerPage());
        returnJson.put("OneBasedOnPage", getOneBasedOnPage());
        returnJson.put("TotalItems", getTotalItems());
        // Both arrays reach the helper whether null or not, and its result is put as is; org.json
        // drops a key whose value is null.
        returnJson.put("Items", JsonSerializationHelper.serializeModelArray(getItems()));
        returnJson.put("MemberSiteKeys", JsonSerializationHelper.serializeModelArray(getMemberSiteKeys()));
        returnJson.put("IsCachedResponse", getIsCachedResponse());
        if(getResponseStatus() != null){
			returnJson.put("ResponseStatus", getResponseStatus().toJson());
		}
        return returnJson;
    }
}
