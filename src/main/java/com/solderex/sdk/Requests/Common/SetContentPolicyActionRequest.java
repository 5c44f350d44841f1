/*
 * Describes a content policy change aimed at one object identified by a BaseKey, together with the
 * action, user tier and policy to apply. toJson embeds the key's own JSON under TargetKey and
 * writes the remaining three values as they are. equals checks the key with its equals method and
 * the other three values with ==.
 */
package com.solderex.sdk.Requests.Common;

import com.solderex.sdk.Interfaces.BaseKey;
import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.Models.Common.ContentPolicyActionEnum;
import com.solderex.sdk.Models.Common.ContentPolicyEnum;
import com.solderex.sdk.Models.Users.UserTier;

import org.json.JSONException;
import org.json.JSONObject;

public class SetContentPolicyActionRequest  implements IRequest {

	/**
	 * The field is declared as BaseKey, so equals and toJson run the versions belonging to
	 * whatever object is stored.
	 */
	private BaseKey _targetKey;

	public BaseKey getTargetKey() {
		return _targetKey;	
	}

	public void setTargetKey(BaseKey targetKey) {
		_targetKey = targetKey;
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
        return "Requests.Common.SetContentPolicyActionRequest";
    }
    
    
    @Override   
    public boolean equals(Object o) {  
    	if (this == o) return true;  
    	if (!(o instanceof SetContentPolicyActionRequest)) return false;   
    	SetContentPolicyActionRequest other = (SetContentPolicyActionRequest) o;  
    	// Two null keys match and a null on only one side fails. Otherwise the stored key's equals
    	// decides.
    	if (this.getTargetKey() == null) {
    		if (other.getTargetKey() != null) return false;
    	} else if (!this.getTargetKey().equals(other.getTargetKey())) return false;
    	if (!(this.getActionType() == other.getActionType()))  
    		return false;
    	// UserTier and the two enums use ==, so each matches only as the same reference or when
    	// both are null.
    	if (!(this.getUserTier() == other.getUserTier()))  
    		return false;
    	if (!(this.getContentPolicy() == other.getContentPolicy()))  
    		return false;
		return true;  
    } 
    
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("ObjectType", this.getObjectType());
        // Skipping a null key avoids calling toJson on null and leaves TargetKey out of the
        // output.
        if(null != this.getTargetKey())
	        json.put("TargetKey", this.getTargetKey().toJson());
        json.put("ActionType", this.getActionType());
        json.put("UserTier", this.getUserTier());
        json.put("ContentPolicy", this.getContentPolicy());
        return json;
    }
}
