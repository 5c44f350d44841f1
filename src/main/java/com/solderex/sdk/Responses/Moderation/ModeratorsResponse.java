/*
 * Pairs the moderator assignment entries with the list of moderation queues, plus the caching flag
 * and status every IResponse carries. Setters store arrays as given; equals compares both arrays
 * element by element before the scalar fields, and toJson writes both arrays through the shared
 * serialization helper after the type tag. Both arrays have their lengths read in equals, so each
 * must be set on both sides.
 */
package com.solderex.sdk.Responses.Moderation;

import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Moderation.ModerationQueue;
import com.solderex.sdk.Models.Moderations.AssignedModeratorQueues;
import com.solderex.sdk.Models.System.ResponseStatus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Contains the moderator assignments and the available moderation queues
 */
public class ModeratorsResponse implements IResponse {

    public AssignedModeratorQueues[] getModeratorAssignments() {
        return _moderatorAssignments;
    }

    public void setModeratorAssignments(AssignedModeratorQueues[] moderatorAssignments) {
        this._moderatorAssignments = moderatorAssignments;
    }

    public ModerationQueue[] getQueues() {
        return _queues;
    }

    public void setQueues(ModerationQueue[] queues) {
        this._queues = queues;
    }

	@Override
	public boolean getIsCachedResponse() {
		return _isCachedResponse;
	}
	
    public void setIsCachedResponse(boolean isCachedResponse) {
		this._isCachedResponse = isCachedResponse;
	}

	@Override
	public ResponseStatus getResponseStatus() {
		return _responseStatus;
	}

    public void setResponseStatus(ResponseStatus responseStatus) {
		this._responseStatus = responseStatus;
	}

	@Override
	public String getObjectType() {
        return "Responses.Moderation.ModeratorsResponse";
	}
	
	@Override
	public boolean equals(Object o) {
		if (this == o)
            return true;
        else if (!(o instanceof ModeratorsResponse))
            return false;

        ModeratorsResponse r = (ModeratorsResponse) o;

        AssignedModeratorQueues[] thisModeratorAssignments = getModeratorAssignments();
        AssignedModeratorQueues[] thatModeratorAssignments = r.getModeratorAssignments();
        // Assignments are matched by position: the same entries in another order are unequal, a
        // length mismatch such as 2 against 1 returns false at once, and two empty arrays pass on
        // to the queue check.
        if (thisModeratorAssignments.length == thatModeratorAssignments.length) {
            for (int i = 0; i < thisModeratorAssignments.length; i++) {
                if (!thisModeratorAssignments[i].equals(thatModeratorAssignments[i]))
                    return false;
            }
        } else {
        	return false;
        }

        ModerationQueue[] thisQueues = getQueues();
        ModerationQueue[] thatQueues = r.getQueues();
        // Queues use the same positional rule, so equality needs both arrays to match in length,
        // order and each element's equals.
        if (thisQueues.length == thatQueues.length) {
            for (int i = 0; i < thisQueues.length; i++) {
                if (!thisQueues[i].equals(thatQueues[i]))
                    return false;
            }
        } else {
        	return false;
        }

        if (getIsCachedResponse() != r.getIsCachedResponse())
        	return false;

        // Two null statuses match, one null does not, and otherwise the status's equals decides.
        if (getResponseStatus() == null ? r.getResponseStatus() != null : !getResponseStatus().equals(r.getResponseStatus()))
        	return false;

        return true;
	}
	
	@Override
	public JSONObject toJson() throws JSONException {
		JSONObject jsonObject = new JSONObject();
        jsonObject.put("ObjectType", getObjectType());
		// Both arrays are always put, while the status is nested as its own object and left out
		// when null.
		jsonObject.put("ModeratorAssignments", JsonSerializationHelper.serializeModelArray(getModeratorAssignments()));
		jsonObject.put("Queues", JsonSerializationHelper.serializeModelArray(getQueues()));
		jsonObject.put("IsCachedResponse", getIsCachedResponse());
		if (getResponseStatus() != null)
			jsonObject.put("ResponseStatus", getResponseStatus().toJson());
		return jsonObject;
	}
	
    /**
     * Both arrays are held by reference, so changes made to an array after it is passed to a
     * setter show through the getters and in toJson.
     */
    private AssignedModeratorQueues[] _moderatorAssignments;
    private ModerationQueue[] _queues;
    private boolean _isCachedResponse;
    private ResponseStatus _responseStatus;

}
