/*
 * Carries one page of a user's forum subscriptions, each a SubscriptionInfo, with the user key,
 * total count, page size, one-based page number, a cached flag and a response status. equals
 * compares fields in a different order from the other page responses: user key, flag and status
 * first, then the subscription array, then the paging numbers. toJson writes every field and
 * leaves out the user key and the status when they are null.
 */
package com.solderex.sdk.Responses.Forums;

import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Common.SubscriptionInfo;
import com.solderex.sdk.Models.System.ResponseStatus;
import com.solderex.sdk.Models.Users.UserKey;

import org.json.JSONException;
import org.json.JSONObject;

public class UserForumSubscriptionsPageResponse implements IResponse {
	
	private UserKey _userKey;
    public UserKey getUserKey() { return _userKey; }
    public void setUserKey(UserKey value) { _userKey = value; }

    private boolean _isCachedResponse;
    public boolean getIsCachedResponse() { return _isCachedResponse; }
    public void setIsCachedResponse(boolean value) { _isCachedResponse = value; }
    
    private ResponseStatus _responseStatus;
    public ResponseStatus getResponseStatus() { return _responseStatus; }
    public void setResponseStatus(ResponseStatus status) { _responseStatus = status; }
    
    private SubscriptionInfo[] _items;
    public SubscriptionInfo[] getItems() { return _items; }
    public void setItems(SubscriptionInfo[] infos)  { _items = infos; }
    
    private int _totalItems;
    public int getTotalItems() { return _totalItems; }
    public void setTotalItems(int value) { _totalItems = value; }
    
    private int _itemsPerPage;
    public int getItemsPerPage() { return _itemsPerPage; }
    public void setItemsPerPage(int value) { _itemsPerPage = value; }
    
    private int _oneBasedOnPage; 
    public int getOneBasedOnPage() { return _oneBasedOnPage; }
    public void setOneBasedOnPage(int value) { _oneBasedOnPage = value; }    
    
    public String getObjectType() {
		return "Responses.Forums.UserForumSubscriptionsPageResponse";
	}
	
	@Override
    public boolean equals(Object o) {
		// result becomes true only after every check passes, so each earlier return means unequal.
		boolean result = false;
		
		if (this == o) {
			result = true;
		}
		else if (o instanceof UserForumSubscriptionsPageResponse) {		
			UserForumSubscriptionsPageResponse compareObj = (UserForumSubscriptionsPageResponse)o;
			if (this.getUserKey() == null) {
				if (compareObj.getUserKey() != null)
					return result;
			} else if (!this.getUserKey().equals(compareObj.getUserKey()))
					return result;
					
			// The flag and the status are compared before the array, so a mismatch here returns
			// before any element comparison.
			if (this.getIsCachedResponse() != compareObj.getIsCachedResponse())
					return result;
					
			if (this.getResponseStatus() == null) {
				if (compareObj.getResponseStatus() != null)
					return result;
			} else if (!this.getResponseStatus().equals(compareObj.getResponseStatus()))
					return result;
					
			SubscriptionInfo[] fArray = this.getItems();
			SubscriptionInfo[] comparefArray = compareObj.getItems();
			// The subscriptions must match in length and at each index. A length mismatch skips
			// the paging checks and returns false.
			if (fArray.length == comparefArray.length) {
				for (int i = 0; i < fArray.length; i++) {
					if (!fArray[i].equals(comparefArray[i]))
						return result;
				}
						
				// The paging numbers are checked last, one at a time. For example, equal items
				// with TotalItems 40 on one side and 41 on the other still return false.
				if (this.getTotalItems() != compareObj.getTotalItems())
					return result;
						
				if (this.getItemsPerPage() != compareObj.getItemsPerPage())
					return result;
						
				if (this.getOneBasedOnPage() != compareObj.getOneBasedOnPage())
					return result;
						
				result = true;
			}
		} 
		return result;
	}
	
	public JSONObject toJson() throws JSONException {
		JSONObject res = new JSONObject();
		res.put("ObjectType", this.getObjectType());
		if (this.getUserKey() != null)
			res.put("UserKey", this.getUserKey().toJson());
		res.put("IsCachedResponse", this.getIsCachedResponse());
		if (this.getResponseStatus() != null)
			res.put("ResponseStatus", this.getResponseStatus().toJson());
		// Items is written on every call through JsonSerializationHelper, whereas UserKey and
		// ResponseStatus are skipped when null.
		res.put("Items", JsonSerializationHelper.serializeModelArray(this.getItems()));
		res.put("TotalItems", this.getTotalItems());
		res.put("ItemsPerPage", this.getItemsPerPage());
		res.put("OneBasedOnPage", this.getOneBasedOnPage());
		return res;
	}

}
