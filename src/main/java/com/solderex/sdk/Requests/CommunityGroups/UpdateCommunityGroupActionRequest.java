package com.solderex.sdk.Requests.CommunityGroups;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Common.Bookmark;
import com.solderex.sdk.Models.CommunityGroups.CommunityGroupKey;
import com.solderex.sdk.Models.CommunityGroups.CommunityGroupVisibility;
import com.solderex.sdk.Models.Discovery.DiscoverySection;
import com.solderex.sdk.Models.Media.PhotoKey;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The model for requests to a management console service method
 * Allows an administrator to update the properties of a community group
 */
public class UpdateCommunityGroupActionRequest implements IRequest
{
    /**
     * Instantiates a new UpdateCommunityGroupActionRequest
     */
    public UpdateCommunityGroupActionRequest()
    {
    }
	
	/**
	 * Optional in the payload. When null, no CommunityGroupKey entry is written.
	 */
	private CommunityGroupKey _communityGroupKey;
    /**
     * Gets the communityGroupKey property for the UpdateCommunityGroupActionRequest object
     * Unique key for community group that must be updated
     */
    public CommunityGroupKey getCommunityGroupKey()
    {
        return _communityGroupKey;
    }

    /**
     * Sets the communityGroupKey property for the UpdateCommunityGroupActionRequest object
     * Unique key for community group that must be updated
     */
    public void setCommunityGroupKey(CommunityGroupKey value)
    {
        this._communityGroupKey = value;
    }
	
	/**
	 * Title, description and categories are each left out of the JSON when null, so a null string
	 * is never sent as a value.
	 */
	private String _title;
    /**
     * Gets the title property for the UpdateCommunityGroupActionRequest object
     * Title associated with the community group
     */
    public String getTitle()
    {
        return _title;
    }

    /**
     * Sets the title property for the UpdateCommunityGroupActionRequest object
     * Title associated with the community group
     */
    public void setTitle(String value)
    {
        this._title = value;
    }
	
	private String _description;
    /**
     * Gets the description property for the UpdateCommunityGroupActionRequest object
     * Description associated with the community group
     */
    public String getDescription()
    {
        return _description;
    }

    /**
     * Sets the description property for the UpdateCommunityGroupActionRequest object
     * Description associated with the community group
     */
    public void setDescription(String value)
    {
        this._description = value;
    }
	
	/**
	 * Held and sent as one string, not as a list.
	 */
	private String _categories;
    /**
     * Gets the categories property for the UpdateCommunityGroupActionRequest object
     * Categories associated with the community group
     */
    public String getCategories()
    {
        return _categories;
    }

    /**
     * Sets the categories property for the UpdateCommunityGroupActionRequest object
     * Categories associated with the community group
     */
    public void setCategories(String value)
    {
        this._categories = value;
    }
	
	/**
	 * An enum reference that may be null. It is compared by identity in equals.
	 */
	private CommunityGroupVisibility _visibility;
    /**
     * Gets the visibility property for the UpdateCommunityGroupActionRequest object
     * Visibility for the community group
     */
    public CommunityGroupVisibility getVisibility()
    {
        return _visibility;
    }

    /**
     * Sets the visibility property for the UpdateCommunityGroupActionRequest object
     * Visibility for the community group
     */
    public void setVisibility(CommunityGroupVisibility value)
    {
        this._visibility = value;
    }
	
	/**
	 * Order is significant: equals compares bookmarks position by position.
	 */
	private Bookmark[] _bookmarks;
    /**
     * Gets the bookmarks property for the UpdateCommunityGroupActionRequest object
     * Collection of links that are associated with this community group
     */
    public Bookmark[] getBookmarks()
    {
        return _bookmarks;
    }

    /**
     * Sets the bookmarks property for the UpdateCommunityGroupActionRequest object
     * Collection of links that are associated with this community group
     */
    public void setBookmarks(Bookmark[] value)
    {
        this._bookmarks = value;
    }
	
	/**
	 * Optional. When null, no Section entry is written.
	 */
	private DiscoverySection _section;
    /**
     * Gets the section property for the UpdateCommunityGroupActionRequest object
     * Optional section within the nav ui that the community group should be grouped under
     */
    public DiscoverySection getSection()
    {
        return _section;
    }

    /**
     * Sets the section property for the UpdateCommunityGroupActionRequest object
     * Optional section within the nav ui that the community group should be grouped under
     */
    public void setSection(DiscoverySection value)
    {
        this._section = value;
    }
	
	/**
	 * Optional. When null, no AvatarPhotoKey entry is written.
	 */
	private PhotoKey _avatarPhotoKey;
    /**
     * Gets the avatarPhotoKey property for the UpdateCommunityGroupActionRequest object
     * Unique key for the photo to associate with the community group
     */
    public PhotoKey getAvatarPhotoKey()
    {
        return _avatarPhotoKey;
    }

    /**
     * Sets the avatarPhotoKey property for the UpdateCommunityGroupActionRequest object
     * Unique key for the photo to associate with the community group
     */
    public void setAvatarPhotoKey(PhotoKey value)
    {
        this._avatarPhotoKey = value;
    }
	
	 /**
     * Gets the service oriented objectType for the UpdateCommunityGroupActionRequest object
     */
    @Override
    public String getObjectType()
    {
        // Written verbatim as the ObjectType entry of the payload, independent of the Java class
        // name.
        return "Requests.CommunityGroups.UpdateCommunityGroupActionRequest";
    }

    /**
     * Determines if two UpdateCommunityGroupActionRequest objects are equal
     */
	@Override
    public boolean equals(Object obj)
    {
        if (this == obj) return true;
        if (!(obj instanceof UpdateCommunityGroupActionRequest)) return false;
        final UpdateCommunityGroupActionRequest other = (UpdateCommunityGroupActionRequest)obj;
        // Each object-valued field is compared null-first, so two unset fields are equal and
        // equals is never called on null.
        if (getCommunityGroupKey() == null)
        {
            if (other.getCommunityGroupKey() != null) return false;
        }
        else if (!getCommunityGroupKey().equals(other.getCommunityGroupKey())) return false;

        // The three string fields go through the helper instead of calling equals on a possibly
        // null string.
        if (!JsonSerializationHelper.stringsAreNullOrEqual(getTitle(), other.getTitle())) return false;
        if (!JsonSerializationHelper.stringsAreNullOrEqual(getDescription(), other.getDescription())) return false;
        if (!JsonSerializationHelper.stringsAreNullOrEqual(getCategories(), other.getCategories())) return false;
        // Enum constants are singletons, so != is a correct value comparison here, and two null
        // visibilities are equal.
        if (getVisibility() != other.getVisibility()) return false;
        // Lengths are checked first so the loop below never indexes past the end of the other
        // array.
        if (getBookmarks() == null || other.getBookmarks() == null)
        {
            if (getBookmarks() != other.getBookmarks()) return false;
        }
        else if (getBookmarks().length != other.getBookmarks().length) return false;
		// This is a positional comparison: [a, b] and [b, a] are not equal even though they hold
		// the same bookmarks.
		for (int i = 0; getBookmarks() != null && i < getBookmarks().length; i++) {
			if (!getBookmarks()[i].equals(other.getBookmarks()[i])) return false;
		}

        if (getSection() == null)
        {
            if (other.getSection() != null) return false;
        }
        else if (!getSection().equals(other.getSection())) return false;

        if (getAvatarPhotoKey() == null)
        {
            if (other.getAvatarPhotoKey() != null) return false;
        }
        else if (!getAvatarPhotoKey().equals(other.getAvatarPhotoKey())) return false;

        return true;
    }

    /**
     * Returns the UpdateCommunityGroupActionRequest object as a JSON JObject
     */
	@Override
	public JSONObject toJson() throws JSONException		{
		JSONObject jsonObject = new JSONObject();


        jsonObject.put("ObjectType", getObjectType());
        // Key, title, description and categories are each written only when set.
        if (getCommunityGroupKey() != null) jsonObject.put("CommunityGroupKey", getCommunityGroupKey().toJson());
        if (getTitle() != null) jsonObject.put("Title", getTitle());
        if (getDescription() != null) jsonObject.put("Description", getDescription());
        if (getCategories() != null) jsonObject.put("Categories", getCategories());
        // Unlike the strings, this is put with no null check. JSONObject.put with a null value
        // drops the key, so an unset visibility produces no Visibility entry.
        jsonObject.put("Visibility", getVisibility());
        // Bookmarks is written on every call, with no null check, unlike the optional fields
        // around it.
        jsonObject.put("Bookmarks", JsonSerializationHelper.serializeModelArray(getBookmarks()));

        // Section and avatar key are nested via their own toJson and omitted when null.
        if (getSection() != null) jsonObject.put("Section", getSection().toJson());
        if (getAvatarPhotoKey() != null) jsonObject.put("AvatarPhotoKey", getAvatarPhotoKey().toJson());		return jsonObject;
    }
}
