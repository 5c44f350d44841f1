/*
 * Carries six independent boolean flags. Three are about the user (enemy, friend, pending friend)
 * and three about the executing user. No setter checks the others, so combinations such as friend
 * and enemy both true can be stored. equals compares all six flags and stops at the first
 * difference. toJson writes all six plus ObjectType; since primitives cannot be null, no flag is
 * ever left out. LiteUser nests this object and compares and serializes it through these two
 * methods.
 */
package com.solderex.sdk.Models.Users;

import com.solderex.sdk.Interfaces.IDaapiModel;

import org.json.JSONException;
import org.json.JSONObject;

public class FriendshipStatus implements IDaapiModel {

    /**
     * Primitive fields start as false, so a freshly built instance serializes all six flags as
     * false.
     */
    private boolean _isEnemy;
    private boolean _isFriend;
    private boolean _isPendingFriend;
    private boolean _executingUserIsEnemy;
    private boolean _executingUserIsFriend;
    private boolean _executingUserIsPendingFriend;

    public boolean getIsEnemy() {
        return _isEnemy;
    }

    public void setIsEnemy(boolean isEnemy) {
        _isEnemy = isEnemy;
    }

    public boolean getIsFriend() {
        return _isFriend;
    }

    public void setIsFriend(boolean isFriend) {
        _isFriend = isFriend;
    }

    public boolean getIsPendingFriend() {
        return _isPendingFriend;
    }

    public void setIsPendingFriend(boolean isPendingFriend) {
        _isPendingFriend = isPendingFriend;
    }

    public boolean getExecutingUserIsEnemy() {
        return _executingUserIsEnemy;
    }

    public void setExecutingUserIsEnemy(boolean executingUserIsEnemy) {
        _executingUserIsEnemy = executingUserIsEnemy;
    }

    public boolean getExecutingUserIsFriend() {
        return _executingUserIsFriend;
    }

    public void setExecutingUserIsFriend(boolean executingUserIsFriend) {
        _executingUserIsFriend = executingUserIsFriend;
    }

    public boolean getExecutingUserIsPendingFriend() {
        return _executingUserIsPendingFriend;
    }

    public void setExecutingUserIsPendingFriend(boolean executingUserIsPendingFriend) {
        _executingUserIsPendingFriend = executingUserIsPendingFriend;
    }

    @Override
    public String getObjectType() {
        return "Models.Users.FriendshipStatus";
    }

    @Override
    public boolean equals(Object other) {
        boolean eq;
        if(this == other) {
            // Identity short-circuits to true. Any other type, including null, gives false,
            // because instanceof is false for null.
            eq = true;
        }
        else if (!(other instanceof FriendshipStatus)) {
            eq = false;
        } else {
            FriendshipStatus o = (FriendshipStatus)other;
            // Flags are compared in declaration order and the first mismatch returns false at
            // once. If all six match, eq still holds true from the last comparison and is returned
            // below. For example, two fresh instances compare all false to all false and are
            // equal.
            eq = getIsEnemy() == o.getIsEnemy();
            if(!eq) {
                return eq;
            }
            eq = getIsFriend() == o.getIsFriend();
            if(!eq) {
                return eq;
            }
            eq = getIsPendingFriend() == o.getIsPendingFriend();
            if(!eq) {
                return eq;
            }
            eq = getExecutingUserIsEnemy() == o.getExecutingUserIsEnemy();
            if(!eq) {
                return eq;
            }
            eq = getExecutingUserIsFriend() == o.getExecutingUserIsFriend();
            if(!eq) {
                return eq;
            }
            eq = getExecutingUserIsPendingFriend() == o.getExecutingUserIsPendingFriend();
            if(!eq) {
                return eq;
            }
        }
        return eq;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject obj = new JSONObject();
        obj.put("ObjectType", getObjectType());
        obj.put("IsEnemy", getIsEnemy());
        obj.put("IsFriend", getIsFriend());
        obj.put("IsPendingFriend", getIsPendingFriend());
        obj.put("ExecutingUserIsEnemy", getExecutingUserIsEnemy());
        obj.put("ExecutingUserIsFriend", getExecutingUserIsFriend());
        obj.put("ExecutingUserIsPendingFriend", getExecutingUserIsPendingFriend());
        return obj;
    }
}
