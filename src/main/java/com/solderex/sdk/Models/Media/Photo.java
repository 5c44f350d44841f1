/*
 * Represents one photo as 27 mutable fields with plain accessors: keys for the photo, its gallery
 * and a parent, an owner, text fields, an embedded Image, counters, flags, dates, and discovery
 * and moderation data. equals compares all 27 fields in turn. Nested models are compared with
 * their own equals, strings through JsonSerializationHelper, the two arrays element by element,
 * and primitives and the enum with ==. hashCode mixes only the primitive, Date, enum and
 * String-array fields. toJson nests each model's own toJson output, writes dates through
 * JsonSerializationHelper and always writes the primitives.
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
 * Like Image, it supplies getObjectType and toJson for IDaapiModel and overrides equals and
 * hashCode itself.
 */
public class Photo implements IDaapiModel
{
   private PhotoKey _photoKey;
   private GalleryKey _galleryKey;
   private String _galleryTitle;
   /**
    * The array is stored and returned by reference, so a caller that edits the array after
    * setGalleryTitles, or edits the one getGalleryTitles returns, changes this photo's equals,
    * hashCode and toJson results.
    */
   private String[] _galleryTitles;
   /**
    * Typed as BaseKey, so any key model can be the parent; equality and serialization go to that
    * key's own equals and toJson.
    */
   private BaseKey _parentKey;
   private LiteUser _owner;
   private String _url;
   private String _title;
   private String _unencodedTitle;
   private String _description;
   private String _tags;
   /**
    * The nested Image is compared with Image.equals and written with Image.toJson; hashCode leaves
    * it out.
    */
   private Image _image;
   /**
    * The int and boolean fields default to 0 and false and can never be null, which is why toJson
    * writes them with no null check.
    */
   private int _numberOfComments;
   private boolean _isPendingApproval;
   private Date _createdOn;
   private DiscoverySection _section;
   private MemberSiteKey _siteOfOrigin;
   private CommunityGroupKey _associatedCommunityGroupKey;
   private UserKey _associatedOwnerKey;
   private AbuseCount _abuseCounts;
   private RecommendationCount _recommendationCounts;
   private boolean _excludeInDiscoveryResults;
   /**
    * In equals a null list and an empty list are different, since null only matches null.
    */
   private MemberSiteKey [] _excludeInDiscoveryResultsSiteList;
   private boolean _visible;
   /**
    * Null until a state is set; equals treats two nulls as equal, and toJson then leaves the key
    * out.
    */
   private ContentBlockingEnum _contentBlockingState;
   private UserKey _lastEditedBy;
   private Date _lastEditTimeStamp;
   
   public PhotoKey getPhotoKey() {
		return _photoKey;
	}


   public void setPhotoKey(PhotoKey photoKey) {
      _photoKey = photoKey;
	}


   public GalleryKey getGalleryKey() {
		return _galleryKey;
	}


   public void setGalleryKey(GalleryKey galleryKey) {
      _galleryKey = galleryKey;
   }
   
   
   public String getGalleryTitle() {
      return _galleryTitle;
   }
   
   
   public void setGalleryTitle(String galleryTitle) {
      _galleryTitle = galleryTitle;
   }
   
   
   public String[] getGalleryTitles() {
		return _galleryTitles;
	}


   /**
    * No copy is made: the photo keeps the caller's array itself.
    */
   public void setGalleryTitles(String[] galleryTitles) {
      _galleryTitles = galleryTitles;
	}


   public BaseKey getParentKey() {
		return _parentKey;
	}


   public void setParentKey(BaseKey parentKey) {
      _parentKey = parentKey;
	}


   public LiteUser getOwner() {
		return _owner;
	}


   public void setOwner(LiteUser owner) {
      _owner = owner;
	}


   public String getUrl() {
		return _url;
	}


   public void setUrl(String url) {
      _url = url;
	}


   public String getTitle() {
		return _title;
	}


   public void setTitle(String title) {
      _title = title;
	}


   public String getUnencodedTitle() {
		return _unencodedTitle;
	}


   public void setUnencodedTitle(String unencodedTitle) {
      _unencodedTitle = unencodedTitle;
	}


   public String getDescription() {
		return _description;
	}


   public void setDescription(String description) {
      _description = description;
	}


   public String getTags() {
		return _tags;
	}


   public void setTags(String tags) {
      _tags = tags;
	}


   public Image getImage() {
		return _image;
	}


   /**
    * Keeps the given Image itself, so later changes to it show up in this photo's equals and
    * toJson.
    */
   public void setImage(Image image) {
      _image = image;
	}


   public int getNumberOfComments() {
		return _numberOfComments;
	}


   /**
    * No range check is made; whatever int is given is stored and serialized, negative values
    * included.
    */
   public void setNumberOfComments(int numberOfComments) {
      _numberOfComments = numberOfComments;
	}


   public boolean getIsPendingApproval() {
		return _isPendingApproval;
	}


   public void setIsPendingApproval(boolean isPendingApproval) {
      _isPendingApproval = isPendingApproval;
	}


   public Date getCreatedOn() {
		return _createdOn;
	}


   public void setCreatedOn(Date createdOn) {
      _createdOn = createdOn;
	}


   public DiscoverySection getSection() {
		return _section;
	}


   public void setSection(DiscoverySection section) {
      _section = section;
	}


   public MemberSiteKey getSiteOfOrigin() {
		return _siteOfOrigin;
	}


   public void setSiteOfOrigin(MemberSiteKey siteOfOrigin) {
      _siteOfOrigin = siteOfOrigin;
	}


   public CommunityGroupKey getAssociatedCommunityGroupKey() {
		return _associatedCommunityGroupKey;
	}


   public void setAssociatedCommunityGroupKey(CommunityGroupKey associatedCommunityGroupKey) {
      _associatedCommunityGroupKey = associatedCommunityGroupKey;
	}


   public UserKey getAssociatedOwnerKey() {
		return _associatedOwnerKey;
	}


   public void setAssociatedOwnerKey(UserKey associatedOwnerKey) {
      _associatedOwnerKey = associatedOwnerKey;
	}


   public AbuseCount getAbuseCounts() {
		return _abuseCounts;
	}


   public void setAbuseCounts(AbuseCount abuseCounts) {
      _abuseCounts = abuseCounts;
	}


   public RecommendationCount getRecommendationCounts() {
		return _recommendationCounts;
	}


   public void setRecommendationCounts(RecommendationCount recommendationCounts) {
      _recommendationCounts = recommendationCounts;
	}


   public boolean getExcludeInDiscoveryResults() {
		return _excludeInDiscoveryResults;
	}


   public void setExcludeInDiscoveryResults(boolean excludeInDiscoveryResults) {
      _excludeInDiscoveryResults = excludeInDiscoveryResults;
	}


   public MemberSiteKey[] getExcludeInDiscoveryResultsSiteList() {
		return _excludeInDiscoveryResultsSiteList;
	}


   public void setExcludeInDiscoveryResultsSiteList(
         MemberSiteKey[] excludeInDiscoveryResultsSiteList) {
      // Stored by reference like the gallery titles, with the same effect of later array edits on
      // equals and toJson.
      _excludeInDiscoveryResultsSiteList = excludeInDiscoveryResultsSiteList;
	}


   public boolean getVisible() {
		return _visible;
	}


   public void setVisible(boolean visible) {
      _visible = visible;
	}
   
   
   /**
    * @see ContentBlockingEnum
    */
   public ContentBlockingEnum getContentBlockingState() {
      return _contentBlockingState;
   }
   
   
   /**
    * @see ContentBlockingEnum
    */
   public void setContentBlockingState(ContentBlockingEnum contentBlockingState) {
      _contentBlockingState = contentBlockingState;
   }
   
   
   public UserKey getLastEditedBy() {
		return _lastEditedBy;
	}


   public void setLastEditedBy(UserKey lastEditedBy) {
      _lastEditedBy = lastEditedBy;
	}


   public Date getLastEditTimeStamp() {
		return _lastEditTimeStamp;
	}


   public void setLastEditTimeStamp(Date lastEditTimeStamp) {
      _lastEditTimeStamp = lastEditTimeStamp;
	}

   
   @Override
   public String getObjectType()
   {
	   // Written under "ObjectType" at the start of every JSON object toJson builds for a photo.
	   return "Models.Media.Photo";
   }

   
   @Override
   public boolean equals(Object object)
   {
      // Starts false and becomes true only after every field check has passed; each mismatch
      // returns false at once instead of going through this flag.
      boolean sameObject = false;
      
      // The identity shortcut returns true without comparing any field.
      if (this == object)
      {
         sameObject = true;
      }
      else if (object instanceof Photo)
      {
         // The instanceof test above also excludes null, so equals(null) skips this block and
         // returns false.
         Photo second = (Photo) object;
         
         // Null-safe comparison: two nulls count as equal, one null does not, and otherwise the
         // decision goes to PhotoKey.equals, which compares the key strings.
         if (!(getPhotoKey() == null ? second.getPhotoKey() == null : getPhotoKey().equals(second.getPhotoKey())))
         {
            return false;
         }
         
         if (!(getGalleryKey() == null ? second.getGalleryKey() == null : getGalleryKey().equals(second.getGalleryKey())))
         {
            return false;
         }
         
         // String fields go through JsonSerializationHelper.stringsAreNullOrEqual, while the model
         // fields use the ternary null check and their own equals.
         if (!JsonSerializationHelper.stringsAreNullOrEqual(getGalleryTitle(), second.getGalleryTitle()))
         {
            return false;
         }
         
         String[] galleryTitles     = getGalleryTitles();
         String[] secondGalleryTitles = second.getGalleryTitles();
         
         // A null array equals only another null array: if exactly one side is null the references
         // differ and the method returns false, while two nulls skip the element checks.
         if (galleryTitles == null || secondGalleryTitles == null)
         {
            if (galleryTitles != secondGalleryTitles)
            {
               return false;
            }
         }
         else if (galleryTitles.length != secondGalleryTitles.length)
         {
           // Arrays of different length cannot match, and this check keeps the loop below from
           // reading past the end of the shorter array.
           return false;
         }
         else
         {
            // Elements are compared by position, so the same titles in a different order do not
            // match; for example {"a","b"} against {"b","a"} fails at index 0.
            for (int index = 0; index < galleryTitles.length; index++)
            {
               if (!galleryTitles[index].equals(secondGalleryTitles[index]))
               {
                  return false;
               }
            }
         }
         
         if (!(getParentKey() == null ? second.getParentKey() == null : getParentKey().equals(second.getParentKey())))
         {
            return false;
         }
         
         if (!(getOwner() == null ? second.getOwner() == null : getOwner().equals(second.getOwner())))
         {
            return false;
         }
         
         if (!JsonSerializationHelper.stringsAreNullOrEqual(getUrl(), second.getUrl()))
         {
            return false;
         }
         
         if (!JsonSerializationHelper.stringsAreNullOrEqual(getTitle(), second.getTitle()))
         {
            return false;
         }

         if (!JsonSerializationHelper.stringsAreNullOrEqual(getUnencodedTitle(), second.getUnencodedTitle()))
         {
            return false;
         }

         if (!JsonSerializationHelper.stringsAreNullOrEqual(getDescription(), second.getDescription()))
         {
            return false;
         }

         if (!JsonSerializationHelper.stringsAreNullOrEqual(getTags(), second.getTags()))
         {
            return false;
         }

         // Delegates to Image.equals, which walks the nineteen image strings.
         if (!(getImage() == null ? second.getImage() == null : getImage().equals(second.getImage())))
         {
            return false;
         }

         if (!(getNumberOfComments() == second.getNumberOfComments()))
         {
            return false;
         }
         
         if (!(getIsPendingApproval() == second.getIsPendingApproval()))
         {
            return false;
         }

         // Date.equals compares the millisecond instant, so two dates that are a single
         // millisecond apart are unequal.
         if (!(getCreatedOn() == null ? second.getCreatedOn() == null : getCreatedOn().equals(second.getCreatedOn())))
         {
            return false;
         }
         
         if (!(getSection() == null ? second.getSection() == null : getSection().equals(second.getSection())))
         {
            return false;
         }
         
         if (!(getSiteOfOrigin() == null ? second.getSiteOfOrigin() == null : getSiteOfOrigin().equals(second.getSiteOfOrigin())))
         {
            return false;
         }
         
         if (!(getAssociatedCommunityGroupKey() == null ? second.getAssociatedCommunityGroupKey() == null : getAssociatedCommunityGroupKey().equals(second.getAssociatedCommunityGroupKey())))
         {
            return false;
         }
         
         if (!(getAssociatedOwnerKey() == null ? second.getAssociatedOwnerKey() == null : getAssociatedOwnerKey().equals(second.getAssociatedOwnerKey())))
         {
            return false;
         }
         
         if (!(getAbuseCounts() == null ? second.getAbuseCounts() == null : getAbuseCounts().equals(second.getAbuseCounts())))
         {
            return false;
         }
         
         if (!(getRecommendationCounts() == null ? second.getRecommendationCounts() == null : getRecommendationCounts().equals(second.getRecommendationCounts())))
         {
            return false;
         }
         
         // Since ! binds tighter than ==, this reads (!a) == b, which is true exactly when the two
         // flags differ, so it returns on a mismatch.
         if (!getExcludeInDiscoveryResults() == second.getExcludeInDiscoveryResults())
         {
            return false;
         }

         MemberSiteKey [] siteList = getExcludeInDiscoveryResultsSiteList();
         MemberSiteKey [] secondSiteList = second.getExcludeInDiscoveryResultsSiteList();
         
         // Uses the same null-only-matches-null rule as the gallery titles, then compares lengths,
         // then compares each MemberSiteKey with its own equals in order.
         if (siteList == null || secondSiteList == null)
         {
            if (siteList != secondSiteList)
            {
               return false;
            }
         }
         else if (siteList.length != secondSiteList.length)
         {
           return false;
         }
         else
         {
            for (int index = 0; index < siteList.length; index++)
            {
               if (!siteList[index].equals(secondSiteList[index]))
               {
                  return false;
               }
            }
         }
         
         // Uses the same (!a) == b form as the discovery flag above, so it also returns exactly
         // when the two values differ.
         if (!getVisible() == second.getVisible())
         {
            return false;
         }
         
         // Enum constants are single instances, so == is a full equality test here, and it also
         // treats two nulls as equal.
         if (!(getContentBlockingState() == second.getContentBlockingState()))
         {
            return false;
         }
         
         if (!(getLastEditedBy() == null ? second.getLastEditedBy() == null : getLastEditedBy().equals(second.getLastEditedBy())))
         {
            return false;
         }
         
         if (!(getLastEditTimeStamp() == null ? second.getLastEditTimeStamp() == null : getLastEditTimeStamp().equals(second.getLastEditTimeStamp())))
         {
            return false;
         }

         // Reached only when all 27 comparisons have passed.
         sameObject = true;
      }
      return sameObject;
   }
   
   /**
    * Hash over the fields whose equality is decided by platform types. Photos that are equal
    * always produce the same value.
    */
   @Override
   public int hashCode()
   {
      // Arrays.hashCode gives 0 for a null array, and each element counts through String.hashCode,
      // with 0 for a null element.
      int result = Arrays.hashCode(getGalleryTitles());
      // Each step multiplies by 31 and adds the next field. For a photo with null titles, 3
      // comments, not pending and no creation date, the result goes 0, then 3, then 93, then 2883.
      // Further steps overflow and wrap around, and a negative int is a valid hash code.
      result = 31 * result + getNumberOfComments();
      // Booleans add 1 for true and 0 for false, in line with equals comparing them by value.
      result = 31 * result + (getIsPendingApproval() ? 1 : 0);
      result = 31 * result + (getCreatedOn() == null ? 0 : getCreatedOn().hashCode());
      result = 31 * result + (getExcludeInDiscoveryResults() ? 1 : 0);
      result = 31 * result + (getVisible() ? 1 : 0);
      // Enum.hashCode is the identity hash of the constant, so this value stays the same within
      // one JVM run but can differ between runs; hash values should therefore not be stored.
      result = 31 * result + (getContentBlockingState() == null ? 0 : getContentBlockingState().hashCode());
      result = 31 * result + (getLastEditTimeStamp() == null ? 0 : getLastEditTimeStamp().hashCode());
      return result;
   }
   
   @Override
   public JSONObject toJson()
      throws JSONException
   {
      JSONObject jsonObject = new JSONObject();
      // The type tag is added first and without a condition, so the output always has at least
      // this key.
      jsonObject.put("ObjectType", getObjectType());
      
      if (this.getPhotoKey() != null)
      {
         // Nested models are written as nested JSON objects built by their own toJson, and any
         // JSONException from them propagates to the caller.
         jsonObject.put("PhotoKey", this.getPhotoKey().toJson());
      }
      if (this.getGalleryKey() != null)
      {
         jsonObject.put("GalleryKey", this.getGalleryKey().toJson());
      }
      if(this.getGalleryTitle() != null)
      {
          jsonObject.put("GalleryTitle", this.getGalleryTitle());
      }
      // Unlike the reference fields around it, this entry is written without a null check; what a
      // null array becomes is decided by JsonSerializationHelper.serializeStringArray.
      jsonObject.put("GalleryTitles", JsonSerializationHelper.serializeStringArray(this.getGalleryTitles()));
      if (this.getParentKey() != null)
      {
         jsonObject.put("ParentKey", this.getParentKey().toJson());
      }
      if (this.getOwner() != null)
      {
         jsonObject.put("Owner", this.getOwner().toJson());
      }
      if(this.getUrl() != null)
      {
         jsonObject.put("Url", this.getUrl());
      }
      if(this.getTitle() != null)
      {
         jsonObject.put("Title", this.getTitle());
      }
      if(this.getUnencodedTitle() != null)
      {
          jsonObject.put("UnencodedTitle", this.getUnencodedTitle());
      }
      if(this.getDescription() != null)
      {
          jsonObject.put("Description", this.getDescription());
      }
      if(this.getTags() != null)
      {
          jsonObject.put("Tags", this.getTags());
      }
      if (this.getImage() != null)
      {
          jsonObject.put("Image", this.getImage().toJson());
      }
      
      // The primitive fields are written on every call, so a consumer sees 0 or false rather than
      // a missing key.
      jsonObject.put("NumberOfComments", this.getNumberOfComments());
      jsonObject.put("IsPendingApproval", this.getIsPendingApproval());
      
      if(this.getCreatedOn() != null)
      {
          // Dates are turned into text by JsonSerializationHelper.serializeDateToString, and never
          // stored in the JSON as Date objects.
          jsonObject.put("CreatedOn", JsonSerializationHelper.serializeDateToString(this.getCreatedOn()));
      }
      if (this.getSection() != null)
      {
          jsonObject.put("Section", this.getSection().toJson());
      }
      if (this.getSiteOfOrigin() != null)
      {
          jsonObject.put("SiteOfOrigin", this.getSiteOfOrigin().toJson());
      }
      if (this.getAssociatedCommunityGroupKey() != null)
      {
          jsonObject.put("AssociatedCommunityGroupKey", this.getAssociatedCommunityGroupKey().toJson());
      }
      if (this.getAssociatedOwnerKey() != null)
      {
          jsonObject.put("AssociatedOwnerKey", this.getAssociatedOwnerKey().toJson());
      }
      if (this.getAbuseCounts() != null)
      {
          jsonObject.put("AbuseCounts", this.getAbuseCounts().toJson());
      }
      if (this.getRecommendationCounts() != null)
      {
          jsonObject.put("RecommendationCounts", this.getRecommendationCounts().toJson());
      }
      
      jsonObject.put("ExcludeInDiscoveryResults", this.getExcludeInDiscoveryResults());
      
      // Also written without a null check, with the array's representation decided by
      // JsonSerializationHelper.serializeModelArray.
      jsonObject.put("ExcludeInDiscoveryResultsSiteList", JsonSerializationHelper.serializeModelArray(this.getExcludeInDiscoveryResultsSiteList()));

      jsonObject.put("Visible", this.getVisible());
      
      // The enum value is put as is, with no null check; org.json's put removes the key when the
      // value is null, so a photo with no blocking state has no ContentBlockingState entry.
      jsonObject.put("ContentBlockingState", this.getContentBlockingState());
      
      if (this.getLastEditedBy() != null)
      {
          jsonObject.put("LastEditedBy", this.getLastEditedBy().toJson());
      }
      
      if(this.getLastEditTimeStamp() != null)
      {
          jsonObject.put("LastEditTimeStamp", JsonSerializationHelper.serializeDateToString(this.getLastEditTimeStamp()));
      }
      
      // Returns a new object on each call, so changing it does not affect the photo.
      return jsonObject;
   }   
}
