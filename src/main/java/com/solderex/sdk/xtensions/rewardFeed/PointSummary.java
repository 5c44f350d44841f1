package com.solderex.sdk.xtensions.rewardFeed;

/**
 * Describes the points accrued during resolution of an award event.
 * Each instance of this class gives the quantity of points earned of a given currency.
 */
public class PointSummary {
	
	/**
	 * A plain int count, reported as given by the feed in its Points field.
	 */
	private int pointsAwarded;
	private String currencyType;
	
	/**
	 * Returns the quantity of points this event awards.
	 */
	public int getPoints() { return pointsAwarded; }

	/**
	 * Returns the currency of the points this event awards.
	 */
	public String getCurrency() { return currencyType; }

	/**
	 * Creates a PointSummary object with the given {@link #getPoints() point quantity} and {@link #getCurrency() currency name}.
	 * This is normally invoked by the {@link RewardFeedHelper}.
	 */	
	public PointSummary(int pointCount, String currencyName) {
		pointsAwarded = pointCount;
		currencyType = currencyName;
	}
	
	/**
	 * Returns a string summarizing the quantity of points awarded and the currency.
	 * Formatted like this: "<i>{0} of currency {1}</i>"
	 */
	@Override
	public String toString() { 
		// "%d of currency %s", e.g. 5 points of currency X gives "5 of currency X". A null
		// currency prints as "null".
		return String.format("%d of currency %s", getPoints(), getCurrency());
	}

}
