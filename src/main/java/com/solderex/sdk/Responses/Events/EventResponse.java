package com.solderex.sdk.Responses.Events;

import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.Models.Events.Event;
import com.solderex.sdk.Models.System.ResponseStatus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A response that contains an Event.
 */
public class EventResponse implements IResponse
{
    /** The Event for this response */
    private Event _event;
    
    /**
     * Gets the Event.
     *
     * @return The Event
     */
    public Event getEvent()
    {
        return _event;
    }

    /**
     * Sets the Event.
     *
     * @param event The Event to set
     */
    public void setEvent(final Event event)
    {
        this._event = event;
    }
    
    /** Property indicating if this is a cached response */
    private boolean _isCachedResponse;
    
    /* (non-Javadoc)
     * @see com.solderex.sdk.Interfaces.IResponse#getIsCachedResponse()
     */
    public boolean getIsCachedResponse()
    {
        return _isCachedResponse;
    }

    /**
     * Sets the property indicating if this is a cached response.
     *
     * @param isCachedResponse True if this is a cached response
     */
    public void setIsCachedResponse(final boolean isCachedResponse)
    {
        this._isCachedResponse = isCachedResponse;
    }
    
    /** The ResponseStatus for this response */
    private ResponseStatus _responseStatus;
    
    /* (non-Javadoc)
     * @see com.solderex.sdk.Interfaces.IResponse#getResponseStatus()
     */
    public ResponseStatus getResponseStatus()
    {
        return _responseStatus;
    }

    /** The ResponseStatus for the response
     *
     * @param responseStatus The ResponseStatus to set
     */
    public void setResponseStatus(final ResponseStatus responseStatus)
    {
        this._responseStatus = responseStatus;
    }

    /* (non-Javadoc)
     * @see com.solderex.sdk.Interfaces.IResponse#getObjectType()
     */
    @Override
    public String getObjectType()
    {
        // toJson writes this string under the "ObjectType" key, so changing it changes every
        // serialized EventResponse.
        return "Responses.Events.EventResponse";
    }
    
    /**
     * Determines whether the specified Object is equal to the current Object. Two EventResponses are equal if and only if 
     * they have equivalent values for all of their properties.
     * 
     * @see java.lang.Object#equals(java.lang.Object)
     */
    public boolean equals(final Object obj)
    {
        if (this == obj)
        {
            // same instance
            return true;
        }
        if (!(obj instanceof EventResponse))
        {
            // different types
            return false;
        }

        final EventResponse objAsEventResponse = (EventResponse)obj;
        
        // A null Event equals only another null Event. Otherwise Event.equals decides.
        if (getEvent() == null ? 
                objAsEventResponse.getEvent() != null: 
                !getEvent().equals(objAsEventResponse.getEvent()))
        {
            return false;
        }
        
        // The cached flag counts toward equality, so a cached and an uncached response holding the
        // same Event are not equal.
        if (getIsCachedResponse() != objAsEventResponse.getIsCachedResponse())
        {
            return false;
        }
        
        // A null ResponseStatus matches only another null one. Otherwise ResponseStatus.equals
        // gives the final answer.
        return getResponseStatus() == null ? 
                objAsEventResponse.getResponseStatus() == null: 
                getResponseStatus().equals(objAsEventResponse.getResponseStatus());
    }

    
    /**
     * Serializes this object to JSON.
     *
     * @return The JSONObject representing this object
     * @throws JSONException An error occurred during the mapping from object to JSON
     */
    public JSONObject toJson() throws JSONException
    {
        JSONObject rtn = new JSONObject();
        // ObjectType is always written first, whatever the other fields hold.
        rtn.put("ObjectType", getObjectType());
        
        // When the Event is null, the "Event" key is left out rather than written as a JSON null.
        if (getEvent() != null)
        {
            rtn.put("Event", getEvent().toJson());  
        }
        // The flag is a primitive, so it is always written, including when it is false.
        rtn.put("IsCachedResponse", getIsCachedResponse());
        if (getResponseStatus() != null)
        {
            // When the status is null, the key is omitted, the same as for a null Event.
            rtn.put("ResponseStatus", getResponseStatus().toJson());
        }
        
        return rtn;
    }
}
