/*
 * Holds the data for one review action as mutable properties and turns it into a JSON object.
 * Callers fill the fields through the setters, then toJson writes the ObjectType tag from
 * getObjectType followed by each field. Key, section and string fields are written only when set,
 * while the rating, the recommended flag and the five array fields are always written. equals
 * compares two instances field by field in a fixed order and stops at the first mismatch,
 * comparing arrays by length and then index by index. Setters store the references they are given,
 * so later changes to a passed-in array show through here.
 */
package com.solderex.sdk.Requests.Reactions.Reviews;

import com.solderex.sdk.Interfaces.BaseKey;
import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Discovery.DiscoveryCategory;
import com.solderex.sdk.Models.Discovery.DiscoverySection;
import com.solderex.sdk.Models.Media.PhotoKey;
import com.solderex.sdk.Models.Media.VideoKey;
import com.solderex.sdk.Models.Reactions.ReviewAuthorAttributeSetKey;
import com.solderex.sdk.Models.Reactions.ReviewAuthorAttributeValue;
import com.solderex.sdk.Models.Reactions.ReviewKey;
import com.solderex.sdk.Models.Reactions.ReviewRatingAttributeSetKey;
import com.solderex.sdk.Models.Reactions.ReviewRatingAttributeValue;

import org.json.JSONException;
import org.json.JSONObject;

public class ReviewActionRequest implements IRequest{
	
	/**
	 * Key of the item under review, typed as the BaseKey interface so any implementing key fits;
	 * toJson serializes it through its own toJson.
	 */
	private BaseKey _reviewedKey;
	private String _onPageUrl;
	private String _onPageTitle;
	private String _reviewTitle;
	/**
	 * A primitive int, so it is 0 until set, and toJson then sends 0 rather than leaving the field
	 * out.
	 */
	private int _reviewRating;
	private String _reviewBody;
	private String _reviewPros;
	private String _reviewCons;
	private ReviewKey _reviewKey;
	private PhotoKey[] _reviewPhotoKeys;
	private VideoKey[] _reviewVideoKeys;
	private ReviewRatingAttributeValue[] _attributeRatings;
	private ReviewAuthorAttributeValue[] _authorAttributes;
	/**
	 * A primitive boolean, so it is false until set and is always sent.
	 */
	private boolean _reviewIsRecommended;
	private DiscoverySection _section;
	private DiscoveryCategory[] _categories;
	private ReviewRatingAttributeSetKey _reviewRatingAttributeSetKey;
	private ReviewAuthorAttributeSetKey _reviewAuthorAttributeSetKey;
	

	public BaseKey getReviewedKey() {
		return _reviewedKey;
	}
	public void setReviewedKey(BaseKey reviewedKey) {
		_reviewedKey = reviewedKey;
	}
	public String getOnPageUrl() {
		return _onPageUrl;
	}
	public void setOnPageUrl(String onPageUrl) {
		_onPageUrl = onPageUrl;
	}
	public String getOnPageTitle() {
		return _onPageTitle;
	}
	public void setOnPageTitle(String onPageTitle) {
		_onPageTitle = onPageTitle;
	}
	public String getReviewTitle() {
		return _reviewTitle;
	}
	public void setReviewTitle(String reviewTitle) {
		_reviewTitle = reviewTitle;
	}
	public int getReviewRating() {
		return _reviewRating;
	}
	public void setReviewRating(int reviewRating) {
		_reviewRating = reviewRating;
	}
	public String getReviewBody() {
		return _reviewBody;
	}
	public void setReviewBody(String reviewBody) {
		_reviewBody = reviewBody;
	}
	public String getReviewPros() {
		return _reviewPros;
	}
	public void setReviewPros(String reviewPros) {
		_reviewPros = reviewPros;
	}
	public String getReviewCons() {
		return _reviewCons;
	}
	public void setReviewCons(String reviewCons) {
		_reviewCons = reviewCons;
	}
	public ReviewKey getReviewKey() {
		return _reviewKey;
	}
	public void setReviewKey(ReviewKey reviewKey) {
		_reviewKey = reviewKey;
	}
	public PhotoKey[] getReviewPhotoKeys() {
		return _reviewPhotoKeys;
	}
	public void setReviewPhotoKeys(PhotoKey[] reviewPhotoKeys) {
		_reviewPhotoKeys = reviewPhotoKeys;
	}
	public VideoKey[] getReviewVideoKeys() {
		return _reviewVideoKeys;
	}
	public void setReviewVideoKeys(VideoKey[] reviewVideoKeys) {
		_reviewVideoKeys = reviewVideoKeys;
	}
	public ReviewRatingAttributeValue[] getAttributeRatings() {
		return _attributeRatings;
	}
	public void setAttributeRatings(
			ReviewRatingAttributeValue[] attributeRatings) {
		_attributeRatings = attributeRatings;
	}
	public ReviewAuthorAttributeValue[] getAuthorAttributes() {
		return _authorAttributes;
	}
	public void setAuthorAttributes(ReviewAuthorAttributeValue[] authorAttributes) {
		_authorAttributes = authorAttributes;
	}
	public boolean getReviewIsRecommended() {
		return _reviewIsRecommended;
	}
	public void setReviewIsRecommended(boolean reviewIsRecommended) {
		_reviewIsRecommended = reviewIsRecommended;
	}
	public DiscoverySection getSection() {
		return _section;
	}
	public void setSection(DiscoverySection section) {
		_section = section;
	}
	public DiscoveryCategory[] getCategories() {
		return _categories;
	}
	public void setCategories(DiscoveryCategory[] categories) {
		_categories = categories;
	}
	public ReviewRatingAttributeSetKey getReviewRatingAttributeSetKey() {
		return _reviewRatingAttributeSetKey;
	}
	public void setReviewRatingAttributeSetKey(
			ReviewRatingAttributeSetKey reviewRatingAttributeSetKey) {
		_reviewRatingAttributeSetKey = reviewRatingAttributeSetKey;
	}
	public ReviewAuthorAttributeSetKey getReviewAuthorAttributeSetKey() {
		return _reviewAuthorAttributeSetKey;
	}
	public void setReviewAuthorAttributeSetKey(
			ReviewAuthorAttributeSetKey reviewAuthorAttributeSetKey) {
		_reviewAuthorAttributeSetKey = reviewAuthorAttributeSetKey;
	}
	/**
	 * Returned unchanged and written first under ObjectType by toJson; equals never compares it.
	 */
	@Override
	public String getObjectType() {
		return "Requests.Reactions.Reviews.ReviewActionRequest";
	}
	@Override
	public boolean equals(Object obj) {
		// Starts false, and only the innermost branch sets it true, which is reached only after
		// every field has matched. Any mismatch along the way leaves it false.
		boolean result = false;
		if(this == obj) {
			result = true;
		} else if(obj instanceof ReviewActionRequest) {
			ReviewActionRequest comp = (ReviewActionRequest)obj;
			// Null-aware check: when this key is null the other must be null too; otherwise this
			// key's own equals decides.
			if(((getReviewedKey()==null)?(comp.getReviewedKey()==null):getReviewedKey().equals(comp.getReviewedKey()))){
				// Each string field is passed with its counterpart to
				// JsonSerializationHelper.stringsAreNullOrEqual. The order is URL, page title and
				// review title, then the rating, then body, pros and cons.
				if(JsonSerializationHelper.stringsAreNullOrEqual(getOnPageUrl(),comp.getOnPageUrl())){
					if(JsonSerializationHelper.stringsAreNullOrEqual(getOnPageTitle(),comp.getOnPageTitle())){
						if(JsonSerializationHelper.stringsAreNullOrEqual(getReviewTitle(),comp.getReviewTitle())){
							// The rating is a primitive, so it is compared with == rather than
							// equals.
							if(getReviewRating()==comp.getReviewRating()){
								if(JsonSerializationHelper.stringsAreNullOrEqual(getReviewBody(),comp.getReviewBody())){
									if(JsonSerializationHelper.stringsAreNullOrEqual(getReviewPros(),comp.getReviewPros())){
										if(JsonSerializationHelper.stringsAreNullOrEqual(getReviewCons(),comp.getReviewCons())){
											if(((getReviewKey()==null)?(comp.getReviewKey()==null):getReviewKey().equals(comp.getReviewKey()))){
												PhotoKey[] reviewPhotoKeys = getReviewPhotoKeys();
												PhotoKey[] compReviewPhotoKeys = comp.getReviewPhotoKeys();
												// Arrays must first have the same length and then
												// match at every index, checked with each element's
												// equals. Order matters, so photos [p1, p2] and [p2,
												// p1] are unequal even though they hold the same
												// members. The loop breaks at the first mismatching
												// index.
												if(reviewPhotoKeys.length == compReviewPhotoKeys.length) {
													boolean reviewPhotoKeysAreEqual = true;
													for(int i = 0; i < reviewPhotoKeys.length; i++) {
														if(!reviewPhotoKeys[i].equals(compReviewPhotoKeys[i])) {
															reviewPhotoKeysAreEqual = false;
															break;
														}
													}
													if(reviewPhotoKeysAreEqual){
														VideoKey[] reviewVideoKeys = getReviewVideoKeys();
														VideoKey[] compReviewVideoKeys = comp.getReviewVideoKeys();
														// Same length-then-index comparison as for the photo
														// keys, run only after the photos matched.
														if(reviewVideoKeys.length == compReviewVideoKeys.length) {
															boolean reviewVideoKeysAreEqual = true;
															for(int i = 0; i < reviewVideoKeys.length; i++) {
																if(!reviewVideoKeys[i].equals(compReviewVideoKeys[i])) {
																	reviewVideoKeysAreEqual = false;
																	break;
																}
															}
															if(reviewVideoKeysAreEqual){
																ReviewRatingAttributeValue[] attributeRatings = getAttributeRatings();
																ReviewRatingAttributeValue[] compAttributeRatings = comp.getAttributeRatings();
																// Attribute ratings are compared in order, so the
																// same ratings listed in a different order make the
																// requests unequal.
																if(attributeRatings.length == compAttributeRatings.length) {
																	boolean attributeRatingsAreEqual = true;
																	for(int i = 0; i < attributeRatings.length; i++) {
																		if(!attributeRatings[i].equals(compAttributeRatings[i])) {
																			attributeRatingsAreEqual = false;
																			break;
																		}
																	}
																	if(attributeRatingsAreEqual){
																		ReviewAuthorAttributeValue[] authorAttributes = getAuthorAttributes();
																		ReviewAuthorAttributeValue[] compAuthorAttributes = comp.getAuthorAttributes();
																		// Author attributes use the same ordered,
																		// element-wise comparison.
																		if(authorAttributes.length == compAuthorAttributes.length) {
																			boolean authorAttributesAreEqual = true;
																			for(int i = 0; i < authorAttributes.length; i++) {
																				if(!authorAttributes[i].equals(compAuthorAttributes[i])) {
																					authorAttributesAreEqual = false;
																					break;
																				}
																			}
																			if(authorAttributesAreEqual){
																				// A primitive boolean, so it is compared with ==.
																				if(getReviewIsRecommended()==comp.getReviewIsRecommended()){
																					if(((getSection()==null)?(comp.getSection()==null):getSection().equals(comp.getSection()))){
																						DiscoveryCategory[] categories = getCategories();
																						DiscoveryCategory[] compCategories = comp.getCategories();
																						// Categories are compared by length and then
																						// position, like the other arrays.
																						if(categories.length == compCategories.length) {
																							boolean categoriesAreEqual = true;
																							for(int i = 0; i < categories.length; i++) {
																								if(!categories[i].equals(compCategories[i])) {
																									categoriesAreEqual = false;
																									break;
																								}
																							}
																							if(categoriesAreEqual){
																								// Written in negated form but has the same meaning
																								// as the earlier null-aware checks. With both keys
																								// null, the inner test yields false and the negation
																								// true. With this key set and equal to the other,
																								// !equals is false and the negation true. Any other
																								// case fails.
																								if(!((getReviewRatingAttributeSetKey()==null)?(comp.getReviewRatingAttributeSetKey()!=null):!getReviewRatingAttributeSetKey().equals(comp.getReviewRatingAttributeSetKey()))){
																									// Same negated null-aware test, for the author
																									// attribute set key.
																									if(!((getReviewAuthorAttributeSetKey()==null)?(comp.getReviewAuthorAttributeSetKey()!=null):!getReviewAuthorAttributeSetKey().equals(comp.getReviewAuthorAttributeSetKey()))){
																										result = true;
																									}
																								}
																							}
																						}
																					}
																				}
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		return result;
	}
	@Override
	public JSONObject toJson() throws JSONException {
		JSONObject result = new JSONObject();
		// ObjectType is always put first, before any field.
		result.put("ObjectType", getObjectType());
		// Unset keys are left out of the JSON entirely rather than written as null.
		if(getReviewedKey() != null) {
			result.put("ReviewedKey", getReviewedKey().toJson());
		}
		if(getOnPageUrl() != null) {
			result.put("OnPageUrl", getOnPageUrl());
		}
		if(getOnPageTitle() != null) {
			result.put("OnPageTitle", getOnPageTitle());
		}
		if(getReviewTitle() != null) {
			result.put("ReviewTitle", getReviewTitle());
		}
		// Always written, so an unset rating appears as 0.
		result.put("ReviewRating", getReviewRating());
		if(getReviewBody() != null) {
			result.put("ReviewBody", getReviewBody());
		}
		if(getReviewPros() != null) {
			result.put("ReviewPros", getReviewPros());
		}
		if(getReviewCons() != null) {
			result.put("ReviewCons", getReviewCons());
		}
		if(getReviewKey() != null) {
			result.put("ReviewKey", getReviewKey().toJson());
		}
		// The array fields are put without a null check, each converted by
		// JsonSerializationHelper.serializeModelArray.
		result.put("ReviewPhotoKeys", JsonSerializationHelper.serializeModelArray(getReviewPhotoKeys()));
		result.put("ReviewVideoKeys", JsonSerializationHelper.serializeModelArray(getReviewVideoKeys()));
		result.put("AttributeRatings", JsonSerializationHelper.serializeModelArray(getAttributeRatings()));
		result.put("AuthorAttributes", JsonSerializationHelper.serializeModelArray(getAuthorAttributes()));
		// Written even when false.
		result.put("ReviewIsRecommended", getReviewIsRecommended());
		if(getSection() != null) {
			result.put("Section", getSection().toJson());
		}
		// Categories are always written, like the other arrays, even when no section is set.
		result.put("Categories", JsonSerializationHelper.serializeModelArray(getCategories()));
		if(getReviewRatingAttributeSetKey() != null) {
			result.put("ReviewRatingAttributeSetKey", getReviewRatingAttributeSetKey().toJson());
		}
		if(getReviewAuthorAttributeSetKey() != null) {
			result.put("ReviewAuthorAttributeSetKey", getReviewAuthorAttributeSetKey().toJson());
		}
		return result;
	}

}
