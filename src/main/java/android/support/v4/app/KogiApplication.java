package android.support.v4.app;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.http.client.HttpClient;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.PoolingClientConnectionManager;
import org.apache.http.params.HttpConnectionParams;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the application object: the shared HTTP client, the connected flag, the per-key cache
 * times and the parameter store. Parameters live in SharedPreferences, so they outlive a restart;
 * their type is given by the key's prefix (BOOL_, INT_, ST_, JA_, JO_), JSON values are kept as
 * text.
 */
public abstract class KogiApplication extends Application {

	public static final String				PREFERENCES		= "parameters";
	private static final int				TIMEOUT			= 15000;
	private static HttpClient				appClient;
	private volatile boolean				connectedToInternet;
	private final Map<Integer, Integer>		cacheTimes		= new ConcurrentHashMap<Integer, Integer>();

	@Override
	public void onCreate() {
		super.onCreate();
		NetworkInfo info = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		connectedToInternet = info != null && info.isConnected();
	}

	/** One client for all background threads. */
	public static synchronized HttpClient getAppClient() {
		if (appClient == null) {
			// The older client API: android-all carries its own copies of some classes the newer
			// builder needs.
			PoolingClientConnectionManager manager = new PoolingClientConnectionManager();
			manager.setDefaultMaxPerRoute(10);
			DefaultHttpClient client = new DefaultHttpClient(manager);
			HttpConnectionParams.setConnectionTimeout(client.getParams(), TIMEOUT);
			HttpConnectionParams.setSoTimeout(client.getParams(), TIMEOUT);
			appClient = client;
		}
		return appClient;
	}

	public boolean isConnectedToInternet() {
		return connectedToInternet;
	}

	public void setConnectedToInternet(boolean connectedToInternet) {
		this.connectedToInternet = connectedToInternet;
	}

	/** The cache time in seconds of a key, or -1 when none is set. */
	public int getCacheTime(int cacheKey) {
		Integer time = cacheTimes.get(cacheKey);
		return time == null ? -1 : time;
	}

	public void setCacheTime(int cacheKey, int seconds) {
		cacheTimes.put(cacheKey, seconds);
	}

	private SharedPreferences preferences() {
		return getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
	}

	public void setParameter(Enum key, boolean value) {
		preferences().edit().putBoolean(key.name(), value).commit();
	}

	public void setParameter(Enum key, int value) {
		preferences().edit().putInt(key.name(), value).commit();
	}

	public void setParameter(Enum key, String value) {
		setParameter(key.name(), value);
	}

	public void setParameter(String key, String value) {
		if (value == null) {
			preferences().edit().remove(key).commit();
		} else {
			preferences().edit().putString(key, value).commit();
		}
	}

	public void setParameter(Enum key, JSONArray value) {
		setParameter(key.name(), value == null ? null : value.toString());
	}

	public void setParameter(Enum key, JSONObject value) {
		setParameter(key.name(), value == null ? null : value.toString());
	}

	public String getStringParameter(Enum key, String def) {
		return getStringParameter(key.name(), def);
	}

	public String getStringParameter(String key, String def) {
		return preferences().getString(key, def);
	}

	public JSONArray getJSONArrayParameter(Enum key) {
		String value = getStringParameter(key, null);
		try {
			return value == null ? new JSONArray() : new JSONArray(value);
		} catch (JSONException e) {
			return new JSONArray();
		}
	}

	public JSONObject getJSONObjectParameter(Enum key) {
		String value = getStringParameter(key, null);
		try {
			return value == null ? new JSONObject() : new JSONObject(value);
		} catch (JSONException e) {
			return new JSONObject();
		}
	}

	public int getIntegerParameter(Enum key, int def) {
		return preferences().getInt(key.name(), def);
	}

	public boolean getBooleanParameter(Enum key, boolean def) {
		return preferences().getBoolean(key.name(), def);
	}
}
