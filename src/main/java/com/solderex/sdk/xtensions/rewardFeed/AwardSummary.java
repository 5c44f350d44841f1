package com.solderex.sdk.xtensions.rewardFeed;

import com.solderex.sdk.Models.Users.UserKey;

import java.util.Arrays;
import java.util.Date;

/**
 * Instances of this class represent the awards granted to, or revoked from, a person as the result of a single feed item.
 * <p/>
 * Awards summaries are broken down by {@link RecipientType recipient type}, with each summary applying to only one recipient of the feed item.
 * <p/>
 * The {@link RewardFeedHelper} class builds these summaries from the reward feed.
 * <p/>
 * {@link #getId()} combines the recipient type with the feed item ID, so it can be used to recognise feed items that were already processed.
 */
public class AwardSummary {
	
	private UserKey recipKey = null; // consider the recipient of these awards
	private String recipType = null; // and how the awards relate to this person
	private BadgeSummary[] grantedBadgeSet = null; // recipient gets these badges...
	private BadgeSummary[] revokedBadgeSet = null; // ... but loses those badges!
	private PointSummary[] awards = null; // recipient gains or loses points!
	private String id = null; // the feed item ID
	private String activityName = null; //Action type name given to the activity that caused the award
	private Date activityDate = null; //Date the original activity occured; you might want to discard events that occurred many days ago if reprocessing all feed items
	
	/**
	 * Constructor is normally invoked only by the {@link RewardFeedHelper}
	 */
	public AwardSummary(String itemId, String activityName, Date activityDate, String userKeyReceivingAwards, String recipientType, BadgeSummary[] grantsToResultFromFeedItem, BadgeSummary[] revocationsToResultFromFeedItem, PointSummary[] pointAwards) {
		this.id = itemId;
		this.activityName = activityName;
		this.activityDate = activityDate;
		// The recipient is kept as a UserKey wrapping the given string, and getRecipientUserId()
		// returns that same string.
		UserKey key = new UserKey();
		key.setKey(userKeyReceivingAwards);
		this.recipKey = key;
		this.recipType = recipientType;
		// The arrays are stored and returned as given, not copied. Points are null when the feed
		// entry had no PointsAwarded.
		this.grantedBadgeSet = grantsToResultFromFeedItem;
		this.revokedBadgeSet = revocationsToResultFromFeedItem;
		this.awards = pointAwards;
	}
	
	public UserKey getRecipientUserKey() {
		return recipKey;
	}
	
	public String getRecipientUserId() {
		return recipKey.getKey();
	}
	
	public String getRecipientType() {
		return recipType;
	}

	public boolean recipientIsOwner() {
		// recipType must be non-null here, since equals is called on it.
		return recipType.equals(RecipientType.OWNER);
	}
	
	public boolean recipientIsActor() {
		return recipType.equals(RecipientType.ACTOR);
	}

	public BadgeSummary[] getGrantedBadges() {
		return grantedBadgeSet;
	}
	
	public BadgeSummary[] getRevokedBadges() {
		return revokedBadgeSet;
	}
	
	public PointSummary[] getPointAwards() {
		return awards;
	}
	
	public String getFeedItemId() {
		return id;
	}
	
	public String getId() {
		// Recipient type, then feed item ID, e.g. "Actor_123". One feed item gives different IDs
		// for its actor and owner summaries.
		return String.format("%s_%s", getRecipientType(), getFeedItemId());
	}
	
	public String getActivityName() {
		return activityName;
	}
	
	public Date getDate() {
		return activityDate;
	}
	
	/**
	 * Returns a string summarizing the date, recipient, points, granted and revoked badges, activity, recipient type and ID of this summary.
	 */
	@Override
	public String toString() {
		// Arrays.toString prints "null" for a null array, so a summary without points still
		// formats.
		return String.format("At %s user ID %s got points %s, won badges %s, lost badges%s, for %s as %s (id=%s)", getDate(), getRecipientUserId(), Arrays.toString(getPointAwards()), Arrays.toString(getGrantedBadges()), Arrays.toString(getRevokedBadges()), getActivityName(), getRecipientType(), getId());
	}
}
