/*
 * Sends batched JSON requests to a remote service over one shared Apache HttpClient, and uploads
 * media files through an inner uploader that reuses that client. The constructors set the
 * connection limit, build the client, derive a versioned service URL from protocol and host, then
 * apply default retry and timeout settings, in that order because the setters write into the
 * client's parameters. Each sendRequest overload serializes a RequestBatch, posts it as a form
 * field with the token in the query string, retries empty answers, and parses the JSON reply into
 * a ResponseBatch. MediaUploader posts multipart files to sibling upload URLs and, for gallery
 * uploads, follows with a batched property update through the same sendRequest path. Call shutdown
 * last, because it closes the shared connection manager.
 */
package com.solderex.sdk;

import com.solderex.sdk.Models.Discovery.DiscoverySection;
import com.solderex.sdk.Models.Media.GalleryKey;
import com.solderex.sdk.Models.Media.PhotoKey;
import com.solderex.sdk.Models.Media.VideoKey;
import com.solderex.sdk.Models.Reactions.ReviewKey;
import com.solderex.sdk.Models.System.Exceptions.ResponseException;
import com.solderex.sdk.Models.System.Exceptions.ResponseExceptionLevel;
import com.solderex.sdk.Models.Users.UserKey;
import com.solderex.sdk.Requests.Media.UpdatePhotoActionRequest;
import com.solderex.sdk.Requests.Media.UpdateVideoActionRequest;
import com.solderex.sdk.auth.AuthenticationTokenException;
import com.solderex.sdk.auth.UserAuthenticationToken;
import com.solderex.sdk.batching.RequestBatch;
import com.solderex.sdk.batching.ResponseBatch;
import com.solderex.sdk.batching.ResponseEnvelope;
import com.solderex.sdk.http.CountingFileBody;
import com.solderex.sdk.http.UploadProgressListener;
import com.solderex.sdk.util.ResponseExceptionChecker;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPInputStream;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.HttpVersion;
import org.apache.http.NameValuePair;
import org.apache.http.auth.AuthScope;
import org.apache.http.auth.Credentials;
import org.apache.http.client.CookieStore;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.protocol.ClientContext;
import org.apache.http.conn.params.ConnManagerPNames;
import org.apache.http.conn.params.ConnPerRoute;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.conn.routing.HttpRoute;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.impl.cookie.BasicClientCookie;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HTTP;
import org.apache.http.protocol.HttpContext;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Entry point for sending and receiving Pluck API requests and responses
 * to the Pluck server.
 */
public class PluckServer {


    public static final String CURRENT_VERSION = "tags/REL-5.3.6_10625c3358f3e39ada4cca43ac30d66fdb3ac791";
    /**
     * Branch tag that forms the last segment of the service path built by buildServiceUrl.
     */
    public static final String CURRENT_VERSION_BRANCH = "tags/REL-5.3.6";

    /**
     * Default for _maxConnectionAttempts is one attempt, so an empty reply fails at once unless
     * setMaxConnectionAttempts raises it.
     */
    private static final int DEFAULT_MAX_CONNECTION_ATTEMPTS = 1;
    /**
     * Default connection-establishment timeout of five seconds, applied by the constructor; the
     * socket read timeout is left at the client's default.
     */
    private static final int DEFAULT_WEB_TIMEOUT_MILLISECONDS = 5000;

    /**
     * Used as both the pool-wide limit and the per-route limit when no count is given.
     */
    private static final int DEFAULT_MAX_SIMULTANEOUS_CONNECTIONS = 20;
    /**
     * Read by instantiateHttpClient and by the per-route callback, so the constructor assigns it
     * before building the client; every constructor chains to that one, so the zero here never
     * sizes a pool.
     */
    private int _maxSimultaneousConnections = 0;
    /**
     * Upper bound on posts per batch in getResponseFromServer; zero or a negative value makes that
     * method throw without sending anything.
     */
    private int _maxConnectionAttempts;
    /**
     * Base URL ending in the versioned SDK path; MediaUploader derives its upload URLs from it.
     */
    private String _serviceUrl;
    /**
     * One client shared by every batch request and every MediaUploader; its pooled connection
     * manager lets several threads use it at once.
     */
    private DefaultHttpClient _httpClient;


    /**
     * Constructor
     * @param serviceUrl Base URL for a running instance of the Pluck server
     */
    public PluckServer(String serviceUrl)
        throws MalformedURLException
    {
        // Delegates with the default pool size of 20.
        this(serviceUrl, DEFAULT_MAX_SIMULTANEOUS_CONNECTIONS);
    }


    /**
     * Constructor
     * @param serviceUrl Base URL for a running instance of the Pluck server
     * @param maxSimultaneousConnections Max number of connections accepted per service url
     */
    public PluckServer(String serviceUrl, int maxSimultaneousConnections)
        throws MalformedURLException
    {

        // Only the protocol and host of the given URL are kept, and its path, query and any
        // explicit port are dropped before buildServiceUrl rebuilds the path. An unparsable URL
        // throws MalformedURLException here.
        this(new URL(serviceUrl).getProtocol(),
            new URL(serviceUrl).getHost(),
            maxSimultaneousConnections);
    }


    /**
     * Constructor
     * @param protocol URL Schema ('http' or 'https')
     * @param host Web server domain
     */
    public PluckServer(String protocol, String host)
        throws MalformedURLException
    {
        // Uses the default pool size of 20 connections.
        this(protocol, host, DEFAULT_MAX_SIMULTANEOUS_CONNECTIONS);
    }


    /**
     * Constructor
     * @param protocol URL Schema ('http' or 'https')
     * @param host Web server domain
     * @param maxSimultaneousConnections Max number of connections accepted per service url
     */
    public PluckServer(String protocol, String host, int maxSimultaneousConnections)
        throws MalformedURLException
    {
        // Assigned first because instantiateHttpClient reads it when sizing the pool.
        _maxSimultaneousConnections = maxSimultaneousConnections;

        // The client must exist before the timeout setter below, which writes into its parameters.
        instantiateHttpClient();

        // A protocol the URL class does not know throws MalformedURLException here, after the
        // client has already been built.
        _serviceUrl = buildServiceUrl(protocol, host);

        // Starts with a single attempt, so callers who want retries must raise it afterwards.
        setMaxConnectionAttempts(DEFAULT_MAX_CONNECTION_ATTEMPTS);
        // Sets only the connect timeout; the read timeout is set separately through
        // setSocketTimeoutMilliseconds.
        setMaxWebTimeoutMilliseconds(DEFAULT_WEB_TIMEOUT_MILLISECONDS);
    }


    /**
     * Builds the base URL to reach the Pluck in-process REST service
     * @throws java.net.MalformedURLException
     */
    private static String buildServiceUrl(String protocol, String host)
        throws MalformedURLException
    {
        // The path is /ver1.0/sdk/java/ followed by the branch tag, and the URL takes the
        // protocol's default port. MediaUploader later replaces everything from ver1.0/ onward.
        return new URL(protocol, host, "/ver1.0/sdk/java/" + CURRENT_VERSION_BRANCH).toString();
    }


    /**
     * Builds the pooled client. The total and per-route limits both equal
     * _maxSimultaneousConnections, so a single host may take the whole pool.
     */
    private void instantiateHttpClient() {
 
        // Create an HttpClient with the ThreadSafeClientConnManager.
        // This connection manager must be used if more than one thread will
        // be using the HttpClient.
        HttpParams httpClientParams = new BasicHttpParams();
        httpClientParams.setIntParameter(ConnManagerPNames.MAX_TOTAL_CONNECTIONS,
            _maxSimultaneousConnections);
        httpClientParams.setParameter(ConnManagerPNames.MAX_CONNECTIONS_PER_ROUTE,
            new ConnPerRoute() {
                // Called by the pool for each route; it reads the field at call time rather than a
                // copy taken here.
                public int getMaxForRoute(HttpRoute route) {
                    return _maxSimultaneousConnections;
                }
            });

        // Only http on port 80 and https on port 443 get socket factories, so the service URL's
        // protocol must be one of these two for requests to be routed.
        SchemeRegistry schemeRegistry = new SchemeRegistry();
        schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
        schemeRegistry.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));

        ThreadSafeClientConnManager cm = new ThreadSafeClientConnManager(httpClientParams, schemeRegistry);

        HttpParams params = new BasicHttpParams();
        // HTTP/1.1, with UTF-8 as the default content charset for entities that don't name one.
        HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
        HttpProtocolParams.setContentCharset(params, HTTP.UTF_8);
        // With expect-continue off, POST bodies are sent with the headers instead of waiting for a
        // 100 Continue reply.
        HttpProtocolParams.setUseExpectContinue(params, false);

        _httpClient = new DefaultHttpClient(cm, params);
    }


    /**
     * When a web proxy is between the platform library and the Pluck server
     * the use of this method will be necessary.
     */
    public void setProxy(String hostname, int port, Credentials proxyCredentials)
    {
        // The proxy is set on the shared client's parameters, so it applies to every later
        // request, uploads included.
        HttpHost proxy = new HttpHost(hostname, port);
        _httpClient.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY, proxy);
        // Credentials are scoped to the proxy's own host and port; with null credentials only the
        // route changes.
        if (proxyCredentials != null) {
            _httpClient.getCredentialsProvider().setCredentials(
                new AuthScope(hostname, port),
                proxyCredentials);
        }
    }


    /**
     * Closes the shared client's pooled connection manager. Call it once all requests and
     * uploaders are finished, as nothing here rebuilds the client.
     */
    public void shutdown()
    {
        _httpClient.getConnectionManager().shutdown();
    }


    /**
     * Calls Pluck REST service with the given JSON {@link RequestBatch}, automatically
     * parsing the JSON response into a {@link ResponseBatch} instance.
     * @param requestBatch A {@link RequestBatch} that contains one or more Pluck API requests
     * @param authToken User authentication token
     * @return A {@link ResponseBatch} instance
     */
    public ResponseBatch sendRequest(RequestBatch requestBatch, String authToken)
        throws JSONException, ParseException, IOException
    {
        // A plain token string is sent under the query parameter name "at".
        return sendRequest(requestBatch, authToken, "at");
    }


    /**
     * A fresh token is generated on every call, and the token object supplies the parameter name.
     */
    public ResponseBatch sendRequest(RequestBatch requestBatch, UserAuthenticationToken authToken)
            throws JSONException, ParseException, IOException, AuthenticationTokenException {
        return getResponseFromServer(requestBatch.toJson(), authToken.generateToken(), authToken.getCookieName());
    }

    /**
     * Calls Pluck REST service with the given JSON {@link RequestBatch}, automatically
     * parsing the JSON response into a {@link ResponseBatch} instance.
     * @param requestBatch A {@link RequestBatch} that contains one or more Pluck API requests
     * @param authToken User authentication token
     * @param cookieName Name of the query parameter that carries the token
     * @return A {@link ResponseBatch} instance
     */
    public ResponseBatch sendRequest(RequestBatch requestBatch, String authToken, String cookieName)
        throws JSONException, ParseException, IOException
    {
        return getResponseFromServer(requestBatch.toJson(), authToken, cookieName);
    }

    /**
     * The given cookie store is attached to this request's context only; the token still travels
     * in the query string.
     */
    public ResponseBatch sendRequest(RequestBatch requestBatch, String authToken, String cookieName, CookieStore cookieStore)
            throws JSONException, ParseException, IOException
    {
        return getResponseFromServer(requestBatch.toJson(), authToken, cookieName, cookieStore);
    }


    /**
     * Calls Pluck REST service with the JSON request batch
     * and parses response as {@link ResponseBatch} object.
     * @param jsonRequestBatch JSON form of a RequestBatch of one or more API calls
     * @param authToken Authenticated user's authentication cookie value
     * @return JSON response
     * @throws JSONException
     * @throws ParseException
     * @throws IOException
     */
    private ResponseBatch getResponseFromServer(JSONObject jsonRequestBatch, String authToken, String cookieName)
        throws JSONException, ParseException, IOException
    {
        // With no cookie store, the request falls back to the shared client's own cookie handling.
        return getResponseFromServer(jsonRequestBatch, authToken, cookieName, null);
    }

    /**
     * Calls Pluck REST service with the JSON request batch
     * and parses response as {@link ResponseBatch} object.
     * Will loop upto {@link #_maxConnectionAttempts} times, if necessary,
     * before throwing an {@link java.io.IOException}.
     * @param jsonRequestBatch JSON form of a RequestBatch of one or more API calls
     * @param authToken Authenticated user's authentication cookie value
     * @return JSON response
     * @throws JSONException
     * @throws ParseException
     * @throws IOException
     */
    private ResponseBatch getResponseFromServer(JSONObject jsonRequestBatch, String authToken, String cookieName, CookieStore cookieStore)
        throws JSONException, ParseException, IOException
    {
        JSONObject jsonResponseBatch = null;

        // Trace with max attempts set to 3: an empty reply on try 1 sleeps and retries, and a
        // non-empty reply on try 2 returns at once. Three empty replies lead to the exception
        // below.
        int connectionAttemptCount = 0;
        while (connectionAttemptCount < _maxConnectionAttempts) {
            connectionAttemptCount++;

            // call service
            jsonResponseBatch = postToServer(jsonRequestBatch, authToken, cookieName, cookieStore);

            // A non-200 status yields null, and an empty object {} has length zero; both count as
            // failed attempts. An IOException thrown by postToServer leaves the loop without a
            // retry, so only null or empty replies are retried.
            if (jsonResponseBatch != null && jsonResponseBatch.length() > 0) {
                return ResponseBatch.fromJson(jsonResponseBatch);
            }

            try {
                // Half-second pause between attempts. It also runs after the last failed attempt,
                // before the exception is thrown.
                Thread.sleep(500);
            } catch (InterruptedException e) {
                // keep the interrupt status and stop retrying
                Thread.currentThread().interrupt();
                break;
            }
        }

        // Reached when every attempt gave no content, when the attempt count is zero or less, or
        // when the sleep was interrupted.
        throw new IOException("Exceeded maximum number of connection attempts while trying to submit JSON request.");
    }


    /**
     * Posts one serialized batch and returns the parsed JSON object, or null when the status isn't
     * 200 or there is no body.
     */
    private JSONObject postToServer(JSONObject jsonRequestBatch, String authToken, String cookieName, CookieStore cookieStore)
            throws IOException, JSONException {
        String url = _serviceUrl;
        // The token goes into the query string, URL-encoded. With cookieName "at" and token "a
        // b/c", the URL gains ?at=a+b%2Fc. A null or empty token leaves the base URL as it is and
        // ignores cookieName.
        if (authToken != null && authToken.length() > 0) {
            StringBuffer urlBuf = new StringBuffer(_serviceUrl);

            urlBuf.append("?");
            urlBuf.append(cookieName);
            urlBuf.append("=");
            urlBuf.append(URLEncoder.encode(authToken, "UTF-8"));
            url = urlBuf.toString();
        }

        HttpPost request = new HttpPost(url);

        String jsonString = jsonRequestBatch.toString();
        List<NameValuePair> nvps = new ArrayList<NameValuePair>();
        // The whole batch is sent as a single form field named jsonRequest, form-encoded as UTF-8.
        nvps.add(new BasicNameValuePair("jsonRequest", jsonString));
        request.setEntity(new UrlEncodedFormEntity(nvps, HTTP.UTF_8));
        request.setHeader("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        // Gzip is requested here and decoded below when the reply's Content-Encoding says gzip.
        request.setHeader("Accept-Encoding", "gzip");
        // Referer is set to the base service URL on every batch post.
        request.setHeader("Referer", _serviceUrl);

        // A fresh context per call keeps a caller's cookie store from reaching other requests on
        // the shared client.
        HttpContext localContext = new BasicHttpContext();
        if (cookieStore != null)
          localContext.setAttribute(ClientContext.COOKIE_STORE, cookieStore);

        HttpResponse response = _httpClient.execute(request, localContext);

        JSONObject jsonResponseBatch = null;
        int statusCode = response.getStatusLine().getStatusCode();
        if (statusCode == HttpStatus.SC_OK) {
            HttpEntity entity = response.getEntity();
            if (entity != null) {
                try {
                    InputStream instream = entity.getContent();

                    InputStream jsonIS = instream;
                    Header contentEncoding = response.getFirstHeader("Content-Encoding");
                    // The encoding check ignores case, so GZIP and gzip both wrap the stream; any
                    // other encoding is read as it is.
                    if (contentEncoding != null && contentEncoding.getValue().equalsIgnoreCase("gzip")) {
                        jsonIS = new GZIPInputStream(instream);
                    }
                    String rval = convertStreamToString(jsonIS);
                    // Closing the outer stream also closes the entity stream it wraps.
                    jsonIS.close();
                    // Throws JSONException when the body is not a JSON object, for example an HTML
                    // page served with status 200; the finally block still releases the
                    // connection.
                    jsonResponseBatch = new JSONObject(rval);
                } finally {
                    // Consuming the entity returns the pooled connection whether parsing succeeded
                    // or not.
                    entity.consumeContent();
                }
            }
        } else if (response.getEntity() != null) {
            // Non-200 bodies are drained unread so their connection goes back to the pool. The
            // method then returns null, which the caller treats as a failed attempt.
            response.getEntity().consumeContent();
        }

        return jsonResponseBatch;
    }


    /**
     * Decodes the stream as UTF-8 into a String, in chunks of up to 65536 chars; it does not close
     * the stream.
     */
    private static String convertStreamToString(InputStream is)
        throws IOException {

        final char[] buffer = new char[0x10000];
        StringBuilder out = new StringBuilder();

        Reader in = new InputStreamReader(is, "UTF-8");
        int read;
        do {
            read = in.read(buffer, 0, buffer.length);
            // A read of zero chars appends nothing and the loop continues; only -1 ends it.
            if (read>0) {
                out.append(buffer, 0, read);
            }
        } while (read>=0);
    
        return out.toString();
    }


    /**
     * Takes effect on the next batch; values below 1 make every send throw without posting.
     */
    public void setMaxConnectionAttempts(int val)
    {
        _maxConnectionAttempts = val;
    }


    public int getMaxConnectionAttempts()
    {
        return _maxConnectionAttempts;
    }


    /**
     * Sets the time allowed to open a connection on the shared client, which affects all later
     * requests.
     */
    public void setMaxWebTimeoutMilliseconds(int val)
    {
        HttpConnectionParams.setConnectionTimeout(_httpClient.getParams(), val);
    }

    /**
     * Sets how long to wait for data on an open socket; zero means no limit in HttpClient.
     */
    public void setSocketTimeoutMilliseconds(int val){
        HttpConnectionParams.setSoTimeout(_httpClient.getParams(), val);
    }

    /**
     * Reads back the connection timeout, not the socket timeout.
     */
    public int getMaxWebTimeoutMillieconds()
    {
        return HttpConnectionParams.getConnectionTimeout(_httpClient.getParams());
    }

    public int getSocketTimeoutMilliseconds(){
        return HttpConnectionParams.getSoTimeout(_httpClient.getParams());
    }

    public String getServiceUrl()
    {
        return _serviceUrl;
    }


    /**
     * Uploads media files as multipart posts over the outer server's shared client, bound to one
     * token, cookie name and cookie store for its lifetime. Gallery uploads then set properties
     * through the outer sendRequest, while review and avatar uploads stop after the file post.
     */
    public class MediaUploader {
        private String _authToken;
        private String _cookieName;
        /**
         * May be null, in which case uploads and follow-up batches use the shared client's own
         * cookies.
         */
        private CookieStore _cookieStore;
        private String _photoUploadUrl;
        private String _videoUploadUrl;
        private String _reviewPhotoUploadUrl;
        private String _reviewVideoUploadUrl;
        private String _avatarUploadUrl;

        /**
         * Private, so instances come only from the getMediaUploader methods.
         */
        private MediaUploader(String authToken, String cookieName, CookieStore cookieStore) {
            _authToken = authToken;
            _cookieName = cookieName;
            _cookieStore = cookieStore;
            String baseServiceUrl = PluckServer.this.getServiceUrl();
            _photoUploadUrl = baseServiceUrl.replaceFirst("ver1\\.0/.*", "ver1.0/Photo/Upload");
            _videoUploadUrl = baseServiceUrl.replaceFirst("ver1\\.0/.*", "ver1.0/Video/Upload");
            _reviewPhotoUploadUrl = baseServiceUrl.replaceFirst("ver1\\.0/.*", "ver1.0/Photo/UploadToReview");
            _reviewVideoUploadUrl = baseServiceUrl.replaceFirst("ver1\\.0/.*", "ver1.0/Video/UploadToReview");
            _avatarUploadUrl = baseServiceUrl.replaceFirst("ver1\\.0/.*", "ver1.0/Persona/UploadUserAvatar");
        }

        /**
         * Uploads a photo in one post, then sets title, description, tags and section in a second,
         * batched call; title and description are not part of the upload itself.
         */
        public PhotoKey UploadImageFileToGallery(GalleryKey galleryKey, String filenameWithPath, UserKey userKey,
                                                 String photoTitle, String photoDescription, String photoTags, String sectionId, UploadProgressListener progressListener)
                throws JSONException, ParseException, IOException {
            String uploadUrl = _photoUploadUrl;

            // first pass - upload the file
            List<NameValuePair> nvps = new ArrayList<NameValuePair>();
            // This entry's value is a filesystem path, which post turns into a file part instead
            // of a text field.
            nvps.add(new BasicNameValuePair("Filedata", filenameWithPath));
            nvps.add(new BasicNameValuePair("galleryKey", galleryKey.getKey()));
            nvps.add(new BasicNameValuePair("userKey", userKey.getKey()));

            HttpResponse response = post(uploadUrl, nvps, progressListener);

            int statusCode = response.getStatusLine().getStatusCode();
            if (statusCode == HttpStatus.SC_OK) {
                HttpEntity entity = response.getEntity();
                InputStream instream = entity.getContent();

                // Because post buffered the body, reading it here does not hold a pooled
                // connection.
                String responseHtml = readInputStreamAsString(instream);

                // the key is the text after the last '>' of the response
                String photoKeyStr = responseHtml.substring(responseHtml.lastIndexOf('>') + 1).trim();

                // second pass - set desired info on media
                PhotoKey photoKey = new PhotoKey();
                // For a reply like <b>done</b> ABC123, the key is ABC123. A reply with no '>' is
                // used whole after trimming, since lastIndexOf gives -1 and the substring starts
                // at 0.
                photoKey.setKey(photoKeyStr);

                // The second pass goes through the same retry loop as any batch, using this
                // uploader's token, cookie name and cookie store.
                ResponseBatch rb = setPhotoProperties(photoKey, photoTitle, photoDescription, photoTags, sectionId);

                // Only Error-level exceptions abort, and the first one found becomes the
                // IOException text as code name plus message. Lower levels are ignored and the key
                // is returned. Nothing here removes the already uploaded file when this throws.
                if (ResponseExceptionChecker.batchHasErrors(rb)) {
                    for (ResponseEnvelope renv : rb.getEnvelopes()) {
                        for (ResponseException excep : renv.getPayload().getResponseStatus().getExceptions()) {
                            if (excep.getExceptionLevel().equals(ResponseExceptionLevel.Error)) {
                                throw new IOException(excep.getExceptionCode().name() + " " + excep.getExceptionMessage());
                            }
                        }
                    }
                }

                return photoKey;
            } else {
                // Any non-200 upload status ends here, before any property update is sent.
                throw new IOException("Unable to parse photo key from file upload response.");
            }
        }

        /**
         * Unlike the photo path, title and description go with the upload itself and are sent
         * again in the property update.
         */
        public VideoKey UploadVideoFileToGallery(GalleryKey galleryKey, String filenameWithPath, UserKey userKey,
                                                 String videoTitle, String videoDescription, String videoTags, String sectionId, UploadProgressListener progressListener)
                throws JSONException, ParseException, IOException {
            String uploadUrl = _videoUploadUrl;

            // first pass - upload the file
            List<NameValuePair> nvps = new ArrayList<NameValuePair>();
            nvps.add(new BasicNameValuePair("Filedata", filenameWithPath));
            nvps.add(new BasicNameValuePair("galleryKey", galleryKey.getKey()));
            nvps.add(new BasicNameValuePair("userKey", userKey.getKey()));
            nvps.add(new BasicNameValuePair("title", videoTitle));
            nvps.add(new BasicNameValuePair("description", videoDescription));
            // Sent as the text false in its own form field.
            nvps.add(new BasicNameValuePair("isDefaultDescr", Boolean.toString(false)));

            HttpResponse response = post(uploadUrl, nvps, progressListener);

            int statusCode = response.getStatusLine().getStatusCode();
            if (statusCode == HttpStatus.SC_OK) {
                HttpEntity entity = response.getEntity();
                InputStream instream = entity.getContent();

                String responseHtml = readInputStreamAsString(instream);

                // the key is the text after the last '>' of the response
                String videoKeyStr = responseHtml.substring(responseHtml.lastIndexOf('>') + 1).trim();

                VideoKey videoKey = new VideoKey();
                videoKey.setKey(videoKeyStr);

                // Sends title, description, tags and section through the batched update, using
                // this uploader's credentials.
                ResponseBatch rb = setVideoProperties(videoKey, videoTitle, videoDescription, videoTags, sectionId);

                if (ResponseExceptionChecker.batchHasErrors(rb)) {
                    for (ResponseEnvelope renv : rb.getEnvelopes()) {
                        for (ResponseException excep : renv.getPayload().getResponseStatus().getExceptions()) {
                            if (excep.getExceptionLevel().equals(ResponseExceptionLevel.Error)) {
                                // Here the IOException text is the message alone, without the
                                // exception code.
                                throw new IOException(excep.getExceptionMessage());
                            }
                        }
                    }
                }

                return videoKey;
            } else {
                throw new IOException("Unable to parse video key from file upload response.");
            }
        }

        /**
         * Single post to the review endpoint. No property update follows, and tags, section and
         * user key are not sent.
         */
        public PhotoKey UploadImageFileForReview(ReviewKey reviewKey, String filenameWithPath,
                                                 String photoTitle, String photoDescription, UploadProgressListener progressListener) throws IOException {

            String uploadUrl = _reviewPhotoUploadUrl;
            List<NameValuePair> nvps = new ArrayList<NameValuePair>();
            nvps.add(new BasicNameValuePair("Filedata", filenameWithPath));
            nvps.add(new BasicNameValuePair("reviewKey", reviewKey.getKey()));
            nvps.add(new BasicNameValuePair("title", photoTitle));
            nvps.add(new BasicNameValuePair("description", photoDescription));

            HttpResponse response = post(uploadUrl, nvps, progressListener);

            int statusCode = response.getStatusLine().getStatusCode();
            if (statusCode == HttpStatus.SC_OK) {
                HttpEntity entity = response.getEntity();
                InputStream instream = entity.getContent();

                String responseHtml = readInputStreamAsString(instream);

                // the key is the text after the last '>' of the response
                String photoKeyStr = responseHtml.substring(responseHtml.lastIndexOf('>') + 1).trim();

                PhotoKey photoKey = new PhotoKey();
                photoKey.setKey(photoKeyStr);

                // Returned exactly as parsed from the reply; no batch call follows to check it.
                return photoKey;
            } else {
                throw new IOException("Unable to parse photo key from file upload response.");
            }
        }

        /**
         * Same flow as UploadImageFileForReview, with the key wrapped as a VideoKey.
         */
        public VideoKey UploadVideoFileForReview(ReviewKey reviewKey, String filenameWithPath,
                                                 String videoTitle, String videoDescription, UploadProgressListener progressListener) throws IOException {

            String uploadUrl = _reviewVideoUploadUrl;
            List<NameValuePair> nvps = new ArrayList<NameValuePair>();
            nvps.add(new BasicNameValuePair("Filedata", filenameWithPath));
            nvps.add(new BasicNameValuePair("reviewKey", reviewKey.getKey()));
            nvps.add(new BasicNameValuePair("title", videoTitle));
            nvps.add(new BasicNameValuePair("description", videoDescription));

            HttpResponse response = post(uploadUrl, nvps, progressListener);

            int statusCode = response.getStatusLine().getStatusCode();
            if (statusCode == HttpStatus.SC_OK) {
                HttpEntity entity = response.getEntity();
                InputStream instream = entity.getContent();

                String responseHtml = readInputStreamAsString(instream);

                // the key is the text after the last '>' of the response
                String videoKeyStr = responseHtml.substring(responseHtml.lastIndexOf('>') + 1).trim();

                VideoKey videoKey = new VideoKey();
                videoKey.setKey(videoKeyStr);

                return videoKey;
            } else {
                throw new IOException("Unable to parse photo key from file upload response.");
            }
        }

        /**
         * Posts an avatar image for a user and returns the reply's trimmed text after the last
         * '>', as a status string rather than a key.
         */
        public String UploadAvatarImageFile(UserKey userKey, String filenameWithPath, UploadProgressListener progressListener) throws IOException {

            String uploadUrl = _avatarUploadUrl;
            List<NameValuePair> nvps = new ArrayList<NameValuePair>();
            nvps.add(new BasicNameValuePair("Filedata", filenameWithPath));
            nvps.add(new BasicNameValuePair("userKey", userKey.getKey()));

            HttpResponse response = post(uploadUrl, nvps, progressListener);

            int statusCode = response.getStatusLine().getStatusCode();
            if (statusCode == HttpStatus.SC_OK) {
                HttpEntity entity = response.getEntity();
                InputStream instream = entity.getContent();

                String imageString = readInputStreamAsString(instream);

                // the status is the text after the last '>' of the response
                return imageString.substring(imageString.lastIndexOf('>') + 1).trim();
            } else {
                throw new IOException("Unable to parse status string from file upload response.");
            }
        }

        /**
         * Builds a multipart body from the pairs in list order. The entry named Filedata, in any
         * case, becomes a file part that reports progress to the listener; every other entry
         * becomes a UTF-8 text part.
         */
        private HttpResponse post(String uploadUrl, List<NameValuePair> nvps, UploadProgressListener progressListener) throws IOException {
            HttpContext localContext = new BasicHttpContext();
            HttpPost request = new HttpPost(uploadUrl);

            MultipartEntity mpEntity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);

            for (int index = 0; index < nvps.size(); index++) {
                if (nvps.get(index).getName().equalsIgnoreCase("Filedata")) {
                    // The File wraps the path as given; its existence is not checked here.
                    mpEntity.addPart(nvps.get(index).getName(), new CountingFileBody(new File(nvps.get(index).getValue()), progressListener));
                } else {
                    mpEntity.addPart(nvps.get(index).getName(), new StringBody(nvps.get(index).getValue(), Charset.forName("UTF-8")));
                }
            }
            request.setEntity(mpEntity);

            // The cookie store is set on this request's context only, so the cookie store of the
            // HttpClient shared with the outer PluckServer is left as it is.
            if (_cookieStore != null)
                localContext.setAttribute(ClientContext.COOKIE_STORE, _cookieStore);

            HttpResponse response = _httpClient.execute(request, localContext);
            // The body is read into memory here so the pooled connection is released.
            if (response.getEntity() != null) {
                response.setEntity(new BufferedHttpEntity(response.getEntity()));
            }
            return response;

        }

        /**
         * Reads the stream byte by byte into memory and decodes it with the platform's default
         * charset, not UTF-8; the stream is left open.
         */
        private String readInputStreamAsString(InputStream inputStream) throws IOException {

            BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);
            ByteArrayOutputStream byteArrayBuffer = new ByteArrayOutputStream();

            int current = bufferedInputStream.read();

            while (current != -1) {
                byteArrayBuffer.write((byte) current);
                current = bufferedInputStream.read();
            }

            return byteArrayBuffer.toString();
        }

        /**
         * Builds a one-request batch that sets title, description, tags and section on the
         * uploaded photo; sectionId becomes the section's name.
         */
        private ResponseBatch setPhotoProperties(PhotoKey photoKey, String title, String description, String tags, String sectionId)
                throws JSONException, ParseException, IOException {

            UpdatePhotoActionRequest updatePhotoActionRequest = new UpdatePhotoActionRequest();
            updatePhotoActionRequest.setPhotoKey(photoKey);
            updatePhotoActionRequest.setTitle(title);
            updatePhotoActionRequest.setDescription(description);
            updatePhotoActionRequest.setTags(tags);
            DiscoverySection section = new DiscoverySection();
            section.setName(sectionId);
            updatePhotoActionRequest.setSection(section);

            RequestBatch requestBatch = new RequestBatch();
            requestBatch.addRequest(updatePhotoActionRequest);

            return sendRequest(requestBatch, _authToken, _cookieName, _cookieStore);
        }

        /**
         * Video counterpart of setPhotoProperties, with the same one-request batch.
         */
        private ResponseBatch setVideoProperties(VideoKey videoKey, String title, String description, String tags, String sectionId)
                throws JSONException, ParseException, IOException {

            UpdateVideoActionRequest updateVideoActionRequest = new UpdateVideoActionRequest();
            updateVideoActionRequest.setVideoKey(videoKey);
            updateVideoActionRequest.setTitle(title);
            updateVideoActionRequest.setDescription(description);
            updateVideoActionRequest.setTags(tags);

            DiscoverySection section = new DiscoverySection();
            section.setName(sectionId);
            updateVideoActionRequest.setSection(section);

            RequestBatch requestBatch = new RequestBatch();
            requestBatch.addRequest(updateVideoActionRequest);

            return sendRequest(requestBatch, _authToken, _cookieName, _cookieStore);
        }
    }

    /**
     * Anonymous uploader with no token, cookie name or cookie store. Property updates go out
     * without a token parameter and with the shared client's cookies.
     */
    public MediaUploader getMediaUploader() {
        return new MediaUploader(null, null, null);
    }

    public MediaUploader getMediaUploader( String authToken )
    {
        // Defaults the cookie name to "at", matching sendRequest.
        return getMediaUploader(authToken, "at");
    }

    public MediaUploader getMediaUploader( String authToken, String cookieName)
    {
        // Builds a one-cookie store that holds the token under cookieName for the parent domain of
        // the service host, with path /. The token then reaches the upload endpoints as a cookie,
        // as well as in batch query strings.
        CookieStore cookieStore = new BasicCookieStore();
        BasicClientCookie cookie = new BasicClientCookie(cookieName, authToken);
        cookie.setDomain(getDomainFromUrl(getServiceUrl()));
        cookie.setPath("/");
        cookieStore.addCookie(cookie);
        return getMediaUploader(authToken, cookieName, cookieStore);
    }

    public MediaUploader getMediaUploader( String authToken, String cookieName, CookieStore cookieStore)
    {
        // The given store is used as it is for every upload and follow-up batch of this uploader.
        return new MediaUploader(authToken, cookieName, cookieStore);
    }

    public MediaUploader getMediaUploader(UserAuthenticationToken authToken)
            throws AuthenticationTokenException {
        // Reads getAuthToken here, whereas sendRequest with the same token type calls
        // generateToken. A null token gives an anonymous uploader.
        if (authToken != null)
            return getMediaUploader(authToken.getAuthToken(), authToken.getCookieName());
        else
            return new MediaUploader(null, null, null);
    }

    private static String getDomainFromUrl(String url)
    {
        String domain = null;
        try
        {
            domain = new URL(url).getHost();
            int indexOfFirstDot = domain.indexOf('.');
            if (indexOfFirstDot > 0)
                domain = domain.substring(indexOfFirstDot + 1);
        } catch (MalformedURLException e) {}
        return domain;
    }

}
