/*
 * Describes one page of review author attributes by page size and page number, each stored and
 * sent exactly as given. equals requires both ints to match, and toJson writes both after
 * ObjectType.
 */
package com.solderex.sdk.Requests.Reactions.Reviews;

import com.solderex.sdk.Interfaces.IRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class ReviewAuthorAttributesPageRequest implements IRequest {
	
	private int _itemsPerPage;
	private int _oneBasedOnPage;
	

	public int getItemsPerPage() {
		return _itemsPerPage;
	}
	public void setItemsPerPage(int itemsPerPage) {
		_itemsPerPage = itemsPerPage;
	}
	public int getOneBasedOnPage() {
		return _oneBasedOnPage;
	}
	public void setOneBasedOnPage(int oneBasedOnPage) {
		_oneBasedOnPage = oneBasedOnPage;
	}
	@Override
	public String getObjectType() {
		return "Requests.Reactions.Reviews.ReviewAuthorAttributesPageRequest";
	}
	@Override
	public boolean equals(Object obj) {
		// Starts true and is cleared when the page size differs, or else when the page number
		// differs.
		boolean result = true;
		if(this != obj) {
			if(!(obj instanceof ReviewAuthorAttributesPageRequest)) {
				result = false;
			} else {
				ReviewAuthorAttributesPageRequest comp = (ReviewAuthorAttributesPageRequest)obj;
				if(getItemsPerPage() != comp.getItemsPerPage()) {
					result = false;
				} else if(getOneBasedOnPage() != comp.getOneBasedOnPage()) {
					result = false;
				}
			}
		}
		return result;
	}
	@Override
	public JSONObject toJson() throws JSONException {
		JSONObject result = new JSONObject();
		result.put("ObjectType", getObjectType());
		// Both ints are always written, so unset values go out as 0.
		result.put("ItemsPerPage", getItemsPerPage());
		result.put("OneBasedOnPage", getOneBasedOnPage());
		return result;
	}
	

}
