/*
 * Reports abuse against an object identified by a BaseKey, together with a reason and a free-text
 * description. Because the key is typed as the base class, any key subtype can be passed, and it
 * serializes through its own toJson. equals compares the key with its own equals and the two
 * strings through JsonSerializationHelper. toJson writes each of the three values only when it is
 * non-null.
 */
package com.solderex.sdk.Requests.Moderation;

import com.solderex.sdk.Interfaces.BaseKey;
import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.JsonSerializationHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportAbuseActionRequest implements IRequest {
    /**
     * Typed as BaseKey, so both equality and the nested JSON depend on the concrete key class that
     * is passed in.
     */
    private BaseKey _abuseOnKey;
    private String _reason;
    private String _description;

    public BaseKey getAbuseOnKey() {
        return _abuseOnKey;
    }

    public void setAbuseOnKey(BaseKey value) {
        _abuseOnKey = value;
    }

    public String getReason() {
        return _reason;
    }

    public void setReason(String value) {
        _reason = value;
    }

    public String getDescription() {
        return _description;
    }

    public void setDescription(String value) {
        _description = value;
    }

    @Override
    public String getObjectType() {
        return "Requests.Moderation.ReportAbuseActionRequest";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof ReportAbuseActionRequest)) {
            return false;
        }

        ReportAbuseActionRequest other = (ReportAbuseActionRequest)o;
        // The key check runs first. When both keys are null, control falls through to the two
        // string comparisons.
        if (getAbuseOnKey() == null) {
            if (other.getAbuseOnKey() != null) {
                return false;
            }
        } else {
            if (!getAbuseOnKey().equals(other.getAbuseOnKey())) {
                return false;
            }
        }

        if (!JsonSerializationHelper.stringsAreNullOrEqual(getReason(), other.getReason())) {
            return false;
        } else if (!JsonSerializationHelper.stringsAreNullOrEqual(getDescription(), other.getDescription())) {
            return false;
        }

        return true;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("ObjectType", getObjectType());

        if (getAbuseOnKey() != null) {
            json.put("AbuseOnKey", getAbuseOnKey().toJson());
        }

        // Reason and description are handled separately, so either can be omitted while the other
        // is still sent.
        if (getReason() != null) {
            json.put("Reason", getReason());
        }

        if (getDescription() != null) {
            json.put("Description", getDescription());
        }

        return json;
    }
}
