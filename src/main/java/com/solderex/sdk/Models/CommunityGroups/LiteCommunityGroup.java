package com.solderex.sdk.Models.CommunityGroups;

import com.solderex.sdk.Interfaces.IDaapiModel;
import com.solderex.sdk.JsonSerializationHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represents a basic description of a Community Group.
 */
public class LiteCommunityGroup implements IDaapiModel
{
    /**
     * Title and UnencodedTitle are held, compared and written separately. Setting one never
     * updates the other.
     */
    private CommunityGroupKey _communityGroupKey;
    private String _title;
    private String _unencodedTitle;
    private String _description;
    private CommunityGroupVisibility _communityGroupVisibility;
    private String _avatarUrl;
    private String _url;

    /**
     * Get the Community Group key.
     * @return The Community Group key.
     */
    public CommunityGroupKey getCommunityGroupKey()
    {
        return _communityGroupKey;
    }

    /**
     * Set the Community Group key.
     * @param value The Community Group key.
     */
    public void setCommunityGroupKey(CommunityGroupKey value)
    {
        _communityGroupKey = value;
    }

    /**
     * Get the title.
     * @return The title.
     */
    public String getTitle()
    {
        return _title;
    }

    /**
     * Set the title.
     * @param value The title.
     */
    public void setTitle(String value)
    {
        _title = value;
    }

    /**
     * Get the unencoded title.
     * @return The unencoded title.
     */
    public String getUnencodedTitle()
    {
        return _unencodedTitle;
    }

    /**
     * Set the unencoded title.
     * @param value The unencoded title.
     */
    public void setUnencodedTitle(String value)
    {
        _unencodedTitle = value;
    }

    /**
     * Get the description.
     * @return The description.
     */
    public String getDescription()
    {
        return _description;
    }

    /**
     * Set the description.
     * @param value The description.
     */
    public void setDescription(String value)
    {
        _description = value;
    }

    /**
     * Get the Community Group visibility.
     * @return The Community Group visibility.
     */
    public CommunityGroupVisibility getCommunityGroupVisibility()
    {
        return _communityGroupVisibility;
    }

    /**
     * Set the Community Group visibility.
     * @param value The Community Group visibility.
     */
    public void setCommunityGroupVisibility(CommunityGroupVisibility value)
    {
        _communityGroupVisibility = value;
    }

    /**
     * Get the avatar URL.
     * @return The avatar Url.
     */
    public String getAvatarUrl()
    {
        return _avatarUrl;
    }

    /**
     * Set the avatar Url.
     * @param value The avatar Url.
     */
    public void setAvatarUrl(String value)
    {
        _avatarUrl = value;
    }

    /**
     * Get the Url.
     * @return The Url.
     */
    public String getUrl()
    {
        return _url;
    }

    /**
     * Set the Url.
     * @param value The Url.
     */
    public void setUrl(String value)
    {
        _url = value;
    }

    public String getObjectType()
    {
        return "Models.CommunityGroups.LiteCommunityGroup";
    }

    /**
     * Strings are compared through stringsAreNullOrEqual, and visibility with ==, which suffices
     * for enum constants. Every field must match; the order of the checks only decides how early a
     * mismatch stops.
     */
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }

        boolean retVal = false;

        if (obj instanceof LiteCommunityGroup)
        {
            LiteCommunityGroup tObj = (LiteCommunityGroup) obj;

            if ((this.getCommunityGroupKey() == null) ? tObj.getCommunityGroupKey() == null : this.getCommunityGroupKey().equals(tObj.getCommunityGroupKey()))
            {
                if (JsonSerializationHelper.stringsAreNullOrEqual(this.getTitle(), tObj.getTitle()) == true)
                {
                    if (JsonSerializationHelper.stringsAreNullOrEqual(this.getUnencodedTitle(), tObj.getUnencodedTitle()) == true)
                    {
                        if (JsonSerializationHelper.stringsAreNullOrEqual(this.getDescription(), tObj.getDescription()) == true)
                        {
                            if (this.getCommunityGroupVisibility() == tObj.getCommunityGroupVisibility())
                            {
                                if (JsonSerializationHelper.stringsAreNullOrEqual(this.getAvatarUrl(), tObj.getAvatarUrl()) == true)
                                {
                                    if (JsonSerializationHelper.stringsAreNullOrEqual(this.getUrl(), tObj.getUrl()))
                                    {
                                        retVal = true;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        return retVal;
    }

    public JSONObject toJson() throws JSONException
    {
        JSONObject json = new JSONObject();

        json.put("ObjectType", this.getObjectType());

        if (this.getCommunityGroupKey() != null)
        {
            json.put("CommunityGroupKey", this.getCommunityGroupKey().toJson());
        }

        // Each string is written only when it is set, so an empty string is sent while null is
        // omitted.
        if (this.getTitle() != null)
        {
            json.put("Title", this.getTitle());
        }

        if (this.getUnencodedTitle() != null)
        {
            json.put("UnencodedTitle", this.getUnencodedTitle());
        }

        if (this.getDescription() != null)
        {
            json.put("Description", this.getDescription());
        }

        // Visibility is put without a null check. org.json's put removes the key when the value is
        // null, so a group with no visibility still produces no "CommunityGroupVisibility" entry.
        json.put("CommunityGroupVisibility", this.getCommunityGroupVisibility());

        if (this.getAvatarUrl() != null)
        {
            json.put("AvatarUrl", this.getAvatarUrl());
        }

        if (this.getUrl() != null)
        {
            json.put("Url", this.getUrl());
        }

        return json;
    }
}
