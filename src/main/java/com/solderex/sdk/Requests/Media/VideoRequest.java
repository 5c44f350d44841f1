/*
 * Wraps one video key as a request object and turns it into JSON tagged with a fixed ObjectType
 * name. It has the same field and logic as VideoOriginalUrlRequest, and the ObjectType string is
 * the only difference in its output.
 */
package com.solderex.sdk.Requests.Media;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.Models.Media.VideoKey;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoRequest implements IRequest  {
		
	private VideoKey _videoKey;


	public VideoRequest(){}
		
	//get set methods
	public VideoKey getVideoKey() {
		return _videoKey;
	}

	public void setVideoKey(VideoKey value) {
		_videoKey = value;
	}
	
	//get name
	public String getObjectType() {
		return "Requests.Media.VideoRequest";
	}
	
	//equals override
	public boolean equals(Object obj) {
		
		boolean rslt = true;
		
		if (this != obj) {			
			
			if (!(obj instanceof VideoRequest)) {
				
				rslt = false;
			} else {
			
				VideoRequest obj2 = (VideoRequest)obj;

			
					// Two instances are equal when both keys are null or when the key's own equals
					// accepts the other key. The earlier instanceof check means that an instance
					// of any other class always compares unequal.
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
