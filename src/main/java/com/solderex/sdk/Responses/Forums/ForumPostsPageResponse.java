/*
 * Carries one page of posts from the discussion identified by a DiscussionKey. It also holds the
 * page size, page number, sort type and total count that describe the page, the member site keys
 * sent alongside, and the cached flag and status of IResponse. The setters store references and
 * numbers as given, without checks or copies. equals walks every field in declaration order
 * through nested ifs and fails on the first mismatch. toJson writes the same fields into a
 * JSONObject tagged with getObjectType.
 */
package com.solderex.sdk.Responses.Forums;

import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.Interfaces.ISortType;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Common.MemberSiteKey;
import com.solderex.sdk.Models.Forums.DiscussionKey;
import com.solderex.sdk.Models.Forums.ForumPost;
import com.solderex.sdk.Models.System.ResponseStatus;

import org.json.JSONException;
import org.json.JSONObject;

public class ForumPostsPageResponse implements IResponse {
	/**
	 * This field is typed as DiscussionKey but is named, and serialized, as ForumDiscussionKey.
	 */
	private DiscussionKey _forumDiscussionKey;
	private int _itemsPerPage;
	private int _oneBasedOnPage;
	private ISortType _sortType;
	/**
	 * TotalItems is kept separately from Items and is never derived from or checked against its
	 * length. For example, ItemsPerPage 25, page 3 and TotalItems 57 can sit next to any number of
	 * posts.
	 */
	private int _totalItems;
	private ForumPost[] _items;
	private MemberSiteKey[] _memberSiteKeys;
	private boolean _isCachedResponse;
	private ResponseStatus _responseStatus;

	public DiscussionKey getForumDiscussionKey() {
		return _forumDiscussionKey;
	}

	public void setForumDiscussionKey(DiscussionKey value) {
		_forumDiscussionKey = value;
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

	public ISortType getSortType() {
		return _sortType;
	}

	public void setSortType(ISortType value) {
		_sortType = value;
	}

	public int getTotalItems() {
		return _totalItems;
	}

	public void setTotalItems(int value) {
		_totalItems = value;
	}

	public ForumPost[] getItems() {
		return _items;
	}

	/**
	 * The caller's array is stored itself, so changing its elements afterwards changes this
	 * response, its equality result and its JSON.
	 */
	public void setItems(ForumPost[] value) {
		_items = value;
	}

	public MemberSiteKey[] getMemberSiteKeys() {
		return _memberSiteKeys;
	}

	public void setMemberSiteKeys(MemberSiteKey[] value) {
		_memberSiteKeys = value;
	}

	@Override
	public boolean getIsCachedResponse() {
		return _isCachedResponse;
	}

	public void setIsCachedResponse(boolean value) {
		_isCachedResponse = value;
	}

	@Override
	public ResponseStatus getResponseStatus() {
		return _responseStatus;
	}

	public void setResponseStatus(ResponseStatus value) {
		_responseStatus = value;
	}

	@Override
	public String getObjectType() {
		return "Responses.Forums.ForumPostsPageResponse";
	}

	@Override
	public boolean equals(Object obj) {
		// This stays false unless the innermost status check passes. Each early return inside the
		// element loops returns this value while it is still false.
		boolean areEqual = false;
		if (this == obj) {
			areEqual = true;
		} else if (obj instanceof ForumPostsPageResponse) {
			ForumPostsPageResponse otherAsType = ((ForumPostsPageResponse) (obj));

			boolean areForumDiscussionKeysEqual;
			if (this.getForumDiscussionKey() == null) {
				areForumDiscussionKeysEqual = otherAsType.getForumDiscussionKey() == null;
			} else {
				areForumDiscussionKeysEqual = this.getForumDiscussionKey().equals(otherAsType.getForumDiscussionKey());
			}

			if (areForumDiscussionKeysEqual == true) {
				if (this.getItemsPerPage() == otherAsType.getItemsPerPage()) {
					if (this.getOneBasedOnPage() == otherAsType.getOneBasedOnPage()) {
						boolean areSortTypesEqual;
						if (this.getSortType() == null) {
							areSortTypesEqual = otherAsType.getSortType() == null;
						} else {
							// A non-null SortType is compared with the ISortType implementation's
							// own equals, so that implementation decides what counts as the same
							// sort.
							areSortTypesEqual = this.getSortType().equals(otherAsType.getSortType());
						}

						if (areSortTypesEqual == true) {
							if (this.getTotalItems() == otherAsType.getTotalItems()) {
								// Null arrays on both sides count as equal. Elements must be
								// non-null, because they are read without checks. Posts are
								// matched by position, so reordering them makes the responses
								// unequal.
								ForumPost[] thisItems = this.getItems(), otherItems = otherAsType.getItems();
								// When this side is non-null, the other side must be non-null and
								// the same length before any element is read. For example, 10
								// posts against 9 fails here and ends at return false.
								if (thisItems == null ? otherItems == null : otherItems != null && thisItems.length == otherItems.length) {
									// With both arrays null, the loop condition stops at once, so
									// the both-null case needs no separate branch.
									for (int i = 0; thisItems != null && i < thisItems.length; i++) {
										if (!thisItems[i].equals(otherItems[i])) {
											// Return early
											return areEqual;
										}
									}

									// The same rules as Items apply: null arrays on both sides are
									// equal, elements must be non-null, and they are compared in order.
									MemberSiteKey[] thisMemberSiteKeys = this.getMemberSiteKeys(), otherMemberSiteKeys = otherAsType.getMemberSiteKeys();
									if (thisMemberSiteKeys == null ? otherMemberSiteKeys == null : otherMemberSiteKeys != null && thisMemberSiteKeys.length == otherMemberSiteKeys.length) {
										for (int i = 0; thisMemberSiteKeys != null && i < thisMemberSiteKeys.length; i++) {
											if (!thisMemberSiteKeys[i].equals(otherMemberSiteKeys[i])) {
												// Return early
												return areEqual;
											}
										}

										// The cached flag is part of equality, so two pages that
										// differ only in IsCachedResponse compare unequal.
										if (this.getIsCachedResponse() == otherAsType.getIsCachedResponse()) {
											boolean areResponseStatusesEqual;
											if (this.getResponseStatus() == null) {
												areResponseStatusesEqual = otherAsType.getResponseStatus() == null;
											} else {
												areResponseStatusesEqual = this.getResponseStatus().equals(otherAsType.getResponseStatus());
											}

											if (areResponseStatusesEqual == true) {
												areEqual = true;
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}

		return areEqual;
	}

	@Override
	public JSONObject toJson() throws JSONException {
		JSONObject json = new JSONObject();

		json.put("ObjectType", this.getObjectType());

		if (this.getForumDiscussionKey() != null) {
			json.put("ForumDiscussionKey", this.getForumDiscussionKey().toJson());
		}

		json.put("ItemsPerPage", this.getItemsPerPage());
		json.put("OneBasedOnPage", this.getOneBasedOnPage());

		// A null SortType or a null DiscussionKey is left out of the JSON. Items and
		// MemberSiteKeys are always put, with whatever serializeModelArray returns.
		if (this.getSortType() != null) {
			json.put("SortType", this.getSortType().toJson());
		}

		json.put("TotalItems", this.getTotalItems());
		json.put("Items", JsonSerializationHelper.serializeModelArray(this.getItems()));
		json.put("MemberSiteKeys", JsonSerializationHelper.serializeModelArray(this.getMemberSiteKeys()));
		json.put("IsCachedResponse", this.getIsCachedResponse());

		if (this.getResponseStatus() != null) {
			json.put("ResponseStatus", this.getResponseStatus().toJson());
		}

		return json;
	}
}
