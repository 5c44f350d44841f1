/*
 * Models a community group as a flat set of keys, nested models, arrays, flags and strings. Its
 * equals compares every field in declaration order, returns false at the first difference, and
 * reaches the final true only when all fields agree. toJson writes the same fields under matching
 * property names after an ObjectType tag, passing both arrays through
 * JsonSerializationHelper.serializeModelArray and skipping most null fields. Setters store and
 * getters return the references as given, so arrays and nested models are shared with the caller.
 */
package com.solderex.sdk.Models.CommunityGroups;

import com.solderex.sdk.Interfaces.IDaapiModel;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Blogs.BlogKey;
import com.solderex.sdk.Models.Common.Bookmark;
import com.solderex.sdk.Models.Common.MemberSiteKey;
import com.solderex.sdk.Models.Common.SiteLifeKeyValuePair;
import com.solderex.sdk.Models.Common.SubscriptionInfo;
import com.solderex.sdk.Models.Discovery.DiscoverySection;
import com.solderex.sdk.Models.Events.EventSetKey;
import com.solderex.sdk.Models.Forums.ForumKey;
import com.solderex.sdk.Models.Media.GalleryKey;
import com.solderex.sdk.Models.Media.PhotoKey;
import com.solderex.sdk.Models.Moderation.AbuseCount;
import com.solderex.sdk.Models.Reactions.RecommendationCount;
import com.solderex.sdk.Models.Users.LiteUser;
import com.solderex.sdk.Models.Users.MembershipTier;
import com.solderex.sdk.Models.Users.UserKey;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class CommunityGroup implements IDaapiModel {
	/**
	 * Categories are kept as one string and are compared and serialized as is.
	 */
	private String _categories;
	private PhotoKey _avatarPhotoKey;
	private BlogKey _blogKey;
	private ForumKey _forumKey;
	private GalleryKey _photoGalleryKey;
	private GalleryKey _videoGalleryKey;
	private EventSetKey _eventSetKey;
	private Bookmark[] _groupBookmarks;
	private Date _createdDate;
	private DiscoverySection _section;
	/**
	 * The tier is compared by reference with != in equals and is put into JSON directly, not
	 * through a toJson call.
	 */
	private MembershipTier _requestingUsersMembershipTier;
	private CommunityGroupStats _communityGroupStats;
	private MemberSiteKey _siteOfOrigin;
	/**
	 * A primitive flag, so it defaults to false and is always written to JSON.
	 */
	private boolean _hasPendingMembership;
	private UserKey _associatedOwnerKey;
	private LiteUser _owner;
	private AbuseCount _abuseCounts;
	private RecommendationCount _recommendationCounts;
	private SubscriptionInfo _subscriptionInfo;
	/**
	 * Extension pairs follow the same ordered, element-by-element equality and array serialization
	 * as the bookmarks.
	 */
	private SiteLifeKeyValuePair[] _stringExtensions;
	private CommunityGroupKey _communityGroupKey;
	private String _title;
	/**
	 * Kept beside the title as a separate string; equals and toJson treat the two independently.
	 */
	private String _unencodedTitle;
	private String _description;
	/**
	 * Like the membership tier, visibility is compared by reference and put into JSON directly.
	 */
	private CommunityGroupVisibility _communityGroupVisibility;
	private String _avatarUrl;
	private String _url;

	public String getCategories() {
		return _categories;
	}

	public void setCategories(String _categories) {
		this._categories = _categories;
	}

	public PhotoKey getAvatarPhotoKey() {
		return _avatarPhotoKey;
	}

	public void setAvatarPhotoKey(PhotoKey _avatarPhotoKey) {
		this._avatarPhotoKey = _avatarPhotoKey;
	}

	public BlogKey getBlogKey() {
		return _blogKey;
	}

	public void setBlogKey(BlogKey _blogKey) {
		this._blogKey = _blogKey;
	}

	public ForumKey getForumKey() {
		return _forumKey;
	}

	public void setForumKey(ForumKey _forumKey) {
		this._forumKey = _forumKey;
	}

	public GalleryKey getPhotoGalleryKey() {
		return _photoGalleryKey;
	}

	public void setPhotoGalleryKey(GalleryKey _photoGalleryKey) {
		this._photoGalleryKey = _photoGalleryKey;
	}

	public GalleryKey getVideoGalleryKey() {
		return _videoGalleryKey;
	}

	public void setVideoGalleryKey(GalleryKey _videoGalleryKey) {
		this._videoGalleryKey = _videoGalleryKey;
	}

	public EventSetKey getEventSetKey() {
		return _eventSetKey;
	}

	public void setEventSetKey(EventSetKey _eventSetKey) {
		this._eventSetKey = _eventSetKey;
	}

	public Bookmark[] getGroupBookmarks() {
		return _groupBookmarks;
	}

	public void setGroupBookmarks(Bookmark[] _groupBookmarks) {
		this._groupBookmarks = _groupBookmarks;
	}

	public Date getCreatedDate() {
		return _createdDate;
	}

	public void setCreatedDate(Date _createdDate) {
		this._createdDate = _createdDate;
	}

	public DiscoverySection getSection() {
		return _section;
	}

	public void setSection(DiscoverySection _section) {
		this._section = _section;
	}

	public MembershipTier getRequestingUsersMembershipTier() {
		return _requestingUsersMembershipTier;
	}

	public void setRequestingUsersMembershipTier(MembershipTier _requestingUsersMembershipTier) {
		this._requestingUsersMembershipTier = _requestingUsersMembershipTier;
	}

	public CommunityGroupStats getCommunityGroupStats() {
		return _communityGroupStats;
	}

	public void setCommunityGroupStats(CommunityGroupStats _communityGroupStats) {
		this._communityGroupStats = _communityGroupStats;
	}

	public MemberSiteKey getSiteOfOrigin() {
		return _siteOfOrigin;
	}

	public void setSiteOfOrigin(MemberSiteKey _siteOfOrigin) {
		this._siteOfOrigin = _siteOfOrigin;
	}

	public boolean getHasPendingMembership() {
		return _hasPendingMembership;
	}

	public void setHasPendingMembership(boolean _hasPendingMembership) {
		this._hasPendingMembership = _hasPendingMembership;
	}

	public UserKey getAssociatedOwnerKey() {
		return _associatedOwnerKey;
	}

	public void setAssociatedOwnerKey(UserKey _associatedOwnerKey) {
		this._associatedOwnerKey = _associatedOwnerKey;
	}

	public LiteUser getOwner() {
		return _owner;
	}

	public void setOwner(LiteUser _owner) {
		this._owner = _owner;
	}

	public AbuseCount getAbuseCounts() {
		return _abuseCounts;
	}

	public void setAbuseCounts(AbuseCount _abuseCounts) {
		this._abuseCounts = _abuseCounts;
	}

	public RecommendationCount getRecommendationCounts() {
		return _recommendationCounts;
	}

	public void setRecommendationCounts(RecommendationCount _recommendationCounts) {
		this._recommendationCounts = _recommendationCounts;
	}

	public SubscriptionInfo getSubscriptionInfo() {
		return _subscriptionInfo;
	}

	public void setSubscriptionInfo(SubscriptionInfo _subscriptionInfo) {
		this._subscriptionInfo = _subscriptionInfo;
	}

	public SiteLifeKeyValuePair[] getStringExtensions() {
		return _stringExtensions;
	}

	public void setStringExtensions(SiteLifeKeyValuePair[] _stringExtensions) {
		this._stringExtensions = _stringExtensions;
	}

	public CommunityGroupKey getCommunityGroupKey() {
		return _communityGroupKey;
	}

	public void setCommunityGroupKey(CommunityGroupKey _communityGroupKey) {
		this._communityGroupKey = _communityGroupKey;
	}

	public String getTitle() {
		return _title;
	}

	public void setTitle(String _title) {
		this._title = _title;
	}

	public String getUnencodedTitle() {
		return _unencodedTitle;
	}

	public void setUnencodedTitle(String _unencodedTitle) {
		this._unencodedTitle = _unencodedTitle;
	}

	public String getDescription() {
		return _description;
	}

	public void setDescription(String _description) {
		this._description = _description;
	}

	public CommunityGroupVisibility getCommunityGroupVisibility() {
		return _communityGroupVisibility;
	}

	public void setCommunityGroupVisibility(CommunityGroupVisibility _communityGroupVisibility) {
		this._communityGroupVisibility = _communityGroupVisibility;
	}

	public String getAvatarUrl() {
		return _avatarUrl;
	}

	public void setAvatarUrl(String _avatarUrl) {
		this._avatarUrl = _avatarUrl;
	}

	public String getUrl() {
		return _url;
	}

	public void setUrl(String _url) {
		this._url = _url;
	}

	@Override
	public String getObjectType() {
		return "Models.CommunityGroups.CommunityGroup";
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		} else if (!(o instanceof CommunityGroup)) {
			return false;
		} else {
			CommunityGroup communityGroup = (CommunityGroup) o;
			// The empty then-branch with a false else acts as a negated test: the method continues
			// only when the helper reports the categories as equal.
			if (JsonSerializationHelper.stringsAreNullOrEqual(getCategories(), communityGroup.getCategories())) {
			} else {
				return false;
			}

			// Each object field repeats one pattern: both null passes, null on this side alone
			// fails, and otherwise the field's own equals decides.
			if (getAvatarPhotoKey() == null) {
				if (communityGroup.getAvatarPhotoKey() != null) {
					return false;
				}
			} else if (!getAvatarPhotoKey().equals(communityGroup.getAvatarPhotoKey())) {
				return false;
			}

			if (getBlogKey() == null) {
				if (communityGroup.getBlogKey() != null) {
					return false;
				}
			} else if (!getBlogKey().equals(communityGroup.getBlogKey())) {
				return false;
			}

			if (getForumKey() == null) {
				if (communityGroup.getForumKey() != null) {
					return false;
				}
			} else if (!getForumKey().equals(communityGroup.getForumKey())) {
				return false;
			}

			if (getPhotoGalleryKey() == null) {
				if (communityGroup.getPhotoGalleryKey() != null) {
					return false;
				}
			} else if (!getPhotoGalleryKey().equals(communityGroup.getPhotoGalleryKey())) {
				return false;
			}

			if (getVideoGalleryKey() == null) {
				if (communityGroup.getVideoGalleryKey() != null) {
					return false;
				}
			} else if (!getVideoGalleryKey().equals(communityGroup.getVideoGalleryKey())) {
				return false;
			}

			if (getEventSetKey() == null) {
				if (communityGroup.getEventSetKey() != null) {
					return false;
				}
			} else if (!getEventSetKey().equals(communityGroup.getEventSetKey())) {
				return false;
			}

			// Array fields are equal when both are null, or when both have the same length and
			// each element equals its counterpart at the same index. For example, [a, b] against
			// [b, a] fails at index 0, and null against an empty array fails because the
			// references differ.
			Bookmark[] groupBookmarks = getGroupBookmarks();
			Bookmark[] cGroupBookmarks = communityGroup.getGroupBookmarks();
			if (groupBookmarks == null || cGroupBookmarks == null) {
				if (groupBookmarks != cGroupBookmarks) {
					return false;
				}
			} else if (groupBookmarks.length == cGroupBookmarks.length) {
				for (int i = 0; i < groupBookmarks.length; i++) {
					if (!groupBookmarks[i].equals(cGroupBookmarks[i])) {
						return false;
					}
				}
			} else {
				return false;
			}

			if (getCreatedDate() == null) {
				if (communityGroup.getCreatedDate() != null) {
					return false;
				}
			} else if (!getCreatedDate().equals(communityGroup.getCreatedDate())) {
				return false;
			}

			if (getSection() == null) {
				if (communityGroup.getSection() != null) {
					return false;
				}
			} else if (!getSection().equals(communityGroup.getSection())) {
				return false;
			}

			// The tier uses != rather than equals. The remaining checks sit inside this else and
			// run only after the tiers match, which is why the nesting deepens here.
			if (getRequestingUsersMembershipTier() != communityGroup.getRequestingUsersMembershipTier()) {
				return false;
			} else {
				if (getCommunityGroupStats() == null) {
					if (communityGroup.getCommunityGroupStats() != null) {
						return false;
					}
				} else {
					// Stats follow the same null rule as the keys above; the result of their
					// equals is held in a local before it is tested.
					boolean statsEqual = this.getCommunityGroupStats().equals(communityGroup.getCommunityGroupStats());
					if (statsEqual == false) {
						return false;
					}
				}

				if (getSiteOfOrigin() == null) {
					if (communityGroup.getSiteOfOrigin() != null) {
						return false;
					}
				} else if (!getSiteOfOrigin().equals(communityGroup.getSiteOfOrigin())) {
					return false;
				}

				// The pending-membership flag gates the rest: every field from the owner key to
				// the URL is compared only inside this else.
				if (getHasPendingMembership() != communityGroup.getHasPendingMembership()) {
					return false;
				} else {
					if (getAssociatedOwnerKey() == null) {
						if (communityGroup.getAssociatedOwnerKey() != null) {
							return false;
						}
					} else if (!getAssociatedOwnerKey().equals(communityGroup.getAssociatedOwnerKey())) {
						return false;
					}

					if (getOwner() == null) {
						if (communityGroup.getOwner() != null) {
							return false;
						}
					} else if (!getOwner().equals(communityGroup.getOwner())) {
						return false;
					}

					if (getAbuseCounts() == null) {
						if (communityGroup.getAbuseCounts() != null) {
							return false;
						}
					} else if (!getAbuseCounts().equals(communityGroup.getAbuseCounts())) {
						return false;
					}

					if (getRecommendationCounts() == null) {
						if (communityGroup.getRecommendationCounts() != null) {
							return false;
						}
					} else if (!getRecommendationCounts().equals(communityGroup.getRecommendationCounts())) {
						return false;
					}

					if (getSubscriptionInfo() == null) {
						if (communityGroup.getSubscriptionInfo() != null) {
							return false;
						}
					} else if (!getSubscriptionInfo().equals(communityGroup.getSubscriptionInfo())) {
						return false;
					}

					// String extensions use the bookmark rule: null matches only null, and
					// otherwise the arrays need equal length and equal elements in the same order.
					SiteLifeKeyValuePair[] skvPairs = getStringExtensions();
					SiteLifeKeyValuePair[] cStringPairs = communityGroup.getStringExtensions();
					if (skvPairs == null || cStringPairs == null) {
						if (skvPairs != cStringPairs) {
							return false;
						}
					} else if (skvPairs.length == cStringPairs.length) {
						for (int i = 0; i < skvPairs.length; i++) {
							if (!skvPairs[i].equals(cStringPairs[i])) {
								return false;
							}
						}
					} else {
						return false;
					}

					if (getCommunityGroupKey() == null) {
						if (communityGroup.getCommunityGroupKey() != null) {
							return false;
						}
					} else if (!getCommunityGroupKey().equals(communityGroup.getCommunityGroupKey())) {
						return false;
					}

					// Title, unencoded title and description each go through the helper, and the
					// method fails as soon as the helper reports a difference.
					if (JsonSerializationHelper.stringsAreNullOrEqual(getTitle(), communityGroup.getTitle())) {
					} else {
						return false;
					}

					if (JsonSerializationHelper.stringsAreNullOrEqual(getUnencodedTitle(), communityGroup.getUnencodedTitle())) {
					} else {
						return false;
					}

					if (JsonSerializationHelper.stringsAreNullOrEqual(getDescription(), communityGroup.getDescription())) {
					} else {
						return false;
					}

					// Visibility is compared by reference like the tier. The avatar URL check is
					// chained into the same if-else, so it runs only when visibility matches.
					if (getCommunityGroupVisibility() != communityGroup.getCommunityGroupVisibility()) {
						return false;
					} else if (JsonSerializationHelper.stringsAreNullOrEqual(getAvatarUrl(), communityGroup.getAvatarUrl())) {
					} else {
						return false;
					}

					if (JsonSerializationHelper.stringsAreNullOrEqual(getUrl(), communityGroup.getUrl())) {
					} else {
						return false;
					}
				}
			}
		}

		// Reached only when every field above has matched.
		return true;
	}

	@Override
	public JSONObject toJson() throws JSONException {
		JSONObject json = new JSONObject();
		// ObjectType comes first and is always present, so even a group with no fields set
		// serializes to an object carrying its type tag.
		json.put("ObjectType", getObjectType());

		if (getCategories() != null)
			json.put("Categories", getCategories());

		if (getAvatarPhotoKey() != null)
			json.put("AvatarPhotoKey", getAvatarPhotoKey().toJson());

		if (getBlogKey() != null)
			json.put("BlogKey", getBlogKey().toJson());

		if (getForumKey() != null)
			json.put("ForumKey", getForumKey().toJson());

		if (getPhotoGalleryKey() != null)
			json.put("PhotoGalleryKey", getPhotoGalleryKey().toJson());

		if (getVideoGalleryKey() != null)
			json.put("VideoGalleryKey", getVideoGalleryKey().toJson());

		if (getEventSetKey() != null)
			json.put("EventSetKey", getEventSetKey().toJson());

		// The array goes to serializeModelArray whether or not it is null, so that helper decides
		// what a missing bookmark list becomes.
		json.put("GroupBookmarks", JsonSerializationHelper.serializeModelArray(getGroupBookmarks()));

		// Dates are written through serializeDateToString, while the nested models below each
		// contribute their own toJson output.
		if (getCreatedDate() != null)
			json.put("CreatedDate", JsonSerializationHelper.serializeDateToString(getCreatedDate()));

		if (getSection() != null)
			json.put("Section", getSection().toJson());

		// The tier is put as an object rather than through toJson. Because org.json's put removes
		// a key when the value is null, an unset tier leaves RequestingUsersMembershipTier out.
		json.put("RequestingUsersMembershipTier", getRequestingUsersMembershipTier());

		if (getCommunityGroupStats() != null)
			json.put("CommunityGroupStats", getCommunityGroupStats().toJson());

		if (getSiteOfOrigin() != null)
			json.put("SiteOfOrigin", getSiteOfOrigin().toJson());

		// Always written, so false appears explicitly rather than being omitted.
		json.put("HasPendingMembership", getHasPendingMembership());

		if (getAssociatedOwnerKey() != null)
			json.put("AssociatedOwnerKey", getAssociatedOwnerKey().toJson());

		if (getOwner() != null)
			json.put("Owner", getOwner().toJson());

		if (getAbuseCounts() != null)
			json.put("AbuseCounts", getAbuseCounts().toJson());

		if (getRecommendationCounts() != null)
			json.put("RecommendationCounts", getRecommendationCounts().toJson());

		if (getSubscriptionInfo() != null)
			json.put("SubscriptionInfo", getSubscriptionInfo().toJson());

		// Extensions go through the same array helper as the bookmarks, again regardless of null.
		json.put("StringExtensions", JsonSerializationHelper.serializeModelArray(getStringExtensions()));

		if (getCommunityGroupKey() != null)
			json.put("CommunityGroupKey", getCommunityGroupKey().toJson());

		if (getTitle() != null)
			json.put("Title", getTitle());

		if (getUnencodedTitle() != null)
			json.put("UnencodedTitle", getUnencodedTitle());

		if (getDescription() != null)
			json.put("Description", getDescription());

		// Visibility is put directly like the tier, so the same null rule applies and an unset
		// value drops the key.
		json.put("CommunityGroupVisibility", getCommunityGroupVisibility());

		if (getAvatarUrl() != null)
			json.put("AvatarUrl", getAvatarUrl());

		if (getUrl() != null)
			json.put("Url", getUrl());

		// Null fields are absent from the result rather than written as JSON null, apart from
		// whatever the array helper produces for a null array.
		return json;
	}
}
