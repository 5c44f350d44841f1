/*
 * Describes how a content policy was reached for one target and user tier. It holds the target
 * key, the tier, the action type asked about and the ordered list of trace entries, plus the cache
 * flag and the response status. equals compares these fields in that order and stops at the first
 * difference, while toJson writes them under fixed keys after the ObjectType string. The trace
 * array is compared position by position, so the same entries in another order do not match.
 */
package com.solderex.sdk.Responses.Common;

import com.solderex.sdk.Interfaces.BaseKey;
import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Common.ContentPolicyActionEnum;
import com.solderex.sdk.Models.Common.ContentPolicyTraceEntry;
import com.solderex.sdk.Models.System.ResponseStatus;
import com.solderex.sdk.Models.Users.UserTier;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represents the response for a content policy trace request.
 */
public class ContentPolicyTraceResponse implements IResponse {

    /**
     * Set/get the target for which the content policy was requested.
     */
    private BaseKey _targetKey;
    /**
     * The field is typed as the BaseKey interface, so any BaseKey implementation can be stored
     * here, and equals relies on that key's own equals.
     */
    public BaseKey getTargetKey() {
        return _targetKey;
    }

    public void setTargetKey(BaseKey value) {
        _targetKey = value;
    }

    /**
     * Set/get the tier of the user for which the content policy was requested.
     */
    private UserTier _userTier;
    public UserTier getUserTier() {
        return _userTier;
    }

    public void setUserTier(UserTier value) {
        _userTier = value;
    }

    /**
     * Set/get the action type requested.
     */
    private ContentPolicyActionEnum _actionType;
    public ContentPolicyActionEnum getActionType() {
        return _actionType;
    }

    public void setActionType(ContentPolicyActionEnum value) {
        _actionType = value;
    }

    /**
     * Set/get a trace of the entries followed to arrive at the content policy.
     */
    private ContentPolicyTraceEntry[] _trace;
    public ContentPolicyTraceEntry[] getTrace() {
        return _trace;
    }

    public void setTrace(ContentPolicyTraceEntry[] value) {
        _trace = value;
    }

    /**
     * Set/get a flag indicating whether the response was retrieved from the
     * local cache or not.
     */
    private boolean _isCachedResponse;
    public boolean getIsCachedResponse() {
        return _isCachedResponse;
    }

    public void setIsCachedResponse(boolean value) {
        _isCachedResponse = value;
    }

    /**
     * Set/get the status of the response.
     */
    private ResponseStatus _responseStatus;
    public ResponseStatus getResponseStatus() {
        return _responseStatus;
    }

    public void setResponseStatus(ResponseStatus value) {
        _responseStatus = value;
    }

    public String getObjectType() {
        return "Responses.Common.ContentPolicyTraceResponse";
    }

    @Override
    public boolean equals(Object obj) {
        boolean equal = false;
        if (this == obj) {
            equal = true;
        }
        else if (obj instanceof ContentPolicyTraceResponse) {
            ContentPolicyTraceResponse other = (ContentPolicyTraceResponse)obj;
            // Target keys match when both are null or when this key's equals accepts the other.
            // User tiers compare by reference, so two null tiers match.
            equal = (getTargetKey() == null ? other.getTargetKey() == null : getTargetKey().equals(other.getTargetKey()))
                    && (getUserTier() == other.getUserTier());
            if (equal) {
                equal = (getActionType() == other.getActionType());
                if (equal) {
                    ContentPolicyTraceEntry[] thisTrace = getTrace();
                    ContentPolicyTraceEntry[] otherTrace = other.getTrace();
                    // Both trace arrays are read for their length without a null check, so equals
                    // needs a trace set on both sides and a non-null entry at every position of
                    // this trace. Example: traces of lengths 3 and 2 fail here before any entry is
                    // compared.
                    equal = (thisTrace.length == otherTrace.length);
                    if (equal) {
                        for (int i = 0; i < thisTrace.length; ++i) {
                            if (!thisTrace[i].equals(otherTrace[i])) {
                                equal = false;
                                break;
                            }
                        }
                        if (equal) {
                            // Checked only after every trace entry matched. Cache flags compare by
                            // value, and two null statuses count as equal.
                            equal = (getIsCachedResponse() == other.getIsCachedResponse()
                                    && (getResponseStatus() == null ? other.getResponseStatus() == null
                                    : getResponseStatus().equals(other.getResponseStatus())));
                        }
                    }
                }
            }
        }
        return equal;
    }

    public JSONObject toJson() throws JSONException
    {
        JSONObject json = new JSONObject();

        json.put("ObjectType", getObjectType());

        if (getTargetKey() != null) {
            json.put("TargetKey", getTargetKey().toJson());
        }

        // UserTier and ActionType are put in as objects, without a toJson call of their own. With
        // org.json a null value drops the key instead of writing null.
        json.put("UserTier",  getUserTier());
        json.put("ActionType",  getActionType());
        // Trace is written on every call, and how a null or empty array appears in the JSON is
        // left to serializeModelArray.
        json.put("Trace", JsonSerializationHelper.serializeModelArray(getTrace()));
        json.put("IsCachedResponse",  getIsCachedResponse());

        if (getResponseStatus() != null) {
            json.put("ResponseStatus", getResponseStatus().toJson());
        }

        return json;
    }
}
