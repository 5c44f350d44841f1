/*
 * Models one friend-feed entry: its link and title, the wrapped activity payload, the owner,
 * community group and originating site, and the action performed. It also carries badge and points
 * details, the reactions posted on it, a time stamp, a user status and its own FeedActivityKey. It
 * is a mutable bean. equals walks the fields in declaration order and stops at the first
 * difference. toJson builds a JSONObject tagged with ObjectType, nests model fields through their
 * own toJson and leaves out most null fields.
 */
package com.solderex.sdk.Models.FriendFeed;

import com.solderex.sdk.Interfaces.IDaapiModel;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Common.MemberSiteKey;
import com.solderex.sdk.Models.CommunityGroups.CommunityGroup;
import com.solderex.sdk.Models.Users.User;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedActivity implements IDaapiModel {
    private String _url;
    private String _title;
    /**
     * Typed as the IDaapiModel interface, so any model can sit here, for example a CustomActivity;
     * equals and toJson dispatch to that concrete class.
     */
    private IDaapiModel _activity;
    private User _owner;
    private CommunityGroup _communityGroup;
    private MemberSiteKey _siteOfOrigin;
    private FeedActivityAction _action;
    private String _badgeAcquisitionMethod;
    /**
     * A null array and an empty array are not equal, because equals matches a null array only with
     * another null.
     */
    private FeedActivityReaction[] _reactions;
    private Date _timeStamp;
    private String _pointsAwarded;
    private String _userStatus;
    private FeedActivityKey _feedActivityKey;

    public String getUrl() {
        return this._url;
    }

    public void setUrl(String url) {
        this._url = url;
    }

    public String getTitle() {
        return this._title;
    }

    public void setTitle(String title) {
        this._title = title;
    }

    public IDaapiModel getActivity() {
        return this._activity;
    }

    public void setActivity(IDaapiModel activity) {
        this._activity = activity;
    }

    public User getOwner() {
        return this._owner;
    }

    public void setOwner(User owner) {
        this._owner = owner;
    }

    public CommunityGroup getCommunityGroup() {
        return this._communityGroup;
    }

    public void setCommunityGroup(CommunityGroup communityGroup) {
        this._communityGroup = communityGroup;
    }

    public MemberSiteKey getSiteOfOrigin() {
        return this._siteOfOrigin;
    }

    public void setSiteOfOrigin(MemberSiteKey siteOfOrigin) {
        this._siteOfOrigin = siteOfOrigin;
    }

    public FeedActivityAction getAction() {
        return this._action;
    }

    public void setAction(FeedActivityAction action) {
        this._action = action;
    }

    public String getBadgeAcquisitionMethod() {
        return this._badgeAcquisitionMethod;
    }

    public void setBadgeAcquisitionMethod(String badgeAcquisitionMethod) {
        this._badgeAcquisitionMethod = badgeAcquisitionMethod;
    }

    public FeedActivityReaction[] getReactions() {
        return this._reactions;
    }

    public void setReactions(FeedActivityReaction[] reactions) {
        this._reactions = reactions;
    }

    public Date getTimeStamp() {
        return this._timeStamp;
    }

    public void setTimeStamp(Date timeStamp) {
        this._timeStamp = timeStamp;
    }

    public String getPointsAwarded() {
        return this._pointsAwarded;
    }

    public void setPointsAwarded(String pointsAwarded) {
        this._pointsAwarded = pointsAwarded;
    }

    public String getUserStatus() {
        return this._userStatus;
    }

    public void setUserStatus(String userStatus) {
        this._userStatus = userStatus;
    }

    public FeedActivityKey getFeedActivityKey() {
        return this._feedActivityKey;
    }

    public void setFeedActivityKey(FeedActivityKey feedActivityKey) {
        this._feedActivityKey = feedActivityKey;
    }

    public String getObjectType() {
        return "Models.FriendFeed.FeedActivity";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof FeedActivity)) {
            return false;
        } else {
            FeedActivity other = (FeedActivity) obj;
            // Checks run in field declaration order and the first mismatch returns false, so later
            // fields are never inspected once one differs.
            if (JsonSerializationHelper.stringsAreNullOrEqual(this.getUrl(), other.getUrl()) == false) return false;
            if (JsonSerializationHelper.stringsAreNullOrEqual(this.getTitle(), other.getTitle()) == false) return false;
            // The payload comparison calls equals on the runtime type of this side's activity. If
            // this side holds a CustomActivity and the other side holds a different model,
            // CustomActivity.equals rejects it through its instanceof check.
            if (this.getActivity() == null) {
                if (other.getActivity() != null)
                    return false;
            } else if (!this.getActivity().equals(other.getActivity()))
                return false;
            if (this.getOwner() == null) {
                if (other.getOwner() != null)
                    return false;
            } else if (!this.getOwner().equals(other.getOwner()))
                return false;
            if (this.getCommunityGroup() == null) {
                if (other.getCommunityGroup() != null)
                    return false;
            } else if (!this.getCommunityGroup().equals(other.getCommunityGroup()))
                return false;
            if (this.getSiteOfOrigin() == null) {
                if (other.getSiteOfOrigin() != null)
                    return false;
            } else if (!this.getSiteOfOrigin().equals(other.getSiteOfOrigin()))
                return false;
            // Enum constants are singletons, so a reference comparison is enough, and it also
            // makes two null actions equal.
            if (this.getAction() != other.getAction()) return false;
            if (JsonSerializationHelper.stringsAreNullOrEqual(this.getBadgeAcquisitionMethod(), other.getBadgeAcquisitionMethod()) == false)
                return false;
            FeedActivityReaction[] thisReactions = this.getReactions();
            FeedActivityReaction[] otherReactions = other.getReactions();
            // If either array is null, equality holds only when both are, since the reference
            // check then compares null with null.
            if (thisReactions == null || otherReactions == null) {
                if (thisReactions != otherReactions) return false;
            } else {
                // Arrays match only when they have the same length and equal elements at each
                // index, so order matters: reactions [a, b] and [b, a] compare unequal even though
                // they hold the same members.
                if (thisReactions.length != otherReactions.length) return false;
                for (int i = 0; i < thisReactions.length; i++) {
                    // Uses FeedActivityReaction.equals, which compares key, activity key, owner,
                    // creation date and body.
                    if (!thisReactions[i].equals(otherReactions[i])) {
                        return false;
                    }
                }
            }
            if (this.getTimeStamp() == null) {
                if (other.getTimeStamp() != null)
                    return false;
            } else if (!this.getTimeStamp().equals(other.getTimeStamp()))
                return false;
            if (JsonSerializationHelper.stringsAreNullOrEqual(this.getPointsAwarded(), other.getPointsAwarded()) == false)
                return false;
            if (JsonSerializationHelper.stringsAreNullOrEqual(this.getUserStatus(), other.getUserStatus()) == false)
                return false;
            if (this.getFeedActivityKey() == null) {
                if (other.getFeedActivityKey() != null)
                    return false;
            } else if (!this.getFeedActivityKey().equals(other.getFeedActivityKey()))
                return false;
            return true;
        }
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("ObjectType", this.getObjectType());
        if (this.getUrl() != null) json.put("Url", this.getUrl());
        if (this.getTitle() != null) json.put("Title", this.getTitle());
        if (this.getActivity() != null) json.put("Activity", this.getActivity().toJson());
        if (this.getOwner() != null) json.put("Owner", this.getOwner().toJson());
        if (this.getCommunityGroup() != null) json.put("CommunityGroup", this.getCommunityGroup().toJson());
        if (this.getSiteOfOrigin() != null) json.put("SiteOfOrigin", this.getSiteOfOrigin().toJson());
        // Unlike most fields, this put has no null guard. org.json's put removes the key when the
        // value is null, so an unset action leaves Action out, while a set one stores the enum
        // constant.
        json.put("Action", this.getAction());
        if (this.getBadgeAcquisitionMethod() != null)
            json.put("BadgeAcquisitionMethod", this.getBadgeAcquisitionMethod());
        // The array is passed to the shared helper unguarded, whatever its value; the helper's
        // result, not the raw array, is what goes under Reactions.
        json.put("Reactions", JsonSerializationHelper.serializeModelArray(this.getReactions()));
        // The time stamp goes through the same date-to-string helper as the other models in this
        // package, so all feed JSON shares one date format.
        if (this.getTimeStamp() != null)
            json.put("TimeStamp", JsonSerializationHelper.serializeDateToString(this.getTimeStamp()));
        if (this.getPointsAwarded() != null) json.put("PointsAwarded", this.getPointsAwarded());
        if (this.getUserStatus() != null) json.put("UserStatus", this.getUserStatus());
        // The entry's own key is nested as a JSON object with its own ObjectType, not flattened to
        // the key string.
        if (this.getFeedActivityKey() != null) json.put("FeedActivityKey", this.getFeedActivityKey().toJson());
        return json;
    }
}
