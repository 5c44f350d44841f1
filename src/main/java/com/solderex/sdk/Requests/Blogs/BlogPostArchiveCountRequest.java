package com.solderex.sdk.Requests.Blogs;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.Models.Blogs.BlogKey;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represents the arguments for a blog post archive count request.
 */
public class BlogPostArchiveCountRequest implements IRequest {
    /**
     * The blog key.
     */
    private BlogKey _blogKey;

    /**
     * Gets the blog key.
     * 
     * @return The blog key.
     */
    public BlogKey getBlogKey() {
        return _blogKey;
    }

    /**
     * Sets the blog key.
     * 
     * @param blogKey
     *            The blog key.
     */
    public void setBlogKey(final BlogKey blogKey) {
        _blogKey = blogKey;
    }

    /**
     * Gets the object type.
     * 
     * @return The object type.
     */
    @Override
    public String getObjectType() {
        // toJson writes this string as the "ObjectType" field.
        return "Requests.Blogs.BlogPostArchiveCountRequest";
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
        boolean result = true;
        BlogPostArchiveCountRequest other;

        // The same instance is always equal.
        if (this == obj) {
            result = true;
        } else {
            // A null or unrelated argument fails instanceof and returns false.
            if (!(obj instanceof BlogPostArchiveCountRequest)) {
                result = false;
            } else {
                other = (BlogPostArchiveCountRequest)obj;

                // The blog key is the only field compared. Two null keys are equal, and a null on
                // one side only is unequal.
                if (getBlogKey() == null) {
                    if (other.getBlogKey() == null) {
                        result = true;
                    } else {
                        result = false;
                    }
                } else if (!getBlogKey().equals(other.getBlogKey())) {
                    result = false;
                } else {
                    result = true;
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

        // A null blog key is left out, so the JSON may hold only "ObjectType".
        if (this.getBlogKey() != null) {
            result.put("BlogKey", this.getBlogKey().toJson());
        }

        return result;
    }
}
