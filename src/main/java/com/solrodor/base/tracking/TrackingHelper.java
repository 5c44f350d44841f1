/*
 * Wraps Adobe's ADMS_Measurement shared instance for analytics and adds text helpers used in
 * reporting. configureAppMeasurement sets the instance up from an activity: report suite and
 * server, offline queueing, which variables link hits carry, and a visitor ID kept in the app's
 * stored parameters. logEvent sends a page-state hit or a link hit, and getVisitorID reads the ID
 * back; both take the shared instance without an activity, so they see what
 * configureAppMeasurement set. SCStrip2, checkInternetType and CalculateDate build plain labels: a
 * cleaned lowercase string, the connection type and a day and time stamp.
 */
package com.solrodor.base.tracking;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.KogiActivity;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.adobe.adms.measurement.ADMS_Measurement;
import com.solrodor.base.R;
import com.solrodor.base.main.MirrorNewsApp;

import java.util.Calendar;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;

public class TrackingHelper {

	// *************************************************************************
	// CONSTANT
	static final String TAG = "TrackingHelper";

	// *************************************************************************
	// FUNCTIONS
	public static void configureAppMeasurement(Activity activity) {
		ADMS_Measurement myMeasurement = ADMS_Measurement.sharedInstance(activity);
		
		myMeasurement.configureMeasurement(activity.getString(R.string.omniture_tracking_rsid), activity.getString(R.string.omniture_tracking_server));
        
		myMeasurement.setCharSet("ISO-8859-1");
        myMeasurement.setCurrencyCode("GBP");
        myMeasurement.setLifecycleSessionTimeout(10 * 60);// 10 minutes session
        
		// Drops any props and eVars left on the shared instance, so later hits start with only
		// what logEvent sets.
		myMeasurement.clearVars();
		
        // Hits made offline are queued and sent later; the throttle delay and hit limit bound how
        // fast they go out and how many are kept.
        myMeasurement.setOfflineTrackingEnabled(true);
        myMeasurement.setOfflineThrottleDelay(1000);
        myMeasurement.setOfflineHitLimit(3500);
        
        // Link hits from logEvent carry only the variables and events named here; a prop or eVar
        // set for a link hit but absent from this list is left out.
        myMeasurement.setLinkTrackVars("eVar9,eVar10,eVar11,eVar12,eVar14,eVar40,eVar41,eVar42,eVar43,eVar45,eVar48,eVar49,eVar50,eVar51,eVar57,eVar64," +
        		"prop1,prop2,prop5,prop15,prop16,prop19,prop21,prop27,prop30,prop31,prop32,prop35,prop36,prop42,prop49,prop50,prop51,prop52,prop53,prop59,prop64,prop72,prop75," +
        		"event20,event29,event30,event39,event41");
		
		/////////////////////////////////////////////////////////
        // VISITOR ID
        TelephonyManager tManager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        String idOmniture = activity.getApplicationContext().getPackageName();
        // The default is the package name, then the device ID, then the current time in
        // milliseconds, but it is used only when no ID is stored yet. Writing the result back
        // makes later launches reuse the first ID. The activity must be a KogiActivity, or these
        // casts throw.
        idOmniture = ((KogiActivity) activity).getStringParameter(MirrorNewsApp.PARAMETERS.ST_OMNITURE_ID, idOmniture + tManager.getDeviceId() + System.currentTimeMillis());
        
        ((KogiActivity) activity).setParameter(MirrorNewsApp.PARAMETERS.ST_OMNITURE_ID, idOmniture);
        
        myMeasurement.setVisitorID(idOmniture);
        /////////////////////////////////////////////////////////

		/////////////////////////////////////////////////////////
		// DEBUG LOGGING
        myMeasurement.setDebugLogging(true);
		/////////////////////////////////////////////////////////
        
        // Get version
        Log.e(TAG, "ADMS VERSION: " + myMeasurement.getVersion().toString());
        
		return;
	}
	
	/**
	 * Sends one hit through the shared instance. Props and vars map variable numbers to values;
	 * both must be non-null, and an empty table adds nothing.
	 */
	@SuppressWarnings("unchecked")
	public static void logEvent(Hashtable<Integer, String> props, Hashtable<Integer, String> vars, String strEvent, String strProduct, String strScreen, String strHier, boolean bLink) {
		ADMS_Measurement m = ADMS_Measurement.sharedInstance();
		
		// Page-state branch: each entry is set by its number. Prop 7 is then forced to "Android",
		// so it overrides any prop 7 passed in. Events, products and app state are set only when
		// non-null, while hierarchy 1 is set even to a null strHier.
		if (bLink == false) {
			Enumeration<Integer> eProps = props.keys();
			while(eProps.hasMoreElements()) {
				int iProp = eProps.nextElement();
				m.setProp(iProp, props.get(iProp));
			}
			m.setProp(7, "Android");
	
			Enumeration<Integer> eVars = vars.keys();
			while(eVars.hasMoreElements()) {
				int iVar = eVars.nextElement();
				m.setEvar(iVar, vars.get(iVar));
			}
			
			if (strEvent != null) {
				m.setEvents(strEvent);
			}
			if (strProduct != null) {
				m.setProducts(strProduct);
			}
			if (strScreen != null) {
				m.setAppState(strScreen);
			}
			m.setHier(1, strHier);
			
			m.track();
		} else {
			// Link branch: keys become strings, so 5 becomes "5"; strEvent, strProduct, strScreen
			// and strHier are not used here.
			Hashtable<String, Object> hashTable = new Hashtable<String, Object>();
			Hashtable<String, Object> hashTableVars = new Hashtable<String, Object>();

			Enumeration<Integer> eProps = props.keys();
			while(eProps.hasMoreElements()) {
				int iProp = eProps.nextElement();
				hashTable.put(Integer.toString(iProp), props.get(iProp));
			}

			Enumeration<Integer> eVars = vars.keys();
			while(eVars.hasMoreElements()) {
				int iVar = eVars.nextElement();
				hashTableVars.put(Integer.toString(iVar), vars.get(iVar));
			}
			
			hashTable.put("7", "Android");
			
			// Prop 72 serves as both link URL and link name, with link type "o"; if props has no
			// key 72, both are null.
			m.trackLink(props.get(72), "o", props.get(72), hashTable, hashTableVars);
		}
		
		return;
	}
	
	
	// *************************************************************************
	/**
	 * Returns the visitor ID
	 */
	public static String getVisitorID() {
		ADMS_Measurement m = ADMS_Measurement.sharedInstance();
		
		return m.getVisitorID();
	}
	
	// *************************************************************************
	/**
	 * Function to clean up a string to a send-able state.
	 */
	public static String SCStrip2(String sIn) {
	
		// Each character is copied, turned into a word or turned into one space; spaces are
		// neither merged nor trimmed. Example: "Tom & Jerry (2)" becomes "Tom and Jerry  2 ", then
		// "tom and jerry  2 ". An empty string gives "", and null throws.
		int iLength = sIn.length();
		String sOut = "";
		
		for (int iCount = 0; iCount <= iLength - 1; iCount++) { 
			char sChar = sIn.charAt( iCount );
			
			switch(sChar) {
			case '&':
				sOut = sOut + "and";
				break;
			case '+':
				sOut = sOut + "plus";
				break;
			case '\u00a3':
			case '\u00d1':
			case '¦':
			case '©':
			case '!':
			case '~':
			case '^':
			case '>':
			case '<':
			case ' ':
			case '.':
			case '[':
			case ']':
			case '*':
			case '(':
			case ')':
			case '\'':
			case '|':
			case '$':
			case '#':
			case '—':
			case ';':
			case '%':
				sOut = sOut + " ";
				break;
			default:
				sOut = sOut + sChar;
			}
		}
		
		// A fixed locale gives the same result whatever the device language; under a Turkish
		// default, "I" would not lowercase to "i".
		sOut = sOut.toLowerCase(Locale.ENGLISH);
		
		return sOut;
	}
	
	/**
	 * Function to check and return the current internet connection state.
	 */
	public static String checkInternetType(Context context) {
		ConnectivityManager connMgr = (ConnectivityManager)context.getSystemService(context.CONNECTIVITY_SERVICE);

		// getNetworkInfo can return null for a network type the device lacks, hence the null
		// checks below. Wi-Fi is tested first, so when both are connected the result is "wifi".
		NetworkInfo wifi = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		NetworkInfo mobile = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		
		// WiFi
		if (wifi != null && wifi.isAvailable() && wifi.getDetailedState() == NetworkInfo.DetailedState.CONNECTED) {
			return "wifi";
		}
		// 3G or EE
		if (mobile != null && mobile.isAvailable() && mobile.getDetailedState() == NetworkInfo.DetailedState.CONNECTED) {
			// Only the EDGE subtype gives "ee"; every other connected mobile subtype, 4G included,
			// is reported as "3g".
			if (mobile.getSubtype() == TelephonyManager.NETWORK_TYPE_EDGE) {
				return "ee";
			}

			return "3g";
		}
		// No connection
		return "offline";
	}
	
	/**
	 * Function for outputting the current date.
	 */
	public static String CalculateDate(Context context) {
		
		Calendar cal = Calendar.getInstance();
		
		int iDay = cal.get(Calendar.DAY_OF_WEEK);
	
		String szDate = "";
		
		// The weekend or weekday label comes from resources, while the day name added after it is
		// always English.
		if(iDay == Calendar.SATURDAY || iDay == Calendar.SUNDAY) {
			szDate = szDate + context.getString(R.string.omniture_weekend) + ":";
		} else {
			szDate = szDate + context.getString(R.string.omniture_weekday) + ":";
		}
		
		switch(iDay) {
			case Calendar.SUNDAY:
				szDate = szDate + "Sunday";
				break;
			case Calendar.MONDAY:
				szDate = szDate + "Monday";
				break;
			case Calendar.TUESDAY:
				szDate = szDate + "Tuesday";
				break;
			case Calendar.WEDNESDAY:
				szDate = szDate + "Wednesday";
				break;
			case Calendar.THURSDAY:
				szDate = szDate + "Thursday";
				break;
			case Calendar.FRIDAY:
				szDate = szDate + "Friday";
				break;
			case Calendar.SATURDAY:
				szDate = szDate + "Saturday";
				break;
		}
		
		// HOUR uses a 12-hour clock running 0 to 11, so noon and midnight print as 00. Example:
		// Tuesday at 14:05 gives the weekday label followed by ":Tuesday_02:05:PM".
		szDate = szDate + "_" + String.format("%02d", cal.get(Calendar.HOUR)) + ":" + String.format("%02d", cal.get(Calendar.MINUTE)) + ":" + (cal.get(Calendar.AM_PM) == Calendar.AM? "AM" : "PM");
		
		return szDate;
	}

	public static void startActivity(Activity act) {
		
		return;
	}
	
	public static void stopActivity() {
		
		return;
	}
	
	// *************************************************************************
}
