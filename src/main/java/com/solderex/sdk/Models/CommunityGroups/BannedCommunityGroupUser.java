/*
 * Describes a banned group member by pairing the ban's own key, the group's key, the user and an
 * optional note. Equality walks these four fields in that order and stops at the first difference.
 * toJson writes them in the same order, nesting each key and the user as their own JSON objects
 * and leaving out any null field.
 */
package com.solderex.sdk.Models.CommunityGroups;

import com.solderex.sdk.Interfaces.IDaapiModel;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Users.LiteUser;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represents a banned user in a community group
 */
public class BannedCommunityGroupUser implements IDaapiModel {
	private CommunityGroupBannedUserKey _communityGroupBannedUserKey;
	private CommunityGroupKey _communityGroupKey;
	private LiteUser _user;
	private String _note;

	public CommunityGroupBannedUserKey getCommunityGroupBannedUserKey() {
		return _communityGroupBannedUserKey;
	}

	public void setCommunityGroupBannedUserKey(CommunityGroupBannedUserKey _communityGroupBannedUserKey) {
		this._communityGroupBannedUserKey = _communityGroupBannedUserKey;
	}

	public CommunityGroupKey getCommunityGroupKey() {
		return _communityGroupKey;
	}

	public void setCommunityGroupKey(CommunityGroupKey _communityGroupKey) {
		this._communityGroupKey = _communityGroupKey;
	}

	public LiteUser getUser() {
		return _user;
	}

	public void setUser(LiteUser _user) {
		this._user = _user;
	}

	public String getNote() {
		return _note;
	}

	public void setNote(String _note) {
		this._note = _note;
	}

	@Override
	public String getObjectType() {
		return "Models.CommunityGroups.BannedCommunityGroupUser";
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		} else if (!(o instanceof BannedCommunityGroupUser)) {
			return false;
		} else {
			BannedCommunityGroupUser bannedCommunityGroupUser = (BannedCommunityGroupUser) o;
			// For each object field, a null on this side requires null on the other; otherwise
			// that field's own equals runs, so a null on the other side alone is left to that
			// equals to reject.
			if (getCommunityGroupBannedUserKey() == null) {
				if (bannedCommunityGroupUser.getCommunityGroupBannedUserKey() != null) {
					return false;
				}
			} else if (!getCommunityGroupBannedUserKey().equals(bannedCommunityGroupUser.getCommunityGroupBannedUserKey())) {
				return false;
			}

			if (getCommunityGroupKey() == null) {
				if (bannedCommunityGroupUser.getCommunityGroupKey() != null) {
					return false;
				}
			} else if (!getCommunityGroupKey().equals(bannedCommunityGroupUser.getCommunityGroupKey())) {
				return false;
			}

			if (getUser() == null) {
				if (bannedCommunityGroupUser.getUser() != null) {
					return false;
				}
			} else if (!getUser().equals(bannedCommunityGroupUser.getUser())) {
				return false;
			}

			// The note is the last field checked, so its comparison result is the final answer
			// once the three object fields have matched.
			return JsonSerializationHelper.stringsAreNullOrEqual(getNote(), bannedCommunityGroupUser.getNote());
		}
	}

	@Override
	public JSONObject toJson() throws JSONException {
		JSONObject json = new JSONObject();
		json.put("ObjectType", getObjectType());

		// Nested keys and the user are serialized through their own toJson, and any JSONException
		// they throw passes straight up to the caller.
		if (getCommunityGroupBannedUserKey() != null)
			json.put("CommunityGroupBannedUserKey", getCommunityGroupBannedUserKey().toJson());

		if (getCommunityGroupKey() != null)
			json.put("CommunityGroupKey", getCommunityGroupKey().toJson());

		if (getUser() != null)
			json.put("User", getUser().toJson());

		if (getNote() != null)
			json.put("Note", getNote());

		return json;
	}
}
