package com.solderex.sdk.Models.Polls;

import com.solderex.sdk.Interfaces.IDaapiModel;
import com.solderex.sdk.JsonSerializationHelper;

import org.json.JSONException;
import org.json.JSONObject;

/** A POJO that contains answer and vote count information for a specific {@link Poll}. */
public class PollAnswer implements IDaapiModel {
	
	/**
	 * One answer's text and its vote tally.
	 */
	private String _answer;
	private int _numberOfVotes;
	
	/** The text of the answer for the current poll. */
	public String getAnswer() {
		return _answer;
	}
	/** The text of the answer for the current poll. */
	public void setAnswer(String value) {
		_answer = value;
	}

	/** The current number of votes for the answer. */
	public int getNumberOfVotes() {
		return _numberOfVotes;
	}
	/** The current number of votes for the answer. */
	public void setNumberOfVotes(int value) {
		_numberOfVotes = value;
	}

	
	@Override
	public String getObjectType() {
		return "Models.Polls.PollAnswer";
	}
	
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!(obj instanceof PollAnswer))
			return false;
		PollAnswer other = (PollAnswer)obj;
		
		if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getAnswer(), other.getAnswer()))
			return false;
		// Vote counts are part of equality, so the same answer text with a changed tally is a
		// different PollAnswer. That also makes the Polls holding them unequal.
		if (this.getNumberOfVotes() != other.getNumberOfVotes())
			return false;

		return true;
	}
	
	@Override
	public JSONObject toJson() throws JSONException {
		JSONObject json = new JSONObject();
		
		// Write this POJO's properties.
		json.put("ObjectType", this.getObjectType());
		if (getAnswer() != null) json.put("Answer", getAnswer());
		// NumberOfVotes is always written, as 0 when it was never set.
		json.put("NumberOfVotes", getNumberOfVotes());

		return json;
	}
	
}
