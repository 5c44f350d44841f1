/*
 * Records two subscription flags and an optional target key, compares instances field by field,
 * and writes them to JSON with an ObjectType tag. The target key is typed as the BaseKey
 * interface, so both equality and serialization hand off to whatever concrete key is stored,
 * through its own equals and toJson.
 */
package com.solderex.sdk.Models.Common;

import com.solderex.sdk.Interfaces.BaseKey;
import com.solderex.sdk.Interfaces.IDaapiModel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Contains the user's subscribed status to a resource
 */
public class SubscriptionInfo implements IDaapiModel {
	private boolean _isCurrentUserSubscribed;
	private BaseKey _targetKey;
	private boolean _disableEmailNotifications;

	public boolean getIsCurrentUserSubscribed() {
		return _isCurrentUserSubscribed;
	}

	public void setIsCurrentUserSubscribed(boolean _isCurrentUserSubscribed) {
		this._isCurrentUserSubscribed = _isCurrentUserSubscribed;
	}

	public boolean getDisableEmailNotifications() {
		return _disableEmailNotifications;
	}

	public void setDisableEmailNotifications(boolean _disableEmailNotifications) {
		this._disableEmailNotifications = _disableEmailNotifications;
	}

	public BaseKey getTargetKey() {
		return _targetKey;
	}

	public void setTargetKey(BaseKey _targetKey) {
		this._targetKey = _targetKey;
	}

	@Override
	public String getObjectType() {
		return "Models.Common.SubscriptionInfo";
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		} else if (!(o instanceof SubscriptionInfo)) {
			return false;
		} else {
			SubscriptionInfo subscriptionInfo = (SubscriptionInfo) o;
			// The two flags are checked first, and the method returns false at the first one that
			// differs, before the key is looked at.
			if (getIsCurrentUserSubscribed() != subscriptionInfo.getIsCurrentUserSubscribed()) {
				return false;
			} else if (getDisableEmailNotifications() != subscriptionInfo.getDisableEmailNotifications()) {
				return false;
			} else {
				// Two null target keys count as equal and a null on this side alone fails;
				// otherwise the stored key's own equals decides.
				if (getTargetKey() == null) {
					if (subscriptionInfo.getTargetKey() != null) {
						return false;
					}
				} else if (!getTargetKey().equals(subscriptionInfo.getTargetKey())) {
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

		// Both flags are always written, even when false, unlike the optional target key below.
		json.put("IsCurrentUserSubscribed", getIsCurrentUserSubscribed());
		json.put("DisableEmailNotifications", getDisableEmailNotifications());

		// A null target key omits TargetKey; a present one is nested as the key's own JSON object.
		if (getTargetKey() != null)
			json.put("TargetKey", getTargetKey().toJson());

		return json;
	}
}
