package com.solderex.sdk.Models.FriendFeed;

import com.solderex.sdk.Interfaces.IDaapiModel;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Common.MemberSiteKey;
import com.solderex.sdk.Models.Users.User;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>Represents an user status object in the Pluck system.</p>
 */
public class UserStatus implements IDaapiModel {
	private String _body;
	/**
	 * <p>Body of the user status.</p>
	 * @return body of the user status.
	 */
	public String getBody() {
		return _body;
	}
	/**
	 * <p>Set body of the user status.</p>
	 * @param value body of the user status.
	 */
	public void setBody(String value) {
		this._body = value;
	}

	private User _owner;
	/**
	 * <p>User that owns this user status.</p>
	 * <p>Only populated if included in the viewable projection.</p>
	 * @return user that owns this user status.
	 */
	public User getOwner() {
		return _owner;
	}
	/**
	 * <p>Set user that owns this user status.</p>
	 * @param value user that owns this user status.
	 */
	public void setOwner(User value) {
		this._owner = value;
	}

	private Date _timeStamp;
	/**
	 * <p>Time stamp when this record was created.</p>
	 * @return time stamp when this record was created.
	 */
	public Date getTimeStamp() {
		return _timeStamp;
	}
	/**
	 * <p>Set time stamp when this record was created.</p>
	 * @param value time stamp when this record was created.
	 */
	public void setTimeStamp(Date value) {
		this._timeStamp = value;
	}

	private FeedActivityKey _userStatusKey;
	/**
	 * <p>Unique identifier of this user status object.</p>
	 * <p>Only populated if included in the viewable projection.</p>
	 * @return unique identifier of this user status object.
	 */
	public FeedActivityKey getUserStatusKey() {
		return _userStatusKey;
	}
	/**
	 * <p>Unique identifier of this user status object.</p>
	 * @param value unique identifier of this user status object.
	 */
	public void setUserStatusKey(FeedActivityKey value) {
		this._userStatusKey = value;
	}

	private MemberSiteKey _siteOfOrigin;
	/**
	 * <p>Site of origin of this user status.</p>
	 * <p>Only populated if included in the viewable projection.</p>
	 * @return site of origin of this user status.
	 */
	public MemberSiteKey getSiteOfOrigin() {
		return _siteOfOrigin;
	}
	/**
	 * <p>Set site of origin of this user status.</p>
	 * @param value site of origin of this user status.
	 */
	public void setSiteOfOrigin(MemberSiteKey value) {
		this._siteOfOrigin = value;
	}
	
	@Override
	public String getObjectType() {
		// toJson emits this string as "ObjectType", so it identifies the model in serialized
		// output.
		return "Models.FriendFeed.UserStatus";
	}
	
	@Override
	public boolean equals(Object obj) {
		if (this == obj) return true;
		// instanceof lets a subclass instance compare equal when all compared fields match.
		if (!(obj instanceof UserStatus)) return false;
		UserStatus other = (UserStatus) obj;
		if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getBody(), other.getBody())) return false;
		// A null on both sides counts as equal and a null on this side alone as unequal. Otherwise
		// the field's own equals decides.
		if (this.getOwner() == null && other.getOwner() != null) return false;
		if (this.getOwner() != null && !this.getOwner().equals(other.getOwner())) return false;
		if (this.getTimeStamp() == null && other.getTimeStamp() != null) return false;
		if (this.getTimeStamp() != null && !this.getTimeStamp().equals(other.getTimeStamp())) return false;
		if (this.getUserStatusKey() == null && other.getUserStatusKey() != null) return false;
		if (this.getUserStatusKey() != null && !this.getUserStatusKey().equals(other.getUserStatusKey())) return false;
		if (this.getSiteOfOrigin() == null && other.getSiteOfOrigin() != null) return false;
		if (this.getSiteOfOrigin() != null && !this.getSiteOfOrigin().equals(other.getSiteOfOrigin())) return false;
		return true;
	}
	
	/**
	 * Null fields are omitted rather than written as JSON null, so only ObjectType is always
	 * present. Nested Owner, UserStatusKey and SiteOfOrigin are serialized by their own toJson,
	 * and a JSONException from any of them stops the whole call.
	 */
	@Override
	public JSONObject toJson() throws JSONException {
		JSONObject json = new JSONObject();
		
		json.put("ObjectType", getObjectType() );
		if (this.getBody() != null) json.put("Body", getBody() );
		if (this.getOwner() != null) json.put("Owner", getOwner().toJson() );
		// The Date goes out as a string from the helper, not as a number.
		if (this.getTimeStamp() != null) json.put("TimeStamp", JsonSerializationHelper.serializeDateToString(getTimeStamp()) );
		if (this.getUserStatusKey() != null) json.put("UserStatusKey", getUserStatusKey().toJson() );
		if (this.getSiteOfOrigin() != null) json.put("SiteOfOrigin", getSiteOfOrigin().toJson() );
		return json;
	}
}
