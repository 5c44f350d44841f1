/*
 * Lists moderation queues together with whether editing moderation content is allowed, a batch
 * count, and the caching flag and status every IResponse carries. Values are stored as given
 * through the setters; equals compares every field, and toJson writes each under a fixed key after
 * the type tag. equals reads the queue array's length directly, so the array must be set on both
 * sides before comparing.
 */
package com.solderex.sdk.Responses.Moderation;

import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Moderation.ModerationQueue;
import com.solderex.sdk.Models.System.ResponseStatus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Contains a list of all of the available moderation queues
 */
public class ModerationQueuesResponse implements IResponse {

    public ModerationQueue[] getQueues() {
        return _queues;
    }

    public void setQueues(ModerationQueue[] queues) {
        this._queues = queues;
    }

    public boolean getCanEditModerationContent() {
        return _canEditModerationContent;
    }

    public void setCanEditModerationContent(boolean canEditModerationContent) {
        this._canEditModerationContent = canEditModerationContent;
    }

	@Override
	public boolean getIsCachedResponse() {
		return _isCachedResponse;
	}
	
    public void setIsCachedResponse(boolean isCachedResponse) {
		this._isCachedResponse = isCachedResponse;
	}

    /**
     * The batch count is stored and compared as given; no range is enforced here, so zero or
     * negative values pass through.
     */
    public int getModerationItemBatchCount() {
        return _moderationItemBatchCount;
    }

    public void setModerationItemBatchCount(int moderationItemBatchCount) {
        this._moderationItemBatchCount = moderationItemBatchCount;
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
        return "Responses.Moderation.ModerationQueuesResponse";
	}
	
	@Override
	public boolean equals(Object o) {
		if (this == o)
            return true;
        else if (!(o instanceof ModerationQueuesResponse))
            return false;

        ModerationQueuesResponse r = (ModerationQueuesResponse) o;

        ModerationQueue[] thisQueues = getQueues();
        ModerationQueue[] thatQueues = r.getQueues();
        // Queues are matched position by position, so two arrays with the same queues in a
        // different order are unequal; differing lengths return false before any element is read,
        // and empty arrays on both sides pass.
        if (thisQueues.length == thatQueues.length) {
            for (int i = 0; i < thisQueues.length; i++) {
                if (!thisQueues[i].equals(thatQueues[i]))
                    return false;
            }
        } else {
        	return false;
        }

        // The remaining checks are plain scalars, then the status, whose test treats two nulls as
        // equal.
        if (getCanEditModerationContent() != r.getCanEditModerationContent())
        	return false;
        
        if (getIsCachedResponse() != r.getIsCachedResponse())
        	return false;

        if (getModerationItemBatchCount() != r.getModerationItemBatchCount())
        	return false;

        if (getResponseStatus() == null ? r.getResponseStatus() != null : !getResponseStatus().equals(r.getResponseStatus()))
        	return false;

        return true;
	}
	
	@Override
	public JSONObject toJson() throws JSONException {
		JSONObject jsonObject = new JSONObject();
        jsonObject.put("ObjectType", getObjectType());
		// The queue array goes through the shared serialization helper while the scalars are put
		// directly; only the status is left out when null.
		jsonObject.put("Queues", JsonSerializationHelper.serializeModelArray(getQueues()));
		jsonObject.put("CanEditModerationContent", getCanEditModerationContent());
		jsonObject.put("IsCachedResponse", getIsCachedResponse());
		jsonObject.put("ModerationItemBatchCount", getModerationItemBatchCount());
		if (getResponseStatus() != null)
			jsonObject.put("ResponseStatus", getResponseStatus().toJson());
		return jsonObject;
	}
	
    private ModerationQueue[] _queues;
    private boolean _canEditModerationContent;
    private boolean _isCachedResponse;
    private int _moderationItemBatchCount;
    private ResponseStatus _responseStatus;

}
