/*
 * Groups what a points-and-badging award produced: badges, leaderboard rankings and activity
 * records, each held as an array. equals compares the three arrays one after another, element by
 * element and in order, and stops at the first difference. toJson passes every array to
 * JsonSerializationHelper.serializeModelArray with no null check here, unlike the optional fields
 * of the other models.
 */
package com.solderex.sdk.Models.PointsAndBadging;

import com.solderex.sdk.Interfaces.IDaapiModel;
import com.solderex.sdk.JsonSerializationHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class AwardStatus implements IDaapiModel {

    private Badge[] _badges;
    private LeaderboardUserRank[] _leaderboardRankings;
    private PointsAndBadgingActivity[] _activities;

    public AwardStatus() {
    }

    public Badge[] getBadges() {
        return _badges;
    }

    public void setBadges(Badge[] value) {
        _badges = value;
    }

    public LeaderboardUserRank[] getLeaderboardRankings() {
        return _leaderboardRankings;
    }

    public void setLeaderboardRankings(LeaderboardUserRank[] value) {
        _leaderboardRankings = value;
    }

    public PointsAndBadgingActivity[] getActivities() {
        return _activities;
    }

    public void setActivities(PointsAndBadgingActivity[] value) {
        _activities = value;
    }

    @Override
    public String getObjectType() {
        return "Models.PointsAndBadging.AwardStatus";
    }

    @Override
    public boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }

        if (!(obj instanceof AwardStatus)) {
            return false;
        }

        AwardStatus otherObj = (AwardStatus)obj;

        Badge[] arr1 = getBadges();
        Badge[] arr2 = otherObj.getBadges();
        // Fails when exactly one side is null, or when both are present with different lengths.
        // For example, 2 badges against 3 returns false before any element is inspected.
        if ((arr1 == null) != (arr2 == null) || arr1 != null && arr1.length != arr2.length) {
            return false;
        }

        // Reached only when both arrays are null or have equal lengths, so arr2[i] is always in
        // range. Order matters.
        for (int i = 0; arr1 != null && i < arr1.length; i++) {
            if (!arr1[i].equals(arr2[i])) {
                return false;
            }
        }

        // Rankings follow the same null and length rule as badges. They are checked only after
        // every badge has matched.
        LeaderboardUserRank[] arr3 = getLeaderboardRankings();
        LeaderboardUserRank[] arr4 = otherObj.getLeaderboardRankings();
        if ((arr3 == null) != (arr4 == null) || arr3 != null && arr3.length != arr4.length) {
            return false;
        }

        for (int i = 0; arr3 != null && i < arr3.length; i++) {
            if (!arr3[i].equals(arr4[i])) {
                return false;
            }
        }

        PointsAndBadgingActivity[] arr5 = getActivities();
        PointsAndBadgingActivity[] arr6 = otherObj.getActivities();
        if ((arr5 == null) != (arr6 == null) || arr5 != null && arr5.length != arr6.length) {
            return false;
        }

        for (int i = 0; arr5 != null && i < arr5.length; i++) {
            if (!arr5[i].equals(arr6[i])) {
                return false;
            }
        }

        return true;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("ObjectType", getObjectType());
        // Each key is written even when its array is null; what lands in the JSON then depends on
        // serializeModelArray.
        json.put("Badges", JsonSerializationHelper.serializeModelArray(getBadges()));
        json.put("LeaderboardRankings", JsonSerializationHelper.serializeModelArray(getLeaderboardRankings()));
        json.put("Activities", JsonSerializationHelper.serializeModelArray(getActivities()));
        return json;
    }
}
