package com.solderex.sdk.xtensions.rewardFeed;

import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.auth.AuthenticationTokenException;
import com.solderex.sdk.auth.UserAuthenticationToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URLEncoder;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.zip.GZIPInputStream;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.params.ConnManagerPNames;
import org.apache.http.conn.params.ConnPerRoute;
import org.apache.http.conn.routing.HttpRoute;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class will help you build your own rewards feed.
 * <p/>
 * You will need to pass in an Editor user to build this helper, as the underlying endpoint will return a 403 error to any non-Editor user.
 */
public class RewardFeedHelper {
	
	/**
	 * The current feed has one fixed path. The archive path gets "/year/month/day" appended in
	 * getFullUrl(Calendar).
	 */
	private static String PATH_TO_CURRENT = "/ver1.0/rewardFeed/current";
	private static String PATH_TO_ARCHIVE = "/ver1.0/rewardFeed/archive";
	private static String JSONPROP_POINTS_AWARDED = "PointsAwarded";
	private static String JSONPROP_GRANTED_BADGES = "GrantedBadges";
	private static String JSONPROP_REVOKED_BADGES = "RevokedBadges";
	private static String JSONPROP_ACTIVITY_DATE = "ActivityDate";
	private static String JSONPROP_ACTIVITY_NAME = "ActivityName";
	private static String JSONPROP_USER_KEY = "UserKey";
	private static String JSONPROP_POINT_COUNT = "Points";
	private static String JSONPROP_CURRENCY_TYPE = "CurrencyType";
	private static String JSONPROP_ENTRIES_ARRAY= "Entries";
	/**
	 * Both the entry ID and the batch ID use the key "Id". The entry one is read from each element
	 * of Entries, the batch one from the top-level object.
	 */
	private static String JSONPROP_ACTIVITY_ID = "Id";
	private static String JSONPROP_FEED_ID = "Id";
	private static String CHAR_BETWEEN_BADGE_FAMILY_AND_LEVEL = "\\|"; // escaped because split() takes a regular expression
	public static final int HTTP_STATUS_OK = 200;
	public static final int HTTP_STATUS_NO_FEED = 204; // this means NO CONTENT, not "no feed".
	public static final int HTTP_STATUS_BAD_USER = 403; // this means FORBIDDEN.
	private String urlRoot = null;
	private UserAuthenticationToken authToken = null;
	private DefaultHttpClient httpClient;
	private int maxSimultaneousConnections = 1;

	
	/**
	 * Generates a RewardFeedHelper.
	 * <p/>
	 * Sets the system to use one connection at a time, with a connection timeout of 60 seconds.
	 * If you need to change the timeouts you can call {@link #setWebRequestTimeout(int)} and {@link #setSocketTimeout(int)} on the resulting object.
	 *  
	 * @param rootPluckUrl
	 * <p/>
	 * The root URL of your Pluck site.
	 * @param editorLevelAuthToken
	 * <p/>
	 * An auth token associated with an Editor in the app.
	 * @throws IllegalArgumentException
	 * <p/>
	 * Thrown when the URL or the auth token is null. 
	 */
	public RewardFeedHelper(String rootPluckUrl, UserAuthenticationToken editorLevelAuthToken) throws IllegalArgumentException {
		if (rootPluckUrl == null)
			throw new IllegalArgumentException("rootPluckUrl can not be null; should be in the format 'http(s)://yourserver.yourdomain.com.");

		if (editorLevelAuthToken == null)
			throw new IllegalArgumentException("For the RewardFeedHelper constructor, editorLevelAuthToken cannot be null. Specify the administrative user to use on the feed request.");
		
		urlRoot = rootPluckUrl;
		authToken = editorLevelAuthToken;
		
		final HttpParams params = new BasicHttpParams();
		
		// One connection in total and one per route, so requests made through this helper run one
		// at a time over a single pooled connection.
		params.setIntParameter(ConnManagerPNames.MAX_TOTAL_CONNECTIONS, maxSimultaneousConnections);

		// The route limit reads maxSimultaneousConnections each time it is asked, not once when
		// the params are built.
		params.setParameter(ConnManagerPNames.MAX_CONNECTIONS_PER_ROUTE, new ConnPerRoute(){public int getMaxForRoute(HttpRoute route){return maxSimultaneousConnections;}});


		SchemeRegistry schemeRegistry = new SchemeRegistry();
		schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
		schemeRegistry.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));

		// The thread-safe manager lets the one client be shared. The connection limits above are
		// enforced by this manager.
		ClientConnectionManager cm = new ThreadSafeClientConnManager(params, schemeRegistry);
		HttpParams parms = new BasicHttpParams();
		HttpProtocolParams.setVersion(parms, HttpVersion.HTTP_1_1);
		HttpProtocolParams.setContentCharset(parms, "UTF-8");
		HttpProtocolParams.setUseExpectContinue(parms, false);
		
		httpClient = new DefaultHttpClient(cm, parms);
		
		// Only the connect timeout gets a default here, and the read timeout stays unset until
		// setSocketTimeout is called. Both setters change the shared client params, so they affect
		// later requests.
		setWebRequestTimeout(DEFAULT_WEB_TIMEOUT_MILLISECONDS);
	}
	
	/**
	 * 1000 * 60 = 60000 ms, which is 60 seconds.
	 */
	public static final int DEFAULT_WEB_TIMEOUT_MILLISECONDS = 1000 * 60;
	
	/**
	 * Set the number of milliseconds to wait before connection initialization times out.
	 */
	public void setWebRequestTimeout(int milliseconds) {
		HttpParams params = httpClient.getParams();
		HttpConnectionParams.setConnectionTimeout(params, milliseconds);
	}

	/**
	 * Set the number of milliseconds once a new connection is established the read will time out.
	 */	
	public void setSocketTimeout(int milliseconds) {
		HttpParams params = httpClient.getParams();
		HttpConnectionParams.setSoTimeout(params, milliseconds);
	}
	
	/**
	 * Retrieve reward-related feed items for the prior day. (A.K.A) "Yesterday".
	 * @throws JSONException 
	 * @throws EmptyFeedException the system returned a 204 NO CONTENT response because there are no feed items for yesterday.
	 * @returns a FeedItemBatch object containing AwardSummary objects for any rewards you can get for yesterday.
	 * {@link FeedItemBatch}
	 */
	public FeedItemBatch getFeedItemsForYesterday() throws JSONException, ParseException, IOException, AuthenticationTokenException {		
		// Uses the default time zone and the current time. Only the year, month and day fields end
		// up in the archive URL.
		Calendar yesterday = Calendar.getInstance();
		yesterday.add(Calendar.DATE, -1);
		return getFeedItems(yesterday, null);
	}
	
	/**
	 * Retrieve reward-related feed items from the current feed.
	 * If the feed's batch ID equals lastPulledId, the returned batch contains no items.
	 * @throws JSONException 
	 * @returns a FeedItemBatch object containing AwardSummary objects for the current feed.
	 * {@link FeedItemBatch}
	 */
	public FeedItemBatch getCurrentFeedItems(String lastPulledId) throws JSONException, ParseException, IOException, AuthenticationTokenException {
		// A null lastPulledId never matches a batch ID, so every entry is turned into summaries.
		return getFeedItems(null, lastPulledId);
	}

	/**
	 * Retrieve reward-related feed items from the current feed.
	 * @throws JSONException 
	 * @throws IOException
	 * @throws UnauthorizedFeedUserException
	 */
	public FeedItemBatch getCurrentFeedItems() throws JSONException, ParseException, IOException, AuthenticationTokenException {
		return getCurrentFeedItems(null);
	}


	/**
	 * Retrieve reward-related feed items for a specific day.
	 * @param sixAMGmtForDate a Calendar object set to the date from which you want to extract feed items. 
	 * @returns a FeedItemBatch object containing AwardSummary objects for any rewards you can get for that date.
	 * @throws JSONException 
	 * @throws EmptyFeedException the system returned a 204 NO CONTENT response because there are no feed items for the specified date.
	 * @throws ParseException 
	 * {@link FeedItemBatch}
	 */
	public FeedItemBatch getFeedItemsForPriorDate(Calendar sixAMGmtForDate) throws JSONException, ParseException, IOException, AuthenticationTokenException {
		return getFeedItems(sixAMGmtForDate, null);
	}

	
	
	private FeedItemBatch getFeedItems(Calendar sixAMGmtForFeedDate, String knownBatchId) throws ParseException, JSONException, EmptyFeedException, IOException, UnauthorizedFeedUserException, AuthenticationTokenException {
		// A null Calendar selects the current feed, any other value the archive feed for that day.
		HttpGet getFeedEvents =	prepareHttpRequest(getFeedUrl(sixAMGmtForFeedDate));
		BasicHttpContext localcontext = new BasicHttpContext(); 
		JSONObject responseObject = getJsonFromServer(getFeedEvents, localcontext);
	
		//Throw if nothing has been returned even if no permission error was reported!
		JSONArray badgeEvents = responseObject.getJSONArray(JSONPROP_ENTRIES_ARRAY);
		if (badgeEvents == null) {
			throw new IOException("Unspecified error getting feed from server");
		}
		// For a wrapped bare-array response this is the request URI, including the token query,
		// not an ID sent by the server.
		String batchId = responseObject.getString(JSONPROP_FEED_ID);
		FeedItemBatch retVal = new FeedItemBatch(getFeedEvents.getURI().toString(), batchId);
		//A batch that was already processed is returned without items.
		if (!batchId.equals(knownBatchId)) {
			for (int i = 0 ; i < badgeEvents.length(); ++i) {
				// Each entry yields zero, one or two summaries, the actor one always added before
				// the owner one.
				AwardSummary actorSummary = constructSummary(badgeEvents.getJSONObject(i), RecipientType.ACTOR);
				if (actorSummary != null) {
					retVal.addItem(actorSummary);
				}
				AwardSummary ownerSummary = constructSummary(badgeEvents.getJSONObject(i), RecipientType.OWNER);
				if (ownerSummary != null) {
					retVal.addItem(ownerSummary);
				}
			}
		}

		return retVal;
	}
	
	private AwardSummary constructSummary(JSONObject award, String forUserOfRecipientType) throws JSONException {
		AwardSummary retVal = null;
		// The entry must hold an object under the recipient type key and both badge arrays, or
		// org.json throws JSONException.
		JSONObject summarizedReward = award.getJSONObject(forUserOfRecipientType);
		boolean hasPointsAwarded =	summarizedReward.has(JSONPROP_POINTS_AWARDED);
		JSONArray grantedBadges = summarizedReward.getJSONArray(JSONPROP_GRANTED_BADGES);
		JSONArray revokedBadges = summarizedReward.getJSONArray(JSONPROP_REVOKED_BADGES);
		// The mere presence of PointsAwarded counts, even if its array is empty.
		boolean hasRecordedPointAwards = hasPointsAwarded;
		boolean hasRecordedBadgeAwards = grantedBadges.length() > 0;
		boolean hasRecordedBadgeRevocations = revokedBadges.length() > 0;
		// An entry with no points key and both badge arrays empty gives null, and the caller skips
		// it.
		if (hasRecordedPointAwards || hasRecordedBadgeRevocations || hasRecordedBadgeAwards) {
			PointSummary[] pointsAwarded = hasPointsAwarded ? constructAwards(summarizedReward.getJSONArray(JSONPROP_POINTS_AWARDED)) : null;
			
			Date activityDate;
			try {
				// The activity date is read from the entry itself, shared by its actor and owner
				// summaries.
				activityDate = JsonSerializationHelper.deserializeDateString(award.getString(JSONPROP_ACTIVITY_DATE));
			} catch (java.text.ParseException e) {
				// an unparseable activity date leaves the date null
				activityDate=null;
			}
			
			retVal = new AwardSummary(award.getString(JSONPROP_ACTIVITY_ID),
					award.getString(JSONPROP_ACTIVITY_NAME),
					activityDate, 
					summarizedReward.getString(JSONPROP_USER_KEY), 
					forUserOfRecipientType, 
					constructBadges(grantedBadges), 
					constructBadges(revokedBadges), 
					pointsAwarded);  
		}
		
		return retVal;
	}
	
	private PointSummary[] constructAwards(JSONArray awardSet) throws JSONException {
		// The array has one slot per element, in feed order. Points and CurrencyType are required
		// on each element.
		PointSummary[] retVal = new PointSummary[awardSet.length()];
		for (int i = 0; i < awardSet.length(); ++i) {
			JSONObject awardObject = awardSet.getJSONObject(i);
			retVal[i] = new PointSummary(awardObject.getInt(JSONPROP_POINT_COUNT), awardObject.getString(JSONPROP_CURRENCY_TYPE));
		}
		return retVal;
	}

	private BadgeSummary[] constructBadges(JSONArray badgeSet) throws JSONException {
		BadgeSummary[] retVal = new BadgeSummary[badgeSet.length()];
		for (int i = 0; i < badgeSet.length(); ++i) {
			// "A|B" splits into family "A" and level "B". Text with no separator becomes a family
			// with a null level. Anything after a second separator is dropped.
			String[] families = badgeSet.getString(i).split(CHAR_BETWEEN_BADGE_FAMILY_AND_LEVEL);
			String levelName = families.length > 1 ? families[1] : null;
				retVal[i] = new BadgeSummary(families[0], levelName);
		}
		return retVal;
	}
	
	private JSONObject getJsonFromServer(HttpGet request, HttpContext context) throws IOException, JSONException, UnauthorizedFeedUserException, EmptyFeedException {
		JSONObject retVal = null;
		HttpResponse response = httpClient.execute(request, context);
		int statusCode = response.getStatusLine().getStatusCode();
		// 204 and 403 map to their own IOException subclasses, so callers can catch them apart
		// from other statuses.
		if (statusCode != HTTP_STATUS_OK){
			HttpEntity errorEntity = response.getEntity();
			if (errorEntity != null) {
				errorEntity.consumeContent();
			}
			if (statusCode == HTTP_STATUS_NO_FEED) {
				throw new EmptyFeedException();
			}
			else if (statusCode == HTTP_STATUS_BAD_USER) {
				throw new UnauthorizedFeedUserException();
			} 
			else {
				String message = String.format("Unexpected status on feed request: HTTP code was %s: %s", statusCode, response.getStatusLine().getReasonPhrase());
				throw new IOException(message);
			}
		}
		else {
		    HttpEntity entity = response.getEntity();
		    // With a 200 and no entity the method returns null.
		    if (entity != null) {
		        try {
		            InputStream instream = entity.getContent();
		            Header contentEncoding = response.getFirstHeader("Content-Encoding");
		            // Gzip is undone only when the server says so in Content-Encoding. The request
		            // asks for it in prepareHttpRequest.
		            if (contentEncoding != null && contentEncoding.getValue().equalsIgnoreCase("gzip")) {
		                instream = new GZIPInputStream(instream);
		            }
		            String result = convertStreamToString(instream);
		            //If the response doesn't start with a { then its the array of objects. To make sure its parsed to JSON then wrap it convert to JSON string format. 
		            if (!result.startsWith("{")) {
		                result = String.format("{'%s':'%s','%s':%s}", JSONPROP_FEED_ID, request.getURI(), JSONPROP_ENTRIES_ARRAY, result);
		            }
		            retVal = new JSONObject(result);
		        } finally {
		            // Consuming the entity hands the only pooled connection back to the manager.
		            // Without it the next request would wait for a free connection.
		            entity.consumeContent();
		        }
		    }
		}
		return retVal;
	}
	
	private static String convertStreamToString(InputStream is) throws IOException {
        // 0x10000 = 65536 chars read per call. The whole body is collected in one string.
        final char[] buffer = new char[0x10000];
        StringBuilder out = new StringBuilder();
        //
        // The full content of the stream is loaded into memory.
        //
        Reader reader = new InputStreamReader(is, "UTF-8");
        int read;
        // read() returns -1 only at end of stream. A 0-char read is skipped and the loop goes on.
        do {
            read = reader.read(buffer, 0, buffer.length);
            if (read>0) {
                out.append(buffer, 0, read);
            }
        } while (read>=0);
        return out.toString();
    }
	
	private HttpGet prepareHttpRequest(String requestUrl) throws AuthenticationTokenException, IOException {
		final String token = authToken.getAuthToken();
        // The token goes in the query string, named by the cookie name and URL-encoded. An empty
        // token leaves the URL unchanged. requestUrl must not already carry a query, since "?" is
        // appended.
        String finalRequestUrl = (authToken != null && token.length() > 0) ? new StringBuffer(requestUrl).append("?").append(authToken.getCookieName()).append("=").append(URLEncoder.encode(token, "UTF-8")).toString()
        : requestUrl;

		HttpGet retVal = new HttpGet(finalRequestUrl);
		retVal.setHeader("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
	     retVal.setHeader("Accept-Encoding", "gzip");        
		
		return retVal;
	}
	
	private String getFullUrl() {
		return urlRoot + PATH_TO_CURRENT;
	}

	private String getFullUrl(Calendar sixAMGmtForFeedDate) {
		return urlRoot + PATH_TO_ARCHIVE + "/" + sixAMGmtForFeedDate.get(Calendar.YEAR) +"/" + (sixAMGmtForFeedDate.get(Calendar.MONTH) + 1) +"/" + sixAMGmtForFeedDate.get(Calendar.DAY_OF_MONTH);
	}
	
	/**
	 * Returns the URL that will be requested: the current feed when no date is given, else the archive feed for that date.
	 */
	public String getFeedUrl(Calendar sixAMGmtForFeedDate) {
		return sixAMGmtForFeedDate == null ? getFullUrl() : getFullUrl(sixAMGmtForFeedDate);
	}
}
