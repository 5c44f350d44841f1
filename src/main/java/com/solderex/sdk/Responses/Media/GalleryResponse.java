/*
 * Holds the result of a gallery request: the gallery itself, a flag for whether the answer came
 * from a cache, and the status of the call. Callers fill it through the setters after using the
 * no-argument constructor. equals compares the three values field by field, and toJson writes them
 * under fixed keys next to the ObjectType tag from getObjectType. Nothing is validated on set, so
 * any field may be null or left at its default.
 */
package com.solderex.sdk.Responses.Media;

import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.Models.Media.Gallery;
import com.solderex.sdk.Models.System.ResponseStatus;

import org.json.JSONException;
import org.json.JSONObject;

/**
* Response class for Gallery information.
*/
public class GalleryResponse
    implements IResponse
{
    private Gallery _gallery;
    private boolean _isCachedResponse;
    private ResponseStatus _responseStatus;

    public GalleryResponse()
    {
    }

    public Gallery getGallery()
    {
        return _gallery;
    }

    public void setGallery(Gallery value)
    {
        _gallery = value;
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
        // so keep the two in step if the class is renamed or moved.
        return "Responses.Media.GalleryResponse";
    }
    
    @Override
    public boolean equals(Object obj)
    {
        // Starts true, so the same instance, caught by the this != obj test, equals itself without
        // any field being compared.
        boolean equal = true;
        
        if (this != obj)
        {
            if (!(obj instanceof GalleryResponse))
            {
                equal = false;
            }    
            else
            {
                GalleryResponse objTyped = (GalleryResponse)obj;

                // Two null galleries count as equal. A gallery mismatch returns false at once,
                // while the later checks only clear the flag, so each of them still runs before
                // the result is returned.
                if(getGallery() == null)
                {
                    if(objTyped.getGallery() != null)
                    {
                        return false;
                    }                        
                }
                else if(!getGallery().equals(objTyped.getGallery()))
                {
                    return false;
                }

                if (getIsCachedResponse() != objTyped.getIsCachedResponse())
                {
                    equal = false;
                }    

                if(getResponseStatus() == null)
                {
                    if(objTyped.getResponseStatus() != null)
                    {
                        equal = false;
                    }                        
                }
                else if(!getResponseStatus().equals(objTyped.getResponseStatus()))
                {
                    equal = false;
                }

            }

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

        // A missing gallery or status leaves its key out of the JSON entirely. IsCachedResponse is
        // a primitive, so it is always written, as false when never set.
        if (getGallery() != null)
        {
            json.put("Gallery", getGallery().toJson());    
        }
        
        json.put("IsCachedResponse", getIsCachedResponse()); 

        if (getResponseStatus() != null)
        {
            json.put("ResponseStatus", getResponseStatus().toJson());    
        }

        return json;
    }

}
