/*
 * Holds a date plus a page size and page number as a paged request, compares requests field by
 * field and serializes them to a JSONObject tagged with the object type. The paging fields are
 * plain ints, so a request never given them carries 0 for both.
 */
package com.solderex.sdk.Requests.TrashAudit;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.JsonSerializationHelper;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class TrashAuditItemsPageRequest implements IRequest {

	// Private Properties
	private Date _forDate;
	private int _itemsPerPage;
	/**
	 * Stored as given; no range check is made here.
	 */
	private int _oneBasedOnPage;

	// Getters / setters
	public Date getForDate() {
		return _forDate;
	}
	public void setForDate(Date forDate) {
		_forDate = forDate;
	}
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

	// Contract Implementations
	@Override
	public String getObjectType() {
		return "Requests.TrashAudit.TrashAuditItemsPageRequest";
	}

	@Override
	public boolean equals(Object obj) {
		boolean equals = true;
		if (this != obj) {
			if (!(obj instanceof TrashAuditItemsPageRequest)) {
				equals = false;
			}
			else {
				TrashAuditItemsPageRequest cls = (TrashAuditItemsPageRequest)obj;
				// A date mismatch returns false at once; only when both dates are null or equal do
				// the two int fields decide the result.
				if (this.getForDate() == null) {
					if (cls.getForDate() != null) {
						return false;
					}
				}
				else if (!this.getForDate().equals(cls.getForDate())) {
					return false;
				}
				if (this.getItemsPerPage() != cls.getItemsPerPage()) {
					equals = false;
				}
				else if (this.getOneBasedOnPage() != cls.getOneBasedOnPage()) {
					equals = false;
				}
			}
		}
		return equals;
	}

	@Override
	public JSONObject toJson() throws JSONException {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("ObjectType", this.getObjectType());
		if (this.getForDate() != null) {
			// The date is written as a string produced by JsonSerializationHelper, not as a Date
			// object, and the key is dropped when the date is null.
			jsonObject.put("ForDate", JsonSerializationHelper.serializeDateToString(this.getForDate()));
		}
		// Both ints are always written; for example, 25 items on page 2 gives "ItemsPerPage": 25
		// and "OneBasedOnPage": 2.
		jsonObject.put("ItemsPerPage", this.getItemsPerPage());
		jsonObject.put("OneBasedOnPage", this.getOneBasedOnPage());
		return jsonObject;
	}

}
