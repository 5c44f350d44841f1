/*
 * Stand-in for the content feeds' server (config files, sponsorship, section RSS): serves the data
 * files under stubs/www/feeds like any static file, with the Cache-Control header the app's cache
 * reads.
 */
package standin;

import java.io.IOException;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

public final class FeedHandler implements HttpHandler {

	/** Seconds a feed may be kept. */
	static final int MAX_AGE = 300;

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		exchange.getResponseHeaders().set("Cache-Control", "max-age=" + MAX_AGE + ", public");
		StandInServer.serveFile(exchange);
	}
}
