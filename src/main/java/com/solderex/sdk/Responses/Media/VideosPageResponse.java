/*
 * Carries one page of Video results for a gallery: paging numbers, the sort used, a total count,
 * the videos, member site keys, a cache flag and a ResponseStatus. It is filled field by field
 * through setters after the empty constructor. equals compares every field, with arrays checked
 * element by element in order. toJson writes the same fields under fixed keys and passes the
 * arrays through JsonSerializationHelper.
 */
package com.solderex.sdk.Responses.Media;

import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.Interfaces.ISortType;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Common.MemberSiteKey;
import com.solderex.sdk.Models.Media.GalleryKey;
import com.solderex.sdk.Models.Media.Video;
import com.solderex.sdk.Models.System.ResponseStatus;

import org.json.JSONObject;

public class VideosPageResponse implements IResponse {
    private GalleryKey _galleryKey;
    private int _itemsPerPage;
    /**
     * Page number kept as given; no setter or method here checks its range or how it relates to
     * ItemsPerPage and TotalItems.
     */
    private int _oneBasedOnPage;
    private ISortType _sortType;
    /**
     * Kept apart from the items array length, and nothing here keeps the two in step, so a total
     * of 41 with 20 videos in the array is a valid state.
     */
    private int _totalItems;
    /**
     * Kept in its own array beside the items; equals and toJson handle it separately from the
     * videos.
     */
    private MemberSiteKey[] _memberSiteKeys;
    private Video[] _items;
    private boolean _isCachedResponse;
    private ResponseStatus _responseStatus;



    /* Constructors */

    public VideosPageResponse() { }



    /* Getters / Setters */

    public GalleryKey getGalleryKey() {
        return this._galleryKey;
    }

    public void setGalleryKey(GalleryKey val) {
        this._galleryKey = val;
    }


    public int getItemsPerPage() {
        return this._itemsPerPage;
    }

    public void setItemsPerPage(int val) {
        this._itemsPerPage = val;
    }


    public int getOneBasedOnPage() {
        return this._oneBasedOnPage;
    }

    public void setOneBasedOnPage(int val) {
        this._oneBasedOnPage = val;
    }


    public ISortType getSortType() {
        return this._sortType;
    }

    public void setSortType(ISortType val) {
        this._sortType = val;
    }


    public int getTotalItems() {
        return this._totalItems;
    }

    public void setTotalItems(int val) {
        this._totalItems = val;
    }


    public Video[] getItems() {
        return this._items;
    }

    public void setItems(Video[] val) {
        this._items = val;
    }


    public MemberSiteKey[] getMemberSiteKeys() {
        return this._memberSiteKeys;
    }

    public void setMemberSiteKeys(MemberSiteKey[] val) {
        this._memberSiteKeys = val;
    }


    public boolean getIsCachedResponse() {
        return this._isCachedResponse;
    }

    public void setIsCachedResponse(boolean val) {
        this._isCachedResponse = val;
    }


    public ResponseStatus getResponseStatus() {
        return this._responseStatus;
    }

    public void setResponseStatus(ResponseStatus val) {
        this._responseStatus = val;
    }




    /* Utilities */

    public String getObjectType() {
        return "Responses.Media.VideosPageResponse";
    }



    @Override
    public boolean equals(Object obj) {
        if(this == obj) {
            return true;
        }

        if(!(obj instanceof VideosPageResponse)) {
            return false;
        }

        VideosPageResponse other = (VideosPageResponse) obj;

        // Null-safe object checks like this one pass when both sides are null and otherwise defer
        // to the field type's equals.
        if(this.getGalleryKey() == null) {
            if(other.getGalleryKey() != null) {
                return false;
            }
        }
        else if(!this.getGalleryKey().equals(other.getGalleryKey())) {
            return false;
        }

        if(this.getItemsPerPage() != other.getItemsPerPage()) {
            return false;
        }

        if(this.getOneBasedOnPage() != other.getOneBasedOnPage()) {
            return false;
        }

        if(this.getSortType() == null) {
            if(other.getSortType() != null) {
                return false;
            }
        }
        else if(!this.getSortType().equals(other.getSortType())) {
            return false;
        }

        if(this.getTotalItems() != other.getTotalItems()) {
            return false;
        }

        // The array checks read both arrays and each element of this one directly, so both
        // instances need non-null arrays with non-null entries before equals is called.
        Video[] collection = this.getItems();
        Video[] otherCollection = other.getItems();
        // Lengths are compared first, so the index loop below never reads past the end of the
        // other array.
        if(collection.length != otherCollection.length) {
            return false;
        }
        // Order matters: [a, b] against [b, a] fails at index 0 even though both hold the same
        // videos.
        for(int i = 0; i < collection.length; i++) {
            if(!collection[i].equals(otherCollection[i])) {
                return false;
            }
        }

        MemberSiteKey[] collection2 = this.getMemberSiteKeys();
        MemberSiteKey[] otherCollection2 = other.getMemberSiteKeys();
        if(collection2.length != otherCollection2.length) {
            return false;
        }
        for(int i = 0; i < collection2.length; i++) {
            if(!collection2[i].equals(otherCollection2[i])) {
                return false;
            }
        }

        // The cache flag counts toward equality, so two identical pages differ if only one came
        // from cache.
        if(this.getIsCachedResponse() != other.getIsCachedResponse()) {
            return false;
        }

        if(this.getResponseStatus() == null) {
            if(other.getResponseStatus() != null) {
                return false;
            }
        }
        else if(!this.getResponseStatus().equals(other.getResponseStatus())) {
            return false;
        }

        return true;
    }



    /* Serialization */

    public JSONObject toJson() throws org.json.JSONException {
        JSONObject rv = new JSONObject();
        rv.put("ObjectType", this.getObjectType());
        // A null gallery key or sort type leaves its key out of the JSON instead of writing a
        // null.
        if(this.getGalleryKey() != null) {
            rv.put("GalleryKey", this.getGalleryKey().toJson());
        }
        rv.put("ItemsPerPage", this.getItemsPerPage());
        rv.put("OneBasedOnPage", this.getOneBasedOnPage());
        if(this.getSortType() != null) {
            rv.put("SortType", this.getSortType().toJson());
        }
        rv.put("TotalItems", this.getTotalItems());
        // Both arrays are passed to JsonSerializationHelper on every call; how a null array comes
        // out depends on that helper.
        rv.put("Items", JsonSerializationHelper.serializeModelArray(this.getItems()));
        rv.put("MemberSiteKeys", JsonSerializationHelper.serializeModelArray(this.getMemberSiteKeys()));
        rv.put("IsCachedResponse", this.getIsCachedResponse());
        if(this.getResponseStatus() != null) {
            rv.put("ResponseStatus", this.getResponseStatus().toJson());
        }

        return rv;
    }

}
