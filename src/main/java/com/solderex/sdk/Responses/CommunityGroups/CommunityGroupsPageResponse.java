/*
 * Holds one page of CommunityGroup entries with its paging values (section, page size, one-based
 * page number, sort), a total count, an array of member site keys, a cached flag and a status.
 * Each setter stores its value independently, and nothing here checks that the page number, page
 * size, total and item count agree with each other. equals walks the fields in declaration order
 * and returns at the first difference. toJson writes the same fields under matching keys, omitting
 * the section, sort and status when they are null.
 */
package com.solderex.sdk.Responses.CommunityGroups;

import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.Interfaces.ISortType;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Common.MemberSiteKey;
import com.solderex.sdk.Models.CommunityGroups.CommunityGroup;
import com.solderex.sdk.Models.System.ResponseStatus;

import org.json.JSONException;
import org.json.JSONObject;

public class CommunityGroupsPageResponse implements IResponse  {

    public CommunityGroupsPageResponse(){

    }

    private String _section;
    public String getSection(){
        return _section;
    }

    public void setSection(String section){
        this._section=section;
    }

    private int _itemsPerPage;
    public int getItemsPerPage(){
        return _itemsPerPage;
    }

    public void setItemsPerPage(int itemsPerPage){
        this._itemsPerPage=itemsPerPage;
    }

    /**
     * Defaults to 0 until set, and nothing here rejects 0 or negative values, so the one-based
     * rule is up to whoever fills it.
     */
    private int _oneBasedOnPage;
    public int getOneBasedOnPage(){
        return _oneBasedOnPage;
    }

    public void setOneBasedOnPage(int oneBasedOnPage){
        this._oneBasedOnPage=oneBasedOnPage;
    }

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

    /**
     * The array reference is stored and returned as is, so changing its elements after setItems
     * also changes what equals and toJson see.
     */
    private CommunityGroup[] _items;
    public CommunityGroup[] getItems(){
        return _items;
    }

    public void setItems(CommunityGroup[] items){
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
        return "Responses.CommunityGroups.CommunityGroupsPageResponse";
    }

    @Override
    public boolean equals(Object other){
        if (this == other) return true;
        if (!(other instanceof CommunityGroupsPageResponse)) return false;
        CommunityGroupsPageResponse otherTyped = (CommunityGroupsPageResponse)other;
        // Section goes through the shared helper, while the other reference fields below are
        // compared inline.
        if(!JsonSerializationHelper.stringsAreNullOrEqual(getSection() ,otherTyped.getSection())) return false;
        if (getItemsPerPage() != otherTyped.getItemsPerPage()) return false;
        if (getOneBasedOnPage() != otherTyped.getOneBasedOnPage()) return false;
	   if (getSortType() == null) {
		if (otherTyped.getSortType() != null) return false;
	    }   else if (!getSortType().equals(otherTyped.getSortType())) return false;
        if (getTotalItems() != otherTyped.getTotalItems()) return false;


        CommunityGroup[]  iList = getItems();
        CommunityGroup[]  iOtherList =  otherTyped.getItems();

        // If either array is null they match only when both are null, so null against a
        // zero-length array fails; otherwise the lengths must match before any element is read,
        // which keeps the loop below from indexing past the end of iOtherList.
        if(iList == null || iOtherList == null ? iList != iOtherList : iList.length != iOtherList.length){
            return false;
        }

        // The null test ends the loop at once when both arrays were null. Comparison is by
        // position, so items {A, B} against {B, A} fail at i = 0 even though the same groups are
        // present.
        for(int i = 0; iList != null && i< iList.length; i++){
            CommunityGroup iSolo = iList[i];
            CommunityGroup iOtherSolo = iOtherList[i];
            if (!iSolo.equals(iOtherSolo)) return false;
        }


        MemberSiteKey[]  iList1 = getMemberSiteKeys();
        MemberSiteKey[]  iOtherList1 =  otherTyped.getMemberSiteKeys();

        // Same null-and-length gate as for the items, applied to the member site keys; two
        // zero-length arrays pass and the loop runs zero times.
        if(iList1 == null || iOtherList1 == null ? iList1 != iOtherList1 : iList1.length != iOtherList1.length){
            return false;
        }

        for(int i = 0; iList1 != null && i< iList1.length; i++){
            MemberSiteKey iSolo = iList1[i];
            MemberSiteKey iOtherSolo = iOtherList1[i];
            if (!iSolo.equals(iOtherSolo)) return false;
        }

        // Checked after both arrays, so a page differing only in the cached flag still pays for
        // the full element walks first.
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
        if(getSection() != null){
			returnJson.put("Section", getSection());
		}
        // ItemsPerPage, OneBasedOnPage and TotalItems are always written, as 0 when never set.
        returnJson.put("ItemsPerPage", getItemsPerPage());
        returnJson.put("OneBasedOnPage", getOneBasedOnPage());
        if(getSortType() != null){
			returnJson.put("SortType", getSortType().toJson());
		}
        returnJson.put("TotalItems", getTotalItems());
        // Both arrays are handed to the helper whether null or not, and its result is put under
        // the key; org.json removes a key whose put value is null.
        returnJson.put("Items", JsonSerializationHelper.serializeModelArray(getItems()));
        returnJson.put("MemberSiteKeys", JsonSerializationHelper.serializeModelArray(getMemberSiteKeys()));
        returnJson.put("IsCachedResponse", getIsCachedResponse());
        if(getResponseStatus() != null){
			returnJson.put("ResponseStatus", getResponseStatus().toJson());
		}
        return returnJson;
    }
}
