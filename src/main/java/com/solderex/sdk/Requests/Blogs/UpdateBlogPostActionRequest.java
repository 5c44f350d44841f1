package com.solderex.sdk.Requests.Blogs;

import com.solderex.sdk.Interfaces.BaseKey;
import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.JsonSerializationHelper;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
* Stores information about a request to update a blog post.
*/
public class UpdateBlogPostActionRequest implements IRequest {
	/**
	* The UpdateBlogPostActionRequest default constructor
	*/
	public UpdateBlogPostActionRequest() { super(); }
	/**
	* The key of the blog post.
	*/
	private BaseKey _key;
	public BaseKey getKey() { return _key; }
	public void setKey(BaseKey value) { _key = value; }
	
	/**
	* The title of the blog post.
	*/
	private String _title;
	public String getTitle() { return _title; }
	public void setTitle(String value) { _title = value; }
	
	/**
	* The body of the blog post.
	*/
	private String _body;
	public String getBody() { return _body; }
	public void setBody(String value) { _body = value; }
	
	/**
	* The tags of the blog post.
	*/
	private String _tags;
	public String getTags() { return _tags; }
	public void setTags(String value) { _tags = value; }
	
	/**
	* The publish date of the blog post.
	*/
	private Date _publishDate;
	public Date getPublishDate() { return _publishDate; }
	public void setPublishDate(Date value) { _publishDate = value; }
	
	/**
	* True if the blog post is published.
	*/
	private boolean _isPublished;
	public boolean getIsPublished() { return _isPublished; }
	public void setIsPublished(boolean value) { _isPublished = value; }
	
	/**
	* The abstract of the blog post.
	*/
	private String _theAbstract;
	public String getAbstract() { return _theAbstract; }
	public void setAbstract(String value) { _theAbstract = value; }
	

	/// <summary>
	/// Gets the object type.
	/// </summary>
	/// <value>The type of the object.</value>
	public String getObjectType()
	{
		// This string is written as the "ObjectType" field by toJson, so changing it changes the
		// serialized form even though the class name stays the same.
		return "Requests.Blogs.UpdateBlogPostActionRequest";
	}

	/// <summary>
	/// Determines whether the specified <see cref="Object"/> is equal to this instance.
	/// </summary>
	/// <param name="obj">The <see cref="Object"/> to compare with this instance.</param>
	/// <returns><b>true</b> if the specified <see cref="Object"/> is equal to this instance; otherwise, <b>false</b>.</returns>
	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;
		// Uses instanceof rather than an exact class check, so an instance of a subclass with the
		// same field values compares equal.
		if ((obj == null) || !(obj instanceof UpdateBlogPostActionRequest))
			return false;

		UpdateBlogPostActionRequest that = (UpdateBlogPostActionRequest)obj;
		// A null key equals only another null key; otherwise BaseKey.equals decides.
		if (this.getKey() == null) {
			if (that.getKey() != null) return false;
		} else if (!this.getKey().equals(that.getKey())) return false;
		if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getTitle(), that.getTitle())) return false;
		if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getBody(), that.getBody())) return false;
		if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getTags(), that.getTags())) return false;
		// A null publish date equals only another null date. Otherwise Date.equals compares the
		// instants to the millisecond.
		if (this.getPublishDate() == null) {
			if (that.getPublishDate() != null) return false;
		} else if (!this.getPublishDate().equals(that.getPublishDate())) return false;
		// The flag is a primitive, so an unset flag is false and equals an explicit false.
		if (this.getIsPublished() != that.getIsPublished()) return false;
		if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getAbstract(), that.getAbstract())) return false;
		
		return true;
	}

	/// <summary>
	/// Converts the object into a <see cref="JSONObject"/> representation.
	/// </summary>
	/// <returns>The <see cref="JSONObject"/> that represents the object.</returns>
	public JSONObject toJson() throws JSONException
	{
		JSONObject json = new JSONObject();
		json.put("ObjectType", this.getObjectType());
		// Null fields are left out of the JSON entirely rather than written as JSON null. The key
		// is nested as its own object.
		if (this.getKey() != null) json.put("Key", this.getKey().toJson());
		if (this.getTitle() != null) json.put("Title", this.getTitle());
		if (this.getBody() != null) json.put("Body", this.getBody());
		if (this.getTags() != null) json.put("Tags", this.getTags());
		// The date is sent as a string produced by the helper, not as a JSON number or a Date
		// object.
		if (this.getPublishDate() != null) json.put("PublishDate", JsonSerializationHelper.serializeDateToString(this.getPublishDate()));
		// Always written, since a primitive cannot be absent; a request that never set it sends
		// false.
		json.put("IsPublished", this.getIsPublished());
		if (this.getAbstract() != null) json.put("Abstract", this.getAbstract());
		return json;
	}
}
