/*
 * Carries one string token named BlogPostSEOToken. equals compares that token through
 * JsonSerializationHelper.stringsAreNullOrEqual, and toJson writes it beside "ObjectType" only
 * when it is not null.
 */
package com.solderex.sdk.Models.Blogs;

import com.solderex.sdk.Interfaces.IDaapiModel;
import com.solderex.sdk.JsonSerializationHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class BlogPostSEOKey implements IDaapiModel {

	private String _blogPostSEOToken;

	public String getBlogPostSEOToken() {return this._blogPostSEOToken;}
	public void setBlogPostSEOToken(String value) {this._blogPostSEOToken = value;}

	@Override
	public String getObjectType()
	{
		return "Models.Blogs.BlogPostSEOKey";
	}

	@Override
    public boolean equals(Object obj)
    {
		boolean isEqual = (this == obj);

		if (!isEqual) {
			if (!(obj instanceof BlogPostSEOKey))
		    {
		        isEqual = false;
		    }
		    else
		    {
		        BlogPostSEOKey _obj = (BlogPostSEOKey)obj;
		        isEqual = true;

		        if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getBlogPostSEOToken(), _obj.getBlogPostSEOToken()))
		        {
		        	isEqual = false;
		        }
		    }
		}
        return isEqual;
    }

	/**
	 * Returns a new object on each call. An instance with no token yields only the ObjectType
	 * entry.
	 */
	public JSONObject toJson() throws JSONException
	{
		JSONObject _json = new JSONObject();

        _json.put("ObjectType", getObjectType());

        if (this.getBlogPostSEOToken() != null) {_json.put("BlogPostSEOToken", this.getBlogPostSEOToken());}

        return _json;
	}
}
