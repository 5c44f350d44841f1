package com.solrodor.base.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import org.json.JSONObject;

/**
 * Reads a JSON object bundled as a raw resource, such as the config file used when neither the
 * network nor the cache has one.
 */
public class ReadJsonFileFromResource {

	/** The raw resource parsed as a JSON object, or an empty object when it can't be read. */
	public static JSONObject getJsonString(Context ctx, int rawResId) {
		try {
			InputStream in = ctx.getResources().openRawResource(rawResId);
			try {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] buffer = new byte[4096];
				int n;
				while ((n = in.read(buffer)) != -1) {
					out.write(buffer, 0, n);
				}
				return new JSONObject(out.toString("UTF-8"));
			} finally {
				in.close();
			}
		} catch (Exception e) {
			return new JSONObject();
		}
	}
}
