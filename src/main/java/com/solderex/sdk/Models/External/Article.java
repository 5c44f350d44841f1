/*
 * Models an external article together with its discovery section, categories, comment, rating,
 * recommendation and review data, and its ownership and view counts. Callers fill it through the
 * setters. equals compares every field, using element-by-element, order-sensitive checks for its
 * two arrays. toJson writes ObjectType and then each field: object fields only when non-null, the
 * arrays through JsonSerializationHelper.serializeModelArray, and ReviewItemState with no null
 * check.
 */
package com.solderex.sdk.Models.External;

import com.solderex.sdk.Interfaces.IDaapiModel;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Common.MemberSiteKey;
import com.solderex.sdk.Models.Common.SiteLifeKeyValuePair;
import com.solderex.sdk.Models.Common.ViewTrackingCounts;
import com.solderex.sdk.Models.Discovery.DiscoveryCategory;
import com.solderex.sdk.Models.Discovery.DiscoverySection;
import com.solderex.sdk.Models.Reactions.RecommendationCount;
import com.solderex.sdk.Models.Reactions.ReviewAuthorAttributeSetKey;
import com.solderex.sdk.Models.Reactions.ReviewRatingAttributeSetKey;
import com.solderex.sdk.Models.Reactions.Reviews.ReviewItemState;
import com.solderex.sdk.Models.Users.UserKey;

import org.json.JSONException;
import org.json.JSONObject;

public class Article implements IDaapiModel {
    final static String MODEL_NAME = "Models.External.Article";

    /**
     * Uses the general ExternalResourceKey type, the same type ArticleComments holds as its
     * article key.
     */
    private ExternalResourceKey _articleKey;
    private DiscoverySection _section;
    /**
     * Kept as a plain array, so equals has to compare it by hand and the setter stores whatever
     * array reference the caller passes.
     */
    private DiscoveryCategory[] _categories;
    private ArticleComments _comments;
    private ArticleRatings _ratings;
    private RecommendationCount _recommendations;
    private ArticleReviews _reviews;
    private String _url;
    private String _title;
    private MemberSiteKey _siteOfOrigin;
    private UserKey _associatedOwnerKey;
    private ViewTrackingCounts _viewTrackingCounts;
    private ReviewRatingAttributeSetKey _reviewRatingAttributeSetKey;
    private ReviewAuthorAttributeSetKey _reviewAuthorAttributeSetKey;
    private ReviewItemState _reviewItemState;
    /**
     * Array of key/value pairs. It is compared element by element in equals and serialized as a
     * model array in toJson.
     */
    private SiteLifeKeyValuePair[] _stringExtensions;


    public ExternalResourceKey getArticleKey() {
        return _articleKey;
    }

    public void setArticleKey(ExternalResourceKey _articleKey) {
        this._articleKey = _articleKey;
    }

    public DiscoverySection getSection() {
        return _section;
    }

    public void setSection(DiscoverySection _section) {
        this._section = _section;
    }

    public DiscoveryCategory[] getCategories() {
        return _categories;
    }

    public void setCategories(DiscoveryCategory[] _categories) {
        this._categories = _categories;
    }

    public ArticleComments getComments() {
        return _comments;
    }

    public void setComments(ArticleComments _comments) {
        this._comments = _comments;
    }

    public ArticleRatings getRatings() {
        return _ratings;
    }

    public void setRatings(ArticleRatings _ratings) {
        this._ratings = _ratings;
    }

    public RecommendationCount getRecommendations() {
        return _recommendations;
    }

    public void setRecommendations(RecommendationCount _recommendations) {
        this._recommendations = _recommendations;
    }

    public ArticleReviews getReviews() {
        return _reviews;
    }

    public void setReviews(ArticleReviews _reviews) {
        this._reviews = _reviews;
    }

    public String getUrl() {
        return _url;
    }

    public void setUrl(String _url) {
        this._url = _url;
    }

    public String getTitle() {
        return _title;
    }

    public void setTitle(String _title) {
        this._title = _title;
    }

    public MemberSiteKey getSiteOfOrigin() {
        return _siteOfOrigin;
    }

    public void setSiteOfOrigin(MemberSiteKey _siteOfOrigin) {
        this._siteOfOrigin = _siteOfOrigin;
    }

    public UserKey getAssociatedOwnerKey() {
        return _associatedOwnerKey;
    }

    public void setAssociatedOwnerKey(UserKey associatedOwnerKey) {
        this._associatedOwnerKey = associatedOwnerKey;
    }

    public ViewTrackingCounts getViewTrackingCounts() {
        return _viewTrackingCounts;
    }

    public void setViewTrackingCounts(ViewTrackingCounts viewTrackingCounts) {
        this._viewTrackingCounts = viewTrackingCounts;
    }

    public ReviewRatingAttributeSetKey getReviewRatingAttributeSetKey() {
        return _reviewRatingAttributeSetKey;
    }

    public void setReviewRatingAttributeSetKey(ReviewRatingAttributeSetKey reviewRatingAttributeSetKey) {
        this._reviewRatingAttributeSetKey = reviewRatingAttributeSetKey;
    }

    public ReviewAuthorAttributeSetKey getReviewAuthorAttributeSetKey() {
        return _reviewAuthorAttributeSetKey;
    }

    public void setReviewAuthorAttributeSetKey(ReviewAuthorAttributeSetKey reviewAuthorAttributeSetKey) {
        this._reviewAuthorAttributeSetKey = reviewAuthorAttributeSetKey;
    }

    public ReviewItemState getReviewItemState() {
        return _reviewItemState;
    }

    public void setReviewItemState(ReviewItemState reviewItemState) {
        this._reviewItemState = reviewItemState;
    }

    public SiteLifeKeyValuePair[] getStringExtensions() {
        return _stringExtensions;
    }

    public void setStringExtensions(SiteLifeKeyValuePair[] stringExtensions) {
        this._stringExtensions = stringExtensions;
    }


    @Override
    public String getObjectType() {
        return MODEL_NAME;
    }

    /**
     * Checks each field in declaration order and returns false at the first mismatch. Object
     * fields match when both are null or when this side's equals accepts the other, and strings go
     * through JsonSerializationHelper.stringsAreNullOrEqual. Arrays need extra steps because an
     * array's own equals is reference identity.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Article)) return false;

        Article that = (Article)o;
        if (getArticleKey() == null){
            if (that.getArticleKey() != null)
                return false;
        } else if (!getArticleKey().equals(that.getArticleKey()))
            return false;

        if (getSection() == null){
            if (that.getSection() != null)
                return false;
        } else if (!getSection().equals(that.getSection()))
            return false;

        DiscoveryCategory[] thisCategories = getCategories();
        DiscoveryCategory[] thatCategories = that.getCategories();
        // If either array is null, they match only when both are null. A null array against an
        // empty array therefore returns false.
        if (thisCategories == null || thatCategories == null){
            if (thisCategories != thatCategories)
                return false;
        } else if (thisCategories.length == thatCategories.length){
            for (int i = 0; i < thisCategories.length; i++){
                // equals is called on this side's element, so each element of this article's array
                // must be non-null for the comparison to run.
                if (!thisCategories[i].equals(thatCategories[i]))
                    return false;
            }
        } else
            return false;

        if (getComments() == null){
            if (that.getComments() != null)
                return false;
        } else if (!getComments().equals(that.getComments()))
            return false;

        if (getRatings() == null){
            if (that.getRatings() != null)
                return false;
        } else if (!getRatings().equals(that.getRatings()))
            return false;

        if (getRecommendations() == null){
            if (that.getRecommendations() != null)
                return false;
        } else if (!getRecommendations().equals(that.getRecommendations()))
            return false;

        if (getReviews() == null){
            if (that.getReviews() != null)
                return false;
        } else if (!getReviews().equals(that.getReviews()))
            return false;

        if (!JsonSerializationHelper.stringsAreNullOrEqual(getUrl(), that.getUrl())) return false;

        if (!JsonSerializationHelper.stringsAreNullOrEqual(getTitle(), that.getTitle())) return false;

        if (getSiteOfOrigin() == null){
            if (that.getSiteOfOrigin() != null)
                return false;
        } else if (!getSiteOfOrigin().equals(that.getSiteOfOrigin()))
            return false;

        if (getAssociatedOwnerKey() == null){
            if (that.getAssociatedOwnerKey() != null)
                return false;
        } else if (!getAssociatedOwnerKey().equals(that.getAssociatedOwnerKey()))
            return false;

        if (getViewTrackingCounts() == null){
            if (that.getViewTrackingCounts() != null)
                return false;
        } else if (!getViewTrackingCounts().equals(that.getViewTrackingCounts()))
            return false;

        if (getReviewRatingAttributeSetKey() == null){
            if (that.getReviewRatingAttributeSetKey() != null)
                return false;
        } else if (!getReviewRatingAttributeSetKey().equals(that.getReviewRatingAttributeSetKey()))
            return false;

        if (getReviewAuthorAttributeSetKey() == null){
            if (that.getReviewAuthorAttributeSetKey() != null)
                return false;
        } else if (!getReviewAuthorAttributeSetKey().equals(that.getReviewAuthorAttributeSetKey()))
            return false;

        // Compared with !=, which is reference identity, so the two values match only when they
        // are the same object or both null.
        if (getReviewItemState() != that.getReviewItemState())
            return false;

        // Same null, length and position rules as the categories check above, applied to the
        // string extensions.
        SiteLifeKeyValuePair[] thisStringExtension = getStringExtensions();
        SiteLifeKeyValuePair[] thatStringExtension = that.getStringExtensions();
        if (thisStringExtension == null || thatStringExtension == null){
            if (thisStringExtension != thatStringExtension)
                return false;
        } else if (thisStringExtension.length == thatStringExtension.length){
            for (int i = 0; i < thisStringExtension.length; i++){
                if (!thisStringExtension[i].equals(thatStringExtension[i]))
                    return false;
            }
        } else
            return false;

        return true;
    }

    /**
     * Returns a new JSONObject with ObjectType first. Null object fields are left out, except the
     * two arrays and ReviewItemState, which are always passed to put.
     */
    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();

        json.put("ObjectType", getObjectType());

        if (getArticleKey() != null)
            json.put("ArticleKey", getArticleKey().toJson());
        if (getSection() != null)
            json.put("Section", getSection().toJson());
        // Called even when the array is null, so what is stored for a missing category list is
        // decided by serializeModelArray.
        json.put("Categories", JsonSerializationHelper.serializeModelArray(getCategories()));
        if (getComments() != null)
            json.put("Comments", getComments().toJson());
        if (getRatings() != null)
            json.put("Ratings", getRatings().toJson());
        if (getRecommendations() != null)
            json.put("Recommendations", getRecommendations().toJson());
        if (getReviews() != null)
            json.put("Reviews", getReviews().toJson());
        if (getUrl() != null)
            json.put("Url", getUrl());
        if (getTitle() != null)
            json.put("Title", getTitle());
        if (getSiteOfOrigin() != null)
            json.put("SiteOfOrigin", getSiteOfOrigin().toJson());
        if (getAssociatedOwnerKey() != null)
            json.put("AssociatedOwnerKey", getAssociatedOwnerKey().toJson());
        if (getViewTrackingCounts() != null)
            json.put("ViewTrackingCounts", getViewTrackingCounts().toJson());
        if (getReviewRatingAttributeSetKey() != null)
            json.put("ReviewRatingAttributeSetKey", getReviewRatingAttributeSetKey().toJson());
        if (getReviewAuthorAttributeSetKey() != null)
            json.put("ReviewAuthorAttributeSetKey", getReviewAuthorAttributeSetKey().toJson());
        // No null check and no conversion: the value is handed to JSONObject.put as is.
        json.put("ReviewItemState", getReviewItemState());
        // Like Categories, always passed through serializeModelArray, so the helper decides how
        // null or empty extensions appear.
        json.put("StringExtensions", JsonSerializationHelper.serializeModelArray(getStringExtensions()));

        return json;
    }
}
