/*
 * Carries the new values for one event as an IRequest update. These are two keys, five text
 * fields, a start and end date, and a UTC offset. toJson writes each reference field only when it
 * is set, so unset keys, strings and dates are left out, while the offset always goes out. equals
 * compares all fields and uses JsonSerializationHelper for the string pairs.
 */
package com.solderex.sdk.Requests.Events;

import com.solderex.sdk.Interfaces.BaseKey;
import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Events.EventKey;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateEventActionRequest implements IRequest
{
    /**
     * This is one of two separate keys: EventKey is typed, while Key below takes any BaseKey. Each
     * is serialized through its own toJson under its own name.
     */
    private EventKey _eventKey;
    public EventKey getEventKey()
    {
        return _eventKey;
    }
    public void setEventKey(EventKey value)
    {
        _eventKey = value;
    }

    private BaseKey _key;
    public BaseKey getKey()
    {
        return _key;
    }
    public void setKey(BaseKey value)
    {
        _key = value;
    }

    private String _title;
    public String getTitle()
    {
        return _title;
    }
    public void setTitle(String value)
    {
        _title = value;
    }

    private String _description;
    public String getDescription()
    {
        return _description;
    }
    public void setDescription(String value)
    {
        _description = value;
    }

    private String _location;
    public String getLocation()
    {
        return _location;
    }
    public void setLocation(String value)
    {
        _location = value;
    }

    private String _bookmarkName;
    public String getBookmarkName()
    {
        return _bookmarkName;
    }
    public void setBookmarkName(String value)
    {
        _bookmarkName = value;
    }

    private String _bookmarkUrl;
    public String getBookmarkUrl()
    {
        return _bookmarkUrl;
    }
    public void setBookmarkUrl(String value)
    {
        _bookmarkUrl = value;
    }

    /**
     * Dates are held as the caller's mutable Date objects and are not copied.
     */
    private Date _startDate;
    public Date getStartDate()
    {
        return _startDate;
    }
    public void setStartDate(Date value)
    {
        _startDate = value;
    }

    private Date _endDate;
    public Date getEndDate()
    {
        return _endDate;
    }
    public void setEndDate(Date value)
    {
        _endDate = value;
    }

    /**
     * A plain int with no unit or range enforced here; it is 0 when unset and is always sent.
     */
    private int _utcOffset;
    public int getUtcOffset()
    {
        return _utcOffset;
    }
    public void setUtcOffset(int value)
    {
        _utcOffset = value;
    }

    @Override
    public String getObjectType()
    {
        return "Requests.Events.UpdateEventActionRequest";
    }

    @Override
    public boolean equals(Object obj)
    {
        // result starts true and each failed check only clears it. Later checks still run but
        // cannot bring true back, so one mismatch is enough for false.
        boolean result = true;

        // Check for type and null
        if (this != obj)
        {
            if (obj instanceof UpdateEventActionRequest == false)
            {
                result = false;
            }
            else
            {
                UpdateEventActionRequest cObj = (UpdateEventActionRequest) obj;

                // Both keys use the same null-safe rule: two nulls match, one null does not, and
                // otherwise equals decides.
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
                if (this.getKey() == null)
                {
                    if (cObj.getKey() != null)
                    {
                        result = false;
                    }
                }
                else if (this.getKey().equals(cObj.getKey()) == false)
                {
                    result = false;
                }
                // The five strings are checked in an else-if chain, so once one pair differs the
                // later ones are not compared; the result is false either way. Each pair goes to
                // JsonSerializationHelper.stringsAreNullOrEqual.
                if (JsonSerializationHelper.stringsAreNullOrEqual(this.getTitle(), cObj.getTitle()) == false)
                {
                    result = false;
                }
                else if (JsonSerializationHelper.stringsAreNullOrEqual(this.getDescription(), cObj.getDescription()) == false)
                {
                    result = false;
                }
                else if (JsonSerializationHelper.stringsAreNullOrEqual(this.getLocation(), cObj.getLocation()) == false)
                {
                    result = false;
                }
                else if (JsonSerializationHelper.stringsAreNullOrEqual(this.getBookmarkName(), cObj.getBookmarkName()) == false)
                {
                    result = false;
                }
                else if (JsonSerializationHelper.stringsAreNullOrEqual(this.getBookmarkUrl(), cObj.getBookmarkUrl()) == false)
                {
                    result = false;
                }
                // Dates compare by exact millisecond value through Date.equals.
                if (this.getStartDate() == null)
                {
                    if (cObj.getStartDate() != null)
                    {
                        result = false;
                    }
                }
                else if (this.getStartDate().equals(cObj.getStartDate()) == false)
                {
                    result = false;
                }
                if (this.getEndDate() == null)
                {
                    if (cObj.getEndDate() != null)
                    {
                        result = false;
                    }
                }
                else if (this.getEndDate().equals(cObj.getEndDate()) == false)
                {
                    result = false;
                }
                // The offset is compared by value.
                if (this.getUtcOffset() != cObj.getUtcOffset())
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

        // Only non-null fields are written. For example, a request with just an event key and a
        // title produces JSON with ObjectType, EventKey, Title and UtcOffset only.
        if (this.getEventKey() != null)
        {
            obj.put("EventKey", this.getEventKey().toJson());
        }
        if (this.getKey() != null)
        {
            obj.put("Key", this.getKey().toJson());
        }
        // Strings are put as they are, with no trimming or escaping beyond what JSONObject does.
        if (this.getTitle() != null)
        {
            obj.put("Title", this.getTitle());
        }
        if (this.getDescription() != null)
        {
            obj.put("Description", this.getDescription());
        }
        if (this.getLocation() != null)
        {
            obj.put("Location", this.getLocation());
        }
        if (this.getBookmarkName() != null)
        {
            obj.put("BookmarkName", this.getBookmarkName());
        }
        if (this.getBookmarkUrl() != null)
        {
            obj.put("BookmarkUrl", this.getBookmarkUrl());
        }
        // Both dates are turned into text by serializeDateToString, the same helper the paging
        // request uses.
        if (this.getStartDate() != null)
        {
            obj.put("StartDate", JsonSerializationHelper.serializeDateToString(this.getStartDate()));
        }
        if (this.getEndDate() != null)
        {
            obj.put("EndDate", JsonSerializationHelper.serializeDateToString(this.getEndDate()));
        }
        // This is sent even when never set, as 0, so a reader cannot tell an unset offset from a
        // real zero offset.
        obj.put("UtcOffset", this.getUtcOffset());

        return obj;
    }
}
