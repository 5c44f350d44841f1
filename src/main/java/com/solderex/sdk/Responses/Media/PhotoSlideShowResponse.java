/*
 * Describes one slide show step: a gallery, a current, previous and next photo, a position, a
 * total count, plus a cache flag and response status. All eight values are independent holders,
 * with no checks tying the position to the total or the photos to the gallery. equals walks them
 * in declaration order, returning early on the four object fields and only clearing a flag for the
 * rest. toJson writes them under matching keys after the ObjectType tag.
 */
package com.solderex.sdk.Responses.Media;

import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.Models.Media.Gallery;
import com.solderex.sdk.Models.Media.Photo;
import com.solderex.sdk.Models.System.ResponseStatus;

import org.json.JSONException;
import org.json.JSONObject;

/**
* Response for photo slide show information.
*/
public class PhotoSlideShowResponse
    implements IResponse
{
    private Gallery _gallery;
    /**
     * Current, previous and next are separate references; nothing here keeps them distinct or
     * ordered, and any of them may be null.
     */
    private Photo _current;
    private Photo _previous;
    private Photo _next;
    /**
     * Both default to 0 and are stored as given, with no check that the position lies within the
     * total.
     */
    private int _currentPosition;
    private int _totalItems;
    private boolean _isCachedResponse;
    private ResponseStatus _responseStatus;

    public PhotoSlideShowResponse()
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

    public Photo getCurrent()
    {
        return _current;
    }

    public void setCurrent(Photo value)
    {
        _current = value;
    }

    public Photo getPrevious()
    {
        return _previous;
    }

    public void setPrevious(Photo value)
    {
        _previous = value;
    }

    public Photo getNext()
    {
        return _next;
    }

    public void setNext(Photo value)
    {
        _next = value;
    }

    public int getCurrentPosition()
    {
        return _currentPosition;
    }

    public void setCurrentPosition(int value)
    {
        _currentPosition = value;
    }

    public int getTotalItems()
    {
        return _totalItems;
    }

    public void setTotalItems(int value)
    {
        _totalItems = value;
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
        return "Responses.Media.PhotoSlideShowResponse";
    }
    
    @Override
    public boolean equals(Object obj)
    {
        // Starts true; every field test can only lower it, and an identical reference skips them
        // all.
        boolean equal = true;
        
        if (this != obj)
        {
            if (!(obj instanceof PhotoSlideShowResponse))
            {
                equal = false;
            }    
            else
            {
                PhotoSlideShowResponse objTyped = (PhotoSlideShowResponse)obj;

                // The gallery and the three photos each return false at the first difference, with
                // null equal only to null. From the position onward, mismatches only clear the
                // flag.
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

                if(getCurrent() == null)
                {
                    if(objTyped.getCurrent() != null)
                    {
                        return false;
                    }                        
                }
                else if(!getCurrent().equals(objTyped.getCurrent()))
                {
                    return false;
                }

                if(getPrevious() == null)
                {
                    if(objTyped.getPrevious() != null)
                    {
                        return false;
                    }                        
                }
                else if(!getPrevious().equals(objTyped.getPrevious()))
                {
                    return false;
                }

                if(getNext() == null)
                {
                    if(objTyped.getNext() != null)
                    {
                        return false;
                    }                        
                }
                else if(!getNext().equals(objTyped.getNext()))
                {
                    return false;
                }

                // Position, total and cache flag compare by value, so two responses for the same
                // photos at different positions are unequal.
                if (getCurrentPosition() != objTyped.getCurrentPosition())
                {
                    equal = false;
                }    

                if (getTotalItems() != objTyped.getTotalItems())
                {
                    equal = false;
                }    

                if (getIsCachedResponse() != objTyped.getIsCachedResponse())
                {
                    equal = false;
                }    

                // A status mismatch does not return early, but since it is the last check the
                // outcome is the same.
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
        
        // The tag is written unconditionally, so even a response with no fields set serializes
        // with its type.
        json.put("ObjectType", getObjectType()); 

        if (getGallery() != null)
        {
            json.put("Gallery", getGallery().toJson());    
        }
        
        // Each photo slot is written only when set, so the JSON has no Previous key, rather than a
        // null, when that slot is empty.
        if (getCurrent() != null)
        {
            json.put("Current", getCurrent().toJson());    
        }
        
        if (getPrevious() != null)
        {
            json.put("Previous", getPrevious().toJson());    
        }
        
        if (getNext() != null)
        {
            json.put("Next", getNext().toJson());    
        }
        
        // Integer and boolean fields are always emitted, even at their defaults of 0 and false.
        json.put("CurrentPosition", getCurrentPosition()); 

        json.put("TotalItems", getTotalItems()); 

        json.put("IsCachedResponse", getIsCachedResponse()); 

        if (getResponseStatus() != null)
        {
            json.put("ResponseStatus", getResponseStatus().toJson());    
        }

        return json;
    }

}
