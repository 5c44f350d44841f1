/*
 * Stand-in for Google Mobile Ads' AdMobExtras (extra targeting values for an ad request), which no registry
 * here serves as a jar. It keeps the values it is given.
 */
package com.google.android.gms.ads.mediation.admob;

import android.os.Bundle;

public final class AdMobExtras {

	private final Bundle mExtras;

	public AdMobExtras(Bundle extras) {
		mExtras = extras;
	}
}
