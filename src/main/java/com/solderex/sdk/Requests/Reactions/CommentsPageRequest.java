package com.solderex.sdk.Requests.Reactions;

import com.solderex.sdk.Interfaces.BaseKey;
import com.solderex.sdk.Interfaces.IFilterType;
import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.Interfaces.ISortType;
import com.solderex.sdk.Models.Reactions.CommentKey;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The CommentsPageRequest model is used to retrieve a page of comments to display to
 * the user.
 */
public class CommentsPageRequest implements IRequest {
	/**
	 * CommentedOnKey and FindCommentKey are both optional and may be set together. Nothing here
	 * requires either of them to be present.
	 */
	private BaseKey _commentedOnKey;

    /**
	 * If specified, this is the CommentedOnKey for the object we are looking for comments on.
	 */
	public BaseKey getCommentedOnKey() {
		return _commentedOnKey;
	}
	public void setCommentedOnKey(BaseKey commentedOnKey) {
		_commentedOnKey = commentedOnKey;
	}
	
	private CommentKey _findCommentKey;

	/**
	 * If specified, this is the CommentKey of a comment that you want to get the page for.
	 */
	public CommentKey getFindCommentKey() {
		return _findCommentKey;
	}
	public void setFindCommentKey(CommentKey findCommentKey) {
		_findCommentKey = findCommentKey;
	}
	
	/**
	 * An int field defaults to 0 and is always serialized, so an unset ItemsPerPage is sent as 0
	 * rather than left out.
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
	
	/**
	 * The page number is meant to start at 1, but nothing checks it. An unset value stays 0 and is
	 * still sent.
	 */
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
	
	private IFilterType _filterType;

	/**
	 * The filter type to apply to the result of this request.
	 */
	public IFilterType getFilterType() {
		return _filterType;
	}
	public void setFilterType(IFilterType filterType) {
		_filterType = filterType;
	}
	
	/**
	 * The getter is named getGetScores because the property itself is GetScores. It is always
	 * written, as false when never set.
	 */
	private boolean _getScores;

	/**
	 * This indicates whether we want to retrieve scores on the comments.
	 */
	public boolean getGetScores() {
		return _getScores;
	}
	public void setGetScores(boolean getScores) {
		_getScores = getScores;
	}
	
	@Override
	public String getObjectType() {
		return "Requests.Reactions.CommentsPageRequest";
	}
	
	/**
	 * Verifies that two instances are equal
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof CommentsPageRequest)) {
			return false;
		}
		CommentsPageRequest otherCommentsPageRequest = (CommentsPageRequest)other;
		if (!(getCommentedOnKey() == null ? otherCommentsPageRequest.getCommentedOnKey() == null : getCommentedOnKey().equals(otherCommentsPageRequest.getCommentedOnKey()))) {
			return false;
		}
		if (!(getFindCommentKey() == null ? otherCommentsPageRequest.getFindCommentKey() == null : getFindCommentKey().equals(otherCommentsPageRequest.getFindCommentKey()))) {
			return false;
		}
		if (!(getItemsPerPage() == otherCommentsPageRequest.getItemsPerPage())) {
			return false;
		}
		if (!(getSortType() == null ? otherCommentsPageRequest.getSortType() == null : getSortType().equals(otherCommentsPageRequest.getSortType()))) {
			return false;
		}
		if (!(getOneBasedOnPage() == otherCommentsPageRequest.getOneBasedOnPage())) {
			return false;
		}
		if (!(getFilterType() == null ? otherCommentsPageRequest.getFilterType() == null : getFilterType().equals(otherCommentsPageRequest.getFilterType()))) {
			return false;
		}
		if (!(getGetScores() == otherCommentsPageRequest.getGetScores())) {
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
		if (getFindCommentKey() != null) {
			jsonObject.put("FindCommentKey", getFindCommentKey().toJson());
		}
		// Primitive fields are put without a condition, while the object-valued keys and types are
		// added only when non-null. The set of JSON keys therefore depends on which references are
		// set.
		jsonObject.put("ItemsPerPage", getItemsPerPage());
		if (getSortType() != null) {
			jsonObject.put("SortType", getSortType().toJson());
		}
		jsonObject.put("OneBasedOnPage", getOneBasedOnPage());
		if (getFilterType() != null) {
			jsonObject.put("FilterType", getFilterType().toJson());
		}
		jsonObject.put("GetScores", getGetScores());
		
		return jsonObject;
	}
}
