/*
 * Wraps the single string that identifies a photo. equals and hashCode look only at that string,
 * and toJson writes it under "Key" beside the type tag, which is how Photo nests it under
 * "PhotoKey".
 */
package com.solderex.sdk.Models.Media;

import com.solderex.sdk.Interfaces.BaseKey;
import com.solderex.sdk.JsonSerializationHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class PhotoKey implements BaseKey
{
   private String _key;
   
   /**
    * The unique Key. 
    */
   public String getKey() {
		return _key;
	}

   /**
    * The unique Key. 
    */
   public void setKey(String key) {
      _key = key;
	}
	
	@Override
	public String getObjectType()
	{
		return "Models.Media.PhotoKey";
	}

    @Override
    public boolean equals(Object object)
    {
        // Only the type check or a differing key can lower this flag; the identity branch keeps it
        // true.
        boolean sameObject = true;
        
        if (this == object)
        {
            sameObject = true;
        }
        else if (!(object instanceof PhotoKey))
        {
     	    sameObject = false;
        }
        else
        {
            PhotoKey second = (PhotoKey)object;
            
            // The whole key comparison is JsonSerializationHelper.stringsAreNullOrEqual applied to
            // the two key strings.
            if (!JsonSerializationHelper.stringsAreNullOrEqual(getKey(), second.getKey()))
            {
                sameObject = false;
            }
        }
        return sameObject;
    }

    @Override
    public int hashCode()
    {
        String key = getKey();
        // Null and the empty string both hash to 0, the same value String.hashCode gives for "".
        // Any other key uses its own String hash, so "a" gives 97.
        return (key == null || key.isEmpty()) ? 0 : key.hashCode();
    }
    
   @Override
   public JSONObject toJson()
      throws JSONException
   {
      JSONObject jsonObject = new JSONObject();
      jsonObject.put("ObjectType", getObjectType());
         
      // A null key leaves the Key entry out, so only {"ObjectType":"Models.Media.PhotoKey"} is
      // written.
      if(this.getKey() != null)
      {
         jsonObject.put("Key", this.getKey());
      }
      
      return jsonObject;
   }
}
