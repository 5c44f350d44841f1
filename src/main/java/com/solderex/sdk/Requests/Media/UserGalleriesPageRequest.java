/*
 * Holds a user key, a media type and two paging numbers for requesting one page of a user's
 * galleries, and turns them into JSON tagged with a fixed ObjectType name. Callers set the fields
 * after the no-argument constructor and then call toJson. equals compares the same four fields
 * that toJson writes.
 */
package com.solderex.sdk.Requests.Media;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.Models.Media.MediaTypeEnum;
import com.solderex.sdk.Models.Users.UserKey;

import org.json.JSONException;
import org.json.JSONObject;

public class UserGalleriesPageRequest implements IRequest  {
		
	private UserKey _userKey;	
	private MediaTypeEnum _mediaType;	
	/**
	 * Both paging ints stay 0 until set, and nothing in this class checks their range.
	 */
	private int _itemsPerPage;	
	/**
	 * No check enforces the one-based numbering the name suggests, and a page never set is sent as
	 * 0.
	 */
	private int _oneBasedOnPage;


	public UserGalleriesPageRequest(){}
		
	//get set methods
	public UserKey getUserKey() {
		return _userKey;
	}

	public void setUserKey(UserKey value) {
		_userKey = value;
	}
	
	public MediaTypeEnum getMediaType() {
		return _mediaType;
	}

	public void setMediaType(MediaTypeEnum value) {
		_mediaType = value;
	}
	
	public int getItemsPerPage() {
		return _itemsPerPage;
	}

	public void setItemsPerPage(int value) {
		_itemsPerPage = value;
	}
	
	public int getOneBasedOnPage() {
		return _oneBasedOnPage;
	}

	public void setOneBasedOnPage(int value) {
		_oneBasedOnPage = value;
	}
	
	//get name
	public String getObjectType() {
		return "Requests.Media.UserGalleriesPageRequest";
	}
	
	//equals override
	public boolean equals(Object obj) {
		
		boolean rslt = true;
		
		if (this != obj) {			
			
			if (!(obj instanceof UserGalleriesPageRequest)) {
				
				rslt = false;
			} else {
			
				UserGalleriesPageRequest obj2 = (UserGalleriesPageRequest)obj;

			
					// A user key mismatch returns false at once; after that the first difference
					// among media type, page size and page number makes the result false.
					if (this.getUserKey()==null) {
						
						if (obj2.getUserKey() != null) 
							return false;
					} else if (!this.getUserKey().equals(obj2.getUserKey())) 					
						return false;
	
				// The enum is compared by reference, which for enum constants is the same as
				// equality and also treats two nulls as equal.
				if (getMediaType() != obj2.getMediaType()) {
					rslt = false;
				} else if (getItemsPerPage() != obj2.getItemsPerPage()) {
					rslt = false;
				} else if (getOneBasedOnPage() != obj2.getOneBasedOnPage()) {
					rslt = false;
				}
		}
		}
		return rslt;
	}
	
	//toJson method
	public JSONObject toJson() throws JSONException {
		
		JSONObject obj = new JSONObject();
		obj.put("ObjectType", this.getObjectType());
		
		if (this.getUserKey()!=null) 
			obj.put("UserKey", this.getUserKey().toJson());
	
		// org.json's put removes the key when the value is null, so an unset media type leaves
		// MediaType out; the two ints are always written.
		obj.put("MediaType", this.getMediaType());
		
		obj.put("ItemsPerPage", this.getItemsPerPage());
		
		obj.put("OneBasedOnPage", this.getOneBasedOnPage());
		
			
		return obj;		
	}
	
	
}
