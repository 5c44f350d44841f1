package com.solderex.sdk.Responses.Common;

import com.solderex.sdk.Interfaces.IDaapiModel;
import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.System.ResponseStatus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Response model for the ResolveSEOToken API method.
*/
public class ResolveSEOTokenResponse implements IResponse {
	//region Fields

	private String _sEOToken;
	private IDaapiModel _item;
	private int _oneBasedOnPage;
	private int _archiveMonth;
	private String _tag;
	private boolean _isCachedResponse;
	private ResponseStatus _responseStatus;

	//endregion
	//region Properties

	/**
	 * The SEOToken to resolve.
	*/
	public String getSEOToken(){
		return _sEOToken;
	}
	
	public void setSEOToken(String sEOToken){
		_sEOToken = sEOToken;
	}
	
	/**
	 * The content item resolved by the seo token, if applicable.
	*/
	public IDaapiModel getItem(){
		return _item;
	}
	
	public void setItem(IDaapiModel item){
		_item = item;
	}
	
	/**
	 * The page number for a page by page view.
	*/
	public int getOneBasedOnPage(){
		return _oneBasedOnPage;
	}
	
	public void setOneBasedOnPage(int oneBasedOnPage){
		_oneBasedOnPage = oneBasedOnPage;
	}
	
	/**
	 * The year and month of the requested archive, if needed.
	*/
	public int getArchiveMonth(){
		return _archiveMonth;
	}
	
	public void setArchiveMonth(int archiveMonth){
		_archiveMonth = archiveMonth;
	}
	
	/**
	 * The keyword, if any, that was resolved from the SEOToken.
	*/
	public String getTag(){
		return _tag;
	}
	
	public void setTag(String tag){
		_tag = tag;
	}
	
	/**
	 * Indicates whether this is a cached response. 
	*/
	@Override
	public boolean getIsCachedResponse(){
		return _isCachedResponse;
	}
	
	public void setIsCachedResponse(boolean isCachedResponse){
		_isCachedResponse = isCachedResponse;
	}
	
	/**
	 * Contains status and error details about the response. 
	*/
	@Override
	public ResponseStatus getResponseStatus(){
		return _responseStatus;
	}
	
	public void setResponseStatus(ResponseStatus responseStatus){
		_responseStatus = responseStatus;
	}
	
	/**
	 * Returns a string, corresponding to the namespace location for this
	 * class, that is used to determine the model type while deserializing JSON. 
	*/
	@Override
	public String getObjectType(){
		// This string is written as ObjectType by toJson and picks the class when JSON is read
		// back, so it must keep matching the package path and class name.
		return "Responses.Common.ResolveSEOTokenResponse";
	}
	
	//endregion
	//region Methods

	/**
	 * Implements a simplistic equality method to compare one instance of the 
	 * class to another.
	*/
	@Override
	public boolean equals(Object obj){
		// Starts true so the same reference matches at once; each later check can only turn it
		// false, and the else-if chain stops at the first field that differs.
		boolean equals = true;
		
		if (this != obj) 
		{
			if (!(obj instanceof ResolveSEOTokenResponse)) 
			{
				equals = false;
			} 
			else 
			{
				ResolveSEOTokenResponse entity = (ResolveSEOTokenResponse)obj;
				// Strings go through the shared helper, while object fields use a null-guarded
				// equals, so two null values count as equal.
				if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getSEOToken(), entity.getSEOToken()))
					equals = false;
				else if ((this.getItem() == null) ? entity.getItem() != null : !this.getItem().equals(entity.getItem()))
					equals = false;
				else if (this.getOneBasedOnPage() != entity.getOneBasedOnPage())
					equals = false;
				else if (this.getArchiveMonth() != entity.getArchiveMonth())
					equals = false;
				else if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getTag(), entity.getTag()))
					equals = false;
				else if (this.getIsCachedResponse() != entity.getIsCachedResponse())
					equals = false;
				else if ((this.getResponseStatus() == null) ? entity.getResponseStatus() != null : !this.getResponseStatus().equals(entity.getResponseStatus()))
					equals = false;
			}
		}
		
		return equals;
	}
	
	/**
	 * Serializes a model class instance to a JSONObject.
	*/
	@Override
	public JSONObject toJson() throws JSONException {
		JSONObject json = new JSONObject();
		
		json.put("ObjectType", this.getObjectType());
		// Null strings and objects are left out of the JSON, while the int and boolean fields are
		// always written.
		if (this.getSEOToken() != null)
			json.put("SEOToken", this.getSEOToken());
		
		// The item writes its own ObjectType through its toJson, so the nested model keeps its
		// concrete type.
		if (this.getItem() != null)
			json.put("Item", this.getItem().toJson());
		
		// An unset page or archive month is still written, as 0, so it cannot be told apart from
		// an explicit 0.
		json.put("OneBasedOnPage", this.getOneBasedOnPage());
		json.put("ArchiveMonth", this.getArchiveMonth());
		if (this.getTag() != null)
			json.put("Tag", this.getTag());
		
		json.put("IsCachedResponse", this.getIsCachedResponse());
		
		if (this.getResponseStatus() != null)
			json.put("ResponseStatus", this.getResponseStatus().toJson());
		
		return json;
	}
	
	//endregion
}
