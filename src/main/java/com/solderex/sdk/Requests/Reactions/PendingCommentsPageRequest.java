package com.solderex.sdk.Requests.Reactions;

import com.solderex.sdk.Interfaces.BaseKey;
import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.Interfaces.ISortType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The PendingCommentsPageRequest model is used to retrieve a page of pending comments.
 */
public class PendingCommentsPageRequest implements IRequest {
	private BaseKey _commentedOnKey;

	/**
	 * If specified, this is the CommentedOnKey for the object we are looking for pending comments on.
	 */
	public BaseKey getCommentedOnKey() {
		return _commentedOnKey;
	}
	public void setCommentedOnKey(BaseKey commentedOnKey) {
		_commentedOnKey = commentedOnKey;
	}
	
	/**
	 * Both paging ints default to 0 and are always serialized. Nothing checks that ItemsPerPage is
	 * positive or that OneBasedOnPage is at least 1.
	 */
	private int _itemsPerPage;

	/**
	 * The number of items that you'd like to get back
	 */
	public int getItemsPerPage() {
		return _itemsPerPage;
	}
	public void setItemsPerPage(int itemsPerPage) {
		_itemsPerPage = itemsPerPage;
	}
	
	private int _oneBasedOnPage;

	/**
	 * The 1-based page # that you'd like to get back.
	 */
	public int getOneBasedOnPage() {
		return _oneBasedOnPage;
	}
	public void setOneBasedOnPage(int oneBasedOnPage) {
		_oneBasedOnPage = oneBasedOnPage;
	}
	
	private ISortType _sortType;

	/**
	 * The preferred sort order for returned items.
	 */
	public ISortType getSortType() {
		return _sortType;
	}
	public void setSortType(ISortType sortType) {
		_sortType = sortType;
	}
	
	@Override
	public String getObjectType() {
		return "Requests.Reactions.PendingCommentsPageRequest";
	}
	
	/**
	 * Verifies that two instances are equal
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof PendingCommentsPageRequest)) {
			return false;
		}
		PendingCommentsPageRequest otherPendingCommentsPageRequest = (PendingCommentsPageRequest)other;
		// A null CommentedOnKey matches only another null key. The paging ints are then compared
		// by value.
		if (!(getCommentedOnKey() == null ? otherPendingCommentsPageRequest.getCommentedOnKey() == null : getCommentedOnKey().equals(otherPendingCommentsPageRequest.getCommentedOnKey()))) {
			return false;
		}
		if (!(getItemsPerPage() == otherPendingCommentsPageRequest.getItemsPerPage())) {
			return false;
		}
		if (!(getOneBasedOnPage() == otherPendingCommentsPageRequest.getOneBasedOnPage())) {
			return false;
		}
		if (!(getSortType() == null ? otherPendingCommentsPageRequest.getSortType() == null : getSortType().equals(otherPendingCommentsPageRequest.getSortType()))) {
			return false;
		}
		return true;
	}

	/** 
	 * Serialize this object as a json object
	 */
	@Override
	public JSONObject toJson() throws JSONException {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("ObjectType", getObjectType());
		if (getCommentedOnKey() != null) {
			jsonObject.put("CommentedOnKey", getCommentedOnKey().toJson());
		}
		// ItemsPerPage and OneBasedOnPage are written even when unset, so a request built without
		// them is sent with both values as 0.
		jsonObject.put("ItemsPerPage", getItemsPerPage());
		jsonObject.put("OneBasedOnPage", getOneBasedOnPage());
		// SortType is added only when set, so an unset sort leaves the key out instead of sending
		// null.
		if (getSortType() != null) {
			jsonObject.put("SortType", getSortType().toJson());
		}
		
		return jsonObject;
	}
}
