/*
 * Static helpers the ad SDK shares, in three groups: layout constants and device facts, URL
 * classification for deciding where a link opens, and intent launchers for MRAID actions such as
 * dialing, SMS, video, calendar and saving a picture. Device facts are cached in static fields by
 * initDeviceInfo and read back by getters; before that first call the getters return the defaults
 * of scale 1, status bar 0, not a tablet and no telephony. Several getters are aliases of one
 * another, and the hardware acceleration flag and the cookie store are process-wide.
 */
package com.syrodex.sdk;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.CalendarContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;

import org.apache.http.client.CookieStore;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

/**
 * Helpers of the SDK: layout sizes, device facts for MRAID, URL kinds, intents for the MRAID
 * commands and the class-path resources. Where two files call the same helper by two names,
 * both names are here and do the same.
 */
final class AdUtils {

	private static final String TAG = "AdUtils";

	/**
	 * Holds only what setHWAccelerationEnabled last stored; nothing here checks the device, and
	 * all three getters read this one field.
	 */
	private static boolean hwAccelerationEnabled = false;
	/**
	 * One cookie store for the whole process, returned to every caller of getCookieStore.
	 */
	private static final CookieStore cookieStore = new BasicCookieStore();

	private static int statusBarHeight = 0;
	private static float scaleFactor = 1f;
	private static boolean tabletDevice = false;
	private static boolean telephonySupported = false;

	private AdUtils() {
	}

	static int fillParent() {
		return ViewGroup.LayoutParams.MATCH_PARENT;
	}

	static int getFillParentSize() {
		return ViewGroup.LayoutParams.MATCH_PARENT;
	}

	/** Size of a creative inside the MBSAdView. */
	static int getLayoutDimension() {
		return ViewGroup.LayoutParams.MATCH_PARENT;
	}

	static int getDefaultLayoutSize() {
		return ViewGroup.LayoutParams.WRAP_CONTENT;
	}

	static DisplayMetrics getDisplayMetrics(Context context) {
		return context.getResources().getDisplayMetrics();
	}

	/** Caches the device facts that the MRAID properties are built from. */
	static void initDeviceInfo(Context context) {
		Resources res = context.getResources();
		DisplayMetrics metrics = res.getDisplayMetrics();
		scaleFactor = metrics.density;
		// The platform's own status_bar_height dimension is looked up by name; when a device lacks
		// it the id is 0 and the height stays 0.
		int id = res.getIdentifier("status_bar_height", "dimen", "android");
		statusBarHeight = id > 0 ? res.getDimensionPixelSize(id) : 0;
		// A smallest width of at least 600 dp counts as a tablet, so a 600 dp device is a tablet
		// and a 411 dp phone is not, in either orientation.
		tabletDevice = res.getConfiguration().smallestScreenWidthDp >= 600;
		// SMS and phone support are both answered from this one telephony feature flag.
		telephonySupported = context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
	}

	static int getStatusBarHeight() {
		return statusBarHeight;
	}

	static float getScaleFactor() {
		return scaleFactor;
	}

	static boolean isTabletDevice() {
		return tabletDevice;
	}

	static boolean isSmsSupported() {
		return telephonySupported;
	}

	static boolean isTelSupported() {
		return telephonySupported;
	}

	static boolean isTelephonySupported() {
		return isTelSupported();
	}

	/** The calendar insert intent came with Android 4.0. */
	static boolean isCalendarSupported() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
	}

	static boolean isInlineVideoSupported() {
		// Inline video is reported from Android 3.0 (Honeycomb) on.
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
	}

	static String getUdid(Context context) {
		String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		// When the platform returns no id, the literal "unknown" is used instead.
		return id != null ? id : "unknown";
	}

	static boolean isHWAccelerationEnabled() {
		return hwAccelerationEnabled;
	}

	static void setHWAccelerationEnabled(boolean enabled) {
		hwAccelerationEnabled = enabled;
	}

	static boolean isHardwareAccelerated() {
		return hwAccelerationEnabled;
	}

	static boolean canUseHardwareAcceleration() {
		return isHardwareAccelerated();
	}

	static CookieStore getCookieStore() {
		return cookieStore;
	}

	static HttpContext getHttpContext() {
		// Each call returns a new, empty context.
		return new BasicHttpContext();
	}

	/** Reads a class-path resource as text; "" when it is missing or unreadable. */
	static String loadTextResource(String name, URL url, String tag) {
		if (url == null) {
			if (MBSLog.canLogErr())
				Log.e(tag, "resource not found: " + name);
			return "";
		}
		try {
			InputStream in = url.openStream();
			try {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] buf = new byte[4096];
				int n;
				// The stream is collected in 4 KB chunks and decoded as UTF-8 only once complete,
				// so a multi-byte character split across chunks still decodes whole.
				while ((n = in.read(buf)) > 0) {
					out.write(buf, 0, n);
				}
				return out.toString("UTF-8");
			} finally {
				in.close();
			}
		} catch (Exception e) {
			if (MBSLog.canLogErr())
				Log.e(tag, "could not read " + name + ": " + e);
			return "";
		}
	}

	/** Decodes a class-path image; null when it is missing or unreadable. */
	static Bitmap loadBitmap(String name, URL url, String tag) {
		if (url == null) {
			if (MBSLog.canLogErr())
				Log.e(tag, "resource not found: " + name);
			return null;
		}
		try {
			InputStream in = url.openStream();
			try {
				// decodeStream returns null for data it cannot decode, and this method passes that
				// null on.
				return BitmapFactory.decodeStream(in);
			} finally {
				in.close();
			}
		} catch (Exception e) {
			if (MBSLog.canLogErr())
				Log.e(tag, "could not read " + name + ": " + e);
			return null;
		}
	}

	private static String scheme(String url) {
		if (url == null)
			return null;
		String s = Uri.parse(url).getScheme();
		return s == null ? null : s.toLowerCase();
	}

	private static String host(String url) {
		String h = url == null ? null : Uri.parse(url).getHost();
		// A null URL or one without a host gives "", so callers can call string methods on the
		// result.
		return h == null ? "" : h.toLowerCase();
	}

	static boolean isMarketUrl(String url) {
		String h = host(url);
		return "market".equals(scheme(url)) || h.equals("play.google.com") || h.equals("market.android.com");
	}

	static boolean isMapUrl(String url) {
		String h = host(url);
		return "geo".equals(scheme(url)) || h.startsWith("maps.google.")
				|| (h.endsWith("google.com") && Uri.parse(url).getPath() != null && Uri.parse(url).getPath().startsWith("/maps"));
	}

	/** Links that belong to another app: app-store links. */
	static boolean isExternalAppUrl(String url) {
		return isMarketUrl(url);
	}

	/** Links of a scheme no web view shows: mailto:, geo:, sms:, custom app schemes. */
	static boolean isExternalSchemeUrl(String url) {
		String s = scheme(url);
		return s != null && !s.equals("http") && !s.equals("https") && !s.equals("about") && !s.equals("javascript")
				&& !s.equals("data") && !s.equals("file");
	}

	/** Map and video links, shown by a viewer app. */
	static boolean isExternalViewerUrl(String url) {
		if (isMapUrl(url))
			return true;
		String h = host(url);
		String lower = url == null ? "" : url.toLowerCase();
		// The extension test looks at the very end of the whole URL, case-insensitively, so
		// "clip.MP4" matches while "clip.mp4?x=1" does not.
		return h.endsWith("youtube.com") || h.equals("youtu.be") || lower.endsWith(".mp4") || lower.endsWith(".3gp");
	}

	static void dialTelephone(Context context, String url) {
		Intent i = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
		// Starting an activity from a context that is not an activity requires this flag; every
		// launcher here adds it, so any context can be passed.
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(i);
	}

	static void dial(Context context, String url) {
		dialTelephone(context, url);
	}

	/** Opens the SMS composer for an sms: or smsto: link; false when nothing can send it. */
	static boolean openSmsApp(Context context, String url) {
		Intent i = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// Checking for a handler first turns a device with no messaging app into a false return
		// instead of an ActivityNotFoundException.
		if (i.resolveActivity(context.getPackageManager()) == null)
			return false;
		context.startActivity(i);
		return true;
	}

	static boolean sendSms(Context context, String url) {
		return openSmsApp(context, url);
	}

	static void playVideoUri(Context context, String uri) {
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setDataAndType(Uri.parse(uri), "video/*");
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(i);
	}

	static void playVideo(Context context, String uri) {
		playVideoUri(context, uri);
	}

	/**
	 * Opens the calendar's new-event screen filled from the MRAID event: description, summary,
	 * location, start and end (milliseconds).
	 */
	static void addCalendarEvent(Context context, HashMap<String, String> params) {
		Intent i = new Intent(Intent.ACTION_INSERT, CalendarContract.Events.CONTENT_URI);
		// The summary becomes the title; without one the description is used, so an event with
		// only a description still gets a title.
		String title = params.get("summary") != null ? params.get("summary") : params.get("description");
		if (title != null)
			i.putExtra(CalendarContract.Events.TITLE, title);
		if (params.get("description") != null)
			i.putExtra(CalendarContract.Events.DESCRIPTION, params.get("description"));
		if (params.get("location") != null)
			i.putExtra(CalendarContract.Events.EVENT_LOCATION, params.get("location"));
		// Both times share one try: if start is not a number, end is not read either, while a
		// valid start with a bad end keeps the start; the screen opens in every case.
		try {
			if (params.get("start") != null)
				i.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, Long.parseLong(params.get("start")));
			if (params.get("end") != null)
				i.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, Long.parseLong(params.get("end")));
		} catch (NumberFormatException e) {
			if (MBSLog.canLogErr())
				Log.e(TAG, "bad event time " + e.getMessage());
		}
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(i);
	}

	static void createCalendarEvent(Context context, HashMap<String, String> params) {
		addCalendarEvent(context, params);
	}

	/** Stores the bitmap in the device's picture gallery; true when it was stored. */
	static boolean saveImageToGallery(Context context, Bitmap bitmap) {
		try {
			ContentResolver cr = context.getContentResolver();
			// The millisecond suffix gives each saved picture its own title.
			String title = MBSPvtConstants.PICTURES_DIR + "_" + System.currentTimeMillis();
			// insertImage returns the new entry's URI as a string, or null when the insert failed.
			return MediaStore.Images.Media.insertImage(cr, bitmap, title, title) != null;
		} catch (Exception e) {
			if (MBSLog.canLogErr())
				Log.e(TAG, "could not store image " + e.getMessage());
			return false;
		}
	}

	static void showToast(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}

	/** An MRAID number such as "320" or "320.5"; 0 when it is missing or not a number. */
	static int parseDimension(String value) {
		if (value == null)
			return 0;
		try {
			// Parsing as a float accepts decimals and truncates toward zero: "320.9" gives 320, "
			// 50 " gives 50 and "-3.7" gives -3; values past the int range clamp to
			// Integer.MAX_VALUE or MIN_VALUE.
			return (int) Float.parseFloat(value.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
