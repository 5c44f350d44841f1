/*
 * Holds one page of TrashAuditItem objects with paging numbers (total count, page size, page
 * index) and the shared status and cached flag. equals checks the status fields first, then the
 * item array element by element, then the paging numbers. toJson writes all of them, and leaves
 * out only a null status.
 */
package com.solderex.sdk.Responses.TrashAudit;

import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.System.ResponseStatus;
import com.solderex.sdk.Models.TrashAudit.TrashAuditItem;

import org.json.JSONException;
import org.json.JSONObject;

public class TrashAuditItemsPageResponse implements IResponse
{
	private ResponseStatus _responseStatus;
	private boolean _isCachedResponse;
	private TrashAuditItem[] _items;
	private int _totalItems;
	private int _itemsPerPage;
	/**
	 * Stored and compared exactly as given. No code here checks its range against TotalItems or
	 * ItemsPerPage.
	 */
	private int _oneBasedOnPage;
		
	@Override
	public boolean getIsCachedResponse() { return _isCachedResponse; }
	public void setIsCachedResponse(boolean value) { _isCachedResponse = value; }
	@Override
	public ResponseStatus getResponseStatus() { return _responseStatus; }
	public void setResponseStatus(ResponseStatus value) { _responseStatus = value; }	
	
	public TrashAuditItem[] getItems() { return _items; }
	public void setItems(TrashAuditItem[] value) { _items = value; }
	
	public int getTotalItems() { return _totalItems; }
	public void setTotalItems(int value) { _totalItems = value; }
	
	public int getItemsPerPage() { return _itemsPerPage; }
	public void setItemsPerPage(int value) { _itemsPerPage = value; }
	
	public int getOneBasedOnPage() { return _oneBasedOnPage; }
	public void setOneBasedOnPage(int value) { _oneBasedOnPage = value; }
	

	
	@Override
	public String getObjectType()
	{
		return "Responses.TrashAudit.TrashAuditItemsPageResponse";
	}
	
	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;
		if (!(obj instanceof TrashAuditItemsPageResponse))
			return false;

		TrashAuditItemsPageResponse convertedObj = (TrashAuditItemsPageResponse)obj;
		boolean areEqual = true;

		areEqual &= getIsCachedResponse() == convertedObj.getIsCachedResponse();
		areEqual &= getResponseStatus() == null ? convertedObj.getResponseStatus() == null : getResponseStatus().equals(convertedObj.getResponseStatus());
		// Returns before touching the arrays when the status or cached flag already differ. The
		// element loop therefore runs only for pages that otherwise match.
		if (!areEqual)
			return false;

		// Items may be null only on both sides together. The same items in another order count as unequal.
		TrashAuditItem[] items1 = getItems(), items2 = convertedObj.getItems();
		if ((items1 == null) != (items2 == null))
			return false;
		// Reached only when both arrays are null or both are non-null, so items2 is non-null
		// whenever items1 is.
		if (items1 != null && items1.length != items2.length)
			return false;
		for (int i = 0; items1 != null && i < items1.length; i++)
		{
			if (!items1[i].equals(items2[i]))
				return false;
		}

		// Paging numbers are compared last. For example, two pages holding the same 10 items but
		// with OneBasedOnPage 1 and 2 are unequal.
		areEqual &= getTotalItems() == convertedObj.getTotalItems();
		areEqual &= getItemsPerPage() == convertedObj.getItemsPerPage();
		areEqual &= getOneBasedOnPage() == convertedObj.getOneBasedOnPage();
		
		return areEqual;
	}

	@Override
	public JSONObject toJson() throws JSONException
	{
		JSONObject jsonObj = new JSONObject();
		jsonObj.put("ObjectType", getObjectType());

		jsonObj.put("IsCachedResponse", getIsCachedResponse());
		if (getResponseStatus() != null)
			jsonObj.put("ResponseStatus", getResponseStatus().toJson());

		// Items is passed to the helper even when the array is null. The three paging ints are
		// always written, zero included.
		jsonObj.put("Items", JsonSerializationHelper.serializeModelArray(getItems()));
		jsonObj.put("TotalItems", getTotalItems());
		jsonObj.put("ItemsPerPage", getItemsPerPage());
		jsonObj.put("OneBasedOnPage", getOneBasedOnPage());
		
		return jsonObj;
	}
}
