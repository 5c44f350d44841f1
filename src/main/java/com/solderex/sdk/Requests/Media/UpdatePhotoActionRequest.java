/*
 * Holds the fields of a photo metadata update (photo key, title, description, tags and section)
 * and turns them into a JSON object tagged with a fixed ObjectType name. Callers create it with
 * the no-argument constructor, fill it through the setters and then call toJson. No field is
 * required, and each field left null is left out of the JSON. equals compares the same five fields
 * that toJson writes.
 */
package com.solderex.sdk.Requests.Media;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Discovery.DiscoverySection;
import com.solderex.sdk.Models.Media.PhotoKey;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdatePhotoActionRequest implements IRequest  {
		
	/**
	 * Selects the photo the update applies to; toJson writes it as a nested object built by the
	 * key's own toJson.
	 */
	private PhotoKey _photoKey;	
	private String _title;
	private String _description;
	/**
	 * A single string, not a list; toJson passes it into the JSON unchanged.
	 */
	private String _tags;
	/**
	 * Written as a nested object through its own toJson, in the same way as the photo key.
	 */
	private DiscoverySection _section;


	public UpdatePhotoActionRequest(){}
		
	//get set methods
	public PhotoKey getPhotoKey() {
		return _photoKey;
	}

	public void setPhotoKey(PhotoKey value) {
		_photoKey = value;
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
		return "Requests.Media.UpdatePhotoActionRequest";
	}
	
	//equals override
	public boolean equals(Object obj) {
		
		boolean rslt = true;
		
		if (this != obj) {			
			
			if (!(obj instanceof UpdatePhotoActionRequest)) {
				
				rslt = false;
			} else {
			
				UpdatePhotoActionRequest obj2 = (UpdatePhotoActionRequest)obj;

			
					// A photo key mismatch returns false at once; the later fields are then
					// checked in order, and the first difference found makes the result false.
					if (this.getPhotoKey()==null) {
						
						if (obj2.getPhotoKey() != null) 
							return false;
					} else if (!this.getPhotoKey().equals(obj2.getPhotoKey())) 					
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
		if (this.getPhotoKey()!=null) 
			obj.put("PhotoKey", this.getPhotoKey().toJson());
	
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
