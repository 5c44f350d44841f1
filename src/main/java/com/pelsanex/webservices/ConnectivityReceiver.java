/*
 * Keeps the application-wide connected flag in step with whether an active network exists. The
 * current activity's InternetChangedListener is told only when that flag flips. The receiving
 * context must be a KogiActivity whose application is a KogiApplication.
 */
package com.pelsanex.webservices;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.KogiActivity;
import android.support.v4.app.KogiApplication;

public class ConnectivityReceiver extends BroadcastReceiver {

  private InternetChangedListener internetChangedListener;
  public static final String CONNECTIVITY_CHANGE="android.net.conn.CONNECTIVITY_CHANGE";


  @Override
  public void onReceive(Context context, Intent intent) {

    internetChangedListener= ((KogiActivity) context).getInternetChangedListener(); 

    String action = intent.getAction();
    if(action.equals(CONNECTIVITY_CHANGE)){

      ConnectivityManager connMgr = 
          (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
      NetworkInfo activeNetInfo = connMgr.getActiveNetworkInfo();

      // Any active network counts as connected; a broadcast that repeats the current state leaves
      // the flag and listener untouched.
      if (activeNetInfo != null) { // CONECTADO  
        if(!((KogiApplication)context.getApplicationContext()).isConnectedToInternet()){
          ((KogiApplication)context.getApplicationContext()).setConnectedToInternet(true);
          if(internetChangedListener!=null){
            internetChangedListener.onInternetConnectionChanged(true);
          }
        }
      } else { //DESCONECTADO

        if(((KogiApplication)context.getApplicationContext()).isConnectedToInternet()){
          ((KogiApplication)context.getApplicationContext()).setConnectedToInternet(false);
          if(internetChangedListener!=null){
            internetChangedListener.onInternetConnectionChanged(false);
          }
        }
      }
    }

  }
}
