/*
 * Stand-in for the community/comments server that the comments SDK (com.solderex.sdk) talks to, which
 * can't be had here. It answers under /ver1.0/: the SDK's batch endpoint (/ver1.0/sdk/...), the five
 * media upload URLs and the reward feed. Its state (comments, users, uploaded files, reward entries) is
 * kept in memory, starting with the comments stored in stubs/www/community/comments.json. User tokens are
 * checked against the shared secret in the system property standin.secret, read at each request; unset, it
 * is the app's (R.string.pluck_shared_secret).
 */
package standin;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

public final class CommunityHandler implements HttpHandler {

	/** Name of the token's query parameter and cookie. */
	static final String TOKEN_NAME = "at";

	private static final List<String> UPLOAD_PATHS = List.of("/ver1.0/Photo/Upload", "/ver1.0/Video/Upload",
			"/ver1.0/Photo/UploadToReview", "/ver1.0/Video/UploadToReview", "/ver1.0/Persona/UploadUserAvatar");

	private static final class StoredComment {
		String id;
		JSONObject commentedOnKey;
		String parentId;
		String body;
		String url;
		Date postedAt;
		String ownerId;
		int replies;
		int depth;
	}

	private static final class User {
		String id;
		String displayName;
		String email;
		int comments;
	}

	private static final class FeedEntry {
		String id;
		Date date;
		String actorId;
		String ownerId;
	}

	private final Map<String, List<StoredComment>> commentsByItem = new HashMap<>();
	private final Map<String, StoredComment> commentsById = new HashMap<>();
	private final Map<String, User> users = new HashMap<>();
	private final Map<String, Map<String, Object>> media = new HashMap<>();
	private final List<FeedEntry> feed = new ArrayList<>();

	/** Starts with the comments stored in stubs/www/community/comments.json: article id -> comments, oldest first. */
	CommunityHandler() {
		File file = new File(StandInServer.WWW, "community/comments.json");
		if (!file.isFile()) {
			return;
		}
		try {
			JSONObject stored = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssX", Locale.US);
			for (Iterator<String> items = stored.keys(); items.hasNext();) {
				JSONObject key = key("Models.External.ExternalResourceKey", items.next());
				JSONArray list = stored.getJSONArray(key.getString("Key"));
				for (int i = 0; i < list.length(); i++) {
					StoredComment c = new StoredComment();
					c.id = UUID.randomUUID().toString();
					c.commentedOnKey = key;
					c.body = list.getJSONObject(i).getString("body");
					c.postedAt = format.parse(list.getJSONObject(i).getString("postedAt"));
					c.ownerId = user(list.getJSONObject(i).getString("user")).id;
					users.get(c.ownerId).comments++;
					comments(key).add(c);
					commentsById.put(c.id, c);
				}
			}
		} catch (IOException | JSONException | ParseException e) {
			throw new IllegalStateException("bad stored comments in " + file, e);
		}
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		try {
			if (path.startsWith("/ver1.0/sdk/") && exchange.getRequestMethod().equals("POST")) {
				batch(exchange);
			} else if (path.startsWith("/ver1.0/rewardFeed/")) {
				rewardFeed(exchange, path);
			} else if (UPLOAD_PATHS.contains(path) && exchange.getRequestMethod().equals("POST")) {
				upload(exchange, path);
			} else {
				StandInServer.serveFile(exchange);
			}
		} catch (JSONException | IllegalArgumentException e) {
			StandInServer.reply(exchange, 400, "text/plain; charset=UTF-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
		}
	}

	// ---- batch endpoint ----

	private void batch(HttpExchange exchange) throws IOException, JSONException {
		String json = formFields(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8)).get("jsonRequest");
		if (json == null) {
			throw new IllegalArgumentException("no jsonRequest field");
		}
		String token = token(exchange);
		JSONArray envelopes = new JSONObject(json).getJSONArray("Envelopes");
		JSONArray answers = new JSONArray();
		synchronized (this) {
			User user = token == null ? null : verify(token);
			for (int i = 0; i < envelopes.length(); i++) {
				JSONObject payload = answer(envelopes.getJSONObject(i).getJSONObject("Payload"), token, user);
				answers.put(new JSONObject().put("PayloadType", payload.getString("ObjectType")).put("Payload", payload));
			}
		}
		JSONObject reply = new JSONObject().put("ObjectType", "Responses.ResponseBatch").put("Envelopes", answers);
		StandInServer.reply(exchange, 200, "application/json; charset=UTF-8", reply.toString().getBytes(StandardCharsets.UTF_8));
	}

	private JSONObject answer(JSONObject request, String token, User user) throws JSONException {
		String type = request.getString("ObjectType");
		switch (type) {
		case "Requests.External.ArticleRequest":
			return article(request);
		case "Requests.Reactions.CommentsPageRequest":
			return commentsPage(request);
		case "Requests.Reactions.CommentActionRequest":
			return addComment(request, token, user);
		case "Requests.Users.UserRequest":
			return userResponse(request);
		default:
			return response("Responses.System.InvalidRequestExceptionResponse", "ProcessingException",
					exception("NotSupported", "Request type " + type + " is not supported.", "ObjectType", type));
		}
	}

	private JSONObject article(JSONObject request) throws JSONException {
		JSONObject key = request.optJSONObject("ArticleKey");
		if (key == null) {
			return valueOutOfRange("Responses.External.ArticleResponse", "ArticleKey", null);
		}
		List<StoredComment> comments = comments(key);
		int topLevel = 0;
		for (StoredComment c : comments) {
			if (c.parentId == null) {
				topLevel++;
			}
		}
		JSONObject counts = new JSONObject().put("ObjectType", "Models.External.ArticleComments")
				.put("NumberOfComments", comments.size()).put("NumberOfTopLevelComments", topLevel).put("ArticleKey", key);
		JSONObject article = new JSONObject().put("ObjectType", "Models.External.Article").put("ArticleKey", key)
				.put("Comments", counts);
		return response("Responses.External.ArticleResponse", "OK").put("Article", article).put("MemberSiteKeys", new JSONArray());
	}

	/** One page of the comments on an item, newest first unless a sort asks for Ascending. */
	private JSONObject commentsPage(JSONObject request) throws JSONException {
		String type = "Responses.Reactions.CommentsPageResponse";
		JSONObject key = request.optJSONObject("CommentedOnKey");
		int perPage = request.optInt("ItemsPerPage");
		int page = request.optInt("OneBasedOnPage");
		if (key == null) {
			return valueOutOfRange(type, "CommentedOnKey", null);
		}
		if (perPage < 1) {
			return valueOutOfRange(type, "ItemsPerPage", String.valueOf(perPage));
		}
		if (page < 1) {
			return valueOutOfRange(type, "OneBasedOnPage", String.valueOf(page));
		}
		List<StoredComment> comments = new ArrayList<>(comments(key));
		JSONObject sort = request.optJSONObject("SortType");
		if (sort == null || !"Ascending".equals(sort.optString("SortOrder"))) {
			Collections.reverse(comments);
		}
		JSONArray items = new JSONArray();
		for (int i = (page - 1) * perPage; i < comments.size() && i < page * perPage; i++) {
			items.put(commentJson(comments.get(i)));
		}
		JSONObject reply = response(type, "OK").put("CommentedOnKey", key).put("ItemsPerPage", perPage)
				.put("OneBasedOnPage", page).put("TotalItems", comments.size()).put("Items", items)
				.put("MemberSiteKeys", new JSONArray());
		if (sort != null) {
			reply.put("SortType", sort);
		}
		return reply;
	}

	/** Stores a comment from a user whose token checks out. */
	private JSONObject addComment(JSONObject request, String token, User user) throws JSONException {
		String type = "Responses.System.ActionResponse";
		if (token == null || token.length() == 0) {
			return response(type, "SecurityException", exception("AnonymousNotSupported",
					"Posting a comment needs a signed-in user.", TOKEN_NAME, null)).put("KeyActions", new JSONArray());
		}
		if (user == null) {
			return response(type, "SecurityException", exception("InvalidCredentials",
					"The user token does not check out.", TOKEN_NAME, token)).put("KeyActions", new JSONArray());
		}
		JSONObject key = request.optJSONObject("CommentedOnKey");
		String body = request.optString("Body", "");
		JSONObject inResponseTo = request.optJSONObject("InResponseTo");
		StoredComment parent = inResponseTo == null ? null : commentsById.get(inResponseTo.optString("Key"));
		if (key == null) {
			return valueOutOfRange(type, "CommentedOnKey", null).put("KeyActions", new JSONArray());
		}
		if (body.trim().length() == 0) {
			return valueOutOfRange(type, "Body", body).put("KeyActions", new JSONArray());
		}
		if (inResponseTo != null && parent == null) {
			return valueOutOfRange(type, "InResponseTo", inResponseTo.optString("Key")).put("KeyActions", new JSONArray());
		}

		StoredComment c = new StoredComment();
		c.id = UUID.randomUUID().toString();
		c.commentedOnKey = key;
		c.body = body;
		c.url = request.optString("OnPageUrl", null);
		c.postedAt = new Date();
		c.ownerId = user.id;
		if (parent != null) {
			c.parentId = parent.id;
			c.depth = parent.depth + 1;
			parent.replies++;
		}
		comments(key).add(c);
		commentsById.put(c.id, c);
		user.comments++;

		FeedEntry entry = new FeedEntry();
		entry.id = c.id;
		entry.date = c.postedAt;
		entry.actorId = user.id;
		entry.ownerId = parent == null ? "" : parent.ownerId;
		feed.add(entry);

		JSONObject action = new JSONObject().put("ObjectType", "Models.System.KeyAction").put("ActionType", "Updated")
				.put("Key", key);
		return response(type, "OK").put("KeyActions", new JSONArray().put(action));
	}

	private JSONObject userResponse(JSONObject request) throws JSONException {
		JSONObject key = request.optJSONObject("UserKey");
		if (key == null || key.optString("Key").length() == 0) {
			return valueOutOfRange("Responses.Users.UserResponse", "UserKey", null);
		}
		return response("Responses.Users.UserResponse", "OK").put("User", userJson(user(key.getString("Key")), true));
	}

	private List<StoredComment> comments(JSONObject key) {
		String id = key.optString("ObjectType") + "|" + key.optString("Key");
		List<StoredComment> list = commentsByItem.get(id);
		if (list == null) {
			list = new ArrayList<>();
			commentsByItem.put(id, list);
		}
		return list;
	}

	/** The user of that key; a key not seen before is a site user the server now starts to know. */
	private User user(String id) {
		User u = users.get(id);
		if (u == null) {
			u = new User();
			u.id = id;
			u.displayName = id;
			u.email = "";
			users.put(id, u);
		}
		return u;
	}

	private JSONObject commentJson(StoredComment c) throws JSONException {
		JSONObject abuse = new JSONObject().put("ObjectType", "Models.Moderation.AbuseCount").put("AbuseReportCount", 0)
				.put("CurrentUserHasReportedAbuse", false).put("ContentIsStandardAbuse", false)
				.put("ContentExceedsAbuseThreshold", false);
		JSONObject json = new JSONObject().put("ObjectType", "Models.Reactions.Comment")
				.put("CommentKey", key("Models.Reactions.CommentKey", c.id)).put("Owner", userJson(users.get(c.ownerId), false))
				.put("PostedAtTime", date(c.postedAt)).put("Body", c.body).put("CommentedOnKey", c.commentedOnKey)
				.put("ContentBlockingState", "Unblocked").put("Url", c.url).put("AbuseCounts", abuse)
				.put("NumberOfReplies", c.replies).put("ThreadDepth", c.depth)
				.put("Categories", new JSONArray()).put("Tags", new JSONArray());
		if (c.parentId != null) {
			json.put("InResponseTo", key("Models.Reactions.CommentKey", c.parentId));
		}
		return json;
	}

	private static JSONObject userJson(User u, boolean withEmail) throws JSONException {
		JSONObject json = new JSONObject().put("ObjectType", "Models.Users.User").put("UserKey", key("Models.Users.UserKey", u.id))
				.put("DisplayName", u.displayName).put("NumberOfComments", u.comments).put("IsBlocked", false);
		if (withEmail) {
			json.put("Email", u.email);
		}
		return json;
	}

	private static JSONObject key(String objectType, String key) throws JSONException {
		return new JSONObject().put("ObjectType", objectType).put("Key", key);
	}

	private static JSONObject response(String objectType, String statusCode, JSONObject... exceptions) throws JSONException {
		JSONObject status = new JSONObject().put("ObjectType", "Models.System.ResponseStatus").put("StatusCode", statusCode)
				.put("Exceptions", new JSONArray(List.of(exceptions)));
		return new JSONObject().put("ObjectType", objectType).put("IsCachedResponse", false).put("ResponseStatus", status);
	}

	private static JSONObject exception(String code, String message, String name, String value) throws JSONException {
		return new JSONObject().put("ObjectType", "Models.System.Exceptions.ResponseException").put("ExceptionCode", code)
				.put("ExceptionLevel", "Error").put("ExceptionMessage", message).put("Name", name).put("Value", value);
	}

	private static JSONObject valueOutOfRange(String responseType, String name, String value) throws JSONException {
		return response(responseType, "ProcessingException",
				exception("ValueOutOfRange", name + " is missing or out of range.", name, value));
	}

	private static String date(Date d) {
		SimpleDateFormat format = new SimpleDateFormat("'@datetime|'EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);
		format.setTimeZone(TimeZone.getTimeZone("GMT"));
		return format.format(d);
	}

	// ---- user tokens ----

	/** The token from the query parameter, else from the cookie; null when neither is there. */
	private static String token(HttpExchange exchange) {
		String query = exchange.getRequestURI().getRawQuery();
		if (query != null) {
			String t = formFields(query).get(TOKEN_NAME);
			if (t != null) {
				return t;
			}
		}
		List<String> cookies = exchange.getRequestHeaders().get("Cookie");
		if (cookies != null) {
			for (String header : cookies) {
				for (String cookie : header.split(";")) {
					int eq = cookie.indexOf('=');
					if (eq > 0 && cookie.substring(0, eq).trim().equals(TOKEN_NAME)) {
						return cookie.substring(eq + 1).trim();
					}
				}
			}
		}
		return null;
	}

	/**
	 * The user a token names when its hash checks out, else null. With a shared secret the token is
	 * "a=name&u=id&e=email&t=time&h=hex MD5 of id.name.time[.email].secret"; without one it is
	 * "id|name|time|email|base-64 MD5 of id.name.time[.email]".
	 */
	private User verify(String token) {
		String secret = System.getProperty("standin.secret", "standin-secret");
		String id, name, time, email, hash;
		if (secret.length() > 0) {
			Map<String, String> fields = formFields(token);
			id = fields.get("u");
			name = fields.get("a");
			time = fields.get("t");
			email = fields.get("e");
			hash = fields.get("h");
		} else {
			String[] parts = token.split("\\|", -1);
			if (parts.length != 5) {
				return null;
			}
			id = parts[0];
			name = parts[1];
			time = parts[2];
			email = parts[3];
			hash = parts[4];
		}
		if (id == null || name == null || time == null || hash == null) {
			return null;
		}
		String seed = id + "." + name + "." + time + (email == null || email.length() == 0 ? "" : "." + email)
				+ (secret.length() > 0 ? "." + secret : "");
		byte[] md5 = md5(seed);
		String expected = secret.length() > 0 ? hex(md5) : Base64.getEncoder().encodeToString(md5);
		if (secret.length() > 0 ? !expected.equalsIgnoreCase(hash) : !expected.equals(hash)) {
			return null;
		}
		User u = user(id);
		u.displayName = name;
		u.email = email == null ? "" : email;
		return u;
	}

	private static byte[] md5(String seed) {
		try {
			return MessageDigest.getInstance("MD5").digest(seed.getBytes(StandardCharsets.UTF_8));
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	private static String hex(byte[] bytes) {
		StringBuilder s = new StringBuilder();
		for (byte b : bytes) {
			s.append(String.format("%02x", b & 0xff));
		}
		return s.toString();
	}

	// ---- reward feed ----

	/** GET /ver1.0/rewardFeed/current or /archive/YYYY/M/D (month 1 is January). */
	private void rewardFeed(HttpExchange exchange, String path) throws IOException, JSONException {
		String token = token(exchange);
		JSONObject batch = new JSONObject();
		JSONArray entries = new JSONArray();
		synchronized (this) {
			if (token == null || verify(token) == null) {
				StandInServer.reply(exchange, 403, "text/plain", "forbidden".getBytes(StandardCharsets.UTF_8));
				return;
			}
			Calendar day = Calendar.getInstance();
			String[] parts = path.substring("/ver1.0/rewardFeed/".length()).split("/");
			if (parts.length == 4 && parts[0].equals("archive")) {
				day.clear();
				day.set(Integer.parseInt(parts[1]), Integer.parseInt(parts[2]) - 1, Integer.parseInt(parts[3]));
			} else if (!(parts.length == 1 && parts[0].equals("current"))) {
				StandInServer.reply(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
				return;
			}
			Calendar when = Calendar.getInstance();
			String lastId = null;
			for (FeedEntry e : feed) {
				when.setTime(e.date);
				if (when.get(Calendar.YEAR) == day.get(Calendar.YEAR) && when.get(Calendar.DAY_OF_YEAR) == day.get(Calendar.DAY_OF_YEAR)) {
					entries.put(feedJson(e));
					lastId = e.id;
				}
			}
			batch.put("Id", parts[0].equals("current") ? "current-" + lastId : "archive-" + parts[1] + "-" + parts[2] + "-" + parts[3]);
		}
		if (entries.length() == 0) {
			StandInServer.reply(exchange, 204, "text/plain", new byte[0]);
			return;
		}
		batch.put("Entries", entries);
		StandInServer.reply(exchange, 200, "application/json; charset=UTF-8", batch.toString().getBytes(StandardCharsets.UTF_8));
	}

	/** A posted comment earns its author one point; the owner of the item replied to gets nothing. */
	private static JSONObject feedJson(FeedEntry e) throws JSONException {
		JSONObject points = new JSONObject().put("Points", 1).put("CurrencyType", "Points");
		JSONObject actor = new JSONObject().put("UserKey", e.actorId).put("GrantedBadges", new JSONArray())
				.put("RevokedBadges", new JSONArray()).put("PointsAwarded", new JSONArray().put(points));
		JSONObject owner = new JSONObject().put("UserKey", e.ownerId).put("GrantedBadges", new JSONArray())
				.put("RevokedBadges", new JSONArray());
		return new JSONObject().put("Id", e.id).put("ActivityName", "CommentPosted").put("ActivityDate", date(e.date))
				.put("Actor", actor).put("Owner", owner);
	}

	// ---- media uploads ----

	/** Keeps the multipart "Filedata" file and its text parts, and answers the new media key. */
	private void upload(HttpExchange exchange, String path) throws IOException {
		String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
		int b = contentType.indexOf("boundary=");
		if (b < 0) {
			throw new IllegalArgumentException("not multipart");
		}
		String boundary = contentType.substring(b + 9).split(";")[0].replace("\"", "").trim();
		// ISO-8859-1 maps each byte to one char, so the file's bytes come back unchanged.
		String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.ISO_8859_1);
		Map<String, Object> parts = new HashMap<>();
		for (String part : body.split("--" + java.util.regex.Pattern.quote(boundary))) {
			int end = part.indexOf("\r\n\r\n");
			if (end < 0 || !part.endsWith("\r\n")) {
				continue;
			}
			String headers = part.substring(0, end);
			String content = part.substring(end + 4, part.length() - 2);
			java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
			java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
			if (!name.find()) {
				continue;
			}
			byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
			if (file.find()) {
				parts.put("filename", file.group(1));
				parts.put(name.group(1), bytes);
			} else {
				parts.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
			}
		}
		if (!(parts.get("Filedata") instanceof byte[]) || ((byte[]) parts.get("Filedata")).length == 0) {
			throw new IllegalArgumentException("no Filedata file");
		}
		parts.put("path", path);
		String key = UUID.randomUUID().toString();
		synchronized (this) {
			media.put(key, parts);
		}
		StandInServer.reply(exchange, 200, "text/plain; charset=UTF-8", key.getBytes(StandardCharsets.UTF_8));
	}

	// ---- helpers ----

	private static Map<String, String> formFields(String form) {
		Map<String, String> fields = new HashMap<>();
		for (String pair : form.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
						URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		return fields;
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		for (int n; (n = in.read(buffer)) > 0;) {
			out.write(buffer, 0, n);
		}
		return out.toByteArray();
	}
}
