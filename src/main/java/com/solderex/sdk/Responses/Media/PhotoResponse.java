/*
 * Wraps the result of a photo request together with its cache flag and response status. The fields
 * are plain holders set after construction. equals compares photo, then cache flag, then status,
 * and toJson turns the same values into a JSONObject keyed by field name and led by the ObjectType
 * tag.
 */
package com.solderex.sdk.Responses.Media;

import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.Models.Media.Photo;
import com.solderex.sdk.Models.System.ResponseStatus;

import org.json.JSONException;
import org.json.JSONObject;

/**
* Response for photo information.
*/
public class PhotoResponse
    implements IResponse
{
    /**
     * Null until setPhoto is called; nothing here supplies a default Photo.
     */
    private Photo _photo;
    private boolean _isCachedResponse;
    private ResponseStatus _responseStatus;

    public PhotoResponse()
    {
    }

    public Photo getPhoto()
    {
        return _photo;
    }

    public void setPhoto(Photo value)
    {
        _photo = value;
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
        return "Responses.Media.PhotoResponse";
    }
    
    @Override
    public boolean equals(Object obj)
    {
        // Set to false by any later check that fails. It stays true for the identical-reference
        // case, since no field is then read.
        boolean equal = true;
        
        if (this != obj)
        {
            if (!(obj instanceof PhotoResponse))
            {
                equal = false;
            }    
            else
            {
                PhotoResponse objTyped = (PhotoResponse)obj;

                // Only this check returns early: a null photo on one side but not the other, or
                // unequal photos, gives false without looking further.
                if(getPhoto() == null)
                {
                    if(objTyped.getPhoto() != null)
                    {
                        return false;
                    }                        
                }
                else if(!getPhoto().equals(objTyped.getPhoto()))
                {
                    return false;
                }

                // A cached and an uncached response with the same photo and status are not equal.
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

        // Photo's own toJson builds the nested object, and any JSONException from it is not caught
        // here.
        if (getPhoto() != null)
        {
            json.put("Photo", getPhoto().toJson());    
        }
        
        // Written on every call, as false when never set.
        json.put("IsCachedResponse", getIsCachedResponse()); 

        if (getResponseStatus() != null)
        {
            json.put("ResponseStatus", getResponseStatus().toJson());    
        }

        return json;
    }

}
