package com.solderex.sdk.Requests.PrivateMessaging;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.PrivateMessaging.MessageReadState;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Private messages page request.
 *
 */
public class PrivateMessagesPageRequest implements IRequest {
    private String _folderID;
    private MessageReadState _messageReadState;
    private int _itemsPerPage;
    /**
     * Page numbers start at 1, per the getter's doc. Leaving this unset sends 0.
     */
    private int _oneBasedOnPage;

    /**
     * The current folder from which to retrieve messages.
     *
     * @return String representing currently selected folder ID.
     */
    public String getFolderID() {
        return _folderID;
    }

    /**
     * Sets the currently selected folder.
     *
     * @param folderID String currently selected folder ID.
     */
    public void setFolderID(String folderID) {
        _folderID = folderID;
    }

    /**
     * Gets the requested message read state.
     *
     * @return MessageReadState currently selected.
     */
    public MessageReadState getMessageReadState() {
        return _messageReadState;
    }

    /**
     * Sets the message read state filter.
     *
     * @param messageReadState Desired MessageReadState.
     */
    public void setMessageReadState(MessageReadState messageReadState) {
        _messageReadState = messageReadState;
    }

    /**
     * Gets the requested page size.
     *
     * @return int representing page size
     */
    public int getItemsPerPage() {
        return _itemsPerPage;
    }

    /**
     * Sets the requested page size.
     *
     * @param itemsPerPage int Number of items per page
     */
    public void setItemsPerPage(int itemsPerPage) {
        _itemsPerPage = itemsPerPage;
    }

    /**
     * Gets the current page.
     *
     * @return int representing the current page (indexed from 1)
     */
    public int getOneBasedOnPage() {
        return _oneBasedOnPage;
    }

    /**
     * Sets the requested page.
     * @param oneBasedOnPage int representing index on currently requested (indexed from 1)
     */
    public void setOneBasedOnPage(int oneBasedOnPage) {
        _oneBasedOnPage = oneBasedOnPage;
    }

    @Override
    public String getObjectType() {
        // toJson writes this string as the ObjectType field, so changing it changes the JSON sent.
        return "Requests.PrivateMessaging.PrivateMessagesPageRequest";
    }

    @Override
    public boolean equals(Object obj) {
        boolean equal = true;

        if (this != obj) {
            equal = false;
            if (obj instanceof PrivateMessagesPageRequest) {
                PrivateMessagesPageRequest pmpr = (PrivateMessagesPageRequest)obj;

                // All four fields must match, and the checks stop at the first difference.
                if (!JsonSerializationHelper.stringsAreNullOrEqual(getFolderID(), pmpr.getFolderID())) { equal = false; }
                else if (getMessageReadState() != pmpr.getMessageReadState()) { equal = false; }
                else if (getItemsPerPage() != pmpr.getItemsPerPage()) { equal = false; }
                else if (getOneBasedOnPage() != pmpr.getOneBasedOnPage()) { equal = false; }
                else {
                    equal = true;
                }
            }
        }

        return equal;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();

        json.put("ObjectType", getObjectType());
        if (getFolderID() != null) { json.put("FolderID", getFolderID()); }
        // With org.json, putting a null value removes the key, so a null read state leaves
        // MessageReadState out of the JSON.
        json.put("MessageReadState", getMessageReadState());
        // Both paging values are ints and are always written; unset ones go out as 0. For example,
        // page 2 at 25 items per page is sent as ItemsPerPage 25 and OneBasedOnPage 2.
        json.put("ItemsPerPage", getItemsPerPage());
        json.put("OneBasedOnPage", getOneBasedOnPage());

        return json;
    }
}
