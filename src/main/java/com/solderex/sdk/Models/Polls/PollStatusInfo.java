package com.solderex.sdk.Models.Polls;

import com.solderex.sdk.Interfaces.IDaapiModel;

import org.json.JSONException;
import org.json.JSONObject;

/** A POJO that contains information on the state of an end user for a specific {@link Poll}. */
public class PollStatusInfo implements IDaapiModel {
	
	private boolean _currentUserHasVoted;
	/**
	 * This defaults to 0 when unset, so 0 alone does not show a vote. Read it together with
	 * CurrentUserHasVoted.
	 */
	private int _currentUserAnswerIndex;
	
	/** If the current end user has voted on the poll. */
	public boolean getCurrentUserHasVoted() {
		return _currentUserHasVoted;
	}
	/** If the current end user has voted on the poll. */
	public void setCurrentUserHasVoted(boolean value) {
		_currentUserHasVoted = value;
	}

	/** If end user has voted, then this is the index of the vote. */
	public int getCurrentUserAnswerIndex() {
		return _currentUserAnswerIndex;
	}
	/** If end user has voted, then this is the index of the vote. */
	public void setCurrentUserAnswerIndex(int value) {
		_currentUserAnswerIndex = value;
	}

	
	@Override
	public String getObjectType() {
		return "Models.Polls.PollStatusInfo";
	}
	
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!(obj instanceof PollStatusInfo))
			return false;
		PollStatusInfo other = (PollStatusInfo)obj;

		// Both fields must match: a user who has not voted and one who voted at index 0 differ
		// only in the flag.
		if (this.getCurrentUserHasVoted() != other.getCurrentUserHasVoted())
			return false;
		if (this.getCurrentUserAnswerIndex() != other.getCurrentUserAnswerIndex())
			return false;

		return true;
	}
	
	@Override
	public JSONObject toJson() throws JSONException {
		JSONObject json = new JSONObject();
		
		// Write this POJO's properties.
		json.put("ObjectType", this.getObjectType());
		// Both fields are always written, as false and 0 when never set.
		json.put("CurrentUserHasVoted", getCurrentUserHasVoted());
		json.put("CurrentUserAnswerIndex", getCurrentUserAnswerIndex());
		
		return json;
	}
	
}
