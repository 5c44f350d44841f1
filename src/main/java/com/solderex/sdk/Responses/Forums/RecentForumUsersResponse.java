/*
 * Carries a list of users tied to a forum key, together with a maximum user count, a response
 * status and a cached flag. equals compares the forum key, then the users element by element, then
 * the maximum, the status and the flag, returning false at the first difference. toJson writes
 * each field and leaves out the forum key and the status when they are null.
 */
package com.solderex.sdk.Responses.Forums;

import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Forums.ForumKey;
import com.solderex.sdk.Models.System.ResponseStatus;
import com.solderex.sdk.Models.Users.User;

import org.json.JSONException;
import org.json.JSONObject;

public class RecentForumUsersResponse implements IResponse {
    
	private ForumKey _forumKey;
	public ForumKey getForumKey() { return _forumKey; }
	public void setForumKey(ForumKey value) { _forumKey = value; }
	
    private User[] _users;
    public User[] getUsers() { return _users; }
    public void setUsers(User[] value) { _users = value; }
    
    /**
     * Stored and compared as a plain number. No check in this class relates it to the length of
     * the users array.
     */
    private int _maxUsers;
    public int getMaxUsers() { return _maxUsers; }
	public void setMaxUsers(int value) { _maxUsers = value; }    
    
	private ResponseStatus _responseStatus;
    public ResponseStatus getResponseStatus() { return _responseStatus; }
    public void setResponseStatus(ResponseStatus status)  { _responseStatus = status; }
    
    private boolean _isCachedResponse;
    public boolean getIsCachedResponse() { return _isCachedResponse; }
    public void setIsCachedResponse(boolean value) { _isCachedResponse = value; }
    
    
    public String getObjectType() {
		return "Responses.Forums.RecentForumUsersResponse";
	}
	
	@Override
    public boolean equals(Object o) {
		boolean result = false;
		
		if (this == o) {
			result = true;
		}
		else if (o instanceof RecentForumUsersResponse) {		
			RecentForumUsersResponse compareObj = (RecentForumUsersResponse)o;
			if (this.getForumKey() == null) {
				if (compareObj.getForumKey() != null)
					return result;
			}
			else if (!this.getForumKey().equals(compareObj.getForumKey()))
				return result;
			
			User[] uArray = this.getUsers();
			User[] compareuArray = compareObj.getUsers();
			// The users must match in count and at each index, so the same users in a different
			// order compare unequal. A length mismatch skips the remaining checks and returns
			// false.
			if (uArray.length == compareuArray.length) {
				for (int i = 0; i < uArray.length; i++) {
					if (!uArray[i].equals(compareuArray[i]))
						return result;
				}	
				
				// The remaining fields are checked only once the user arrays agree. Their order
				// changes only which check stops first, not the outcome.
				if (this.getMaxUsers() != compareObj.getMaxUsers())
					return result;
				
				if (this.getResponseStatus() == null) {
					if (compareObj.getResponseStatus() != null)
						return result;
				}
				else if (!this.getResponseStatus().equals(compareObj.getResponseStatus()))
					return result;
				
				if (this.getIsCachedResponse() != compareObj.getIsCachedResponse())
					return result;
				
				result = true;
			}
		} 
		return result;
	}
	
	public JSONObject toJson() throws JSONException {
		JSONObject res = new JSONObject();
		res.put("ObjectType", this.getObjectType());
		// The forum key and the status are left out when null. Users, MaxUsers and
		// IsCachedResponse are written every time.
		if (this.getForumKey() != null)
			res.put("ForumKey", this.getForumKey().toJson());	
		res.put("Users", JsonSerializationHelper.serializeModelArray(this.getUsers()));
		res.put("MaxUsers", this.getMaxUsers());
		if (this.getResponseStatus() != null)
			res.put("ResponseStatus", this.getResponseStatus().toJson());
		res.put("IsCachedResponse", this.getIsCachedResponse());
		return res;
	}

}
