/*
 * Exercises the reward feed client from main and prints everything to standard output. It builds a
 * user token and a RewardFeedHelper for a base address, then prints two feed URLs: the current
 * feed's and one for the present date. It then fetches the current batch twice and the batch for
 * that date, printing each through printFeed. Only the dated fetch is wrapped in a try, so a
 * failure there is printed and the run goes on. Any other exception leaves main through its throws
 * clause.
 */
package com.solderex.sdk.test.rewardFeed;

import com.solderex.sdk.auth.UserAuthenticationToken;
import com.solderex.sdk.xtensions.rewardFeed.AwardSummary;
import com.solderex.sdk.xtensions.rewardFeed.FeedItemBatch;
import com.solderex.sdk.xtensions.rewardFeed.RewardFeedHelper;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Prints the current and archived reward feed items read through a
 * RewardFeedHelper.
 */
public class RewardFeedTest {

    public static void main(String[] args) throws Exception {
        System.out.println("TEST STARTING");
        
        UserAuthenticationToken userToken = new UserAuthenticationToken(
                "a04355d8-4c71-4516-b31f-c67546b3530c", "editor1", "editor1@mail.example", "1234"
                );
        
		RewardFeedHelper feedHelper = new RewardFeedHelper(
				"http://community.example", userToken);
        
        // the archived feed is requested for the current date
        Calendar calForArchivedFeed = Calendar.getInstance();
        
        // a null date yields the URL of the current feed
        String currentFeedEndPt = feedHelper.getFeedUrl(null);
        System.out.println("CURRENT endpoint...\n    " + currentFeedEndPt + "\n");

        // The same Calendar object is passed to the dated fetch further down, so this printed URL
        // is built from the same date as that request.
        String archiveFeedEndPt = feedHelper.getFeedUrl(calForArchivedFeed);
        System.out.println("ARCHIVE endpoint...\n    " + archiveFeedEndPt + "\n");
        
        // get most recent reward feed items
        FeedItemBatch feedBatch = feedHelper.getCurrentFeedItems();

        printFeed(feedBatch);
        
        // request the current feed a second time
        feedBatch = feedHelper.getCurrentFeedItems();
        printFeed(feedBatch);
        
        // Whatever the dated fetch throws is printed with its toString, so the run still reaches
        // TEST COMPLETE.
        try {
            feedBatch = feedHelper.getFeedItemsForPriorDate(calForArchivedFeed);
            printFeed(feedBatch);
        } catch (Exception e) {
            System.out.println(e);
        }
        
		System.out.println("TEST COMPLETE");
	}
	
	/**
	 * Prints the batch id and the requested URL, then each item numbered from 0 with its toString.
	 * A null item list prints "empty item set", but an empty non-null list prints no item lines at
	 * all. A null batch throws NullPointerException on the first line.
	 */
	private static void printFeed(FeedItemBatch feedBatch) {
	    System.out.println("Feed item batch ID: " + feedBatch.getBatchId());
	    System.out.println("--requested from URL:" + feedBatch.getRequestedUrl());
	    System.out.println("*****");
	    System.out.println("ITEMS:");
	    ArrayList<AwardSummary> items = feedBatch.getItems();
	    if (items != null) {
            int i = 0;
            for (AwardSummary feedItem : items) {
                System.out.println(i + ":");
                System.out.println("  " + feedItem.toString());
                i++;
            }
	    } else {
	        System.out.println("empty item set");
	    }
        System.out.println("printFeed exited");
	}
}
