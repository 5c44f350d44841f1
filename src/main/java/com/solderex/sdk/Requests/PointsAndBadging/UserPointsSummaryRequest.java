/*
 * Requests a points summary for one user, paired with a currency type string. equals compares the
 * user key and the currency string. toJson writes a fixed ObjectType plus whichever of the two
 * fields are set.
 */
package com.solderex.sdk.Requests.PointsAndBadging;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Users.UserKey;

import org.json.JSONException;
import org.json.JSONObject;

public class UserPointsSummaryRequest implements IRequest {

    private UserKey _userKey;
    public UserKey getUserKey() {
        return _userKey;
    }
    public void setUserKey(UserKey value) {
        _userKey = value;
    }

    /**
     * Free-form string that nothing here restricts; a null value is left out of the JSON.
     */
    private String _currencyType;
    public String getCurrencyType() {
        return _currencyType;
    }
    public void setCurrencyType(String value) {
        _currencyType = value;
    }


    public String getObjectType() {
        return "Requests.PointsAndBadging.UserPointsSummaryRequest";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof UserPointsSummaryRequest)) return false;
        UserPointsSummaryRequest other = (UserPointsSummaryRequest) obj;
        if (getUserKey() == null) {
            if (other.getUserKey() != null) return false;
        } else if (!getUserKey().equals(other.getUserKey())) return false;
        // Currency strings are compared through the same shared helper the other requests use for
        // their string fields.
        if (!JsonSerializationHelper.stringsAreNullOrEqual(getCurrencyType(), other.getCurrencyType())) return false;
        return true;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("ObjectType", getObjectType());
        // With both fields null, the output is just the ObjectType entry.
        if (getUserKey() != null) {
            json.put("UserKey", getUserKey().toJson());
        }
        if (getCurrencyType() != null) {
            json.put("CurrencyType", getCurrencyType());
        }

        return json;
    }
}
