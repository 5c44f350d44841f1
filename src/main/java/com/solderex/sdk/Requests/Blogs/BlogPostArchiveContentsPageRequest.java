package com.solderex.sdk.Requests.Blogs;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.Interfaces.ISortType;
import com.solderex.sdk.Models.Blogs.BlogKey;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represents the arguments for a Blog post archive contents request.
 */
public class BlogPostArchiveContentsPageRequest implements IRequest {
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
     * The Month for which to retrieve a specific set of blog post contents.
     */
    private int _month;

    /**
     * Gets the Month for which to retrieve a specific set of blog post
     * contents.
     * 
     * @return The Month for which to retrieve a specific set of blog post
     *         contents.
     */
    public int getMonth() {
        return _month;
    }

    /**
     * Sets the Month for which to retrieve a specific set of blog post contents.
     * 
     * @param month
     *            The Month for which to retrieve a specific set of blog post
     *            contents.
     */
    public void setMonth(final int month) {
        _month = month;
    }

    /**
     * The year for which to retrieve a specific set of blog post contents.
     */
    private int _year;

    /**
     * Gets the year for which to retrieve a specific set of blog post contents.
     * 
     * @return The year for which to retrieve a specific set of blog post
     *         contents.
     */
    public int getYear() {
        return _year;
    }

    /**
     * Sets the year for which to retrieve a specific set of blog post contents.
     * 
     * @param year
     *            The year for which to retrieve a specific set of blog post
     *            contents.
     */
    public void setYear(final int year) {
        _year = year;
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
        // This string is sent as the "ObjectType" field by toJson, so changing it changes the type
        // name the request carries.
        return "Requests.Blogs.BlogPostArchiveContentsPageRequest";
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
        BlogPostArchiveContentsPageRequest other;

        // The same instance is equal without reading any field.
        if (this == obj) {
            result = true;
        } else {
            // instanceof is false for null, so a null argument returns false with no separate
            // check.
            if (!(obj instanceof BlogPostArchiveContentsPageRequest)) {
                result = false;
            } else {
                other = (BlogPostArchiveContentsPageRequest)obj;

                // Two null blog keys count as equal, but a null key on only one side does not. A
                // mismatch returns at once, so the later fields are never compared.
                if (getBlogKey() == null) {
                    if (other.getBlogKey() != null) {
                        result = false;
                        return result;
                    }
                } else if (!getBlogKey().equals(other.getBlogKey())) {
                    result = false;
                    return result;
                }

                // Month, year and items per page are plain ints compared by value. The first
                // difference ends the chain with false.
                if (getMonth() != other.getMonth()) {
                    result = false;
                } else if (getYear() != other.getYear()) {
                    result = false;
                } else if (getItemsPerPage() != other.getItemsPerPage()) {
                    result = false;
                } else {
                    // The sort type follows the blog key rule: both null is a match, and a null on
                    // one side only is a mismatch.
                    if (getSortType() == null) {
                        if (other.getSortType() != null) {
                            result = false;
                            return result;
                        }
                    } else if (!getSortType().equals(other.getSortType())) {
                        result = false;
                        return result;
                    }

                    if (getOneBasedOnPage() != other.getOneBasedOnPage()) {
                        result = false;
                    } else {
                        // This is reached only when every field has matched.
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

        // A null blog key is left out of the JSON rather than written as a null value.
        if (this.getBlogKey() != null) {
            result.put("BlogKey", this.getBlogKey().toJson());
        }

        // The int fields are always written and are 0 when never set. No range check is made here,
        // so a month of 13 is sent as given.
        result.put("Month", this.getMonth());
        result.put("Year", this.getYear());
        result.put("ItemsPerPage", this.getItemsPerPage());

        if (this.getSortType() != null) {
            result.put("SortType", this.getSortType().toJson());
        }

        // The page number is sent unchanged. It is one-based, so the first page is 1, and an unset
        // page is sent as 0.
        result.put("OneBasedOnPage", this.getOneBasedOnPage());

        return result;
    }
}
