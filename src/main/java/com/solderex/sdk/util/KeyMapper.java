/*
 * Turns a type name string into a new, empty key object of the matching class. When the class
 * loads, the static block fills one shared map with an anonymous KeyMaker for each supported key
 * class. constructKey looks the name up, then either calls that maker or throws
 * UnknownKeyTypeException. Every call returns a fresh instance, so a caller can fill in its key
 * without touching keys handed to other callers.
 */
package com.solderex.sdk.util;

import com.solderex.sdk.Interfaces.BaseKey;
import com.solderex.sdk.Models.Abuse.AbuseKey;
import com.solderex.sdk.Models.Abuse.EditorCommentOnUserKey;
import com.solderex.sdk.Models.Blogs.BlogKey;
import com.solderex.sdk.Models.Blogs.BlogPostKey;
import com.solderex.sdk.Models.Common.MemberSiteKey;
import com.solderex.sdk.Models.Common.SourceSiteKey;
import com.solderex.sdk.Models.CommunityGroups.CommunityGroupBannedUserKey;
import com.solderex.sdk.Models.CommunityGroups.CommunityGroupInvitationKey;
import com.solderex.sdk.Models.CommunityGroups.CommunityGroupKey;
import com.solderex.sdk.Models.CommunityGroups.CommunityGroupMembershipKey;
import com.solderex.sdk.Models.CommunityGroups.CommunityGroupRegistrantKey;
import com.solderex.sdk.Models.CommunityGroups.CommunityGroupUserPrefsKey;
import com.solderex.sdk.Models.Custom.CustomCollectionKey;
import com.solderex.sdk.Models.Custom.CustomItemKey;
import com.solderex.sdk.Models.Events.EventKey;
import com.solderex.sdk.Models.Events.EventSetKey;
import com.solderex.sdk.Models.External.ExternalResourceKey;
import com.solderex.sdk.Models.Forums.CategoryKey;
import com.solderex.sdk.Models.Forums.DiscussionKey;
import com.solderex.sdk.Models.Forums.ForumKey;
import com.solderex.sdk.Models.Forums.ForumPostKey;
import com.solderex.sdk.Models.FriendFeed.FeedActivityKey;
import com.solderex.sdk.Models.Media.GalleryKey;
import com.solderex.sdk.Models.Media.PhotoKey;
import com.solderex.sdk.Models.Media.VideoKey;
import com.solderex.sdk.Models.Moderation.KeywordWatchListKey;
import com.solderex.sdk.Models.PointsAndBadging.BadgeFamilyKey;
import com.solderex.sdk.Models.PointsAndBadging.LeaderboardKey;
import com.solderex.sdk.Models.Polls.PollKey;
import com.solderex.sdk.Models.Polls.TrashAuditItemKey;
import com.solderex.sdk.Models.Reactions.CommentKey;
import com.solderex.sdk.Models.Reactions.RatingKey;
import com.solderex.sdk.Models.Reactions.ReviewAuthorAttributeKey;
import com.solderex.sdk.Models.Reactions.ReviewAuthorAttributeOptionKey;
import com.solderex.sdk.Models.Reactions.ReviewAuthorAttributeSetKey;
import com.solderex.sdk.Models.Reactions.ReviewKey;
import com.solderex.sdk.Models.Reactions.ReviewRatingAttributeKey;
import com.solderex.sdk.Models.Reactions.ReviewRatingAttributeSetKey;
import com.solderex.sdk.Models.Reactions.UserReactions.UserReactionChoiceKey;
import com.solderex.sdk.Models.Users.MessageKey;
import com.solderex.sdk.Models.Users.UserKey;
import com.solderex.sdk.Models.Users.WatchItemKey;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds an empty key object from its type name. A name is the key class's package path below
 * com.solderex.sdk plus the class name. For example, UserReactionChoiceKey is registered as
 * "Models.Reactions.UserReactions.UserReactionChoiceKey", keeping its sub-package.
 */
public class KeyMapper {
	
	/**
	 * Written only in the static block below and afterwards only read by constructKey. Lookups use
	 * String equals, so a name must match exactly, including case.
	 */
	private static Map<String, KeyMaker> KEYMAKERS = new HashMap<String, KeyMapper.KeyMaker>();
	
	static {
		// Each entry pairs a name with an anonymous KeyMaker that calls the class's no-argument
		// constructor. Supporting a new key type takes an import plus a put here; without both,
		// constructKey rejects the name.
		KEYMAKERS.put("Models.Abuse.AbuseKey", new KeyMaker() {public BaseKey newKey() { return new AbuseKey(); }});
		KEYMAKERS.put("Models.Common.SourceSiteKey", new KeyMaker() {public BaseKey newKey() { return new SourceSiteKey(); }});
		// The map keeps no order, so the order of these puts has no effect on lookups.
		KEYMAKERS.put("Models.FriendFeed.FeedActivityKey", new KeyMaker() {public BaseKey newKey() { return new FeedActivityKey(); }});
		KEYMAKERS.put("Models.Abuse.EditorCommentOnUserKey", new KeyMaker() {public BaseKey newKey() { return new EditorCommentOnUserKey(); }});
		KEYMAKERS.put("Models.Moderation.KeywordWatchListKey", new KeyMaker() {public BaseKey newKey() { return new KeywordWatchListKey(); }});
		// The six community group key types are registered one by one under the shared
		// Models.CommunityGroups prefix.
		KEYMAKERS.put("Models.CommunityGroups.CommunityGroupBannedUserKey", new KeyMaker() {public BaseKey newKey() { return new CommunityGroupBannedUserKey(); }});
		KEYMAKERS.put("Models.CommunityGroups.CommunityGroupInvitationKey", new KeyMaker() {public BaseKey newKey() { return new CommunityGroupInvitationKey(); }});
		KEYMAKERS.put("Models.CommunityGroups.CommunityGroupKey", new KeyMaker() {public BaseKey newKey() { return new CommunityGroupKey(); }});
		KEYMAKERS.put("Models.CommunityGroups.CommunityGroupMembershipKey", new KeyMaker() {public BaseKey newKey() { return new CommunityGroupMembershipKey(); }});
		KEYMAKERS.put("Models.CommunityGroups.CommunityGroupRegistrantKey", new KeyMaker() {public BaseKey newKey() { return new CommunityGroupRegistrantKey(); }});
		KEYMAKERS.put("Models.CommunityGroups.CommunityGroupUserPrefsKey", new KeyMaker() {public BaseKey newKey() { return new CommunityGroupUserPrefsKey(); }});
		KEYMAKERS.put("Models.Custom.CustomCollectionKey", new KeyMaker() {public BaseKey newKey() { return new CustomCollectionKey(); }});
		KEYMAKERS.put("Models.Custom.CustomItemKey", new KeyMaker() {public BaseKey newKey() { return new CustomItemKey(); }});
		// Event and event set keys are separate classes, so each has its own entry and maker.
		KEYMAKERS.put("Models.Events.EventKey", new KeyMaker() {public BaseKey newKey() { return new EventKey(); }});
		KEYMAKERS.put("Models.Events.EventSetKey", new KeyMaker() {public BaseKey newKey() { return new EventSetKey(); }});
		KEYMAKERS.put("Models.PointsAndBadging.BadgeFamilyKey", new KeyMaker() {public BaseKey newKey() { return new BadgeFamilyKey(); }});
		KEYMAKERS.put("Models.PointsAndBadging.LeaderboardKey", new KeyMaker() {public BaseKey newKey() { return new LeaderboardKey(); }});
		KEYMAKERS.put("Models.Polls.PollKey", new KeyMaker() {public BaseKey newKey() { return new PollKey(); }});
		// The five review attribute key types each get their own maker. Asking for one never
		// returns an instance of another, even though their names overlap.
		KEYMAKERS.put("Models.Reactions.ReviewAuthorAttributeOptionKey", new KeyMaker() {public BaseKey newKey() { return new ReviewAuthorAttributeOptionKey(); }});
		KEYMAKERS.put("Models.Reactions.ReviewAuthorAttributeKey", new KeyMaker() {public BaseKey newKey() { return new ReviewAuthorAttributeKey(); }});
		KEYMAKERS.put("Models.Reactions.ReviewAuthorAttributeSetKey", new KeyMaker() {public BaseKey newKey() { return new ReviewAuthorAttributeSetKey(); }});
		KEYMAKERS.put("Models.Reactions.ReviewRatingAttributeKey", new KeyMaker() {public BaseKey newKey() { return new ReviewRatingAttributeKey(); }});
		KEYMAKERS.put("Models.Reactions.ReviewRatingAttributeSetKey", new KeyMaker() {public BaseKey newKey() { return new ReviewRatingAttributeSetKey(); }});
		// Entries are not grouped by package. Search the whole block before adding a name, because
		// put silently replaces any maker already stored under that name.
		KEYMAKERS.put("Models.Blogs.BlogKey", new KeyMaker() {public BaseKey newKey() { return new BlogKey(); }});
		KEYMAKERS.put("Models.Blogs.BlogPostKey", new KeyMaker() {public BaseKey newKey() { return new BlogPostKey(); }});
		KEYMAKERS.put("Models.Reactions.CommentKey", new KeyMaker() {public BaseKey newKey() { return new CommentKey(); }});
		KEYMAKERS.put("Models.External.ExternalResourceKey", new KeyMaker() {public BaseKey newKey() { return new ExternalResourceKey(); }});
		KEYMAKERS.put("Models.Common.MemberSiteKey", new KeyMaker() {public BaseKey newKey() { return new MemberSiteKey(); }});
		// The name follows the class's actual package, Models.Polls, as shown by its import.
		KEYMAKERS.put("Models.Polls.TrashAuditItemKey", new KeyMaker() {public BaseKey newKey() { return new TrashAuditItemKey(); }});
		KEYMAKERS.put("Models.Reactions.UserReactions.UserReactionChoiceKey", new KeyMaker() {public BaseKey newKey() { return new UserReactionChoiceKey(); }});
		// The forum-related keys use the Models.Forums prefix, matching their imports.
		KEYMAKERS.put("Models.Forums.CategoryKey", new KeyMaker() {public BaseKey newKey() { return new CategoryKey(); }});
		KEYMAKERS.put("Models.Forums.DiscussionKey", new KeyMaker() {public BaseKey newKey() { return new DiscussionKey(); }});
		KEYMAKERS.put("Models.Forums.ForumKey", new KeyMaker() {public BaseKey newKey() { return new ForumKey(); }});
		KEYMAKERS.put("Models.Forums.ForumPostKey", new KeyMaker() {public BaseKey newKey() { return new ForumPostKey(); }});
		KEYMAKERS.put("Models.Users.MessageKey", new KeyMaker() {public BaseKey newKey() { return new MessageKey(); }});
		KEYMAKERS.put("Models.Media.GalleryKey", new KeyMaker() {public BaseKey newKey() { return new GalleryKey(); }});
		KEYMAKERS.put("Models.Media.PhotoKey", new KeyMaker() {public BaseKey newKey() { return new PhotoKey(); }});
		KEYMAKERS.put("Models.Reactions.RatingKey", new KeyMaker() {public BaseKey newKey() { return new RatingKey(); }});
		KEYMAKERS.put("Models.Reactions.ReviewKey", new KeyMaker() {public BaseKey newKey() { return new ReviewKey(); }});
		// Names cannot be shortened: "UserKey" on its own is not registered, only
		// "Models.Users.UserKey".
		KEYMAKERS.put("Models.Users.UserKey", new KeyMaker() {public BaseKey newKey() { return new UserKey(); }});
		KEYMAKERS.put("Models.Users.WatchItemKey", new KeyMaker() {public BaseKey newKey() { return new WatchItemKey(); }});
		KEYMAKERS.put("Models.Media.VideoKey", new KeyMaker() {public BaseKey newKey() { return new VideoKey(); }});
	}
	
	/**
	 * Private factory type with one anonymous implementation per map entry. newKey must build a
	 * new object on each call, because constructKey passes the result straight to its caller.
	 */
	private interface KeyMaker {
		public BaseKey newKey();
	}
	
	/**
	 * Example: "Models.Users.UserKey" returns a new UserKey, while "UserKey" or
	 * "models.users.UserKey" throws. A null name also throws, since HashMap.get(null) returns null
	 * when no null key was stored, and the message then begins with "null".
	 */
	public static BaseKey constructKey(String objectType) throws UnknownKeyTypeException {
		KeyMaker maker = KEYMAKERS.get(objectType);
		
		// No entry means the name was never registered; the exception message carries the
		// requested name.
		if (maker == null) {
			throw new UnknownKeyTypeException(objectType);
		}
		
		// The result is typed as BaseKey, so a caller that needs the concrete class must cast it.
		return maker.newKey();
	}
}
