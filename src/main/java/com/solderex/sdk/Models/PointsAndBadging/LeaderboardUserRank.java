package com.solderex.sdk.Models.PointsAndBadging;

import com.solderex.sdk.Interfaces.IDaapiModel;
import com.solderex.sdk.JsonSerializationHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>{@link IDaapiModel} implementation for a user's current ranking in a particular <em>leaderboard</em>.</p>
 */
public class LeaderboardUserRank implements IDaapiModel {
	
	/** The leaderboard that this property contains information about. */
	private LeaderboardKey _leaderboardKey;
	/** A display name for the leaderboard which this entity applies to. */
	private String _leaderboardName;
	/** The URL of the leaderboard's avatar image, if any. */
	private String _leaderboardAvatarUrl;
	/** The user's ranking for the given leaderboard. */
	private int _rank;
	/** The user's number of points on the leaderboard. */
	private int _points;
	/** This user's visibility indicator for the leaderboard. */
	private boolean _isVisible;
	
	
	/**
	 * Setters and getters pass the key object through as is, so a caller changing that key later
	 * changes this model too.
	 */
	public LeaderboardKey getLeaderboardKey() { return _leaderboardKey; }
	public void setLeaderboardKey(LeaderboardKey value) { _leaderboardKey = value; }
	
	public String getLeaderboardName() { return _leaderboardName; }
	public void setLeaderboardName(String value) { _leaderboardName = value; }
	
	public String getLeaderboardAvatarUrl() { return _leaderboardAvatarUrl; }
	public void setLeaderboardAvatarUrl(String value) { _leaderboardAvatarUrl = value; }
	
	public int getRank() { return _rank; }
	public void setRank(int value) { _rank = value; }
	
	public int getPoints() { return _points; }
	public void setPoints(int value) { _points = value; }
	
	public boolean getIsVisible() { return _isVisible; }
	public void setIsVisible(boolean value) { _isVisible = value; }
	
	@Override
	public String getObjectType() {
		// The type name follows this class's package path without the com.solderex.sdk prefix, and
		// toJson writes it under ObjectType.
		return "Models.PointsAndBadging.LeaderboardUserRank";
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!(obj instanceof LeaderboardUserRank))
			return false;
		LeaderboardUserRank other = (LeaderboardUserRank)obj;
		
		// A null key equals only another null key; otherwise the key's own equals decides.
		if (getLeaderboardKey() == null) {
			if (other.getLeaderboardKey() != null) return false;
		} else if (!getLeaderboardKey().equals(other.getLeaderboardKey()))
			return false;
		
		if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getLeaderboardName(), other.getLeaderboardName()))
			return false;
		
		if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getLeaderboardAvatarUrl(), other.getLeaderboardAvatarUrl()))
			return false;
		
		// Rank, points and visibility must all match, so two ranks on the same leaderboard with
		// different point totals are unequal.
		if (this.getRank() != other.getRank())
			return false;
		
		if (this.getPoints() != other.getPoints())
			return false;
		
		if (this.getIsVisible() != other.getIsVisible())
			return false;

		return true;
	}
	
	@Override
	public JSONObject toJson() throws JSONException {
		// Write the base object properties.
		JSONObject json = new JSONObject();
		json.put("ObjectType", getObjectType());
		
		if (getLeaderboardKey() != null) json.put("LeaderboardKey", getLeaderboardKey().toJson());
		if (getLeaderboardName() != null) json.put("LeaderboardName", getLeaderboardName());
		if (getLeaderboardAvatarUrl() != null) json.put("LeaderboardAvatarUrl", getLeaderboardAvatarUrl());
		// The primitive fields are always written, so an unset rank or point total goes out as 0
		// and visibility as false. Null reference fields are left out.
		json.put("Rank", getRank());
		json.put("Points", getPoints());
		json.put("IsVisible", getIsVisible());
		
		return json;
	}
	
}
