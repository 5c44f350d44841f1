package com.solderex.sdk.Requests.External;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Discovery.DiscoveryCategory;
import com.solderex.sdk.Models.Discovery.DiscoverySection;
import com.solderex.sdk.Models.External.ExternalResourceKey;
import com.solderex.sdk.Models.Reactions.Reviews.ReviewItemState;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request to set an article's review item state. It also carries the article key, the on-page URL
 * and title, the section and the categories.
 */
public class UpdateArticleActionRequest implements IRequest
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

	private String _onPageUrl;

	/**
	 * @return On-page URL
	 */
	public String getOnPageUrl()
	{
		return this._onPageUrl;
	}

	/**
	 * Sets on-page URL
	 * @param onPageUrl On-page URL
	 */
	public void setOnPageUrl(String onPageUrl)
	{
		this._onPageUrl = onPageUrl;
	}

	private String _onPageTitle;

	/**
	 * @return On-page title
	 */
	public String getOnPageTitle()
	{
		return this._onPageTitle;
	}

	/**
	 * Sets on-page title
	 * @param onPageTitle On-page title
	 */
	public void setOnPageTitle(String onPageTitle)
	{
		this._onPageTitle = onPageTitle;
	}

	private DiscoverySection _section;

	/**
	 * @return The parent section
	 */
	public DiscoverySection getSection()
	{
		return this._section;
	}

	/**
	 * Sets the parent section
	 * @param section The parent section
	 */
	public void setSection(DiscoverySection section)
	{
		this._section = section;
	}

	private DiscoveryCategory _categories[];

	/**
	 * @return The categories of the article
	 */
	public DiscoveryCategory[] getCategories()
	{
		return this._categories;
	}

	/**
	 * Sets the categories of the article
	 * @param categories The categories of the article
	 */
	public void setCategories(DiscoveryCategory[] categories)
	{
		this._categories = categories;
	}

	private ReviewItemState _reviewItemState;

	/**
	 * @return The ReviewItemState to update to
	 */
	public ReviewItemState getReviewItemState()
	{
		return this._reviewItemState;
	}

	/**
	 * Sets the ReviewItemState to update to
	 * @param reviewItemState The ReviewItemState to update to
	 */
	public void setReviewItemState(ReviewItemState reviewItemState)
	{
		this._reviewItemState = reviewItemState;
	}

	/**
	 * Written as the ObjectType field by toJson.
	 */
	public String getObjectType()
	{
		return "Requests.External.UpdateArticleActionRequest";
	}
	
	@Override
	public boolean equals(Object that)
	{
		if (this == that)
		{
			return true;
		}
		
		if (!(that instanceof UpdateArticleActionRequest))
		{
			return false;
		}
		
		UpdateArticleActionRequest thatObject = (UpdateArticleActionRequest)that;
		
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
		// The URL and title compare through JsonSerializationHelper.stringsAreNullOrEqual. The key
		// and section above use explicit null checks instead.
		if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getOnPageUrl(), thatObject.getOnPageUrl()))
		{
			return false;
		}
		if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getOnPageTitle(), thatObject.getOnPageTitle()))
		{
			return false;
		}

		if (this.getSection() == null)
		{
			if (thatObject.getSection() != null)
			{
				return false;
			}
		}
		else if (!this.getSection().equals(thatObject.getSection()))
		{
			return false;
		}
		
		// Categories compare element by element, in order. The same categories in a different
		// order make the requests unequal. Arrays of different lengths are never equal.
		DiscoveryCategory thisCategories[] = this.getCategories();
		DiscoveryCategory thatCategories[] = thatObject.getCategories();
		if (thisCategories == null || thatCategories == null)
		{
			if (thisCategories != thatCategories)
			{
				return false;
			}
		}
		else if (thisCategories.length == thatCategories.length)
		{
			for (int i = 0; i < thisCategories.length; i++)
			{
				if (!thisCategories[i].equals(thatCategories[i]))
				{
					return false;
				}
			}
		}
		else
		{
			return false;
		}
		
		if (this.getReviewItemState() != thatObject.getReviewItemState())
		{
			return false;
		}

		return true;
	}

	public JSONObject toJson() throws JSONException
	{
		JSONObject returnObject = new JSONObject();
		returnObject.put("ObjectType", this.getObjectType());
		// Key, URL, title and section are each left out of the JSON when null.
		if (this.getArticleKey() != null)
		{
			returnObject.put("ArticleKey", this.getArticleKey().toJson());
		}
		if (this.getOnPageUrl() != null)
		{
			returnObject.put("OnPageUrl", this.getOnPageUrl());
		}
		if (this.getOnPageTitle() != null)
		{
			returnObject.put("OnPageTitle", this.getOnPageTitle());
		}
		if (this.getSection() != null)
		{
			returnObject.put("Section", this.getSection().toJson());
		}
		// Categories and ReviewItemState are always put, unlike the null-checked fields above.
		returnObject.put("Categories", JsonSerializationHelper.serializeModelArray(this.getCategories()));
		// The state is put as the object itself, not through a toJson call, so its JSON form is
		// whatever JSONObject makes of that value.
		returnObject.put("ReviewItemState", this.getReviewItemState());
		return returnObject;
	}
}
