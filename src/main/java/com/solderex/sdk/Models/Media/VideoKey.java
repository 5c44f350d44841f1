/*
 * Wraps one string key for a video, compares keys by that string alone and writes it to a
 * JSONObject beside an ObjectType tag.
 */
package com.solderex.sdk.Models.Media;

import com.solderex.sdk.Interfaces.BaseKey;
import com.solderex.sdk.JsonSerializationHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoKey implements BaseKey
{
    private String _key;
    
    public String getKey() 
    {
        return _key;
    }
    public void setKey(String value) 
    {
        _key = value;
    }
    
    public String getObjectType()
    {
        return "Models.Media.VideoKey";
    }
    
    public VideoKey()
    {
    }
    
    @Override
    public boolean equals(Object obj) 
    {
        boolean areEqual = false;
        
        if (this == obj)
        {
            areEqual = true;
        }
        else if (obj instanceof VideoKey)
        {
            VideoKey other = (VideoKey)obj;
            
            // The single string decides equality, delegated to stringsAreNullOrEqual.
            if (!JsonSerializationHelper.stringsAreNullOrEqual(getKey(), other.getKey()))
            {
                areEqual = false;
            }   
            else
            {
                areEqual = true;
            }
        }
        
        return areEqual;
    }

    public JSONObject toJson() throws JSONException 
    {
        JSONObject jsonObject = new JSONObject();
        
        jsonObject.put("ObjectType", getObjectType());
        
        // A null key is omitted, leaving only ObjectType in the output.
        if (getKey() != null)
        {
            jsonObject.put("Key", getKey());
        }
        
        return jsonObject;
    }
}
