package com.solderex.sdk.xtensions.rewardFeed;

import java.util.ArrayList;

/**
 * Instances of this class represent a batch of feed items received at the client
 * in response to a single call to get feed items.
 */
public class FeedItemBatch {
	private ArrayList<AwardSummary> itemsInFeed = null;
	private String feedUrl;
	private String id;
	
	public FeedItemBatch(String requestedFeedUrl, String batchId) {
		feedUrl = requestedFeedUrl;
		id = batchId;
	}
	
	public void addItem(AwardSummary summary) { 
		// The list is created on the first add, so getItems() returns null, not an empty list, for
		// a batch with no summaries.
		if (itemsInFeed == null)
			itemsInFeed = new ArrayList<AwardSummary>();
		
		itemsInFeed.add(summary);
	}
	
	/**
	 * This is the live list, so changes made by the caller show up in the batch.
	 */
	public ArrayList<AwardSummary> getItems() { return itemsInFeed; }
	
	public String getBatchId() { return id; }
	
	public String getRequestedUrl() { return feedUrl; }
}
