/*
 * Sets one approval state for a batch of objects given by BaseKeys. The keys are serialized
 * through the shared model-array helper and the state is written directly. equals compares the key
 * arrays position by position and then the state.
 */
package com.solderex.sdk.Requests.Common;

import com.solderex.sdk.Interfaces.BaseKey;
import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Common.ApprovalStateEnum;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateApprovalActionRequest  implements IRequest {

	private BaseKey[] _baseKeys;

	public BaseKey[] getBaseKeys() {
		return _baseKeys;	
	}

	public void setBaseKeys(BaseKey[] baseKeys) {
		_baseKeys = baseKeys;
	}
	  
	private ApprovalStateEnum _state;

	public ApprovalStateEnum getState() {
		return _state;	
	}

	public void setState(ApprovalStateEnum state) {
		_state = state;
	}


    public String getObjectType()
    {
        return "Requests.Common.UpdateApprovalActionRequest";
    }
    
    
    @Override   
    public boolean equals(Object o) {  
    	if (this == o) return true;  
    	if (!(o instanceof UpdateApprovalActionRequest)) return false;  
    	UpdateApprovalActionRequest other = (UpdateApprovalActionRequest) o;  
    	BaseKey[] thisBaseKeys = getBaseKeys();
    	BaseKey[] otherBaseKeys = other.getBaseKeys();
    	// This early return also compares the state, because the state is checked after the keys.
    	// For example, two null arrays with different states are not equal.
    	if (thisBaseKeys == null || otherBaseKeys == null) return thisBaseKeys == otherBaseKeys && this.getState() == other.getState();
    	if (thisBaseKeys.length != otherBaseKeys.length) return false;
		for (int i=0;i<thisBaseKeys.length;i++) {
			if (!thisBaseKeys[i].equals(otherBaseKeys[i])) return false;
		} 
    	// This check is reached only when both arrays are non-null, of equal length and equal at
    	// every position.
    	if (!(this.getState() == other.getState()))  
    		return false;
		return true;  
    } 
    
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("ObjectType", this.getObjectType());
        // The keys are passed to the helper without a null check.
        json.put("BaseKeys", JsonSerializationHelper.serializeModelArray(this.getBaseKeys()));
        json.put("State", this.getState());
        return json;
    }
}
