/*
 * Holds a view total and an optional start and end date, with field-by-field equality and JSON
 * output tagged with ObjectType. Dates are compared with Date.equals, so two counts match only if
 * each bound holds the same instant on both sides or is null on both.
 */
package com.solderex.sdk.Models.Common;

import com.solderex.sdk.Interfaces.IDaapiModel;
import com.solderex.sdk.JsonSerializationHelper;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Information about view tracking counts for a resource
 */
public class ViewTrackingCounts implements IDaapiModel {
	private int _totalViews;
	private Date _startDate;
	private Date _endDate;

	public int getTotalViews() {
		return _totalViews;
	}

	public void setTotalViews(int _totalViews) {
		this._totalViews = _totalViews;
	}

	public Date getStartDate() {
		return _startDate;
	}

	public void setStartDate(Date _startDate) {
		this._startDate = _startDate;
	}

	public Date getEndDate() {
		return _endDate;
	}

	public void setEndDate(Date _endDate) {
		this._endDate = _endDate;
	}

	@Override
	public String getObjectType() {
		return "Models.Common.ViewTrackingCounts";
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		} else if (!(o instanceof ViewTrackingCounts)) {
			return false;
		} else {
			ViewTrackingCounts viewTrackingCounts = (ViewTrackingCounts) o;
			// The view total is checked first, and the dates are compared only when the totals
			// match; each null date equals only another null date.
			if (getTotalViews() != viewTrackingCounts.getTotalViews()) {
				return false;
			} else {
				if (getStartDate() == null) {
					if (viewTrackingCounts.getStartDate() != null) {
						return false;
					}
				} else if (!getStartDate().equals(viewTrackingCounts.getStartDate())) {
					return false;
				}

				if (getEndDate() == null) {
					if (viewTrackingCounts.getEndDate() != null) {
						return false;
					}
				} else if (!getEndDate().equals(viewTrackingCounts.getEndDate())) {
					return false;
				}
			}
		}

		return true;
	}

	@Override
	public JSONObject toJson() throws JSONException {
		JSONObject json = new JSONObject();
		json.put("ObjectType", getObjectType());

		// TotalViews is always written, so an unset count appears as 0.
		json.put("TotalViews", getTotalViews());

		// Each date is written as a string from JsonSerializationHelper.serializeDateToString, and
		// a null date leaves its key out.
		if (getStartDate() != null)
			json.put("StartDate", JsonSerializationHelper.serializeDateToString(getStartDate()));

		if (getEndDate() != null)
			json.put("EndDate", JsonSerializationHelper.serializeDateToString(getEndDate()));

		return json;
	}
}
