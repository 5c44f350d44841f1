/*
 * Describes one page of a collection listing: the collection key, page size, sort type and page
 * number, all stored exactly as given by the setters with no range check. toJson writes them next
 * to the ObjectType name. equals requires all four fields to match, comparing key and sort type
 * null-safely.
 */
package com.solderex.sdk.Requests.Custom;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.Interfaces.ISortType;
import com.solderex.sdk.Models.Custom.CustomCollectionKey;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomCollectionsPageRequest implements IRequest {
	private CustomCollectionKey _customCollectionKey;
	/**
	 * Both ints default to 0 when never set, and toJson writes them unconditionally. A request
	 * built without these setters therefore sends ItemsPerPage 0 and OneBasedOnPage 0.
	 */
	private int _itemsPerPage;
	private ISortType _sortType;
	private int _oneBasedOnPage;

	public CustomCollectionKey getCustomCollectionKey() { return _customCollectionKey; }
	public void setCustomCollectionKey(CustomCollectionKey customCollectionKey) { this._customCollectionKey = customCollectionKey; }
	
	public int getItemsPerPage() { return _itemsPerPage; }
	public void setItemsPerPage(int itemsPerPage) { this._itemsPerPage = itemsPerPage; }
	
	public ISortType getSortType() { return _sortType; }
	public void setSortType(ISortType sortType) { this._sortType = sortType; }
	
	public int getOneBasedOnPage() { return _oneBasedOnPage; }
	public void setOneBasedOnPage(int oneBasedOnPage) { this._oneBasedOnPage = oneBasedOnPage; }
	
	@Override
	public String getObjectType() { return "Requests.Custom.CustomCollectionsPageRequest"; }

	@Override
	public boolean equals(Object obj) {
		boolean returnValue = false;
		if (this == obj) { 
			returnValue = true;
		} else if (obj instanceof CustomCollectionsPageRequest) {
			CustomCollectionsPageRequest typedObj = (CustomCollectionsPageRequest)obj;
			// Differences in the key, page size, sort type or page number each make the condition
			// true and leave the result false. For example, pages 1 and 2 with identical other
			// fields are unequal.
			if ((this.getCustomCollectionKey() == null ? typedObj.getCustomCollectionKey() != null : !this.getCustomCollectionKey().equals(typedObj.getCustomCollectionKey()))
				|| (this.getItemsPerPage() != typedObj.getItemsPerPage())
				|| (this.getSortType() == null ? typedObj.getSortType() != null : !this.getSortType().equals(typedObj.getSortType()))
				|| (this.getOneBasedOnPage() != typedObj.getOneBasedOnPage())) {}
			else { returnValue = true; }
		}
		return returnValue;
	}
	
	@Override
	public JSONObject toJson() throws JSONException {
		JSONObject returnValue = new JSONObject();
		returnValue.put("ObjectType", getObjectType());
		if (getCustomCollectionKey() != null) { returnValue.put("CustomCollectionKey", getCustomCollectionKey().toJson()); }
		returnValue.put("ItemsPerPage", getItemsPerPage());
		// Sort type is serialized through its own toJson and only when set; the two ints are
		// written on every call.
		if (getSortType() != null) { returnValue.put("SortType", getSortType().toJson()); }
		returnValue.put("OneBasedOnPage", getOneBasedOnPage());
		return returnValue;
	}
}
