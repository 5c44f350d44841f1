package com.solrodor.base.main;

import android.support.v4.app.KogiApplication;

import com.pelsanex.imagetest.im.ImageService;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.http.client.CookieStore;
import org.apache.http.impl.client.BasicCookieStore;

/**
 * The application: names the background commands, the stored parameters and the loaders, and
 * holds the image service, the cookie store and the club names shared by all screens.
 */
public class MirrorNewsApp extends KogiApplication {

	public enum COMMAND {
		SPLASH, ASYNC_MATCH_CENTRE_COMPETITION, ASYNC_MATCH_CENTRE_MATCH, BRIGHTCOVE, BRING_ME_MORE_ABOUT_NEWS,
		GET_HOROSCOPES, GET_MY_MIRROR_NEWS, MORE_NEW_TWITTER
	}

	/** The prefix tells the type: BOOL_, INT_, ST_, JA_ (JSONArray), JO_ (JSONObject). */
	public enum PARAMETERS {
		BOOL_FIRS_TIME, BOOL_HASPREFERENCES, BOOL_IS_AD_SHOWING_MAIN, BOOL_IS_AD_SHOWING_SECOND,
		BOOL_NEED_TO_REFRESH_DRAGANDDROPLIST, INT_MAX_ARTICLES, INT_RATE_TIME, JA_3AM, JA_MY_FOOTBALL, JA_MY_MIRROR,
		JA_MY_MIRROR_SELECTION, JA_MY_MIRROR_USER_SECTIONS, JA_MY_NEWS, JA_NEWS_DATA, JA_TEMP_SAVED_INSTANCE,
		JO_FB_DATA, JO_SPORSONSHIP, ST_CURRENT_FLURRY_SECTION, ST_LEAGUE_ID, ST_OMNITURE_ID
	}

	public enum LOADERS {
		DATA_LOADER, COMMENTS_LOADER
	}

	private ImageService				imageService;
	private final CookieStore			cookieStore	= new BasicCookieStore();
	private final Map<String, String>	clubNames	= new ConcurrentHashMap<String, String>();

	public synchronized ImageService getImageService() {
		if (imageService == null) {
			imageService = new ImageService(this);
		}
		return imageService;
	}

	public CookieStore getCookieStore() {
		return cookieStore;
	}

	/** The display name of a team, or "" when unknown. */
	public String getNamebyClub(String teamRef) {
		if (teamRef == null) {
			return "";
		}
		String name = clubNames.get(teamRef);
		return name == null ? "" : name;
	}

	public void putOtherName(String teamUid, String name) {
		if (teamUid != null && name != null) {
			clubNames.put(teamUid, name);
		}
	}
}
