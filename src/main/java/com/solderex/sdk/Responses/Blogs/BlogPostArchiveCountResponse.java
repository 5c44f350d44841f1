/*
 * Carries, for one blog key, an array of BlogPostMonthYearCount entries plus the cached flag and
 * response status. Callers populate it through setters. equals compares all four fields, and
 * toJson writes them into a JSONObject headed by the ObjectType tag from getObjectType.
 */
package com.solderex.sdk.Responses.Blogs;

import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Blogs.BlogKey;
import com.solderex.sdk.Models.Blogs.BlogPostMonthYearCount;
import com.solderex.sdk.Models.System.ResponseStatus;

import org.json.JSONException;
import org.json.JSONObject;

public class BlogPostArchiveCountResponse implements IResponse
{
    private ResponseStatus _responseStatus;
    private BlogKey _blogKey;
    /**
     * Stored and returned as the same array reference, so later edits to the caller's array show
     * up in equals and toJson.
     */
    private BlogPostMonthYearCount[] _blogPostMonthYearCounts;
    private boolean _isCachedResponse;

    public BlogKey getBlogKey()
    {
        return _blogKey;
    }

    public void setBlogKey(BlogKey value)
    {
        _blogKey = value;
    }

    public BlogPostMonthYearCount[] getBlogPostMonthYearCounts()
    {
        return _blogPostMonthYearCounts;
    }

    public void setBlogPostMonthYearCounts(BlogPostMonthYearCount[] value)
    {
        _blogPostMonthYearCounts = value;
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
        return "Responses.Blogs.BlogPostArchiveCountResponse";
    }

    // Element-wise comparison; two missing arrays count as equal
    private static boolean validateObjectArraysEqual(Object[] first, Object[] second)
    {
        if (first == null || second == null)
        {
            // With exactly one null the result is false, and with both null it is true; null
            // against an empty array therefore counts as unequal.
            return first == second;
        }
        if (first.length != second.length)
        {
            return false;
        }
        for (int i = 0; i < first.length; i++)
        {
            // Positional comparison: the same entries in a different order make the arrays
            // unequal, for example [x, y] against [y, x] fails at index 0.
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
        else if (obj instanceof BlogPostArchiveCountResponse)
        {
            BlogPostArchiveCountResponse other = (BlogPostArchiveCountResponse) obj;
            // Each object field matches when both are null or when this side's equals accepts the
            // other's. The cached flag is compared too, so otherwise identical responses differ
            // when only one came from cache.
            return (getBlogKey() == null ? other.getBlogKey() == null : getBlogKey().equals(other.getBlogKey()))
                    && validateObjectArraysEqual(getBlogPostMonthYearCounts(), other.getBlogPostMonthYearCounts())
                    && getIsCachedResponse() == other.getIsCachedResponse()
                    && (getResponseStatus() == null ? other.getResponseStatus() == null : getResponseStatus().equals(
                            other.getResponseStatus()));
        }

        return false;
    }

    public JSONObject toJson() throws JSONException
    {
        JSONObject retVal = new JSONObject();
        // ObjectType is written first as the type tag. The BlogKey and ResponseStatus keys are
        // omitted when null, while the counts array is always handed to serializeModelArray.
        retVal.put("ObjectType", this.getObjectType());
        if (this.getBlogKey() != null)
        {
            retVal.put("BlogKey", this.getBlogKey().toJson());
        }
        retVal.put("BlogPostMonthYearCounts", JsonSerializationHelper.serializeModelArray(this.getBlogPostMonthYearCounts()));
        retVal.put("IsCachedResponse", this.getIsCachedResponse());
        if (this.getResponseStatus() != null)
        {
            retVal.put("ResponseStatus", this.getResponseStatus().toJson());
        }

        return retVal;
    }
}
