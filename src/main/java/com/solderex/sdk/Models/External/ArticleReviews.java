/*
 * Holds an article's review summary as a mutable bean: whether the user has reviewed it, how many
 * reviews exist and their average rating. equals compares the three values in turn. toJson writes
 * all three, since none of them can be null, beside the type tag from getObjectType.
 */
package com.solderex.sdk.Models.External;

import com.solderex.sdk.Interfaces.IDaapiModel;

import org.json.JSONException;
import org.json.JSONObject;

public class ArticleReviews implements IDaapiModel {
	private boolean _userHasReviewed;
	
	public boolean getUserHasReviewed() { return _userHasReviewed; }
	public void setUserHasReviewed(boolean value) { _userHasReviewed = value; }

	private int _numberOfReviews;
	
	public int getNumberOfReviews() { return _numberOfReviews; }
	public void setNumberOfReviews(int value) { _numberOfReviews = value; }

	private double _averageReviewRating;
	
	public double getAverageReviewRating() { return _averageReviewRating; }
	public void setAverageReviewRating(double value) { _averageReviewRating = value; }

	@Override
	public String getObjectType() { return "Models.External.ArticleReviews"; }

	@Override
	public boolean equals(Object obj) {
       // Starts as true, so passing the same reference skips every check and counts as equal; each
       // failed check below only sets it to false.
       boolean returnValue = true;
       
       if (this != obj) {
           if ((obj instanceof ArticleReviews) == false) {
               returnValue = false;
           }
            else {
               ArticleReviews val = (ArticleReviews)obj;
               
               if (getUserHasReviewed() != val.getUserHasReviewed()) {
                   returnValue = false;
               }
                else if (getNumberOfReviews() != val.getNumberOfReviews()) {
                   returnValue = false;
               }
                else if (getAverageReviewRating() != val.getAverageReviewRating()) {
                   returnValue = false;
               }
               
           }
       }
       
       return returnValue;
   }

	@Override
	public JSONObject toJson() throws JSONException {
		// Every field is written unconditionally, so a default instance gives UserHasReviewed
		// false, NumberOfReviews 0 and AverageReviewRating 0.0.
		JSONObject json = new JSONObject();
		json.put("ObjectType", getObjectType());
		
		json.put("UserHasReviewed", getUserHasReviewed());
		
		json.put("NumberOfReviews", getNumberOfReviews());
		
		json.put("AverageReviewRating", getAverageReviewRating());
		
		return json;
	}
	
}
