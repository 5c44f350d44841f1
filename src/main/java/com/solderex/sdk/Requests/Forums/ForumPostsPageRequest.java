/*
 * Request for one page of posts in a discussion. It carries the discussion key, a second post key,
 * page size, page number and optional sort and filter objects. Callers fill it through the
 * setters; toJson then builds the JSON body and equals compares every field. Nothing is checked or
 * defaulted here, so unset ints stay 0 and are sent as 0.
 */
package com.solderex.sdk.Requests.Forums;

import com.solderex.sdk.Interfaces.IFilterType;
import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.Interfaces.ISortType;
import com.solderex.sdk.Models.Forums.DiscussionKey;
import com.solderex.sdk.Models.Forums.ForumPostKey;

import org.json.JSONException;
import org.json.JSONObject;

public class ForumPostsPageRequest implements IRequest {
    private DiscussionKey _forumDiscussionKey;
    private ForumPostKey _findForumPostKey;
    private int _itemsPerPage;
    private ISortType _sortType;
    private IFilterType _filterType;
    /**
     * Page number exactly as the caller set it. No range is enforced, so a request whose page was
     * never set carries 0 even though the name says one-based.
     */
    private int _oneBasedOnPage;
    public DiscussionKey getForumDiscussionKey() {
        return this._forumDiscussionKey;
    }

    public void setForumDiscussionKey(final DiscussionKey value) {
        this._forumDiscussionKey = value;
    }

    public ForumPostKey getFindForumPostKey() {
        return this._findForumPostKey;
    }

    public void setFindForumPostKey(final ForumPostKey value) {
        this._findForumPostKey = value;
    }

    public int getItemsPerPage() {
        return this._itemsPerPage;
    }

    public void setItemsPerPage(final int value) {
        this._itemsPerPage = value;
    }

    public ISortType getSortType() {
        return this._sortType;
    }

    public void setSortType(final ISortType value) {
        this._sortType = value;
    }

    public IFilterType getFilterType() {
        return this._filterType;
    }

    public void setFilterType(final IFilterType value) {
        this._filterType = value;
    }

    public int getOneBasedOnPage() {
        return this._oneBasedOnPage;
    }

    public void setOneBasedOnPage(final int value) {
        this._oneBasedOnPage = value;
    }

    public String getObjectType() {
        return "Requests.Forums.ForumPostsPageRequest";
    }

    /**
     * Compares fields in declaration order and stops at the first difference. Object fields match
     * when both are null or equal by their own equals, and a mismatch there returns false at once.
     * The two ints instead clear the result flag. A null or foreign obj fails the instanceof test.
     */
    public boolean equals(final Object obj) {
        boolean result = true;
        if (this != obj) {
            if (obj instanceof ForumPostsPageRequest == false) {
                result = false;
            } else {
                final ForumPostsPageRequest objLocal = (ForumPostsPageRequest)obj;
                if (this.getForumDiscussionKey()  == null) {
                    if (objLocal.getForumDiscussionKey()  != null) {
                        return false;
                    }
                } else if (!this.getForumDiscussionKey() .equals(objLocal.getForumDiscussionKey())) {
                    return false;
                }

                if (this.getFindForumPostKey()  == null) {
                    if (objLocal.getFindForumPostKey()  != null) {
                        return false;
                    }
                } else if (!this.getFindForumPostKey() .equals(objLocal.getFindForumPostKey())) {
                    return false;
                }

                // Once the page sizes differ, sort, filter and page are never looked at, because
                // the answer is already false.
                if (this.getItemsPerPage() != objLocal.getItemsPerPage()) {
                    result = false;
                } else {
                    if (this.getSortType()  == null) {
                        if (objLocal.getSortType()  != null) {
                            return false;
                        }
                    } else if (!this.getSortType() .equals(objLocal.getSortType())) {
                        return false;
                    }

                    if (this.getFilterType()  == null) {
                        if (objLocal.getFilterType()  != null) {
                            return false;
                        }
                    } else if (!this.getFilterType() .equals(objLocal.getFilterType())) {
                        return false;
                    }

                    if (this.getOneBasedOnPage() != objLocal.getOneBasedOnPage()) {
                        result = false;
                    }
                }
            }
        }
        return result;
    }

    public JSONObject toJson() throws JSONException {
        final JSONObject obj = new JSONObject();
        obj.put("ObjectType", this.getObjectType());
        // Each object field is nested as its own toJson output and is omitted when null.
        // ItemsPerPage and OneBasedOnPage are primitives and so are always written.
        if(this.getForumDiscussionKey() != null)
           obj.put("ForumDiscussionKey", this.getForumDiscussionKey().toJson());
        if(this.getFindForumPostKey() != null)
           obj.put("FindForumPostKey", this.getFindForumPostKey().toJson());
        obj.put("ItemsPerPage", this.getItemsPerPage());
        if(this.getSortType() != null)
           obj.put("SortType", this.getSortType().toJson());
        if(this.getFilterType() != null)
           obj.put("FilterType", this.getFilterType().toJson());
        // For example, with only a page size of 20 and a page of 1 set, the result holds three
        // keys: ObjectType "Requests.Forums.ForumPostsPageRequest", ItemsPerPage 20 and
        // OneBasedOnPage 1.
        obj.put("OneBasedOnPage", this.getOneBasedOnPage());

        return obj;
    }

}
