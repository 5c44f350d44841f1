/*
 * Request for one page of forums within a category. It holds the category key, page size, page
 * number and an association string. equals compares these four in order, and toJson writes them
 * under the type name "Requests.Forums.ForumsPageRequest", skipping a null key or association
 * string.
 */
package com.solderex.sdk.Requests.Forums;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Forums.CategoryKey;

import org.json.JSONException;
import org.json.JSONObject;

public class ForumsPageRequest implements IRequest {
    private CategoryKey _forumCategoryKey;
    private int _itemsPerPage;
    private int _oneBasedOnPage;
    private String _urlAssociation;
    public CategoryKey getForumCategoryKey() {
        return this._forumCategoryKey;
    }
    public void setForumCategoryKey(final CategoryKey value) {
        this._forumCategoryKey = value;
    }

    public int getItemsPerPage() {
        return this._itemsPerPage;
    }
    public void setItemsPerPage(final int value) {
        this._itemsPerPage = value;
    }

    public int getOneBasedOnPage() {
        return this._oneBasedOnPage;
    }
    public void setOneBasedOnPage(final int value) {
        this._oneBasedOnPage = value;
    }

    public String getUrlAssociation() {
        return this._urlAssociation;
    }
    public void setUrlAssociation(final String value) {
        this._urlAssociation = value;
    }

    public String getObjectType() {
        return "Requests.Forums.ForumsPageRequest";
    }
    /**
     * The category key is compared first, with early returns on mismatch. Then page size, page
     * number and association string run in an if-else chain whose first mismatch sets false. A
     * null obj fails the instanceof test.
     */
    public boolean equals(final Object obj) {
        boolean result = true;
        if(this != obj) {
            if(obj instanceof ForumsPageRequest == false)
               result = false;
            else {
                final ForumsPageRequest objLocal = (ForumsPageRequest)obj;
                if(this.getForumCategoryKey() == null) {
                    if(objLocal.getForumCategoryKey() != null)
                        return false;
                } else if(!this.getForumCategoryKey().equals(objLocal.getForumCategoryKey()))
                    return false;

                // The ints are compared directly, and the association string goes through
                // JsonSerializationHelper.stringsAreNullOrEqual.
                if(this.getItemsPerPage() != objLocal.getItemsPerPage())
                    result = false;
                else if(this.getOneBasedOnPage() != objLocal.getOneBasedOnPage())
                    result = false;
                else if(JsonSerializationHelper.stringsAreNullOrEqual(this.getUrlAssociation(), objLocal.getUrlAssociation()) == false)
                    result = false;
            }
        }
        return result;
    }
    public JSONObject toJson() throws JSONException {
        final JSONObject obj = new JSONObject();
        obj.put("ObjectType", this.getObjectType());
        // The key is nested as its own JSON object when present and omitted when null.
        if (this.getForumCategoryKey() != null)
            obj.put("ForumCategoryKey", this.getForumCategoryKey().toJson());
        obj.put("ItemsPerPage", this.getItemsPerPage());
        // For example, with no category key, a page size of 25, a page of 2 and no association
        // string, the output holds only ObjectType, ItemsPerPage 25 and OneBasedOnPage 2.
        obj.put("OneBasedOnPage", this.getOneBasedOnPage());
        if(this.getUrlAssociation() != null)
            obj.put("UrlAssociation", this.getUrlAssociation());
        return obj;
    }
}
