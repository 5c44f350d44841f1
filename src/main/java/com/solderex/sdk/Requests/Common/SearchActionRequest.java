/*
 * Holds the settings of a search (search type, search string, page size and page number) and turns
 * them into a JSONObject tagged with a fixed ObjectType string. equals compares the same four
 * values, one field at a time.
 */
package com.solderex.sdk.Requests.Common;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Common.SearchTypeEnum;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchActionRequest  implements IRequest {

	private SearchTypeEnum _searchType;

	public SearchTypeEnum getSearchType() {
		return _searchType;	
	}

	public void setSearchType(SearchTypeEnum searchType) {
		_searchType = searchType;
	}

	private String _searchString;

	public String getSearchString() {
		return _searchString;	
	}

	public void setSearchString(String searchString) {
		_searchString = searchString;
	}
	  
	/**
	 * This field is a primitive int, so it is 0 until it is set, and toJson always writes it even
	 * when it was never assigned.
	 */
	private int _itemsPerPage;

	public int getItemsPerPage() {
		return _itemsPerPage;	
	}

	public void setItemsPerPage(int itemsPerPage) {
		_itemsPerPage = itemsPerPage;
	}
	  
	private int _oneBasedOnPage;

	public int getOneBasedOnPage() {
		return _oneBasedOnPage;	
	}

	public void setOneBasedOnPage(int oneBasedOnPage) {
		_oneBasedOnPage = oneBasedOnPage;
	}

    /**
     * This constant tag is written under the ObjectType key, so changing it changes every
     * serialized request of this class.
     */
    public String getObjectType()
    {
        return "Requests.Common.SearchActionRequest";
    }
    
    
    @Override   
    public boolean equals(Object o) {  
    	if (this == o) return true;  
    	if (!(o instanceof SearchActionRequest)) return false;  
    	SearchActionRequest other = (SearchActionRequest) o;  
    	// The enum is compared with ==, so two null search types also match.
    	if (!(this.getSearchType() == other.getSearchType()))  
    		return false;
    	// The comparison is handed to the shared helper instead of being called on this value, so
    	// this method never dereferences a null search string.
    	if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getSearchString(), other.getSearchString()))  
    		return false;
    	if (!(this.getItemsPerPage() == other.getItemsPerPage()))  
    		return false;
    	if (!(this.getOneBasedOnPage() == other.getOneBasedOnPage()))  
    		return false;
    	return true;  
    } 
    
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("ObjectType", this.getObjectType());
        json.put("SearchType", this.getSearchType());
        // Only a non-null string is written, so a null one leaves SearchString out. The other keys
        // are put unconditionally.
        if(null != this.getSearchString())
        json.put("SearchString", this.getSearchString());
        json.put("ItemsPerPage", this.getItemsPerPage());
        json.put("OneBasedOnPage", this.getOneBasedOnPage());
        return json;
    }
}
