package com.solderex.sdk.Models.Custom;

import com.solderex.sdk.Interfaces.IDaapiModel;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Common.MemberSiteKey;
import com.solderex.sdk.Models.Moderation.AbuseCount;
import com.solderex.sdk.Models.Reactions.RecommendationCount;
import com.solderex.sdk.Models.Users.LiteUser;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * Represents a custom item
 *
 */
public class CustomItem implements IDaapiModel {

	/**
	 * Object fields default to null and are left out of toJson while null.
	 */
	private CustomItemKey _customItemKey;
	private String _name;
	private String _mimeType;
	private String _displayText;
	private String _content;
	private LiteUser _owner;
	private Date _lastUpdated;
	/**
	 * The int and double fields default to 0 and are always written by toJson.
	 */
	private int _numberOfRatings;
	private double _averageRating;
	private AbuseCount _abuseCounts;
	private RecommendationCount _recommendationCounts;
	private MemberSiteKey _siteOfOrigin;
	private String _cssClassName;

	/**
	 * Returns the key of the custom item
	 * @return
	 */
	public CustomItemKey getCustomItemKey() {
		return _customItemKey;
	}

	/**
	 * Sets the custom item key
	 * @param key
	 */
	public void setCustomItemKey(CustomItemKey key) {
		_customItemKey = key;
	}

	/**
	 * Returns the name of the custom item
	 * @return
	 */
	public String getName() {
		return _name;
	}

	/**
	 * Sets the name of the custom item
	 * @param name
	 */
	public void setName(String name) {
		_name = name;
	}

	/**
	 * Returns the mime type of this custom item
	 * @return
	 */
	public String getMimeType() {
		return _mimeType;
	}

	/**
	 * Sets the mime type of this custom item
	 * @param mimeType
	 */
	public void setMimeType(String mimeType) {
		_mimeType = mimeType;
	}

	/**
	 * Returns the display text of the custom item
	 * @return
	 */
	public String getDisplayText() {
		return _displayText;
	}

	/**
	 * Sets the display text of the custom item
	 * @param displayText
	 */
	public void setDisplayText(String displayText) {
		_displayText = displayText;
	}

	/**
	 * Returns the content of the custom item
	 * @return
	 */
	public String getContent() {
		return _content;
	}

	/**
	 * Sets the content of the custom item
	 * @param content
	 */
	public void setContent(String content) {
		_content = content;
	}

	/**
	 * Returns the content owner of the content
	 * @return
	 */
	public LiteUser getOwner() {
		return _owner;
	}

	/**
	 * Sets the owner of the content
	 * @param user
	 */
	public void setOwner(LiteUser user) {
		_owner = user;
	}

	/**
	 * Returns the last updated date of the custom item
	 * @return
	 */
	public Date getLastUpdated() {
		return _lastUpdated;
	}

	/**
	 * Sets the last updated date of the custom item
	 * @param date
	 */
	public void setLastUpdated(Date date) {
		_lastUpdated = date;
	}

	/**
	 * Returns the number of ratings for the custom item
	 * @return
	 */
	public int getNumberOfRatings() {
		return _numberOfRatings;
	}

	/**
	 * Sets the number of ratings for the custom item
	 * @param ratings
	 */
	public void setNumberOfRatings(int ratings) {
		_numberOfRatings = ratings;
	}

	/**
	 * Returns the average rating
	 * @return
	 */
	public double getAverageRating() {
		return _averageRating;
	}

	/**
	 * Sets the average rating
	 * @param rating
	 */
	public void setAverageRating(double rating) {
		_averageRating = rating;
	}

	/**
	 * Returns the abuse counts for the custom item
	 * @return
	 */
	public AbuseCount getAbuseCounts() {
		return _abuseCounts;
	}

	/**
	 * Sets the abuse counts for the custom item
	 * @param counts
	 */
	public void setAbuseCounts(AbuseCount counts) {
		_abuseCounts = counts;
	}

	/**
	 * Returns the recommendation counts
	 * @return
	 */
	public RecommendationCount getRecommendationCounts() {
		return _recommendationCounts;
	}

	/**
	 * Sets the recommendation counts
	 * @param count
	 */
	public void setRecommendationCounts(RecommendationCount count) {
		_recommendationCounts = count;
	}

	/**
	 * Returns the site of origin for the custom item
	 * @return
	 */
	public MemberSiteKey getSiteOfOrigin() {
		return _siteOfOrigin;
	}

	/**
	 * Sets the site of origin for the custom item
	 * @param key
	 */
	public void setSiteOfOrigin(MemberSiteKey key) {
		_siteOfOrigin = key;
	}

	/**
	 * Returns the CSS class name of the custom item
	 * @return
	 */
	public String getCssClassName() {
		return _cssClassName;
	}

	/**
	 * Sets the CSS class name of the custom item
	 * @param name
	 */
	public void setCssClassName(String name) {
		_cssClassName = name;
	}

	/* (non-Javadoc)
	 * @see com.solderex.sdk.Interfaces.IDaapiModel#getObjectType()
	 */
	@Override
	public String getObjectType() {
		return "Models.Custom.CustomItem";
	}

	/**
	 * Every field takes part, including content, owner and counts, so two items with the same key
	 * but different ratings are not equal.
	 */
	@Override
	public boolean equals(final Object obj) {
		if (this == obj)
			return true;

		// This also returns false for null and accepts subclass instances.
		if (!(obj instanceof CustomItem))
			return false;

		final CustomItem other = (CustomItem) obj;

		// Each object field follows the same rule: two nulls match, one null does not, and
		// otherwise the field's own equals decides.
		if (this.getCustomItemKey() == null) {
			if (other.getCustomItemKey() != null)
				return false;
		} else if (!this.getCustomItemKey().equals(other.getCustomItemKey()))
			return false;

		if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getName(), other.getName()))
			return false;

		if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getMimeType(), other.getMimeType()))
			return false;

		if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getDisplayText(), other.getDisplayText()))
			return false;

		if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getContent(), other.getContent()))
			return false;

		if (this.getOwner() == null) {
			if (other.getOwner() != null)
				return false;
		} else if (!this.getOwner().equals(other.getOwner()))
			return false;

		// Date equality compares the millisecond timestamps.
		if (this.getLastUpdated() == null) {
			if (other.getLastUpdated() != null)
				return false;
		} else if (!this.getLastUpdated().equals(other.getLastUpdated()))
			return false;

		// Primitives have no unset state, so a count never set equals an explicit 0.
		if (this.getNumberOfRatings() != other.getNumberOfRatings())
			return false;

		// The averages are compared exactly with no tolerance, so values that differ only by
		// rounding make the items unequal.
		if (this.getAverageRating() != other.getAverageRating())
			return false;

		if (this.getAbuseCounts() == null) {
			if (other.getAbuseCounts() != null)
				return false;
		} else if (!this.getAbuseCounts().equals(other.getAbuseCounts()))
			return false;

		if (this.getRecommendationCounts() == null) {
			if (other.getRecommendationCounts() != null)
				return false;
		} else if (!this.getRecommendationCounts().equals(other.getRecommendationCounts()))
			return false;

		if (this.getSiteOfOrigin() == null) {
			if (other.getSiteOfOrigin() != null)
				return false;
		} else if (!this.getSiteOfOrigin().equals(other.getSiteOfOrigin()))
			return false;

		if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getCssClassName(), other.getCssClassName()))
			return false;

		return true;
	}

	/* (non-Javadoc)
	 * @see com.solderex.sdk.Interfaces.IDaapiModel#toJson()
	 */
	@Override
	public JSONObject toJson() throws JSONException {
		// ObjectType is always written first; the remaining fields follow in declaration order.
		final JSONObject json = new JSONObject();
		json.put("ObjectType", getObjectType());

		if (this.getCustomItemKey() != null)
			json.put("CustomItemKey", this.getCustomItemKey().toJson());

		if (this.getName() != null)
			json.put("Name", this.getName());

		if (this.getMimeType() != null)
			json.put("MimeType", this.getMimeType());

		if (this.getDisplayText() != null)
			json.put("DisplayText", this.getDisplayText());

		if (this.getContent() != null)
			json.put("Content", this.getContent());

		// Nested models serialize through their own toJson and appear as nested JSON objects.
		if (this.getOwner() != null)
			json.put("Owner", this.getOwner().toJson());

		// Dates are converted to a string by the helper rather than stored as a Date object.
		if (this.getLastUpdated() != null)
			json.put("LastUpdated", JsonSerializationHelper.serializeDateToString(this.getLastUpdated()));

		// This is written even when never set, so the output shows 0 rather than leaving the field
		// out.
		json.put("NumberOfRatings", this.getNumberOfRatings());

		// Like the count, this is always present and is 0.0 when never set.
		json.put("AverageRating", this.getAverageRating());

		if (this.getAbuseCounts() != null)
			json.put("AbuseCounts", this.getAbuseCounts().toJson());

		if (this.getRecommendationCounts() != null)
			json.put("RecommendationCounts", this.getRecommendationCounts().toJson());

		if (this.getSiteOfOrigin() != null)
			json.put("SiteOfOrigin", this.getSiteOfOrigin().toJson());

		if (this.getCssClassName() != null)
			json.put("CssClassName", this.getCssClassName());

		return json;
	}
}
