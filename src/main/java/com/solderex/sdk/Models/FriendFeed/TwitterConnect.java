package com.solderex.sdk.Models.FriendFeed;

import com.solderex.sdk.Interfaces.IDaapiModel;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Common.MemberSiteKey;
import com.solderex.sdk.Models.Users.User;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>Represents a twitter connect object in the Pluck system.</p>
 */
public class TwitterConnect implements IDaapiModel {
	private String _url;
	/**
	 * <p>Twitter url.</p>
	 * @return twitter url.
	 */
	public String getUrl() {
		return _url;
	}
	/**
	 * <p>Set twitter url.</p>
	 * @param value twitter url.
	 */
	public void setUrl(String value) {
		this._url = value;
	}

	private String _screenName;
	/**
	 * <p>Twitter screen name.</p>
	 * @return twitter screen name.
	 */
	public String getScreenName() {
		return _screenName;
	}
	/**
	 * <p>Set twitter screen name.</p>
	 * @param value twitter screen name.
	 */
	public void setScreenName(String value) {
		this._screenName = value;
	}

	private User _owner;
	/**
	 * <p>User that owns this twitter connect.</p>
	 * <p>Only populated if included in the viewable projection.</p>
	 * @return user that owns this twitter connect.
	 */
	public User getOwner() {
		return _owner;
	}
	/**
	 * <p>Set user that owns this twitter connect.</p>
	 * @param value user that owns this twitter connect.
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

	private FeedActivityKey _twitterConnectKey;
	/**
	 * <p>Unique identifier of this twitter connect.</p>
	 * <p>Only populated if included in the viewable projection.</p>
	 * @return unique identifier of this twitter connect.
	 */
	public FeedActivityKey getTwitterConnectKey() {
		return _twitterConnectKey;
	}
	/**
	 * <p>Unique identifier of this twitter connect.</p>
	 * @param value unique identifier of this twitter connect.
	 */
	public void setTwitterConnectKey(FeedActivityKey value) {
		this._twitterConnectKey = value;
	}

	private MemberSiteKey _siteOfOrigin;
	/**
	 * <p>Get site of origin of the this twitter connect.</p>
	 * <p>Only populated if included in the viewable projection.</p>
	 * @return site of origin of the this twitter connect.
	 */
	public MemberSiteKey getSiteOfOrigin() {
		return _siteOfOrigin;
	}
	/**
	 * <p>Set site of origin of the this twitter connect.</p>
	 * @param value site of origin of the this twitter connect.
	 */
	public void setSiteOfOrigin(MemberSiteKey value) {
		this._siteOfOrigin = value;
	}
	
	/**
	 * toJson writes this string to the "ObjectType" property, so it names the type in serialized
	 * output, and changing it changes every emitted object.
	 */
	@Override
	public String getObjectType() {
		return "Models.FriendFeed.TwitterConnect";
	}
	
	@Override
	public boolean equals(Object obj) {
		if (this == obj) return true;
		// instanceof also accepts subclasses, so a subclass instance with the same fields compares
		// equal to a TwitterConnect.
		if (!(obj instanceof TwitterConnect)) return false;
		TwitterConnect other = (TwitterConnect) obj;
		if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getUrl(), other.getUrl())) return false;
		if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getScreenName(), other.getScreenName())) return false;
		// For each object-valued field, null on both sides counts as a match and null on this side
		// only as a mismatch. When this side is set, the field's own equals decides, including
		// against a null on the other side.
		if (this.getOwner() == null && other.getOwner() != null) return false;
		if (this.getOwner() != null && !this.getOwner().equals(other.getOwner())) return false;
		if (this.getTimeStamp() == null && other.getTimeStamp() != null) return false;
		if (this.getTimeStamp() != null && !this.getTimeStamp().equals(other.getTimeStamp())) return false;
		if (this.getTwitterConnectKey() == null && other.getTwitterConnectKey() != null) return false;
		if (this.getTwitterConnectKey() != null && !this.getTwitterConnectKey().equals(other.getTwitterConnectKey())) return false;
		if (this.getSiteOfOrigin() == null && other.getSiteOfOrigin() != null) return false;
		if (this.getSiteOfOrigin() != null && !this.getSiteOfOrigin().equals(other.getSiteOfOrigin())) return false;
		return true;
	}
	
	/**
	 * Properties whose getter returns null are left out rather than written as JSON null, so a
	 * sparsely filled object emits only ObjectType and the set fields. Nested models serialize
	 * through their own toJson, and any JSONException from them propagates.
	 */
	@Override
	public JSONObject toJson() throws JSONException {
		JSONObject json = new JSONObject();
		
		json.put("ObjectType", getObjectType() );
		if (this.getUrl() != null) json.put("Url", getUrl() );
		if (this.getScreenName() != null) json.put("ScreenName", getScreenName() );
		if (this.getOwner() != null) json.put("Owner", getOwner().toJson() );
		// TimeStamp is written as a string built by the helper, not as a Date or an epoch number.
		if (this.getTimeStamp() != null) json.put("TimeStamp", JsonSerializationHelper.serializeDateToString(getTimeStamp()) );
		if (this.getTwitterConnectKey() != null) json.put("TwitterConnectKey", getTwitterConnectKey().toJson() );
		if (this.getSiteOfOrigin() != null) json.put("SiteOfOrigin", getSiteOfOrigin().toJson() );
		return json;
	}
}
