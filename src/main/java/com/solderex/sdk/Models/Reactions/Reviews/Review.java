/*
 * Holds one review as a mutable model: its key, owner and reviewer, text fields, rating,
 * recommendation and featured flags, attribute ratings, media keys, discovery section and
 * categories, edit history and moderation counts. Setters store what they are given with no checks
 * or copies, so arrays and Dates stay shared with the caller. equals compares every field in
 * declaration order and stops at the first mismatch, while hashCode draws only on four fields that
 * equals compares by value or reference itself. toJson writes each field under its getter's name,
 * skipping null objects and strings but always passing the primitives and the five arrays.
 */
package com.solderex.sdk.Models.Reactions.Reviews;

import com.solderex.sdk.Interfaces.BaseKey;
import com.solderex.sdk.Interfaces.IDaapiModel;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Common.CommentCounts;
import com.solderex.sdk.Models.Common.ContentBlockingEnum;
import com.solderex.sdk.Models.Common.MemberSiteKey;
import com.solderex.sdk.Models.Common.SourceSite;
import com.solderex.sdk.Models.Discovery.DiscoveryCategory;
import com.solderex.sdk.Models.Discovery.DiscoverySection;
import com.solderex.sdk.Models.Media.PhotoKey;
import com.solderex.sdk.Models.Media.VideoKey;
import com.solderex.sdk.Models.Moderation.AbuseCount;
import com.solderex.sdk.Models.Reactions.ItemScore;
import com.solderex.sdk.Models.Reactions.ReviewAuthorAttributeValue;
import com.solderex.sdk.Models.Reactions.ReviewKey;
import com.solderex.sdk.Models.Reactions.ReviewRatingAttributeValue;
import com.solderex.sdk.Models.Users.User;
import com.solderex.sdk.Models.Users.UserKey;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class Review implements IDaapiModel {

    /**
     * Compared first in equals, so reviews with different keys are told apart before any other
     * field is read; toJson nests the key's own JSON.
     */
    private ReviewKey _reviewKey;

    public ReviewKey getReviewKey() {

        return _reviewKey;
    }

    public void setReviewKey(final ReviewKey reviewKey) {

        _reviewKey = reviewKey;
    }

    /**
     * A full User, compared with its own equals and written as nested JSON; it is separate from
     * the UserKey in the associated owner key field, and nothing here keeps the two in step.
     */
    private User _owner;

    public User getOwner() {

        return _owner;
    }

    public void setOwner(final User owner) {

        _owner = owner;
    }

    /**
     * The setter keeps the caller's Date and the getter hands the same instance out, so changing
     * that Date later changes this review's equals result and its serialized DatePosted.
     */
    private Date _datePosted;

    public Date getDatePosted() {

        return _datePosted;
    }

    public void setDatePosted(final Date datePosted) {

        _datePosted = datePosted;
    }

    private String _title;

    public String getTitle() {

        return _title;
    }

    public void setTitle(final String title) {

        _title = title;
    }

    private String _body;

    public String getBody() {

        return _body;
    }

    public void setBody(final String body) {

        _body = body;
    }

    private String _pros;

    public String getPros() {

        return _pros;
    }

    public void setPros(final String pros) {

        _pros = pros;
    }

    private String _cons;

    public String getCons() {

        return _cons;
    }

    public void setCons(final String cons) {

        _cons = cons;
    }

    private String _onPageTitle;

    public String getOnPageTitle() {

        return _onPageTitle;
    }

    public void setOnPageTitle(final String onPageTitle) {

        _onPageTitle = onPageTitle;
    }

    private String _onPageUrl;

    public String getOnPageUrl() {

        return _onPageUrl;
    }

    public void setOnPageUrl(final String onPageUrl) {

        _onPageUrl = onPageUrl;
    }

    /**
     * Another full User, compared and serialized the same way as the owner.
     */
    private User _reviewedBy;

    public User getReviewedBy() {

        return _reviewedBy;
    }

    public void setReviewedBy(final User reviewedBy) {

        _reviewedBy = reviewedBy;
    }

    /**
     * Typed as the shared BaseKey, so any key subtype can be stored; equals and toJson both defer
     * to whatever runtime type it holds.
     */
    private BaseKey _reviewedKey;

    public BaseKey getReviewedKey() {

        return _reviewedKey;
    }

    public void setReviewedKey(final BaseKey reviewedKey) {

        _reviewedKey = reviewedKey;
    }

    /**
     * A whole number with no range enforced here; it is compared with != in equals, seeds
     * hashCode, and toJson always writes it, as 0 when never set.
     */
    private int _rating;

    public int getRating() {

        return _rating;
    }

    public void setRating(final int rating) {

        _rating = rating;
    }

    /**
     * Held as a MemberSiteKey and written as nested key JSON; it is distinct from the SourceSite
     * object further down, and equals compares both.
     */
    private MemberSiteKey _siteOfOrigin;

    public MemberSiteKey getSiteOfOrigin() {

        return _siteOfOrigin;
    }

    public void setSiteOfOrigin(final MemberSiteKey siteOfOrigin) {

        _siteOfOrigin = siteOfOrigin;
    }

    private UserKey _associatedOwnerKey;

    public UserKey getAssociatedOwnerKey() {

        return _associatedOwnerKey;
    }

    public void setAssociatedOwnerKey(final UserKey associatedOwnerKey) {

        _associatedOwnerKey = associatedOwnerKey;
    }

    /**
     * Compared with AbuseCount's own equals, so a review whose counts change no longer equals a
     * copy taken before the change.
     */
    private AbuseCount _abuseCounts;

    public AbuseCount getAbuseCounts() {

        return _abuseCounts;
    }

    public void setAbuseCounts(final AbuseCount abuseCounts) {

        _abuseCounts = abuseCounts;
    }

    /**
     * Shared with the caller like the posting date, and written as a string through
     * serializeDateToString.
     */
    private Date _lastUpdated;

    public Date getLastUpdated() {

        return _lastUpdated;
    }

    public void setLastUpdated(final Date lastUpdated) {

        _lastUpdated = lastUpdated;
    }

    /**
     * Defaults to false; equals compares it directly and hashCode folds it in as 1 or 0.
     */
    private boolean _isRecommended;

    public boolean getIsRecommended() {

        return _isRecommended;
    }

    public void setIsRecommended(final boolean isRecommended) {

        _isRecommended = isRecommended;
    }

    /**
     * Stored as the caller's array, not a copy, so replacing an element after setting it changes
     * how this review compares and serializes.
     */
    private ReviewRatingAttributeValue[] _attributeRatings;

    public ReviewRatingAttributeValue[] getAttributeRatings() {

        return _attributeRatings;
    }

    public void setAttributeRatings(final ReviewRatingAttributeValue[] attributeRatings) {

        _attributeRatings = attributeRatings;
    }

    private ReviewAuthorAttributeValue[] _authorAttributes;

    public ReviewAuthorAttributeValue[] getAuthorAttributes() {

        return _authorAttributes;
    }

    public void setAuthorAttributes(final ReviewAuthorAttributeValue[] authorAttributes) {

        _authorAttributes = authorAttributes;
    }

    /**
     * Optional nested model: equals defers to ItemScore's own equals, and toJson skips it when
     * null.
     */
    private ItemScore _itemScore;

    public ItemScore getItemScore() {

        return _itemScore;
    }

    public void setItemScore(final ItemScore itemScore) {

        _itemScore = itemScore;

    }

    /**
     * Compared with != in equals, so only the same object matches, and hashCode reads it for that
     * reason; toJson puts it even when null, which org.json treats as removing the key.
     */
    private ContentBlockingEnum _contentBlockingState;

    public ContentBlockingEnum getContentBlockingState() {

        return _contentBlockingState;
    }

    public void setContentBlockingState(final ContentBlockingEnum contentBlockingState) {

        _contentBlockingState = contentBlockingState;
    }

    private PhotoKey[] _photoKeys;

    public PhotoKey[] getPhotoKeys() {

        return _photoKeys;
    }

    public void setPhotoKeys(final PhotoKey[] photoKeys) {

        _photoKeys = photoKeys;
    }

    private VideoKey[] _videoKeys;

    public VideoKey[] getVideoKeys() {

        return _videoKeys;
    }

    public void setVideoKeys(final VideoKey[] videoKeys) {

        _videoKeys = videoKeys;
    }

    /**
     * Defaults to false and, like the recommendation flag, is always written by toJson and feeds
     * hashCode.
     */
    private boolean _isFeatured;

    public boolean getIsFeatured() {

        return _isFeatured;
    }

    public void setIsFeatured(final boolean isFeatured) {

        _isFeatured = isFeatured;
    }

    /**
     * Compared through the string helper and omitted from JSON when null; it is a separate field
     * from the on-page URL.
     */
    private String _url;

    public String getUrl() {

        return _url;
    }

    public void setUrl(final String url) {

        _url = url;
    }

    private DiscoverySection _section;

    public DiscoverySection getSection() {

        return _section;
    }

    public void setSection(final DiscoverySection section) {

        _section = section;
    }

    /**
     * Serialized through serializeModelArray even when null; equals treats it like the other
     * arrays, by length and then by position.
     */
    private DiscoveryCategory[] _categories;

    public DiscoveryCategory[] getCategories() {

        return _categories;
    }

    public void setCategories(final DiscoveryCategory[] categories) {

        _categories = categories;
    }

    private UserKey _lastEditedBy;

    public UserKey getLastEditedBy() {

        return _lastEditedBy;

    }

    public void setLastEditedBy(final UserKey lastEditedBy) {

        _lastEditedBy = lastEditedBy;

    }

    private Date _lastEditTimeStamp;

    public Date getLastEditTimeStamp() {

        return _lastEditTimeStamp;

    }

    public void setLastEditTimeStamp(final Date lastEditTimeStamp) {

        _lastEditTimeStamp = lastEditTimeStamp;

    }

    private SourceSite _sourceSite;

    public SourceSite getSourceSite() {

        return _sourceSite;

    }

    public void setSourceSite(final SourceSite sourceSite) {

        _sourceSite = sourceSite;

    }

    private CommentCounts _comments;

    public CommentCounts getComments() {

        return _comments;

    }

    public void setComments(final CommentCounts comments) {

        _comments = comments;

    }

    private String _termsText;

    public String getTermsText() {

        return _termsText;
    }

    public void setTermsText(final String TermsText) {

        _termsText = TermsText;

    }

    private String _trackingImageUrl;

    public String getTrackingImageUrl() {

        return _trackingImageUrl;
    }

    public void setTrackingImageUrl(final String TrackingImageUrl) {

        _trackingImageUrl = TrackingImageUrl;

    }

    @Override
    public String getObjectType() {
        return "Models.Reactions.Reviews.Review";
    }

    /**
     * Each check returns false at the first field that differs, in field-declaration order; object
     * fields compared directly match when both are null and differ when only one is.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof Review))
            return false;
        final Review other = (Review) obj;
        if (getReviewKey() == null ? other.getReviewKey() != null : !getReviewKey().equals(other.getReviewKey()))
            return false;
        if (getOwner() == null ? other.getOwner() != null : !getOwner().equals(other.getOwner()))
            return false;
        if (getDatePosted() == null ? other.getDatePosted() != null : !getDatePosted().equals(other.getDatePosted()))
            return false;
        // Strings go through JsonSerializationHelper.stringsAreNullOrEqual rather than
        // String.equals, so their null handling is whatever that helper decides.
        if (!JsonSerializationHelper.stringsAreNullOrEqual(getTitle(), other.getTitle()))
            return false;
        if (!JsonSerializationHelper.stringsAreNullOrEqual(getBody(), other.getBody()))
            return false;
        if (!JsonSerializationHelper.stringsAreNullOrEqual(getPros(), other.getPros()))
            return false;
        if (!JsonSerializationHelper.stringsAreNullOrEqual(getCons(), other.getCons()))
            return false;
        if (!JsonSerializationHelper.stringsAreNullOrEqual(getOnPageTitle(), other.getOnPageTitle()))
            return false;
        if (!JsonSerializationHelper.stringsAreNullOrEqual(getOnPageUrl(), other.getOnPageUrl()))
            return false;
        if (getReviewedBy() == null ? other.getReviewedBy() != null : !getReviewedBy().equals(other.getReviewedBy()))
            return false;
        if (getReviewedKey() == null ? other.getReviewedKey() != null : !getReviewedKey().equals(other.getReviewedKey()))
            return false;
        // Rating, the two flags and the blocking state are compared by value or by reference,
        // which keeps hashCode, built from just these, consistent with equals.
        if (getRating() != other.getRating())
            return false;
        if (getSiteOfOrigin() == null ? other.getSiteOfOrigin() != null : !getSiteOfOrigin().equals(other.getSiteOfOrigin()))
            return false;
        if (getAssociatedOwnerKey() == null ? other.getAssociatedOwnerKey() != null : !getAssociatedOwnerKey().equals(other.getAssociatedOwnerKey()))
            return false;
        if (getAbuseCounts() == null ? other.getAbuseCounts() != null : !getAbuseCounts().equals(other.getAbuseCounts()))
            return false;
        if (getLastUpdated() == null ? other.getLastUpdated() != null : !getLastUpdated().equals(other.getLastUpdated()))
            return false;
        if (getIsRecommended() != other.getIsRecommended())
            return false;
        {
            // Array fields are compared by length and then element by element, in order. The same
            // elements in a different order do not match. Two unset (null) arrays match; the
            // elements must be non-null, because equals is called on them with no guard.
            final ReviewRatingAttributeValue[] a1 = getAttributeRatings(), a2 = other.getAttributeRatings();
            // If either array is null, the ternary fails unless both are; otherwise unequal
            // lengths fail. For example a null array against an empty one fails, since a1 != a2.
            if (a1 == null || a2 == null ? a1 != a2 : a1.length != a2.length)
                return false;
            // The a1 != null guard ends the loop at once when both arrays are null; otherwise the
            // lengths already match, so a2[i] is always in range.
            for (int i = 0; a1 != null && i < a1.length; i++)
                if (!a1[i].equals(a2[i]))
                    return false;
        }
        {
            // Author attributes follow the same null, length and in-order rule as the attribute
            // ratings above.
            final ReviewAuthorAttributeValue[] a1 = getAuthorAttributes(), a2 = other.getAuthorAttributes();
            if (a1 == null || a2 == null ? a1 != a2 : a1.length != a2.length)
                return false;
            for (int i = 0; a1 != null && i < a1.length; i++)
                if (!a1[i].equals(a2[i]))
                    return false;
        }
        if (getItemScore() == null ? other.getItemScore() != null : !getItemScore().equals(other.getItemScore()))
            return false;
        // A reference comparison: two reviews match here only when they hold the very same state
        // object, or both hold null.
        if (getContentBlockingState() != other.getContentBlockingState())
            return false;
        {
            // Photo keys, then video keys, use the same rule, each pair decided by its own element
            // type's equals.
            final PhotoKey[] a1 = getPhotoKeys(), a2 = other.getPhotoKeys();
            if (a1 == null || a2 == null ? a1 != a2 : a1.length != a2.length)
                return false;
            for (int i = 0; a1 != null && i < a1.length; i++)
                if (!a1[i].equals(a2[i]))
                    return false;
        }
        {
            final VideoKey[] a1 = getVideoKeys(), a2 = other.getVideoKeys();
            if (a1 == null || a2 == null ? a1 != a2 : a1.length != a2.length)
                return false;
            for (int i = 0; a1 != null && i < a1.length; i++)
                if (!a1[i].equals(a2[i]))
                    return false;
        }
        if (getIsFeatured() != other.getIsFeatured())
            return false;
        if (!JsonSerializationHelper.stringsAreNullOrEqual(getUrl(), other.getUrl()))
            return false;
        if (getSection() == null ? other.getSection() != null : !getSection().equals(other.getSection()))
            return false;
        {
            // Categories use the same rule, with each DiscoveryCategory's own equals deciding a
            // pair.
            final DiscoveryCategory[] a1 = getCategories(), a2 = other.getCategories();
            if (a1 == null || a2 == null ? a1 != a2 : a1.length != a2.length)
                return false;
            for (int i = 0; a1 != null && i < a1.length; i++)
                if (!a1[i].equals(a2[i]))
                    return false;
        }
        if (getLastEditedBy() == null ? other.getLastEditedBy() != null : !getLastEditedBy().equals(other.getLastEditedBy()))
            return false;
        if (getLastEditTimeStamp() == null ? other.getLastEditTimeStamp() != null : !getLastEditTimeStamp().equals(other.getLastEditTimeStamp()))
            return false;
        if (getSourceSite() == null ? other.getSourceSite() != null : !getSourceSite().equals(other.getSourceSite()))
            return false;
        if (getComments() == null ? other.getComments() != null : !getComments().equals(other.getComments()))
            return false;
        if (!JsonSerializationHelper.stringsAreNullOrEqual(getTermsText(), other.getTermsText()))
            return false;
        if (!JsonSerializationHelper.stringsAreNullOrEqual(getTrackingImageUrl(), other.getTrackingImageUrl()))
            return false;
        return true;
    }

    /**
     * Built only from fields equals compares with == or !=, so any two equal reviews hash alike,
     * and reviews that differ only elsewhere share a hash. Example: rating 4, recommended, not
     * featured and a null state give 4, then 31*4+1 = 125, then 31*125+0 = 3875, then 31*3875+0 =
     * 120125.
     */
    @Override
    public int hashCode() {
        int result = getRating();
        result = 31 * result + (getIsRecommended() ? 1 : 0);
        result = 31 * result + (getIsFeatured() ? 1 : 0);
        // A null state adds 0; otherwise its own hashCode, which is the same for the same
        // reference that equals requires.
        result = 31 * result + (getContentBlockingState() == null ? 0 : getContentBlockingState().hashCode());
        return result;
    }

    /**
     * Builds a new JSONObject on each call, tagging it with getObjectType first; nested models go
     * through their own toJson and Dates through serializeDateToString.
     */
    @Override
    public JSONObject toJson() throws JSONException {
        final JSONObject json = new JSONObject();
        json.put("ObjectType", getObjectType());
        // Null objects and strings are skipped rather than written as JSON null, so an unset field
        // leaves no key.
        if (getReviewKey() != null)
            json.put("ReviewKey", getReviewKey().toJson());
        if (getOwner() != null)
            json.put("Owner", getOwner().toJson());
        if (getDatePosted() != null)
            json.put("DatePosted", JsonSerializationHelper.serializeDateToString(getDatePosted()));
        if (getTitle() != null)
            json.put("Title", getTitle());
        if (getBody() != null)
            json.put("Body", getBody());
        if (getPros() != null)
            json.put("Pros", getPros());
        if (getCons() != null)
            json.put("Cons", getCons());
        if (getOnPageTitle() != null)
            json.put("OnPageTitle", getOnPageTitle());
        if (getOnPageUrl() != null)
            json.put("OnPageUrl", getOnPageUrl());
        if (getReviewedBy() != null)
            json.put("ReviewedBy", getReviewedBy().toJson());
        if (getReviewedKey() != null)
            json.put("ReviewedKey", getReviewedKey().toJson());
        // Primitives have no unset state, so Rating, IsRecommended and IsFeatured are always
        // present.
        json.put("Rating", getRating());
        if (getSiteOfOrigin() != null)
            json.put("SiteOfOrigin", getSiteOfOrigin().toJson());
        if (getAssociatedOwnerKey() != null)
            json.put("AssociatedOwnerKey", getAssociatedOwnerKey().toJson());
        if (getAbuseCounts() != null)
            json.put("AbuseCounts", getAbuseCounts().toJson());
        if (getLastUpdated() != null)
            json.put("LastUpdated", JsonSerializationHelper.serializeDateToString(getLastUpdated()));
        json.put("IsRecommended", getIsRecommended());
        // Arrays are handed to serializeModelArray without a null check, so what a null array
        // produces is up to that helper.
        json.put("AttributeRatings", JsonSerializationHelper.serializeModelArray(getAttributeRatings()));
        json.put("AuthorAttributes", JsonSerializationHelper.serializeModelArray(getAuthorAttributes()));
        if (getItemScore() != null)
            json.put("ItemScore", getItemScore().toJson());
        // The state is put as an object; a null one removes the key, as org.json's put does for
        // null values.
        json.put("ContentBlockingState", getContentBlockingState());
        json.put("PhotoKeys", JsonSerializationHelper.serializeModelArray(getPhotoKeys()));
        json.put("VideoKeys", JsonSerializationHelper.serializeModelArray(getVideoKeys()));
        json.put("IsFeatured", getIsFeatured());
        if (getUrl() != null)
            json.put("Url", getUrl());
        if (getSection() != null)
            json.put("Section", getSection().toJson());
        json.put("Categories", JsonSerializationHelper.serializeModelArray(getCategories()));
        if (getLastEditedBy() != null)
            json.put("LastEditedBy", getLastEditedBy().toJson());
        if (getLastEditTimeStamp() != null)
            json.put("LastEditTimeStamp", JsonSerializationHelper.serializeDateToString(getLastEditTimeStamp()));
        if (getSourceSite() != null)
            json.put("SourceSite", getSourceSite().toJson());
        if (getComments() != null)
            json.put("Comments", getComments().toJson());
        if (getTermsText() != null)
            json.put("TermsText", getTermsText());
        if (getTrackingImageUrl() != null)
            json.put("TrackingImageUrl", getTrackingImageUrl());
        return json;
    }
}
