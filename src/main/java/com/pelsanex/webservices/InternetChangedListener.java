/*
 * Callback that ConnectivityReceiver invokes with the new state when the connected flag flips.
 */
package com.pelsanex.webservices;

public interface InternetChangedListener {
  public void onInternetConnectionChanged(boolean connected);
}
