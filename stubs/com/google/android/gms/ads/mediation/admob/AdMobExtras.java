/*
 * Stand-in for Google Mobile Ads' AdMobExtras (extra targeting values for an ad request), which no registry
 * here serves as a jar. The values are taken and dropped.
 */
package com.google.android.gms.ads.mediation.admob;

import android.os.Bundle;

public final class AdMobExtras {

	public AdMobExtras(Bundle extras) {
	}
}
