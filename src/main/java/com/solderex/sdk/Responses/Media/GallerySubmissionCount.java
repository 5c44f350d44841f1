/*
 * Pairs a gallery with how many submissions it has, as a plain model with no response status or
 * cache flag. Values are set one by one, compared in equals and written by toJson under keys next
 * to its ObjectType tag.
 */
package com.solderex.sdk.Responses.Media;

import com.solderex.sdk.Interfaces.IDaapiModel;
import com.solderex.sdk.Models.Media.Gallery;

import org.json.JSONException;
import org.json.JSONObject;

/**
* Response with the number of submissions to a gallery.
*/
public class GallerySubmissionCount
    implements IDaapiModel
{
    private Gallery _gallery;
    /**
     * Defaults to 0 until setSubmissionCount is called; the setter accepts any int, negatives
     * included.
     */
    private int _submissionCount;

    public Gallery getGallery()
    {
        return _gallery;
    }

    public void setGallery(Gallery value)
    {
        _gallery = value;
    }

    public int getSubmissionCount()
    {
        return _submissionCount;
    }

    public void setSubmissionCount(int value)
    {
        _submissionCount = value;
    }


    /**
     * Get the type this object represents.
     * @return the type this object represents.
     */
    public String getObjectType()
    {
        // Value of the ObjectType key in toJson, built from the package path below
        // com.solderex.sdk plus the class name: Responses.Media followed by
        // GallerySubmissionCount.
        return "Responses.Media.GallerySubmissionCount";
    }
    
    @Override
    public boolean equals(Object obj)
    {
        boolean equal = true;
        
        if (this != obj)
        {
            if (!(obj instanceof GallerySubmissionCount))
            {
                equal = false;
            }    
            else
            {
                GallerySubmissionCount objTyped = (GallerySubmissionCount)obj;

                // Null galleries on both sides match; a gallery difference returns false before
                // the count is compared.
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

                if (getSubmissionCount() != objTyped.getSubmissionCount())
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

        if (getGallery() != null)
        {
            json.put("Gallery", getGallery().toJson());    
        }
        
        // Written even when zero, so a count of 0 and a count that was never set produce the same
        // JSON.
        json.put("SubmissionCount", getSubmissionCount()); 

        return json;
    }

}
