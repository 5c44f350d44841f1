/*
 * Stand-in for the football data feeds of the match centre (a competition's matches and teams, its
 * table, its live scores, and a game's line-ups, stats and commentary). Their URLs carry the keys in
 * the query string: "/mc/<feed>?a=X&b=Y" is served from the data file stubs/www/mc/<feed>/X/Y.json
 * (the query's values, in their order, as folders). Match dates are written in the files as
 * {{day+N}} and sent as the date N days from today, so the feeds always hold past, today's and
 * future games.
 */
package standin;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

public final class MatchCentreFeeds implements HttpHandler {

	private static final Pattern DAY = Pattern.compile("\\{\\{day([+-]\\d+)\\}\\}");
	private static final Pattern VALUE = Pattern.compile("[A-Za-z0-9_-]+");

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		StringBuilder path = new StringBuilder(exchange.getRequestURI().getPath());
		String query = exchange.getRequestURI().getQuery();
		boolean valid = true;
		if (query != null) {
			for (String pair : query.split("&")) {
				String value = pair.substring(pair.indexOf('=') + 1);
				valid &= VALUE.matcher(value).matches();
				path.append('/').append(value);
			}
		}
		File file = new File(StandInServer.WWW, path + ".json");
		if (!valid || !file.isFile() || !file.getCanonicalPath().startsWith(StandInServer.WWW.getCanonicalPath())) {
			StandInServer.reply(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
			return;
		}
		Matcher m = DAY.matcher(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
		LocalDate today = LocalDate.now();
		StringBuffer body = new StringBuffer();
		while (m.find()) {
			m.appendReplacement(body, today.plusDays(Integer.parseInt(m.group(1))).toString());
		}
		m.appendTail(body);
		StandInServer.reply(exchange, 200, "application/json; charset=UTF-8", body.toString().getBytes(StandardCharsets.UTF_8));
	}
}
