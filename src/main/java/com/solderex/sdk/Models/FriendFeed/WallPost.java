package com.solderex.sdk.Models.FriendFeed;

import com.solderex.sdk.Interfaces.IDaapiModel;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Common.MemberSiteKey;
import com.solderex.sdk.Models.Users.User;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>Represents a wall post object in the Pluck system.</p>
 */
public class WallPost implements IDaapiModel {
	private String _body;
	/**
	 * <p>Body of the wall post.</p>
	 * @return body of the wall post.
	 */
	public String getBody() {
		return _body;
	}
	/**
	 * <p>Set body of the wall post.</p>
	 * @param value body of the wall post.
	 */
	public void setBody(String value) {
		this._body = value;
	}

	private User _owner;
	/**
	 * <p>User that owns this wall post.</p>
	 * <p>Only populated if included in the viewable projection.</p>
	 * @return user that owns this wall post.
	 */
	public User getOwner() {
		return _owner;
	}
	/**
	 * <p>Set user that owns this wall post.</p>
	 * @param value user that owns this wall post.
	 */
	public void setOwner(User value) {
		this._owner = value;
	}

	/**
	 * Owner is the author and WallOwner is the user whose wall holds the post. Both are User, so
	 * the compiler cannot catch them being swapped. equals and toJson keep them as separate
	 * fields.
	 */
	private User _wallOwner;
	/**
	 * <p>User whose wall this post was posted to.</p>
	 * <p>Only populated if included in the viewable projection.</p>
	 * @return user whose wall this post was posted to.
	 */
	public User getWallOwner() {
		return _wallOwner;
	}
	/**
	 * <p>Set user whose wall this post was posted to.</p>
	 * @param value user whose wall this post was posted to.
	 */
	public void setWallOwner(User value) {
		this._wallOwner = value;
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

	private FeedActivityKey _wallPostKey;
	/**
	 * <p>Unique identifier of this wall post object.</p>
	 * <p>Only populated if included in the viewable projection.</p>
	 * @return unique identifier of this wall post object.
	 */
	public FeedActivityKey getWallPostKey() {
		return _wallPostKey;
	}
	/**
	 * <p>Unique identifier of this wall post object.</p>
	 * @param value unique identifier of this wall post object.
	 */
	public void setWallPostKey(FeedActivityKey value) {
		this._wallPostKey = value;
	}

	private MemberSiteKey _siteOfOrigin;
	/**
	 * <p>Site of origin of this wall post.</p>
	 * <p>Only populated if included in the viewable projection.</p>
	 * @return site of origin of this wall post.
	 */
	public MemberSiteKey getSiteOfOrigin() {
		return _siteOfOrigin;
	}
	/**
	 * <p>Set site of origin of this wall post.</p>
	 * @param value site of origin of this wall post.
	 */
	public void setSiteOfOrigin(MemberSiteKey value) {
		this._siteOfOrigin = value;
	}
	
	@Override
	public String getObjectType() {
		// toJson writes this string under "ObjectType", so changing it changes how every
		// serialized wall post is labelled.
		return "Models.FriendFeed.WallPost";
	}
	
	@Override
	public boolean equals(Object obj) {
		if (this == obj) return true;
		// instanceof accepts subclasses, so a subclass instance with matching fields compares
		// equal.
		if (!(obj instanceof WallPost)) return false;
		WallPost other = (WallPost) obj;
		if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getBody(), other.getBody())) return false;
		// In each object-valued pair of checks, null on both sides is a match and null only on
		// this side is a mismatch. When this side is set, that field's equals decides, including
		// against null.
		if (this.getOwner() == null && other.getOwner() != null) return false;
		if (this.getOwner() != null && !this.getOwner().equals(other.getOwner())) return false;
		if (this.getWallOwner() == null && other.getWallOwner() != null) return false;
		if (this.getWallOwner() != null && !this.getWallOwner().equals(other.getWallOwner())) return false;
		if (this.getTimeStamp() == null && other.getTimeStamp() != null) return false;
		if (this.getTimeStamp() != null && !this.getTimeStamp().equals(other.getTimeStamp())) return false;
		if (this.getWallPostKey() == null && other.getWallPostKey() != null) return false;
		if (this.getWallPostKey() != null && !this.getWallPostKey().equals(other.getWallPostKey())) return false;
		if (this.getSiteOfOrigin() == null && other.getSiteOfOrigin() != null) return false;
		if (this.getSiteOfOrigin() != null && !this.getSiteOfOrigin().equals(other.getSiteOfOrigin())) return false;
		return true;
	}
	
	/**
	 * Getters returning null are skipped, so absent fields produce no key at all rather than a
	 * JSON null. Owner, WallOwner, WallPostKey and SiteOfOrigin are nested through their own
	 * toJson, and a JSONException from any of them aborts the call.
	 */
	@Override
	public JSONObject toJson() throws JSONException {
		JSONObject json = new JSONObject();
		
		json.put("ObjectType", getObjectType() );
		if (this.getBody() != null) json.put("Body", getBody() );
		if (this.getOwner() != null) json.put("Owner", getOwner().toJson() );
		if (this.getWallOwner() != null) json.put("WallOwner", getWallOwner().toJson() );
		// The timestamp is written as a string by the helper rather than as a Date or an epoch
		// number.
		if (this.getTimeStamp() != null) json.put("TimeStamp", JsonSerializationHelper.serializeDateToString(getTimeStamp()) );
		if (this.getWallPostKey() != null) json.put("WallPostKey", getWallPostKey().toJson() );
		if (this.getSiteOfOrigin() != null) json.put("SiteOfOrigin", getSiteOfOrigin().toJson() );
		return json;
	}
}
