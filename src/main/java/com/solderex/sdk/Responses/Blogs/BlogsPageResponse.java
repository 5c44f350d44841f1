/*
 * Holds one page of blogs from a blog-type listing: the BlogType echoed back, the Blog items, the
 * total count, page size, page number, a MemberSiteKey array, the cached flag and the status.
 * Setters fill it. equals compares every field, using validateObjectArraysEqual for the two
 * arrays, and toJson writes the same fields into a JSONObject headed by the getObjectType tag.
 */
package com.solderex.sdk.Responses.Blogs;

import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Blogs.Blog;
import com.solderex.sdk.Models.Blogs.BlogType;
import com.solderex.sdk.Models.Common.MemberSiteKey;
import com.solderex.sdk.Models.System.ResponseStatus;

import org.json.JSONException;
import org.json.JSONObject;

public class BlogsPageResponse implements IResponse
{
    private ResponseStatus _responseStatus;
    /**
     * Compared with == in equals and put into JSON as the value itself, so matching on this field
     * depends on instance identity.
     */
    private BlogType _blogType;
    private Blog[] _items;
    /**
     * Stored independently of the items: nothing here derives it from the array length, so a page
     * holding 10 items can report a total of 250.
     */
    private int _totalItems;
    private int _itemsPerPage;
    private int _oneBasedOnPage;
    /**
     * Array references are kept as given, and getItems and getMemberSiteKeys return them
     * unchanged, so edits made by a caller affect this object.
     */
    private MemberSiteKey[] _memberSiteKeys;
    private boolean _isCachedResponse;

    public BlogType getBlogType()
    {
        return _blogType;
    }

    public void setBlogType(BlogType value)
    {
        _blogType = value;
    }

    public Blog[] getItems()
    {
        return _items;
    }

    public void setItems(Blog[] value)
    {
        _items = value;
    }

    public int getTotalItems()
    {
        return _totalItems;
    }

    public void setTotalItems(int value)
    {
        _totalItems = value;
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
        return "Responses.Blogs.BlogsPageResponse";
    }

    // Element-wise comparison; two missing arrays count as equal
    private static boolean validateObjectArraysEqual(Object[] first, Object[] second)
    {
        if (first == null || second == null)
        {
            // Null against an empty array is false; only two nulls are equal here.
            return first == second;
        }
        if (first.length != second.length)
        {
            return false;
        }
        // Index-by-index match with the first array's equals: [a, b] against [a, c] stops at index
        // 1 and returns false.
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
        else if (obj instanceof BlogsPageResponse)
        {
            BlogsPageResponse other = (BlogsPageResponse) obj;
            // Stops at the first differing field. The cached flag is part of equality, so a cached
            // page and a fresh page with the same blogs are unequal.
            return getBlogType() == other.getBlogType() && validateObjectArraysEqual(getItems(), other.getItems())
                    && getTotalItems() == other.getTotalItems() && getItemsPerPage() == other.getItemsPerPage()
                    && getOneBasedOnPage() == other.getOneBasedOnPage()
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
        // BlogType is written without a null guard; org.json's put removes the key when given
        // null, so a missing type leaves BlogType absent.
        retVal.put("BlogType", this.getBlogType());
        retVal.put("Items", JsonSerializationHelper.serializeModelArray(this.getItems()));
        retVal.put("TotalItems", this.getTotalItems());
        retVal.put("ItemsPerPage", this.getItemsPerPage());
        retVal.put("OneBasedOnPage", this.getOneBasedOnPage());
        retVal.put("MemberSiteKeys", JsonSerializationHelper.serializeModelArray(this.getMemberSiteKeys()));
        retVal.put("IsCachedResponse", this.getIsCachedResponse());
        // ResponseStatus is the only object field guarded here, and it is nested through its own
        // toJson.
        if (this.getResponseStatus() != null)
        {
            retVal.put("ResponseStatus", this.getResponseStatus().toJson());
        }

        return retVal;
    }
}
