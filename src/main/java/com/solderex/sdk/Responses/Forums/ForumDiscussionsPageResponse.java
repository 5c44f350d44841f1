/*
 * Carries one page of forum discussions for a forum key. It also holds the paging numbers
 * ItemsPerPage, OneBasedOnPage and TotalItems, the member site keys sent alongside, and the cached
 * flag and status that IResponse exposes. The setters store values as given, with no checks or
 * copies, and the getters return them. equals compares every field in a fixed nested order and
 * fails on the first mismatch. toJson turns the same fields into a JSONObject tagged with the type
 * name from getObjectType.
 */
package com.solderex.sdk.Responses.Forums;

import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Common.MemberSiteKey;
import com.solderex.sdk.Models.Forums.ForumDiscussion;
import com.solderex.sdk.Models.Forums.ForumKey;
import com.solderex.sdk.Models.System.ResponseStatus;

import org.json.JSONException;
import org.json.JSONObject;

public class ForumDiscussionsPageResponse implements IResponse {
	private ForumKey _forumKey;
	/**
	 * ItemsPerPage, OneBasedOnPage and TotalItems are stored exactly as set. Nothing here checks
	 * their range or ties TotalItems to the length of Items, so a page of 20 items with TotalItems
	 * 57 is accepted as is.
	 */
	private int _itemsPerPage;
	private int _oneBasedOnPage;
	private int _totalItems;
	private ForumDiscussion[] _items;
	private MemberSiteKey[] _memberSiteKeys;
	private boolean _isCachedResponse;
	private ResponseStatus _responseStatus;

	public ForumKey getForumKey() {
		return _forumKey;
	}

	public void setForumKey(ForumKey value) {
		_forumKey = value;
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

	public int getTotalItems() {
		return _totalItems;
	}

	public void setTotalItems(int value) {
		_totalItems = value;
	}

	public ForumDiscussion[] getItems() {
		return _items;
	}

	/**
	 * The caller's array reference itself is kept. Later writes to that array therefore show up in
	 * this response and in its equals and toJson results.
	 */
	public void setItems(ForumDiscussion[] value) {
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
		// toJson writes this same string under the ObjectType key, so changing it changes the
		// serialized output.
		return "Responses.Forums.ForumDiscussionsPageResponse";
	}

	@Override
	public boolean equals(Object obj) {
		// This starts false and becomes true only at the innermost step, after every field has
		// matched. The early returns inside the loops hand back this still-false value.
		boolean areEqual = false;
		if (this == obj) {
			areEqual = true;
		} else if (obj instanceof ForumDiscussionsPageResponse) {
			ForumDiscussionsPageResponse otherAsType = ((ForumDiscussionsPageResponse) (obj));

			boolean areForumKeysEqual;
			if (this.getForumKey() == null) {
				areForumKeysEqual = otherAsType.getForumKey() == null;
			} else {
				areForumKeysEqual = this.getForumKey().equals(otherAsType.getForumKey());
			}

			if (areForumKeysEqual == true) {
				if (this.getItemsPerPage() == otherAsType.getItemsPerPage()) {
					if (this.getOneBasedOnPage() == otherAsType.getOneBasedOnPage()) {
						if (this.getTotalItems() == otherAsType.getTotalItems()) {
							// A null Items array matches only null. Every element is dereferenced here,
							// so all must be non-null. Elements are compared by position, so the
							// same discussions in another order make the responses unequal.
							ForumDiscussion[] thisItems = this.getItems(), otherItems = otherAsType.getItems();
							// If this side is non-null, the other side must be non-null with the
							// same length. For example, 3 items against 4 fails here and falls
							// through to return false without comparing any element.
							if (thisItems == null ? otherItems == null : otherItems != null && thisItems.length == otherItems.length) {
								// The null test in the loop condition lets the both-null case skip
								// the loop: reaching here with thisItems null means otherItems is
								// null too.
								for (int i = 0; thisItems != null && i < thisItems.length; i++) {
									if (!thisItems[i].equals(otherItems[i])) {
										// Return early
										return areEqual;
									}
								}

								// The same rules as Items apply: a null array matches only null, the
								// elements must be non-null, and they are compared in order.
								MemberSiteKey[] thisMemberSiteKeys = this.getMemberSiteKeys(), otherMemberSiteKeys = otherAsType.getMemberSiteKeys();
								if (thisMemberSiteKeys == null ? otherMemberSiteKeys == null : otherMemberSiteKeys != null && thisMemberSiteKeys.length == otherMemberSiteKeys.length) {
									for (int i = 0; thisMemberSiteKeys != null && i < thisMemberSiteKeys.length; i++) {
										if (!thisMemberSiteKeys[i].equals(otherMemberSiteKeys[i])) {
											// Return early
											return areEqual;
										}
									}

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

		return areEqual;
	}

	@Override
	public JSONObject toJson() throws JSONException {
		JSONObject json = new JSONObject();

		json.put("ObjectType", this.getObjectType());

		// A null ForumKey leaves the key out of the output instead of writing a JSON null.
		if (this.getForumKey() != null) {
			json.put("ForumKey", this.getForumKey().toJson());
		}

		json.put("ItemsPerPage", this.getItemsPerPage());
		json.put("OneBasedOnPage", this.getOneBasedOnPage());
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
