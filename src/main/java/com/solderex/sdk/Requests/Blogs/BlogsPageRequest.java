package com.solderex.sdk.Requests.Blogs;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.Models.Blogs.BlogType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represents the arguments for a blogs page request.
 */
public class BlogsPageRequest implements IRequest {
    /**
     * The blog type to be returned.
     */
    private BlogType _blogType;

    /**
     * Gets the blog type to be returned.
     * 
     * @return The blog type to be returned.
     */
    public BlogType getBlogType() {
        return _blogType;
    }

    /**
     * Sets the blog type to be returned.
     * 
     * @param blogType
     *            The blog type to be returned.
     */
    public void setBlogType(final BlogType blogType) {
        _blogType = blogType;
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
        return "Requests.Blogs.BlogsPageRequest";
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
        BlogsPageRequest other;

        if (this == obj) {
            result = true;
        } else {
            // A null or unrelated argument fails instanceof and returns false.
            if (!(obj instanceof BlogsPageRequest)) {
                result = false;
            } else {
                other = (BlogsPageRequest)obj;

                // This request has no key field. The blog type is compared by reference and both
                // ints by value, and any difference gives false.
                if (getBlogType() != other.getBlogType()) {
                    result = false;
                } else if (getItemsPerPage() != other.getItemsPerPage()) {
                    result = false;
                } else if (getOneBasedOnPage() != other.getOneBasedOnPage()) {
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
        // The blog type is put without a null check. Given null, org.json's put removes the key,
        // so an unset type is absent rather than null.
        result.put("BlogType", this.getBlogType());
        // Both ints are always written. The page is one-based, so an unset page of 0 is sent as
        // is.
        result.put("ItemsPerPage", this.getItemsPerPage());
        result.put("OneBasedOnPage", this.getOneBasedOnPage());

        return result;
    }
}
