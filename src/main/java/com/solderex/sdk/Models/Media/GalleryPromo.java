package com.solderex.sdk.Models.Media;

import com.solderex.sdk.Interfaces.IDaapiModel;
import com.solderex.sdk.JsonSerializationHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represents a promo for a gallery
 * 
 */
public class GalleryPromo implements IDaapiModel {
	/**
	 * Image
	 */
    private Image _image;

    /**
     * Title of the promo
     */
    private String _title;

    /**
     * Body of the promo
     */
    private String _body;

    /**
     * Key of the photo used for the promo
     */
    private PhotoKey _photoKey;
    
	/**
	 * Ctor
	 */
    public GalleryPromo() {
		super();
	}
    
    /**
     * Gets the Image used for the promo.
     * @return Image object used for the promo
     */
    public Image getImage()
    {
        return _image;
    }

    /**
     * Sets the Image used for the promo.
     * @param image Image object used for the promo
     */
    public void setImage(Image image)
    {
        _image = image;
    }

    /**
     * Gets the title used for the promo.
     * @return Title of the promo
     */
    public String getTitle()
    {
        return _title;
    }

    /**
     * Sets the title used for the promo.
     * @param title Title of the promo
     */
    public void setTitle(String title)
    {
        _title = title;
    }

    /**
     * Gets the body used for the promo
     * @return Body of the promo
     */
    public String getBody()
    {
        return _body;
    }

    /**
     * Sets the body used for the promo
     * @param body Body of the promo
     */
    public void setBody(String body)
    {
        _body = body;
    }

    /**
     * Gets the photo key of the photo used for the promo
     * @return Photo key which references a photo in Pluck DAAPI
     */
    public PhotoKey getPhotoKey()
    {
        return _photoKey;
    }

    /**
     * Sets the photo key of the photo used for the promo
     * @param photoKey Key of the photo used for the promo
     */
    public void setPhotoKey(PhotoKey photoKey)
    {
        _photoKey = photoKey;
    }
    
	/*
	 * (non-Javadoc)
	 * @see com.solderex.sdk.Interfaces.IDaapiModel#getObjectType()
	 */
	@Override
	public String getObjectType() {
	   // Written under "ObjectType" by toJson, and nested under "GalleryPromo" when a Gallery is
	   // serialized.
	   return "Models.Media.GalleryPromo";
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
		if ( !(obj instanceof GalleryPromo) ) {
			return false;
		}
		GalleryPromo castedObj = (GalleryPromo) obj;
		// The image uses the same null rule as the other fields, just written out in full: both
		// null matches, and exactly one null does not match.
		if ( getImage() == null ) {
			if ( castedObj.getImage() != null ) {
				return false;
			}
		} else if ( !getImage().equals( castedObj.getImage() ) ) {
			return false;
		}
		// Only reached once the images match. Title and body go through the helper, and the photo
		// key uses PhotoKey.equals when it is present.
		return JsonSerializationHelper.stringsAreNullOrEqual(getTitle(), castedObj.getTitle()) &&
				JsonSerializationHelper.stringsAreNullOrEqual(getBody(), castedObj.getBody()) &&
				(getPhotoKey() == null ? castedObj.getPhotoKey() == null : getPhotoKey().equals(castedObj.getPhotoKey()));
	}

	/*
	 * (non-Javadoc)
	 * @see com.solderex.sdk.Interfaces.IDaapiModel#toJson()
	 */
	@Override
	public JSONObject toJson() throws JSONException {
		JSONObject json = new JSONObject();
		json.put("ObjectType", getObjectType());
		// Each reference field is included only when it is not null. A promo with nothing set
		// serializes to ObjectType alone.
		if (getImage() != null) {
			json.put("Image", getImage().toJson());
		}
		if (getTitle() != null) {
			json.put("Title", getTitle());
		}
		if (getBody() != null) {
			json.put("Body", getBody());
		}
		if (getPhotoKey() != null) {
			// The photo key is nested as its own JSON object rather than flattened into the promo.
			json.put("PhotoKey", getPhotoKey().toJson());
		}
	    return json;
	}	
}
