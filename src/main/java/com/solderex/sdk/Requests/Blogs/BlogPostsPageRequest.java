package com.solderex.sdk.Requests.Blogs;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.Interfaces.ISortType;
import com.solderex.sdk.Models.Blogs.BlogKey;
import com.solderex.sdk.Models.Blogs.BlogPostStateSearchTypeEnum;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represents the arguments for a blog posts page request.
 */
public class BlogPostsPageRequest implements IRequest {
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
     * The blog post state to be returned.
     */
    private BlogPostStateSearchTypeEnum _blogPostState;

    /**
     * Gets the blog post state to be returned.
     * 
     * @return The blog post state to be returned.
     */
    public BlogPostStateSearchTypeEnum getBlogPostState() {
        return _blogPostState;
    }

    /**
     * Sets the blog post state to be returned.
     * 
     * @param blogPostState
     *            The blog post state to be returned.
     */
    public void setBlogPostState(final BlogPostStateSearchTypeEnum blogPostState) {
        _blogPostState = blogPostState;
    }

    /**
     * Whether or not the results should be restricted to the content owner.
     */
    private boolean _restrictToOwner;

    /**
     * Gets whether or not the results should be restricted to the content
     * owner.
     * 
     * @return True or false.
     */
    public boolean getRestrictToOwner() {
        return _restrictToOwner;
    }

    /**
     * Sets whether or not the results should be restricted to the content
     * owner.
     * 
     * @param restrictToOwner
     *            True or false.
     */
    public void setRestrictToOwner(final boolean restrictToOwner) {
        _restrictToOwner = restrictToOwner;
    }

    /**
     * If true, future blog post state articles will be included regardless of
     * any scheduled publication dates.
     */
    private boolean _includeFuturePosts;

    /**
     * Gets If true, future blog post state articles will be included regardless
     * of any scheduled publication dates.
     * 
     * @return true or false.
     */
    public boolean getIncludeFuturePosts() {
        return _includeFuturePosts;
    }

    /**
     * Sets If true, future blog post state articles will be included regardless
     * of any scheduled publication dates.
     * 
     * @param includeFuturePosts
     *            true or false.
     */
    public void setIncludeFuturePosts(final boolean includeFuturePosts) {
        _includeFuturePosts = includeFuturePosts;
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
        return "Requests.Blogs.BlogPostsPageRequest";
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
        BlogPostsPageRequest other;

        if (this == obj) {
            result = true;
        } else {
            // A null or unrelated argument fails instanceof and returns false.
            if (!(obj instanceof BlogPostsPageRequest)) {
                result = false;
            } else {
                other = (BlogPostsPageRequest)obj;

                // Two null blog keys count as equal. A mismatch returns false before any other
                // field is compared.
                if (getBlogKey() == null) {
                    if (other.getBlogKey() != null) {
                        result = false;
                        return result;
                    }
                } else if (!getBlogKey().equals(other.getBlogKey())) {
                    result = false;
                    return result;
                }

                // The post state is compared by reference with !=, not equals. Both null counts as
                // a match.
                if (getBlogPostState() != other.getBlogPostState()) {
                    result = false;
                } else if (getRestrictToOwner() != other.getRestrictToOwner()) {
                    result = false;
                } else if (getIncludeFuturePosts() != other.getIncludeFuturePosts()) {
                    result = false;
                } else if (getItemsPerPage() != other.getItemsPerPage()) {
                    result = false;
                } else {
                    // The sort type is checked only after all the fields above match. Both null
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

                    // With every earlier field equal, the page number alone decides the result.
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

        // A null blog key is left out of the JSON.
        if (this.getBlogKey() != null) {
            result.put("BlogKey", this.getBlogKey().toJson());
        }

        // The state is put without a null check. Given null, org.json's put removes the key, so an
        // unset state is simply absent.
        result.put("BlogPostState", this.getBlogPostState());
        // Both flags are always written, as false when never set.
        result.put("RestrictToOwner", this.getRestrictToOwner());
        result.put("IncludeFuturePosts", this.getIncludeFuturePosts());
        result.put("ItemsPerPage", this.getItemsPerPage());

        // A null sort type is left out.
        if (this.getSortType() != null) {
            result.put("SortType", this.getSortType().toJson());
        }

        // The page number is one-based and sent unchanged, so 0 goes out when never set.
        result.put("OneBasedOnPage", this.getOneBasedOnPage());

        return result;
    }
}
