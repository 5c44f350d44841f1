package com.solderex.sdk.Requests.Blogs;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.Models.Blogs.BlogPostKey;
import com.solderex.sdk.Models.Blogs.BlogPostSEOKey;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represents the arguments for a blog post request.
 */
public class BlogPostRequest implements IRequest {
    /**
     * The blog post key.
     */
    private BlogPostKey _blogPostKey;

    /**
     * Gets the blog post key.
     * 
     * @return The blog post key.
     */
    public BlogPostKey getBlogPostKey() {
        return _blogPostKey;
    }

    /**
     * Sets the blog post key.
     * 
     * @param blogPostKey
     *            The blog post key.
     */
    public void setBlogPostKey(final BlogPostKey blogPostKey) {
        _blogPostKey = blogPostKey;
    }

    /**
     * The blog post SEO key.
     */
    private BlogPostSEOKey _blogPostSEOKey;

    /**
     * Gets the blog post SEO key.
     * 
     * @return The blog post SEO key.
     */
    public BlogPostSEOKey getBlogPostSEOKey() {
        return _blogPostSEOKey;
    }

    /**
     * Sets the blog post SEO key.
     * 
     * @param blogPostSEOKey
     *            The blog post SEO key.
     */
    public void setBlogPostSEOKey(final BlogPostSEOKey blogPostSEOKey) {
        _blogPostSEOKey = blogPostSEOKey;
    }

    /**
     * Gets the object type.
     * 
     * @return The object type.
     */
    @Override
    public String getObjectType() {
        // toJson writes this string as the "ObjectType" field.
        return "Requests.Blogs.BlogPostRequest";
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
        BlogPostRequest other;

        if (this == obj) {
            result = true;
        } else {
            // A null or unrelated argument fails instanceof and returns false.
            if (!(obj instanceof BlogPostRequest)) {
                result = false;
            } else {
                other = (BlogPostRequest)obj;

                // The post key is checked first. Any mismatch returns false before the SEO key is
                // looked at.
                if (getBlogPostKey() == null) {
                    if (other.getBlogPostKey() != null) {
                        result = false;
                        return result;
                    }
                } else if (!getBlogPostKey().equals(other.getBlogPostKey())) {
                    result = false;
                    return result;
                }

                // Once the post keys match, the SEO key alone decides the result. Both null counts
                // as equal.
                if (getBlogPostSEOKey() == null) {
                    if (other.getBlogPostSEOKey() == null) {
                        result = true;
                    } else {
                        result = false;
                    }
                } else if (!getBlogPostSEOKey().equals(other.getBlogPostSEOKey())) {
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

        // Each key is written only when set. Both, one or neither may appear, and with neither
        // only "ObjectType" is sent.
        if (this.getBlogPostKey() != null) {
            result.put("BlogPostKey", this.getBlogPostKey().toJson());
        }

        if (this.getBlogPostSEOKey() != null) {
            result.put("BlogPostSEOKey", this.getBlogPostSEOKey().toJson());
        }

        return result;
    }
}
