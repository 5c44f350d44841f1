/*
 * Describes a content policy change for a discovery section, carrying the section, the action, the
 * user tier and the policy. toJson puts the section's own JSON under Section and writes the other
 * three values directly. equals compares the four fields in declaration order and returns false at
 * the first mismatch.
 */
package com.solderex.sdk.Requests.Common;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.Models.Common.ContentPolicyActionEnum;
import com.solderex.sdk.Models.Common.ContentPolicyEnum;
import com.solderex.sdk.Models.Discovery.DiscoverySection;
import com.solderex.sdk.Models.Users.UserTier;

import org.json.JSONException;
import org.json.JSONObject;

public class SetSectionContentPolicyActionRequest  implements IRequest {

	/**
	 * This field is serialized by calling its own toJson, so DiscoverySection decides the shape of
	 * the nested JSON.
	 */
	private DiscoverySection _section;

	public DiscoverySection getSection() {
		return _section;	
	}

	public void setSection(DiscoverySection section) {
		_section = section;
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
        return "Requests.Common.SetSectionContentPolicyActionRequest";
    }
    
    
    @Override   
    public boolean equals(Object o) {  
    	if (this == o) return true;  
    	if (!(o instanceof SetSectionContentPolicyActionRequest)) return false;   
    	SetSectionContentPolicyActionRequest other = (SetSectionContentPolicyActionRequest) o;  
    	// The check is null-safe: two nulls match, a null on one side fails, and otherwise
    	// DiscoverySection.equals decides.
    	if (this.getSection() == null) {
    		if (other.getSection() != null) return false;
    	} else if (!this.getSection().equals(other.getSection())) return false;
    	// The action, tier and policy are compared with ==. For the tier this means the same
    	// reference or both null.
    	if (!(this.getActionType() == other.getActionType()))  
    		return false;
    	if (!(this.getUserTier() == other.getUserTier()))  
    		return false;
    	if (!(this.getContentPolicy() == other.getContentPolicy()))  
    		return false;
		return true;  
    } 
    
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("ObjectType", this.getObjectType());
        // This guard keeps a missing section from causing a NullPointerException in toJson and
        // leaves the Section key out instead.
        if(null != this.getSection())
	        json.put("Section", this.getSection().toJson());
        json.put("ActionType", this.getActionType());
        json.put("UserTier", this.getUserTier());
        json.put("ContentPolicy", this.getContentPolicy());
        return json;
    }
}
