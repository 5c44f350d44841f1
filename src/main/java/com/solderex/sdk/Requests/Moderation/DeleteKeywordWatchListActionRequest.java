/*
 * Wraps a single KeywordWatchListKey for a delete request. equals compares that key, and toJson
 * emits the fixed "ObjectType" string plus, when the key is set, a "Key" entry holding the key's
 * own JSON.
 */
package com.solderex.sdk.Requests.Moderation;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.Models.Moderation.KeywordWatchListKey;

import org.json.JSONException;
import org.json.JSONObject;

public class DeleteKeywordWatchListActionRequest implements IRequest
{

	private KeywordWatchListKey _Key;
    public KeywordWatchListKey getKey()
	{
		return _Key;
	}
	public void setKey(KeywordWatchListKey value)
	{
		this._Key = value;
	}


    @Override
	public String getObjectType ()
    {
        return  "Requests.Moderation.DeleteKeywordWatchListActionRequest";
    }

    @SuppressWarnings ("SimplifiableIfStatement")
    @Override
	public boolean equals (Object other)
    {
        if (this == other) return true;
        if (!(other instanceof DeleteKeywordWatchListActionRequest)) return false;

        DeleteKeywordWatchListActionRequest o = (DeleteKeywordWatchListActionRequest)other;

        // For example, two new instances, both with null keys, are equal; once one of them gets a
        // key, they differ unless KeywordWatchListKey.equals accepts the other's value.
        if (this.getKey () == null)
        {
            if (o.getKey () != null) return false;
        }
        else if (!this.getKey ().equals(o.getKey ())) return false;


        return true;
    }

    @Override
	public JSONObject toJson () throws JSONException {
        JSONObject jsonObject = new JSONObject();

        jsonObject.put("ObjectType", this.getObjectType());

        if (this.getKey() != null)
        {
            jsonObject.put("Key", this.getKey().toJson());
        }


        return jsonObject;

    }

}
