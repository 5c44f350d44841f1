/*
 * Gathers what a moderator sees about one user: the user record, its activities, member site keys,
 * a snapshot, whether the user is on the abusive user list and whether moderation content may be
 * edited, plus the caching flag and status every IResponse carries. Setters store values
 * unchecked. equals walks the fields in declaration order and stops at the first difference, and
 * toJson writes the same fields under fixed keys, nesting the single objects and passing both
 * arrays to the shared serialization helper. Both arrays are read by length in equals, so each
 * must be set on both sides.
 */
package com.solderex.sdk.Responses.Moderation;

import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Common.MemberSiteKey;
import com.solderex.sdk.Models.System.ResponseStatus;
import com.solderex.sdk.Models.Users.User;
import com.solderex.sdk.Models.Users.UserActivity;
import com.solderex.sdk.Models.Users.UserSnapshot;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represents a response to fetching information about a user for moderation
 */
public class ModerationUserResponse implements IResponse {

    public User getUserDetails() {
        return _userDetails;
    }

    public void setUserDetails(User userDetails) {
        this._userDetails = userDetails;
    }

    public UserActivity[] getUserActivities() {
        return _userActivities;
    }

    public void setUserActivities(UserActivity[] userActivities) {
        this._userActivities = userActivities;
    }

    public MemberSiteKey[] getMemberSiteKeys() {
        return _memberSiteKeys;
    }

    public void setMemberSiteKeys(MemberSiteKey[] memberSiteKeys) {
        this._memberSiteKeys = memberSiteKeys;
    }

    public UserSnapshot getSnapShot() {
        return _snapShot;
    }

    public void setSnapShot(UserSnapshot snapShot) {
        this._snapShot = snapShot;
    }

    public boolean getIsOnAbusiveUserList() {
        return _isOnAbusiveUserList;
    }

    public void setIsOnAbusiveUserList(boolean isOnAbusiveUserList) {
        this._isOnAbusiveUserList = isOnAbusiveUserList;
    }

	@Override
	public boolean getIsCachedResponse() {
		return _isCachedResponse;
	}
	
    public void setIsCachedResponse(boolean isCachedResponse) {
		this._isCachedResponse = isCachedResponse;
	}

    public boolean getCanEditModerationContent() {
		return _canEditModerationContent;
	}

    public void setCanEditModerationContent(boolean canEditModerationContent) {
		this._canEditModerationContent = canEditModerationContent;
	}

	@Override
	public ResponseStatus getResponseStatus() {
		return _responseStatus;
	}

    public void setResponseStatus(ResponseStatus responseStatus) {
		this._responseStatus = responseStatus;
	}

	@Override
	public String getObjectType() {
        // Constant type tag; being the same for every instance, it plays no part in equality.
        return "Responses.Moderation.ModerationUserResponse";
	}
	
	@Override
	public boolean equals(Object o) {
		if (this == o)
            return true;
        else if (!(o instanceof ModerationUserResponse))
            return false;

        ModerationUserResponse r = (ModerationUserResponse) o;

        // This object check is used throughout: both null match, one null fails, otherwise the
        // object's own equals decides.
        if (getUserDetails() == null ? r.getUserDetails() != null : !getUserDetails().equals(r.getUserDetails()))
            return false;

        UserActivity[] thisUserActivities = getUserActivities();
        UserActivity[] thatUserActivities = r.getUserActivities();
        // Activities are compared by index, so order matters: [x, y] against [y, x] fails at index
        // 0, and a length mismatch such as 4 against 3 fails without looping.
        if (thisUserActivities.length == thatUserActivities.length) {
            for (int i = 0; i < thisUserActivities.length; i++) {
                if (!thisUserActivities[i].equals(thatUserActivities[i]))
                    return false;
            }
        } else {
        	return false;
        }
        
        MemberSiteKey[] thisMemberSiteKeys = getMemberSiteKeys();
        MemberSiteKey[] thatMemberSiteKeys = r.getMemberSiteKeys();
        // Site keys follow the same positional rule as activities, each element compared with its
        // own equals.
        if (thisMemberSiteKeys.length == thatMemberSiteKeys.length) {
            for (int i = 0; i < thisMemberSiteKeys.length; i++) {
                if (!thisMemberSiteKeys[i].equals(thatMemberSiteKeys[i]))
                    return false;
            }
        } else {
        	return false;
        }

        if (getSnapShot() == null ? r.getSnapShot() != null : !getSnapShot().equals(r.getSnapShot()))
            return false;

        // Each flag is compared on its own, so two responses for the same user differ if only the
        // cached flag or the edit permission differs.
        if (getIsOnAbusiveUserList() != r.getIsOnAbusiveUserList())
        	return false;

        if (getIsCachedResponse() != r.getIsCachedResponse())
        	return false;

        if (getCanEditModerationContent() != r.getCanEditModerationContent())
        	return false;

        if (getResponseStatus() == null ? r.getResponseStatus() != null : !getResponseStatus().equals(r.getResponseStatus()))
        	return false;

        return true;
	}
	
	@Override
	public JSONObject toJson() throws JSONException {
		JSONObject jsonObject = new JSONObject();
        jsonObject.put("ObjectType", getObjectType());
        // User details and snapshot are nested objects written only when set; the arrays are
        // always handed to the helper, whatever their content.
        if (getUserDetails() != null)
            jsonObject.put("UserDetails", getUserDetails().toJson());
        jsonObject.put("UserActivities", JsonSerializationHelper.serializeModelArray(getUserActivities()));
        jsonObject.put("MemberSiteKeys", JsonSerializationHelper.serializeModelArray(getMemberSiteKeys()));
        if (getSnapShot() != null)
            jsonObject.put("SnapShot", getSnapShot().toJson());
        // The three flags are always written, so false values appear explicitly in the output.
        jsonObject.put("IsOnAbusiveUserList", getIsOnAbusiveUserList());
        jsonObject.put("IsCachedResponse", getIsCachedResponse());
        jsonObject.put("CanEditModerationContent", getCanEditModerationContent());
        if (getResponseStatus() != null)
        	jsonObject.put("ResponseStatus", getResponseStatus().toJson());
		return jsonObject;
	}
	
    private User _userDetails;
    private UserActivity[] _userActivities;
    private MemberSiteKey[] _memberSiteKeys;
    private UserSnapshot _snapShot;
    private boolean _isOnAbusiveUserList;
    private boolean _isCachedResponse;
    private boolean _canEditModerationContent;
    private ResponseStatus _responseStatus;
}
