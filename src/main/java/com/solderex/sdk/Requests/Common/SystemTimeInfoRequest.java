/*
 * A request with no parameters: toJson writes only its ObjectType tag, and equals holds for any
 * two instances of this class.
 */
package com.solderex.sdk.Requests.Common;

import com.solderex.sdk.Interfaces.IRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class SystemTimeInfoRequest  implements IRequest {

    public String getObjectType()
    {
        return "Requests.Common.SystemTimeInfoRequest";
    }
    
    
    @Override   
    public boolean equals(Object o) {  
    	if (this == o) return true;  
    	// With no fields, passing the type check is enough for a match.
    	if (!(o instanceof SystemTimeInfoRequest)) return false;  
    	SystemTimeInfoRequest other = (SystemTimeInfoRequest) o;  
		return true;  
    } 
    
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("ObjectType", this.getObjectType());
        return json;
    }
}
