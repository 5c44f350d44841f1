/*
 * Carries a rules string for validation. Instances compare by that string alone, and toJson writes
 * it next to a fixed ObjectType.
 */
package com.solderex.sdk.Requests.PointsAndBadging;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.JsonSerializationHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class PointsAndBadgingRuleValidationRequest implements IRequest {

    private String _rules;
    public String getRules() {
        return _rules;
    }
    public void setRules(String value) {
        _rules = value;
    }


    public String getObjectType() {
        return "Requests.PointsAndBadging.PointsAndBadgingRuleValidationRequest";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof PointsAndBadgingRuleValidationRequest)) return false;
        PointsAndBadgingRuleValidationRequest other = (PointsAndBadgingRuleValidationRequest) obj;
        // String equality is delegated to JsonSerializationHelper.stringsAreNullOrEqual, the same
        // helper the badge requests use for their string fields.
        if (!JsonSerializationHelper.stringsAreNullOrEqual(getRules(), other.getRules())) return false;
        return true;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("ObjectType", getObjectType());
        // A null rules value is left out, so the JSON then holds only the ObjectType entry.
        if (getRules() != null) {
            json.put("Rules", getRules());
        }

        return json;
    }
}
