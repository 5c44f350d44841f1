/*
 * Holds a CommunityGroup, a LiteUser, a MembershipTier and a creation Date, and compares these
 * field by field in equals. toJson writes them as one JSON object tagged with ObjectType. The
 * group and user are serialized through their own toJson, and the date goes through
 * JsonSerializationHelper, so the date's text format is set in that helper rather than here.
 */
package com.solderex.sdk.Models.CommunityGroups;

import com.solderex.sdk.Interfaces.IDaapiModel;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Users.LiteUser;
import com.solderex.sdk.Models.Users.MembershipTier;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class CommunityGroupMembership implements IDaapiModel {
	private CommunityGroup _communityGroup;
	private LiteUser _user;
	private MembershipTier _membershipTier;
	private Date _createdOn;

	public CommunityGroupMembership() {}

	public CommunityGroup getCommunityGroup() { return _communityGroup; }
	public void setCommunityGroup(CommunityGroup value) { _communityGroup = value; }

	public LiteUser getUser() { return _user; }
	public void setUser(LiteUser value) { _user = value; }

	public MembershipTier getMembershipTier() { return _membershipTier; }
	public void setMembershipTier(MembershipTier value) { _membershipTier = value; }

	public Date getCreatedOn() { return _createdOn; }
	public void setCreatedOn(Date value) { _createdOn = value; }

    @Override
    public String getObjectType() {
        return "Models.CommunityGroups.CommunityGroupMembership";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof CommunityGroupMembership))
            return false;

        CommunityGroupMembership rhs = (CommunityGroupMembership)other;

        // A null group matches only a null group; otherwise CommunityGroup.equals decides.
        if (this.getCommunityGroup() == null) {
            if (rhs.getCommunityGroup() != null)
                return false;
        }
        else if (!this.getCommunityGroup().equals(rhs.getCommunityGroup())) {
            return false;
        }

        // The user follows the same rule, with LiteUser.equals deciding when both sides are set.
        if (this.getUser() == null) {
            if (rhs.getUser() != null)
                return false;
        }
        else if (!this.getUser().equals(rhs.getUser())) {
            return false;
        }

        // Tiers are compared by reference, not with equals, so a match requires the very same
        // MembershipTier instance or both values null.
        if (this.getMembershipTier() != rhs.getMembershipTier())
            return false;

        // Date.equals compares the millisecond instant, so dates one millisecond apart are
        // unequal.
        if (this.getCreatedOn() == null) {
            if (rhs.getCreatedOn() != null)
                return false;
        }
        else if (!this.getCreatedOn().equals(rhs.getCreatedOn())) {
            return false;
        }

        return true;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();

        json.put("ObjectType", this.getObjectType());
        // Null nested objects are skipped rather than written as JSON null.
        if (this.getCommunityGroup() != null)
            json.put("CommunityGroup", this.getCommunityGroup().toJson());
        if (this.getUser() != null)
            json.put("User", this.getUser().toJson());
        // This value is put without a null check. org.json's put with a null value removes the
        // key, so a null tier leaves MembershipTier out of the output.
        json.put("MembershipTier", this.getMembershipTier());
        if (this.getCreatedOn() != null)
            json.put("CreatedOn", JsonSerializationHelper.serializeDateToString(this.getCreatedOn()));

        return json;
    }

}
