package com.solderex.sdk.Models.Media;

import com.solderex.sdk.Interfaces.IDaapiModel;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Common.MemberSiteKey;
import com.solderex.sdk.Models.CommunityGroups.CommunityGroupKey;
import com.solderex.sdk.Models.Discovery.DiscoverySection;
import com.solderex.sdk.Models.Reactions.RecommendationCount;
import com.solderex.sdk.Models.Users.UserKey;

import java.util.Arrays;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represents a gallery of photos and/or videos
 * 
 */
public class Gallery implements IDaapiModel {
	/**
	 * The key that identifies the gallery.
	 */
    private GalleryKey _galleryKey;
    
    /**
     * The type of the gallery(editor vs. user)
     */
    private GalleryTypeEnum _galleryType;
    
    /**
     * The title of the gallery
     */
    private String _title;
    
    /**
     * The description of the gallery
     */
    private String _description;
    
    /**
     * The tags for the gallery
     */
    private String _tags;
    
    /**
     * The section that the gallery lives in.
     */
    private DiscoverySection _section;    

    /**
     * Recommendation counts for the gallery
     */
    private RecommendationCount _recommendationCounts;
    
    /**
     * Number of comments for the gallery
     */
    private int _numberOfComments;
    
    /**
     * The current promo information for the gallery
     */
    private GalleryPromo _galleryPromo;
    
    /**
     * A fully-qualified url to the Gallery page
     */
    private String _url;
    
    /**
     * The date the gallery was created on
     */
    private Date _createdOn;
    
    /**
     * The last date that anything was uploaded to the gallery. When null, an item has never 
     * been uploaded.
     */
    private Date _lastUploadedToDate;
    
    /**
     * The primary type of media stored in the gallery. Will note if both (Photos and Videos)
     * or neither (null).
     */
    private MediaTypeEnum _mediaType;
    
    /**
     * Visibility of the gallery to external viewers relative to site user status.
     */
    private GalleryViewState _galleryViewState;
    
    /**
     * Key for the access controlled CommunityGroup that a gallery is associated with. Null if not
     * associated with a CommunityGroup.
     */
    private CommunityGroupKey _associatedCommunityGroupKey;
    
    /**
     * Key for the user who owns the gallery content. Null if not associated with an access controlled user.
     */
    private UserKey _associatedOwnerKey;
    
    /**
     * The URL on the associated Primary Image
     */
    private String _primaryImageUrl;
    
    /**
     * The total number of items (Photos and Videos) that are visible to the current uses. This
     * will differ from the total count when a gallery is associated with an access controlled
     * object.
     */
    private int _totalVisibleChildren;    
    
    /**
     * An array of linked member sites
     */
    private MemberSiteKey[] _linkedMemberSites;
    
    /**
     * Is anonymous photo uploading allowed for this gallery?
     */
    private boolean _allowAnonymousPhotos;
    
    /**
     * Is photo commenting allowed for this gallery
     */
    private boolean _allowPhotoComments;

    /**
     * Ctor
     */
    public Gallery() {
    	// Nothing is initialised here. A new gallery has null keys, strings, dates and enums, zero
    	// counts, false flags and a null member-site array.
    	super();
    }
    
    /**
     * Gets the gallery key
     * @return GalleryKey to a gallery
     */
    public GalleryKey getGalleryKey()
    {
        return _galleryKey;
    }

    /**
     * Sets the gallery key
     * @param galleryKey to the gallery
     */
    public void setGalleryKey(GalleryKey galleryKey)
    {
        _galleryKey = galleryKey;
    }
    
    /**
     * Gets the GalleryType, dictating whether the gallery is an Editor or User driven gallery
     * @return GalleryType enum for the specific Gallery
     */
    public GalleryTypeEnum getGalleryType()
    {
        return _galleryType;
    }

    /**
     * 	Sets the GalleryType, dictating whether the gallery is an Editor or User driven gallery
     * @param galleryType GalleryType enum for the specific Gallery
     */
    public void setGalleryType(GalleryTypeEnum galleryType)
    {
        _galleryType = galleryType;
    }
    
    /**
     * Gets the Title 
     * @return title of the gallery
     */
    public String getTitle()
    {
        return _title;
    }

    /**
     * Sets the title
     * @param title of the gallery
     */
    public void setTitle(String title)
    {
        _title = title;
    }
    
    /**
     * Gets the description of the gallery
     * @return description of the gallery
     */
    public String getDescription()
    {
        return _description;
    }

    /**
     * Sets a description for the gallery
     * @param description Description of the gallery
     */
    public void setDescription(String description)
    {
        _description = description;
    }
    
    /**
     * Gets the tags of the gallery
     * @return tags of the gallery
     */
    public String getTags()
    {
        return _tags;
    }

    /**
     * Sets the tags of the gallery
     *  @param tags Tags of the gallery
     */
    public void setTags(String tags)
    {
        _tags = tags;
    }
    
    /**
     * Gets the discovery section for the gallery
     * @return section of the gallery
     */
    public DiscoverySection getSection()
    {
        return _section;
    }

    /**
     * Sets the section for the gallery
     * @param section Section that the gallery lives in
     */
    public void setSection(DiscoverySection section)
    {
        _section = section;
    }
    
    /**
     * Gets the recommendations count for the gallery
     * @return recommendation counts of the gallery
     */
    public RecommendationCount getRecommendationCounts()
    {
        return _recommendationCounts;
    }

    /**
     * Sets the recommendations count for the gallery
     * @param recommendationCount Recommendation counts of the gallery
     */
    public void setRecommendationCounts(RecommendationCount recommendationCount)
    {
        _recommendationCounts = recommendationCount;
    }
    
    /**
     * Gets the number of comments for the gallery
     * @return number of comments for the gallery
     */
    public int getNumberOfComments()
    {
        return _numberOfComments;
    }

    /**
     * Sets the number of comments for the gallery
     * @param numberOfComments Number of comments for the gallery
     */
    public void setNumberOfComments(int numberOfComments)
    {
        _numberOfComments = numberOfComments;
    }
    
    /**
     * Gets the GalleryPromo for the gallery
     * @return Information about the Promo and what photo the promo has tied to the gallery
     */
    public GalleryPromo getGalleryPromo()
    {
        return _galleryPromo;
    }

    /**
     * Sets the GalleryPromo for the gallery
     * @param galleryPromo Information about the promo and what photo the promo has tied to the gallery
     */
    public void setGalleryPromo(GalleryPromo galleryPromo)
    {
        _galleryPromo = galleryPromo;
    }
    
    /**
     * Gets the URL of the gallery
     * @return URL of the gallery
     */
    public String getUrl()
    {
        return _url;
    }
    
    /**
     * Sets a URL for the gallery
     * @param url The URL on the gallery
     */
    public void setUrl(String url)
    {
        _url = url;
    }
    
    /**
     * Gets the date that the gallery was created
     * @return date of creation for the gallery
     */
    public Date getCreatedOn()
    {
        return _createdOn;
    }

    /**
     * Sets the date that the gallery was created
     * @param createdOn Date that the gallery was created
     */
    public void setCreatedOn(Date createdOn)
    {
        _createdOn = createdOn;
    }
    
    /**
     * Gets the last date that anything was uploaded to the gallery.
     * @return date of last upload
     */
    public Date getLastUploadedToDate() {
		return _lastUploadedToDate;
	}

    /**
     * Sets the last date that anything was uploaded to the gallery
     * @param lastUploadedToDate Date that anything was last uploaded to the gallery
     */
	public void setLastUploadedToDate(Date lastUploadedToDate) {
		_lastUploadedToDate = lastUploadedToDate;
	}

    /**
     * Gets the the primary type of media stored in the gallery
     * @return type of media
     */
	public MediaTypeEnum getMediaType() {
		return _mediaType;
	}

    /**
     * Sets the the primary type of media stored in the gallery
     * @param mediaType Type of media
     */
	public void setMediaType(MediaTypeEnum mediaType) {
		_mediaType = mediaType;
	}

    /**
     * Gets the Visibility of the gallery to external viewers relative to site user status
     * @return Visibility of the gallery to external viewers
     */
	public GalleryViewState getGalleryViewState() {
		return _galleryViewState;
	}

    /**
     * Sets the Visibility of the gallery to external viewers relative to site user status
     * @param galleryViewState Visibility of the gallery to external viewers
     */
	public void setGalleryViewState(GalleryViewState galleryViewState) {
		_galleryViewState = galleryViewState;
	}

    /**
     * Gets the key to the access controlled CommunityGroup the gallery is associated with
     * @return CommunityGroup key to an associated CommunityGroup
     */
	public CommunityGroupKey getAssociatedCommunityGroupKey() {
		return _associatedCommunityGroupKey;
	}

    /**
     * Sets the key to the access controlled CommunityGroup the gallery is associated with
     * @param associatedCommunityGroupKey CommunityGroup key to an associated CommunityGroup
     */
	public void setAssociatedCommunityGroupKey(
			CommunityGroupKey associatedCommunityGroupKey) {
		_associatedCommunityGroupKey = associatedCommunityGroupKey;
	}

    /**
     * Gets the key of the associated community user that the gallery is associated with
     * @return user key of the gallery owner
     */
	public UserKey getAssociatedOwnerKey() {
		return _associatedOwnerKey;
	}

    /**
     * Sets the key of the associated community user that the gallery is associated with
     * @param associatedOwnerKey user key of the gallery owner
     */
	public void setAssociatedOwnerKey(UserKey associatedOwnerKey) {
		_associatedOwnerKey = associatedOwnerKey;
	}

    /**
     * Gets the URL of the thumbnail primary image for the gallery
     * @return URL of the thumbnail primary image for the gallery
     */
	public String getPrimaryImageUrl() {
		return _primaryImageUrl;
	}

    /**
     * Sets the URL of the thumbnail primary image for the gallery
     * @param primaryImageUrl URL of the Thumbnail primary image
     */
	public void setPrimaryImageUrl(String primaryImageUrl) {
		_primaryImageUrl = primaryImageUrl;
	}

    /**
     * Gets the total number of items (Photos and Videos) that are visible to the current user
     * @return Total number of items in the gallery
     */
	public int getTotalVisibleChildren() {
		return _totalVisibleChildren;
	}

    /**
     * Sets the total number of items (Photos and Videos) that are visible to the current user
     * @param totalVisibleChildren Total number of items in the gallery
     */
	public void setTotalVisibleChildren(int totalVisibleChildren) {
		_totalVisibleChildren = totalVisibleChildren;
	}

    /**
     * Gets the array of Member Sites linked to this gallery
     * @return Linked member sites
     */
	public MemberSiteKey[] getLinkedMemberSites() {
		// The stored array is returned as is, not copied, so changing its elements changes this
		// gallery and what equals and toJson see.
		return _linkedMemberSites;
	}

    /**
     * Sets the array of Member Sites linked to this gallery
     * @param linkedMemberSites Linked member sites
     */
	public void setLinkedMemberSites(MemberSiteKey[] linkedMemberSites) {
		// The caller's array is kept by reference. Later changes the caller makes to it show up in
		// this gallery.
		_linkedMemberSites = linkedMemberSites;
	}
	
	/**
     * Gets whether the current gallery allows anonymous photos to be added to it
     * @return whether anonymous photos are allowed
     */	
    public boolean getAllowAnonymousPhotos(){
        return _allowAnonymousPhotos;
    }

    /**
     * Sets whether the current gallery allows anonymous photos to be added to it
     * @param allowAnonymousPhotos Whether or not anonymous photos and videos are allowed
     */
    public void setAllowAnonymousPhotos(boolean allowAnonymousPhotos){
        _allowAnonymousPhotos = allowAnonymousPhotos;
    }
    
	/**
     * Gets whether the current gallery allows comments on photos
     * @return whether photo comments are allowed
     */
    public boolean getAllowPhotoComments(){
        return _allowPhotoComments;
    }

    /**
     * Sets whether the current gallery allows comments on photos
     * @param allowPhotoComments Whether or not photo commenting is allowed
     */
    public void setAllowPhotoComments(boolean allowPhotoComments){
        _allowPhotoComments = allowPhotoComments;
    }
    
	/*
	 * (non-Javadoc)
	 * @see com.solderex.sdk.Interfaces.IDaapiModel#getObjectType()
	 */
    @Override
    public String getObjectType()
	{
	   // This name is written under "ObjectType" by toJson and identifies the model type in the
	   // JSON, so changing it changes every serialized gallery, including when it is nested inside
	   // GallerySubmitted.
	   return "Models.Media.Gallery";
	}
	
	/*
	 * (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
    @Override
    public boolean equals(Object obj) {
		// Identity short-circuit. It also keeps the comparison cheap when a gallery is compared
		// with itself.
		if (this == obj) {
			return true;
		}
		// instanceof is false for null, so equals(null) returns false without a null check.
		// Subclasses of Gallery pass this test.
		if ( !(obj instanceof Gallery) ) {
			return false;
		}
		Gallery castedObj = (Gallery) obj;
		// Equality covers every field, not just the key. Two galleries with the same GalleryKey
		// but a different title or comment count are not equal. A field added to this class must
		// be added here and in toJson, or copies that differ only in that field will compare
		// equal.
		return (getGalleryKey() == null ? castedObj.getGalleryKey() == null : getGalleryKey().equals(castedObj.getGalleryKey())) &&
				getGalleryType() == castedObj.getGalleryType() &&
				JsonSerializationHelper.stringsAreNullOrEqual(getTitle(), castedObj.getTitle()) &&
				JsonSerializationHelper.stringsAreNullOrEqual(getDescription(), castedObj.getDescription()) &&
				JsonSerializationHelper.stringsAreNullOrEqual(getTags(), castedObj.getTags()) &&
				(getSection() == null ? castedObj.getSection() == null : getSection().equals(castedObj.getSection())) &&
				(getRecommendationCounts() == null ? castedObj.getRecommendationCounts() == null : getRecommendationCounts().equals(castedObj.getRecommendationCounts())) &&
				getNumberOfComments() == castedObj.getNumberOfComments() &&
				(getGalleryPromo() == null ? castedObj.getGalleryPromo() == null : getGalleryPromo().equals(castedObj.getGalleryPromo())) &&
				JsonSerializationHelper.stringsAreNullOrEqual(getUrl(), castedObj.getUrl()) &&
				(getCreatedOn() == null ? castedObj.getCreatedOn() == null : getCreatedOn().equals(castedObj.getCreatedOn())) &&
				(getLastUploadedToDate() == null ? castedObj.getLastUploadedToDate() == null : getLastUploadedToDate().equals(castedObj.getLastUploadedToDate())) &&
				getMediaType() == castedObj.getMediaType() &&
				getGalleryViewState() == castedObj.getGalleryViewState() &&
				(getAssociatedCommunityGroupKey() == null ? castedObj.getAssociatedCommunityGroupKey() == null : getAssociatedCommunityGroupKey().equals(castedObj.getAssociatedCommunityGroupKey())) &&
				(getAssociatedOwnerKey() == null ? castedObj.getAssociatedOwnerKey() == null : getAssociatedOwnerKey().equals(castedObj.getAssociatedOwnerKey())) &&
				JsonSerializationHelper.stringsAreNullOrEqual(getPrimaryImageUrl(), castedObj.getPrimaryImageUrl()) &&
				getTotalVisibleChildren() == castedObj.getTotalVisibleChildren() &&
				Arrays.equals(getLinkedMemberSites(), castedObj.getLinkedMemberSites()) &&
				getAllowAnonymousPhotos() == castedObj.getAllowAnonymousPhotos() &&
				getAllowPhotoComments() == castedObj.getAllowPhotoComments();
	}	
	
	/*
	 * (non-Javadoc)
	 * @see com.solderex.sdk.Interfaces.IDaapiModel#toJson()
	 */
    @Override
    public JSONObject toJson() throws JSONException
	{
		JSONObject json = new JSONObject();
		// ObjectType is always written first, whatever else is null.
		json.put("ObjectType", getObjectType());
		// A null reference field is left out of the JSON entirely rather than written as a JSON
		// null. The same pattern applies to the other object and string fields below.
		if (getGalleryKey() != null) {
			json.put("GalleryKey", getGalleryKey().toJson());
		}
		// GalleryType is put without a null check. org.json's put with a null value removes the
		// key, so an unset type is also absent from the output.
		json.put("GalleryType", getGalleryType());
		if (getTitle() != null) {
			json.put("Title", getTitle());
		}
		if (getDescription() != null) {
			json.put("Description", getDescription());
		}
		if (getTags() != null) {
			json.put("Tags", getTags());
		}
		if (getSection() != null) {
			json.put("Section", getSection().toJson());
		}
		if (getRecommendationCounts() != null) {
			json.put("RecommendationCounts", getRecommendationCounts().toJson());
		}
		// Integer counts are always written. An unset count appears as 0 and cannot be told apart
		// from a real zero.
		json.put("NumberOfComments", getNumberOfComments());
		if (getGalleryPromo() != null) {
			json.put("GalleryPromo", getGalleryPromo().toJson());
		}
		if (getUrl() != null) {
			json.put("Url", getUrl());
		}
		if (getCreatedOn() != null) {
			// Dates are written as strings produced by JsonSerializationHelper, not as Date
			// objects.
			json.put("CreatedOn", JsonSerializationHelper.serializeDateToString(getCreatedOn()));
		}
		if (getLastUploadedToDate() != null) {
			json.put("LastUploadedToDate", JsonSerializationHelper.serializeDateToString(getLastUploadedToDate()));
		}
		// MediaType and GalleryViewState follow the same rule as GalleryType: if either is null,
		// org.json leaves it out. The field comment says a null MediaType means neither photos nor
		// videos, so that case shows up in the JSON as a missing key.
		json.put("MediaType", getMediaType());
		json.put("GalleryViewState", getGalleryViewState());
		if(getAssociatedCommunityGroupKey() != null) {
			json.put("AssociatedCommunityGroupKey", getAssociatedCommunityGroupKey().toJson());
		}
		if(getAssociatedOwnerKey() != null) {
			json.put("AssociatedOwnerKey", getAssociatedOwnerKey().toJson());
		}
		if (getPrimaryImageUrl() != null) {
			json.put("PrimaryImageUrl", getPrimaryImageUrl());
		}
		json.put("TotalVisibleChildren", getTotalVisibleChildren());
		// Unlike the other reference fields, this one is put with no null check. What a null array
		// becomes is decided by serializeModelArray.
		json.put("LinkedMemberSites", JsonSerializationHelper.serializeModelArray(getLinkedMemberSites()));
 		// Booleans are always written. An unset flag appears as false, which disallows anonymous
 		// photos or photo comments.
 		json.put("AllowAnonymousPhotos", getAllowAnonymousPhotos());
		json.put("AllowPhotoComments", getAllowPhotoComments());
	    return json;
	}
}
