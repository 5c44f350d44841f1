/*
 * Holds one comment as a mutable bean: its own key, owner, post and edit times, body, the key and
 * model it belongs to, thread position, scores, moderation and recommendation counts,
 * classification and tags. Every field has a plain getter and setter, and no field is checked
 * against another. equals compares the fields in declaration order and returns false at the first
 * mismatch. toJson writes an ObjectType tag and then each field, nesting keys and models through
 * their own toJson and converting dates and arrays through JsonSerializationHelper.
 */
package com.solderex.sdk.Models.Reactions;

import com.solderex.sdk.Interfaces.BaseKey;
import com.solderex.sdk.Interfaces.IDaapiModel;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Common.ContentBlockingEnum;
import com.solderex.sdk.Models.Common.MemberSiteKey;
import com.solderex.sdk.Models.CommunityGroups.CommunityGroupKey;
import com.solderex.sdk.Models.Discovery.DiscoveryCategory;
import com.solderex.sdk.Models.Discovery.DiscoverySection;
import com.solderex.sdk.Models.Moderation.AbuseCount;
import com.solderex.sdk.Models.Users.User;
import com.solderex.sdk.Models.Users.UserKey;

public class Comment implements IDaapiModel {
    public Comment() {
    }

    /**
     * The comment's own identity. CommentKey compares and hashes by its single key string.
     */
    private CommentKey _commentKey;

    public CommentKey getCommentKey() {
        return _commentKey;
    }

    public void setCommentKey(CommentKey value) {
        _commentKey = value;
    }

    private User _owner;

    public User getOwner() {
        return _owner;
    }

    public void setOwner(User value) {
        _owner = value;
    }

    private java.util.Date _postedAtTime;

    public java.util.Date getPostedAtTime() {
        return _postedAtTime;
    }

    public void setPostedAtTime(java.util.Date value) {
        _postedAtTime = value;
    }

    private String _body;

    public String getBody() {
        return _body;
    }

    public void setBody(String value) {
        _body = value;
    }

    /**
     * Typed as the BaseKey interface, so it can hold any key type. equals and toJson go to
     * whatever concrete class is stored here.
     */
    private BaseKey _commentedOnKey;

    public BaseKey getCommentedOnKey() {
        return _commentedOnKey;
    }

    public void setCommentedOnKey(BaseKey value) {
        _commentedOnKey = value;
    }

    /**
     * Can hold any IDaapiModel. It is compared through that object's equals and serialized as a
     * nested object carrying its own ObjectType.
     */
    private IDaapiModel _parent;

    public IDaapiModel getParent() {
        return _parent;
    }

    public void setParent(IDaapiModel value) {
        _parent = value;
    }

    /**
     * A plain int that defaults to 0. It is separate from the ItemScore held in scoreData, and
     * nothing keeps the two in step.
     */
    private int _score;

    public int getScore() {
        return _score;
    }

    public void setScore(int value) {
        _score = value;
    }

    /**
     * An enum, so equals compares it by identity and toJson stores it without conversion.
     */
    private ContentBlockingEnum _contentBlockingState;

    public ContentBlockingEnum getContentBlockingState() {
        return _contentBlockingState;
    }

    public void setContentBlockingState(ContentBlockingEnum value) {
        _contentBlockingState = value;
    }

    private String _displayStatus;

    public String getDisplayStatus() {
        return _displayStatus;
    }

    public void setDisplayStatus(String value) {
        _displayStatus = value;
    }

    private String _url;

    public String getUrl() {
        return _url;
    }

    public void setUrl(String value) {
        _url = value;
    }

    private MemberSiteKey _siteOfOrigin;

    public MemberSiteKey getSiteOfOrigin() {
        return _siteOfOrigin;
    }

    public void setSiteOfOrigin(MemberSiteKey value) {
        _siteOfOrigin = value;
    }

    private CommunityGroupKey _associatedCommunityGroupKey;

    public CommunityGroupKey getAssociatedCommunityGroupKey() {
        return _associatedCommunityGroupKey;
    }

    public void setAssociatedCommunityGroupKey(CommunityGroupKey value) {
        _associatedCommunityGroupKey = value;
    }

    private AbuseCount _abuseCounts;

    public AbuseCount getAbuseCounts() {
        return _abuseCounts;
    }

    public void setAbuseCounts(AbuseCount value) {
        _abuseCounts = value;
    }

    private RecommendationCount _recommendationCounts;

    public RecommendationCount getRecommendationCounts() {
        return _recommendationCounts;
    }

    public void setRecommendationCounts(RecommendationCount value) {
        _recommendationCounts = value;
    }

    private String _threadPath;

    public String getThreadPath() {
        return _threadPath;
    }

    public void setThreadPath(String value) {
        _threadPath = value;
    }

    /**
     * Both thread figures default to 0 and are always written by toJson. Neither is checked
     * against threadPath or against the number of replies held elsewhere.
     */
    private int _numberOfReplies;

    public int getNumberOfReplies() {
        return _numberOfReplies;
    }

    public void setNumberOfReplies(int value) {
        _numberOfReplies = value;
    }

    private int _threadDepth;

    public int getThreadDepth() {
        return _threadDepth;
    }

    public void setThreadDepth(int value) {
        _threadDepth = value;
    }

    /**
     * Points at the comment this one answers, using the same key type as commentKey.
     */
    private CommentKey _inResponseTo;

    public CommentKey getInResponseTo() {
        return _inResponseTo;
    }

    public void setInResponseTo(CommentKey value) {
        _inResponseTo = value;
    }

    private DiscoverySection _section;

    public DiscoverySection getSection() {
        return _section;
    }

    public void setSection(DiscoverySection value) {
        _section = value;
    }

    /**
     * Both arrays default to null. equals reads their length without a null check, so they must be
     * set before two comments are compared.
     */
    private DiscoveryCategory[] _categories;

    public DiscoveryCategory[] getCategories() {
        return _categories;
    }

    public void setCategories(DiscoveryCategory[] value) {
        _categories = value;
    }

    private String[] _tags;

    public String[] getTags() {
        return _tags;
    }

    public void setTags(String[] value) {
        _tags = value;
    }

    private UserKey _lastEditedBy;

    public UserKey getLastEditedBy() {
        return _lastEditedBy;
    }

    public void setLastEditedBy(UserKey value) {
        _lastEditedBy = value;
    }

    private java.util.Date _lastEditTimeStamp;

    public java.util.Date getLastEditTimeStamp() {
        return _lastEditTimeStamp;
    }

    public void setLastEditTimeStamp(java.util.Date value) {
        _lastEditTimeStamp = value;
    }

    private ItemScore _scoreData;

    public ItemScore getScoreData() {
        return _scoreData;
    }

    public void setScoreData(ItemScore value) {
        _scoreData = value;
    }

    @Override
    public String getObjectType() {
        return "Models.Reactions.Comment";
    }

    /**
     * Object fields use the pattern "null matches only null, otherwise delegate to equals", and
     * strings go through the helper. Array fields are the exception and have stricter
     * preconditions.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof Comment)) {
            return false;
        }

        Comment anotherObj = (Comment) obj;

        if (!(getCommentKey() == null ? anotherObj.getCommentKey() == null : getCommentKey()
                .equals(anotherObj.getCommentKey()))) {
            return false;
        }

        if (!(getOwner() == null ? anotherObj.getOwner() == null : getOwner().equals(anotherObj.getOwner()))) {
            return false;
        }

        if (!(getPostedAtTime() == null ? anotherObj.getPostedAtTime() == null : getPostedAtTime().equals(
                anotherObj.getPostedAtTime()))) {
            return false;
        }

        if (!JsonSerializationHelper.stringsAreNullOrEqual(getBody(), anotherObj.getBody())) {
            return false;
        }

        if (!(getCommentedOnKey() == null ? anotherObj.getCommentedOnKey() == null : getCommentedOnKey().equals(
                anotherObj.getCommentedOnKey()))) {
            return false;
        }

        if (!(getParent() == null ? anotherObj.getParent() == null : getParent().equals(anotherObj.getParent()))) {
            return false;
        }

        if (getScore() != anotherObj.getScore()) {
            return false;
        }

        // Compared with == because enum constants are single instances. Two nulls match, and a
        // null never matches a constant.
        if (!(getContentBlockingState() == anotherObj.getContentBlockingState())) {
            return false;
        }

        if (!JsonSerializationHelper.stringsAreNullOrEqual(getDisplayStatus(), anotherObj.getDisplayStatus())) {
            return false;
        }

        if (!JsonSerializationHelper.stringsAreNullOrEqual(getUrl(), anotherObj.getUrl())) {
            return false;
        }

        if (!(getSiteOfOrigin() == null ? anotherObj.getSiteOfOrigin() == null : getSiteOfOrigin().equals(
                anotherObj.getSiteOfOrigin()))) {
            return false;
        }

        if (!(getAssociatedCommunityGroupKey() == null ? anotherObj.getAssociatedCommunityGroupKey() == null
                : getAssociatedCommunityGroupKey().equals(anotherObj.getAssociatedCommunityGroupKey()))) {
            return false;
        }

        if (!(getAbuseCounts() == null ? anotherObj.getAbuseCounts() == null : getAbuseCounts().equals(
                anotherObj.getAbuseCounts()))) {
            return false;
        }

        if (!(getRecommendationCounts() == null ? anotherObj.getRecommendationCounts() == null
                : getRecommendationCounts().equals(anotherObj.getRecommendationCounts()))) {
            return false;
        }

        if (!JsonSerializationHelper.stringsAreNullOrEqual(getThreadPath(), anotherObj.getThreadPath())) {
            return false;
        }

        if (getNumberOfReplies() != anotherObj.getNumberOfReplies()) {
            return false;
        }

        if (getThreadDepth() != anotherObj.getThreadDepth()) {
            return false;
        }

        if (!(getInResponseTo() == null ? anotherObj.getInResponseTo() == null : getInResponseTo().equals(
                anotherObj.getInResponseTo()))) {
            return false;
        }

        if (!(getSection() == null ? anotherObj.getSection() == null : getSection().equals(anotherObj.getSection()))) {
            return false;
        }

        // Both Categories arrays must be non-null, and so must each element of this comment's
        // array, since its equals is called directly. Order matters: [x, y] does not equal [y, x].
        if (getCategories().length != anotherObj.getCategories().length) {
            return false;
        }

        for (int k0 = 0; k0 < getCategories().length; k0++) {
            if (!getCategories()[k0].equals(anotherObj.getCategories()[k0])) {
                return false;
            }
        }

        if (getTags().length != anotherObj.getTags().length) {
            return false;
        }

        // Tags are compared with String.equals, which is case-sensitive and order-sensitive, so
        // ["a", "B"] differs from ["a", "b"] and from ["B", "a"]. This comment's tags must be
        // non-null.
        for (int k0 = 0; k0 < getTags().length; k0++) {
            if (!getTags()[k0].equals(anotherObj.getTags()[k0])) {
                return false;
            }
        }

        // The same null rule as the earlier fields, written in inverted form: null matches only
        // null, otherwise LastEditedBy.equals decides.
        if (getLastEditedBy() == null ? anotherObj.getLastEditedBy() != null : !(getLastEditedBy().equals(anotherObj
                .getLastEditedBy()))) {
            return false;
        }

        if (getLastEditTimeStamp() == null ? anotherObj.getLastEditTimeStamp() != null : !(getLastEditTimeStamp()
                .equals(anotherObj.getLastEditTimeStamp()))) {
            return false;
        }

        if (getScoreData() == null ? anotherObj.getScoreData() != null : !(getScoreData().equals(anotherObj
                .getScoreData()))) {
            return false;
        }

        return true;
    }

    /**
     * Object fields are left out when null. Score, ContentBlockingState, NumberOfReplies,
     * ThreadDepth, Categories and Tags are written in every case. A JSONException from any nested
     * toJson stops serialization and propagates out.
     */
    @Override
    public org.json.JSONObject toJson() throws org.json.JSONException {
        org.json.JSONObject jsonObj = new org.json.JSONObject();
        jsonObj.put("ObjectType", this.getObjectType());

        if (getCommentKey() != null) {
            jsonObj.put("CommentKey", getCommentKey().toJson());
        }
        if (getOwner() != null) {
            jsonObj.put("Owner", getOwner().toJson());
        }
        if (getPostedAtTime() != null) {
            jsonObj.put("PostedAtTime", JsonSerializationHelper.serializeDateToString(getPostedAtTime()));
        }
        if (getBody() != null) {
            jsonObj.put("Body", getBody());
        }
        if (getCommentedOnKey() != null) {
            jsonObj.put("CommentedOnKey", getCommentedOnKey().toJson());
        }
        if (getParent() != null) {
            jsonObj.put("Parent", getParent().toJson());
        }
        jsonObj.put("Score", getScore());
        // Put without a null check. With a null value, org.json's put leaves the key out of the
        // object.
        jsonObj.put("ContentBlockingState", getContentBlockingState());
        if (getDisplayStatus() != null) {
            jsonObj.put("DisplayStatus", getDisplayStatus());
        }
        if (getUrl() != null) {
            jsonObj.put("Url", getUrl());
        }
        if (getSiteOfOrigin() != null) {
            jsonObj.put("SiteOfOrigin", getSiteOfOrigin().toJson());
        }
        if (getAssociatedCommunityGroupKey() != null) {
            jsonObj.put("AssociatedCommunityGroupKey", getAssociatedCommunityGroupKey().toJson());
        }
        if (getAbuseCounts() != null) {
            jsonObj.put("AbuseCounts", getAbuseCounts().toJson());
        }
        if (getRecommendationCounts() != null) {
            jsonObj.put("RecommendationCounts", getRecommendationCounts().toJson());
        }
        if (getThreadPath() != null) {
            jsonObj.put("ThreadPath", getThreadPath());
        }
        jsonObj.put("NumberOfReplies", getNumberOfReplies());
        jsonObj.put("ThreadDepth", getThreadDepth());
        if (getInResponseTo() != null) {
            jsonObj.put("InResponseTo", getInResponseTo().toJson());
        }
        if (getSection() != null) {
            jsonObj.put("Section", getSection().toJson());
        }
        // Both arrays are passed to their helpers without a null check, so a null array is handled
        // by serializeModelArray or serializeStringArray.
        jsonObj.put("Categories", JsonSerializationHelper.serializeModelArray(getCategories()));
        jsonObj.put("Tags", JsonSerializationHelper.serializeStringArray(getTags()));
        if (getLastEditedBy() != null) {
            jsonObj.put("LastEditedBy", getLastEditedBy().toJson());
        }
        if (getLastEditTimeStamp() != null) {
            jsonObj.put("LastEditTimeStamp", JsonSerializationHelper.serializeDateToString(getLastEditTimeStamp()));
        }
        if (getScoreData() != null) {
            jsonObj.put("ScoreData", getScoreData().toJson());
        }

        return jsonObj;
    }
}
