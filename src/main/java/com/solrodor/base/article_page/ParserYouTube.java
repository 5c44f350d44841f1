package com.solrodor.base.article_page;

import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class ParserYouTube {
	static String TAG = "ParserBrightCove";

	public static JSONObject xmlToHTML(String xmlString) throws JSONException {

		JSONObject news = new JSONObject();
		try {
			// Cleaning String and split by words
			StringTokenizer tokens = new StringTokenizer(xmlString.replace("\n", " ").replace("\"", "'"), " ");

			// For each words of the xml element
			while (tokens.hasMoreElements()) {
				String token = tokens.nextElement().toString();
				// Every token starting with "src" is handled. A later match overwrites "src" and
				// "thumb" from an earlier one.
				if (token.startsWith("src")) {

					// Parsing video url
					// src=... extract video url that begins after the first ' and finishes on the next '
					String restUrl = "" + token.subSequence(token.indexOf("'") + 1, token.length());

					// With no closing quote, indexOf returns -1 and subSequence throws. The outer
					// catch then returns whatever was already put.
					String videoUrl = "" + restUrl.subSequence(0, restUrl.indexOf("'"));

					news.put("src", videoUrl);
					// Parsing image thumbnail
					// Extract video id from youtube url format
					try {

						if (videoUrl != null && !videoUrl.equals("")) {
							String regExp = "/.*(?:youtu.be\\/|v\\/|u/\\w/|embed\\/|watch\\?.*&?v=)";
							Pattern compiledPattern = Pattern.compile(regExp);
							Matcher matcher = compiledPattern.matcher(videoUrl);
							if (matcher.find()) {
								int start = matcher.end();
								// Exactly 11 characters after the match are taken. A shorter
								// remainder throws, and only "thumb" is left out.
								String videoId = videoUrl.substring(start, start + 11);
								news.put("thumb", "http://img.youtube.com/vi/" + videoId + "/1.jpg");
							}
						}

					} catch (Exception e) {
						// No thumbnail if the video id can't be extracted
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return news;
	}
}
