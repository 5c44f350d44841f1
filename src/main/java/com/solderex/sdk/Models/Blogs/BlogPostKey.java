/*
 * Wraps the single string that identifies a blog post. Equality depends only on that string, and
 * the JSON form holds "ObjectType" plus "Key" when the key is set.
 */
package com.solderex.sdk.Models.Blogs;

import com.solderex.sdk.Interfaces.BaseKey;
import com.solderex.sdk.JsonSerializationHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class BlogPostKey implements BaseKey {

	private String _key;

	public String getKey() {return this._key;}
	public void setKey(String value) {this._key = value;}

	@Override
	public String getObjectType()
	{
		return "Models.Blogs.BlogPostKey";
	}

	/**
	 * Two keys are equal when stringsAreNullOrEqual accepts their Key values. A non-BlogPostKey
	 * argument, including null, fails the instanceof test and gives false.
	 */
	@Override
    public boolean equals(Object obj)
    {
		boolean isEqual = (this == obj);

		if (!isEqual) {
			if (!(obj instanceof BlogPostKey))
		    {
		        isEqual = false;
		    }
		    else
		    {
		        BlogPostKey _obj = (BlogPostKey)obj;
		        isEqual = true;

		        if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getKey(), _obj.getKey()))
		        {
		        	isEqual = false;
		        }
		    }
		}
        return isEqual;
    }

	public JSONObject toJson() throws JSONException
	{
		JSONObject _json = new JSONObject();

        _json.put("ObjectType", getObjectType());

        if (this.getKey() != null) {_json.put("Key", this.getKey());}

        return _json;
	}
}
