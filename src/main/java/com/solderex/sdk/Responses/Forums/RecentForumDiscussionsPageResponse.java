/*
 * Carries one page of forum discussions for a user key, together with paging numbers, a separate
 * array of member site keys, a cached flag and a response status. equals compares these in order
 * and stops at the first mismatch: user key, paging numbers, discussions, member site keys, flag,
 * then status. toJson writes the same fields and omits the user key and the status when they are
 * null.
 */
package com.solderex.sdk.Responses.Forums;

import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Common.MemberSiteKey;
import com.solderex.sdk.Models.Forums.ForumDiscussion;
import com.solderex.sdk.Models.System.ResponseStatus;
import com.solderex.sdk.Models.Users.UserKey;

import org.json.JSONException;
import org.json.JSONObject;

public class RecentForumDiscussionsPageResponse implements IResponse {

    private UserKey _userKey;
    public UserKey getUserKey()  { return _userKey; }
    public void setUserKey(UserKey value) { _userKey = value; }
    
	private int _itemsPerPage;   
	public int getItemsPerPage()  { return _itemsPerPage; }	
    public void setItemsPerPage(int value) { _itemsPerPage = value; }

    private int _oneBasedOnPage;
    public int getOneBasedOnPage() { return _oneBasedOnPage; }
    public void setOneBasedOnPage(int value) { _oneBasedOnPage = value; } 

    private int _totalItems;
    public int getTotalItems() { return _totalItems; }
    public void setTotalItems(int value) { _totalItems = value; }        

    private ForumDiscussion[] _items;
    public ForumDiscussion[] getItems() { return _items; }
    public void setItems(ForumDiscussion[] value) { _items = value; }

    /**
     * Kept in its own array and compared and serialized apart from the discussions. equals matches
     * it position by position, so its order matters.
     */
    private MemberSiteKey[] _memberSiteKeys;
    public MemberSiteKey[] getMemberSiteKeys() { return _memberSiteKeys; }
    public void setMemberSiteKeys(MemberSiteKey[] value) { _memberSiteKeys = value; }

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
		return "Responses.Forums.RecentForumDiscussionsPageResponse";
	}
	
	@Override
    public boolean equals(Object o) {
		// result stays false until the last check passes, so every earlier return reports the
		// objects as unequal.
		boolean result = false;
		
		if (this == o) {
			result = true;
		}
		else if (o instanceof RecentForumDiscussionsPageResponse) {		
			RecentForumDiscussionsPageResponse compareObj = (RecentForumDiscussionsPageResponse)o;
			// A null user key equals only another null user key. A mismatch here ends the
			// comparison before any paging value is read.
			if (this.getUserKey() == null) {
				if (compareObj.getUserKey() != null)
					return result;
			}
			else if (!this.getUserKey().equals(compareObj.getUserKey()))
				return result;
			
			// The paging values are compared next. If any of the three differs, neither array is
			// examined and false is returned.
			if ((this.getItemsPerPage() == compareObj.getItemsPerPage()) && (this.getOneBasedOnPage() == compareObj.getOneBasedOnPage()) && (this.getTotalItems() == compareObj.getTotalItems())) {
				ForumDiscussion[] fArray = this.getItems();
				ForumDiscussion[] comparefArray = compareObj.getItems();
				if (fArray.length == comparefArray.length) {
					for (int i = 0; i < fArray.length; i++) {
						if (!fArray[i].equals(comparefArray[i]))
							return result;
					}
					
					MemberSiteKey[] mkArray = this.getMemberSiteKeys();
					MemberSiteKey[] comparemkArray = compareObj.getMemberSiteKeys();
					// The member site keys are checked only after all discussions matched. They
					// need the same length and the same element at each index, so one key on each
					// side that differ still gives false.
					if (mkArray.length == comparemkArray.length) {
						for (int i = 0; i < mkArray.length; i++) {
							if (!mkArray[i].equals(comparemkArray[i]))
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
		// UserKey and ResponseStatus are omitted when null, while the paging numbers and both
		// arrays are written on every call.
		if (this.getUserKey() != null)
			res.put("UserKey", this.getUserKey().toJson());
		res.put("ItemsPerPage", this.getItemsPerPage());
		res.put("OneBasedOnPage", this.getOneBasedOnPage());
		res.put("TotalItems", this.getTotalItems());
		res.put("Items", JsonSerializationHelper.serializeModelArray(this.getItems()));
		res.put("MemberSiteKeys", JsonSerializationHelper.serializeModelArray(this.getMemberSiteKeys()));
		res.put("IsCachedResponse", this.getIsCachedResponse());
		if (this.getResponseStatus() != null)
			res.put("ResponseStatus", this.getResponseStatus().toJson());
		return res;
	}
}
