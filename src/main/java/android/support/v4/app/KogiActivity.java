/*
 * Gives every screen a fixed startup order and a set of shared helpers. onCreate and
 * setContentView each record their half of the readiness and call runInit, which calls initVars,
 * initViews, initListeners, initData, initUI and updateUI in that order, once, from whichever of
 * the two calls comes second. Only the layout-resource overload of setContentView is overridden,
 * so a screen that sets its content another way never runs the hooks. A ConnectivityReceiver is
 * registered in onResume and unregistered in onPause, so it listens only while the screen is in
 * the foreground. The parameter methods keep no state; each forwards to the application object.
 */
package android.support.v4.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.pelsanex.webservices.ConnectivityReceiver;
import com.pelsanex.webservices.InternetChangedListener;
import com.solrodor.base.main.MirrorNewsApp;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Base of every screen. Runs the init hooks once, as soon as both onCreate has run and a content
 * view is set (screens set it before or after super.onCreate). Reads and writes the application's
 * parameter store, and keeps the connected flag up to date while shown.
 */
public abstract class KogiActivity extends FragmentActivity {

	protected String					TAG	= getClass().getSimpleName();
	protected ViewPager					mViewPager;
	protected InternetChangedListener	internetChangedListener;
	private ConnectivityReceiver		connectivityReceiver;
	/**
	 * Kept from onCreate so that initViews still gets the saved state when the content view is set
	 * after onCreate has returned.
	 */
	private Bundle						savedInstance;
	/**
	 * created and contentSet are the two conditions runInit waits for; initialized stops a later
	 * setContentView from running the hooks again.
	 */
	private boolean						created;
	private boolean						contentSet;
	private boolean						initialized;

	protected abstract void initVars();

	protected abstract void initViews(Bundle savedInstance);

	protected abstract void initListeners();

	protected abstract void initData();

	/**
	 * Optional hooks, empty by default, that run last in the startup order.
	 */
	protected void initUI() {
	}

	protected void updateUI() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Stored before runInit, so a screen that set its content before super.onCreate gets the
		// bundle when the hooks run from here.
		savedInstance = savedInstanceState;
		created = true;
		runInit();
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		contentSet = true;
		runInit();
	}

	private void runInit() {
		// If setContentView comes before super.onCreate, its call returns here because created is
		// false, and the call from onCreate runs the hooks. In the other order, onCreate's call
		// returns here and setContentView's call runs them.
		if (initialized || !created || !contentSet) {
			return;
		}
		// Set before any hook runs, so a setContentView made inside a hook does not start the
		// sequence again.
		initialized = true;
		initVars();
		initViews(savedInstance);
		initListeners();
		initData();
		initUI();
		updateUI();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// A new receiver on each resume, paired with the unregister in onPause. The null check
		// there makes a pause with no receiver do nothing.
		connectivityReceiver = new ConnectivityReceiver();
		registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityReceiver.CONNECTIVITY_CHANGE));
	}

	@Override
	protected void onPause() {
		if (connectivityReceiver != null) {
			unregisterReceiver(connectivityReceiver);
			connectivityReceiver = null;
		}
		super.onPause();
	}

	public ViewPager getmViewPager() {
		return mViewPager;
	}

	public Context getDialogContext() {
		// A screen embedded in a parent activity builds its dialogs on the parent; a top-level
		// screen uses itself.
		return getParent() != null ? getParent() : this;
	}

	public InternetChangedListener getInternetChangedListener() {
		return internetChangedListener;
	}

	public void navigateTo(Fragment fragment, int containerViewId) {
		// replace removes whatever fragments the container holds. The transaction is not added to
		// the back stack, so Back does not undo it.
		getSupportFragmentManager().beginTransaction().replace(containerViewId, fragment).commit();
	}

	public void showDialog(String title, String message) {
		new AlertDialog.Builder(getDialogContext()).setTitle(title).setMessage(message)
				.setPositiveButton(android.R.string.ok, null).show();
	}

	private KogiApplication app() {
		// The cast works only when the app's application class extends KogiApplication; otherwise
		// every parameter call throws ClassCastException.
		return (KogiApplication) getApplicationContext();
	}

	public void setParameter(MirrorNewsApp.PARAMETERS key, boolean value) {
		app().setParameter(key, value);
	}

	public void setParameter(MirrorNewsApp.PARAMETERS key, int value) {
		app().setParameter(key, value);
	}

	public void setParameter(MirrorNewsApp.PARAMETERS key, String value) {
		app().setParameter(key, value);
	}

	/**
	 * The enum overloads store under key.name(), so a string key equal to an enum constant's name
	 * reads and writes the same entry.
	 */
	public void setParameter(String key, String value) {
		app().setParameter(key, value);
	}

	public void setParameter(MirrorNewsApp.PARAMETERS key, JSONArray value) {
		app().setParameter(key, value);
	}

	public void setParameter(MirrorNewsApp.PARAMETERS key, JSONObject value) {
		app().setParameter(key, value);
	}

	public String getStringParameter(MirrorNewsApp.PARAMETERS key, String def) {
		return app().getStringParameter(key, def);
	}

	public String getStringParameter(String key, String def) {
		return app().getStringParameter(key, def);
	}

	/**
	 * Never null: an absent entry or text that does not parse comes back as an empty array.
	 */
	public JSONArray getJSONArrayParameter(MirrorNewsApp.PARAMETERS key) {
		return app().getJSONArrayParameter(key);
	}

	public JSONObject getJSONObjectParameter(MirrorNewsApp.PARAMETERS key) {
		return app().getJSONObjectParameter(key);
	}

	public int getIntegerParameter(MirrorNewsApp.PARAMETERS key, int def) {
		return app().getIntegerParameter(key, def);
	}

	public boolean getBooleanParameter(MirrorNewsApp.PARAMETERS key, boolean def) {
		return app().getBooleanParameter(key, def);
	}
}
