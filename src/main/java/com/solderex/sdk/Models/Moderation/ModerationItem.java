package com.solderex.sdk.Models.Moderation;

import com.solderex.sdk.Interfaces.IDaapiModel;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Common.MemberSiteKey;
import com.solderex.sdk.Models.Users.LiteUser;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class that represents a model for a moderation item.
 * 
 */
public class ModerationItem implements IDaapiModel {

	/**
	 * Reference-typed fields stay null until set; toJson leaves out the scalar and object ones
	 * that are null, while the array fields and the two booleans are put unconditionally.
	 */
	private String _key;
	private Date _date;
	private IDaapiModel _subject;
	private IDaapiModel[] _supplementals;
	private LiteUser _lockOwner;
	private Date _lockExpires;
	private boolean _flaggedForReview;
	private String _flaggedReason;
	private LiteUser _flaggedBy;
	private Date _flaggedDate;
	private String _flaggedRoute;
	private KeywordWatchMatch[] _keywordWatchMatches;
	private FlaggedRouteHistory[] _flaggedRouteHistory;
	private boolean _isSpam;
	private String[] _filteredMetadata;
	private String _parentKey;
	private MemberSiteKey _subjectSiteOfOrigin;
	
	/**
	 * @return The moderation item's key.
	 */
	public String getKey() {
		return _key;
	}

	/**
	 * @param value
	 *            The moderation item's key.
	 */
	public void setKey(String value) {
		_key = value;
	}

	/**
	 * @return The date of the moderation item.
	 */
	public Date getDate() {
		return _date;
	}

	/**
	 * @param value
	 *            The date of the moderation item.
	 */
	public void setDate(Date value) {
		_date = value;
	}

	/**
	 * @return The subject of the moderation item.
	 */
	public IDaapiModel getSubject() {
		return _subject;
	}

	/**
	 * @param value
	 *            The subject of the moderation item.
	 */
	public void setSubject(IDaapiModel value) {
		_subject = value;
	}

	/**
	 * @return Any other available models that are related to the moderation
	 *         item's subject.
	 */
	public IDaapiModel[] getSupplementals() {
		return _supplementals;
	}

	/**
	 * @param value
	 *            Any other available models that are related to the moderation
	 *            item's subject.
	 */
	public void setSupplementals(IDaapiModel[] value) {
		_supplementals = value;
	}

	/**
	 * @return The moderator (LiteUser) with the lock on the item.
	 */
	public LiteUser getLockOwner() {
		return _lockOwner;
	}

	/**
	 * @param value
	 *            The moderator (LiteUser) with the lock on the item.
	 */
	public void setLockOwner(LiteUser value) {
		_lockOwner = value;
	}

	/**
	 * @return The date the lock expires.
	 */
	public Date getLockExpires() {
		return _lockExpires;
	}

	/**
	 * @param value
	 *            The date the lock expires.
	 */
	public void setLockExpires(Date value) {
		_lockExpires = value;
	}

	/**
	 * @return If true the item was flagged as needing review.
	 */
	public boolean getFlaggedForReview() {
		return _flaggedForReview;
	}

	/**
	 * @param value
	 *            If true the item was flagged as needing review.
	 */
	public void setFlaggedForReview(boolean value) {
		_flaggedForReview = value;
	}

	/**
	 * @return The reason the item was flagged.
	 */
	public String getFlaggedReason() {
		return _flaggedReason;
	}

	/**
	 * @param value
	 *            The reason the item was flagged.
	 */
	public void setFlaggedReason(String value) {
		_flaggedReason = value;
	}

	/**
	 * @return The user that flagged the item.
	 */
	public LiteUser getFlaggedBy() {
		return _flaggedBy;
	}

	/**
	 * @param value
	 *            The user that flagged the item.
	 */
	public void setFlaggedBy(LiteUser value) {
		_flaggedBy = value;
	}

	/**
	 * @return The date the item was flagged.
	 */
	public Date getFlaggedDate() {
		return _flaggedDate;
	}

	/**
	 * @param value
	 *            The date the item was flagged.
	 */
	public void setFlaggedDate(Date value) {
		_flaggedDate = value;
	}

	/**
	 * @return The flagged Route name.
	 */
	public String getFlaggedRoute() {
		return _flaggedRoute;
	}

	/**
	 * @param value
	 *            The flagged Route name.
	 */
	public void setFlaggedRoute(String value) {
		_flaggedRoute = value;
	}

	/**
	 * @return A collection of the keyword matches that trigger keyword watch
	 *         lists.
	 */
	public KeywordWatchMatch[] getKeywordWatchMatches() {
		return _keywordWatchMatches;
	}

	/**
	 * @param value
	 *            A collection of the keyword matches that trigger keyword watch
	 *            lists.
	 */
	public void setKeywordWatchMatches(KeywordWatchMatch[] value) {
		_keywordWatchMatches = value;
	}

	/**
	 * @return A collection of the flagged route history for the item.
	 */
	public FlaggedRouteHistory[] getFlaggedRouteHistory() {
		return _flaggedRouteHistory;
	}

	/**
	 * @param value
	 *            A collection of the flagged route history for the item.
	 */
	public void setFlaggedRouteHistory(FlaggedRouteHistory[] value) {
		_flaggedRouteHistory = value;
	}

	/**
	 * @return If true the item was filtered as spam.
	 */
	public boolean getIsSpam() {
		return _isSpam;
	}

	/**
	 * @param value
	 *            If true the item was filtered as spam.
	 */
	public void setIsSpam(boolean value) {
		_isSpam = value;
	}

	/**
	 * @return The filtered metadata of the item.
	 */
	public String[] getFilteredMetadata() {
		return _filteredMetadata;
	}

	/**
	 * @param value
	 *            The filtered metadata of the item.
	 */
	public void setFilteredMetadata(String[] value) {
		_filteredMetadata = value;
	}

	/**
	 * @return The key of the parent if this item is a child of another item.
	 */
	public String getParentKey() {
		return _parentKey;
	}

	/**
	 * @param value
	 *            The key of the parent if this item is a child of another item.
	 */
	public void setParentKey(String value) {
		_parentKey = value;
	}

	/**
	 * @return If the site key and subject key are available, an object
	 *         containing the most relevant site of origin.
	 */
	public MemberSiteKey getSubjectSiteOfOrigin() {
		return _subjectSiteOfOrigin;
	}

	/**
	 * @param value
	 *            If the site key and subject key are available, an object
	 *            containing the most relevant site of origin.
	 */
	public void setSubjectSiteOfOrigin(MemberSiteKey value) {
		_subjectSiteOfOrigin = value;
	}

	/**
	 * @see com.solderex.sdk.Interfaces.IDaapiModel#getObjectType()
	 */
	@Override
	public String getObjectType() {
		// toJson writes this string as the ObjectType entry, so changing it changes every
		// serialized item.
		return "Models.Moderation.ModerationItem";
	}

	/**
	 * @see com.solderex.sdk.Interfaces.IDaapiModel#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		// Identity short-circuits before any field is read.
		if (this == obj) {
			return true;
		} else if (obj instanceof ModerationItem) {
			ModerationItem comparand = (ModerationItem) obj;
			// Fields are compared in declaration order and the first difference returns false.
			if (!JsonSerializationHelper.stringsAreNullOrEqual(getKey(),
					comparand.getKey())) {
				return false;
			}

			// Two null dates count as equal; otherwise Date.equals compares the millisecond
			// instant.
			if (getDate() == null) {
				if (comparand.getDate() != null) {
					return false;
				}
			} else if (!getDate().equals(comparand.getDate())) {
				return false;
			}

			// The subject is compared by its own equals, so the result depends on the concrete
			// model type it holds.
			if (getSubject() == null) {
				if (comparand.getSubject() != null) {
					return false;
				}
			} else if (!getSubject().equals(comparand.getSubject())) {
				return false;
			}

			// Supplementals are compared position by position, so the same models in another order
			// make the items unequal; arrays of different length are unequal before any element is
			// read.
			IDaapiModel[] thisSupplementals = getSupplementals();
			IDaapiModel[] comparandSupplementals = comparand.getSupplementals();
			if ((thisSupplementals == null || comparandSupplementals == null)
					? thisSupplementals != comparandSupplementals
					: thisSupplementals.length != comparandSupplementals.length) {
				return false;
			}
			for (int i = 0; thisSupplementals != null && i < thisSupplementals.length; i++) {
				if (!thisSupplementals[i].equals(comparandSupplementals[i])) {
					return false;
				}
			}

			if (getLockOwner() == null) {
				if (comparand.getLockOwner() != null) {
					return false;
				}
			} else if (!getLockOwner().equals(comparand.getLockOwner())) {
				return false;
			}

			if (getLockExpires() == null) {
				if (comparand.getLockExpires() != null) {
					return false;
				}
			} else if (!getLockExpires().equals(comparand.getLockExpires())) {
				return false;
			}

			// Primitive flags are compared by value, and false on both sides counts as equal.
			if (getFlaggedForReview() != comparand.getFlaggedForReview()) {
				return false;
			}

			if (!JsonSerializationHelper.stringsAreNullOrEqual(
					getFlaggedReason(), comparand.getFlaggedReason())) {
				return false;
			}

			if (getFlaggedBy() == null) {
				if (comparand.getFlaggedBy() != null) {
					return false;
				}
			} else if (!getFlaggedBy().equals(comparand.getFlaggedBy())) {
				return false;
			}

			if (getFlaggedDate() == null) {
				if (comparand.getFlaggedDate() != null) {
					return false;
				}
			} else if (!getFlaggedDate().equals(comparand.getFlaggedDate())) {
				return false;
			}

			if (!JsonSerializationHelper.stringsAreNullOrEqual(
					getFlaggedRoute(), comparand.getFlaggedRoute())) {
				return false;
			}

			// Keyword matches are order-sensitive in the same way as supplementals.
			KeywordWatchMatch[] thisKeywordWatchMatches = getKeywordWatchMatches();
			KeywordWatchMatch[] comparandKeywordWatchMatches = comparand
					.getKeywordWatchMatches();
			if ((thisKeywordWatchMatches == null || comparandKeywordWatchMatches == null)
					? thisKeywordWatchMatches != comparandKeywordWatchMatches
					: thisKeywordWatchMatches.length != comparandKeywordWatchMatches.length) {
				return false;
			}
			for (int i = 0; thisKeywordWatchMatches != null && i < thisKeywordWatchMatches.length; i++) {
				if (!thisKeywordWatchMatches[i]
						.equals(comparandKeywordWatchMatches[i])) {
					return false;
				}
			}

			// Route history entries must match in the same order as well.
			FlaggedRouteHistory[] thisFlaggedRouteHistory = getFlaggedRouteHistory();
			FlaggedRouteHistory[] comparandFlaggedRouteHistory = comparand
					.getFlaggedRouteHistory();
			if ((thisFlaggedRouteHistory == null || comparandFlaggedRouteHistory == null)
					? thisFlaggedRouteHistory != comparandFlaggedRouteHistory
					: thisFlaggedRouteHistory.length != comparandFlaggedRouteHistory.length) {
				return false;
			}
			for (int i = 0; thisFlaggedRouteHistory != null && i < thisFlaggedRouteHistory.length; i++) {
				if (!thisFlaggedRouteHistory[i]
						.equals(comparandFlaggedRouteHistory[i])) {
					return false;
				}
			}

			if (getIsSpam() != comparand.getIsSpam()) {
				return false;
			}

			// Metadata strings are compared with String.equals, so a difference in case or
			// whitespace makes the items unequal.
			String[] thisFilteredMetadata = getFilteredMetadata();
			String[] comparandFilteredMetadata = comparand
					.getFilteredMetadata();
			if ((thisFilteredMetadata == null || comparandFilteredMetadata == null)
					? thisFilteredMetadata != comparandFilteredMetadata
					: thisFilteredMetadata.length != comparandFilteredMetadata.length) {
				return false;
			}
			for (int i = 0; thisFilteredMetadata != null && i < thisFilteredMetadata.length; i++) {
				if (!thisFilteredMetadata[i]
						.equals(comparandFilteredMetadata[i])) {
					return false;
				}
			}

			if (!JsonSerializationHelper.stringsAreNullOrEqual(getParentKey(),
					comparand.getParentKey())) {
				return false;
			}

			// Site of origin follows the same null rule as the dates: null on both sides is equal.
			if (getSubjectSiteOfOrigin() == null) {
				if (comparand.getSubjectSiteOfOrigin() != null) {
					return false;
				}
			} else if (!getSubjectSiteOfOrigin().equals(
					comparand.getSubjectSiteOfOrigin())) {
				return false;
			}

			return true;
		} else {
			return false;
		}
	}

	/**
	 * @see com.solderex.sdk.Interfaces.IDaapiModel#toJson()
	 */
	@Override
	public JSONObject toJson() throws JSONException {
		// Optional fields are emitted only when non-null, so a reader must treat a missing key as
		// unset rather than expect an explicit null.
		JSONObject jsonObject = new JSONObject();

        // ObjectType is always written, even when every other field is unset.
        jsonObject.put("ObjectType", getObjectType());

		if (this.getKey() != null) {
	        jsonObject.put("Key", this.getKey());
		}

		if (this.getDate() != null) {
	        // Dates go through the shared helper so date text is produced in one place.
	        jsonObject.put("Date", JsonSerializationHelper.serializeDateToString(this.getDate()));
		}

		if (this.getSubject() != null) {
	        // Nested models are embedded as full JSON objects rather than by key.
	        jsonObject.put("Subject", this.getSubject().toJson());
		}
        
        // Put regardless of null; what an unset array becomes is left to serializeModelArray.
        jsonObject.put("Supplementals", JsonSerializationHelper.serializeModelArray(this.getSupplementals()));

		if (this.getLockOwner() != null) {
		        jsonObject.put("LockOwner", this.getLockOwner().toJson());
		}

		if (this.getLockExpires() != null) {
	        jsonObject.put("LockExpires", JsonSerializationHelper.serializeDateToString(this.getLockExpires()));
		}

        // Booleans are always written, so false is explicit rather than omitted.
        jsonObject.put("FlaggedForReview", this.getFlaggedForReview());
        
		if (this.getFlaggedReason() != null) {
	        jsonObject.put("FlaggedReason", this.getFlaggedReason());
		}

		if (this.getFlaggedBy() != null) {
		        jsonObject.put("FlaggedBy", this.getFlaggedBy().toJson());
		}

		if (this.getFlaggedDate() != null) {
	        jsonObject.put("FlaggedDate", JsonSerializationHelper.serializeDateToString(this.getFlaggedDate()));
		}

		if (this.getFlaggedRoute() != null) {
	        jsonObject.put("FlaggedRoute", this.getFlaggedRoute());
		}

        jsonObject.put("KeywordWatchMatches", JsonSerializationHelper.serializeModelArray(this.getKeywordWatchMatches()));
        jsonObject.put("FlaggedRouteHistory", JsonSerializationHelper.serializeModelArray(this.getFlaggedRouteHistory()));
        jsonObject.put("IsSpam", this.getIsSpam());
        // Metadata goes through the string-array helper, not the model-array one, since its
        // elements are plain strings.
        jsonObject.put("FilteredMetadata", JsonSerializationHelper.serializeStringArray(this.getFilteredMetadata()));

		if (this.getParentKey() != null) {
	        jsonObject.put("ParentKey", this.getParentKey());
		}

		if (this.getSubjectSiteOfOrigin() != null) {
		        jsonObject.put("SubjectSiteOfOrigin", this.getSubjectSiteOfOrigin().toJson());
		}

		return jsonObject;
	}
}
