/*
 * Carries an int point count, a UserKey, a currency type string, a cached-response flag and a
 * ResponseStatus as a mutable bean filled through setters. equals walks the fields in declaration
 * order and returns false at the first mismatch. toJson writes them under fixed keys, nesting the
 * user key and the status as their own JSON objects. Both methods go through the getters, so the
 * order of checks in equals and of keys in toJson follows the field order.
 */
package com.solderex.sdk.Responses.PointsAndBadging;

import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.System.ResponseStatus;
import com.solderex.sdk.Models.Users.UserKey;

import org.json.JSONException;
import org.json.JSONObject;

public class UserPointsSummaryResponse implements IResponse
{
    //region Member Fields
    private int _points;
    private UserKey _userKey;
    private String _currencyType;
    private boolean _isCachedResponse;
    private ResponseStatus _responseStatus;
    //endregion

    //region Constructor
    public UserPointsSummaryResponse()
    {

    }
    //endregion

    //region Public Properties
    public int getPoints()
    {
        return _points;
    }

    public void setPoints(int value)
    {
        _points = value;
    }

    public UserKey getUserKey() { return _userKey; }

    public void setUserKey(UserKey value) { _userKey = value; }

    public String getCurrencyType() { return _currencyType; }

    public void setCurrencyType(String value) { _currencyType = value; }

    public boolean getIsCachedResponse() { return _isCachedResponse; }

    public void setIsCachedResponse(boolean value) { _isCachedResponse = value; }

    public ResponseStatus getResponseStatus()
    {
        return _responseStatus;
    }

    public void setResponseStatus(ResponseStatus value)
    {
        _responseStatus = value;
    }
    //endregion

    //region IResponse Methods
    public String getObjectType() { return "Responses.PointsAndBadging.UserPointsSummaryResponse"; }

    /**
     * The two object-typed fields, user key and status, each get an explicit null branch, because
     * calling equals on a null reference would throw; the currency string goes through
     * JsonSerializationHelper.stringsAreNullOrEqual.
     */
    public boolean equals(Object o)
    {
        if(this == o)
        {
            return true;
        }

        else if (!(o instanceof UserPointsSummaryResponse))
        {
            return false;
        }

        UserPointsSummaryResponse res = (UserPointsSummaryResponse)o;

        if (this.getPoints() != res.getPoints())
        {
            return false;
        }

        else if (this.getUserKey() == null)
        {
            // A null user key equals only another null one; if both are null, control falls out of
            // this chain to the currency check below.
            if (res.getUserKey() != null)
            {
                return false;
            }
        }

        else if (!this.getUserKey().equals(res.getUserKey()))
        {
            return false;
        }

        // A new if chain starts here because the user-key branches above fall through instead of
        // returning true, and every remaining field still has to be checked.
        if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getCurrencyType(), res.getCurrencyType()))
        {
            return false;
        }

        else if (this.getIsCachedResponse() != res.getIsCachedResponse())
        {
            return false;
        }

        else if (this.getResponseStatus() == null)
        {
            if (res.getResponseStatus() != null)
            {
                return false;
            }
        }

        else if (!this.getResponseStatus().equals(res.getResponseStatus()))
        {
            return false;
        }

        return true;
    }

    /**
     * Points is an int, so it is always written, 0 included; UserKey, CurrencyType and
     * ResponseStatus are omitted when null rather than written as JSON null.
     */
    public JSONObject toJson() throws JSONException
    {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("ObjectType", this.getObjectType());
        jsonObject.put("Points", this.getPoints());

        if (this.getUserKey() != null)
        {
            // The key is nested as the JSONObject produced by UserKey.toJson.
            jsonObject.put("UserKey", this.getUserKey().toJson());
        }

        if (this.getCurrencyType() != null)
        {
            jsonObject.put("CurrencyType", this.getCurrencyType());
        }

        jsonObject.put("IsCachedResponse", this.getIsCachedResponse());

        if(this.getResponseStatus() != null)
        {
            jsonObject.put("ResponseStatus", this.getResponseStatus().toJson());
        }

        return jsonObject;
    }
    //endregion
}
