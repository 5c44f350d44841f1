/*
 * Carries a boolean validity flag, an error message string, a rules string, a cached-response flag
 * and a ResponseStatus as a mutable bean that is filled through setters after the empty
 * constructor. equals compares these fields in declaration order and stops at the first
 * difference. toJson writes the same fields into a JSONObject tagged with the type string from
 * getObjectType. Both methods read state only through the getters, so a new field needs a getter,
 * a setter, an equals branch and a toJson entry to be handled consistently.
 */
package com.solderex.sdk.Responses.PointsAndBadging;

import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.System.ResponseStatus;

import org.json.JSONException;
import org.json.JSONObject;

public class PointsAndBadgingRuleValidationResponse implements IResponse
{
    //region Member Variables
    private boolean _isValid;
    private String _errorMessage;
    private String _rules;
    private boolean _isCachedResponse;
    private ResponseStatus _responseStatus;
    //endregion

    //region Constructors
    public PointsAndBadgingRuleValidationResponse()
    {

    }
    //endregion

    //region Public Properties
    public boolean getIsValid()
    {
        return _isValid;
    }

    public void setIsValid(boolean value)
    {
        _isValid = value;
    }

    public String getErrorMessage()
    {
        return _errorMessage;
    }

    public void setErrorMessage(String value)
    {
        _errorMessage = value;
    }

    public String getRules()
    {
        return _rules;
    }

    public void setRules(String value)
    {
        _rules = value;
    }

    public boolean getIsCachedResponse()
    {
        return _isCachedResponse;
    }

    public void setIsCachedResponse(boolean value)
    {
        _isCachedResponse = value;
    }

    public ResponseStatus getResponseStatus()
    {
        return _responseStatus;
    }

    public void setResponseStatus(ResponseStatus response)
    {
        _responseStatus = response;
    }
    //endregion

    //region IResponse Methods
    public String getObjectType() { return "Responses.PointsAndBadging.PointsAndBadgingRuleValidationResponse"; }

    /**
     * The two strings are compared through JsonSerializationHelper.stringsAreNullOrEqual, while
     * the status gets its own null branch before its equals is called, since calling equals on a
     * null status would throw.
     */
    public boolean equals(Object o)
    {
        if(this == o)
        {
            return true;
        }

        else if (!(o instanceof PointsAndBadgingRuleValidationResponse))
        {
            return false;
        }

        PointsAndBadgingRuleValidationResponse res = (PointsAndBadgingRuleValidationResponse) o;

        if (this.getIsValid() != res.getIsValid())
        {
            return false;
        }

        else if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getErrorMessage(), res.getErrorMessage()))
        {
            return false;
        }

        else if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getRules(), res.getRules()))
        {
            return false;
        }

        else if (this.getIsCachedResponse() != res.getIsCachedResponse())
        {
            return false;
        }

        else if (this.getResponseStatus() == null)
        {
            // A null status matches only another null status; when both are null, control falls
            // through to the final return true.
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
     * ObjectType and both booleans are always written, but ErrorMessage, Rules and ResponseStatus
     * are left out when null, so a reader must treat a missing key as null.
     */
    public JSONObject toJson() throws JSONException
    {
        JSONObject jsonObject = new JSONObject();
        // The ObjectType key holds the fixed string from getObjectType, which names this class by
        // its path below the sdk package.
        jsonObject.put("ObjectType", this.getObjectType());
        jsonObject.put("IsValid", this.getIsValid());

        if (this.getErrorMessage() != null)
        {
            jsonObject.put("ErrorMessage", this.getErrorMessage());
        }

        if (this.getRules() != null)
        {
            jsonObject.put("Rules", this.getRules());
        }

        jsonObject.put("IsCachedResponse", this.getIsCachedResponse());

        if(this.getResponseStatus() != null)
        {
            // The status is nested as the JSONObject returned by its own toJson rather than
            // flattened into this object.
            jsonObject.put("ResponseStatus", this.getResponseStatus().toJson());
        }

        return jsonObject;
    }
    //endregion
}
