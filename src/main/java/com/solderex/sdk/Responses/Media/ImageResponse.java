/*
 * Carries the answer to an image request: the image, whether it was served from a cache, and the
 * call's status. An instance starts empty and is filled through its setters. equals and toJson
 * each read the same three values through the getters, and toJson tags its output with
 * getObjectType.
 */
package com.solderex.sdk.Responses.Media;

import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.Models.Media.Image;
import com.solderex.sdk.Models.System.ResponseStatus;

import org.json.JSONException;
import org.json.JSONObject;

/**
* Response for image information.
*/
public class ImageResponse
    implements IResponse
{
    /**
     * May stay null; equals treats two null images as a match, and toJson then writes no Image
     * key.
     */
    private Image _image;
    private boolean _isCachedResponse;
    private ResponseStatus _responseStatus;

    public ImageResponse()
    {
    }

    public Image getImage()
    {
        return _image;
    }

    public void setImage(Image value)
    {
        _image = value;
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
        return "Responses.Media.ImageResponse";
    }
    
    @Override
    public boolean equals(Object obj)
    {
        // The flag begins true, so comparing an instance with itself skips every field check and
        // returns true.
        boolean equal = true;
        
        if (this != obj)
        {
            if (!(obj instanceof ImageResponse))
            {
                equal = false;
            }    
            else
            {
                ImageResponse objTyped = (ImageResponse)obj;

                // An image mismatch leaves the method straight away. The cache flag and status
                // below only set the flag to false, so both are still checked after one of them
                // differs.
                if(getImage() == null)
                {
                    if(objTyped.getImage() != null)
                    {
                        return false;
                    }                        
                }
                else if(!getImage().equals(objTyped.getImage()))
                {
                    return false;
                }

                if (getIsCachedResponse() != objTyped.getIsCachedResponse())
                {
                    equal = false;
                }    

                // When this side has a status, ResponseStatus.equals decides; a null here matches
                // only a null on the other side.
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

        if (getImage() != null)
        {
            json.put("Image", getImage().toJson());    
        }
        
        // Always present in the output, unlike the two object fields, because a boolean has no
        // null to skip.
        json.put("IsCachedResponse", getIsCachedResponse()); 

        if (getResponseStatus() != null)
        {
            json.put("ResponseStatus", getResponseStatus().toJson());    
        }

        return json;
    }

}
