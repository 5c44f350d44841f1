/*
 * Holds one video record as a mutable bean and turns it into a JSONObject. equals compares every
 * property in one nested chain of else-if checks, where two null references count as a match.
 * hashCode mixes only six of those properties, so equal videos still hash alike. toJson writes an
 * ObjectType tag first and then each property, leaving out null objects and strings while
 * primitives are always written. Nested keys and models supply their own JSON, and dates and
 * arrays go through JsonSerializationHelper.
 */
package com.solderex.sdk.Models.Media;

import com.solderex.sdk.Interfaces.BaseKey;
import com.solderex.sdk.Interfaces.IDaapiModel;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Common.ContentBlockingEnum;
import com.solderex.sdk.Models.Common.MemberSiteKey;
import com.solderex.sdk.Models.CommunityGroups.CommunityGroupKey;
import com.solderex.sdk.Models.Discovery.DiscoverySection;
import com.solderex.sdk.Models.Moderation.AbuseCount;
import com.solderex.sdk.Models.Reactions.RecommendationCount;
import com.solderex.sdk.Models.Users.LiteUser;
import com.solderex.sdk.Models.Users.UserKey;

import java.util.Arrays;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The no-argument constructor sets nothing, so every property starts at its Java default (null, 0
 * or false) until a setter fills it; no setter validates its value.
 */
public class Video implements IDaapiModel
{
    /**
     * Written to JSON through its own toJson, so the output nests a second object with its own
     * ObjectType tag.
     */
    private VideoKey _videoKey;
    private GalleryKey _galleryKey;
    private String _galleryTitle;
    /**
     * Compared in equals by length and then position, so the same titles in another order make two
     * videos unequal.
     */
    private String[] _galleryTitles;
    /**
     * Typed as the BaseKey interface, so equals relies on whatever equals the runtime key class
     * provides.
     */
    private BaseKey _parentKey;
    private LiteUser _owner;
    private String _title;
    private String _description;
    private String _tags;
    private DiscoverySection _section;
    private String _url;
    private String _playUrl;
    private String _thumbnailUrl;
    private String _embedCode;
    /**
     * Always serialized, so an unset count appears as 0 in the JSON rather than being left out.
     */
    private int _numberOfComments;
    private boolean _isPendingApproval;
    /**
     * Part of hashCode; Date is mutable and the getter hands out this same instance, so changing
     * it changes the hash.
     */
    private Date _createdOn;
    private String _mediaID;
    private MemberSiteKey _siteOfOrigin;
    private CommunityGroupKey _associatedCommunityGroupKey;
    private UserKey _associatedOwnerKey;
    private AbuseCount _abuseCounts;
    private RecommendationCount _recommendationCounts;
    private boolean _excludeInDiscoveryResults;
    /**
     * In equals a null list matches only another null list, so null and an empty array are not
     * equal.
     */
    private MemberSiteKey[] _excludeInDiscoveryResultsSiteList;
    /**
     * Compared with == in equals, which is exact for enum constants; null matches only null.
     */
    private VideoStateEnum _videoState;
    private ContentBlockingEnum _contentBlockingState;
    private UserKey _lastEditedBy;
    private Date _lastEditTimeStamp;
    
    public VideoKey getVideoKey() 
    {
        return _videoKey;
    }
    public void setVideoKey(VideoKey value) 
    {
        _videoKey = value;
    }
    
    public GalleryKey getGalleryKey() 
    {
        return _galleryKey;
    }
    public void setGalleryKey(GalleryKey value) 
    {
        _galleryKey = value;
    }
    
    public String getGalleryTitle() 
    {
        return _galleryTitle;
    }
    public void setGalleryTitle(String value) 
    {
        _galleryTitle = value;
    }
    
    /**
     * Returns the stored array itself, so changes a caller makes to it show up in equals, hashCode
     * and toJson.
     */
    public String[] getGalleryTitles() 
    {
        return _galleryTitles;
    }
    /**
     * Keeps the caller's array rather than a copy; editing that array later alters this video's
     * hash.
     */
    public void setGalleryTitles(String[] value) 
    {
        _galleryTitles = value;
    }
    
    public BaseKey getParentKey() 
    {
        return _parentKey;
    }
    public void setParentKey(BaseKey value) 
    {
        _parentKey = value;
    }
    
    public LiteUser getOwner() 
    {
        return _owner;
    }
    public void setOwner(LiteUser value) 
    {
        _owner = value;
    }
    
    public String getTitle() 
    {
        return _title;
    }
    public void setTitle(String value) 
    {
        _title = value;
    }
    
    public String getDescription() 
    {
        return _description;
    }
    public void setDescription(String value) 
    {
        _description = value;
    }
    
    public String getTags() 
    {
        return _tags;
    }
    public void setTags(String value) 
    {
        _tags = value;
    }
    
    public DiscoverySection getSection() 
    {
        return _section;
    }
    public void setSection(DiscoverySection value) 
    {
        _section = value;
    }
    
    public String getUrl() 
    {
        return _url;
    }
    public void setUrl(String value) 
    {
        _url = value;
    }
    
    public String getPlayUrl() 
    {
        return _playUrl;
    }
    public void setPlayUrl(String value) 
    {
        _playUrl = value;
    }
    
    public String getThumbnailUrl() 
    {
        return _thumbnailUrl;
    }
    public void setThumbnailUrl(String value) 
    {
        _thumbnailUrl = value;
    }
    
    public String getEmbedCode() 
    {
        return _embedCode;
    }
    public void setEmbedCode(String value) 
    {
        _embedCode = value;
    }
    
    public int getNumberOfComments() 
    {
        return _numberOfComments;
    }
    public void setNumberOfComments(int value) 
    {
        _numberOfComments = value;
    }
    
    public boolean getIsPendingApproval() 
    {
        return _isPendingApproval;
    }
    public void setIsPendingApproval(boolean value) 
    {
        _isPendingApproval = value;
    }
    
    public Date getCreatedOn() 
    {
        return _createdOn;
    }
    public void setCreatedOn(Date value) 
    {
        _createdOn = value;
    }
    
    public String getMediaID() 
    {
        return _mediaID;
    }
    public void setMediaID(String value) 
    {
        _mediaID = value;
    }
    
    public MemberSiteKey getSiteOfOrigin() 
    {
        return _siteOfOrigin;
    }
    public void setSiteOfOrigin(MemberSiteKey value) 
    {
        _siteOfOrigin = value;
    }
    
    public CommunityGroupKey getAssociatedCommunityGroupKey() 
    {
        return _associatedCommunityGroupKey;
    }
    public void setAssociatedCommunityGroupKey(CommunityGroupKey value) 
    {
        _associatedCommunityGroupKey = value;
    }
    
    public UserKey getAssociatedOwnerKey() 
    {
        return _associatedOwnerKey;
    }
    public void setAssociatedOwnerKey(UserKey value) 
    {
        _associatedOwnerKey = value;
    }
    
    public AbuseCount getAbuseCounts() 
    {
        return _abuseCounts;
    }
    public void setAbuseCounts(AbuseCount value) 
    {
        _abuseCounts = value;
    }
    
    public RecommendationCount getRecommendationCounts() 
    {
        return _recommendationCounts;
    }
    public void setRecommendationCounts(RecommendationCount value) 
    {
        _recommendationCounts = value;
    }
    
    public boolean getExcludeInDiscoveryResults() 
    {
        return _excludeInDiscoveryResults;
    }
    public void setExcludeInDiscoveryResults(boolean value) 
    {
        _excludeInDiscoveryResults = value;
    }
    
    public MemberSiteKey[] getExcludeInDiscoveryResultsSiteList() 
    {
        return _excludeInDiscoveryResultsSiteList;
    }
    public void setExcludeInDiscoveryResultsSiteList(MemberSiteKey[] value) 
    {
        _excludeInDiscoveryResultsSiteList = value;
    }
    
    public VideoStateEnum getVideoState() 
    {
        return _videoState;
    }
    public void setVideoState(VideoStateEnum value) 
    {
        _videoState = value;
    }
    
    public ContentBlockingEnum getContentBlockingState() 
    {
        return _contentBlockingState;
    }
    public void setContentBlockingState(ContentBlockingEnum value) 
    {
        _contentBlockingState = value;
    }
    
    public UserKey getLastEditedBy() 
    {
        return _lastEditedBy;
    }
    public void setLastEditedBy(UserKey value) 
    {
        _lastEditedBy = value;
    }
    
    public Date getLastEditTimeStamp() 
    {
        return _lastEditTimeStamp;
    }
    public void setLastEditTimeStamp(Date value) 
    {
        _lastEditTimeStamp = value;
    }
    
    /**
     * Fixed tag written as the first ObjectType entry of toJson.
     */
    public String getObjectType()
    {
        return "Models.Media.Video";
    }
    
    public Video()
    {
    }
    
    /**
     * Two videos are equal only when every field matches. Comparisons run in declaration order and
     * stop at the first difference. hashCode is overridden alongside this.
     */
    @Override
    public boolean equals(Object obj) 
    {
        // Starts false and becomes true only on identity or in the innermost branch after the last
        // four fields match, so a newly added field must be checked inside that final branch or it
        // can never affect the result.
        boolean areEqual = false;
        
        if (this == obj)
        {
            areEqual = true;
        }
        else if (obj instanceof Video)
        {
            // instanceof rejects null and unrelated classes, leaving areEqual false; an instance
            // of a subclass also passes this test.
            Video other = (Video)obj;
            
            // Null-safe pattern used for every object field: if this side is null the fields
            // differ unless the other is null too, otherwise this side's equals decides.
            if ((getVideoKey() == null) ? 
                (other.getVideoKey() != null) : 
                (!getVideoKey().equals(other.getVideoKey())))
            {
                // Each false branch ends the chain, so the getters of later fields are not called.
                areEqual = false;
            } 
            else if ((getGalleryKey() == null) ? 
                        (other.getGalleryKey() != null) : 
                        (!getGalleryKey().equals(other.getGalleryKey())))
            {
                areEqual = false;
            }
            else if (!JsonSerializationHelper.stringsAreNullOrEqual(getGalleryTitle(), other.getGalleryTitle()))
            {
                areEqual = false;
            }        
            else
            {
                // Arrays are compared by content here, which plain equals on arrays would not do,
                // since it only checks the reference.
                String[] galleryTitles = getGalleryTitles();
                String[] galleryTitlesOther = other.getGalleryTitles();
                
                // If either array is null they differ unless both are null; if both exist they
                // differ when the lengths differ. Example: {"a","b"} against {"a"} stops here with
                // false, while null against null passes on with length 0.
                if ((galleryTitles == null || galleryTitlesOther == null) ? 
                        (galleryTitles != galleryTitlesOther) : 
                        (galleryTitles.length != galleryTitlesOther.length))
                {
                    areEqual = false;
                } 
                else
                {
                    // Here both arrays are null or both have the same length, so a null pair gives
                    // zero loop passes and every index is valid for the other array.
                    int length = (galleryTitles == null) ? 0 : galleryTitles.length;
                    boolean hasMatches = true;
                    
                    for (int i = 0; i < length; i++)
                    {
                        // Positional comparison: {"a","b"} against {"b","a"} fails at index 0 and
                        // breaks out.
                        if (!galleryTitles[i].equals(galleryTitlesOther[i]))
                        {
                            hasMatches = false;
                            break;
                        }
                    }
                    
                    if (!hasMatches)
                    {
                        areEqual = false;
                    }
                    else if ((getParentKey() == null) ? 
                                (other.getParentKey() != null) : 
                                (!getParentKey().equals(other.getParentKey())))
                    {
                        areEqual = false;
                    }   
                    else if ((getOwner() == null) ? 
                                (other.getOwner() != null) : 
                                (!getOwner().equals(other.getOwner())))
                    {
                        areEqual = false;
                    } 
                    else if (!JsonSerializationHelper.stringsAreNullOrEqual(getTitle(), other.getTitle()))
                    {
                        areEqual = false;
                    }
                    else if (!JsonSerializationHelper.stringsAreNullOrEqual(getDescription(), other.getDescription()))
                    {
                        areEqual = false;
                    }                
                    else if (!JsonSerializationHelper.stringsAreNullOrEqual(getTags(), other.getTags()))
                    {
                        areEqual = false;
                    }                
                    else if ((getSection() == null) ? 
                                (other.getSection() != null) : 
                                (!getSection().equals(other.getSection())))
                    {
                        areEqual = false;
                    }   
                    else if (!JsonSerializationHelper.stringsAreNullOrEqual(getUrl(), other.getUrl()))
                    {
                        areEqual = false;
                    }                
                    else if (!JsonSerializationHelper.stringsAreNullOrEqual(getPlayUrl(), other.getPlayUrl()))
                    {
                        areEqual = false;
                    }                
                    else if (!JsonSerializationHelper.stringsAreNullOrEqual(getThumbnailUrl(), other.getThumbnailUrl()))
                    {
                        areEqual = false;
                    }                
                    else if (!JsonSerializationHelper.stringsAreNullOrEqual(getEmbedCode(), other.getEmbedCode()))
                    {
                        areEqual = false;
                    }                
                    else if (getNumberOfComments() != other.getNumberOfComments())
                    {
                        areEqual = false;
                    }                
                    else if (getIsPendingApproval() != other.getIsPendingApproval())
                    {
                        areEqual = false;
                    }                
                    else if ((getCreatedOn() == null) ? 
                                (other.getCreatedOn() != null) : 
                                (!getCreatedOn().equals(other.getCreatedOn())))
                    {
                        areEqual = false;
                    }   
                    else if (!JsonSerializationHelper.stringsAreNullOrEqual(getMediaID(), other.getMediaID()))
                    {
                        areEqual = false;
                    }                
                    else if ((getSiteOfOrigin() == null) ? 
                                (other.getSiteOfOrigin() != null) : 
                                (!getSiteOfOrigin().equals(other.getSiteOfOrigin())))
                    {
                        areEqual = false;
                    }
                    else if ((getAssociatedCommunityGroupKey() == null) ? 
                                (other.getAssociatedCommunityGroupKey() != null) : 
                                (!getAssociatedCommunityGroupKey().equals(other.getAssociatedCommunityGroupKey())))
                    {
                        areEqual = false;
                    }
                    else if ((getAssociatedOwnerKey() == null) ? 
                                (other.getAssociatedOwnerKey() != null) : 
                                (!getAssociatedOwnerKey().equals(other.getAssociatedOwnerKey())))
                    {
                        areEqual = false;
                    }
                    else if ((getAbuseCounts() == null) ? 
                                (other.getAbuseCounts() != null) : 
                                (!getAbuseCounts().equals(other.getAbuseCounts())))
                    {
                        areEqual = false;
                    }
                    else if ((getRecommendationCounts() == null) ? 
                                (other.getRecommendationCounts() != null) : 
                                (!getRecommendationCounts().equals(other.getRecommendationCounts())))
                    {
                        areEqual = false;
                    }
                    else if (getExcludeInDiscoveryResults() != other.getExcludeInDiscoveryResults())
                    {
                        areEqual = false;
                    }   
                    else
                    {
                        // The site exclusion list gets the same null, length and positional checks
                        // as the gallery titles above.
                        MemberSiteKey[] exclusionList = getExcludeInDiscoveryResultsSiteList();
                        MemberSiteKey[] exclusionListOther = other.getExcludeInDiscoveryResultsSiteList();
                        
                        if ((exclusionList == null || exclusionListOther == null) ? 
                                (exclusionList != exclusionListOther) : 
                                (exclusionList.length != exclusionListOther.length))
                        {
                            areEqual = false;
                        } 
                        else
                        {
                            int exclusionListLength = (exclusionList == null) ? 0 : exclusionList.length;
                            boolean listHasMatches = true;
                            
                            for (int i2 = 0; i2 < exclusionListLength; i2++)
                            {
                                // Sites are compared in order with MemberSiteKey.equals, so the
                                // same sites listed differently count as different.
                                if (!exclusionList[i2].equals(exclusionListOther[i2]))
                                {
                                    listHasMatches = false;
                                    break;
                                }
                            }
                            
                            if (!listHasMatches)
                            {
                                areEqual = false;
                            }
                            else 
                            {
                                // The last four fields share one condition: the enums compare with
                                // == because each constant is a single instance, and the two
                                // nullable objects use the same null-matches-null rule as the
                                // earlier fields.
                                if (getVideoState() == other.getVideoState() &&
                                    getContentBlockingState() == other.getContentBlockingState() &&
                                    (getLastEditedBy() == null ? 
                                        other.getLastEditedBy() == null : 
                                        getLastEditedBy().equals(other.getLastEditedBy())) && 
                                    (getLastEditTimeStamp() == null ? 
                                        other.getLastEditTimeStamp() == null : 
                                        getLastEditTimeStamp().equals(other.getLastEditTimeStamp())))
                                {
                                    areEqual = true;
                                }
                            } 
                        }
                    }
                }
            }
        }
        
        return areEqual;
    }

    /**
     * Mixes only six properties, all of which equals also compares, so any two equal videos
     * produce the same hash; videos that differ only in other fields may collide, which hashing
     * permits. Arrays.hashCode hashes the titles by content and gives 0 for a null array, and the
     * int and boolean are boxed into the Object array. Changing any of these six while the video
     * is a HashSet member or HashMap key leaves it filed under a stale hash.
     */
    @Override
    public int hashCode()
    {
        return Arrays.hashCode(new Object[] { Arrays.hashCode(getGalleryTitles()), getNumberOfComments(),
            getIsPendingApproval(), getCreatedOn(), getVideoState(), getContentBlockingState() });
    }

    /**
     * Builds a fresh JSONObject on each call; a JSONException from any nested toJson or put
     * reaches the caller.
     */
    public JSONObject toJson() throws JSONException 
    {
        JSONObject jsonObject = new JSONObject();
        
        // Written unconditionally, so the output always carries the type tag even when every other
        // property is unset.
        jsonObject.put("ObjectType", getObjectType());
        
        // Null object and string properties are skipped, so a missing key in the output means null
        // rather than an empty value.
        if (getVideoKey() != null)
        {
            jsonObject.put("VideoKey", getVideoKey().toJson());
        }
        
        if (getGalleryKey() != null)
        {
            jsonObject.put("GalleryKey", getGalleryKey().toJson());
        }
        
        if (getGalleryTitle() != null)
        {
            jsonObject.put("GalleryTitle", getGalleryTitle());
        }
        
        // Put with no null check, unlike the strings above; how a null array comes out depends on
        // serializeStringArray.
        jsonObject.put("GalleryTitles", JsonSerializationHelper.serializeStringArray(getGalleryTitles()));

        if (getParentKey() != null)
        {
            jsonObject.put("ParentKey", getParentKey().toJson());
        }
        
        if (getOwner() != null)
        {
            jsonObject.put("Owner", getOwner().toJson());
        }
        
        if (getTitle() != null)
        {
            jsonObject.put("Title", getTitle());
        }
        
        if (getDescription() != null)
        {
            jsonObject.put("Description", getDescription());
        }
        
        if (getTags() != null)
        {
            jsonObject.put("Tags", getTags());
        }
        
        if (getSection() != null)
        {
            jsonObject.put("Section", getSection().toJson());
        }
        
        if (getUrl() != null)
        {
            jsonObject.put("Url", getUrl());
        }
        
        if (getPlayUrl() != null)
        {
            jsonObject.put("PlayUrl", getPlayUrl());
        }
        
        if (getThumbnailUrl() != null)
        {
            jsonObject.put("ThumbnailUrl", getThumbnailUrl());
        }
        
        if (getEmbedCode() != null)
        {
            jsonObject.put("EmbedCode", getEmbedCode());
        }
        
        // Primitives have no null state, so these keys are always present; an untouched video
        // yields NumberOfComments 0 and IsPendingApproval false.
        jsonObject.put("NumberOfComments", getNumberOfComments());
        jsonObject.put("IsPendingApproval", getIsPendingApproval());
        
        if (getCreatedOn() != null)
        {
            // The date is turned into a string by the shared helper rather than put as a Date
            // object.
            jsonObject.put("CreatedOn", JsonSerializationHelper.serializeDateToString(getCreatedOn()));
        }
        
        if (getMediaID() != null)
        {
            jsonObject.put("MediaID", getMediaID());
        }
        
        if (getSiteOfOrigin() != null)
        {
            jsonObject.put("SiteOfOrigin", getSiteOfOrigin().toJson());
        }
        
        if (getAssociatedCommunityGroupKey() != null)
        {
            jsonObject.put("AssociatedCommunityGroupKey", getAssociatedCommunityGroupKey().toJson());
        }
        
        if (getAssociatedOwnerKey() != null)
        {
            jsonObject.put("AssociatedOwnerKey", getAssociatedOwnerKey().toJson());
        }
        
        if (getAbuseCounts() != null)
        {
            jsonObject.put("AbuseCounts", getAbuseCounts().toJson());
        }
        
        if (getRecommendationCounts() != null)
        {
            jsonObject.put("RecommendationCounts", getRecommendationCounts().toJson());
        }
        
        jsonObject.put("ExcludeInDiscoveryResults", getExcludeInDiscoveryResults());
        // Again no null check here; each MemberSiteKey goes through serializeModelArray.
        jsonObject.put("ExcludeInDiscoveryResultsSiteList", JsonSerializationHelper.serializeModelArray(getExcludeInDiscoveryResultsSiteList()));
        
        // The enums are put as objects without a null check; org.json's put removes the key when
        // the value is null, so an unset state leaves VideoState or ContentBlockingState out of
        // the output.
        jsonObject.put("VideoState", getVideoState());
        jsonObject.put("ContentBlockingState", getContentBlockingState());
        
        if (getLastEditedBy() != null)
        {
            jsonObject.put("LastEditedBy", getLastEditedBy().toJson());
        }
        
        if (getLastEditTimeStamp() != null)
        {
            jsonObject.put("LastEditTimeStamp", JsonSerializationHelper.serializeDateToString(getLastEditTimeStamp()));
        }
        
        return jsonObject;
    }
}
