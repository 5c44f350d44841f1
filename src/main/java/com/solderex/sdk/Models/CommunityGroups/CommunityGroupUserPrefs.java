package com.solderex.sdk.Models.CommunityGroups;

import com.solderex.sdk.Interfaces.IDaapiModel;
import com.solderex.sdk.Interfaces.ISortType;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Activities.ActivityType;
import com.solderex.sdk.Models.Common.DaysOfWeek;
import com.solderex.sdk.Models.Users.UserKey;

import java.util.EnumSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Defines the preferences of a user in a Community Group.
 */
public class CommunityGroupUserPrefs implements IDaapiModel
{
    /**
     * Every field here is both compared in equals and written in toJson. A new field has to be
     * added to both, or two objects that serialize differently would still compare equal.
     */
    private CommunityGroupKey _communityGroupKey;
    private UserKey _userKey;
    private boolean _enableGroupManagerMessages;
    private boolean _enableGroupDigestMessages;
    private ISortType _preferredForumPostSortOrder;
    /**
     * The setters store the given arrays and the getters return those same arrays, so a caller who
     * changes an element changes this object too.
     */
    private ActivityType[] _groupDigestActivityTypes;
    private ActivityType[] _subscriptionActivityTypes;
    /**
     * The EnumSet is stored and returned as the same instance, so adding a day to the returned set
     * changes this object's run days.
     */
    private EnumSet<DaysOfWeek> _groupDigestRunDays;
    private boolean _subscribeReplies;

    /**
     * Get the Community Group key.
     * @return The Community Group key.
     */
    public CommunityGroupKey getCommunityGroupKey()
    {
        return _communityGroupKey;
    }

    /**
     * Set the Community Group key.
     * @param value The Community Group key.
     */
    public void setCommunityGroupKey(CommunityGroupKey value)
    {
        _communityGroupKey = value;
    }

    /**
     * Get the user key.
     * @return The user key.
     */
    public UserKey getUserKey()
    {
        return _userKey;
    }

    /**
     * Set the user key.
     * @param value The user key.
     */
    public void setUserKey(UserKey value)
    {
        _userKey = value;
    }

    /**
     * Get the enable group manager messages value.
     * @return The enable group manager messages value.
     */
    public boolean getEnableGroupManagerMessages()
    {
        return _enableGroupManagerMessages;
    }

    /**
     * Set the enable group manager messages value.
     * @param value The enable group manager messages value.
     */
    public void setEnableGroupManagerMessages(boolean value)
    {
        _enableGroupManagerMessages = value;
    }

    /**
     * Get the enable group digest messages value.
     * @return The enable group digest messages value.
     */
    public boolean getEnableGroupDigestMessages()
    {
        return _enableGroupDigestMessages;
    }

    /**
     * Set the enable group digest messages value.
     * @param value The enable group digest messages value.
     */
    public void setEnableGroupDigestMessages(boolean value)
    {
        _enableGroupDigestMessages = value;
    }

    /**
     * Get the preferred forum post sort order.
     * @return The preferred forum post sort order.
     */
    public ISortType getPreferredForumPostSortOrder()
    {
        return _preferredForumPostSortOrder;
    }

    /**
     * Set the preferred forum post sort order.
     * @param value The preferred forum post sort order.
     */
    public void setPreferredForumPostSortOrder(ISortType value)
    {
        _preferredForumPostSortOrder = value;
    }

    /**
     * Get the array of activity types to send in the group digest.
     * @return The array of activity types to send in the group digest.
     */
    public ActivityType[] getGroupDigestActivityTypes()
    {
        return _groupDigestActivityTypes;
    }

    /**
     * Set the array of activity types to send in the group digest.
     * @param value The array of activity types to send in the group digest.
     */
    public void setGroupDigestActivityTypes(ActivityType[] value)
    {
        _groupDigestActivityTypes = value;
    }

    /**
     * Get the array of auto-subscribed activity types.
     * @return The array of auto-subscribed activity types.
     */
    public ActivityType[] getSubscriptionActivityTypes()
    {
        return _subscriptionActivityTypes;
    }

    /**
     * Set the array of auto-subscribed activity types.
     * @param value The array of auto-subscribed activity types.
     */
    public void setSubscriptionActivityTypes(ActivityType[] value)
    {
        _subscriptionActivityTypes = value;
    }

    /**
     * Get the enumeration of days of week to send the group digest.
     * @return The enumeration of days of week to send the group digest.
     */
    public EnumSet<DaysOfWeek> getGroupDigestRunDays()
    {
        return _groupDigestRunDays;
    }

    /**
     * Set the enumeration of days of week to send the group digest.
     * @param value The enumeration of days of week to send the group digest.
     */
    public void setGroupDigestRunDays(EnumSet<DaysOfWeek> value)
    {
        _groupDigestRunDays = value;
    }

    /**
     * Get the subscribe replies value.
     * @return The subscribe replies value.
     */
    public boolean getSubscribeReplies()
    {
        return _subscribeReplies;
    }

    /**
     * Set the subscribe replies value.
     * @param value The subscribe replies value.
     */
    public void setSubscribeReplies(boolean value)
    {
        _subscribeReplies = value;
    }

    /**
     * toJson writes this tag under "ObjectType". It is a fixed string, so renaming or moving the
     * class does not change it.
     */
    public String getObjectType()
    {
        return "Models.CommunityGroups.CommunityGroupUserPrefs";
    }

    /**
     * Fields are checked in declaration order, and the first mismatch leaves retVal false. The
     * activity type arrays must match element by element in the same order, so the same types
     * listed in a different order are not equal. Run days are compared by their
     * DaysOfWeek.toFlagsValue result rather than by EnumSet equality.
     */
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }

        boolean retVal = false;

        if (obj instanceof CommunityGroupUserPrefs)
        {
            CommunityGroupUserPrefs tObj = (CommunityGroupUserPrefs) obj;

            // The keys and the sort order count two nulls as a match; otherwise the field's own
            // equals decides.
            if ((this.getCommunityGroupKey() == null) ? tObj.getCommunityGroupKey() == null : this.getCommunityGroupKey().equals(tObj.getCommunityGroupKey()))
            {
                if ((this.getUserKey() == null) ? tObj.getUserKey() == null : this.getUserKey().equals(tObj.getUserKey()))
                {
                    if ((this.getEnableGroupManagerMessages() == tObj.getEnableGroupManagerMessages()))
                    {
                        if ((this.getEnableGroupDigestMessages() == tObj.getEnableGroupDigestMessages()))
                        {
                            if ((this.getPreferredForumPostSortOrder() == null) ? tObj.getPreferredForumPostSortOrder() == null : this.getPreferredForumPostSortOrder().equals(tObj.getPreferredForumPostSortOrder()))
                            {
                                ActivityType[] activityTypesA = this.getGroupDigestActivityTypes();
                                ActivityType[] activityTypesB = tObj.getGroupDigestActivityTypes();

                                // If the lengths differ, the method falls through to return false.
                                // Equal lengths lead on to a per-element equals check.
                                if ((activityTypesA == null || activityTypesB == null) ? activityTypesA == activityTypesB : activityTypesA.length == activityTypesB.length)
                                {
                                    for (int i = 0; activityTypesA != null && i < activityTypesA.length; i++)
                                    {
                                        if (activityTypesA[i].equals(activityTypesB[i]) == false)
                                        {
                                            return false;
                                        }
                                    }

                                    // The same locals are reused for the subscription types, which
                                    // follow the same ordered, element-by-element comparison.
                                    activityTypesA = this.getSubscriptionActivityTypes();
                                    activityTypesB = tObj.getSubscriptionActivityTypes();

                                    if ((activityTypesA == null || activityTypesB == null) ? activityTypesA == activityTypesB : activityTypesA.length == activityTypesB.length)
                                    {
                                        for (int i = 0; activityTypesA != null && i < activityTypesA.length; i++)
                                        {
                                            if (activityTypesA[i].equals(activityTypesB[i]) == false)
                                            {
                                                return false;
                                            }
                                        }

                                        // When this side has no run days, equality needs the other
                                        // side to have none as well, plus a matching reply
                                        // subscription.
                                        if (this.getGroupDigestRunDays() == null)
                                        {
                                            retVal = tObj.getGroupDigestRunDays() == null
                                                    && this.getSubscribeReplies() == tObj.getSubscribeReplies();
                                        }
                                        else if ((DaysOfWeek.toFlagsValue(this.getGroupDigestRunDays()) == DaysOfWeek.toFlagsValue(tObj.getGroupDigestRunDays())))
                                        {
                                            // This is reached only when both run-day sets give the
                                            // same flags value.
                                            if ((this.getSubscribeReplies() == tObj.getSubscribeReplies()))
                                            {
                                                retVal = true;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        return retVal;
    }

    /**
     * Object-valued fields are left out when null. The three booleans are always written, so false
     * is sent explicitly rather than being omitted.
     */
    public JSONObject toJson() throws JSONException
    {
        JSONObject json = new JSONObject();

        json.put("ObjectType", this.getObjectType());

        if (this.getCommunityGroupKey() != null)
        {
            json.put("CommunityGroupKey", this.getCommunityGroupKey().toJson());
        }

        if (this.getUserKey() != null)
        {
            json.put("UserKey", this.getUserKey().toJson());
        }

        json.put("EnableGroupManagerMessages", this.getEnableGroupManagerMessages());

        json.put("EnableGroupDigestMessages", this.getEnableGroupDigestMessages());

        if (this.getPreferredForumPostSortOrder() != null)
        {
            json.put("PreferredForumPostSortOrder", this.getPreferredForumPostSortOrder().toJson());
        }

        JSONArray activityTypesJsonArray = JsonSerializationHelper.serializeEnumArray(this.getGroupDigestActivityTypes());
        json.put("GroupDigestActivityTypes", activityTypesJsonArray);

        activityTypesJsonArray = JsonSerializationHelper.serializeEnumArray(this.getSubscriptionActivityTypes());
        json.put("SubscriptionActivityTypes", activityTypesJsonArray);

        if (this.getGroupDigestRunDays() != null)
        {
            // Run days are converted through DaysOfWeek.enumSetToJson and are omitted entirely
            // when no set is held.
            json.put("GroupDigestRunDays", DaysOfWeek.enumSetToJson(this.getGroupDigestRunDays()));
        }

        json.put("SubscribeReplies", this.getSubscribeReplies());

        return json;
    }
}
