package com.solderex.sdk.xtensions.rewardFeed;

/**
 * Describes a badge granted or revoked during resolution of an award event,
 * by the name of its badge family and the name of its level.
 */
public class BadgeSummary {
	private String badgeFamilyName;
	private String badgeLevelName;
	
	/**
	 * Returns the name of the Badge Family this badge belongs to.
	 */
	public String getFamilyName() { return badgeFamilyName; }
	
	/**
	 * Returns the name of the level inside the Badge Family this badge belongs to.
	 */
	public String getLevelName() { return badgeLevelName; }
	
	/**
	 * Creates a BadgeSummary object with an unknown {@link #getLevelName() badge level}
	 */
	public BadgeSummary(String family) {
		// The level is null, which toString prints as "null(family)".
		this(family, null);
	}

	/**
	 * Creates a BadgeSummary object with the given {@link #getFamilyName() family name} and {@link #getLevelName() level name}
	 */	
	public BadgeSummary(String family, String level) {
		badgeFamilyName = family;
		badgeLevelName = level;
	}

	@Override
	public String toString() { 
		// Level first, family in parentheses, e.g. "L(F)" for family F and level L.
		return String.format("%s(%s)", getLevelName(), getFamilyName());
	}

}
