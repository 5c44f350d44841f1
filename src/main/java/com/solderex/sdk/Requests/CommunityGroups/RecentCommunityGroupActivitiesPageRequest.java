package com.solderex.sdk.Requests.CommunityGroups;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.Models.CommunityGroups.CommunityGroupKey;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The model for requests to a management console service method
 * Gets recent activities for a community group by page
 */
public class RecentCommunityGroupActivitiesPageRequest implements IRequest
{
    /**
     * Instantiates a new RecentCommunityGroupActivitiesPageRequest
     */
    public RecentCommunityGroupActivitiesPageRequest()
    {
    }
	
	/**
	 * Stays null until set, and toJson then leaves out the CommunityGroupKey entry.
	 */
	private CommunityGroupKey _communityGroupKey;
    /**
     * Gets the communityGroupKey property for the RecentCommunityGroupActivitiesPageRequest object
     * Unique key for community group that information is to be retrieved for
     */
    public CommunityGroupKey getCommunityGroupKey()
    {
        return _communityGroupKey;
    }

    /**
     * Sets the communityGroupKey property for the RecentCommunityGroupActivitiesPageRequest object
     * Unique key for community group that information is to be retrieved for
     */
    public void setCommunityGroupKey(CommunityGroupKey value)
    {
        this._communityGroupKey = value;
    }
	
	/**
	 * Defaults to 0 when never set and is always serialized, so an unset page size is sent as 0.
	 */
	private int _itemsPerPage;
    /**
     * Gets the itemsPerPage property for the RecentCommunityGroupActivitiesPageRequest object
     * Number of activities to include on each page of results
     */
    public int getItemsPerPage()
    {
        return _itemsPerPage;
    }

    /**
     * Sets the itemsPerPage property for the RecentCommunityGroupActivitiesPageRequest object
     * Number of activities to include on each page of results
     */
    public void setItemsPerPage(int value)
    {
        this._itemsPerPage = value;
    }
	
	/**
	 * Sent unchanged with no conversion from zero-based numbering, so the first page is 1. A
	 * request that never sets this field sends page 0.
	 */
	private int _oneBasedOnPage;
    /**
     * Gets the oneBasedOnPage property for the RecentCommunityGroupActivitiesPageRequest object
     * One-based number of the page to retrieve
     */
    public int getOneBasedOnPage()
    {
        return _oneBasedOnPage;
    }

    /**
     * Sets the oneBasedOnPage property for the RecentCommunityGroupActivitiesPageRequest object
     * One-based number of the page to retrieve
     */
    public void setOneBasedOnPage(int value)
    {
        this._oneBasedOnPage = value;
    }
	
	 /**
     * Gets the service oriented objectType for the RecentCommunityGroupActivitiesPageRequest object
     */
    @Override
    public String getObjectType()
    {
        // Written verbatim as the ObjectType entry of the payload. It identifies the request type
        // independently of the Java class name.
        return "Requests.CommunityGroups.RecentCommunityGroupActivitiesPageRequest";
    }

    /**
     * Determines if two RecentCommunityGroupActivitiesPageRequest objects are equal
     */
	@Override
    public boolean equals(Object obj)
    {
        if (this == obj) return true;
        if (!(obj instanceof RecentCommunityGroupActivitiesPageRequest)) return false;
        final RecentCommunityGroupActivitiesPageRequest other = (RecentCommunityGroupActivitiesPageRequest)obj;
        // A null key equals only another null key, which avoids calling equals on null.
        if (getCommunityGroupKey() == null)
        {
            if (other.getCommunityGroupKey() != null) return false;
        }
        else if (!getCommunityGroupKey().equals(other.getCommunityGroupKey())) return false;

        // Paging fields are compared by value, so two requests for the same page of the same group
        // are equal.
        if (getItemsPerPage() != other.getItemsPerPage()) return false;
        if (getOneBasedOnPage() != other.getOneBasedOnPage()) return false;
        return true;
    }

    /**
     * Returns the RecentCommunityGroupActivitiesPageRequest object as a JSON JObject
     */
	@Override
	public JSONObject toJson() throws JSONException		{
		JSONObject jsonObject = new JSONObject();


        jsonObject.put("ObjectType", getObjectType());
        // Only the key is conditional. ItemsPerPage and OneBasedOnPage are present in every
        // payload.
        if (getCommunityGroupKey() != null) jsonObject.put("CommunityGroupKey", getCommunityGroupKey().toJson());
        jsonObject.put("ItemsPerPage", getItemsPerPage());
        jsonObject.put("OneBasedOnPage", getOneBasedOnPage());

        return jsonObject;
    }
}
