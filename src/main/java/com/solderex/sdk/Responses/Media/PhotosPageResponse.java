/*
 * Holds one page of photos: a gallery key, paging values (page size, one-based page number, total
 * count), an optional sort type, the photo array, a cache flag and the response status. The
 * setters store values as given, with no check that the array length matches the page size or the
 * total. equals compares every field in order and returns at the first difference. toJson
 * serializes the same fields and hands the photo array to JsonSerializationHelper.
 */
package com.solderex.sdk.Responses.Media;

import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.Interfaces.ISortType;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Media.GalleryKey;
import com.solderex.sdk.Models.Media.Photo;
import com.solderex.sdk.Models.System.ResponseStatus;

import org.json.JSONException;
import org.json.JSONObject;

/**
* Response with a page of photos that are related to the request that was sent.
*/
public class PhotosPageResponse
    implements IResponse
{
    private GalleryKey _galleryKey;
    private int _itemsPerPage;
    /**
     * Named as one-based, but the setter accepts 0 or negatives unchanged, and the default is 0.
     */
    private int _oneBasedOnPage;
    /**
     * Held through the ISortType interface; equality defers to the implementation's equals, and
     * JSON output to its toJson.
     */
    private ISortType _sortType;
    private int _totalItems;
    /**
     * The array reference itself is stored and returned, not a copy, so changes a caller makes to
     * its elements show up in this response.
     */
    private Photo[] _items;
    private boolean _isCachedResponse;
    private ResponseStatus _responseStatus;

    public PhotosPageResponse()
    {
    }

    public GalleryKey getGalleryKey()
    {
        return _galleryKey;
    }

    public void setGalleryKey(GalleryKey value)
    {
        _galleryKey = value;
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

    public Photo[] getItems()
    {
        return _items;
    }

    public void setItems(Photo[] value)
    {
        _items = value;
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


    /**
     * Get the type this object represents.
     * @return the type this object represents.
     */
    public String getObjectType()
    {
        // Tag written as ObjectType in toJson. It matches this class's path under com.solderex.sdk,
        // so keep the two in step if the class moves.
        return "Responses.Media.PhotosPageResponse";
    }
    
    @Override
    public boolean equals(Object obj)
    {
        // Starts false and becomes true only for the same reference or after every field has
        // passed, so any argument that is not a PhotosPageResponse, null included, yields false.
        boolean equal = false;
        
        if (this == obj)
        {
            equal = true;
        }
        else if (obj instanceof PhotosPageResponse)
        {
            PhotosPageResponse objTyped = (PhotosPageResponse)obj;

            // Null-safe equality through a conditional: with a key on this side, its equals
            // decides; otherwise the other side must also be null.
            if (getGalleryKey() != null 
                ? !getGalleryKey().equals(objTyped.getGalleryKey())
                : objTyped.getGalleryKey() != null)
            {
                return false; 
            }
            if (getItemsPerPage() != objTyped.getItemsPerPage())
            {
                return false;
            }

            if (getOneBasedOnPage() != objTyped.getOneBasedOnPage())
            {
                return false;
            }

            if (getSortType() != null 
                ? !getSortType().equals(objTyped.getSortType())
                : objTyped.getSortType() != null)
            {
                return false; 
            }
            if (getTotalItems() != objTyped.getTotalItems())
            {
                return false;
            }

            // A null items array is equal only to another null one. Every element is dereferenced
            // directly, so equality expects no null photos on either side.
            Photo[] innerItems = getItems();
            Photo[] otherItems = objTyped.getItems();
            if (innerItems == null || otherItems == null)
            {
                if (innerItems != otherItems)
                {
                    return false;
                }
            }
            else if (innerItems.length != otherItems.length)
            {
                return false;
            }

            // The innerItems != null guard skips the loop when both arrays are null. When neither
            // is null, the length check above has made them the same size, so otherItems[i] is in
            // range; for example, two 3-photo arrays compare pairs 0, 1 and 2.
            for (int i = 0; innerItems != null && i < innerItems.length; i++)
            {
                if (!innerItems[i].equals(otherItems[i]))
                {
                    return false;
                }
            }

            if (getIsCachedResponse() != objTyped.getIsCachedResponse())
            {
                return false;
            }

            if (getResponseStatus() != null 
                ? !getResponseStatus().equals(objTyped.getResponseStatus())
                : objTyped.getResponseStatus() != null)
            {
                return false; 
            }
            equal = true;
        }
        
        return equal;
    }    

    /**
     * Convert this object to a JSON object for serialization.
     * @return a JSON object for serialization.
     */
    public JSONObject toJson()
        throws JSONException
    {
        JSONObject json = new JSONObject();
        
        json.put("ObjectType", getObjectType()); 

        // A missing gallery key, sort type or status is left out of the output rather than written
        // as null.
        if (getGalleryKey() != null)
        {
            json.put("GalleryKey", getGalleryKey().toJson());    
        }
        
        json.put("ItemsPerPage", getItemsPerPage()); 

        json.put("OneBasedOnPage", getOneBasedOnPage()); 

        if (getSortType() != null)
        {
            json.put("SortType", getSortType().toJson());    
        }
        
        json.put("TotalItems", getTotalItems()); 

        // Items goes through the helper on every call, null or not, unlike the object fields,
        // which are wrapped in null checks.
        json.put("Items", JsonSerializationHelper.serializeModelArray(getItems())); 

        json.put("IsCachedResponse", getIsCachedResponse()); 

        if (getResponseStatus() != null)
        {
            json.put("ResponseStatus", getResponseStatus().toJson());    
        }

        return json;
    }

}
