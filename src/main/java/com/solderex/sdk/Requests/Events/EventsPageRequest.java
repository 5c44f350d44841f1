/*
 * Describes one page of events from an event set, within a start and end date, with a page size, a
 * sort type and a page number. toJson nests the set key and sort type through their own toJson and
 * turns dates into strings with JsonSerializationHelper. It leaves out any null reference field
 * and always writes the two int fields. equals compares every field with null-safe rules.
 */
package com.solderex.sdk.Requests.Events;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.Interfaces.ISortType;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Events.EventSetKey;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class EventsPageRequest implements IRequest
{
    private EventSetKey _eventSetKey;
    public EventSetKey getEventSetKey()
    {
        return _eventSetKey;
    }
    public void setEventSetKey(EventSetKey value)
    {
        _eventSetKey = value;
    }

    /**
     * The setter keeps the caller's Date object, so mutating it afterwards changes this request's
     * window too.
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
     * Defaults to 0 when never set, and that 0 is still sent because toJson writes it
     * unconditionally.
     */
    private int _itemsPerPage;
    public int getItemsPerPage()
    {
        return _itemsPerPage;
    }
    public void setItemsPerPage(int value)
    {
        _itemsPerPage = value;
    }

    /**
     * This is typed as an interface, so both its equals and its JSON come from whichever
     * implementation was set.
     */
    private ISortType _sortType;
    public ISortType getSortType()
    {
        return _sortType;
    }
    public void setSortType(ISortType value)
    {
        _sortType = value;
    }

    /**
     * Like ItemsPerPage, an unset value of 0 is written as is; no range is checked here.
     */
    private int _oneBasedOnPage;
    public int getOneBasedOnPage()
    {
        return _oneBasedOnPage;
    }
    public void setOneBasedOnPage(int value)
    {
        _oneBasedOnPage = value;
    }

    @Override
    public String getObjectType()
    {
        return "Requests.Events.EventsPageRequest";
    }

    @Override
    public boolean equals(Object obj)
    {
        // Unlike a short-circuiting compare, every check below runs even after one has failed.
        // Each check can only clear result, never restore it, so any single mismatch gives false.
        boolean result = true;

        // Check for type and null
        if (this != obj)
        {
            if (obj instanceof EventsPageRequest == false)
            {
                result = false;
            }
            else
            {
                EventsPageRequest cObj = (EventsPageRequest) obj;

                // For each reference field, two nulls match, a null against a non-null does not,
                // and otherwise the field's own equals decides.
                if (this.getEventSetKey() == null)
                {
                    if (cObj.getEventSetKey() != null)
                    {
                        result = false;
                    }
                }
                else if (this.getEventSetKey().equals(cObj.getEventSetKey()) == false)
                {
                    result = false;
                }
                // Dates use Date.equals, which compares the millisecond value, so two dates on the
                // same day but at different times differ.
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
                // Both int fields are compared by value.
                if (this.getItemsPerPage() != cObj.getItemsPerPage())
                {
                    result = false;
                }
                if (this.getSortType() == null)
                {
                    if (cObj.getSortType() != null)
                    {
                        result = false;
                    }
                }
                else if (this.getSortType().equals(cObj.getSortType()) == false)
                {
                    result = false;
                }
                if (this.getOneBasedOnPage() != cObj.getOneBasedOnPage())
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

        // Null reference fields are omitted instead of written as null, so the reader sees missing
        // keys for unset values.
        if (this.getEventSetKey() != null)
        {
            obj.put("EventSetKey", this.getEventSetKey().toJson());
        }
        if (this.getStartDate() != null)
        {
            // The helper fixes the date text format, and both ends of the window are serialized
            // the same way.
            obj.put("StartDate", JsonSerializationHelper.serializeDateToString(this.getStartDate()));
        }
        if (this.getEndDate() != null)
        {
            obj.put("EndDate", JsonSerializationHelper.serializeDateToString(this.getEndDate()));
        }
        // This is always written, even as 0.
        obj.put("ItemsPerPage", this.getItemsPerPage());
        if (this.getSortType() != null)
        {
            obj.put("SortType", this.getSortType().toJson());
        }
        obj.put("OneBasedOnPage", this.getOneBasedOnPage());

        return obj;
    }
}
