/*
 * Wraps one video key as a request object and turns it into JSON tagged with a fixed ObjectType
 * name. Callers set the key after the no-argument constructor and then call toJson. equals
 * compares only the key.
 */
package com.solderex.sdk.Requests.Media;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.Models.Media.VideoKey;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoOriginalUrlRequest implements IRequest  {
		
	private VideoKey _videoKey;


	public VideoOriginalUrlRequest(){}
		
	//get set methods
	public VideoKey getVideoKey() {
		return _videoKey;
	}

	public void setVideoKey(VideoKey value) {
		_videoKey = value;
	}
	
	//get name
	public String getObjectType() {
		return "Requests.Media.VideoOriginalUrlRequest";
	}
	
	//equals override
	public boolean equals(Object obj) {
		
		boolean rslt = true;
		
		if (this != obj) {			
			
			// The instanceof check means that a VideoRequest holding the same key is never equal
			// to this class.
			if (!(obj instanceof VideoOriginalUrlRequest)) {
				
				rslt = false;
			} else {
			
				VideoOriginalUrlRequest obj2 = (VideoOriginalUrlRequest)obj;

			
					// Two instances are equal when both keys are null or when the key's own equals
					// accepts the other key.
					if (this.getVideoKey()==null) {
						
						if (obj2.getVideoKey() != null) 
							rslt = false;
					} else if (!this.getVideoKey().equals(obj2.getVideoKey())) 					
						rslt = false;
				
			}
		}
		return rslt;
	}
	
	//toJson method
	public JSONObject toJson() throws JSONException {
		
		JSONObject obj = new JSONObject();
		obj.put("ObjectType", this.getObjectType());
		
		// A null key is left out, so the JSON then holds only ObjectType.
		if (this.getVideoKey()!=null) 
			obj.put("VideoKey", this.getVideoKey().toJson());
			
		return obj;		
	}
	
	
}
