/*
 * Describes one page of keyword watch lists to fetch: a page size, a page number and an optional
 * sort type. equals compares all three. toJson always writes the two integers, which default to 0
 * when never set, while the sort type is nested through its own toJson and only when it is
 * non-null.
 */
package com.solderex.sdk.Requests.Moderation;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.Interfaces.ISortType;

import org.json.JSONException;
import org.json.JSONObject;

public class KeywordWatchListsPageRequest implements IRequest
{

	private int _ItemsPerPage;
	public int getItemsPerPage()
	{
		return _ItemsPerPage;
	}
	public void setItemsPerPage(int value)
	{
		this._ItemsPerPage = value;
	}
	/**
	 * No range check is made here, so whatever int is set, including 0 or a negative number, goes
	 * into OneBasedOnPage unchanged.
	 */
	private int _OneBasedOnPage;
	public int getOneBasedOnPage()
	{
		return _OneBasedOnPage;
	}
	public void setOneBasedOnPage(int value)
	{
		this._OneBasedOnPage = value;
	}
	private ISortType _SortType;
	public ISortType getSortType()
	{
		return _SortType;
	}
	public void setSortType(ISortType value)
	{
		this._SortType = value;
	}

    @Override
	public String getObjectType ()
    {
        return  "Requests.Moderation.KeywordWatchListsPageRequest";
    }

    @SuppressWarnings ("SimplifiableIfStatement")
    @Override
	public boolean equals (Object other)
    {
        if (this == other) return true;
        if (!(other instanceof KeywordWatchListsPageRequest)) return false;

        KeywordWatchListsPageRequest o = (KeywordWatchListsPageRequest)other;

        if (this.getItemsPerPage() != o.getItemsPerPage()) return false;

        if (this.getOneBasedOnPage() != o.getOneBasedOnPage()) return false;

        // Sort types are compared with ISortType.equals, so equality depends on how each
        // implementation defines it.
        if (this.getSortType () == null)
        {
            if (o.getSortType () != null) return false;
        }
        else if (!this.getSortType ().equals(o.getSortType ())) return false;


        return true;
    }

    @Override
	public JSONObject toJson () throws JSONException {
        JSONObject jsonObject = new JSONObject();

        jsonObject.put("ObjectType", this.getObjectType());

        // Sent even when unset, so a new request that is never configured asks for 0 items per
        // page.
        jsonObject.put("ItemsPerPage", this.getItemsPerPage());

        jsonObject.put("OneBasedOnPage", this.getOneBasedOnPage());

        if (this.getSortType() != null)
        {
            jsonObject.put("SortType", this.getSortType().toJson());
        }


        return jsonObject;

    }

}
