package com.solderex.sdk.Requests.Media;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Discovery.DiscoverySection;
import com.solderex.sdk.Models.Media.VideoKey;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateVideoActionRequest implements IRequest  {
		
	/**
	 * Selects the video the update applies to; toJson writes it as a nested object built by the
	 * key's own toJson.
	 */
	private VideoKey _videoKey;	
	private String _title;
	private String _description;
	/**
	 * A single string, not a list; toJson passes it into the JSON unchanged.
	 */
	private String _tags;
	private DiscoverySection _section;


	public UpdateVideoActionRequest(){}
		
	//get set methods
	public VideoKey getVideoKey() {
		return _videoKey;
	}

	public void setVideoKey(VideoKey value) {
		_videoKey = value;
	}
	
	public String getTitle() {
		return _title;
	}

	public void setTitle(String value) {
		_title = value;
	}
	
	public String getDescription() {
		return _description;
	}

	public void setDescription(String value) {
		_description = value;
	}
	
	public String getTags() {
		return _tags;
	}

	public void setTags(String value) {
		_tags = value;
	}
	
	public DiscoverySection getSection() {
		return _section;
	}

	public void setSection(DiscoverySection value) {
		_section = value;
	}
	
	//get name
	public String getObjectType() {
		// toJson writes this constant under the key ObjectType, and it is the only member present
		// when every other field is null.
		return "Requests.Media.UpdateVideoActionRequest";
	}
	
	//equals override
	public boolean equals(Object obj) {
		
		boolean rslt = true;
		
		if (this != obj) {			
			
			if (!(obj instanceof UpdateVideoActionRequest)) {
				
				rslt = false;
			} else {
			
				UpdateVideoActionRequest obj2 = (UpdateVideoActionRequest)obj;

			
					// A video key mismatch returns false at once; the later fields are then
					// checked in order, and the first difference found makes the result false.
					if (this.getVideoKey()==null) {
						
						if (obj2.getVideoKey() != null) 
							return false;
					} else if (!this.getVideoKey().equals(obj2.getVideoKey())) 					
						return false;
	
				// The three strings go through JsonSerializationHelper.stringsAreNullOrEqual
				// instead of calling equals on a getter result that may be null.
				if (!JsonSerializationHelper.stringsAreNullOrEqual (getTitle(), obj2.getTitle())) {
					rslt = false;
				} else 				if (!JsonSerializationHelper.stringsAreNullOrEqual (getDescription(), obj2.getDescription())) {
					rslt = false;
				} else 				if (!JsonSerializationHelper.stringsAreNullOrEqual (getTags(), obj2.getTags())) {
					rslt = false;
				} else 

					if (this.getSection()==null) {
						
						if (obj2.getSection() != null) 
							rslt = false;
					} else if (!this.getSection().equals(obj2.getSection())) 					
						rslt = false;
				
			}
		}
		return rslt;
	}
	
	//toJson method
	public JSONObject toJson() throws JSONException {
		
		JSONObject obj = new JSONObject();
		obj.put("ObjectType", this.getObjectType());
		
		// Each null field is skipped rather than written, so a request with nothing set produces
		// JSON holding only ObjectType.
		if (this.getVideoKey()!=null) 
			obj.put("VideoKey", this.getVideoKey().toJson());
	
		if (this.getTitle()!=null)
			obj.put("Title", this.getTitle());
		
		if (this.getDescription()!=null)
			obj.put("Description", this.getDescription());
		
		if (this.getTags()!=null)
			obj.put("Tags", this.getTags());
		
		if (this.getSection()!=null) 
			obj.put("Section", this.getSection().toJson());
			
		return obj;		
	}
	
	
}
