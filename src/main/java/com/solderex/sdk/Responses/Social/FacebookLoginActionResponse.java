/*
 * Carries the result of a Facebook login call: cookies, a status, the full user, a client-side
 * login string and a cached-response flag. Plain setters fill the fields. equals compares the
 * fields in declaration order, and toJson writes them after a constant ObjectType tag, leaving out
 * null objects and strings. Both methods go through the getters, so a subclass that overrides a
 * getter changes both comparison and output.
 */
package com.solderex.sdk.Responses.Social;

import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Common.SiteLifeCookie;
import com.solderex.sdk.Models.System.ResponseStatus;
import com.solderex.sdk.Models.Users.User;

import org.json.JSONException;
import org.json.JSONObject;

public class FacebookLoginActionResponse implements IResponse {
    private SiteLifeCookie[] _cookies;
    public SiteLifeCookie[] getCookies() { return _cookies; }
    public void setCookies(SiteLifeCookie[] value) { _cookies = value; }

    private ResponseStatus _responseStatus;
    public ResponseStatus getResponseStatus() { return _responseStatus; }
    public void setResponseStatus(ResponseStatus value) { _responseStatus = value; }

    private User _user;
    public User getUser() { return _user; }
    public void setUser(User value) { _user = value; }

    private String _clientSideLogin;
    public String getClientSideLogin() { return _clientSideLogin; }
    public void setClientSideLogin(String value) { _clientSideLogin = value; }

    private boolean _isCachedResponse;
    public boolean getIsCachedResponse() { return _isCachedResponse; }
    public void setIsCachedResponse(boolean value) { _isCachedResponse = value; }

    /**
     * Returns a constant tag that toJson emits under ObjectType so the JSON names its source
     * class.
     */
    public String getObjectType() {
        return "Responses.Social.FacebookLoginActionResponse";
    }

    /**
     * The do-while(false) block lets each failed check break out with areEqual still false; only
     * falling through every check sets it true.
     */
    public boolean equals(Object other) {
        boolean areEqual = false;

        if (this == other) {
            areEqual = true;
        } else if(other instanceof FacebookLoginActionResponse) {
            
            do {
                FacebookLoginActionResponse obj = (FacebookLoginActionResponse)other;
                SiteLifeCookie[] objAValue = getCookies();
                SiteLifeCookie[] objBValue = obj.getCookies();
                // Here the cookie arrays may be null. Both null counts as a match and exactly one
                // null is a mismatch; otherwise lengths must agree and elements are compared in
                // order.
                if (objAValue == null || objBValue == null) {
                    if (objAValue != objBValue) { break; }
                } else if (objAValue.length != objBValue.length) {
                    break;
                } else {
                    for (int index = 0; index < objAValue.length; index++) {
                        // Returns false directly instead of breaking; the result is the same as
                        // breaking.
                        if (!objAValue[index].equals(objBValue[index])) {
                            return false;
                        }
                    }
                }
                if(getResponseStatus() == null) {
                    if(obj.getResponseStatus() != null) { break; }
                } else if(!getResponseStatus().equals(obj.getResponseStatus())) { break; }
                if(getUser() == null) {
                    if(obj.getUser() != null) { break; }
                } else if(!getUser().equals(obj.getUser())) { break; }
                // Equality of the client-side login string is left to the shared helper, keeping
                // string comparison uniform across the response classes.
                if (!JsonSerializationHelper.stringsAreNullOrEqual(getClientSideLogin(), obj.getClientSideLogin())) { break; }
                if (getIsCachedResponse() != obj.getIsCachedResponse()) { break; }
                areEqual = true;
            } while (false);
        }
        return areEqual;
    }
    
    /**
     * Cookies are always passed to the helper. Status, user and client-side login are written only
     * when they are non-null, and the boolean cached flag is always written.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("ObjectType", getObjectType());
        json.put("Cookies", JsonSerializationHelper.serializeModelArray(getCookies()));
        if (getResponseStatus() != null) { json.put("ResponseStatus", getResponseStatus().toJson()); }
        if (getUser() != null) { json.put("User", getUser().toJson()); }
        if (getClientSideLogin() != null) { json.put("ClientSideLogin", getClientSideLogin()); }
        json.put("IsCachedResponse", getIsCachedResponse());
        return json;
    }
}
