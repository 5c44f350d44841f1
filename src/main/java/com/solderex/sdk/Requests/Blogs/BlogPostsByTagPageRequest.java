package com.solderex.sdk.Requests.Blogs;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.Interfaces.ISortType;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Blogs.BlogKey;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represents the arguments for a blog post by tag page request.
 */
public class BlogPostsByTagPageRequest implements IRequest {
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
     * The Tag for which to retrieve a specific set of blog post.
     */
    private String _tag;

    /**
     * Gets the Tag for which to retrieve a specific set of blog post.
     * 
     * @return The Tag for which to retrieve a specific set of blog post.
     */
    public String getTag() {
        return _tag;
    }

    /**
     * Sets the Tag for which to retrieve a specific set of blog post.
     * 
     * @param tag
     *            The Tag for which to retrieve a specific set of blog post.
     */
    public void setTag(final String tag) {
        _tag = tag;
    }

    /**
     * The number of items to contain on a logical page.
     */
    private int _itemsPerPage;

    /**
     * Gets the number of items to contain on a logical page.
     * 
     * @return The number of items to contain on a logical page.
     */
    public int getItemsPerPage() {
        return _itemsPerPage;
    }

    /**
     * Sets the number of items to contain on a logical page.
     * 
     * @param itemsPerPage
     *            The number of items to contain on a logical page.
     */
    public void setItemsPerPage(final int itemsPerPage) {
        _itemsPerPage = itemsPerPage;
    }

    /**
     * The means by which the result set is to be sorted.
     */
    private ISortType _sortType;

    /**
     * Gets the means by which the result set is to be sorted.
     * 
     * @return The means by which the result set is to be sorted.
     */
    public ISortType getSortType() {
        return _sortType;
    }

    /**
     * Sets the means by which the result set is to be sorted.
     * 
     * @param sortType
     *            The means by which the result set is to be sorted.
     */
    public void setSortType(final ISortType sortType) {
        _sortType = sortType;
    }

    /**
     * The ONE (1) BASED page to be returned.
     */
    private int _oneBasedOnPage;

    /**
     * Gets the ONE (1) BASED page to be returned.
     * 
     * @return The ONE (1) BASED page to be returned.
     */
    public int getOneBasedOnPage() {
        return _oneBasedOnPage;
    }

    /**
     * Sets the ONE (1) BASED page to be returned.
     * 
     * @param oneBasedOnPage
     *            The ONE (1) BASED page to be returned.
     */
    public void setOneBasedOnPage(final int oneBasedOnPage) {
        _oneBasedOnPage = oneBasedOnPage;
    }

    /**
     * Gets the object type.
     * 
     * @return The object type.
     */
    @Override
    public String getObjectType() {
        // toJson writes this string as the "ObjectType" field.
        return "Requests.Blogs.BlogPostsByTagPageRequest";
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
        BlogPostsByTagPageRequest other;

        if (this == obj) {
            result = true;
        } else {
            // A null or unrelated argument fails instanceof and returns false.
            if (!(obj instanceof BlogPostsByTagPageRequest)) {
                result = false;
            } else {
                other = (BlogPostsByTagPageRequest)obj;

                // Two null blog keys count as equal. A mismatch returns false before the tag and
                // paging fields are compared.
                if (getBlogKey() == null) {
                    if (other.getBlogKey() != null) {
                        result = false;
                        return result;
                    }
                } else if (!getBlogKey().equals(other.getBlogKey())) {
                    result = false;
                    return result;
                }

                // The tag is compared through the same helper UpdateBlogActionRequest uses for its
                // string fields, so string equality follows one rule across these requests.
                if (!JsonSerializationHelper.stringsAreNullOrEqual(getTag(), other.getTag())) {
                    result = false;
                } else if (getItemsPerPage() != other.getItemsPerPage()) {
                    result = false;
                } else {
                    // The sort type is checked only after tag and items per page match. Both null
                    // counts as equal.
                    if (getSortType() == null) {
                        if (other.getSortType() != null) {
                            result = false;
                            return result;
                        }
                    } else if (!getSortType().equals(other.getSortType())) {
                        result = false;
                        return result;
                    }

                    // This last check alone decides the result once every earlier field has
                    // matched.
                    if (getOneBasedOnPage() != other.getOneBasedOnPage()) {
                        result = false;
                    } else {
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

        if (this.getBlogKey() != null) {
            result.put("BlogKey", this.getBlogKey().toJson());
        }

        // A null tag is left out, but an empty tag is still written.
        if (this.getTag() != null) {
            result.put("Tag", this.getTag());
        }

        // Items per page is always written and is 0 when never set.
        result.put("ItemsPerPage", this.getItemsPerPage());

        // A null sort type is left out of the JSON.
        if (this.getSortType() != null) {
            result.put("SortType", this.getSortType().toJson());
        }

        // The page number is one-based and sent unchanged, so an unset page goes out as 0.
        result.put("OneBasedOnPage", this.getOneBasedOnPage());

        return result;
    }
}
