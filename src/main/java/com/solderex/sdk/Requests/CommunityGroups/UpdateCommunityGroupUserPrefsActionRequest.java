/*
 * Holds one user's preferences for one community group and turns them into a JSON request object.
 * The preferences are group and user keys, two message toggles, two activity-type arrays, a forum
 * sort order, digest run days and a reply-subscription flag. Callers fill the fields through
 * setters in any order, and toJson reads whatever is set at the moment it is called. equals walks
 * the same fields: it checks both activity-type arrays element by element and compares digest days
 * by their DaysOfWeek flag value rather than by set identity.
 */
package com.solderex.sdk.Requests.CommunityGroups;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.Interfaces.ISortType;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Activities.ActivityType;
import com.solderex.sdk.Models.Common.DaysOfWeek;
import com.solderex.sdk.Models.CommunityGroups.CommunityGroupKey;
import com.solderex.sdk.Models.Users.UserKey;

import java.util.EnumSet;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateCommunityGroupUserPrefsActionRequest implements IRequest {
	private CommunityGroupKey _communityGroupKey;
	private UserKey _userKey;
	private boolean _enableGroupManagerMessages;
	private boolean _enableGroupDigestMessages;
	/**
	 * The setter stores the caller's array itself, not a copy, so later edits to that array change
	 * what equals compares and what toJson writes.
	 */
	private ActivityType[] _groupDigestActivityTypes;
	private ISortType _preferredForumPostSortOrder;
	private ActivityType[] _subscriptionActivityTypes;
	/**
	 * Null here means "not set": toJson leaves the key out, and equals then accepts only another
	 * null.
	 */
	private EnumSet<DaysOfWeek> _groupDigestRunDays;
	private boolean _subscribeReplies;
	
	public CommunityGroupKey getCommunityGroupKey() { return _communityGroupKey; }
	public void setCommunityGroupKey(CommunityGroupKey communityGroupKey) { this._communityGroupKey = communityGroupKey; }
	
	public UserKey getUserKey() { return _userKey; }
	public void setUserKey(UserKey userKey) { this._userKey = userKey; }
	
	public boolean getEnableGroupManagerMessages(){ return _enableGroupManagerMessages; }
	public void setEnableGroupManagerMessages(boolean enableGroupManagerMessages) { this._enableGroupManagerMessages = enableGroupManagerMessages; }
	
	public boolean getEnableGroupDigestMessages(){ return _enableGroupDigestMessages; }
	public void setEnableGroupDigestMessages(boolean enableGroupDigestMessages) { this._enableGroupDigestMessages = enableGroupDigestMessages; }
	
	public ActivityType[] getGroupDigestActivityTypes() { return _groupDigestActivityTypes; }
	public void setGroupDigestActivityTypes(ActivityType[] groupDigestActivityTypes) { this._groupDigestActivityTypes = groupDigestActivityTypes; }
	
	public ISortType getPreferredForumPostSortOrder() { return _preferredForumPostSortOrder; }
	public void setPreferredForumPostSortOrder(ISortType preferredForumPostSortOrder) { this._preferredForumPostSortOrder = preferredForumPostSortOrder; }
	
	public ActivityType[] getSubscriptionActivityTypes() { return _subscriptionActivityTypes; }
	public void setSubscriptionActivityTypes(ActivityType[] subscriptionActivityTypes) { this._subscriptionActivityTypes = subscriptionActivityTypes; }
	
	public EnumSet<DaysOfWeek> getGroupDigestRunDays() { return _groupDigestRunDays; }
	public void setGroupDigestRunDays(EnumSet<DaysOfWeek> groupDigestRunDays) { this._groupDigestRunDays = groupDigestRunDays; }
	
	public boolean getSubscribeReplies() { return _subscribeReplies; }
	public void setSubscribeReplies(boolean subscribeReplies) { this._subscribeReplies = subscribeReplies; }

	@Override
	public String getObjectType() { return "Requests.CommunityGroups.UpdateCommunityGroupUserPrefsActionRequest"; }
	
	@Override
	public boolean equals(Object obj) {
		// Starts false. Each mismatch test below ends in an empty block, so any mismatch falls
		// through to the return with false.
		boolean returnValue = false;
		if (this == obj) { 
			returnValue = true;
		} else if (obj instanceof UpdateCommunityGroupUserPrefsActionRequest) {
			UpdateCommunityGroupUserPrefsActionRequest typedObj = (UpdateCommunityGroupUserPrefsActionRequest)obj;
			// Any true clause means the objects differ: a null-safe key mismatch, a differing
			// boolean, or digest arrays that are not both null or both non-null with equal length.
			// Example: [A, B] against [A] fails on length 2 versus 1 and returns false before the
			// loop.
			if ((this.getCommunityGroupKey() == null ? typedObj.getCommunityGroupKey() != null : !this.getCommunityGroupKey().equals(typedObj.getCommunityGroupKey()))
				|| (this.getUserKey() == null ? typedObj.getUserKey() != null : !this.getUserKey().equals(typedObj.getUserKey()))
				|| (this.getEnableGroupManagerMessages() != typedObj.getEnableGroupManagerMessages())
				|| (this.getEnableGroupDigestMessages() != typedObj.getEnableGroupDigestMessages())
				|| (this.getGroupDigestActivityTypes() == null ? typedObj.getGroupDigestActivityTypes() != null : (typedObj.getGroupDigestActivityTypes() == null || (this.getGroupDigestActivityTypes()).length != (typedObj.getGroupDigestActivityTypes()).length))) {}
			else {
				// The loop guard repeats the null test because two null arrays pass the check
				// above. The first unequal element returns false at once, in index order.
				for (int i = 0; this.getGroupDigestActivityTypes() != null && i < (this.getGroupDigestActivityTypes()).length; i++) {
					if (!(this.getGroupDigestActivityTypes()[i]).equals(typedObj.getGroupDigestActivityTypes()[i])) { return false; }
				}
				// Same pattern as the first block, now for sort order and for the
				// subscription-type array's null state and length.
				if ((this.getPreferredForumPostSortOrder() == null ? typedObj.getPreferredForumPostSortOrder() != null : !this.getPreferredForumPostSortOrder().equals(typedObj.getPreferredForumPostSortOrder()))
				|| (this.getSubscriptionActivityTypes() == null ? typedObj.getSubscriptionActivityTypes() != null : (typedObj.getSubscriptionActivityTypes() == null || (this.getSubscriptionActivityTypes()).length != (typedObj.getSubscriptionActivityTypes()).length))) {}
				else {
					// Element-by-element check of the subscription types, reached only when both
					// arrays have the same length or both are null.
					for (int i = 0; this.getSubscriptionActivityTypes() != null && i < (this.getSubscriptionActivityTypes()).length; i++) {
						if (!(this.getSubscriptionActivityTypes()[i]).equals(typedObj.getSubscriptionActivityTypes()[i])) { return false; }
					}
					// If this side's run days are null, the other side's must be null too.
					// Otherwise the two sets must give the same toFlagsValue, so sets holding the
					// same days match. The reply flag must also agree.
					if ((this.getGroupDigestRunDays() == null ? typedObj.getGroupDigestRunDays() == null : 
						(DaysOfWeek.toFlagsValue(this.getGroupDigestRunDays()) == DaysOfWeek.toFlagsValue(typedObj.getGroupDigestRunDays())))
						&& (this.getSubscribeReplies() == typedObj.getSubscribeReplies())) {
						// Reached only after every field above has matched.
						returnValue = true;
					}
				}
			}
		}
		return returnValue;
	}

	@Override
	public JSONObject toJson() throws JSONException {
		// Keys, sort order and run days are left out when null. Both booleans, the reply flag and
		// both activity-type arrays are put on every call; the arrays go to serializeEnumArray
		// even when unset.
		JSONObject returnValue = new JSONObject();
		returnValue.put("ObjectType", getObjectType());
		if (getCommunityGroupKey() != null) { returnValue.put("CommunityGroupKey", getCommunityGroupKey().toJson()); }
		if (getUserKey() != null) { returnValue.put("UserKey", getUserKey().toJson()); }
		returnValue.put("EnableGroupManagerMessages", getEnableGroupManagerMessages());
		returnValue.put("EnableGroupDigestMessages", getEnableGroupDigestMessages());
		returnValue.put("GroupDigestActivityTypes", JsonSerializationHelper.serializeEnumArray(getGroupDigestActivityTypes()));
		if (getPreferredForumPostSortOrder() != null) { returnValue.put("PreferredForumPostSortOrder", getPreferredForumPostSortOrder().toJson()); }
		returnValue.put("SubscriptionActivityTypes", JsonSerializationHelper.serializeEnumArray(getSubscriptionActivityTypes()));
		// Run days are converted by DaysOfWeek.enumSetToJson rather than written as a raw set.
		if (getGroupDigestRunDays() != null) { returnValue.put("GroupDigestRunDays", DaysOfWeek.enumSetToJson(getGroupDigestRunDays())); }
		returnValue.put("SubscribeReplies", getSubscribeReplies());
		return returnValue;
	}
}
