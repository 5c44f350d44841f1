/*
 * Carries a Twitter user's screen name, that user's last tweet text and its post date, along with
 * a cached-response flag and a status. equals compares all five fields in declaration order.
 * toJson writes them after a constant ObjectType tag. The date is converted to a string by the
 * shared helper, and null strings, a null date and a null status are left out.
 */
package com.solderex.sdk.Responses.Social;

import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.System.ResponseStatus;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class TwitterLastTweetResponse implements IResponse {
    private String _screenName;
    public String getScreenName() { return _screenName; }
    public void setScreenName(String value) { _screenName = value; }

    private String _lastTweet;
    public String getLastTweet() { return _lastTweet; }
    public void setLastTweet(String value) { _lastTweet = value; }

    private Date _postDate;
    public Date getPostDate() { return _postDate; }
    public void setPostDate(Date value) { _postDate = value; }

    private boolean _isCachedResponse;
    public boolean getIsCachedResponse() { return _isCachedResponse; }
    public void setIsCachedResponse(boolean value) { _isCachedResponse = value; }

    private ResponseStatus _responseStatus;
    public ResponseStatus getResponseStatus() { return _responseStatus; }
    public void setResponseStatus(ResponseStatus value) { _responseStatus = value; }

    /**
     * Returns the constant written as ObjectType so serialized data identifies its class.
     */
    public String getObjectType() {
        return "Responses.Social.TwitterLastTweetResponse";
    }

    /**
     * Each mismatch breaks out of the do-while(false) block with areEqual still false; only
     * passing every check sets it true.
     */
    public boolean equals(Object other) {
        boolean areEqual = false;

        if (this == other) {
            areEqual = true;
        } else if(other instanceof TwitterLastTweetResponse) {
            
            do {
                TwitterLastTweetResponse obj = (TwitterLastTweetResponse)other;
                // Screen name and tweet text are compared through the shared string helper.
                if (!JsonSerializationHelper.stringsAreNullOrEqual(getScreenName(), obj.getScreenName())) { break; }
                if (!JsonSerializationHelper.stringsAreNullOrEqual(getLastTweet(), obj.getLastTweet())) { break; }
                // Date.equals compares the exact millisecond instant, so two dates in the same
                // second that differ by even one millisecond are unequal. Both null counts as a
                // match.
                if(getPostDate() == null) {
                    if(obj.getPostDate() != null) { break; }
                } else if(!getPostDate().equals(obj.getPostDate())) { break; }
                if (getIsCachedResponse() != obj.getIsCachedResponse()) { break; }
                if(getResponseStatus() == null) {
                    if(obj.getResponseStatus() != null) { break; }
                } else if(!getResponseStatus().equals(obj.getResponseStatus())) { break; }
                areEqual = true;
            } while (false);
        }
        return areEqual;
    }
    
    /**
     * PostDate is not written as a raw Date. It goes through the helper's string serializer and is
     * written only when it is present.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("ObjectType", getObjectType());
        if (getScreenName() != null) { json.put("ScreenName", getScreenName()); }
        if (getLastTweet() != null) { json.put("LastTweet", getLastTweet()); }
        if (getPostDate() != null) { json.put("PostDate", JsonSerializationHelper.serializeDateToString(getPostDate())); }
        json.put("IsCachedResponse", getIsCachedResponse());
        if (getResponseStatus() != null) { json.put("ResponseStatus", getResponseStatus().toJson()); }
        return json;
    }
}
