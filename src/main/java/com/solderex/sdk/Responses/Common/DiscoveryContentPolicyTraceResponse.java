/*
 * Describes how content policies were reached for a discovery section and a list of categories. It
 * holds the optional section, the categories, the user tier, the action type and the ordered trace
 * entries, plus the cache flag and the response status. equals walks these fields in that order,
 * nested so that the first mismatch skips every later test, and toJson writes the same fields
 * under fixed keys after the ObjectType string. Both arrays are compared position by position, so
 * order matters in each.
 */
package com.solderex.sdk.Responses.Common;

import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Common.ContentPolicyActionEnum;
import com.solderex.sdk.Models.Common.ContentPolicyTraceEntry;
import com.solderex.sdk.Models.Discovery.DiscoveryCategory;
import com.solderex.sdk.Models.Discovery.DiscoverySection;
import com.solderex.sdk.Models.System.ResponseStatus;
import com.solderex.sdk.Models.Users.UserTier;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represents the response for a discovery content policy trace request.
 */
public class DiscoveryContentPolicyTraceResponse implements IResponse {

    /**
     * Set/get the discovery section, if applicable.
     */
    private DiscoverySection _section;
    public DiscoverySection getSection() {
        return _section;
    }

    public void setSection(DiscoverySection value) {
        _section = value;
    }

    /**
     * Set/get the categories for which the content policies were requested.
     */
    private DiscoveryCategory[] _categories;
    /**
     * The array itself is returned and stored without copying, so a caller's later changes to it
     * show up in equals and toJson.
     */
    public DiscoveryCategory[] getCategories() {
        return _categories;
    }

    public void setCategories(DiscoveryCategory[] value) {
        _categories = value;
    }

    /**
     * Set/get the tier of the user for which the content policies were requested.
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
     * Set/get a trace of the entries followed to arrive at the content
     * policies.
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
        return "Responses.Common.DiscoveryContentPolicyTraceResponse";
    }

    @Override
    public boolean equals(Object obj) {
        boolean equal = false;
        if (this == obj) {
            equal = true;
        }
        else if (obj instanceof DiscoveryContentPolicyTraceResponse) {
            DiscoveryContentPolicyTraceResponse other = (DiscoveryContentPolicyTraceResponse)obj;
            // Sections match when both are null or when this section's equals accepts the other. A
            // mismatch leaves equal false and skips all later checks.
            equal = (getSection() == null ? other.getSection() == null : getSection().equals(other.getSection()));
            if (equal) {
                DiscoveryCategory[] thisCategories = getCategories();
                DiscoveryCategory[] otherCategories = other.getCategories();
                // Category arrays are read for their length without a null check, so equals needs
                // categories set on both sides and a non-null entry at every position of this
                // array. Example: two arrays of length 2 go on to compare entry 0 and then entry
                // 1.
                equal = (thisCategories.length == otherCategories.length);
                if (equal) {
                    for (int i = 0; i < thisCategories.length; ++i) {
                        if (!thisCategories[i].equals(otherCategories[i])) {
                            equal = false;
                            break;
                        }
                    }
                    if (equal) {
                        // User tier and action type are each compared by reference, so two nulls
                        // count as a match.
                        equal = (getUserTier() == other.getUserTier());
                        if (equal) {
                            equal = (getActionType() == other.getActionType());
                            if (equal) {
                                ContentPolicyTraceEntry[] thisTrace = getTrace();
                                ContentPolicyTraceEntry[] otherTrace = other.getTrace();
                                // The trace arrays carry the same precondition as the categories:
                                // both must be set, and this array may hold no null entry.
                                equal = (thisTrace.length == otherTrace.length);
                                if (equal) {
                                    for (int i = 0; i < thisTrace.length; ++i) {
                                        if (!thisTrace[i].equals(otherTrace[i])) {
                                            equal = false;
                                            break;
                                        }
                                    }
                                    if (equal) {
                                        // Reached only when every earlier field matched. Cache
                                        // flags compare by value, and two null statuses count as
                                        // equal.
                                        equal = (getIsCachedResponse() == other.getIsCachedResponse() && (getResponseStatus() == null? other.getResponseStatus() == null : getResponseStatus().equals(other.getResponseStatus())));
                                    }
                                }
                            }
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

        // Section is nested through its own toJson and left out when null. Categories and Trace,
        // by contrast, are written on every call through serializeModelArray.
        if (getSection() != null) {
            json.put("Section", getSection().toJson());
        }

        json.put("Categories", JsonSerializationHelper.serializeModelArray(getCategories()));
        // Tier and action are put in as plain objects. With org.json a null value removes the key
        // instead of writing null.
        json.put("UserTier",  getUserTier());
        json.put("ActionType",  getActionType());
        json.put("Trace", JsonSerializationHelper.serializeModelArray(getTrace()));
        json.put("IsCachedResponse",  getIsCachedResponse());

        if (getResponseStatus() != null) {
            json.put("ResponseStatus", getResponseStatus().toJson());
        }

        return json;
    }
}
