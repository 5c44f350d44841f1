/*
 * Holds one moderator's queue assignment: the moderator, the ids of the queues assigned to them,
 * and whether they may edit moderated content. It is a plain mutable bean with no validation in
 * its setters. equals compares every field by value, and toJson writes the fields into an org.json
 * object tagged with the type string from getObjectType. The moderator is nested using its own
 * toJson output.
 */
package com.solderex.sdk.Models.Moderations;

import com.solderex.sdk.Interfaces.IDaapiModel;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Users.LiteUser;

import org.json.JSONException;
import org.json.JSONObject;

public class AssignedModeratorQueues implements IDaapiModel {

    private LiteUser _moderator;
    private String[] _assignedQueueIds;
    private boolean _canEditModerationContent;

    public AssignedModeratorQueues() {
    }

    public LiteUser getModerator() {
        return _moderator;
    }

    public void setModerator(LiteUser value) {
        _moderator = value;
    }

    public String[] getAssignedQueueIds() {
        return _assignedQueueIds;
    }

    public void setAssignedQueueIds(String[] value) {
        _assignedQueueIds = value;
    }

    public boolean getCanEditModerationContent() {
        return _canEditModerationContent;
    }

    public void setCanEditModerationContent(boolean value) {
        _canEditModerationContent = value;
    }

    @Override
    public String getObjectType() {
        return "Models.Moderations.AssignedModeratorQueues";
    }

    @Override
    public boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }

        if (!(obj instanceof AssignedModeratorQueues)) {
            return false;
        }

        AssignedModeratorQueues otherObj = (AssignedModeratorQueues)obj;

        if (getModerator() == null) {
            if (otherObj.getModerator() != null) {
                return false;
            }
        }
        else if (!getModerator().equals(otherObj.getModerator())) {
            return false;
        }

        String[] arr1 = getAssignedQueueIds();
        String[] arr2 = otherObj.getAssignedQueueIds();
        // Null arrays are equal only to each other; otherwise the lengths must match. So a null
        // list and an empty list compare unequal, as do lists of 2 and 3 ids.
        if (arr1 == null || arr2 == null ? arr1 != arr2 : arr1.length != arr2.length) {
            return false;
        }

        // The null check covers the both-null case that passed the test above. Elements are
        // compared in order, so the same ids in a different order are unequal.
        for (int i = 0; arr1 != null && i < arr1.length; i++) {
            if (!arr1[i].equals(arr2[i])) {
                return false;
            }
        }

        if (getCanEditModerationContent() != otherObj.getCanEditModerationContent()) return false;

        return true;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("ObjectType", getObjectType());
        // A null moderator leaves the Moderator key out entirely instead of writing a null.
        if (getModerator() != null) {
            json.put("Moderator", getModerator().toJson());
        }
        json.put("AssignedQueueIds", JsonSerializationHelper.serializeStringArray(getAssignedQueueIds()));
        json.put("CanEditModerationContent", getCanEditModerationContent());
        return json;
    }
}
