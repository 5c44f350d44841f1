/*
 * Holds the result of a most-helpful-reviews query: the key the reviews are on, a category, a page
 * size, separate arrays of favorable and critical reviews, member site keys, a cache flag and a
 * status. Callers fill it through setters, and nothing is checked or derived, so values pass
 * through exactly as set. equals compares every field by value, and toJson writes each field under
 * a fixed key after ObjectType, so the JSON names its own type.
 */
package com.solderex.sdk.Responses.Reactions.Reviews;

import com.solderex.sdk.Interfaces.BaseKey;
import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Common.MemberSiteKey;
import com.solderex.sdk.Models.Discovery.DiscoveryCategory;
import com.solderex.sdk.Models.Reactions.Reviews.Review;
import com.solderex.sdk.Models.System.ResponseStatus;

import org.json.JSONException;
import org.json.JSONObject;

public class MostHelpfulReviewsResponse implements IResponse {
    /**
     * When this key is null, equals only matches another response whose key is also null, and
     * toJson leaves ReviewOnKey out.
     */
    private BaseKey _reviewOnKey;
    public BaseKey getReviewOnKey() {
        return _reviewOnKey;
    }
    public void setReviewOnKey(BaseKey pValue) {
        _reviewOnKey = pValue;
    }

    private DiscoveryCategory _category;
    public DiscoveryCategory getCategory() {
        return _category;
    }
    public void setCategory(DiscoveryCategory pValue) {
        _category = pValue;
    }

    /**
     * No range is checked here, so zero or negative values reach equals and toJson unchanged; a
     * fresh instance holds 0.
     */
    private int _itemsPerPage;
    public int getItemsPerPage() {
        return _itemsPerPage;
    }
    public void setItemsPerPage(int pValue) {
        _itemsPerPage = pValue;
    }

    /**
     * Favorable and critical reviews are kept in two independent arrays; the getters return the
     * stored array itself, so a caller who edits it changes this response.
     */
    private Review[] _favorableItems;
    public Review[] getFavorableItems() {
        return _favorableItems;
    }
    public void setFavorableItems(Review[] pValue) {
        _favorableItems = pValue;
    }

    private Review[] _criticalItems;
    public Review[] getCriticalItems() {
        return _criticalItems;
    }
    public void setCriticalItems(Review[] pValue) {
        _criticalItems = pValue;
    }

    private MemberSiteKey[] _memberSiteKeys;
    public MemberSiteKey[] getMemberSiteKeys() {
        return _memberSiteKeys;
    }
    public void setMemberSiteKeys(MemberSiteKey[] pValue) {
        _memberSiteKeys = pValue;
    }

    private boolean _isCachedResponse;
    public boolean getIsCachedResponse() {
        return _isCachedResponse;
    }
    public void setIsCachedResponse(boolean pValue) {
        _isCachedResponse = pValue;
    }

    private ResponseStatus _responseStatus;
    public ResponseStatus getResponseStatus() {
        return _responseStatus;
    }
    public void setResponseStatus(ResponseStatus pValue) {
        _responseStatus = pValue;
    }

    @Override
	public String getObjectType() {
		// This fixed name becomes the ObjectType value in toJson; it matches the package path
		// below com.solderex.sdk plus the class name.
		return "Responses.Reactions.Reviews.MostHelpfulReviewsResponse";
	}

    @Override
	public boolean equals(Object pObject) {
        boolean result = false;
        if (this == pObject) {
            result = true;
        } else if (pObject instanceof MostHelpfulReviewsResponse) {
            MostHelpfulReviewsResponse typedObject = (MostHelpfulReviewsResponse)pObject;
            // Fields are compared in this order and evaluation stops at the first mismatch; arrays
            // go through Arrays.equals, which treats two null arrays as equal, a null and an empty
            // array as unequal, and compares elements with their own equals.
            result =
        		(getReviewOnKey() == null ? typedObject.getReviewOnKey() == null : getReviewOnKey().equals(typedObject.getReviewOnKey())) &&
                (getCategory() == null ? typedObject.getCategory() == null : getCategory().equals(typedObject.getCategory())) &&
                (getItemsPerPage() == typedObject.getItemsPerPage()) &&
                java.util.Arrays.equals(getFavorableItems(), typedObject.getFavorableItems()) &&
                java.util.Arrays.equals(getCriticalItems(), typedObject.getCriticalItems()) &&
                java.util.Arrays.equals(getMemberSiteKeys(), typedObject.getMemberSiteKeys()) &&
                (getIsCachedResponse() == typedObject.getIsCachedResponse()) &&
                (getResponseStatus() == null ? typedObject.getResponseStatus() == null : getResponseStatus().equals(typedObject.getResponseStatus()));
        }
        return result;
    }

	@Override
	public JSONObject toJson() throws JSONException {
		JSONObject obj = new JSONObject();
        obj.put("ObjectType", getObjectType());

        // Object fields are omitted when null, while ItemsPerPage and IsCachedResponse are
        // primitives and always written; a fresh instance yields ItemsPerPage 0 and
        // IsCachedResponse false.
        if (getReviewOnKey() != null)
            obj.put("ReviewOnKey", getReviewOnKey().toJson());
        if (getCategory() != null)
            obj.put("Category", getCategory().toJson());
        obj.put("ItemsPerPage", getItemsPerPage());
        // Each array is handed to the helper whether or not it is null, and whatever it returns is
        // stored under the key.
        obj.put("FavorableItems", JsonSerializationHelper.serializeModelArray(getFavorableItems()));
        obj.put("CriticalItems", JsonSerializationHelper.serializeModelArray(getCriticalItems()));
        obj.put("MemberSiteKeys", JsonSerializationHelper.serializeModelArray(getMemberSiteKeys()));
        obj.put("IsCachedResponse", getIsCachedResponse());
        if (getResponseStatus() != null)
            obj.put("ResponseStatus", getResponseStatus().toJson());

		return obj;
	}
}
