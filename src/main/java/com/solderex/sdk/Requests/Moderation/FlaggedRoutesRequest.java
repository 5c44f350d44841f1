/*
 * Represents a request with no parameters: every instance equals every other instance of the
 * class, and toJson produces an object holding only the fixed "ObjectType" string.
 */
package com.solderex.sdk.Requests.Moderation;

import com.solderex.sdk.Interfaces.IRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class FlaggedRoutesRequest implements IRequest
{

	
    @Override
	public String getObjectType ()
    {
        return  "Requests.Moderation.FlaggedRoutesRequest";
    }

    @SuppressWarnings ("SimplifiableIfStatement")
    @Override
	public boolean equals (Object other)
    {
        if (this == other) return true;
        if (!(other instanceof FlaggedRoutesRequest)) return false;


        // Nothing beyond the type is compared, since the class declares no fields.
        return true;
    }

    @Override
	public JSONObject toJson () throws JSONException {
        JSONObject jsonObject = new JSONObject();

        jsonObject.put("ObjectType", this.getObjectType());


        return jsonObject;

    }

}
