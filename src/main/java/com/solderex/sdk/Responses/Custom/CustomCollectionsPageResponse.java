/*
 * Holds one page of a custom collection's items, together with the paging inputs that produced it
 * (collection key, page size, page number, sort type), the total item count, member site keys, a
 * cached flag and a status. equals checks the key and the scalar paging values first, then both
 * arrays position by position, then the flag and the status. toJson writes the same fields under
 * fixed keys, sending both arrays through JsonSerializationHelper.serializeModelArray.
 */
package com.solderex.sdk.Responses.Custom;

import com.solderex.sdk.Interfaces.IDaapiModel;
import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.Interfaces.ISortType;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Common.MemberSiteKey;
import com.solderex.sdk.Models.Custom.CustomCollectionKey;
import com.solderex.sdk.Models.System.ResponseStatus;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomCollectionsPageResponse implements IResponse {
    private CustomCollectionKey _customCollectionKey;
    /**
     * Page size, page number and total are stored, compared and serialized exactly as given.
     * Nothing here checks their range or that page times size stays within the total.
     */
    private int _itemsPerPage;
    private int _oneBasedOnPage;
    private ISortType _sortType;
    private int _totalItems;
    /**
     * Items are typed only as IDaapiModel, so one page may hold mixed model types. Whether two
     * items match is left to each element's own equals.
     */
    private IDaapiModel[] _items;
    private MemberSiteKey[] _memberSiteKeys;
    private boolean _isCachedResponse;
    private ResponseStatus _responseStatus;
    
    public CustomCollectionKey getCustomCollectionKey() {
    	return _customCollectionKey;
    }
    
    public void setCustomCollectionKey(CustomCollectionKey val) {
    	this._customCollectionKey = val;
    }
    
    public int getItemsPerPage() {
    	return _itemsPerPage;
    }
    
    public void setItemsPerPage(int val) {
    	this._itemsPerPage = val;
    }
    
    public int getOneBasedOnPage() {
    	return _oneBasedOnPage;
    }
    
    public void setOneBasedOnPage(int val) {
    	this._oneBasedOnPage = val;
    }
    
    public ISortType getSortType() {
    	return _sortType;
    }
    
    public void setSortType(ISortType val) {
    	this._sortType = val;
    }
    
    public int getTotalItems() {
    	return _totalItems;
    }
    
    public void setTotalItems(int val) {
    	this._totalItems = val;
    }
    
    public IDaapiModel[] getItems() {
    	return _items;
    }
    
    public void setItems(IDaapiModel[] val) {
    	this._items = val;
    }
    
    public MemberSiteKey[] getMemberSiteKeys() {
    	return _memberSiteKeys;
    }
    
    public void setMemberSiteKeys(MemberSiteKey[] val) {
    	this._memberSiteKeys = val;

    }

    @Override
    public boolean getIsCachedResponse() {
    	return _isCachedResponse;
    }
    
    public void setIsCachedResponse(boolean val) {
    	this._isCachedResponse = val;

    }

    @Override
    public ResponseStatus getResponseStatus() {
    	return _responseStatus;
    }
    
    public void setResponseStatus(ResponseStatus val) {
    	this._responseStatus = val;
    }
    
    @Override
    public String getObjectType() {
        // Fixed ObjectType tag written first into the JSON. Changing it changes the serialized
        // form.
        return "Responses.Custom.CustomCollectionsPageResponse";
    }
    

    @Override
    public boolean equals(final Object obj) {
        // Every mismatch before the cached-flag check returns false at once. result is set only by
        // the final flag-and-status step.
        boolean result = false;

        if (this == obj) {
            result = true;
        } else {
            if (!(obj instanceof CustomCollectionsPageResponse)) {
                result = false;
            } else {
                CustomCollectionsPageResponse model = (CustomCollectionsPageResponse)obj;

                
                // Null-safe: a null key on both sides counts as equal, a null key on one side does
                // not.
                if (getCustomCollectionKey() == null ? model.getCustomCollectionKey() != null
                		                             : !getCustomCollectionKey().equals(model.getCustomCollectionKey())){
                    return false;
                }
                if (getItemsPerPage() != model.getItemsPerPage()){
                    return false;
                }
                if (getOneBasedOnPage() != model.getOneBasedOnPage()){
                    return false;
                }
                if (getSortType() == null ? model.getSortType() != null : !getSortType().equals(model.getSortType())){
                    return false;
                }
                if (getTotalItems() != model.getTotalItems()){
                    return false;
                }
                // Arrays match only if they have the same length and equal elements at every
                // index. For example, items [a, b] against [b, a] are unequal. Both arrays are
                // read for their length, so both must be set before equals is called.
                IDaapiModel[] items1 = getItems();
                IDaapiModel[] items2 = model.getItems();
                if (items1.length != items2.length){
                    return false;
                } else {
                    for (int i = 0; i < items1.length; i++){
                        if (!items1[i].equals(items2[i])){
                            return false;
                        }
                    }
                }
                // Member site keys follow the same ordered, length-first comparison as the items.
                MemberSiteKey[] memberSiteKeys1 = getMemberSiteKeys();
                MemberSiteKey[] memberSiteKeys2 = model.getMemberSiteKeys();
                if (memberSiteKeys1.length != memberSiteKeys2.length){
                    return false;
                } else {
                    for (int i = 0; i < memberSiteKeys1.length; i++){
                        if (!memberSiteKeys1[i].equals(memberSiteKeys2[i])){
                            return false;
                        }
                    }
                }
                // If the cached flags differ, this block is skipped and result keeps its initial
                // false.
                if (getIsCachedResponse() == model.getIsCachedResponse()) {
                    if (getResponseStatus() == null ? model.getResponseStatus() != null : !getResponseStatus().equals(model.getResponseStatus())){
                        result = false;
                    } else {
                        result = true;
                    }
                }
            }
        }

        return result;
    }
    
    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("ObjectType", this.getObjectType());
        // Key, sort type and status are optional in the output and are omitted when null. The
        // scalar fields are always written.
        if (getCustomCollectionKey() != null) {
            json.put("CustomCollectionKey", getCustomCollectionKey().toJson());
        }
        json.put("ItemsPerPage", getItemsPerPage());
        json.put("OneBasedOnPage", getOneBasedOnPage());
        if (getSortType() != null) {
            json.put("SortType", getSortType().toJson());
        }
        json.put("TotalItems", getTotalItems());
        // Both arrays always get a key. How a null or empty array is rendered depends on
        // serializeModelArray.
        json.put("Items", JsonSerializationHelper.serializeModelArray(getItems()));
        json.put("MemberSiteKeys", JsonSerializationHelper.serializeModelArray(getMemberSiteKeys()));
        json.put("IsCachedResponse", getIsCachedResponse());
        if (getResponseStatus() != null) {
            json.put("ResponseStatus", getResponseStatus().toJson());
        }
        return json;
    }
    
	
}
