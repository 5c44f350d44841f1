/*
 * Describes one page of review author attribute sets through a page size, a page number and a
 * ReviewAuthorAttributeState value. The values are stored and sent exactly as given. equals
 * compares all three, and toJson writes all three after ObjectType.
 */
package com.solderex.sdk.Requests.Reactions.Reviews;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.Models.Reactions.Reviews.ReviewAuthorAttributeState;

import org.json.JSONException;
import org.json.JSONObject;

public class ReviewAuthorAttributeSetsPageRequest implements IRequest {
	
	/**
	 * A primitive int, 0 until set, and always sent.
	 */
	private int _itemsPerPage;
	private int _oneBasedOnPage;
	private ReviewAuthorAttributeState _state;
	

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
	public ReviewAuthorAttributeState getState() {
		return _state;
	}
	public void setState(ReviewAuthorAttributeState state) {
		_state = state;
	}
	@Override
	public String getObjectType() {
		return "Requests.Reactions.Reviews.ReviewAuthorAttributeSetsPageRequest";
	}
	@Override
	public boolean equals(Object obj) {
		boolean result = true;
		// Starts true and checks the fields in order, page size, page number and then state,
		// stopping at the first difference.
		if(this != obj) {
			if(!(obj instanceof ReviewAuthorAttributeSetsPageRequest)) {
				result = false;
			} else {
				ReviewAuthorAttributeSetsPageRequest comp = (ReviewAuthorAttributeSetsPageRequest)obj;
				if(getItemsPerPage() != comp.getItemsPerPage()) {
					result = false;
				} else if(getOneBasedOnPage() != comp.getOneBasedOnPage()) {
					result = false;
				} else if(getState() != comp.getState()) {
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
		// The state is put as the object itself, with no null check. With org.json, putting a null
		// value removes the key, so an unset state leaves State out of the JSON.
		result.put("State", getState());
		return result;
	}

}
