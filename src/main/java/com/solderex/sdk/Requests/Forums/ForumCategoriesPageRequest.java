package com.solderex.sdk.Requests.Forums;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.JsonSerializationHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request for one page of forum categories, with an optional URL association.
 */
public class ForumCategoriesPageRequest implements IRequest
{

	private int _itemsPerPage;

	/**
	 * @return The maximum number of categories to return
	 */
	public int getItemsPerPage()
	{
		return this._itemsPerPage;
	}

	/**
	 * Sets the maximum number of categories to return
	 * @param itemsPerPage The maximum number of categories to return
	 */
	public void setItemsPerPage(int itemsPerPage)
	{
		this._itemsPerPage = itemsPerPage;
	}

	/**
	 * When never set this holds 0, the int default. The name marks the value as one-based.
	 */
	private int _oneBasedOnPage;

	/**
	 * @return Which page to retrieve categories for
	 */
	public int getOneBasedOnPage()
	{
		return this._oneBasedOnPage;
	}

	/**
	 * Sets which page to retrieve categories for
	 * @param oneBasedOnPage Which page to retrieve categories for
	 */
	public void setOneBasedOnPage(int oneBasedOnPage)
	{
		this._oneBasedOnPage = oneBasedOnPage;
	}

	private String _urlAssociation;

	/**
	 * @return The optional URL association
	 */
	public String getUrlAssociation()
	{
		return this._urlAssociation;
	}

	/**
	 * Sets the optional URL association
	 * @param urlAssociation The optional URL association
	 */
	public void setUrlAssociation(String urlAssociation)
	{
		this._urlAssociation = urlAssociation;
	}

	public String getObjectType()
	{
		return "Requests.Forums.ForumCategoriesPageRequest";
	}
	
	/**
	 * Equal when page size, page number and URL association all match. The URL association
	 * compares through stringsAreNullOrEqual.
	 */
	@Override
	public boolean equals(Object that)
	{
		if (this == that)
		{
			return true;
		}
		
		if (!(that instanceof ForumCategoriesPageRequest))
		{
			return false;
		}
		
		ForumCategoriesPageRequest thatObject = (ForumCategoriesPageRequest)that;

		if (this.getItemsPerPage() != thatObject.getItemsPerPage())
		{
			return false;
		}

		if (this.getOneBasedOnPage() != thatObject.getOneBasedOnPage())
		{
			return false;
		}
		if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getUrlAssociation(), thatObject.getUrlAssociation()))
		{
			return false;
		}

		return true;
	}

	public JSONObject toJson() throws JSONException
	{
		JSONObject returnObject = new JSONObject();
		returnObject.put("ObjectType", this.getObjectType());
		// Both numbers are always written, even when 0. The URL association is left out when null.
		returnObject.put("ItemsPerPage", this.getItemsPerPage());
		returnObject.put("OneBasedOnPage", this.getOneBasedOnPage());
		if (this.getUrlAssociation() != null)
		{
			returnObject.put("UrlAssociation", this.getUrlAssociation());
		}
		return returnObject;
	}
}
