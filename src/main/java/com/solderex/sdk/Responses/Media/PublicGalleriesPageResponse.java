/*
 * Holds one page of public galleries together with a media type value, page size, one-based page
 * number, total count, the gallery array, a cache flag and the response status. The values are set
 * independently after construction. equals compares them in order and returns false at the first
 * difference. toJson writes each under its own key after the ObjectType tag and passes the gallery
 * array to JsonSerializationHelper.
 */
package com.solderex.sdk.Responses.Media;

import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Media.Gallery;
import com.solderex.sdk.Models.Media.MediaTypeEnum;
import com.solderex.sdk.Models.System.ResponseStatus;

import org.json.JSONException;
import org.json.JSONObject;

/**
* Response with a page of galleries that are related to the request that was sent.
*/
public class PublicGalleriesPageResponse
    implements IResponse
{
    /**
     * An enum, so equals compares it by reference with !=, which matches equal constants; null
     * matches only null.
     */
    private MediaTypeEnum _mediaType;
    private int _itemsPerPage;
    private int _oneBasedOnPage;
    private int _totalItems;
    /**
     * Stored and returned as the same array reference, so edits through getItems change this
     * response.
     */
    private Gallery[] _items;
    private boolean _isCachedResponse;
    private ResponseStatus _responseStatus;

    public PublicGalleriesPageResponse()
    {
    }

    public MediaTypeEnum getMediaType()
    {
        return _mediaType;
    }

    public void setMediaType(MediaTypeEnum value)
    {
        _mediaType = value;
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

    public int getTotalItems()
    {
        return _totalItems;
    }

    public void setTotalItems(int value)
    {
        _totalItems = value;
    }

    public Gallery[] getItems()
    {
        return _items;
    }

    public void setItems(Gallery[] value)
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
        return "Responses.Media.PublicGalleriesPageResponse";
    }
    
    @Override
    public boolean equals(Object obj)
    {
        // False by default; set true only for the same reference or once every check below has
        // passed.
        boolean equal = false;
        
        if (this == obj)
        {
            equal = true;
        }
        else if (obj instanceof PublicGalleriesPageResponse)
        {
            PublicGalleriesPageResponse objTyped = (PublicGalleriesPageResponse)obj;

            if (getMediaType() != objTyped.getMediaType())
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

            if (getTotalItems() != objTyped.getTotalItems())
            {
                return false;
            }

            // Unlike the object fields, the arrays are read without a null test: equality expects
            // both to be set, and a null one makes the length read throw NullPointerException.
            Gallery[] innerItems = getItems();
            Gallery[] otherItems = objTyped.getItems();
            if (innerItems.length != otherItems.length)
            {
                return false;
            }

            // Element i is compared with element i, so the same galleries in a different order are
            // unequal; for example, [A, B] against [B, A] fails at index 0. Each element on this
            // side must be non-null.
            for (int i = 0; i < innerItems.length; i++)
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

            // A non-null status decides through its own equals; a null one matches only null.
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

        // The enum is put as is, with no toJson call, unlike the nested model fields.
        json.put("MediaType", getMediaType()); 

        json.put("ItemsPerPage", getItemsPerPage()); 

        json.put("OneBasedOnPage", getOneBasedOnPage()); 

        json.put("TotalItems", getTotalItems()); 

        // The gallery array is handed to the helper whether or not it is set.
        json.put("Items", JsonSerializationHelper.serializeModelArray(getItems())); 

        json.put("IsCachedResponse", getIsCachedResponse()); 

        if (getResponseStatus() != null)
        {
            json.put("ResponseStatus", getResponseStatus().toJson());    
        }

        return json;
    }

}
