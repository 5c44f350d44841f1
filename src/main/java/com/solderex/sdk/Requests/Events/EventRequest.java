/*
 * Wraps one EventKey as an IRequest that identifies a single event, and serializes it under
 * EventKey after the fixed ObjectType tag.
 */
package com.solderex.sdk.Requests.Events;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.Models.Events.EventKey;

import org.json.JSONException;
import org.json.JSONObject;

public class EventRequest implements IRequest
{
    private EventKey _eventKey;
    public EventKey getEventKey()
    {
        return _eventKey;
    }
    public void setEventKey(EventKey value)
    {
        _eventKey = value;
    }

    @Override
    public String getObjectType()
    {
        return "Requests.Events.EventRequest";
    }

    @Override
    public boolean equals(Object obj)
    {
        // result starts true and is only ever cleared. The same reference stays true, and a null
        // or non-EventRequest obj fails instanceof. Otherwise two null keys match while a null and
        // a non-null key do not.
        boolean result = true;

        // Check for type and null
        if (this != obj)
        {
            if (obj instanceof EventRequest == false)
            {
                result = false;
            }
            else
            {
                EventRequest cObj = (EventRequest) obj;

                if (this.getEventKey() == null)
                {
                    if (cObj.getEventKey() != null)
                    {
                        result = false;
                    }
                }
                else if (this.getEventKey().equals(cObj.getEventKey()) == false)
                {
                    result = false;
                }
            }
        }

        return result;
    }

    @Override
    public JSONObject toJson() throws JSONException
    {
        JSONObject obj = new JSONObject();

        // Set Object Type
        obj.put("ObjectType", this.getObjectType());

        // With no key set, the JSON holds only ObjectType.
        if (this.getEventKey() != null)
        {
            obj.put("EventKey", this.getEventKey().toJson());
        }

        return obj;
    }
}
