/*
 * Loads a banner ad into a layout of the activity, trying AdMob first and falling back to an
 * MBSAdView. showAD must run first, because it builds the AdMob unit ID and stores the values that
 * showADMOB and showADRUBICON read. The chain runs a FIRTS AdMob request; an empty ID or a failure
 * moves to MBS, and an empty MBS app ID leads to a SECOND AdMob request that never falls back. A
 * loaded ad sets the section parameter true on the activity, and hideAd sets it false and drops
 * the layout.
 */
package com.solrodor.base.ad;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.KogiActivity;
import android.util.Log;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.mediation.admob.AdMobExtras;
import com.solrodor.base.R;
import com.solrodor.base.main.MirrorNewsApp;
import com.syrodex.sdk.MBSAdRequest;
import com.syrodex.sdk.MBSAdView;
import com.syrodex.sdk.MBSAdViewListener;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Clase controladora de ADS para Activities.
 */
public class AdBanner extends AdListener {
	
	/**
	 * FIRTS marks the first AdMob attempt, which may fall back to MBS; SECOND marks the retry
	 * after MBS is skipped.
	 */
	public enum TYPE {
		FIRTS,
		SECOND
	};
	
	private static final String TAG = "AdBanner";
	
	private Context ctx;
	
	private int ilLBAnner;
	
	/**
	 * Cached after the first lookup; hideAd sets it to null, so the next show looks it up again by
	 * ilLBAnner.
	 */
	private LinearLayout	lLBanner;
	private String mbsServer;
	private String mbsPubId;
	private String mbsAppId;

	private String admobSect;
	private String admobPSect;
	private String admobTempl;
	private String admobID;

	private AdView adBanner;

	private MBSAdView rubiconView;
	private MBSAdRequest mbsAdRequest;

	/** Timer de la espera */
	private Timer tWait; 
	/** Timer para esconder el banner */
	private Timer tHide;
		
        private MirrorNewsApp.PARAMETERS section;

        /**
         * Type of the latest showADMOB call; the failure listener reads it to decide whether to
         * fall back.
         */
        private TYPE currentType;
	/**
	 * Constructor
	 * 
	 * @param ilLBAnner
	 *            ID del layout del banner
	 * @param ctx
	 *            actividad que muestra el banner
	 * @param section
	 *            parametro de la actividad que indica si el ad se muestra
	 */
	public AdBanner(int ilLBAnner, KogiActivity ctx, MirrorNewsApp.PARAMETERS section)
	{
		this.ilLBAnner = ilLBAnner;
		this.ctx = ctx;
                this.section = section;
		
		this.tWait = new Timer();
		this.tHide = new Timer();
	}

	public void showAD(String admobPSect, String admobSect, String admobTempl, String mbsServer, String mbsPubId, String mbsAppId)
	{
		admobID = "";
		
		// The unit ID is formatted from the full admobSect, before the "//" cut below; an empty
		// admobSect leaves admobID empty.
		if (!admobSect.equals(""))
			admobID = String.format(ctx.getString(R.string.ADMOB_ID_ARTICLE), ctx.getString(R.string.ADMOB_ID), admobPSect, admobSect);

		this.admobPSect		= admobPSect;
                // Only the text before the first "//" is kept for the targeting extra; for
                // example, "news//uk" is stored as "news".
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
		this.mbsServer		= mbsServer;
		this.mbsPubId		= mbsPubId;
		this.mbsAppId		= mbsAppId;
		
		showADMOB(TYPE.FIRTS);
	}
	
	/**
	 * Muestra el ad desde admob
	 */	
	public void showADMOB(TYPE type) {

		currentType = type;
		
		// Without an AdMob ID, a FIRTS call goes to MBS and a SECOND call just ends, so the chain
		// cannot loop.
		if (admobID.equals(""))
		{
			if (type == TYPE.FIRTS)
				showADRUBICON();
			return;
		}
		
		// **** Creamos el ad de admob
		/** Tamano del ad */
		AdSize customAdSize = AdSize.BANNER;
		adBanner= new AdView(ctx);

		adBanner.setAdSize(customAdSize);
		adBanner.setAdUnitId(admobID);
		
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
		String versionName = "";
		try {
			versionName = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		bundle.putString(ctx.getString(R.string.ADMOB_EXTRA_VERSION), ctx.getString(R.string.ADMOB_EXTRA_VERSION_VALUE, versionName));
		
		Log.e("*** Bundle ***", bundle.toString());
		
		AdRequest admobAdReq = new AdRequest.Builder().addNetworkExtras(new AdMobExtras(bundle)).build();
		adBanner.loadAd(admobAdReq);
		adBanner.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				
				// The banner is shown and the section marked only while a layout is cached; a load
				// that finishes after hideAd is ignored.
				if (lLBanner != null) {
					((KogiActivity) ctx).setParameter(section,true);
					lLBanner.invalidate();
					lLBanner.setBackgroundColor(((KogiActivity)ctx).getResources().getColor(android.R.color.transparent));
					lLBanner.setVisibility(LinearLayout.VISIBLE);
				}
				
				super.onAdLoaded();
			}			
			
			@Override
			public void onAdFailedToLoad(int errorCode) {
				// Only a failed FIRTS request falls back to MBS; a failed SECOND request leaves
				// the banner empty.
				if (currentType == TYPE.FIRTS)
					showADRUBICON();
				super.onAdFailedToLoad(errorCode);
			}
		});
		

		// A cached layout is cleared and set to wrap the AdMob view; the first call instead finds
		// it by ilLBAnner, which must name a LinearLayout.
		if (lLBanner != null) {
			if (lLBanner.getChildCount() > 0)
				lLBanner.removeAllViews();
			lLBanner.getLayoutParams().height= LinearLayout.LayoutParams.WRAP_CONTENT;
		}else{
			lLBanner = (LinearLayout)((FragmentActivity ) ctx).findViewById(ilLBAnner);	
		}
		lLBanner.removeAllViews();
		lLBanner.addView(adBanner);		
	}
	
	/**
	 * Muestra el ad desde RUBICON
	 */
	public void showADRUBICON() {
		
		// An empty MBS app ID skips MBS and retries AdMob as SECOND.
		if (mbsAppId.equals(""))
			showADMOB(TYPE.SECOND);
		else {
		
			// **** Creamos el ad de Rubicon
			if (lLBanner != null)
				lLBanner.getLayoutParams().height= ctx.getResources().getDimensionPixelSize(R.dimen.ad_banner_height);
			else {
				// First use looks the layout up; a cached one got the fixed ad_banner_height
				// above, replacing the wrap-content height that the AdMob path sets.
				lLBanner = (LinearLayout)((FragmentActivity ) ctx).findViewById(ilLBAnner);
			}

			// Limpiamos el layout del Banner
			lLBanner.removeAllViews();

			// Publisher
			mbsAdRequest = new MBSAdRequest();
			mbsAdRequest.setMBSParams(mbsServer, mbsPubId, mbsAppId);
			mbsAdRequest.setAdDimensionParams(320, 50);
			rubiconView = new MBSAdView(lLBanner.getContext(), new MBSAdViewListener() {
				
				@Override
				public void onAdStateChangeEvent(MBSAdView adView, MBSAdViewEvent event) {
				}
				
				@Override
				public void onAdRequested(MBSAdView adView, String name, boolean state) {
				}
				
				@Override
				public void onAdReceived(MBSAdView adView) {
					
					((KogiActivity) ctx).setParameter(section,true);
					// The section is marked true before this check, so it is set even when no
					// layout is cached.
					if (lLBanner != null) {
						if(adView.isAdAvailableToDisplay()){
							adView.displayAd();
						}
						lLBanner.setVisibility(LinearLayout.VISIBLE);
						
					}
					Log.e("RUBICON", "Finish onAdReceived");
					
				}
				
				@Override
				public void onAdFailed(MBSAdView adView) {
					Log.e("RUBICON", "Rubicon AD Failed");
					
				}
				
				@Override
				public void didDisplayAd(MBSAdView adView) {
					Log.e("RUBICON", "didDisplayAd");
					
				}
				
				@Override
				public void didFailedToDisplayAd(MBSAdView adView, String name) {
					Log.e("RUBICON", "didFailedToDisplayAd");
					
				}
				
				@Override
				public void onAdResized(MBSAdView adView, int w, int h) {
					Log.e("RUBICON", "onAdResized");
					
				}
			});
			rubiconView.requestMBSAd(mbsAdRequest);

			lLBanner.addView(rubiconView);
		}
	}
	
	/**
	 * Esconde el banner
	 */
	public void hideAd() {
		
		// Any exception, such as no layout cached yet, still clears the section flag, and the
		// finally block drops both references either way.
		try {
			
			lLBanner.setAnimation(null);
			lLBanner.setVisibility(LinearLayout.GONE);
			lLBanner.removeAllViewsInLayout();
			lLBanner.removeAllViews();
                        
			((KogiActivity) ctx).setParameter(section,false);
			
		} catch (Exception e) {
			((KogiActivity) ctx).setParameter(section,false);
			return;
		}
		finally{
			adBanner = null;
			lLBanner = null;
		}
	}
	
	/**
	 * Tarea para esconder el banner en el hilo de la interfaz
	 * 
	 */
	private class MyHideTask extends TimerTask {
		/**
		 * A TimerTask runs on the timer's own thread, so hideAd is posted to the UI thread, where
		 * views may be changed.
		 */
		@Override
		public void run() {
			((Activity) ctx).runOnUiThread(new Runnable() {
				@Override
				public void run() {
					hideAd();
				}
			});
		}
	}
	
	/**
	 * A cancelled Timer cannot be scheduled again, so neither timer is usable after stop.
	 */
	public void stop(){
		tWait.cancel();
		tHide.cancel();

			if (rubiconView != null)
				rubiconView.mbsAdViewDestroy();	
	}

	/**
	 * Crea un string especial como lo utiliza admob
	 */
	public static String getSect(String sect) {
		// Lower-cases and trims the name, turns spaces into underscores and drops apostrophes. It
		// collapses "_&_" and "_and_" to "_" and turns each "3am_" into "threeam_". For example,
		// "Rock & Roll" gives "rock_roll", and null gives an empty string.
		return sect != null ? sect.toLowerCase().trim().replaceAll(" ", "_").replaceAll("'", "").replaceAll("_&_", "_").replaceAll("_and_", "_").replaceAll("3am_",
		        "threeam_").trim() : "";
	}
}
