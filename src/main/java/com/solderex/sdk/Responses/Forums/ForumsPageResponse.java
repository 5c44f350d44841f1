/*
 * Carries one page of forums with the numbers that place it in a larger list: page size, a
 * one-based page number and the total item count, plus a cached flag and a response status. equals
 * checks the paging numbers first, then the forum array element by element, then the flag and the
 * status. toJson writes every field under its own key and serializes the forums through
 * JsonSerializationHelper.
 */
package com.solderex.sdk.Responses.Forums;

import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Forums.Forum;
import com.solderex.sdk.Models.System.ResponseStatus;

import org.json.JSONException;
import org.json.JSONObject;

public class ForumsPageResponse implements IResponse {
	
	private int _itemsPerPage;   
	public int getItemsPerPage()  { return _itemsPerPage; }	
    public void setItemsPerPage(int value) { _itemsPerPage = value; }

    private int _oneBasedOnPage;
    public int getOneBasedOnPage() { return _oneBasedOnPage; }
    public void setOneBasedOnPage(int value) { _oneBasedOnPage = value; } 

    private int _totalItems;
    public int getTotalItems() { return _totalItems; }
    public void setTotalItems(int value) { _totalItems = value; }        

    private Forum[] _items;
    public Forum[] getItems() { return _items; }
    public void setItems(Forum[] value) { _items = value; }

    private boolean _isCachedResponse;
    public boolean getIsCachedResponse() { return _isCachedResponse; }
    public void setIsCachedResponse(boolean value) { _isCachedResponse = value; }

    private ResponseStatus _responseStatus;
    public ResponseStatus getResponseStatus() {
        return _responseStatus;
    }
    public void setResponseStatus(ResponseStatus value) {
        _responseStatus = value;
    }
    
    public String getObjectType() {
		return "Responses.Forums.ForumsPageResponse";
	}
	
	@Override
    public boolean equals(Object o) {
		// result stays false until every comparison has passed, so each early return reports
		// inequality.
		boolean result = false;
		
		if (this == o) {
			result = true;
		}
		else if (o instanceof ForumsPageResponse) {		
			ForumsPageResponse compareObj = (ForumsPageResponse)o;	
			// All three paging numbers must match before the arrays are read. If any of them
			// differs, control falls through and false is returned.
			if ((this.getItemsPerPage() == compareObj.getItemsPerPage()) && (this.getOneBasedOnPage() == compareObj.getOneBasedOnPage()) && (this.getTotalItems() == compareObj.getTotalItems())) {
				Forum[] fArray = this.getItems();
				Forum[] comparefArray = compareObj.getItems();
				// The arrays match only if they have equal length and equal elements at each
				// index, so order counts: forums {A, B} and {B, A} compare unequal.
				if (fArray.length == comparefArray.length) {
					for (int i = 0; i < fArray.length; i++) {
						if (!fArray[i].equals(comparefArray[i]))
							return result;
					}
					
					if (this.getIsCachedResponse() != compareObj.getIsCachedResponse())
						return result;
					
					if (this.getResponseStatus() == null) {
						if (compareObj.getResponseStatus() != null)
							return result;
					} else if (!this.getResponseStatus().equals(compareObj.getResponseStatus()))
						return result;
							
					result = true;
				}
			}
		} 
		return result;
	}
	
	public JSONObject toJson() throws JSONException {
		JSONObject res = new JSONObject();
		res.put("ObjectType", this.getObjectType());
		res.put("ItemsPerPage", this.getItemsPerPage());
		res.put("OneBasedOnPage", this.getOneBasedOnPage());
		res.put("TotalItems", this.getTotalItems());
		// Items is written on every call, unlike ResponseStatus, which is left out when null.
		res.put("Items", JsonSerializationHelper.serializeModelArray(this.getItems()));
		res.put("IsCachedResponse", this.getIsCachedResponse());
		if (this.getResponseStatus() != null)
			res.put("ResponseStatus", this.getResponseStatus().toJson());
		return res;
	}
}
