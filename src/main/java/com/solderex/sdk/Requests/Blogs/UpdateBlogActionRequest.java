package com.solderex.sdk.Requests.Blogs;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Blogs.ApprovalSetting;
import com.solderex.sdk.Models.Blogs.BlogKey;
import com.solderex.sdk.Models.Blogs.BlogRollEntry;
import com.solderex.sdk.Models.Blogs.BlogType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represents the arguments required for updating a Blog.
 */
public class UpdateBlogActionRequest implements IRequest {
    /**
     * The key of the Blog being updated.
     */
    private BlogKey _blogKey;

    /**
     * Gets the key of the Blog being updated.
     * 
     * @return The key of the Blog being updated.
     */
    public BlogKey getBlogKey() {
        return _blogKey;
    }

    /**
     * Sets the key of the Blog being updated.
     * 
     * @param blogKey
     *            The key of the Blog being updated.
     */
    public void setBlogKey(final BlogKey blogKey) {
        _blogKey = blogKey;
    }

    /**
     * The type of the Blog being updated.
     */
    private BlogType _blogType;

    /**
     * Gets the type of the Blog being updated.
     * 
     * @return The type of the Blog being updated.
     */
    public BlogType getBlogType() {
        return _blogType;
    }

    /**
     * Sets the type of the Blog being updated.
     * 
     * @param blogType
     *            The type of the Blog being updated.
     */
    public void setBlogType(final BlogType blogType) {
        _blogType = blogType;
    }

    /**
     * The new Title for the Blog.
     */
    private String _title;

    /**
     * Gets the new Title for the Blog.
     * 
     * @return The new Title for the Blog.
     */
    public String getTitle() {
        return _title;
    }

    /**
     * Sets the new Title for the Blog.
     * 
     * @param title
     *            The new Title for the Blog.
     */
    public void setTitle(final String title) {
        _title = title;
    }

    /**
     * The new tagline for the Blog.
     */
    private String _tagline;

    /**
     * Gets the new tagline for the Blog.
     * 
     * @return The new tagline for the Blog.
     */
    public String getTagline() {
        return _tagline;
    }

    /**
     * Sets the new tagline for the Blog.
     * 
     * @param tagline
     *            The new tagline for the Blog.
     */
    public void setTagline(final String tagline) {
        _tagline = tagline;
    }

    /**
     * The new BlogRollEntries for the Blog.
     */
    private BlogRollEntry[] _blogRollEntries;

    /**
     * Gets the new BlogRollEntries for the Blog.
     * 
     * @return The new BlogRollEntries for the Blog.
     */
    public BlogRollEntry[] getBlogRollEntries() {
        return _blogRollEntries;
    }

    /**
     * Sets the new BlogRollEntries for the Blog.
     * 
     * @param blogRollEntries
     *            The new BlogRollEntries for the Blog.
     */
    public void setBlogRollEntries(final BlogRollEntry[] blogRollEntries) {
        _blogRollEntries = blogRollEntries;
    }

    /**
     * The new CommentApproval preference.
     */
    private ApprovalSetting _commentApproval;

    /**
     * Gets the new CommentApproval preference.
     * 
     * @return The new CommentApproval preference.
     */
    public ApprovalSetting getCommentApproval() {
        return _commentApproval;
    }

    /**
     * Sets the new CommentApproval preference.
     * 
     * @param commentApproval
     *            The new CommentApproval preference.
     */
    public void setCommentApproval(final ApprovalSetting commentApproval) {
        _commentApproval = commentApproval;
    }

    /**
     * The new AllowComments preference.
     */
    private boolean _allowComments;

    /**
     * Gets the new AllowComments preference.
     * 
     * @return The new AllowComments preference.
     */
    public boolean getAllowComments() {
        return _allowComments;
    }

    /**
     * Sets the new AllowComments preference.
     * 
     * @param allowComments
     *            The new AllowComments preference.
     */
    public void setAllowComments(final boolean allowComments) {
        _allowComments = allowComments;
    }

    /**
     * Gets the object type.
     * 
     * @return The object type.
     */
    @Override
    public String getObjectType() {
        // toJson writes this string as the "ObjectType" field.
        return "Requests.Blogs.UpdateBlogActionRequest";
    }

    /**
     * Checks equality against another object.
     * 
     * @param obj
     *            The object to check.
     * @return True if the object instances are semantically identical. False
     *         otherwise.
     */
    @Override
    public boolean equals(final Object obj) {
        // Unlike the other requests, this starts at false. Every empty branch and early return
        // leaves it false, and only the final branch sets it to true.
        boolean result = false;
        UpdateBlogActionRequest other;

        if (this == obj) {
            result = true;
        } else {
            if (!(obj instanceof UpdateBlogActionRequest)) {
                result = false;
            } else {
                other = (UpdateBlogActionRequest)obj;

                // Two null blog keys count as equal. Blog type is then compared by reference, and
                // title and tagline go through the shared string helper.
                if (!(getBlogKey() == null ? other.getBlogKey() == null
                          : getBlogKey().equals(other.getBlogKey()))) {
                    // do nothing.
                } else if (getBlogType() != other.getBlogType()) {
                    // do nothing.
                } else if (!JsonSerializationHelper.stringsAreNullOrEqual(getTitle(),
                               other.getTitle())) {
                    // do nothing.
                } else if (!JsonSerializationHelper.stringsAreNullOrEqual(getTagline(),
                               other.getTagline())) {
                    // do nothing.
                } else {
                    // The roll entries are compared element by element in order. The same entries
                    // in a different order count as unequal.
                    BlogRollEntry[] selfEntries = getBlogRollEntries();
                    BlogRollEntry[] otherEntries = other.getBlogRollEntries();

                    // If either array is null, both must be null to match. A null array never
                    // equals an empty one.
                    if (selfEntries == null || otherEntries == null) {
                        if (selfEntries != otherEntries) {
                            return result;
                        }
                    } else {
                        // A length difference returns false before any element is compared.
                        if (selfEntries.length != otherEntries.length) {
                            return result;
                        }

                        for (int i = 0; i < selfEntries.length; i++) {
                            if (!selfEntries[i].equals(otherEntries[i])) {
                                return result;
                            }
                        }
                    }

                    // Comment approval is compared by reference. Allow-comments is compared as a
                    // boolean and defaults to false.
                    if (getCommentApproval() != other.getCommentApproval()) {
                        // do nothing.
                    } else if (getAllowComments() != other.getAllowComments()) {
                        // do nothing.
                    } else {
                        // This is the only place result becomes true.
                        result = true;
                    }
                }
            }
        }

        return result;
    }

    /**
     * Creates a JSONObject from the IPluckObject.
     * 
     * @return A JSONObject instance.
     * @throws JSONException
     *             Thrown in the event serialization is unsuccessful.
     */
    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject result;

        result = new JSONObject();

        result.put("ObjectType", this.getObjectType());

        // A null blog key is left out of the JSON.
        if (this.getBlogKey() != null) {
            result.put("BlogKey", this.getBlogKey().toJson());
        }

        // Blog type and comment approval are put without null checks. Given null, org.json's put
        // removes the key, so those fields are absent when unset.
        result.put("BlogType", this.getBlogType());

        // A null title or tagline is left out, but an empty string is still written.
        if (this.getTitle() != null) {
            result.put("Title", this.getTitle());
        }

        if (this.getTagline() != null) {
            result.put("Tagline", this.getTagline());
        }

        // "BlogRollEntries" is always handed to the helper, even when the array is null. What gets
        // sent for null depends on what the helper returns.
        result.put("BlogRollEntries",
                   JsonSerializationHelper.serializeModelArray(this.getBlogRollEntries()));

        result.put("CommentApproval", this.getCommentApproval());
        // Allow-comments is always written, as false when never set.
        result.put("AllowComments", this.getAllowComments());

        return result;
    }
}
