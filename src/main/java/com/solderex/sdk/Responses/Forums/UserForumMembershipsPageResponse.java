/*
 * Carries one page of a user's forum memberships and a separate array of forums, with page size,
 * one-based page number, total count, a cached flag, a response status and a user key. equals
 * checks the user key, then the paging numbers, then both arrays index by index, then the flag and
 * the status, returning false at the first difference. toJson writes each field under its own key
 * and omits the user key and the status when they are null.
 */
package com.solderex.sdk.Responses.Forums;

import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Forums.Forum;
import com.solderex.sdk.Models.Forums.UserForumMembership;
import com.solderex.sdk.Models.System.ResponseStatus;
import com.solderex.sdk.Models.Users.UserKey;

import org.json.JSONException;
import org.json.JSONObject;

public class UserForumMembershipsPageResponse implements IResponse{
    
	private int _itemsPerPage;   
	public int getItemsPerPage()  { return _itemsPerPage; }	
    public void setItemsPerPage(int value) { _itemsPerPage = value; }

    private int _oneBasedOnPage;
    public int getOneBasedOnPage() { return _oneBasedOnPage; }
    public void setOneBasedOnPage(int value) { _oneBasedOnPage = value; } 

    private int _totalItems;
    public int getTotalItems() { return _totalItems; }
    public void setTotalItems(int value) { _totalItems = value; }        

    private UserForumMembership[] _items;
    public UserForumMembership[] getItems() { return _items; }
    public void setItems(UserForumMembership[] value) { _items = value; }
    
	/**
	 * Held apart from the memberships, since nothing in this class links a membership to a forum
	 * entry. equals compares this array on its own, position by position.
	 */
	private Forum[] _forums;
	public Forum[] getForums() { return _forums; }
    public void setForums(Forum[] value) { _forums = value; }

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
    
    private UserKey _userKey;
    public UserKey getUserKey() { return _userKey; }
    public void setUserKey(UserKey value) { _userKey = value; }
    
    public String getObjectType() {
		return "Responses.Forums.UserForumMembershipsPageResponse";
	}
	
	@Override
    public boolean equals(Object o) {
		// Stays false unless every comparison below succeeds.
		boolean result = false;
		
		if (this == o) {
			result = true;
		}
		else if (o instanceof UserForumMembershipsPageResponse) {		
			UserForumMembershipsPageResponse compareObj = (UserForumMembershipsPageResponse)o;
			// The user key is compared before the paging numbers, so differing users return false
			// without the arrays being read.
			if (this.getUserKey() == null) {
				if (compareObj.getUserKey() != null)
					return result;
			} else if (!this.getUserKey().equals(compareObj.getUserKey()))
				return result;
			
			// All three paging numbers must match. For example, pages 1 and 2 with the same size
			// and total compare unequal here even if the arrays are identical.
			if ((this.getItemsPerPage() == compareObj.getItemsPerPage()) && (this.getOneBasedOnPage() == compareObj.getOneBasedOnPage()) && (this.getTotalItems() == compareObj.getTotalItems())) {
				UserForumMembership[] fArray = this.getItems();
				UserForumMembership[] comparefArray = compareObj.getItems();
				if (fArray.length == comparefArray.length) {
					for (int i = 0; i < fArray.length; i++) {
						if (!fArray[i].equals(comparefArray[i]))
							return result;
					}
							
					Forum[] fArray2 = this.getForums();
					Forum[] comparefArray2 = compareObj.getForums();
					// The forums are checked only after every membership matched. Both arrays need
					// equal length and equal elements at each index.
					if (fArray2.length == comparefArray2.length) {
						for (int i = 0; i < fArray2.length; i++) {
							if (!fArray2[i].equals(comparefArray2[i]))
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
		} 
		return result;
	}
	
	public JSONObject toJson() throws JSONException {
		JSONObject res = new JSONObject();
		res.put("ObjectType", this.getObjectType());
		if (this.getUserKey() != null)
			res.put("UserKey", this.getUserKey().toJson());
		res.put("ItemsPerPage", this.getItemsPerPage());
		res.put("OneBasedOnPage", this.getOneBasedOnPage());
		res.put("TotalItems", this.getTotalItems());
		// Both arrays go through JsonSerializationHelper and are written on every call, under the
		// keys Items and Forums.
		res.put("Items", JsonSerializationHelper.serializeModelArray(this.getItems()));
		res.put("Forums", JsonSerializationHelper.serializeModelArray(this.getForums()));
		res.put("IsCachedResponse", this.getIsCachedResponse());
		if (this.getResponseStatus() != null)
			res.put("ResponseStatus", this.getResponseStatus().toJson());
		return res;
	}
}
