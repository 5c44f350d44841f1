package com.solderex.sdk.Models.Blogs;

import com.solderex.sdk.Interfaces.IDaapiModel;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.CommunityGroups.CommunityGroupKey;
import com.solderex.sdk.Models.Reactions.RecommendationCount;
import com.solderex.sdk.Models.Users.UserKey;

import java.util.Arrays;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * These are attributes commonly associated with the core blog
 */
public class Blog implements IDaapiModel {
    /**
     * Plain mutable holder; fields stay null, false or 0 until set, and toJson writes only what
     * its checks allow.
     */
    private String _avatarUrl;
    private String _feedUrl;
    private BlogKey _blogKey;
    private String _title;
    private String _tagline;
    private String _theAbstract;
    private String _url;
    private String[] _blogTags;
    private BlogRollEntry[] _blogRollEntries;
    private BlogType _blogType;
    private RecommendationCount _recommendationCounts;
    private CommunityGroupKey _associatedCommunityGroupKey;
    private UserKey _associatedOwnerKey;
    private ApprovalSetting _commentApproval;
    /**
     * Primitive, so it cannot be null and is always serialized; unset reads false.
     */
    private boolean _allowComments;
    private Date _createdOn;
    /**
     * An unset count reads 0 and is still written to JSON as 0.
     */
    private int _entryDisplayCount;
    private Date _lastBlogPostTime;
    private boolean _isCurrentUserMember;

    /**
     * Key identifying the blog
     *
     * @return BlogKey
     */
    public BlogKey getBlogKey() {
        return _blogKey;
    }

    /**
     * Key identifying the blog
     *
     * @param value BlogKey
     */
    public void setBlogKey(BlogKey value) {
        _blogKey = value;
    }

    /**
     * Blog title
     *
     * @return String
     */
    public String getTitle() {
        return _title;
    }

    /**
     * Blog title
     *
     * @param value String
     */
    public void setTitle(String value) {
        _title = value;
    }

    /**
     * A short description about the blogger sometimes displayed by the theme
     *
     * @return String
     */
    public String getTagline() {
        return _tagline;
    }

    /**
     * A short description about the blogger sometimes displayed by the theme
     *
     * @param value String
     */
    public void setTagline(String value) {
        _tagline = value;
    }

    /**
     * A brief description stored for the blog
     *
     * @return String
     */
    public String getAbstract() {
        return _theAbstract;
    }

    /**
     * A brief description stored for the blog
     *
     * @param value String
     */
    public void setAbstract(String value) {
        _theAbstract = value;
    }

    /**
     * The url to the blogger's selected avatar
     *
     * @return String
     */
    public String getAvatarUrl() {
        return _avatarUrl;
    }

    /**
     * The url to the blogger's selected avatar
     *
     * @param value String
     */
    public void setAvatarUrl(String value) {
        _avatarUrl = value;
    }

    /**
     * Blog URI
     *
     * @return String
     */
    public String getUrl() {
        return _url;
    }

    /**
     * Blog URI
     *
     * @param value String
     */
    public void setUrl(String value) {
        _url = value;
    }

    /**
     * Feed Url which renders the underlying RSS
     *
     * @return String
     */
    public String getFeedUrl() {
        return _feedUrl;
    }

    /**
     * Feed Url which renders the underlying RSS
     *
     * @param value String
     */
    public void setFeedUrl(String value) {
        _feedUrl = value;
    }

    /**
     * A collection of tags stored to describe the blog
     *
     * @return String[]
     */
    public String[] getBlogTags() {
        // Returns the stored array itself, so edits by the caller change this blog and its
        // equality.
        return _blogTags;
    }

    /**
     * A collection of tags stored to describe the blog
     *
     * @param value String[]
     */
    public void setBlogTags(String[] value) {
        // Keeps the caller's array reference; later edits to that array show up here.
        _blogTags = value;
    }

    /**
     * RSS entries from other websites that the blogger would like to create a link to
     *
     * @return BlogRollEntry[]
     */
    public BlogRollEntry[] getBlogRollEntries() {
        // Same shared-array behaviour as getBlogTags.
        return _blogRollEntries;
    }

    /**
     * RSS entries from other websites that the blogger would like to create a link to
     *
     * @param value BlogRollEntry[]
     */
    public void setBlogRollEntries(BlogRollEntry[] value) {
        _blogRollEntries = value;
    }

    /**
     * Determines the category of the blog
     *
     * @return BlogType
     */
    public BlogType getBlogType() {
        return _blogType;
    }

    /**
     * Determines the category of the blog
     *
     * @param value BlogType
     */
    public void setBlogType(BlogType value) {
        _blogType = value;
    }

    /**
     * Holds the total number of recommendations on the object
     *
     * @return RecommendationCount
     */
    public RecommendationCount getRecommendationCounts() {
        return _recommendationCounts;
    }

    /**
     * Holds the total number of recommendations on the object
     *
     * @param value RecommendationCount
     */
    public void setRecommendationCounts(RecommendationCount value) {
        _recommendationCounts = value;
    }

    /**
     * A key representing a community group object
     *
     * @return CommunityGroupKey
     */
    public CommunityGroupKey getAssociatedCommunityGroupKey() {
        return _associatedCommunityGroupKey;
    }

    /**
     * A key representing a community group object
     *
     * @param value CommunityGroupKey
     */
    public void setAssociatedCommunityGroupKey(CommunityGroupKey value) {
        _associatedCommunityGroupKey = value;
    }

    /**
     * This is the owner of the associated community group
     *
     * @return UserKey
     */
    public UserKey getAssociatedOwnerKey() {
        return _associatedOwnerKey;
    }

    /**
     * This is the owner of the associated community group
     *
     * @param value UserKey
     */
    public void setAssociatedOwnerKey(UserKey value) {
        _associatedOwnerKey = value;
    }

    /**
     * Determines by who and when comments are approved
     *
     * @return ApprovalSetting
     */
    public ApprovalSetting getCommentApproval() {
        return _commentApproval;
    }

    /**
     * Determines by who and when comments are approved
     *
     * @param value ApprovalSetting
     */
    public void setCommentApproval(ApprovalSetting value) {
        _commentApproval = value;
    }

    /**
     * Sets a boolean value indicating whether blog will accept comments or not
     *
     * @return boolean
     */
    public boolean getAllowComments() {
        return _allowComments;
    }

    /**
     * Sets a boolean value indicating whether blog will accept comments or not
     *
     * @param value boolean
     */
    public void setAllowComments(boolean value) {
        _allowComments = value;
    }

    /**
     * Date the blog was created
     *
     * @return Date
     */
    public Date getCreatedOn() {
        return _createdOn;
    }

    /**
     * Date the blog was created
     *
     * @param value Date
     */
    public void setCreatedOn(Date value) {
        _createdOn = value;
    }

    /**
     * Number of entries to display per page on listings / gallery pages
     *
     * @return int
     */
    public int getEntryDisplayCount() {
        return _entryDisplayCount;
    }

    /**
     * Number of entries to display per page on listings / gallery pages
     *
     * @param value int
     */
    public void setEntryDisplayCount(int value) {
        _entryDisplayCount = value;
    }

    /**
     * Time stamp of last blog post
     *
     * @return Date
     */
    public Date getLastBlogPostTime() {
        return _lastBlogPostTime;
    }

    /**
     * Time stamp of last blog post
     *
     * @param value Date
     */
    public void setLastBlogPostTime(Date value) {
        _lastBlogPostTime = value;
    }

    /**
     * Boolean indicating whether the request user is a member or not
     *
     * @return boolean
     */
    public boolean getIsCurrentUserMember() {
        return _isCurrentUserMember;
    }

    /**
     * Boolean indicating whether the request user is a member or not
     *
     * @param value boolean
     */
    public void setIsCurrentUserMember(boolean value) {
        _isCurrentUserMember = value;
    }

    // IDaapiModel

    /**
     * @return Type name of the object (model) that implements this interface
     */
    @Override
    public String getObjectType() {
        return "Models.Blogs.Blog";
    }

    /**
     * @param o the Blog to compare
     * @return a boolean indicating whether the blogs are equal
     */
    @Override
    public boolean equals(Object o) {
        // Compares every field, so two blogs are equal only if all of them match.
        if (this == o) {
            return true;
        }

        // Make sure check attempting to be compared is of the same type and that it's in fact a Blog object
        // This will ensure that processing later on isn't going to fault
        if (!(o instanceof Blog)) {
            // instanceof is false for null, so equals(null) returns false.
            return false;
        }

        Blog blog = (Blog) o;

        // For keys, null matches only null; otherwise the key's own equals decides.
        boolean result = (getBlogKey() == null ? blog.getBlogKey() == null : getBlogKey().equals(blog.getBlogKey()))
                && JsonSerializationHelper.stringsAreNullOrEqual(getTitle(), blog.getTitle())
                && JsonSerializationHelper.stringsAreNullOrEqual(getTagline(), blog.getTagline())
                && JsonSerializationHelper.stringsAreNullOrEqual(getAbstract(), blog.getAbstract())
                && JsonSerializationHelper.stringsAreNullOrEqual(getAvatarUrl(), blog.getAvatarUrl())
                && JsonSerializationHelper.stringsAreNullOrEqual(getUrl(), blog.getUrl())
                && JsonSerializationHelper.stringsAreNullOrEqual(getFeedUrl(), blog.getFeedUrl());
        // Scalar checks run first so the array comparisons below are skipped on a mismatch.
        if (!result) {
            return false;
        }

        String[] blogTags = getBlogTags();
        String[] otherBlogTags = blog.getBlogTags();
        // Arrays.equals is element-wise and order-sensitive; two null arrays match, but a null
        // array and an empty one do not.
        if (!Arrays.equals(blogTags, otherBlogTags)) {
            return false;
        }

        BlogRollEntry[] blogRollEntries = getBlogRollEntries();
        BlogRollEntry[] otherBlogRollEntries = blog.getBlogRollEntries();
        // Each roll entry is compared with its own equals, position by position.
        if (!Arrays.equals(blogRollEntries, otherBlogRollEntries)) {
            return false;
        }

        // Enums compare by identity; Date.equals compares exact millisecond times.
        result = getBlogType() == blog.getBlogType()
                && (getRecommendationCounts() == null ? blog.getRecommendationCounts() == null : getRecommendationCounts().equals(blog.getRecommendationCounts()))
                && (getAssociatedCommunityGroupKey() == null ? blog.getAssociatedCommunityGroupKey() == null : getAssociatedCommunityGroupKey().equals(blog.getAssociatedCommunityGroupKey()))
                && (getAssociatedOwnerKey() == null ? blog.getAssociatedOwnerKey() == null : getAssociatedOwnerKey().equals(blog.getAssociatedOwnerKey()))
                && getCommentApproval() == blog.getCommentApproval()
                && getAllowComments() == blog.getAllowComments()
                && (getCreatedOn() == null ? blog.getCreatedOn() == null : getCreatedOn().equals(blog.getCreatedOn()))
                && getEntryDisplayCount() == blog.getEntryDisplayCount()
                && (getLastBlogPostTime() == null ? blog.getLastBlogPostTime() == null : getLastBlogPostTime().equals(blog.getLastBlogPostTime()))
                && getIsCurrentUserMember() == blog.getIsCurrentUserMember();

        return result;
    }

    /**
     * Built only from fields whose equality in equals is known to match their own hashCode,
     * so blogs that are equal always share a hash.
     *
     * @return the hash code of this blog
     */
    @Override
    public int hashCode() {
        int hash = Arrays.hashCode(getBlogTags());
        hash = 31 * hash + (getBlogType() == null ? 0 : getBlogType().hashCode());
        hash = 31 * hash + (getCommentApproval() == null ? 0 : getCommentApproval().hashCode());
        hash = 31 * hash + (getAllowComments() ? 1 : 0);
        hash = 31 * hash + (getCreatedOn() == null ? 0 : getCreatedOn().hashCode());
        hash = 31 * hash + getEntryDisplayCount();
        hash = 31 * hash + (getLastBlogPostTime() == null ? 0 : getLastBlogPostTime().hashCode());
        hash = 31 * hash + (getIsCurrentUserMember() ? 1 : 0);
        return hash;
    }

    /**
     * Serializes this object to JSONObject
     *
     * @return JSONObject
     * @throws JSONException
     */
    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        // The type tag is always present, even when every other field is unset.
        json.put("ObjectType", getObjectType());

        if (getBlogKey() != null) {
            // The nested key serializes itself, carrying its own ObjectType.
            json.put("BlogKey", getBlogKey().toJson());
        }

        if (getTitle() != null) {
            json.put("Title", getTitle());
        }

        if (getTagline() != null) {
            json.put("Tagline", getTagline());
        }

        if (getAbstract() != null) {
            json.put("Abstract", getAbstract());
        }

        if (getAvatarUrl() != null) {
            json.put("AvatarUrl", getAvatarUrl());
        }

        if (getUrl() != null) {
            json.put("Url", getUrl());
        }

        if (getFeedUrl() != null) {
            json.put("FeedUrl", getFeedUrl());
        }

        // Written even when the array is null; the helper decides how that appears.
        json.put("BlogTags", JsonSerializationHelper.serializeStringArray(getBlogTags()));

        json.put("BlogRollEntries", JsonSerializationHelper.serializeModelArray(getBlogRollEntries()));

        // org.json removes the key when the value is null, so a null type leaves BlogType out.
        json.put("BlogType", getBlogType());

        if (getRecommendationCounts() != null) {
            json.put("RecommendationCounts", getRecommendationCounts().toJson());
        }

        if (getAssociatedCommunityGroupKey() != null) {
            json.put("AssociatedCommunityGroupKey", getAssociatedCommunityGroupKey().toJson());
        }

        if (getAssociatedOwnerKey() != null) {
            json.put("AssociatedOwnerKey", getAssociatedOwnerKey().toJson());
        }

        // As with BlogType, a null setting drops CommentApproval from the JSON.
        json.put("CommentApproval", getCommentApproval());

        // Primitive flags and counts are always written, defaults included.
        json.put("AllowComments", getAllowComments());

        if (getCreatedOn() != null) {
            // Dates go out as strings formatted by the helper, not as Date objects.
            json.put("CreatedOn", JsonSerializationHelper.serializeDateToString(getCreatedOn()));
        }

        json.put("EntryDisplayCount", getEntryDisplayCount());

        if (getLastBlogPostTime() != null) {
            json.put("LastBlogPostTime", JsonSerializationHelper.serializeDateToString(getLastBlogPostTime()));
        }

        json.put("IsCurrentUserMember", getIsCurrentUserMember());

        return json;
    }
}
