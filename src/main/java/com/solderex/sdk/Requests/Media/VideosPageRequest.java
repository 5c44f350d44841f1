/*
 * Holds a gallery key, a page size, sort and filter choices and a page number for requesting one
 * page of videos, and turns them into JSON tagged with a fixed ObjectType name. Sort and filter
 * are typed by interface, so any implementation can be passed, and toJson writes each one as a
 * nested object through its own toJson. Callers set the fields after the no-argument constructor
 * and then call toJson. equals checks the same five fields.
 */
package com.solderex.sdk.Requests.Media;

import com.solderex.sdk.Interfaces.IFilterType;
import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.Interfaces.ISortType;
import com.solderex.sdk.Models.Media.GalleryKey;

import org.json.JSONException;
import org.json.JSONObject;

public class VideosPageRequest implements IRequest  {
		
	private GalleryKey _galleryKey;	
	private int _itemsPerPage;	
	/**
	 * Because these are interface types, equals depends on the implementation's own equals and
	 * toJson depends on the implementation's toJson.
	 */
	private ISortType _sortType;	
	private IFilterType _filterType;	
	/**
	 * This int and the page size stay 0 until set, and nothing in this class checks their range.
	 */
	private int _oneBasedOnPage;


	public VideosPageRequest(){}
		
	//get set methods
	public GalleryKey getGalleryKey() {
		return _galleryKey;
	}

	public void setGalleryKey(GalleryKey value) {
		_galleryKey = value;
	}
	
	public int getItemsPerPage() {
		return _itemsPerPage;
	}

	public void setItemsPerPage(int value) {
		_itemsPerPage = value;
	}
	
	public ISortType getSortType() {
		return _sortType;
	}

	public void setSortType(ISortType value) {
		_sortType = value;
	}
	
	public IFilterType getFilterType() {
		return _filterType;
	}

	public void setFilterType(IFilterType value) {
		_filterType = value;
	}
	
	public int getOneBasedOnPage() {
		return _oneBasedOnPage;
	}

	public void setOneBasedOnPage(int value) {
		_oneBasedOnPage = value;
	}
	
	//get name
	public String getObjectType() {
		return "Requests.Media.VideosPageRequest";
	}
	
	//equals override
	public boolean equals(Object obj) {
		
		boolean rslt = true;
		
		if (this != obj) {			
			
			if (!(obj instanceof VideosPageRequest)) {
				
				rslt = false;
			} else {
			
				VideosPageRequest obj2 = (VideosPageRequest)obj;

			
					// The checks run in field order. A gallery key, sort or filter mismatch
					// returns false at once, while a page size mismatch sets false and skips the
					// sort, filter and page checks.
					if (this.getGalleryKey()==null) {
						
						if (obj2.getGalleryKey() != null) 
							return false;
					} else if (!this.getGalleryKey().equals(obj2.getGalleryKey())) 					
						return false;
					
					if (getItemsPerPage() != obj2.getItemsPerPage()) {
						rslt = false;
					} else {
					

					// Sort and filter are compared in the same way as the gallery key: both null
					// counts as equal, and otherwise the implementation's equals decides.
					if (this.getSortType()==null) {
						
						if (obj2.getSortType() != null) 
							return false;
					} else if (!this.getSortType().equals(obj2.getSortType())) 					
						return false;
				
					

					if (this.getFilterType()==null) {
						
						if (obj2.getFilterType() != null) 
							return false;
					} else if (!this.getFilterType().equals(obj2.getFilterType())) 					
						return false;
				
					
					if (getOneBasedOnPage() != obj2.getOneBasedOnPage()) {
						rslt = false;
					}
					}
			
			}
		}
		return rslt;
	}
	
	//toJson method
	public JSONObject toJson() throws JSONException {
		
		JSONObject obj = new JSONObject();
		obj.put("ObjectType", this.getObjectType());
		
		if (this.getGalleryKey()!=null) 
			obj.put("GalleryKey", this.getGalleryKey().toJson());
	
		// The ints are always written, as 0 when unset, while the sort and filter below are left
		// out when null.
		obj.put("ItemsPerPage", this.getItemsPerPage());
		
		if (this.getSortType()!=null)
			obj.put("SortType", this.getSortType().toJson());		
		
		if (this.getFilterType()!=null)
			obj.put("FilterType", this.getFilterType().toJson());		
		
		obj.put("OneBasedOnPage", this.getOneBasedOnPage());
		
			
		return obj;		
	}
	
	
}
