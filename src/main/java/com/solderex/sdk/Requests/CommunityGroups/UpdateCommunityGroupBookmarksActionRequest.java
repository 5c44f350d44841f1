package com.solderex.sdk.Requests.CommunityGroups;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Common.Bookmark;
import com.solderex.sdk.Models.CommunityGroups.CommunityGroupKey;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The model for requests to a management console service method
 * Allows an administrator to update the list of community group bookmarks associated with a community group
 */
public class UpdateCommunityGroupBookmarksActionRequest implements IRequest
{
    /**
     * Instantiates a new UpdateCommunityGroupBookmarksActionRequest
     */
    public UpdateCommunityGroupBookmarksActionRequest()
    {
    }
	
	/**
	 * Optional in the payload. When null, no CommunityGroupKey entry is written.
	 */
	private CommunityGroupKey _communityGroupKey;
    /**
     * Gets the communityGroupKey property for the UpdateCommunityGroupBookmarksActionRequest object
     * Unique key for community group that must be updated
     */
    public CommunityGroupKey getCommunityGroupKey()
    {
        return _communityGroupKey;
    }

    /**
     * Sets the communityGroupKey property for the UpdateCommunityGroupBookmarksActionRequest object
     * Unique key for community group that must be updated
     */
    public void setCommunityGroupKey(CommunityGroupKey value)
    {
        this._communityGroupKey = value;
    }
	
	/**
	 * Replaces the group's bookmark list as a whole. Order is significant, because equals compares
	 * entries position by position.
	 */
	private Bookmark[] _bookmarks;
    /**
     * Gets the bookmarks property for the UpdateCommunityGroupBookmarksActionRequest object
     * Collection of links that are associated with this community group
     */
    public Bookmark[] getBookmarks()
    {
        return _bookmarks;
    }

    /**
     * Sets the bookmarks property for the UpdateCommunityGroupBookmarksActionRequest object
     * Collection of links that are associated with this community group
     */
    public void setBookmarks(Bookmark[] value)
    {
        this._bookmarks = value;
    }
	
	 /**
     * Gets the service oriented objectType for the UpdateCommunityGroupBookmarksActionRequest object
     */
    @Override
    public String getObjectType()
    {
        // Written verbatim as the ObjectType entry of the payload, independent of the Java class
        // name.
        return "Requests.CommunityGroups.UpdateCommunityGroupBookmarksActionRequest";
    }

    /**
     * Determines if two UpdateCommunityGroupBookmarksActionRequest objects are equal
     */
	@Override
    public boolean equals(Object obj)
    {
        if (this == obj) return true;
        if (!(obj instanceof UpdateCommunityGroupBookmarksActionRequest)) return false;
        final UpdateCommunityGroupBookmarksActionRequest other = (UpdateCommunityGroupBookmarksActionRequest)obj;
        // A null key equals only another null key, so equals is never called on null here.
        if (getCommunityGroupKey() == null)
        {
            if (other.getCommunityGroupKey() != null) return false;
        }
        else if (!getCommunityGroupKey().equals(other.getCommunityGroupKey())) return false;

        if (getBookmarks() == null || other.getBookmarks() == null) return getBookmarks() == other.getBookmarks();
        // Lengths are compared first so the loop below stays within both arrays.
        if (getBookmarks().length != other.getBookmarks().length) return false;
		// This is a positional comparison: the same bookmarks in a different order make the
		// requests unequal.
		for (int i = 0; i < getBookmarks().length; i++) {
			if (!getBookmarks()[i].equals(other.getBookmarks()[i])) return false;
		}

        return true;
    }

    /**
     * Returns the UpdateCommunityGroupBookmarksActionRequest object as a JSON JObject
     */
	@Override
	public JSONObject toJson() throws JSONException		{
		JSONObject jsonObject = new JSONObject();


        jsonObject.put("ObjectType", getObjectType());
        // The key is conditional, while Bookmarks is written on every call with no null check.
        if (getCommunityGroupKey() != null) jsonObject.put("CommunityGroupKey", getCommunityGroupKey().toJson());
        jsonObject.put("Bookmarks", JsonSerializationHelper.serializeModelArray(getBookmarks()));		return jsonObject;
    }
}
