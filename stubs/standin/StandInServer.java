/*
 * Stand-in server: a small local replacement for the app's outside servers (the community/comments server,
 * the content feeds, the ad server), which can't be reached here. It listens on localhost port 80, keeps its
 * state in memory, serves the data files under stubs/www by their URL path, and hands the paths that need
 * work done to their handlers.
 */
package standin;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.file.Files;
import java.util.concurrent.Executors;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public final class StandInServer {

	public static final int PORT = 80;

	/** Folder of the data files, relative to the project's root; -Dstandin.www overrides it. */
	static final File WWW = new File(System.getProperty("standin.www", "stubs/www"));

	private static HttpServer server;

	private StandInServer() {
	}

	/** Starts the server in this process unless one already answers on the port. */
	public static synchronized void ensureRunning() throws IOException {
		if (server != null || answers()) {
			return;
		}
		HttpServer s = HttpServer.create(new InetSocketAddress(PORT), 50);
		s.createContext("/", StandInServer::serveFile);
		s.createContext("/ad_request", new AdHandler());
		s.createContext("/feeds/", new FeedHandler());
		s.createContext("/article/search", new ArticleSearchHandler());
		s.createContext("/mc/", new MatchCentreFeeds());
		s.createContext("/ver1.0/", new CommunityHandler());
		s.setExecutor(Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r, "stand-in server");
			t.setDaemon(true);
			return t;
		}));
		s.start();
		server = s;
	}

	/** Stops the server started here; the next ensureRunning() starts a new one. */
	public static synchronized void stop() {
		if (server != null) {
			server.stop(0);
			server = null;
		}
	}

	private static boolean answers() {
		try (Socket socket = new Socket("localhost", PORT)) {
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	static void serveFile(HttpExchange exchange) throws IOException {
		File file = new File(WWW, exchange.getRequestURI().getPath());
		if (!file.isFile() || !file.getCanonicalPath().startsWith(WWW.getCanonicalPath())) {
			reply(exchange, 404, "text/plain", "not found".getBytes("UTF-8"));
			return;
		}
		reply(exchange, 200, contentType(file.getName()), Files.readAllBytes(file.toPath()));
	}

	static String contentType(String name) {
		if (name.endsWith(".json")) {
			return "application/json; charset=UTF-8";
		}
		if (name.endsWith(".xml") || name.endsWith(".rss")) {
			return "text/xml; charset=UTF-8";
		}
		if (name.endsWith(".html")) {
			return "text/html; charset=UTF-8";
		}
		if (name.endsWith(".png")) {
			return "image/png";
		}
		if (name.endsWith(".jpg")) {
			return "image/jpeg";
		}
		return "text/plain; charset=UTF-8";
	}

	/** Sends a whole reply and closes the exchange. */
	public static void reply(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", contentType);
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	public static void main(String[] args) throws Exception {
		ensureRunning();
		System.out.println("stand-in server on http://localhost:" + PORT + "/");
		Thread.currentThread().join();
	}
}
