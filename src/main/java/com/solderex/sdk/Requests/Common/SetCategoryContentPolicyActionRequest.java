/*
 * Describes a content policy change for a discovery category: the category, the action, the user
 * tier and the policy. toJson nests the category's own JSON under Category and writes the other
 * three values directly. equals compares the four values in the order they are declared and stops
 * at the first difference.
 */
package com.solderex.sdk.Requests.Common;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.Models.Common.ContentPolicyActionEnum;
import com.solderex.sdk.Models.Common.ContentPolicyEnum;
import com.solderex.sdk.Models.Discovery.DiscoveryCategory;
import com.solderex.sdk.Models.Users.UserTier;

import org.json.JSONException;
import org.json.JSONObject;

public class SetCategoryContentPolicyActionRequest  implements IRequest {

	/**
	 * This is the only nested model here. It is serialized through its own toJson rather than put
	 * as a plain object.
	 */
	private DiscoveryCategory _category;

	public DiscoveryCategory getCategory() {
		return _category;	
	}

	public void setCategory(DiscoveryCategory category) {
		_category = category;
	}
	  
	private ContentPolicyActionEnum _actionType;

	public ContentPolicyActionEnum getActionType() {
		return _actionType;	
	}

	public void setActionType(ContentPolicyActionEnum actionType) {
		_actionType = actionType;
	}
	  
	private UserTier _userTier;

	public UserTier getUserTier() {
		return _userTier;	
	}

	public void setUserTier(UserTier userTier) {
		_userTier = userTier;
	}

	private ContentPolicyEnum _contentPolicy;

	public ContentPolicyEnum getContentPolicy() {
		return _contentPolicy;	
	}

	public void setContentPolicy(ContentPolicyEnum contentPolicy) {
		_contentPolicy = contentPolicy;
	}


    public String getObjectType()
    {
        return "Requests.Common.SetCategoryContentPolicyActionRequest";
    }
    
    
    @Override   
    public boolean equals(Object o) {  
    	if (this == o) return true;  
    	if (!(o instanceof SetCategoryContentPolicyActionRequest)) return false;   
    	SetCategoryContentPolicyActionRequest other = (SetCategoryContentPolicyActionRequest) o;  
    	// The check is null-safe: two null categories match, a null on only one side fails, and
    	// otherwise DiscoveryCategory.equals decides.
    	if (this.getCategory() == null) {
    		if (other.getCategory() != null) return false;
    	} else if (!this.getCategory().equals(other.getCategory())) return false;
    	if (!(this.getActionType() == other.getActionType()))  
    		return false;
    	// UserTier is compared with ==, like the enums, so it matches only when both sides hold
    	// the same object or both are null.
    	if (!(this.getUserTier() == other.getUserTier()))  
    		return false;
    	if (!(this.getContentPolicy() == other.getContentPolicy()))  
    		return false;
		return true;  
    } 
    
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("ObjectType", this.getObjectType());
        // Without this check, getCategory().toJson() would throw a NullPointerException. A missing
        // category instead leaves the Category key out.
        if(null != this.getCategory())
	        json.put("Category", this.getCategory().toJson());
        json.put("ActionType", this.getActionType());
        json.put("UserTier", this.getUserTier());
        json.put("ContentPolicy", this.getContentPolicy());
        return json;
    }
}
