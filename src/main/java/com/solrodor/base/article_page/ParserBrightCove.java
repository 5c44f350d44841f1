package com.solrodor.base.article_page;

import java.util.StringTokenizer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads one <mir:brightcoveVideo ... /> tag of an article body into {videoid, thumbnail}. The
 * result always holds "videoid" ("" when the tag names none), since the body is built from it.
 */
public class ParserBrightCove {
	static String TAG = "ParserBrightCove";

	public static JSONObject xmlToHTML(String xmlString) throws JSONException {

		JSONObject video = new JSONObject();
		video.put("videoid", "");
		try {
			// Cleaning String and split by words
			StringTokenizer tokens = new StringTokenizer(xmlString.replace("\n", " ").replace("\"", "'"), " ");

			// For each attribute of the xml element: name='value'
			while (tokens.hasMoreElements()) {
				String token = tokens.nextElement().toString();
				int equals = token.indexOf("='");
				if (equals < 1) {
					continue;
				}
				String name = token.substring(0, equals).toLowerCase();
				String rest = token.substring(equals + 2);
				if (rest.indexOf("'") < 0) {
					continue;
				}
				String value = rest.substring(0, rest.indexOf("'"));

				if (name.equals("videoid") || name.equals("id")) {
					video.put("videoid", value);
				}
				else if (name.equals("thumbnail") || name.equals("thumb") || name.equals("still") || name.equals("image")) {
					video.put("thumbnail", value);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return video;
	}
}
