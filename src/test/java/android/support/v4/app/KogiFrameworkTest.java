/*
 * Robolectric tests of the base activity and the application. They check the order in which
 * KogiActivity calls a screen's four init hooks. They check the application's connected flag as
 * the connectivity receiver gets broadcasts while a screen is shown. They check typed parameters
 * written through a screen and read back from disk by a fresh application object. Screen records
 * its hooks in calls and its connectivity reports in changes; ViewFirstScreen makes it set its
 * content view before super.onCreate.
 */
package android.support.v4.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import com.pelsanex.webservices.ConnectivityReceiver;
import com.pelsanex.webservices.InternetChangedListener;
import com.solrodor.base.R;
import com.solrodor.base.main.MirrorNewsApp;
import com.solrodor.base.main.MirrorNewsApp.PARAMETERS;

/** The application's parameter store and connected flag, and the screens' init hooks. */
@RunWith(RobolectricTestRunner.class)
public class KogiFrameworkTest {

	/** A screen that records its hooks; it sets its content view after or before super.onCreate. */
	public static class Screen extends KogiActivity implements InternetChangedListener {
		/**
		 * Hook and onCreate step names, in the order they ran.
		 */
		final List<String>	calls		= new ArrayList<String>();
		/**
		 * Each connected value passed to onInternetConnectionChanged.
		 */
		final List<Boolean>	changes		= new ArrayList<Boolean>();
		boolean				viewFirst;

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			// Assigned before super.onCreate, ahead of anything the base class does there.
			internetChangedListener = this;
			if (viewFirst) {
				setContentView(R.layout.comments_toast);
			}
			super.onCreate(savedInstanceState);
			calls.add("onCreate");
			if (!viewFirst) {
				setContentView(R.layout.comments_toast);
			}
			calls.add("rest of onCreate");
		}

		@Override
		protected void initVars() {
			calls.add("initVars");
		}

		@Override
		protected void initViews(Bundle savedInstance) {
			// Records whether the layout's views already exist when initViews runs, so the
			// ordering test also proves the views are found.
			calls.add(findViewById(R.id.tvToastTitle) != null ? "initViews" : "initViews without views");
		}

		@Override
		protected void initListeners() {
			calls.add("initListeners");
		}

		@Override
		protected void initData() {
			calls.add("initData");
		}

		@Override
		public void onInternetConnectionChanged(boolean connected) {
			changes.add(connected);
		}
	}

	public static class ViewFirstScreen extends Screen {
		{
			// Instance initializers run in the constructor, before onCreate reads viewFirst.
			viewFirst = true;
		}
	}

	static final String[] HOOKS = { "initVars", "initViews", "initListeners", "initData" };

	@Test
	public void hooksRunOnceWhenBothCreatedAndContentSet() {
		Screen after = Robolectric.buildActivity(Screen.class).setup().get();
		// With content set after super.onCreate, all four hooks run once inside setContentView,
		// between "onCreate" and "rest of onCreate".
		assertEquals(List.of("onCreate", HOOKS[0], HOOKS[1], HOOKS[2], HOOKS[3], "rest of onCreate"), after.calls);

		Screen before = Robolectric.buildActivity(ViewFirstScreen.class).setup().get();
		// With content set first, the hooks run inside super.onCreate instead: still once each,
		// and still with the views present.
		assertEquals(List.of(HOOKS[0], HOOKS[1], HOOKS[2], HOOKS[3], "onCreate", "rest of onCreate"), before.calls);
	}

	/** The connectivity receiver registered now, if any. */
	static BroadcastReceiver registeredReceiver(Application app) {
		for (ShadowApplication.Wrapper w : shadowOf(app).getRegisteredReceivers()) {
			// Matches on both class and CONNECTIVITY_CHANGE action; returns null once the screen
			// has unregistered it.
			if (w.getBroadcastReceiver() instanceof ConnectivityReceiver && w.getIntentFilter().hasAction(ConnectivityReceiver.CONNECTIVITY_CHANGE)) {
				return w.getBroadcastReceiver();
			}
		}
		return null;
	}

	@Test
	public void connectivityChangeUpdatesTheFlagWhileShown() {
		MirrorNewsApp app = (MirrorNewsApp) RuntimeEnvironment.getApplication();
		// The test environment starts with a connected active network, so the flag begins true.
		assertTrue(app.isConnectedToInternet());
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo online = cm.getActiveNetworkInfo();
		ActivityController<Screen> controller = Robolectric.buildActivity(Screen.class).setup();
		Screen screen = controller.get();
		// Android hands a receiver the context that registered it, here the screen.
		BroadcastReceiver receiver = registeredReceiver(app);

		// With no active network the broadcast turns the flag false; restoring the saved network
		// turns it true again.
		shadowOf(cm).setActiveNetworkInfo(null);
		receiver.onReceive(screen, new Intent(ConnectivityReceiver.CONNECTIVITY_CHANGE));
		assertFalse(app.isConnectedToInternet());
		shadowOf(cm).setActiveNetworkInfo(online);
		receiver.onReceive(screen, new Intent(ConnectivityReceiver.CONNECTIVITY_CHANGE));
		assertTrue(app.isConnectedToInternet());
		// The screen, as internetChangedListener, heard both changes in order.
		assertEquals(List.of(false, true), screen.changes);

		// Pausing the screen unregisters the receiver.
		controller.pause();
		assertNull(registeredReceiver(app));
	}

	@Test
	public void parametersOutliveARestart() throws Exception {
		MirrorNewsApp app = (MirrorNewsApp) RuntimeEnvironment.getApplication();
		Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
		screen.setParameter(PARAMETERS.BOOL_FIRS_TIME, false);
		screen.setParameter(PARAMETERS.INT_RATE_TIME, 2);
		screen.setParameter(PARAMETERS.ST_OMNITURE_ID, "visitor-1");
		screen.setParameter(PARAMETERS.JA_MY_MIRROR_USER_SECTIONS, new JSONArray().put(new JSONObject().put("name", "News")));
		app.setParameter("season", "2013");

		// A new process: a new application object, and preferences read from disk again.
		ReflectionHelpers.setStaticField(Class.forName("android.app.ContextImpl"), "sSharedPrefsCache", null);
		MirrorNewsApp restarted = new MirrorNewsApp();
		// Application.attach is hidden, so reflection gives the new object the first application's
		// base context, and with it the same preferences files.
		ReflectionHelpers.callInstanceMethod(Application.class, restarted, "attach", ClassParameter.from(Context.class, app.getBaseContext()));

		// Each default differs from the stored value (true against false, 4 against 2, "" against
		// the strings), so a pass shows the value was read back and not defaulted.
		assertFalse(restarted.getBooleanParameter(PARAMETERS.BOOL_FIRS_TIME, true));
		assertEquals(2, restarted.getIntegerParameter(PARAMETERS.INT_RATE_TIME, 4));
		assertEquals("visitor-1", restarted.getStringParameter(PARAMETERS.ST_OMNITURE_ID, ""));
		assertEquals("News", restarted.getJSONArrayParameter(PARAMETERS.JA_MY_MIRROR_USER_SECTIONS).getJSONObject(0).getString("name"));
		// A free string key set on the application itself persists as well.
		assertEquals("2013", restarted.getStringParameter("season", ""));
	}
}
