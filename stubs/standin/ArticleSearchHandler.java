/*
 * Stand-in for the news site's article search, which can't be reached here: /article/search?q=KEYWORD lists
 * the articles of stubs/www/article/articles.xml whose media:keywords hold that keyword, and
 * /article/search?id=ID the article whose link ends in "-ID". The reply is an RSS feed of the matching items
 * (none when nothing matches).
 */
package standin;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

public final class ArticleSearchHandler implements HttpHandler {

	private static final Pattern ITEM = Pattern.compile("<item>.*?</item>\\s*", Pattern.DOTALL);
	private static final Pattern KEYWORDS = Pattern.compile("<media:keywords>(.*?)</media:keywords>", Pattern.DOTALL);
	private static final Pattern LINK = Pattern.compile("<link>(.*?)</link>", Pattern.DOTALL);

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		String query = exchange.getRequestURI().getRawQuery() == null ? "" : exchange.getRequestURI().getRawQuery();
		String keyword = null;
		String id = null;
		for (String pair : query.split("&")) {
			int eq = pair.indexOf('=');
			if (eq < 0) {
				continue;
			}
			String value = URLDecoder.decode(pair.substring(eq + 1), "UTF-8").trim();
			if (pair.startsWith("q=")) {
				keyword = value;
			} else if (pair.startsWith("id=")) {
				id = value;
			}
		}

		String store = new String(Files.readAllBytes(new File(StandInServer.WWW, "article/articles.xml").toPath()),
				StandardCharsets.UTF_8);
		Matcher items = ITEM.matcher(store);
		StringBuilder found = new StringBuilder();
		int head = -1;
		int tail = 0;
		while (items.find()) {
			if (head < 0) {
				head = items.start();
			}
			tail = items.end();
			if (matches(items.group(), keyword, id)) {
				found.append(items.group());
			}
		}
		String reply = head < 0 ? store : store.substring(0, head) + found + store.substring(tail);
		StandInServer.reply(exchange, 200, "text/xml; charset=UTF-8", reply.getBytes(StandardCharsets.UTF_8));
	}

	static boolean matches(String item, String keyword, String id) {
		if (keyword != null) {
			Matcher m = KEYWORDS.matcher(item);
			if (m.find()) {
				for (String k : m.group(1).split(",")) {
					if (k.trim().equalsIgnoreCase(keyword)) {
						return true;
					}
				}
			}
			return false;
		}
		if (id != null && id.length() > 0) {
			Matcher m = LINK.matcher(item);
			return m.find() && m.group(1).trim().endsWith("-" + id);
		}
		return false;
	}
}
