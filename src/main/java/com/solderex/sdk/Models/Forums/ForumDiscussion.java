/*
 * Holds the state of one forum discussion as a mutable bean and converts it to a JSON object.
 * Callers fill it through setters and then compare instances with equals or call toJson. No method
 * enforces relations between fields, so each value is whatever was last set. Reference fields
 * start null, and counts and flags start at 0 or false. Nested keys, users and counters serialize
 * themselves through their own toJson, so this class only decides which keys appear and how dates
 * and strings are written.
 */
package com.solderex.sdk.Models.Forums;

import com.solderex.sdk.Interfaces.IDaapiModel;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Common.MemberSiteKey;
import com.solderex.sdk.Models.Common.SubscriptionInfo;
import com.solderex.sdk.Models.CommunityGroups.CommunityGroupKey;
import com.solderex.sdk.Models.Moderation.AbuseCount;
import com.solderex.sdk.Models.Reactions.ItemScore;
import com.solderex.sdk.Models.Users.User;
import com.solderex.sdk.Models.Users.UserKey;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements IDaapiModel through getObjectType and toJson, and overrides equals to compare every
 * declared field one by one.
 */
public class ForumDiscussion implements IDaapiModel {
	/**
	 * _owner and _lastPostBy hold full User objects, while _associatedOwnerKey holds only a
	 * UserKey; the three are set, compared and serialized independently of one another.
	 */
	private User _owner;
	private CategoryKey _forumCategoryKey;
	private ForumKey _forumKey;
	private DiscussionKey _forumDiscussionKey;
	private ForumPostKey _rootForumPostKey;
	private String _title;
	private String _body;
	private String _url;
	private String _defaultUrl;
	private Date _lastUpdated;
	/**
	 * _postCount and _discussionViewCount are plain ints with no bounds check, so a negative value
	 * from a caller is stored, compared and serialized as is.
	 */
	private int _postCount;
	private MemberSiteKey _siteOfOrigin;
	private boolean _isMoved;
	private boolean _isQuestion;
	private boolean _isPoll;
	private boolean _isSticky;
	private boolean _isClosed;
	private User _lastPostBy;
	private Date _firstPostDate;
	private Date _lastPostDate;
	private Date _lastRead;
	private boolean _containsNewPosts;
	private SubscriptionInfo _subscriptionInfo;
	private CommunityGroupKey _associatedCommunityGroupKey;
	private UserKey _associatedOwnerKey;
	private int _discussionViewCount;
	private AbuseCount _abuseCounts;
	private boolean _excludeFromDiscovery;
	private ItemScore _scoreData;
	/**
	 * These keys are not derived from _isMoved, and _isMoved is not derived from them; a caller
	 * must set the flag and the keys separately to keep them consistent.
	 */
	private DiscussionKey _movedFromDiscussionKey;
	private DiscussionKey _movedToDiscussionKey;
	private ForumPostKey _answerKey;
	
	//#region Properties
	public User getOwner() { return _owner; }
	/**
	 * Each accessor stores or returns the reference as given, with no null check or copy. A Date
	 * or nested model changed by the caller after it is set therefore also changes this
	 * discussion, its equals result and later toJson output.
	 */
	public void setOwner(User value) { _owner = value; }
	
	public CategoryKey getForumCategoryKey() { return _forumCategoryKey; }
	public void setForumCategoryKey(CategoryKey value) { _forumCategoryKey = value; }
	
	public ForumKey getForumKey() { return _forumKey; }
	public void setForumKey(ForumKey value) { _forumKey = value; }
	
	public DiscussionKey getForumDiscussionKey() { return _forumDiscussionKey; }
	public void setForumDiscussionKey(DiscussionKey value) { _forumDiscussionKey = value; }
	
	public ForumPostKey getRootForumPostKey() { return _rootForumPostKey; }
	public void setRootForumPostKey(ForumPostKey value) { _rootForumPostKey = value; }
	
	public String getTitle() { return _title; }
	public void setTitle(String value) { _title = value; }
	
	public String getBody() { return _body; }
	public void setBody(String value) { _body = value; }
	
	public String getUrl() { return _url; }
	public void setUrl(String value) { _url = value; }
	
	public String getDefaultUrl() { return _defaultUrl; }
	public void setDefaultUrl(String value) { _defaultUrl = value; }
	
	public Date getLastUpdated() { return _lastUpdated; }
	public void setLastUpdated(Date value) { _lastUpdated = value; }
	
	public int getPostCount() { return _postCount; }
	public void setPostCount(int value) { _postCount = value; }
	
	public MemberSiteKey getSiteOfOrigin() { return _siteOfOrigin; }
	public void setSiteOfOrigin(MemberSiteKey value) { _siteOfOrigin = value; }
	
	public boolean getIsMoved() { return _isMoved; }
	public void setIsMoved(boolean value) { _isMoved = value; }
	
	public boolean getIsQuestion() { return _isQuestion; }
	public void setIsQuestion(boolean value) { _isQuestion = value; }
	
	public boolean getIsPoll() { return _isPoll; }
	public void setIsPoll(boolean value) { _isPoll = value; }
	
	public boolean getIsSticky() { return _isSticky; }
	public void setIsSticky(boolean value) { _isSticky = value; }
	
	public boolean getIsClosed() { return _isClosed; }
	public void setIsClosed(boolean value) { _isClosed = value; }
	
	public User getLastPostBy() { return _lastPostBy; }
	public void setLastPostBy(User value) { _lastPostBy = value; }
	
	public Date getFirstPostDate() { return _firstPostDate; }
	public void setFirstPostDate(Date value) { _firstPostDate = value; }
	
	public Date getLastPostDate() { return _lastPostDate; }
	public void setLastPostDate(Date value) { _lastPostDate = value; }
	
	public Date getLastRead() { return _lastRead; }
	public void setLastRead(Date value) { _lastRead = value; }
	
	public boolean getContainsNewPosts() { return _containsNewPosts; }
	public void setContainsNewPosts(boolean value) { _containsNewPosts = value; }
	
	public SubscriptionInfo getSubscriptionInfo() { return _subscriptionInfo; }
	public void setSubscriptionInfo(SubscriptionInfo value) { _subscriptionInfo = value; }
	
	public CommunityGroupKey getAssociatedCommunityGroupKey() { return _associatedCommunityGroupKey; }
	public void setAssociatedCommunityGroupKey(CommunityGroupKey value) { _associatedCommunityGroupKey = value; }
	
	public UserKey getAssociatedOwnerKey() { return _associatedOwnerKey; }
	public void setAssociatedOwnerKey(UserKey value) { _associatedOwnerKey = value; }
	
	public int getDiscussionViewCount() { return _discussionViewCount; }
	public void setDiscussionViewCount(int value) { _discussionViewCount = value; }
	
	public AbuseCount getAbuseCounts() { return _abuseCounts; }
	public void setAbuseCounts(AbuseCount value) { _abuseCounts = value; }
	
	public boolean getExcludeFromDiscovery() { return _excludeFromDiscovery; }
	public void setExcludeFromDiscovery(boolean value) { _excludeFromDiscovery = value; }
	
	public ItemScore getScoreData() { return _scoreData; }
	public void setScoreData(ItemScore value) { _scoreData = value; }
	
	public DiscussionKey getMovedFromDiscussionKey() { return _movedFromDiscussionKey; }
	public void setMovedFromDiscussionKey(DiscussionKey value) { _movedFromDiscussionKey = value; }
	
	public DiscussionKey getMovedToDiscussionKey() { return _movedToDiscussionKey; }
	public void setMovedToDiscussionKey(DiscussionKey value) { _movedToDiscussionKey = value; }
	
	public ForumPostKey getAnswerKey() { return _answerKey; }
	public void setAnswerKey(ForumPostKey value) { _answerKey = value; }
	//#endregion	
	
	//#region IDaapiModel Members
	@Override
	public String getObjectType()
	{
		// toJson writes this fixed type name as the ObjectType key, so changing it changes the
		// serialized tag.
		return "Models.Forums.ForumDiscussion";
	}
	//#endregion
	
	@Override
	public boolean equals(Object obj)
	{
		// The identity check skips the field walk. A null obj falls through to the instanceof
		// test, which is false for null, so equals(null) returns false.
		if (this == obj) return true;
		// Because this uses instanceof rather than comparing classes, a subclass instance can
		// compare equal when all fields match.
		if (!(obj instanceof ForumDiscussion)) return false;
		
		final ForumDiscussion rhs = (ForumDiscussion) obj;
        // Each reference field follows the same pattern: both null counts as a match, one null is
        // a mismatch, and otherwise the field's own equals decides. The first mismatch returns
        // false at once, so later fields are not examined.
        if (this.getOwner() == null) { if (rhs.getOwner() != null) return false; }
        else if (!this.getOwner().equals(rhs.getOwner())) return false;
        if (this.getForumCategoryKey() == null) { if (rhs.getForumCategoryKey() != null) return false; }
        else if (!this.getForumCategoryKey().equals(rhs.getForumCategoryKey())) return false;
        if (this.getForumKey() == null) { if (rhs.getForumKey() != null) return false; }
        else if (!this.getForumKey().equals(rhs.getForumKey())) return false;
        if (this.getForumDiscussionKey() == null) { if (rhs.getForumDiscussionKey() != null) return false; }
        else if (!this.getForumDiscussionKey().equals(rhs.getForumDiscussionKey())) return false;
        if (this.getRootForumPostKey() == null) { if (rhs.getRootForumPostKey() != null) return false; }
        else if (!this.getRootForumPostKey().equals(rhs.getRootForumPostKey())) return false;
        // String fields go through JsonSerializationHelper.stringsAreNullOrEqual instead of the
        // inline null pattern used for the other references.
        if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getTitle(), rhs.getTitle())) return false;
        if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getBody(), rhs.getBody())) return false;
        if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getUrl(), rhs.getUrl())) return false;
        if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getDefaultUrl(), rhs.getDefaultUrl())) return false;
        // Date.equals compares millisecond instants, so two separately built Date objects for the
        // same moment match.
        if (this.getLastUpdated() == null) { if (rhs.getLastUpdated() != null) return false; }
        else if (!this.getLastUpdated().equals(rhs.getLastUpdated())) return false;
        // Primitive counts and flags compare directly with !=, so a default 0 or false on one side
        // matches only the same value on the other.
        if (this.getPostCount() != rhs.getPostCount()) return false;
        if (this.getSiteOfOrigin() == null) { if (rhs.getSiteOfOrigin() != null) return false; }
        else if (!this.getSiteOfOrigin().equals(rhs.getSiteOfOrigin())) return false;
        if (this.getIsMoved() != rhs.getIsMoved()) return false;
        if (this.getIsQuestion() != rhs.getIsQuestion()) return false;
        if (this.getIsPoll() != rhs.getIsPoll()) return false;
        if (this.getIsSticky() != rhs.getIsSticky()) return false;
        if (this.getIsClosed() != rhs.getIsClosed()) return false;
        if (this.getLastPostBy() == null) { if (rhs.getLastPostBy() != null) return false; }
        else if (!this.getLastPostBy().equals(rhs.getLastPostBy())) return false;
        if (this.getFirstPostDate() == null) { if (rhs.getFirstPostDate() != null) return false; }
        else if (!this.getFirstPostDate().equals(rhs.getFirstPostDate())) return false;
        if (this.getLastPostDate() == null) { if (rhs.getLastPostDate() != null) return false; }
        else if (!this.getLastPostDate().equals(rhs.getLastPostDate())) return false;
        if (this.getLastRead() == null) { if (rhs.getLastRead() != null) return false; }
        else if (!this.getLastRead().equals(rhs.getLastRead())) return false;
        if (this.getContainsNewPosts() != rhs.getContainsNewPosts()) return false;
        if (this.getSubscriptionInfo() == null) { if (rhs.getSubscriptionInfo() != null) return false; }
        else if (!this.getSubscriptionInfo().equals(rhs.getSubscriptionInfo())) return false;
        if (this.getAssociatedCommunityGroupKey() == null) { if (rhs.getAssociatedCommunityGroupKey() != null) return false; }
        else if (!this.getAssociatedCommunityGroupKey().equals(rhs.getAssociatedCommunityGroupKey())) return false;
        if (this.getAssociatedOwnerKey() == null) { if (rhs.getAssociatedOwnerKey() != null) return false; }
        else if (!this.getAssociatedOwnerKey().equals(rhs.getAssociatedOwnerKey())) return false;
        if (this.getDiscussionViewCount() != rhs.getDiscussionViewCount()) return false;
        if (this.getAbuseCounts() == null) { if (rhs.getAbuseCounts() != null) return false; }
        else if (!this.getAbuseCounts().equals(rhs.getAbuseCounts())) return false;
        if (this.getExcludeFromDiscovery() != rhs.getExcludeFromDiscovery()) return false;
        if (this.getScoreData() == null) { if (rhs.getScoreData() != null) return false; }
        else if (!this.getScoreData().equals(rhs.getScoreData())) return false;
        if (this.getMovedFromDiscussionKey() == null) { if (rhs.getMovedFromDiscussionKey() != null) return false; }
        else if (!this.getMovedFromDiscussionKey().equals(rhs.getMovedFromDiscussionKey())) return false;
        if (this.getMovedToDiscussionKey() == null) { if (rhs.getMovedToDiscussionKey() != null) return false; }
        else if (!this.getMovedToDiscussionKey().equals(rhs.getMovedToDiscussionKey())) return false;
        if (this.getAnswerKey() == null) { if (rhs.getAnswerKey() != null) return false; }
        else if (!this.getAnswerKey().equals(rhs.getAnswerKey())) return false;
        
		// This line is reached only when all 32 declared fields matched, because each field of the
		// class is checked above.
		return true;
	}	
	
	@Override
	public JSONObject toJson() throws JSONException
	{
		// Builds a new top-level JSONObject on each call, so editing the result does not touch
		// this discussion's fields.
		JSONObject json = new JSONObject();
		// ObjectType is always written. Each reference field below is skipped when null rather
		// than written as JSON null, so a reader must treat a missing key as unset.
		json.put("ObjectType", this.getObjectType());		
		// Nested models are embedded as the JSONObject from their own toJson. A JSONException
		// thrown by any of them propagates out of this method, and no partial result is returned.
		if (this.getOwner() != null) { json.put("Owner", this.getOwner().toJson()); }
		if (this.getForumCategoryKey() != null) { json.put("ForumCategoryKey", this.getForumCategoryKey().toJson()); }
		if (this.getForumKey() != null) { json.put("ForumKey", this.getForumKey().toJson()); }
		if (this.getForumDiscussionKey() != null) { json.put("ForumDiscussionKey", this.getForumDiscussionKey().toJson()); }
		if (this.getRootForumPostKey() != null) { json.put("RootForumPostKey", this.getRootForumPostKey().toJson()); }
		if (this.getTitle() != null) { json.put("Title", this.getTitle()); }
		if (this.getBody() != null) { json.put("Body", this.getBody()); }
		if (this.getUrl() != null) { json.put("Url", this.getUrl()); }
		if (this.getDefaultUrl() != null) { json.put("DefaultUrl", this.getDefaultUrl()); }
		// Dates are stored as strings produced by JsonSerializationHelper.serializeDateToString
		// rather than as numbers, so a reader must parse them with the matching format.
		if (this.getLastUpdated() != null) { json.put("LastUpdated", JsonSerializationHelper.serializeDateToString(this.getLastUpdated())); }
		// Unlike reference fields, counts and flags are written unconditionally. For example, a
		// discussion with only Title set to "Hi" yields 11 keys: ObjectType, Title, PostCount 0,
		// IsMoved, IsQuestion, IsPoll, IsSticky and IsClosed all false, ContainsNewPosts false,
		// DiscussionViewCount 0 and ExcludeFromDiscovery false.
		json.put("PostCount", this.getPostCount());
		if (this.getSiteOfOrigin() != null) { json.put("SiteOfOrigin", this.getSiteOfOrigin().toJson()); }
		json.put("IsMoved", this.getIsMoved());
		json.put("IsQuestion", this.getIsQuestion());
		json.put("IsPoll", this.getIsPoll());
		json.put("IsSticky", this.getIsSticky());
		json.put("IsClosed", this.getIsClosed());
		if (this.getLastPostBy() != null) { json.put("LastPostBy", this.getLastPostBy().toJson()); }
		if (this.getFirstPostDate() != null) { json.put("FirstPostDate", JsonSerializationHelper.serializeDateToString(this.getFirstPostDate())); }
		if (this.getLastPostDate() != null) { json.put("LastPostDate", JsonSerializationHelper.serializeDateToString(this.getLastPostDate())); }
		if (this.getLastRead() != null) { json.put("LastRead", JsonSerializationHelper.serializeDateToString(this.getLastRead())); }
		json.put("ContainsNewPosts", this.getContainsNewPosts());
		if (this.getSubscriptionInfo() != null) { json.put("SubscriptionInfo", this.getSubscriptionInfo().toJson()); }
		if (this.getAssociatedCommunityGroupKey() != null) { json.put("AssociatedCommunityGroupKey", this.getAssociatedCommunityGroupKey().toJson()); }
		if (this.getAssociatedOwnerKey() != null) { json.put("AssociatedOwnerKey", this.getAssociatedOwnerKey().toJson()); }
		json.put("DiscussionViewCount", this.getDiscussionViewCount());
		if (this.getAbuseCounts() != null) { json.put("AbuseCounts", this.getAbuseCounts().toJson()); }
		json.put("ExcludeFromDiscovery", this.getExcludeFromDiscovery());
		// ScoreData, the moved-from and moved-to keys and AnswerKey are each emitted only when
		// set. A discussion with IsMoved true but no moved keys therefore serializes the flag with
		// neither key present.
		if (this.getScoreData() != null) { json.put("ScoreData", this.getScoreData().toJson()); }
		if (this.getMovedFromDiscussionKey() != null) { json.put("MovedFromDiscussionKey", this.getMovedFromDiscussionKey().toJson()); }
		if (this.getMovedToDiscussionKey() != null) { json.put("MovedToDiscussionKey", this.getMovedToDiscussionKey().toJson()); }
		if (this.getAnswerKey() != null) { json.put("AnswerKey", this.getAnswerKey().toJson()); }
		// The key names are fixed strings that mirror the getter names. Renaming a key here
		// changes the JSON output, while the Java accessors stay the same.
		return json;
	}
}
