package com.solderex.sdk.Responses.Blogs;

import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Blogs.BlogKey;
import com.solderex.sdk.Models.System.ResponseStatus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represents the response for a recent blog tags request.
 */
public class RecentBlogTagResponse implements IResponse {

    /**
     * Set/get the key of the blog that the tags are associated with.
     */
    private BlogKey _blogKey;
    public BlogKey getBlogKey() {
        return _blogKey;
    }

    public void setBlogKey(BlogKey value) {
        _blogKey = value;
    }

    /**
     * Set/get a list of the tags associated with the blog.
     */
    private String[] _blogTags;
    public String[] getBlogTags() {
        return _blogTags;
    }

    public void setBlogTags(String[] value) {
        _blogTags = value;
    }

    /**
     * Set/get a flag indicating whether the response was retrieved from the
     * local cache or not.
     */
    private boolean _isCachedResponse;
    public boolean getIsCachedResponse() {
        return _isCachedResponse;
    }

    public void setIsCachedResponse(boolean value) {
        _isCachedResponse = value;
    }

    /**
     * Set/get the status of the response.
     */
    private ResponseStatus _responseStatus;
    public ResponseStatus getResponseStatus() {
        return _responseStatus;
    }

    public void setResponseStatus(ResponseStatus value) {
        _responseStatus = value;
    }

    public String getObjectType() {
        return "Responses.Blogs.RecentBlogTagResponse";
    }

    @Override
    public boolean equals(Object obj) {
        // Equality is checked in stages: blog key, then tags, then the cache flag and status. Each
        // stage runs only if the earlier ones matched.
        boolean equal = false;
        if (this == obj) {
            equal = true;
        }
        else if (obj instanceof RecentBlogTagResponse) {
            RecentBlogTagResponse other = (RecentBlogTagResponse)obj;
            // A null blog key matches only another null blog key.
            equal = (getBlogKey() == null ? other.getBlogKey() == null : getBlogKey().equals(other.getBlogKey()));
            if (equal) {
                String[] thisBlogTags = getBlogTags();
                String[] otherBlogTags = other.getBlogTags();
                // A null tag array matches only another null tag array. Every entry in this one
                // must be non-null here, because entries are dereferenced without a check.
                equal = (thisBlogTags == null ? otherBlogTags == null : otherBlogTags != null && thisBlogTags.length == otherBlogTags.length);
                if (equal) {
                    for (int i = 0; thisBlogTags != null && i < thisBlogTags.length; ++i) {
                        // Tags are compared by position, so ["a","b"] and ["b","a"] are unequal.
                        if (!thisBlogTags[i].equals(otherBlogTags[i])) {
                            equal = false;
                            break;
                        }
                    }
                    if (equal) {
                        equal = (getIsCachedResponse() == other.getIsCachedResponse() && 
                                (getResponseStatus() == null? other.getResponseStatus() == null : getResponseStatus().equals(other.getResponseStatus())));
                    }
                }
            }
        }
        return equal;
    }

    public JSONObject toJson() throws JSONException
    {
        JSONObject json = new JSONObject();

        // ObjectType is always written first, taken from getObjectType().
        json.put("ObjectType", getObjectType());

        // A null blog key leaves the "BlogKey" field out of the JSON rather than writing null.
        if (getBlogKey() != null) {
            json.put("BlogKey", getBlogKey().toJson());
        }

        // Unlike the key and status, the tags get no null check and are passed to the helper as
        // they stand.
        json.put("BlogTags", JsonSerializationHelper.serializeStringArray(getBlogTags()));
        json.put("IsCachedResponse",  getIsCachedResponse());

        if (getResponseStatus() != null) {
            json.put("ResponseStatus", getResponseStatus().toJson());
        }

        return json;
    }
}
