/*
 * Holds one blog-roll entry made of a name, a URL and a local flag. equals compares all three, and
 * toJson writes them beside "ObjectType".
 */
package com.solderex.sdk.Models.Blogs;

import com.solderex.sdk.Interfaces.IDaapiModel;
import com.solderex.sdk.JsonSerializationHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class BlogRollEntry implements IDaapiModel {

	private String _name;
	private String _url;
	/**
	 * Defaults to false. The code only stores, compares and serializes this flag and gives it no
	 * further meaning.
	 */
	private boolean _local;

	public String getName() {return this._name;}
	public void setName(String value) {this._name = value;}

	public String getUrl() {return this._url;}
	public void setUrl(String value) {this._url = value;}

	public boolean getLocal() {return this._local;}
	public void setLocal(boolean value) {this._local = value;}

	@Override
	public String getObjectType()
	{
		return "Models.Blogs.BlogRollEntry";
	}

	/**
	 * Checks run on name, then URL, then the local flag. Only when all three match does the final
	 * else set isEqual to true, and a non-BlogRollEntry argument gives false.
	 */
	@Override
    public boolean equals(Object obj)
    {
		boolean isEqual = (this == obj);

		if (!isEqual) {
			if (!(obj instanceof BlogRollEntry))
		    {
		        isEqual = false;
		    }
		    else
		    {
		        BlogRollEntry _obj = (BlogRollEntry)obj;

		        if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getName(), _obj.getName()))
		        {
		        	isEqual = false;
		        }
		        else if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getUrl(), _obj.getUrl()))
		        {
		        	isEqual = false;
		        }
		        else if (this.getLocal() != _obj.getLocal())
		        {
		        	isEqual = false;
		        }
		        else
		        {
		        	isEqual = true;
		        }
		    }
		}
        return isEqual;
    }

	public JSONObject toJson() throws JSONException
	{
		JSONObject _json = new JSONObject();

        _json.put("ObjectType", getObjectType());

        if (this.getName() != null) {_json.put("Name", this.getName());}
        if (this.getUrl() != null) {_json.put("Url", this.getUrl());}
        // Local is always written, so an unset entry still shows false, while Name and Url are
        // dropped when null.
        _json.put("Local", this.getLocal());

        return _json;
	}
}
