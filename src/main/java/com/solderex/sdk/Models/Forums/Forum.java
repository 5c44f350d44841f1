/*
 * Carries one forum's data as a mutable bean: its key and category key, display text and links,
 * closed and membership flags, moderator keys, site and community group, counters, details of the
 * latest post, and the current user's moderator and member flags. Nested values are other model or
 * key objects, and both equals and toJson call through to their methods, so the results depend on
 * those classes too. equals walks the fields as two else-if chains split by the moderator array
 * check and stops at the first difference. toJson writes the same fields under PascalCase names,
 * tagged with the type string from getObjectType.
 */
package com.solderex.sdk.Models.Forums;

import com.solderex.sdk.Interfaces.IDaapiModel;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Common.MemberSiteKey;
import com.solderex.sdk.Models.Common.SubscriptionInfo;
import com.solderex.sdk.Models.CommunityGroups.CommunityGroupKey;
import com.solderex.sdk.Models.Users.User;
import com.solderex.sdk.Models.Users.UserKey;

import java.util.Arrays;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class Forum implements IDaapiModel {
	private CategoryKey _forumCategoryKey;
	
	public CategoryKey getForumCategoryKey() { return _forumCategoryKey; }
	public void setForumCategoryKey(CategoryKey value) { _forumCategoryKey = value; }

	private ForumKey _forumKey;
	
	public ForumKey getForumKey() { return _forumKey; }
	public void setForumKey(ForumKey value) { _forumKey = value; }

	private String _title;
	
	public String getTitle() { return _title; }
	public void setTitle(String value) { _title = value; }

	private String _description;
	
	public String getDescription() { return _description; }
	public void setDescription(String value) { _description = value; }

	private String _url;
	
	public String getUrl() { return _url; }
	public void setUrl(String value) { _url = value; }

	private String _defaultUrl;
	
	public String getDefaultUrl() { return _defaultUrl; }
	public void setDefaultUrl(String value) { _defaultUrl = value; }

	private String _path;
	
	public String getPath() { return _path; }
	public void setPath(String value) { _path = value; }

	private int _yOrder;
	
	public int getYOrder() { return _yOrder; }
	public void setYOrder(int value) { _yOrder = value; }

	private boolean _isClosed;
	
	public boolean getIsClosed() { return _isClosed; }
	public void setIsClosed(boolean value) { _isClosed = value; }

	private boolean _isMembersOnly;
	
	public boolean getIsMembersOnly() { return _isMembersOnly; }
	public void setIsMembersOnly(boolean value) { _isMembersOnly = value; }

	private boolean _isModOnlyDiscussions;
	
	public boolean getIsModOnlyDiscussions() { return _isModOnlyDiscussions; }
	public void setIsModOnlyDiscussions(boolean value) { _isModOnlyDiscussions = value; }

	/**
	 * The getter and setter pass the array reference itself, so changes made to the array by a
	 * caller show up in this object's equals and toJson.
	 */
	private UserKey[] _moderators;
	
	public UserKey[] getModerators() { return _moderators; }
	public void setModerators(UserKey[] value) { _moderators = value; }

	private MemberSiteKey _siteOfOrigin;
	
	public MemberSiteKey getSiteOfOrigin() { return _siteOfOrigin; }
	public void setSiteOfOrigin(MemberSiteKey value) { _siteOfOrigin = value; }

	private CommunityGroupKey _associatedCommunityGroupKey;
	
	public CommunityGroupKey getAssociatedCommunityGroupKey() { return _associatedCommunityGroupKey; }
	public void setAssociatedCommunityGroupKey(CommunityGroupKey value) { _associatedCommunityGroupKey = value; }

	private int _forumViewCount;
	
	public int getForumViewCount() { return _forumViewCount; }
	public void setForumViewCount(int value) { _forumViewCount = value; }

	private int _discussionCount;
	
	public int getDiscussionCount() { return _discussionCount; }
	public void setDiscussionCount(int value) { _discussionCount = value; }

	private int _forumPostCount;
	
	public int getForumPostCount() { return _forumPostCount; }
	public void setForumPostCount(int value) { _forumPostCount = value; }

	/**
	 * Unlike the moderators, which are keys, the last poster is held as a full User, so equality
	 * and serialization cover that user's whole state.
	 */
	private User _lastPostBy;
	
	public User getLastPostBy() { return _lastPostBy; }
	public void setLastPostBy(User value) { _lastPostBy = value; }

	/**
	 * Date is mutable and the getter returns the stored object, so changing it outside this class
	 * changes this forum's value.
	 */
	private Date _lastPostDateTime;
	
	public Date getLastPostDateTime() { return _lastPostDateTime; }
	public void setLastPostDateTime(Date value) { _lastPostDateTime = value; }

	private DiscussionKey _lastPostDiscussionKey;
	
	public DiscussionKey getLastPostDiscussionKey() { return _lastPostDiscussionKey; }
	public void setLastPostDiscussionKey(DiscussionKey value) { _lastPostDiscussionKey = value; }

	private String _lastPostDiscussionTitle;
	
	public String getLastPostDiscussionTitle() { return _lastPostDiscussionTitle; }
	public void setLastPostDiscussionTitle(String value) { _lastPostDiscussionTitle = value; }

	private String _lastPostDiscussionUrl;
	
	public String getLastPostDiscussionUrl() { return _lastPostDiscussionUrl; }
	public void setLastPostDiscussionUrl(String value) { _lastPostDiscussionUrl = value; }

	private SubscriptionInfo _subscriptionInfo;
	
	public SubscriptionInfo getSubscriptionInfo() { return _subscriptionInfo; }
	public void setSubscriptionInfo(SubscriptionInfo value) { _subscriptionInfo = value; }

	private boolean _isCurrentUserModerator;
	
	public boolean getIsCurrentUserModerator() { return _isCurrentUserModerator; }
	public void setIsCurrentUserModerator(boolean value) { _isCurrentUserModerator = value; }

	private boolean _isCurrentUserMember;
	
	public boolean getIsCurrentUserMember() { return _isCurrentUserMember; }
	public void setIsCurrentUserMember(boolean value) { _isCurrentUserMember = value; }

	private int _memberCount;
	
	public int getMemberCount() { return _memberCount; }
	public void setMemberCount(int value) { _memberCount = value; }

	private String _avatarUrl;
	
	public String getAvatarUrl() { return _avatarUrl; }
	public void setAvatarUrl(String value) { _avatarUrl = value; }

	@Override
	public String getObjectType() { return "Models.Forums.Forum"; }

	@Override
	public boolean equals(Object obj) {
       // Starts as true so the same reference counts as equal without any field checks; each
       // failed check below only sets it to false.
       boolean returnValue = true;
       
       if (this != obj) {
           if ((obj instanceof Forum) == false) {
               returnValue = false;
           }
            else {
               Forum val = (Forum)obj;
               
               // Nullable object fields use this ternary form: a null here matches only a null
               // there, and otherwise the field's own equals decides.
               if ((getForumCategoryKey() == null) ? (val.getForumCategoryKey() != null) : !getForumCategoryKey().equals(val.getForumCategoryKey())) {
                   returnValue = false;
               }
                else if ((getForumKey() == null) ? (val.getForumKey() != null) : !getForumKey().equals(val.getForumKey())) {
                   returnValue = false;
               }
                else if (!JsonSerializationHelper.stringsAreNullOrEqual(getTitle(), val.getTitle())) {
                   returnValue = false;
               }
                else if (!JsonSerializationHelper.stringsAreNullOrEqual(getDescription(), val.getDescription())) {
                   returnValue = false;
               }
                else if (!JsonSerializationHelper.stringsAreNullOrEqual(getUrl(), val.getUrl())) {
                   returnValue = false;
               }
                else if (!JsonSerializationHelper.stringsAreNullOrEqual(getDefaultUrl(), val.getDefaultUrl())) {
                   returnValue = false;
               }
                else if (!JsonSerializationHelper.stringsAreNullOrEqual(getPath(), val.getPath())) {
                   returnValue = false;
               }
                else if (getYOrder() != val.getYOrder()) {
                   returnValue = false;
               }
                else if (getIsClosed() != val.getIsClosed()) {
                   returnValue = false;
               }
                else if (getIsMembersOnly() != val.getIsMembersOnly()) {
                   returnValue = false;
               }
                else if (getIsModOnlyDiscussions() != val.getIsModOnlyDiscussions()) {
                   returnValue = false;
               }
                else { 
					// This check sits in the final else, so it runs only after every earlier field
					// has matched; on a mismatch it returns false at once instead of setting
					// returnValue.
					UserKey[] localArray = getModerators();
					UserKey[] paramArray = val.getModerators();
					// null-safe, element-wise comparison of the moderator lists
					if (!Arrays.equals(localArray, paramArray)) {
						return false;
					}
				
                // The second chain is nested in the same else, so the fields from SiteOfOrigin
                // through AvatarUrl are compared only once the moderators match; as before, the
                // first difference ends the chain.
                if ((getSiteOfOrigin() == null) ? (val.getSiteOfOrigin() != null) : !getSiteOfOrigin().equals(val.getSiteOfOrigin())) {
                   returnValue = false;
               }
                else if ((getAssociatedCommunityGroupKey() == null) ? (val.getAssociatedCommunityGroupKey() != null) : !getAssociatedCommunityGroupKey().equals(val.getAssociatedCommunityGroupKey())) {
                   returnValue = false;
               }
                else if (getForumViewCount() != val.getForumViewCount()) {
                   returnValue = false;
               }
                else if (getDiscussionCount() != val.getDiscussionCount()) {
                   returnValue = false;
               }
                else if (getForumPostCount() != val.getForumPostCount()) {
                   returnValue = false;
               }
                else if ((getLastPostBy() == null) ? (val.getLastPostBy() != null) : !getLastPostBy().equals(val.getLastPostBy())) {
                   returnValue = false;
               }
                else if ((getLastPostDateTime() == null) ? (val.getLastPostDateTime() != null) : !getLastPostDateTime().equals(val.getLastPostDateTime())) {
                   returnValue = false;
               }
                else if ((getLastPostDiscussionKey() == null) ? (val.getLastPostDiscussionKey() != null) : !getLastPostDiscussionKey().equals(val.getLastPostDiscussionKey())) {
                   returnValue = false;
               }
                else if (!JsonSerializationHelper.stringsAreNullOrEqual(getLastPostDiscussionTitle(), val.getLastPostDiscussionTitle())) {
                   returnValue = false;
               }
                else if (!JsonSerializationHelper.stringsAreNullOrEqual(getLastPostDiscussionUrl(), val.getLastPostDiscussionUrl())) {
                   returnValue = false;
               }
                else if ((getSubscriptionInfo() == null) ? (val.getSubscriptionInfo() != null) : !getSubscriptionInfo().equals(val.getSubscriptionInfo())) {
                   returnValue = false;
               }
                else if (getIsCurrentUserModerator() != val.getIsCurrentUserModerator()) {
                   returnValue = false;
               }
                else if (getIsCurrentUserMember() != val.getIsCurrentUserMember()) {
                   returnValue = false;
               }
                else if (getMemberCount() != val.getMemberCount()) {
                   returnValue = false;
               }
                else if (!JsonSerializationHelper.stringsAreNullOrEqual(getAvatarUrl(), val.getAvatarUrl())) {
                   returnValue = false;
               }
               
               }
           }
       }
       
       // The single exit is reached when no check failed, or after a field set the flag to false;
       // only the moderator mismatch returns earlier.
       return returnValue;
   }

	@Override
	public JSONObject toJson() throws JSONException {
		// Reference-typed fields are written only when non-null, while primitives are always
		// written, so a default Forum still yields YOrder 0, the flags false and the counts 0.
		JSONObject json = new JSONObject();
		json.put("ObjectType", getObjectType());
		
		if (getForumCategoryKey() != null) {
			// Nested keys serialize through their own toJson, so each nested object carries its
			// own ObjectType tag inside the forum JSON.
			json.put("ForumCategoryKey", getForumCategoryKey().toJson());
		}
		if (getForumKey() != null) {
			json.put("ForumKey", getForumKey().toJson());
		}
		if (getTitle() != null) {
			json.put("Title", getTitle());
		}
		if (getDescription() != null) {
			json.put("Description", getDescription());
		}
		if (getUrl() != null) {
			json.put("Url", getUrl());
		}
		if (getDefaultUrl() != null) {
			json.put("DefaultUrl", getDefaultUrl());
		}
		if (getPath() != null) {
			json.put("Path", getPath());
		}
		json.put("YOrder", getYOrder());
		
		json.put("IsClosed", getIsClosed());
		
		json.put("IsMembersOnly", getIsMembersOnly());
		
		json.put("IsModOnlyDiscussions", getIsModOnlyDiscussions());
		
		// Moderators is the one reference field written without a null check; the value stored for
		// a null or empty array is whatever serializeModelArray returns.
		json.put("Moderators", JsonSerializationHelper.serializeModelArray(getModerators()));
		if (getSiteOfOrigin() != null) {
			json.put("SiteOfOrigin", getSiteOfOrigin().toJson());
		}
		if (getAssociatedCommunityGroupKey() != null) {
			json.put("AssociatedCommunityGroupKey", getAssociatedCommunityGroupKey().toJson());
		}
		// The three counters are written on every call, even when they are 0.
		json.put("ForumViewCount", getForumViewCount());
		json.put("DiscussionCount", getDiscussionCount());
		json.put("ForumPostCount", getForumPostCount());
		if (getLastPostBy() != null) {
			// The full User JSON is embedded here, not just a key.
			json.put("LastPostBy", getLastPostBy().toJson());
		}
		if (getLastPostDateTime() != null) {
			// The date goes out as a string whose format is set by serializeDateToString, not by
			// JSONObject.
			json.put("LastPostDateTime", JsonSerializationHelper.serializeDateToString(getLastPostDateTime()));
		}
		if (getLastPostDiscussionKey() != null) {
			json.put("LastPostDiscussionKey", getLastPostDiscussionKey().toJson());
		}
		if (getLastPostDiscussionTitle() != null) {
			json.put("LastPostDiscussionTitle", getLastPostDiscussionTitle());
		}
		if (getLastPostDiscussionUrl() != null) {
			json.put("LastPostDiscussionUrl", getLastPostDiscussionUrl());
		}
		if (getSubscriptionInfo() != null) {
			json.put("SubscriptionInfo", getSubscriptionInfo().toJson());
		}
		// The current user's flags are always written, even when false.
		json.put("IsCurrentUserModerator", getIsCurrentUserModerator());
		
		json.put("IsCurrentUserMember", getIsCurrentUserMember());
		
		json.put("MemberCount", getMemberCount());
		
		// AvatarUrl is the last property; it is omitted when null, like the other strings.
		if (getAvatarUrl() != null) {
			json.put("AvatarUrl", getAvatarUrl());
		}
		
		return json;
	}
	
}
