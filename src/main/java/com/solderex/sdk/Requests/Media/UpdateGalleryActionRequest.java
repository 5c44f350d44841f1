package com.solderex.sdk.Requests.Media;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Common.MemberSiteKey;
import com.solderex.sdk.Models.Discovery.DiscoverySection;
import com.solderex.sdk.Models.Media.GalleryKey;
import com.solderex.sdk.Models.Media.GalleryPromo;
import com.solderex.sdk.Models.Media.GalleryTypeEnum;
import com.solderex.sdk.Models.Media.GalleryViewState;
import com.solderex.sdk.Models.Media.MediaTypeEnum;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Update gallery action request object model.
 *
 */
public class UpdateGalleryActionRequest implements IRequest {

	/**
	 * The gallery key.
	 */
	private GalleryKey _galleryKey;
	/**
	 * The gallery type.
	 */
	private GalleryTypeEnum _galleryType;
	/**
	 * The gallery media type.
	 */
	private MediaTypeEnum _mediaType;
	/**
	 * The title of the gallery.
	 */
	private String _title;
	/**
	 * The description of the gallery.
	 */
	private String _description;
	/**
	 * The tags of the gallery.
	 */
	private String _tags;
	/**
	 * The section of Discovery that this Gallery is to be added to.
	 */
	private DiscoverySection _section;
	/**
	 * The gallery promotional type for this gallery.
	 */
	private GalleryPromo _galleryPromo;
	/**
	 * The gallery view state for this gallery.
	 */
	private GalleryViewState _galleryViewState;
	/**
	 * The member sites that you want to link to this gallery.
	 */
	private MemberSiteKey[] _memberSitesToLink;

	/**
	 * Gets the gallery key.
	 * @return The gallery key.
	 */
	public GalleryKey getGalleryKey() { return _galleryKey; }

	/**
	 * Sets the gallery key.
	 * @param galleryKey The gallery key.
	 */
	public void setGalleryKey(GalleryKey galleryKey) { _galleryKey= galleryKey; }

	/**
	 * Gets the gallery type.
	 * @return The gallery type.
	 */
	public GalleryTypeEnum getGalleryType() { return _galleryType; }

	/**
	 * Sets the gallery type.
	 * @param galleryType The gallery type.
	 */
	public void setGalleryType(GalleryTypeEnum galleryType) { _galleryType= galleryType; }

	/**
	 * Gets the gallery media type.
	 * @return The gallery media type.
	 */
	public MediaTypeEnum getMediaType() { return _mediaType; }

	/**
	 * Sets the gallery media type.
	 * @param mediaType The gallery media type.
	 */
	public void setMediaType(MediaTypeEnum mediaType) { _mediaType= mediaType; }

	/**
	 * Gets the title of the gallery.
	 * @return The title of the gallery.
	 */
	public String getTitle() { return _title; }

	/**
	 * Sets the title of the gallery.
	 * @param title The title of the gallery.
	 */
	public void setTitle(String title) { _title= title; }

	/**
	 * Gets the description of the gallery.
	 * @return The description of the gallery.
	 */
	public String getDescription() { return _description; }

	/**
	 * Sets the description of the gallery.
	 * @param description The description of the gallery.
	 */
	public void setDescription(String description) { _description= description; }

	/**
	 * Gets the gallery tags.
	 * @return The gallery tags.
	 */
	public String getTags() { return _tags; }

	/**
	 * Sets the gallery tags.
	 * @param tags The gallery tags.
	 */
	public void setTags(String tags) { _tags= tags; }

	/**
	 * Gets the section of Discovery that this Gallery is a candidate in.
	 * @return The section of discovery.
	 */
	public DiscoverySection getSection() { return _section; }

	/**
	 * Sets the section of Discovery that this Gallery is a candidate in.
	 * @param section The section of discovery.
	 */
	public void setSection(DiscoverySection section) { _section= section; }

	/**
	 * Gets the gallery promotional type for this gallery.
	 * @return The gallery promotional type for this gallery.
	 */
	public GalleryPromo getGalleryPromo() { return _galleryPromo; }

	/**
	 * Sets the gallery promotional type for this gallery.
	 * @param galleryPromo The gallery promotional type for this gallery.
	 */
	public void setGalleryPromo(GalleryPromo galleryPromo) { _galleryPromo= galleryPromo; }

	/**
	 * Gets the gallery view state for this request.
	 * @return Indicates how this gallery should be displayed by the server
	 */
	public GalleryViewState getGalleryViewState() { return _galleryViewState; }

	/**
	 * Sets the gallery view state for this request.
	 * @param galleryViewState Indicates how this gallery should be displayed by the server.
	 */
	public void setGalleryViewState(GalleryViewState galleryViewState) { _galleryViewState= galleryViewState; }

	/**
	 * Gets the member sites that you want to link to this gallery.
	 * @return The member sites that you want to link to this gallery.
	 */
	public MemberSiteKey[] getMemberSitesToLink() { return _memberSitesToLink; }

	/**
	 * Sets the member sites that you want to link to this gallery.
	 * @param memberSitesToLink The member sites that you want to link to this gallery.
	 */
	public void setMemberSitesToLink(MemberSiteKey[] memberSitesToLink) { _memberSitesToLink= memberSitesToLink; }

	/**
	 * Gets the server side object type.
	 * @return The server side object type.
	 */
	@Override
	public String getObjectType() { return "Requests.Media.UpdateGalleryActionRequest"; }

	/**
	 * Determines if another object is equal to this object.
	 * @return True if the current object matches the passed in object; false otherwise.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof UpdateGalleryActionRequest)) {
			return false;
		}

		UpdateGalleryActionRequest obj = (UpdateGalleryActionRequest)other;
		// The gallery key, section and promo compare null-safely: null matches only null, and set
		// values use their own equals().
		if (getGalleryKey() == null) {
			if (obj.getGalleryKey() != null) {
				return false;
			}
		} else if (!getGalleryKey().equals(obj.getGalleryKey())) {
			return false;
		}
		// Gallery type and media type compare by identity with !=, so null matches only null and
		// no equals() call is made.
		if (getGalleryType() != obj.getGalleryType()) {
			return false;
		}
		if (getMediaType() != obj.getMediaType()) {
			return false;
		}
		// Title, description and tags are handed to the shared string helper rather than
		// dereferenced here, so a null string field does not reach String.equals in this method.
		if (!JsonSerializationHelper.stringsAreNullOrEqual(getTitle(), obj.getTitle())) {
			return false;
		}
		if (!JsonSerializationHelper.stringsAreNullOrEqual(getDescription(), obj.getDescription())) {
			return false;
		}
		if (!JsonSerializationHelper.stringsAreNullOrEqual(getTags(), obj.getTags())) {
			return false;
		}
		if (getSection() == null) {
			if (obj.getSection() != null) {
				return false;
			}
		} else if (!getSection().equals(obj.getSection())) {
			return false;
		}
		if (getGalleryPromo() == null) {
			if (obj.getGalleryPromo() != null) {
				return false;
			}
		} else if (!getGalleryPromo().equals(obj.getGalleryPromo())) {
			return false;
		}
		// The view state is compared by identity with !=, not through equals().
		if (getGalleryViewState() != obj.getGalleryViewState()) {
			return false;
		}
		// The member-site array is checked last because the null branch below returns directly.
		// Placed earlier, it would skip every check after it.
		MemberSiteKey[] obj1 = getMemberSitesToLink();
		MemberSiteKey[] obj2 = obj.getMemberSitesToLink();
		// Both arrays null counts as equal, and one null does not. An empty array is therefore not
		// equal to a null one.
		if (obj1 == null || obj2 == null) {
			return obj1 == obj2;
		}
		// Differing lengths fail before the loop, so the index below stays in range for both
		// arrays.
		if (obj1.length != obj2.length) {
			return false;
		}
		// Order matters: the same sites in a different order are unequal. Each element of this
		// request's array is dereferenced, so a null entry here throws NullPointerException.
		for (int i = 0; i < obj1.length; i++) {
			if (!obj1[i].equals(obj2[i])) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Produces a Java Script Object representation of this object.
	 * @return A JSONObject representation of this object.
	 */
	@Override
	public JSONObject toJson() throws JSONException {
		JSONObject serializedChildModel;
		JSONObject outputModel = new JSONObject();
		// ObjectType is written for every request, whatever else is set.
		outputModel.put("ObjectType", getObjectType());
		if (getGalleryKey() != null) {
			serializedChildModel = getGalleryKey().toJson();
			outputModel.put("GalleryKey", serializedChildModel);
		}
		// Enum-typed fields are put directly. JSONObject.put with a null value removes the key, so
		// an unset GalleryType, MediaType or GalleryViewState is simply absent from the output.
		outputModel.put("GalleryType", getGalleryType());
		outputModel.put("MediaType", getMediaType());
		// Strings are written only when non-null. An empty string is still sent as a value.
		if (getTitle() != null) {
			outputModel.put("Title", getTitle());
		}
		if (getDescription() != null) {
			outputModel.put("Description", getDescription());
		}
		if (getTags() != null) {
			outputModel.put("Tags", getTags());
		}
		// Section and promo serialise through their own toJson() and are omitted when null.
		if (getSection() != null) {
			serializedChildModel = getSection().toJson();
			outputModel.put("Section", serializedChildModel);
		}
		if (getGalleryPromo() != null) {
			serializedChildModel = getGalleryPromo().toJson();
			outputModel.put("GalleryPromo", serializedChildModel);
		}
		outputModel.put("GalleryViewState", getGalleryViewState());
		// MemberSitesToLink is put unconditionally. Whatever the helper returns for a null array
		// is what gets sent, and a null return leaves the key out.
		outputModel.put("MemberSitesToLink", JsonSerializationHelper.serializeModelArray(getMemberSitesToLink()));
		return outputModel;
	}
}
