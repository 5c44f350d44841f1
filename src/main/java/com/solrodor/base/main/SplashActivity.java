package com.solrodor.base.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.KogiActivity;
import android.view.Display;

import com.solrodor.base.R;
import com.solrodor.base.constants.Constants;
import com.solrodor.base.main.ws.SplashAsyncTask;
import com.solrodor.base.main.ws.WSSplash;
import com.solrodor.base.tutorial.TutorialIntroActivity;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Launcher: loads the config, the sponsorship and the match-centre config, stores what the main
 * screen reads, then opens the tutorial on the first run and the main screen after.
 */
public class SplashActivity extends KogiActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The image caches of the main screen are sized from these before it measures them itself
		Display display = getWindowManager().getDefaultDisplay();
		Constants.SCREEN_WIDTH = display.getWidth();
		Constants.SCREEN_HEIGHT = display.getHeight();
		setContentView(R.layout.splash);
	}

	@Override
	protected void initVars() {
	}

	@Override
	protected void initViews(Bundle savedInstance) {
	}

	@Override
	protected void initListeners() {
	}

	@Override
	protected void initData() {
		new SplashAsyncTask(MirrorNewsApp.COMMAND.SPLASH, this, null, null) {
			@Override
			protected JSONObject doInBackground(JSONObject... params) {
				WSSplash ws = new WSSplash(parentActivity);
				JSONObject conf = null;
				try {
					conf = ws.getConfFile();
				} catch (Exception e) {
					e.printStackTrace();
				}
				JSONObject sponsorship = null;
				try {
					sponsorship = ws.getSponsorship();
				} catch (Exception e) {
					e.printStackTrace();
				}
				JSONObject matchCentre = new JSONObject();
				try {
					matchCentre = ws.getConfFileMatchCentre();
				} catch (Exception e) {
					e.printStackTrace();
				}
				storeConfig(conf, sponsorship != null ? sponsorship : new JSONObject(), matchCentre);
				return conf;
			}

			@Override
			protected void onPostExecute(JSONObject result) {
				super.onPostExecute(result);
				if (getBooleanParameter(MirrorNewsApp.PARAMETERS.BOOL_FIRS_TIME, true))
					startActivity(new Intent(SplashActivity.this, TutorialIntroActivity.class));
				else
					startActivity(new Intent(SplashActivity.this, MainFragmentActivity.class));
				finish();
			}
		}.execute();
	}

	/**
	 * The config's JA_/JO_ keys name the parameters they fill (never the user's own sections);
	 * each match-centre entry is kept as text under its own key, its "clubs" as club names.
	 */
	void storeConfig(JSONObject conf, JSONObject sponsorship, JSONObject matchCentre) {
		Iterator<?> keys = conf.keys();
		while (keys.hasNext()) {
			String key = (String) keys.next();
			try {
				MirrorNewsApp.PARAMETERS parameter = MirrorNewsApp.PARAMETERS.valueOf(key);
				if (parameter == MirrorNewsApp.PARAMETERS.JA_MY_MIRROR_USER_SECTIONS)
					continue;
				if (key.startsWith("JA_"))
					setParameter(parameter, conf.getJSONArray(key));
				else if (key.startsWith("JO_"))
					setParameter(parameter, conf.getJSONObject(key));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		setParameter(MirrorNewsApp.PARAMETERS.JO_SPORSONSHIP, sponsorship);
		MirrorNewsApp app = (MirrorNewsApp) getApplicationContext();
		keys = matchCentre.keys();
		while (keys.hasNext()) {
			String key = (String) keys.next();
			setParameter(key, matchCentre.opt(key).toString());
		}
		JSONObject clubs = matchCentre.optJSONObject("clubs");
		if (clubs != null) {
			JSONArray ids = clubs.names();
			for (int i = 0; ids != null && i < ids.length(); i++)
				app.putOtherName(ids.optString(i), clubs.optString(ids.optString(i)));
		}
	}
}
