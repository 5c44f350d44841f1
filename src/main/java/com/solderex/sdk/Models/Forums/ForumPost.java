/*
 * Holds one forum post as a mutable bean. Each field is set through its setter and read back
 * through the matching getter, and no value is checked. equals walks the fields in declaration
 * order and returns false at the first mismatch, treating two null references as equal. hashCode
 * mixes only the dates, the primitives and the blocking state. toJson builds an org.json object:
 * it nests the toJson output of each key, user and count object and turns each date into a string
 * through JsonSerializationHelper. Null reference fields are left out, but IsQuestion,
 * UserTotalPosts and OrderNumber are always written.
 */
package com.solderex.sdk.Models.Forums;

import com.solderex.sdk.Interfaces.IDaapiModel;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Common.ContentBlockingEnum;
import com.solderex.sdk.Models.Common.MemberSiteKey;
import com.solderex.sdk.Models.CommunityGroups.CommunityGroupKey;
import com.solderex.sdk.Models.Moderation.AbuseCount;
import com.solderex.sdk.Models.Reactions.ItemScore;
import com.solderex.sdk.Models.Reactions.RecommendationCount;
import com.solderex.sdk.Models.Users.FriendshipStatus;
import com.solderex.sdk.Models.Users.User;
import com.solderex.sdk.Models.Users.UserKey;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class ForumPost implements IDaapiModel {
	
	public User getOwner() {
		return _owner;
	}
	public void setOwner(User owner) {
		this._owner = owner;
	}
	public CategoryKey getForumCategoryKey() {
		return _forumCategoryKey;
	}
	public void setForumCategoryKey(CategoryKey forumCategoryKey) {
		this._forumCategoryKey = forumCategoryKey;
	}
	public ForumKey getForumKey() {
		return _forumKey;
	}
	public void setForumKey(ForumKey forumKey) {
		this._forumKey = forumKey;
	}
	public DiscussionKey getForumDiscussionKey() {
		return _forumDiscussionKey;
	}
	public void setForumDiscussionKey(DiscussionKey forumDiscussionKey) {
		this._forumDiscussionKey = forumDiscussionKey;
	}
	public ForumPostKey getForumPostKey() {
		return _forumPostKey;
	}
	public void setForumPostKey(ForumPostKey forumPostKey) {
		this._forumPostKey = forumPostKey;
	}
	public String getTitle() {
		return _title;
	}
	public void setTitle(String title) {
		this._title = title;
	}
	public String getBody() {
		return _body;
	}
	public void setBody(String body) {
		this._body = body;
	}
	public String getUrl() {
		return _url;
	}
	public void setUrl(String url) {
		this._url = url;
	}
	public String getDefaultUrl() {
		return _defaultUrl;
	}
	public void setDefaultUrl(String defaultUrl) {
		this._defaultUrl = defaultUrl;
	}
	public Date getLastUpdated() {
		return _lastUpdated;
	}
	public void setLastUpdated(Date lastUpdated) {
		this._lastUpdated = lastUpdated;
	}
	public Date getCreatedOn() {
		return _createdOn;
	}
	public void setCreatedOn(Date createdOn) {
		this._createdOn = createdOn;
	}
	public MemberSiteKey getSiteOfOrigin() {
		return _siteOfOrigin;
	}
	public void setSiteOfOrigin(MemberSiteKey siteOfOrigin) {
		this._siteOfOrigin = siteOfOrigin;
	}
	public boolean getIsQuestion() {
		return _isQuestion;
	}
	public void setIsQuestion(boolean isQuestion) {
		this._isQuestion = isQuestion;
	}
	public FriendshipStatus getFriendshipStatus() {
		return _friendshipStatus;
	}
	public void setFriendshipStatus(FriendshipStatus friendshipStatus) {
		this._friendshipStatus = friendshipStatus;
	}
	public Date getUserFirstPostDate() {
		return _userFirstPostDate;
	}
	public void setUserFirstPostDate(Date userFirstPostDate) {
		this._userFirstPostDate = userFirstPostDate;
	}
	public Date getUserLastPostDate() {
		return _userLastPostDate;
	}
	public void setUserLastPostDate(Date userLastPostDate) {
		this._userLastPostDate = userLastPostDate;
	}
	public int getUserTotalPosts() {
		return _userTotalPosts;
	}
	public void setUserTotalPosts(int userTotalPosts) {
		this._userTotalPosts = userTotalPosts;
	}
	public CommunityGroupKey getAssociatedCommunityGroupKey() {
		return _associatedCommunityGroupKey;
	}
	public void setAssociatedCommunityGroupKey(
			CommunityGroupKey associatedCommunityGroupKey) {
		this._associatedCommunityGroupKey = associatedCommunityGroupKey;
	}
	public AbuseCount getAbuseCounts() {
		return _abuseCounts;
	}
	public void setAbuseCounts(AbuseCount abuseCounts) {
		this._abuseCounts = abuseCounts;
	}
	public RecommendationCount getRecommendationCounts() {
		return _recommendationCounts;
	}
	public void setRecommendationCounts(RecommendationCount recommendationCounts) {
		this._recommendationCounts = recommendationCounts;
	}
	public int getOrderNumber() {
		return _orderNumber;
	}
	public void setOrderNumber(int orderNumber) {
		this._orderNumber = orderNumber;
	}
	public ItemScore getScoreData() {
		return _scoreData;
	}
	public void setScoreData(ItemScore scoreData) {
		this._scoreData = scoreData;
	}
	public ContentBlockingEnum getContentBlockingState() {
		return _contentBlockingState;
	}
	public void setContentBlockingState(ContentBlockingEnum contentBlockingState) {
		this._contentBlockingState = contentBlockingState;
	}
	public UserKey getLastEditedBy() {
		return _lastEditedBy;
	}
	public void setLastEditedBy(UserKey lastEditedBy) {
		this._lastEditedBy = lastEditedBy;
	}
	public Date getLastEditTimeStamp() {
		return _lastEditTimeStamp;
	}
	public void setLastEditTimeStamp(Date lastEditTimestamp) {
		this._lastEditTimeStamp = lastEditTimestamp;
	}
	
	/**
	 * Returns a constant, so every ForumPost reports the same type name whatever its contents.
	 * toJson writes this name as the ObjectType entry, so changing it changes every serialized
	 * post.
	 */
	public String getObjectType() {
		return "Models.Forums.ForumPost";
	}
	
	/**
	 * obj must be a ForumPost; the instanceof test also makes null give false. After that, each
	 * reference field matches only when both sides are null or this side's equals accepts the
	 * other. Each primitive must match exactly. Example: two posts that differ only in body return
	 * false at the body check, and no later field is read.
	 */
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if ((obj instanceof ForumPost) == false)
			return false;
		ForumPost objToCompare = (ForumPost)obj;
		// The owner is compared through User's own equals, so how deep this check goes depends on
		// that class.
		if (this.getOwner() == null) {
			if (objToCompare.getOwner() != null)
				return false;
		} else if (!this.getOwner().equals(objToCompare.getOwner()))
			return false;
		if (this.getForumCategoryKey() == null) {
			if (objToCompare.getForumCategoryKey() != null)
				return false;
		} else if (!this.getForumCategoryKey().equals(objToCompare.getForumCategoryKey()))
			return false;
		if (this.getForumKey() == null) {
			if (objToCompare.getForumKey() != null)
				return false;
		} else if (!this.getForumKey().equals(objToCompare.getForumKey()))
			return false;
		if (this.getForumDiscussionKey() == null) {
			if (objToCompare.getForumDiscussionKey() != null)
				return false;
		} else if (!this.getForumDiscussionKey().equals(objToCompare.getForumDiscussionKey()))
			return false;
		if (this.getForumPostKey() == null) {
			if (objToCompare.getForumPostKey() != null)
				return false;
		} else if (!this.getForumPostKey().equals(objToCompare.getForumPostKey()))
			return false;
		// The four string fields go through JsonSerializationHelper.stringsAreNullOrEqual instead
		// of the explicit null branches used for the other references.
		if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getTitle(), objToCompare.getTitle()))
			return false;
		if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getBody(), objToCompare.getBody()))
			return false;
		if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getUrl(), objToCompare.getUrl()))
			return false;
		if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getDefaultUrl(), objToCompare.getDefaultUrl()))
			return false;
		// Date.equals compares the millisecond instant, so two Date objects built separately for
		// the same moment count as equal.
		if (this.getLastUpdated() == null) {
			if (objToCompare.getLastUpdated() != null)
				return false;
		} else if (!this.getLastUpdated().equals(objToCompare.getLastUpdated()))
			return false;
		if (this.getCreatedOn() == null) {
			if (objToCompare.getCreatedOn() != null)
				return false;
		} else if (!this.getCreatedOn().equals(objToCompare.getCreatedOn()))
			return false;
		if (this.getSiteOfOrigin() == null) {
			if (objToCompare.getSiteOfOrigin() != null)
				return false;
		} else if (!this.getSiteOfOrigin().equals(objToCompare.getSiteOfOrigin()))
			return false;
		// Primitive fields have no null case and are compared directly. A new post holds false
		// here until setIsQuestion is called.
		if (this.getIsQuestion() != objToCompare.getIsQuestion())
			return false;
		if (this.getFriendshipStatus() == null) {
			if (objToCompare.getFriendshipStatus() != null)
				return false;
		} else if (!this.getFriendshipStatus().equals(objToCompare.getFriendshipStatus()))
			return false;
		if (this.getUserFirstPostDate() == null) {
			if (objToCompare.getUserFirstPostDate() != null)
				return false;
		} else if (!this.getUserFirstPostDate().equals(objToCompare.getUserFirstPostDate()))
			return false;
		if (this.getUserLastPostDate() == null) {
			if (objToCompare.getUserLastPostDate() != null)
				return false;
		} else if (!this.getUserLastPostDate().equals(objToCompare.getUserLastPostDate()))
			return false;
		if (this.getUserTotalPosts() != objToCompare.getUserTotalPosts())
			return false;
		if (this.getAssociatedCommunityGroupKey() == null) {
			if (objToCompare.getAssociatedCommunityGroupKey() != null)
				return false;
		} else if (!this.getAssociatedCommunityGroupKey().equals(objToCompare.getAssociatedCommunityGroupKey()))
			return false;
		if (this.getAbuseCounts() == null) {
			if (objToCompare.getAbuseCounts() != null)
				return false;
		} else if (!this.getAbuseCounts().equals(objToCompare.getAbuseCounts()))
			return false;
		if (this.getRecommendationCounts() == null) {
			if (objToCompare.getRecommendationCounts() != null)
				return false;
		} else if (!this.getRecommendationCounts().equals(objToCompare.getRecommendationCounts()))
			return false;
		if (this.getOrderNumber() != objToCompare.getOrderNumber())
			return false;
		if (this.getScoreData() == null) {
			if (objToCompare.getScoreData() != null)
				return false;
		} else if (!this.getScoreData().equals(objToCompare.getScoreData()))
			return false;
		// Compared with != rather than equals, so it matches only when both sides hold the same
		// reference, or both are null.
		if (this.getContentBlockingState() != objToCompare.getContentBlockingState())
			return false;
		if (this.getLastEditedBy() == null) {
			if (objToCompare.getLastEditedBy() != null)
				return false;
		} else if (!this.getLastEditedBy().equals(objToCompare.getLastEditedBy()))
			return false;
		if (this.getLastEditTimeStamp() == null) {
			if (objToCompare.getLastEditTimeStamp() != null)
				return false;
		} else if (!this.getLastEditTimeStamp().equals(objToCompare.getLastEditTimeStamp()))
			return false;
		
		// Reached only when every field above has matched.
		return true;
	}
	
	/**
	 * Uses only the dates, primitives and content blocking state, whose hashing matches how
	 * equals compares them, so posts that are equal always give the same hash.
	 */
	public int hashCode() {
		// Starts at 17, then for each field multiplies the running value by 31 before adding that
		// field's hash, so field order changes the result. Example: with lastUpdated null, the
		// first step gives 31 * 17 + 0 = 527. The int arithmetic wraps on overflow, which still
		// gives the same result for the same inputs.
		int result = 17;
		// Changing any field that feeds this hash while the post is held in a HashSet, or as a
		// HashMap key, leaves it under its old hash where lookups no longer find it.
		result = 31 * result + hashOf(this.getLastUpdated());
		result = 31 * result + hashOf(this.getCreatedOn());
		// The boolean adds 1 or 0 so it can join the sum as a plain int.
		result = 31 * result + (this.getIsQuestion() ? 1 : 0);
		result = 31 * result + hashOf(this.getUserFirstPostDate());
		result = 31 * result + hashOf(this.getUserLastPostDate());
		// Both counts are added as their own int values, with no hashing step.
		result = 31 * result + this.getUserTotalPosts();
		result = 31 * result + this.getOrderNumber();
		result = 31 * result + hashOf(this.getContentBlockingState());
		result = 31 * result + hashOf(this.getLastEditTimeStamp());
		return result;
	}
	
	/**
	 * Maps null to 0, so an absent date or blocking state adds nothing and never throws.
	 */
	private static int hashOf(Object value) {
		return value == null ? 0 : value.hashCode();
	}
	
	/**
	 * Builds a fresh JSONObject on each call. A JSONException thrown by a nested toJson or by put
	 * passes straight to the caller, with no partial object returned.
	 */
	public JSONObject toJson() throws JSONException {
		JSONObject obj = new JSONObject();
		obj.put("ObjectType", this.getObjectType());
		
		// Nested objects are embedded as whole JSONObjects from their own toJson, so the owner
		// appears as a full object under Owner.
		if (this.getOwner() != null)
			obj.put("Owner", this.getOwner().toJson());
		if (this.getForumCategoryKey() != null)
			obj.put("ForumCategoryKey", this.getForumCategoryKey().toJson());
		if (this.getForumKey() != null)
			obj.put("ForumKey", this.getForumKey().toJson());
		if (this.getForumDiscussionKey() != null)
			obj.put("ForumDiscussionKey", this.getForumDiscussionKey().toJson());
		if (this.getForumPostKey() != null)
			obj.put("ForumPostKey", this.getForumPostKey().toJson());
		if (this.getTitle() != null)
			obj.put("Title", this.getTitle());
		if (this.getBody() != null)
			obj.put("Body", this.getBody());
		if (this.getUrl() != null)
			obj.put("Url", this.getUrl());
		if (this.getDefaultUrl() != null)
			obj.put("DefaultUrl", this.getDefaultUrl());
		// Dates are written as strings from JsonSerializationHelper.serializeDateToString, so
		// their text format is decided there.
		if (this.getLastUpdated() != null)
			obj.put("LastUpdated", JsonSerializationHelper.serializeDateToString(this.getLastUpdated()));
		if (this.getCreatedOn() != null)
			obj.put("CreatedOn", JsonSerializationHelper.serializeDateToString(this.getCreatedOn()));
		if (this.getSiteOfOrigin() != null)
			obj.put("SiteOfOrigin", this.getSiteOfOrigin().toJson());
		
		// Written even when false, unlike the reference fields, so this entry is always present.
		obj.put("IsQuestion", this.getIsQuestion());
		
		if (this.getFriendshipStatus() != null)
			obj.put("FriendshipStatus", this.getFriendshipStatus().toJson());
		if (this.getUserFirstPostDate() != null)
			obj.put("UserFirstPostDate", JsonSerializationHelper.serializeDateToString(this.getUserFirstPostDate()));
		if (this.getUserLastPostDate() != null)
			obj.put("UserLastPostDate", JsonSerializationHelper.serializeDateToString(this.getUserLastPostDate()));
		
		// Always written, so a post whose total was never set reports 0 rather than leaving the
		// entry out.
		obj.put("UserTotalPosts", this.getUserTotalPosts());
		
		if (this.getAssociatedCommunityGroupKey() != null)
			obj.put("AssociatedCommunityGroupKey", this.getAssociatedCommunityGroupKey().toJson());
		if (this.getAbuseCounts() != null)
			obj.put("AbuseCounts", this.getAbuseCounts().toJson());
		if (this.getRecommendationCounts() != null)
			obj.put("RecommendationCounts", this.getRecommendationCounts().toJson());
		
		// Always written as well; an unset order number appears as 0.
		obj.put("OrderNumber", this.getOrderNumber());
		
		if (this.getScoreData() != null)
			obj.put("ScoreData", this.getScoreData().toJson());
		
		// Written without a null check. org.json's put removes the key when given null, so a post
		// with no blocking state has no ContentBlockingState entry.
		obj.put("ContentBlockingState", this.getContentBlockingState());
		
		if (this.getLastEditedBy() != null)
			obj.put("LastEditedBy", this.getLastEditedBy().toJson());
		if (this.getLastEditTimeStamp() != null)
			obj.put("LastEditTimeStamp", JsonSerializationHelper.serializeDateToString(this.getLastEditTimeStamp()));
		
		// Only the non-null reference fields, the three primitives and ObjectType appear in the
		// result.
		return obj;
	}

	// private member variables
	private User _owner;
	/**
	 * Reference fields start null and stay null until set. Each null one is skipped by toJson and
	 * matches another null in equals.
	 */
	private CategoryKey _forumCategoryKey;
	private ForumKey _forumKey;
	private DiscussionKey _forumDiscussionKey;
	private ForumPostKey _forumPostKey;
	private String _title;
	private String _body;
	private String _url;
	private String _defaultUrl;
	private Date _lastUpdated;
	private Date _createdOn;
	private MemberSiteKey _siteOfOrigin;
	/**
	 * Primitive fields start as false or 0, so they are never absent from equals, hashCode or
	 * toJson.
	 */
	private boolean _isQuestion;
	private FriendshipStatus _friendshipStatus;
	private Date _userFirstPostDate;
	private Date _userLastPostDate;
	private int _userTotalPosts;
	private CommunityGroupKey _associatedCommunityGroupKey;
	private AbuseCount _abuseCounts;
	private RecommendationCount _recommendationCounts;
	private int _orderNumber;
	private ItemScore _scoreData;
	/**
	 * Part of hashCode and compared by reference in equals, unlike the other object fields.
	 */
	private ContentBlockingEnum _contentBlockingState;
	private UserKey _lastEditedBy;
	private Date _lastEditTimeStamp;
}
