/*
 * Models one event as a mutable bean that can be compared field by field and written to an
 * org.json object. Callers fill the fields through the setters. equals walks every field in
 * declaration order and stops at the first difference. toJson always writes the ObjectType tag and
 * UtcOffset, and adds every other field only when it is non-null. Nested models are written
 * through their own toJson, and dates are turned into strings by JsonSerializationHelper.
 */
package com.solderex.sdk.Models.Events;

import com.solderex.sdk.Interfaces.IDaapiModel;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.CommunityGroups.CommunityGroupKey;
import com.solderex.sdk.Models.Moderation.AbuseCount;
import com.solderex.sdk.Models.Reactions.RecommendationCount;
import com.solderex.sdk.Models.Users.LiteUser;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class Event implements IDaapiModel {
    /**
     * Fixed type tag returned by getObjectType and written under "ObjectType", so every Event
     * instance reports the same tag.
     */
    final static String MODEL_NAME = "Models.Events.Event";
    private EventKey _eventKey;
    private String _title;
    private String _description;
    private Date _createdOn;
    private String _location;
    private String _bookmarkName;
    private String _bookmarkUrl;
    private Date _startDate;
    private Date _endDate;
    /**
     * Primitive, so it can never be unset: it starts at 0, equals compares it by value, and toJson
     * writes it every time, even when no setter was called.
     */
    private int _utcOffset;
    private LiteUser _owner;
    private AbuseCount _abuseCounts;
    private RecommendationCount _recommendationCounts;
    private CommunityGroupKey _associatedCommunityGroupKey;
    private String _url;

    public EventKey getEventKey() {
        return _eventKey;
    }

    public void setEventKey(EventKey eventKey) {
        this._eventKey = eventKey;
    }

    public String getTitle() {
        return _title;
    }

    public void setTitle(String title) {
        this._title = title;
    }

    public String getDescription() {
        return _description;
    }

    public void setDescription(String description) {
        this._description = description;
    }

    public Date getCreatedOn() {
        return _createdOn;
    }

    public void setCreatedOn(Date createdOn) {
        this._createdOn = createdOn;
    }

    public String getLocation() {
        return _location;
    }

    public void setLocation(String location) {
        this._location = location;
    }

    public String getBookmarkName() {
        return _bookmarkName;
    }

    public void setBookmarkName(String bookmarkName) {
        this._bookmarkName = bookmarkName;
    }

    public String getBookmarkUrl() {
        return _bookmarkUrl;
    }

    public void setBookmarkUrl(String bookmarkUrl) {
        this._bookmarkUrl = bookmarkUrl;
    }

    public Date getStartDate() {
        return _startDate;
    }

    public void setStartDate(Date startDate) {
        this._startDate = startDate;
    }

    public Date getEndDate() {
        return _endDate;
    }

    public void setEndDate(Date endDate) {
        this._endDate = endDate;
    }

    public int getUtcOffset() {
        return _utcOffset;
    }

    public void setUtcOffset(int utcOffset) {
        this._utcOffset = utcOffset;
    }

    public LiteUser getOwner() {
        return _owner;
    }

    public void setOwner(LiteUser owner) {
        this._owner = owner;
    }

    public AbuseCount getAbuseCounts() {
        return _abuseCounts;
    }

    public void setAbuseCounts(AbuseCount abuseCounts) {
        this._abuseCounts = abuseCounts;
    }

    public RecommendationCount getRecommendationCounts() {
        return _recommendationCounts;
    }

    public void setRecommendationCounts(RecommendationCount recommendationsCounts) {
        this._recommendationCounts = recommendationsCounts;
    }

    public CommunityGroupKey getAssociatedCommunityGroupKey() {
        return _associatedCommunityGroupKey;
    }

    public void setAssociatedCommunityGroupKey(CommunityGroupKey associatedCommunityGroupKey) {
        this._associatedCommunityGroupKey = associatedCommunityGroupKey;
    }

    public String getUrl() {
        return _url;
    }

    public void setUrl(String url) {
        this._url = url;
    }

    /**
     * Returns the class-wide constant, not per-instance state, so two Events always agree on this
     * value and equals does not compare it.
     */
    public String getObjectType() {
        return MODEL_NAME;
    }

    /**
     * Returns false as soon as one field differs, checking fields in declaration order. Object
     * fields match when both sides are null or when this side's equals accepts the other. For
     * example, if both createdOn values are null, the check passes, but null against a set Date
     * returns false. String fields are decided by JsonSerializationHelper.stringsAreNullOrEqual.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof is false for null, so equals(null) returns false before any getter on the
        // other side is called.
        if (!(o instanceof Event)) return false;

        Event that = (Event)o;
        // The null branch must come first: calling equals on a null key would throw, so a null key
        // matches only another null key.
        if (getEventKey() == null){
            if (that.getEventKey() != null)
                return false;
        } else if (!getEventKey().equals(that.getEventKey()))
            return false;
        if (!JsonSerializationHelper.stringsAreNullOrEqual(getTitle(), that.getTitle())) return false;
        if (!JsonSerializationHelper.stringsAreNullOrEqual(getDescription(), that.getDescription())) return false;
        if (getCreatedOn() == null){
            if (that.getCreatedOn() != null)
                return false;
        } else if (!getCreatedOn().equals(that.getCreatedOn()))
            return false;
        if (!JsonSerializationHelper.stringsAreNullOrEqual(getLocation(), that.getLocation())) return false;
        if (!JsonSerializationHelper.stringsAreNullOrEqual(getBookmarkName(), that.getBookmarkName())) return false;
        if (!JsonSerializationHelper.stringsAreNullOrEqual(getBookmarkUrl(), that.getBookmarkUrl())) return false;
        if (getStartDate() == null){
            if (that.getStartDate() != null)
                return false;
        } else if (!getStartDate().equals(that.getStartDate()))
            return false;
        if (getEndDate() == null){
            if (that.getEndDate() != null)
                return false;
        } else if (!getEndDate().equals(that.getEndDate()))
            return false;
        // Compared with != because the field is an int, so no null handling is needed.
        if (getUtcOffset() != that.getUtcOffset()) return false;
        if (getOwner() == null){
            if (that.getOwner() != null)
                return false;
        } else if (!getOwner().equals(that.getOwner()))
            return false;
        if (getAbuseCounts() == null){
            if (that.getAbuseCounts() != null)
                return false;
        } else if (!getAbuseCounts().equals(that.getAbuseCounts()))
            return false;
        if (getRecommendationCounts() == null){
            if (that.getRecommendationCounts() != null)
                return false;
        } else if (!getRecommendationCounts().equals(that.getRecommendationCounts()))
            return false;
        if (getAssociatedCommunityGroupKey() == null){
            if (that.getAssociatedCommunityGroupKey() != null)
                return false;
        } else if (!getAssociatedCommunityGroupKey().equals(that.getAssociatedCommunityGroupKey()))
            return false;
        if (!JsonSerializationHelper.stringsAreNullOrEqual(getUrl(), that.getUrl())) return false;

        return true;
    }

    /**
     * Builds a new JSONObject on every call, so changing the returned object does not touch this
     * Event.
     */
    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();

        // Written before any field check, so even an Event with every field left null serializes
        // to ObjectType plus UtcOffset 0.
        json.put("ObjectType", getObjectType());

        // Nested models are written through their own toJson, so the nested JSON carries that
        // model's own ObjectType tag.
        if (getEventKey() != null)
            json.put("EventKey", getEventKey().toJson());
        if (getTitle() != null)
            json.put("Title", getTitle());
        if (getDescription() != null)
            json.put("Description", getDescription());
        // Dates are not put as Date objects; the string form comes from JsonSerializationHelper,
        // the same helper used for StartDate and EndDate.
        if (getCreatedOn() != null)
            json.put("CreatedOn", JsonSerializationHelper.serializeDateToString(getCreatedOn()));
        if (getLocation() != null)
            json.put("Location", getLocation());
        if (getBookmarkName() != null)
            json.put("BookmarkName", getBookmarkName());
        if (getBookmarkUrl() != null)
            json.put("BookmarkUrl", getBookmarkUrl());
        if (getStartDate() != null)
            json.put("StartDate", JsonSerializationHelper.serializeDateToString(getStartDate()));
        if (getEndDate() != null)
            json.put("EndDate", JsonSerializationHelper.serializeDateToString(getEndDate()));
        // No null check, unlike the fields around it, because an int always has a value to write.
        json.put("UtcOffset", getUtcOffset());
        if (getOwner() != null)
            json.put("Owner", getOwner().toJson());
        if (getAbuseCounts() != null)
            json.put("AbuseCounts", getAbuseCounts().toJson());
        if (getRecommendationCounts() != null)
            json.put("RecommendationCounts", getRecommendationCounts().toJson());
        if (getAssociatedCommunityGroupKey() != null)
            json.put("AssociatedCommunityGroupKey", getAssociatedCommunityGroupKey().toJson());
        if (getUrl() != null)
            json.put("Url", getUrl());

        return json;
    }
}
