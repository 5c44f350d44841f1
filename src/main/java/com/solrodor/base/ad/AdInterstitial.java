/*
 * Shows an interstitial ad, trying AdMob first and falling back to an MBS interstitial placed in a
 * layout of the activity. showAD must run first to build the AdMob unit ID and to store the
 * targeting values and the MBS app ID. A FIRTS AdMob request that has no ID or fails goes to MBS.
 * With an empty MBS ID, a SECOND AdMob request follows, which never falls back again. An AdMob ad
 * is shown as soon as it loads, and RubiconListener shows the MBS container on receipt and hides
 * it on dismissal.
 */
package com.solrodor.base.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.KogiActivity;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.mediation.admob.AdMobExtras;
import com.solrodor.base.R;
import com.syrodex.sdk.MBSAdRequest;
import com.syrodex.sdk.MBSAdView;
import com.syrodex.sdk.MBSInterstitialAdViewListener;

/**
 * Clase controladora de ADS intersticiales para Activities.
 */
public class AdInterstitial extends AdListener {
	
	public enum TYPE {
		FIRTS,
		SECOND
	};
	
	private static final String TAG = "AdInterstitial";
	
	private Context ctx;
	
	/**
	 * Resource ID used to find the container layout the first time MBS is used.
	 */
	private int ilLInterstitial;
	
	private LinearLayout	lLInterstitial;
	private String rubicon;
	
	private String admobSect;
	private String admobPSect;
	private String admobTempl;
	private String admobID;

	private InterstitialAd adInterstitial;
	
        /**
         * Read by the AdMob failure callback to decide whether to fall back.
         */
        private TYPE currentType;
	/**
	 * Constructor
	 * 
	 * @param ilLInterstitial
	 *            ID del layout del ad
	 * @param ctx
	 *            actividad que muestra el ad
	 */
	public AdInterstitial(int ilLInterstitial, KogiActivity ctx)
	{
		this.ilLInterstitial = ilLInterstitial;
		this.ctx = ctx;
		
	}

	public void showAD(String admobPSect, String admobSect, String admobTempl, String rubicon)
	{
		admobID = "";
		
		// The unit ID uses the full admobSect, including anything after "//"; an empty admobSect
		// leaves it empty and skips AdMob.
		if (!admobSect.equals(""))
			admobID = String.format(ctx.getString(R.string.ADMOB_ID_ARTICLE), ctx.getString(R.string.ADMOB_ID), admobPSect, admobSect);
		
		this.admobPSect		= admobPSect;
                // Only the text before the first "//" goes into the targeting extra, so
                // "sport//live" is sent as "sport".
                if (admobSect.contains("//")){

                    //get first part
                    int iTemp = admobSect.indexOf("//");
                    String sub = admobSect.substring(0, iTemp);
                    this.admobSect = sub;
                }
                else {
                    this.admobSect = admobSect;
                }
		this.admobTempl		= admobTempl;
		this.rubicon		= rubicon;

		showADMOB(TYPE.FIRTS);
	}
	
	/**
	 * Muestra el ad desde admob
	 */	
	public void showADMOB(TYPE type) {

		currentType = type;
		
		if (admobID.equals(""))
		{
			// With no AdMob ID, a SECOND attempt does nothing; this ends the chain that started
			// when MBS had no ID.
			if (type == TYPE.FIRTS) showADRUBICON();
		}
		else {
			
			adInterstitial = new InterstitialAd((Activity) ctx);
			adInterstitial.setAdUnitId(admobID);
			adInterstitial.setAdListener(new AdListener() {
				@Override
				public void onAdFailedToLoad(int errorCode) {
					if (currentType == TYPE.FIRTS)
						showADRUBICON();
					
					super.onAdFailedToLoad(errorCode);
				}
				
				@Override
				public void onAdLoaded() {
					// The interstitial is shown immediately on load rather than being held for
					// later.
					adInterstitial.show();
					super.onAdLoaded();
				}
			});
			
			Bundle bundle = new Bundle();
			
			bundle.putString(ctx.getString(R.string.ADMOB_EXTRA_PSECT), admobPSect);
			bundle.putString(ctx.getString(R.string.ADMOB_EXTRA_SECT), admobSect);
			bundle.putString(ctx.getString(R.string.ADMOB_EXTRA_TEMPL), admobTempl);
			String admobType;
			if (type == TYPE.FIRTS)
				admobType = ctx.getString(R.string.ADMOB_EXTRA_TYPE_FIRTS);
			else
				admobType = ctx.getString(R.string.ADMOB_EXTRA_TYPE_SECOND);
			
			bundle.putString(ctx.getString(R.string.ADMOB_EXTRA_TYPE), admobType);
			
			AdRequest admobAdReq = new AdRequest.Builder().addNetworkExtras(new AdMobExtras(bundle)).build();
			adInterstitial.loadAd(admobAdReq);
		}
	}
	
	/**
	 * Muestra el ad desde RUBICON
	 */
	public void showADRUBICON() {

		if (rubicon.equals(""))
			showADMOB(TYPE.SECOND);
		else {
			
			// A cached container is cleared; otherwise it is found by ilLInterstitial, which must
			// name a LinearLayout in the activity.
			if (lLInterstitial != null) {
				if (lLInterstitial.getChildCount() > 0)
					lLInterstitial.removeAllViews();
			}
			else {
				lLInterstitial = (LinearLayout)((FragmentActivity ) ctx).findViewById(ilLInterstitial);
			}

			// Limpiamos el layout del Banner
			lLInterstitial.removeAllViews();

			MBSAdRequest mbsAdRequest = new MBSAdRequest();
			// Server and publisher ID come from string resources; only the app ID varies per call.
			mbsAdRequest.setMBSParams(ctx.getString(R.string.RUBICON_AD_SERVER), ctx.getString(R.string.RUBICON_AD_PUBID), rubicon);
			mbsAdRequest.setMBSAdAsInterstitial(true);
			MBSAdView rubiconView = new MBSAdView(lLInterstitial.getContext());
			rubiconView.setMBSAdViewListener(new RubiconListener());
			rubiconView.requestMBSAd(mbsAdRequest);
			lLInterstitial.addView(rubiconView);
			
			// The container stays invisible until RubiconListener.onAdReceived makes it visible.
			lLInterstitial.setVisibility(LinearLayout.INVISIBLE);
		}
	}

	/**
	 * Shows the container once the interstitial is received and hides it when the ad is closed.
	 */
	private class RubiconListener implements MBSInterstitialAdViewListener {
		public void onAdReceived(MBSAdView adView) {
			if (adView.isAdAvailableToDisplay())
				adView.displayAd();
			// The container becomes visible even when no ad is available to display.
			lLInterstitial.setVisibility(LinearLayout.VISIBLE);
		}

		public void onInterstitialAdDismissed(MBSAdView adView) {
			lLInterstitial.setVisibility(LinearLayout.INVISIBLE);
		}

		public void onInterstitialAdWillDismiss(MBSAdView adView) {
		}

		public void onAdRequested(MBSAdView adView, String url, boolean notifyDeveloper) {
		}

		public void onAdFailed(MBSAdView adView) {
		}

		public void onAdResized(MBSAdView adView, int widthInDp, int heightInDp) {
		}

		public void onAdStateChangeEvent(MBSAdView adView, MBSAdViewEvent adViewEvent) {
		}

		public void didFailedToDisplayAd(MBSAdView adView, String reason) {
		}

		public void didDisplayAd(MBSAdView adView) {
		}
	}

	/**
	 * Crea un string especial como lo utiliza admob
	 */
	public static String getSect(String sect) {
		// Same steps as AdBanner.getSect, except that apostrophes and "_and_" are kept and a
		// non-null name is expected; "Rock & Roll" still gives "rock_roll".
		return sect.toLowerCase().trim().replaceAll(" ", "_").replaceAll("_&_", "_").replaceAll("3am_",
		        "threeam_").trim();
	}
}
