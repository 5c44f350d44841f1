/*
 * Holds one page of blog posts from a filtered listing, along with the filter and paging values
 * echoed back with it: blog key, post-state search type, owner restriction, future-post inclusion,
 * page size, page number and sort type. Besides the BlogPost items, it carries a MemberSiteKey
 * array, the total count, the cached flag and the status. Setters fill every field, equals
 * compares all of them, and toJson writes them into a JSONObject headed by the getObjectType tag.
 */
package com.solderex.sdk.Responses.Blogs;

import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.Interfaces.ISortType;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Blogs.BlogKey;
import com.solderex.sdk.Models.Blogs.BlogPost;
import com.solderex.sdk.Models.Blogs.BlogPostStateSearchTypeEnum;
import com.solderex.sdk.Models.Common.MemberSiteKey;
import com.solderex.sdk.Models.System.ResponseStatus;

import org.json.JSONException;
import org.json.JSONObject;

public class BlogPostsPageResponse implements IResponse
{
    private ResponseStatus _responseStatus;
    private BlogKey _blogKey;
    /**
     * Compared with == in equals, so two responses match on this field only when they hold the
     * same instance or both hold null.
     */
    private BlogPostStateSearchTypeEnum _blogPostState;
    /**
     * Plain flags echoed back with the page; both take part in equals and toJson always writes
     * them.
     */
    private boolean _restrictToOwner;
    private boolean _includeFuturePosts;
    private int _itemsPerPage;
    private int _oneBasedOnPage;
    private ISortType _sortType;
    private int _totalItems;
    /**
     * Items and MemberSiteKeys are each stored and returned as the caller's array reference, and
     * nothing here ties their lengths to each other or to TotalItems.
     */
    private BlogPost[] _items;
    private MemberSiteKey[] _memberSiteKeys;
    private boolean _isCachedResponse;

    public BlogKey getBlogKey()
    {
        return _blogKey;
    }

    public void setBlogKey(BlogKey value)
    {
        _blogKey = value;
    }

    public BlogPostStateSearchTypeEnum getBlogPostState()
    {
        return _blogPostState;
    }

    public void setBlogPostState(BlogPostStateSearchTypeEnum value)
    {
        _blogPostState = value;
    }

    public boolean getRestrictToOwner()
    {
        return _restrictToOwner;
    }

    public void setRestrictToOwner(boolean value)
    {
        _restrictToOwner = value;
    }

    public boolean getIncludeFuturePosts()
    {
        return _includeFuturePosts;
    }

    public void setIncludeFuturePosts(boolean value)
    {
        _includeFuturePosts = value;
    }

    public int getItemsPerPage()
    {
        return _itemsPerPage;
    }

    public void setItemsPerPage(int value)
    {
        _itemsPerPage = value;
    }

    public int getOneBasedOnPage()
    {
        return _oneBasedOnPage;
    }

    public void setOneBasedOnPage(int value)
    {
        _oneBasedOnPage = value;
    }

    public ISortType getSortType()
    {
        return _sortType;
    }

    public void setSortType(ISortType value)
    {
        _sortType = value;
    }

    public int getTotalItems()
    {
        return _totalItems;
    }

    public void setTotalItems(int value)
    {
        _totalItems = value;
    }

    public BlogPost[] getItems()
    {
        return _items;
    }

    public void setItems(BlogPost[] value)
    {
        _items = value;
    }

    public MemberSiteKey[] getMemberSiteKeys()
    {
        return _memberSiteKeys;
    }

    public void setMemberSiteKeys(MemberSiteKey[] value)
    {
        _memberSiteKeys = value;
    }

    public boolean getIsCachedResponse()
    {
        return _isCachedResponse;
    }

    public void setIsCachedResponse(boolean value)
    {
        _isCachedResponse = value;
    }

    public ResponseStatus getResponseStatus()
    {
        return _responseStatus;
    }

    public void setResponseStatus(ResponseStatus value)
    {
        _responseStatus = value;
    }

    public String getObjectType()
    {
        return "Responses.Blogs.BlogPostsPageResponse";
    }

    // Element-wise comparison; two missing arrays count as equal
    private static boolean validateObjectArraysEqual(Object[] first, Object[] second)
    {
        if (first == null || second == null)
        {
            // One null side gives false and two null sides give true, so null and an empty array
            // are not equal here.
            return first == second;
        }
        if (first.length != second.length)
        {
            return false;
        }
        // Two empty arrays pass the length check and skip the loop, so they are equal; otherwise
        // elements are matched index by index, so [a, b] against [a, c] stops at index 1 and
        // returns false.
        for (int i = 0; i < first.length; i++)
        {
            if (!first[i].equals(second[i]))
            {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        else if (obj instanceof BlogPostsPageResponse)
        {
            BlogPostsPageResponse other = (BlogPostsPageResponse) obj;
            // Checked in field order, stopping at the first mismatch. BlogPostState uses ==,
            // BlogKey, SortType and ResponseStatus use the null-aware equals pattern, and both
            // arrays go through validateObjectArraysEqual.
            return (getBlogKey() == null ? other.getBlogKey() == null : getBlogKey().equals(other.getBlogKey()))
                    && getBlogPostState() == other.getBlogPostState()
                    && getRestrictToOwner() == other.getRestrictToOwner()
                    && getIncludeFuturePosts() == other.getIncludeFuturePosts()
                    && getItemsPerPage() == other.getItemsPerPage() && getOneBasedOnPage() == other.getOneBasedOnPage()
                    && (getSortType() == null ? other.getSortType() == null : getSortType().equals(other.getSortType()))
                    && getTotalItems() == other.getTotalItems()
                    && validateObjectArraysEqual(getItems(), other.getItems())
                    && validateObjectArraysEqual(getMemberSiteKeys(), other.getMemberSiteKeys())
                    && getIsCachedResponse() == other.getIsCachedResponse()
                    && (getResponseStatus() == null ? other.getResponseStatus() == null : getResponseStatus().equals(
                            other.getResponseStatus()));
        }

        return false;
    }

    public JSONObject toJson() throws JSONException
    {
        JSONObject retVal = new JSONObject();
        retVal.put("ObjectType", this.getObjectType());
        if (this.getBlogKey() != null)
        {
            retVal.put("BlogKey", this.getBlogKey().toJson());
        }
        // BlogPostState is put as the value itself rather than through a toJson call and has no
        // null guard; org.json's put removes the key when given null, so a null state leaves
        // BlogPostState absent.
        retVal.put("BlogPostState", this.getBlogPostState());
        retVal.put("RestrictToOwner", this.getRestrictToOwner());
        retVal.put("IncludeFuturePosts", this.getIncludeFuturePosts());
        retVal.put("ItemsPerPage", this.getItemsPerPage());
        retVal.put("OneBasedOnPage", this.getOneBasedOnPage());
        // SortType and ResponseStatus are nested through their own toJson and omitted when null.
        if (this.getSortType() != null)
        {
            retVal.put("SortType", this.getSortType().toJson());
        }
        retVal.put("TotalItems", this.getTotalItems());
        // Both arrays are handed to JsonSerializationHelper.serializeModelArray without a null
        // check here, and the boolean and int fields around them are always written.
        retVal.put("Items", JsonSerializationHelper.serializeModelArray(this.getItems()));
        retVal.put("MemberSiteKeys", JsonSerializationHelper.serializeModelArray(this.getMemberSiteKeys()));
        retVal.put("IsCachedResponse", this.getIsCachedResponse());
        if (this.getResponseStatus() != null)
        {
            retVal.put("ResponseStatus", this.getResponseStatus().toJson());
        }

        return retVal;
    }
}
