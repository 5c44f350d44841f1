/*
 * Holds one blog post's data as a mutable bean and turns it into an org.json JSONObject. The
 * getters and setters only store and return fields. toJson writes an "ObjectType" entry from
 * getObjectType, then each field under its own name; nested key and model objects are written
 * through their own toJson, and the three Date fields go through
 * JsonSerializationHelper.serializeDateToString. Reference fields that are null are left out of
 * the output, while the boolean and int fields are always written. equals walks the fields in a
 * fixed order and stops checking at the first difference it finds.
 */
package com.solderex.sdk.Models.Blogs;

import com.solderex.sdk.Interfaces.IDaapiModel;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Common.ContentBlockingEnum;
import com.solderex.sdk.Models.Common.MemberSiteKey;
import com.solderex.sdk.Models.CommunityGroups.CommunityGroupKey;
import com.solderex.sdk.Models.Moderation.AbuseCount;
import com.solderex.sdk.Models.Reactions.ItemScore;
import com.solderex.sdk.Models.Reactions.RecommendationCount;
import com.solderex.sdk.Models.Users.User;
import com.solderex.sdk.Models.Users.UserKey;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class BlogPost implements IDaapiModel {

	/**
	 * Identifies the post itself; it is the first field equals compares and the first field
	 * written after ObjectType.
	 */
	private BlogPostKey _blogPostKey;
	/**
	 * Key of the blog this post belongs to, compared second in equals.
	 */
	private BlogKey _blogKey;
	private String _title;
	private ContentBlockingEnum _contentBlockingState;
	/**
	 * Stored and compared separately from _title, and neither value is derived from the other
	 * here.
	 */
	private String _unencodedTitle;
	private String _body;
	private String _bodyAbstract;
	/**
	 * All tags are held as one String, so equality and JSON output treat them as a single text
	 * value, not as a list.
	 */
	private String _tags;
	private Date _createdOn;
	private Date _postDate;
	/**
	 * Defaults to false on a new instance and is always serialized, even when never set.
	 */
	private boolean _isPublished;
	/**
	 * Defaults to 0, and a plain int with no range check, so a negative value is stored and
	 * written as given.
	 */
	private int _numberOfComments;
	private AbuseCount _abuseCounts;
	private RecommendationCount _recommendationCounts;
	private String _url;
	/**
	 * Full owner object, kept apart from _associatedOwnerKey; the code does not keep the two
	 * consistent with each other.
	 */
	private User _owner;
	private MemberSiteKey _siteOfOrigin;
	private CommunityGroupKey _associatedCommunityGroupKey;
	private UserKey _associatedOwnerKey;
	private ItemScore _scoreData;
	private UserKey _lastEditedBy;
	/**
	 * Paired with _lastEditedBy; each is set, compared and serialized on its own.
	 */
	private Date _lastEditTimeStamp;

	public BlogPostKey getBlogPostKey() {return this._blogPostKey;}
	public void setBlogPostKey(BlogPostKey value) {this._blogPostKey = value;}

	public BlogKey getBlogKey() {return this._blogKey;}
	public void setBlogKey(BlogKey value) {this._blogKey = value;}

	public String getTitle() {return this._title;}
	public void setTitle(String value) {this._title = value;}

	public String getUnencodedTitle() {return this._unencodedTitle;}
	public void setUnencodedTitle(String value) {this._unencodedTitle = value;}

	public String getBody() {return this._body;}
	public void setBody(String value) {this._body = value;}

	public String getBodyAbstract() {return this._bodyAbstract;}
	public void setBodyAbstract(String value) {this._bodyAbstract = value;}

	public String getTags() {return this._tags;}
	public void setTags(String value) {this._tags = value;}

	public Date getCreatedOn() {return this._createdOn;}
	public void setCreatedOn(Date value) {this._createdOn = value;}

	public Date getPostDate() {return this._postDate;}
	public void setPostDate(Date value) {this._postDate = value;}

	public boolean getIsPublished() {return this._isPublished;}
	public void setIsPublished(boolean value) {this._isPublished = value;}

	public int getNumberOfComments() {return this._numberOfComments;}
	public void setNumberOfComments(int value) {this._numberOfComments = value;}

	public AbuseCount getAbuseCounts() {return this._abuseCounts;}
	public void setAbuseCounts(AbuseCount value) {this._abuseCounts = value;}

	public RecommendationCount getRecommendationCounts() {return this._recommendationCounts;}
	public void setRecommendationCounts(RecommendationCount value) {this._recommendationCounts = value;}

	public String getUrl() {return this._url;}
	public void setUrl(String value) {this._url = value;}

	public User getOwner() {return this._owner;}
	public void setOwner(User value) {this._owner = value;}

	public MemberSiteKey getSiteOfOrigin() {return this._siteOfOrigin;}
	public void setSiteOfOrigin(MemberSiteKey value) {this._siteOfOrigin = value;}

	public CommunityGroupKey getAssociatedCommunityGroupKey() {return this._associatedCommunityGroupKey;}
	public void setAssociatedCommunityGroupKey(CommunityGroupKey value) {this._associatedCommunityGroupKey = value;}

	public UserKey getAssociatedOwnerKey() {return this._associatedOwnerKey;}
	public void setAssociatedOwnerKey(UserKey value) {this._associatedOwnerKey = value;}

	public ContentBlockingEnum getContentBlockingState() {return this._contentBlockingState;}
	public void setContentBlockingState(ContentBlockingEnum value) {this._contentBlockingState = value;}

	public ItemScore getScoreData() {return this._scoreData;}
	public void setScoreData(ItemScore value) {this._scoreData = value;}

	public UserKey getLastEditedBy() {return this._lastEditedBy;}
	public void setLastEditedBy(UserKey value) {this._lastEditedBy = value;}

	public Date getLastEditTimeStamp() {return this._lastEditTimeStamp;}
	public void setLastEditTimeStamp(Date value) {this._lastEditTimeStamp = value;}

	@Override
	public String getObjectType()
	{
		// This string becomes the "ObjectType" entry at the top of toJson's output, so changing it
		// changes the JSON this class produces.
		return "Models.Blogs.BlogPost";
	}

	/**
	 * Comparison order is keys, the five text fields, the two dates, the flag and comment count,
	 * the abuse and recommendation counts, URL, owner and association keys, blocking state, then
	 * score and last-edit data. Each else branch only runs when everything before it matched.
	 */
	@Override
    public boolean equals(Object obj)
    {
		boolean isEqual = (this == obj);

		if (!isEqual) {
			if (!(obj instanceof BlogPost))
		    {
		        isEqual = false;
		    }
		    else
		    {
		        BlogPost _obj = (BlogPost)obj;

		        // Null-safe pattern used for every object field below: if this side is null the
		        // other side must be null too, otherwise the field's own equals decides, and a
		        // mismatch returns false at once.
		        if (this.getBlogPostKey() == null) 
		        {
		            if (_obj.getBlogPostKey() != null) {
		                return false;
		            }
		        }
		        else if (!this.getBlogPostKey().equals(_obj.getBlogPostKey())) 
		        {
		            return false;
		        }
		        if (this.getBlogKey() == null) 
		        {
		            if (_obj.getBlogKey() != null) {
		                return false;
		            }
		        }
		        else if (!this.getBlogKey().equals(_obj.getBlogKey())) 
		        {
		            return false;
		        }
		        // Text fields are compared through JsonSerializationHelper.stringsAreNullOrEqual.
		        // Each else-if runs only when the previous string passed, so the first differing
		        // string ends the chain with isEqual false, and the nested checks below are
		        // skipped.
		        if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getTitle(), _obj.getTitle()))
		        {
		        	isEqual = false;
		        }
		        else if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getUnencodedTitle(), _obj.getUnencodedTitle()))
		        {
		        	isEqual = false;
		        }
		        else if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getBody(), _obj.getBody()))
		        {
		        	isEqual = false;
		        }
		        else if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getBodyAbstract(), _obj.getBodyAbstract()))
		        {
		        	isEqual = false;
		        }
		        else if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getTags(), _obj.getTags()))
		        {
		        	isEqual = false;
		        }
		        else
		        {
		            // The dates are compared with Date.equals, which compares the millisecond
		            // values, so two Dates for the same instant match even when they are different
		            // objects.
		            if (this.getCreatedOn() == null) 
		            {
		                if (_obj.getCreatedOn() != null) {
		                    return false;
		                }
		            }
		            else if (!this.getCreatedOn().equals(_obj.getCreatedOn())) 
		            {
		                return false;
		            }
		            if (this.getPostDate() == null) 
		            {
		                if (_obj.getPostDate() != null) {
		                    return false;
		                }
		            }
		            else if (!this.getPostDate().equals(_obj.getPostDate())) 
		            {
		                return false;
		            }

		            // The primitive fields are compared directly with !=, so no null case applies
		            // to them.
		            if (this.getIsPublished() != _obj.getIsPublished())
		            {
		            	isEqual = false;
		            }
		            else if (this.getNumberOfComments() != _obj.getNumberOfComments())
		            {
		            	isEqual = false;
		            }
		            else
		            {
			            // The nested count objects use the same null-safe pattern, so their
			            // equality is whatever their own equals defines.
			            if (this.getAbuseCounts() == null)
			            {
			                if (_obj.getAbuseCounts() != null) {
			                    return false;
			                }
			            }
			            else if (!this.getAbuseCounts().equals(_obj.getAbuseCounts())) 
			            {
			                return false;
			            }
			            if (this.getRecommendationCounts() == null)
			            {
			                if (_obj.getRecommendationCounts() != null) {
			                    return false;
			                }
			            }
			            else if (!this.getRecommendationCounts().equals(_obj.getRecommendationCounts())) 
			            {
			                return false;
			            }
			            // The URL uses the string helper again and opens the next nesting level
			            // only when it matches.
			            if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getUrl(), _obj.getUrl()))
				        {
				        	isEqual = false;
				        }
				        else
				        {
				            if (this.getOwner() == null) 
				            {
				                if (_obj.getOwner() != null) {
				                    return false;
				                }
				            }
				            else if (!this.getOwner().equals(_obj.getOwner())) 
				            {
				                return false;
				            }
				            if (this.getSiteOfOrigin() == null) 
				            {
				                if (_obj.getSiteOfOrigin() != null) {
				                    return false;
				                }
				            }
				            else if (!this.getSiteOfOrigin().equals(_obj.getSiteOfOrigin())) 
				            {
				                return false;
				            }
				            if (this.getAssociatedCommunityGroupKey() == null) 
				            {
				                if (_obj.getAssociatedCommunityGroupKey() != null) {
				                    return false;
				                }
				            }
				            else if (!this.getAssociatedCommunityGroupKey().equals(_obj.getAssociatedCommunityGroupKey())) 
				            {
				                return false;
				            }
				            if (this.getAssociatedOwnerKey() == null) 
				            {
				                if (_obj.getAssociatedOwnerKey() != null) {
				                    return false;
				                }
				            }
				            else if (!this.getAssociatedOwnerKey().equals(_obj.getAssociatedOwnerKey())) 
				            {
				                return false;
				            }

				            // ContentBlockingState is an enum and is compared by reference with
				            // !=. Two null states count as the same here.
				            if (this.getContentBlockingState() != _obj.getContentBlockingState())
				            {
				            	isEqual = false;
				            }
				            else
				            {
					            if (this.getScoreData() == null) 
					            {
					                if (_obj.getScoreData() != null) {
					                    return false;
					                }
					            }
					            else if (!this.getScoreData().equals(_obj.getScoreData())) 
					            {
					                return false;
					            }
					            if (this.getLastEditedBy() == null) 
					            {
					                if (_obj.getLastEditedBy() != null) {
					                    return false;
					                }
					            }
					            else if (!this.getLastEditedBy().equals(_obj.getLastEditedBy())) 
					            {
					                return false;
					            }
					            // The last field sets isEqual instead of returning, so its outcome
					            // reaches the single return at the end of the method.
					            if (this.getLastEditTimeStamp() == null) 
					            {
					                if (_obj.getLastEditTimeStamp() != null) {
					                    isEqual = false;
					                }
					            }
					            else if (!this.getLastEditTimeStamp().equals(_obj.getLastEditTimeStamp())) 
					            {
					                isEqual = false;
					            }
				            }
				        }
		            }
		        }
		    }
		}
        return isEqual;
    }

	/**
	 * Builds a new JSONObject on every call. Nested objects are written by their own toJson, so a
	 * JSONException thrown by any of them passes straight out of this method.
	 */
	public JSONObject toJson() throws JSONException
	{
		JSONObject _json = new JSONObject();

        _json.put("ObjectType", getObjectType());

        // A null reference field is skipped, so a missing key in the output means the field was
        // null, not that it was empty.
        if (this.getBlogPostKey() != null) {_json.put("BlogPostKey", this.getBlogPostKey().toJson());}
        if (this.getBlogKey() != null) {_json.put("BlogKey", this.getBlogKey().toJson());}
        if (this.getTitle() != null) {_json.put("Title", this.getTitle());}
        if (this.getUnencodedTitle() != null) {_json.put("UnencodedTitle", this.getUnencodedTitle());}
        if (this.getBody() != null) {_json.put("Body", this.getBody());}
        if (this.getBodyAbstract() != null) {_json.put("BodyAbstract", this.getBodyAbstract());}
        if (this.getTags() != null) {_json.put("Tags", this.getTags());}
        // Dates are written as strings whose format is set by
        // JsonSerializationHelper.serializeDateToString, not as JSON numbers or nested objects.
        if (this.getCreatedOn() != null) {_json.put("CreatedOn", JsonSerializationHelper.serializeDateToString(this.getCreatedOn()));}
        if (this.getPostDate() != null) {_json.put("PostDate", JsonSerializationHelper.serializeDateToString(this.getPostDate()));}
        // The primitives are written unconditionally: a post with nothing set still outputs
        // IsPublished false and NumberOfComments 0.
        _json.put("IsPublished", this.getIsPublished());
        _json.put("NumberOfComments", this.getNumberOfComments());
        if (this.getAbuseCounts() != null) {_json.put("AbuseCounts", this.getAbuseCounts().toJson());}
        if (this.getRecommendationCounts() != null) {_json.put("RecommendationCounts", this.getRecommendationCounts().toJson());}
        if (this.getUrl() != null) {_json.put("Url", this.getUrl());}
        if (this.getOwner() != null) {_json.put("Owner", this.getOwner().toJson());}
        if (this.getSiteOfOrigin() != null) {_json.put("SiteOfOrigin", this.getSiteOfOrigin().toJson());}
        if (this.getAssociatedCommunityGroupKey() != null) {_json.put("AssociatedCommunityGroupKey", this.getAssociatedCommunityGroupKey().toJson());}
        if (this.getAssociatedOwnerKey() != null) {_json.put("AssociatedOwnerKey", this.getAssociatedOwnerKey().toJson());}
        // ContentBlockingState is put without a null check, and the enum value itself is passed
        // instead of a nested JSONObject.
        _json.put("ContentBlockingState", this.getContentBlockingState());
        if (this.getScoreData() != null) {_json.put("ScoreData", this.getScoreData().toJson());}
        if (this.getLastEditedBy() != null) {_json.put("LastEditedBy", this.getLastEditedBy().toJson());}
        if (this.getLastEditTimeStamp() != null) {_json.put("LastEditTimeStamp", JsonSerializationHelper.serializeDateToString(this.getLastEditTimeStamp()));}

        return _json;
	}
}
