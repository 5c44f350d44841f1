package com.solderex.sdk.Responses.Common;

import com.solderex.sdk.Interfaces.IDaapiModel;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Common.SearchTypeEnum;
import com.solderex.sdk.Models.CommunityGroups.LiteCommunityGroup;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A page of results from a search operation.
*/
public class SearchResults implements IDaapiModel {
	//region Fields

	private int _itemsPerPage;
	private int _oneBasedOnPage;
	private int _totalItems;
	private IDaapiModel[] _items;
	private SearchTypeEnum _searchType;
	private String _searchString;
	private LiteCommunityGroup[] _associatedCommunityGroups;

	//endregion
	//region Properties

	/**
	 * (Controls the page size) The maximum number of items you will get on a single
	 * page.
	*/
	public int getItemsPerPage(){
		return _itemsPerPage;
	}
	
	public void setItemsPerPage(int itemsPerPage){
		_itemsPerPage = itemsPerPage;
	}
	
	/**
	 * The page number for a page by page view.
	*/
	public int getOneBasedOnPage(){
		return _oneBasedOnPage;
	}
	
	public void setOneBasedOnPage(int oneBasedOnPage){
		_oneBasedOnPage = oneBasedOnPage;
	}
	
	/**
	 * The total number of items, across all pages.
	*/
	public int getTotalItems(){
		return _totalItems;
	}
	
	public void setTotalItems(int totalItems){
		_totalItems = totalItems;
	}
	
	/**
	 * List of search results returned in response to your request.
	*/
	public IDaapiModel[] getItems(){
		return _items;
	}
	
	public void setItems(IDaapiModel[] items){
		_items = items;
	}
	
	/**
	 * The type of search performed.
	*/
	public SearchTypeEnum getSearchType(){
		return _searchType;
	}
	
	public void setSearchType(SearchTypeEnum searchType){
		_searchType = searchType;
	}
	
	/**
	 * The string that was searched for.
	*/
	public String getSearchString(){
		return _searchString;
	}
	
	public void setSearchString(String searchString){
		_searchString = searchString;
	}
	
	/**
	 * List of community groups associated with the search results.
	*/
	public LiteCommunityGroup[] getAssociatedCommunityGroups(){
		return _associatedCommunityGroups;
	}
	
	public void setAssociatedCommunityGroups(LiteCommunityGroup[] associatedCommunityGroups){
		_associatedCommunityGroups = associatedCommunityGroups;
	}
	
	/**
	 * Returns a string, corresponding to the namespace location for this
	 * class, that is used to determine the model type while deserializing JSON. 
	*/
	@Override
	public String getObjectType(){
		return "Responses.Common.SearchResults";
	}
	
	//endregion
	//region Methods

	/**
	 * Implements a simplistic equality method to compare one instance of the 
	 * class to another.
	*/
	@Override
	public boolean equals(Object obj){
		// Starts false, unlike the response classes: every early return means a mismatch, and only
		// reaching the end sets true.
		boolean equals = false;
		
		if (this == obj) 
		{
			equals = true;
		} 
		else if (obj instanceof SearchResults) 
		{
			SearchResults entity = (SearchResults)obj;
			if (this.getItemsPerPage() != entity.getItemsPerPage())
				return equals;
			else if (this.getOneBasedOnPage() != entity.getOneBasedOnPage())
				return equals;
			else if (this.getTotalItems() != entity.getTotalItems())
				return equals;
			else {
				IDaapiModel[] thisArr = this.getItems();
				IDaapiModel[] entArr = entity.getItems();
				// Items are compared element by element in order, so the same items in a different
				// order make the two results unequal.
				if (thisArr == null || entArr == null) {
					if (thisArr != entArr)
						return equals;
				} else if (thisArr.length == entArr.length) {
					for (int i = 0; i < thisArr.length; i++) {
						// Each element's own equals decides, so the comparison depends on the
						// concrete model types held in the array.
						if (!thisArr[i].equals(entArr[i]))	
							return equals;
					}
				} else {
					return equals;
				}
			}
			// This is reached only when the page fields and items all match; the search type is
			// then compared by identity.
			if (this.getSearchType() != entity.getSearchType())
				return equals;
			else if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getSearchString(), entity.getSearchString()))
				return equals;
			else {
				LiteCommunityGroup[] thisArr = this.getAssociatedCommunityGroups();
				LiteCommunityGroup[] entArr = entity.getAssociatedCommunityGroups();
				// Associated groups follow the same ordered, element-wise rule as the items.
				if (thisArr == null || entArr == null) {
					if (thisArr != entArr)
						return equals;
				} else if (thisArr.length == entArr.length) {
					for (int i = 0; i < thisArr.length; i++) {
						if (!thisArr[i].equals(entArr[i]))	
							return equals;
					}
				} else {
					return equals;
				}
			}
			
			equals = true;
		}
		
		return equals;
	}
	
	/**
	 * Serializes a model class instance to a JSONObject.
	*/
	@Override
	public JSONObject toJson() throws JSONException {
		JSONObject json = new JSONObject();
		
		json.put("ObjectType", this.getObjectType());
		// Page fields are always written, as 0 if never set.
		json.put("ItemsPerPage", this.getItemsPerPage());
		json.put("OneBasedOnPage", this.getOneBasedOnPage());
		json.put("TotalItems", this.getTotalItems());
		// Both arrays go through the shared helper rather than being put directly, so each element
		// is written through its own toJson.
		json.put("Items", JsonSerializationHelper.serializeModelArray(this.getItems()));
		json.put("SearchType", this.getSearchType());
		if (this.getSearchString() != null)
			json.put("SearchString", this.getSearchString());
		
		json.put("AssociatedCommunityGroups", JsonSerializationHelper.serializeModelArray(this.getAssociatedCommunityGroups()));
		
		return json;
	}
	
	//endregion
}
