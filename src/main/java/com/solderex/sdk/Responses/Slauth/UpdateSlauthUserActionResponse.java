/*
 * Carries the result of a Slauth user-update call: a lightweight user, the cookies and key actions
 * returned, a cached-response flag and a status. Plain setters fill the fields. equals compares
 * the fields pairwise in a fixed order, and toJson writes them under PascalCase keys after a
 * constant ObjectType tag. Both methods read the fields through the getters rather than the fields
 * directly, so overriding a getter changes what is compared and what is serialized.
 */
package com.solderex.sdk.Responses.Slauth;

import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Common.SiteLifeCookie;
import com.solderex.sdk.Models.System.KeyAction;
import com.solderex.sdk.Models.System.ResponseStatus;
import com.solderex.sdk.Models.Users.LiteUser;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateSlauthUserActionResponse implements IResponse {
    private LiteUser _liteUser;
    public LiteUser getLiteUser() { return _liteUser; }
    public void setLiteUser(LiteUser value) { _liteUser = value; }

    private SiteLifeCookie[] _cookies;
    public SiteLifeCookie[] getCookies() { return _cookies; }
    public void setCookies(SiteLifeCookie[] value) { _cookies = value; }

    private KeyAction[] _keyActions;
    public KeyAction[] getKeyActions() { return _keyActions; }
    public void setKeyActions(KeyAction[] value) { _keyActions = value; }

    private boolean _isCachedResponse;
    public boolean getIsCachedResponse() { return _isCachedResponse; }
    public void setIsCachedResponse(boolean value) { _isCachedResponse = value; }

    private ResponseStatus _responseStatus;
    public ResponseStatus getResponseStatus() { return _responseStatus; }
    public void setResponseStatus(ResponseStatus value) { _responseStatus = value; }

    /**
     * Returns a constant type tag; toJson writes it as the first ObjectType entry so a reader of
     * the JSON can tell which response class produced it.
     */
    public String getObjectType() {
        return "Responses.Slauth.UpdateSlauthUserActionResponse";
    }

    /**
     * The do-while(false) block is a breakable scope: any mismatch breaks out with areEqual still
     * false, and only reaching the last statement sets it true. Subclass instances pass the
     * instanceof test, so only this class's fields are compared.
     */
    public boolean equals(Object other) {
        boolean areEqual = false;

        if (this == other) {
            areEqual = true;
        } else if(other instanceof UpdateSlauthUserActionResponse) {
            
            do {
                UpdateSlauthUserActionResponse obj = (UpdateSlauthUserActionResponse)other;
                // A null user on both sides counts as a match; a null on only one side is a
                // mismatch; otherwise the user's own equals decides.
                if(getLiteUser() == null) {
                    if(obj.getLiteUser() != null) { break; }
                } else if(!getLiteUser().equals(obj.getLiteUser())) { break; }
                SiteLifeCookie[] objAValue = getCookies();
                SiteLifeCookie[] objBValue = obj.getCookies();
                // Arrays of different lengths are unequal. Arrays of the same length are compared
                // position by position with each element's equals, so order matters: [a, b] and
                // [b, a] are unequal.
                if (objAValue.length != objBValue.length) {
                    break;
                } else {
                    for (int index = 0; index < objAValue.length; index++) {
                        if (!objAValue[index].equals(objBValue[index])) {
                            // Returning here instead of breaking has the same effect, because the
                            // method returns false either way.
                            return false;
                        }
                    }
                }
                KeyAction[] objCValue = getKeyActions();
                KeyAction[] objDValue = obj.getKeyActions();
                if (objCValue.length != objDValue.length) {
                    break;
                } else {
                    for (int index = 0; index < objCValue.length; index++) {
                        if (!objCValue[index].equals(objDValue[index])) {
                            return false;
                        }
                    }
                }
                // The cached flag takes part in equality, so two otherwise identical responses
                // differ if only one came from a cache.
                if (getIsCachedResponse() != obj.getIsCachedResponse()) { break; }
                if(getResponseStatus() == null) {
                    if(obj.getResponseStatus() != null) { break; }
                } else if(!getResponseStatus().equals(obj.getResponseStatus())) { break; }
                areEqual = true;
            } while (false);
        }
        return areEqual;
    }
    
    /**
     * LiteUser and ResponseStatus are nested as their own JSON only when they are non-null, so a
     * missing key means null. The two arrays are always handed to the helper.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("ObjectType", getObjectType());
        if (getLiteUser() != null) { json.put("LiteUser", getLiteUser().toJson()); }
        json.put("Cookies", JsonSerializationHelper.serializeModelArray(getCookies()));
        json.put("KeyActions", JsonSerializationHelper.serializeModelArray(getKeyActions()));
        json.put("IsCachedResponse", getIsCachedResponse());
        if (getResponseStatus() != null) { json.put("ResponseStatus", getResponseStatus().toJson()); }
        return json;
    }
}
