package com.solderex.sdk.Models.Media;

import com.solderex.sdk.Interfaces.IDaapiModel;
import com.solderex.sdk.JsonSerializationHelper;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  Represents a gallery that was submitted by a user.
 * 
 */
public class GallerySubmitted implements IDaapiModel {
	/**
	 * The gallery
	 */
	private Gallery _gallery;
	
	/**
	 * The last date a submission was made to the gallery
	 */
	private Date _lastSubmissionDate;
	
	/**
	 * Ctor
	 */
	public GallerySubmitted() {
		super();
	}
	
	/**
	 * Gets Gallery
	 * @return The gallery
	 */
	public Gallery getGallery() {
		return _gallery;
	}
	
	/**
	 * Sets Gallery
	 * @param gallery The gallery
	 */
	public void setGallery(Gallery gallery) {
		_gallery = gallery;
	}
	
	/**
	 * Gets LastSubmissionDate
	 * @return The last date a submission to the gallery was made
	 */
	public Date getLastSubmissionDate() {
		return _lastSubmissionDate;
	}
	
	/**
	 * Sets LastSubmissionDate
	 * @param date The last date a submission to the gallery was made
	 */
	public void setLastSubmissionDate(Date date) {
		_lastSubmissionDate = date;
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.solderex.sdk.Interfaces.IDaapiModel#getObjectType()
	 */
	@Override
	public String getObjectType() {
	   return "Models.Media.GallerySubmitted";
	}

	/*
	 * (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if ( !(obj instanceof GallerySubmitted) ) {
			return false;
		}
		GallerySubmitted castedObj = (GallerySubmitted) obj;
		// Equal galleries are decided by Gallery.equals, which compares every field of the
		// gallery, not just its key.
		if ( getGallery() == null ) {
			if ( castedObj.getGallery() != null ) {
				return false;
			}
		} else if ( !getGallery().equals( castedObj.getGallery() ) ) {
			return false;
		}
		// Submission dates use Date.equals, which is exact to the millisecond. Two nulls match.
		return getLastSubmissionDate() == null ? castedObj.getLastSubmissionDate() == null : 
			getLastSubmissionDate().equals(castedObj.getLastSubmissionDate());
	}

	/*
	 * (non-Javadoc)
	 * @see com.solderex.sdk.Interfaces.IDaapiModel#toJson()
	 */
	@Override
	public JSONObject toJson() throws JSONException {
		JSONObject json = new JSONObject();
		json.put("ObjectType", getObjectType());
		if (getGallery() != null) {
			// The nested gallery carries its own ObjectType, so the output has two type tags at
			// different depths.
			json.put("Gallery", getGallery().toJson());
		}
		if (getLastSubmissionDate() != null) {
			// The submission date is serialized with the same helper Gallery uses for its own
			// dates. It is left out when null.
			json.put("LastSubmissionDate", JsonSerializationHelper.serializeDateToString(getLastSubmissionDate()));
		}
	    return json;
	}

}
