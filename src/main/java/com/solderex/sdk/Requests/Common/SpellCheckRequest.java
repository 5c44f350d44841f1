/*
 * Wraps one HTML input string into a JSON request tagged with a fixed ObjectType, and compares two
 * requests by that string alone.
 */
package com.solderex.sdk.Requests.Common;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.JsonSerializationHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class SpellCheckRequest  implements IRequest {

	private String _htmlInput;

	public String getHtmlInput() {
		return _htmlInput;	
	}

	public void setHtmlInput(String htmlInput) {
		_htmlInput = htmlInput;
	}


    public String getObjectType()
    {
        return "Requests.Common.SpellCheckRequest";
    }
    
    
    @Override   
    public boolean equals(Object o) {  
    	if (this == o) return true;  
    	if (!(o instanceof SpellCheckRequest)) return false;   
    	SpellCheckRequest other = (SpellCheckRequest) o;  
    	// Equality depends only on the shared helper's comparison of the two inputs.
    	if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getHtmlInput(), other.getHtmlInput()))  
    		return false;
		return true;  
    } 
    
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("ObjectType", this.getObjectType());
        // A null input leaves the HtmlInput key out, so the JSON then holds only ObjectType.
        if(null != this.getHtmlInput())
	        json.put("HtmlInput", this.getHtmlInput());
        return json;
    }
}
