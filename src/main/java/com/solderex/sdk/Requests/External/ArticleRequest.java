package com.solderex.sdk.Requests.External;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.Models.External.ExternalResourceKey;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request for one article by its key. It is serialized with an ObjectType tag that names this
 * request type.
 */
public class ArticleRequest implements IRequest
{

	private ExternalResourceKey _articleKey;

	/**
	 * @return The key to the article
	 */
	public ExternalResourceKey getArticleKey()
	{
		return this._articleKey;
	}

	/**
	 * Sets the key to the article
	 * @param articleKey The key to the article
	 */
	public void setArticleKey(ExternalResourceKey articleKey)
	{
		this._articleKey = articleKey;
	}

	private boolean _viewTrackRequest;

	/**
	 * @return Whether this is a view-tracking request or not
	 */
	public boolean getViewTrackRequest()
	{
		return this._viewTrackRequest;
	}

	/**
	 * Sets whether this is a view-tracking request or not
	 * @param viewTrackRequest Whether this is a view-tracking request or not
	 */
	public void setViewTrackRequest(boolean viewTrackRequest)
	{
		this._viewTrackRequest = viewTrackRequest;
	}

	/**
	 * This string is written as the ObjectType field by toJson, so changing it changes the JSON
	 * that is sent.
	 */
	public String getObjectType()
	{
		return "Requests.External.ArticleRequest";
	}
	
	/**
	 * Two requests are equal when both article keys are null or equal and their view-tracking
	 * flags match.
	 */
	@Override
	public boolean equals(Object that)
	{
		if (this == that)
		{
			return true;
		}
		
		if (!(that instanceof ArticleRequest))
		{
			return false;
		}
		
		ArticleRequest thatObject = (ArticleRequest)that;

		if (this.getArticleKey() == null)
		{
			if (thatObject.getArticleKey() != null)
			{
				return false;
			}
		}
		else if (!this.getArticleKey().equals(thatObject.getArticleKey()))
		{
			return false;
		}

		if (this.getViewTrackRequest() != thatObject.getViewTrackRequest())
		{
			return false;
		}

		return true;
	}

	public JSONObject toJson() throws JSONException
	{
		JSONObject returnObject = new JSONObject();
		returnObject.put("ObjectType", this.getObjectType());
		// A null article key is left out of the JSON, not written as null. The boolean flag is
		// always written.
		if (this.getArticleKey() != null)
		{
			returnObject.put("ArticleKey", this.getArticleKey().toJson());
		}
		returnObject.put("ViewTrackRequest", this.getViewTrackRequest());
		return returnObject;
	}
}
