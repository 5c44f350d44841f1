package com.solderex.sdk.Models.Custom;

import com.solderex.sdk.Interfaces.IDaapiModel;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Common.MemberSiteKey;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * Represents a collection
 *
 */
public class CustomCollection implements IDaapiModel {

	/**
	 * All four fields start null, and toJson leaves out any field that is still null.
	 */
	private CustomCollectionKey _customCollectionKey;
	private String _name;
	private Date _lastUpdated;
	private MemberSiteKey _siteOfOrigin;

	/**
	 * Returns the collection key
	 * @return
	 */
	public CustomCollectionKey getCustomCollectionKey() {
		return _customCollectionKey;
	}

	/**
	 * Sets the collection key
	 * @param key
	 */
	public void setCustomCollectionKey(CustomCollectionKey key) {
		_customCollectionKey = key;
	}

	/**
	 * Returns the name of the collection
	 * @return
	 */
	public String getName() {
		return _name;
	}

	/**
	 * Sets the name of the collection
	 * @param name
	 */
	public void setName(String name) {
		_name = name;
	}

	/**
	 * Returns the last updated date of the collection
	 * @return
	 */
	public Date getLastUpdated() {
		return _lastUpdated;
	}

	/**
	 * Sets the last updated date of the collection
	 * @param date
	 */
	public void setLastUpdated(Date date) {
		_lastUpdated = date;
	}

	/**
	 * Returns the site of origin
	 * @return
	 */
	public MemberSiteKey getSiteOfOrigin() {
		return _siteOfOrigin;
	}

	/**
	 * Sets the site of origin
	 * @param key
	 */
	public void setSiteOfOrigin(MemberSiteKey key) {
		_siteOfOrigin = key;
	}

	/* (non-Javadoc)
	 * @see com.solderex.sdk.Interfaces.IDaapiModel#getObjectType()
	 */
	@Override
	public String getObjectType() {
		// This string is written as the ObjectType entry by toJson, so changing it changes every
		// serialized collection.
		return "Models.Custom.CustomCollection";
	}

	/**
	 * Every field takes part, so two collections with the same key but different names or dates
	 * are not equal.
	 */
	@Override
	public boolean equals(final Object obj) {
		if (this == obj)
			return true;

		// This also returns false for null and accepts subclass instances.
		if (!(obj instanceof CustomCollection))
			return false;

		final CustomCollection other = (CustomCollection) obj;

		// Each object field follows the same rule: two nulls match, one null does not, and
		// otherwise the field's own equals decides.
		if (this.getCustomCollectionKey() == null) {
			if (other.getCustomCollectionKey() != null)
				return false;
		} else if (!this.getCustomCollectionKey().equals(other.getCustomCollectionKey()))
			return false;

		if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getName(), other.getName()))
			return false;

		// Date equality compares the millisecond timestamps.
		if (this.getLastUpdated() == null) {
			if (other.getLastUpdated() != null)
				return false;
		} else if (!this.getLastUpdated().equals(other.getLastUpdated()))
			return false;

		if (this.getSiteOfOrigin() == null) {
			if (other.getSiteOfOrigin() != null)
				return false;
		} else if (!this.getSiteOfOrigin().equals(other.getSiteOfOrigin()))
			return false;

		return true;
	}

	/* (non-Javadoc)
	 * @see com.solderex.sdk.Interfaces.IDaapiModel#toJson()
	 */
	@Override
	public JSONObject toJson() throws JSONException {
		// ObjectType is always written first, so a collection with no fields set serializes to
		// just its type.
		final JSONObject json = new JSONObject();
		json.put("ObjectType", getObjectType());

		if (this.getCustomCollectionKey() != null)
			json.put("CustomCollectionKey", this.getCustomCollectionKey().toJson());

		if (this.getName() != null)
			json.put("Name", this.getName());

		if (this.getLastUpdated() != null)
			json.put("LastUpdated", JsonSerializationHelper.serializeDateToString(this.getLastUpdated()));

		if (this.getSiteOfOrigin() != null)
			json.put("SiteOfOrigin", this.getSiteOfOrigin().toJson());

		return json;
	}
	
	
}
