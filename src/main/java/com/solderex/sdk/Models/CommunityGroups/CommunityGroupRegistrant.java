/*
 * Holds a registrant key, a group key, a LiteUser and a free-text note. equals checks all four
 * fields, so two registrants with the same key but different notes are unequal. toJson emits an
 * ObjectType tag and then each non-null field, embedding the keys and the user through their own
 * toJson and writing the note as a plain string.
 */
package com.solderex.sdk.Models.CommunityGroups;

import com.solderex.sdk.Interfaces.IDaapiModel;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Users.LiteUser;

import org.json.JSONException;
import org.json.JSONObject;

public class CommunityGroupRegistrant implements IDaapiModel {
	private CommunityGroupRegistrantKey _communityGroupRegistrantKey;
	private CommunityGroupKey _communityGroupKey;
	private LiteUser _user;
	private String _note;

	public CommunityGroupRegistrant() {}

	public CommunityGroupRegistrantKey getCommunityGroupRegistrantKey() { return _communityGroupRegistrantKey; }
	public void setCommunityGroupRegistrantKey(CommunityGroupRegistrantKey value) { _communityGroupRegistrantKey = value; }

	public CommunityGroupKey getCommunityGroupKey() { return _communityGroupKey; }
	public void setCommunityGroupKey(CommunityGroupKey value) { _communityGroupKey = value; }

	public LiteUser getUser() { return _user; }
	public void setUser(LiteUser value) { _user = value; }

	public String getNote() { return _note; }
	public void setNote(String value) { _note = value; }

    @Override
    public String getObjectType() {
        return "Models.CommunityGroups.CommunityGroupRegistrant";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof CommunityGroupRegistrant))
            return false;

        CommunityGroupRegistrant rhs = (CommunityGroupRegistrant)other;

        // A null registrant key matches only another null. When both are set,
        // CommunityGroupRegistrantKey.equals compares its group and user keys and ignores that
        // key's own string.
        if (this.getCommunityGroupRegistrantKey() == null) {
            if (rhs.getCommunityGroupRegistrantKey() != null)
                return false;
        }
        else if (!this.getCommunityGroupRegistrantKey().equals(rhs.getCommunityGroupRegistrantKey())) {
            return false;
        }

        // The group key is compared the same null-aware way, and equality comes down to its
        // wrapped string.
        if (this.getCommunityGroupKey() == null) {
            if (rhs.getCommunityGroupKey() != null)
                return false;
        }
        else if (!this.getCommunityGroupKey().equals(rhs.getCommunityGroupKey())) {
            return false;
        }

        // For the user, null matches only null, and LiteUser.equals settles the case where both
        // are set.
        if (this.getUser() == null) {
            if (rhs.getUser() != null)
                return false;
        }
        else if (!this.getUser().equals(rhs.getUser())) {
            return false;
        }

        // The note uses the helper's null-aware string check, so a note that is null on one side
        // only fails this test.
        if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getNote(), rhs.getNote()))
                return false;

        // Reached only when all four fields matched.
        return true;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();

        json.put("ObjectType", this.getObjectType());
        // Each nested object is added only when set. Absent fields are left out rather than
        // written as JSON null.
        if (this.getCommunityGroupRegistrantKey() != null)
            json.put("CommunityGroupRegistrantKey", this.getCommunityGroupRegistrantKey().toJson());
        if (this.getCommunityGroupKey() != null)
            json.put("CommunityGroupKey", this.getCommunityGroupKey().toJson());
        if (this.getUser() != null)
            json.put("User", this.getUser().toJson());
        // A null note leaves the Note property out, while an empty string is still written.
        if (this.getNote() != null)
            json.put("Note", this.getNote());

        return json;
    }
}
