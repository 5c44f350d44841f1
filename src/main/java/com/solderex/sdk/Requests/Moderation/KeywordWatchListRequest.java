/*
 * Holds one KeywordWatchListKey for a request about a single watch list. equals matches on that
 * key, and toJson writes "ObjectType" plus, when the key is set, the key as a nested JSON object
 * under "Key".
 */
package com.solderex.sdk.Requests.Moderation;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.Models.Moderation.KeywordWatchListKey;

import org.json.JSONException;
import org.json.JSONObject;

public class KeywordWatchListRequest implements IRequest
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
        return  "Requests.Moderation.KeywordWatchListRequest";
    }

    @SuppressWarnings ("SimplifiableIfStatement")
    @Override
	public boolean equals (Object other)
    {
        if (this == other) return true;
        if (!(other instanceof KeywordWatchListRequest)) return false;

        KeywordWatchListRequest o = (KeywordWatchListRequest)other;

        // A null key equals only another null key; a non-null key defers to
        // KeywordWatchListKey.equals, which may then receive a null argument.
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

        // The null check keeps toJson from being called on a missing key.
        if (this.getKey() != null)
        {
            jsonObject.put("Key", this.getKey().toJson());
        }


        return jsonObject;

    }

}
