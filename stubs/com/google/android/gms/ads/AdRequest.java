/*
 * Stand-in for Google Mobile Ads' AdRequest and its Builder, which no registry here serves as a jar. A request
 * keeps the extras it was built with.
 */
package com.google.android.gms.ads;

import com.google.android.gms.ads.mediation.admob.AdMobExtras;

public final class AdRequest {

	/** What a load ends with here: the ad network can't be reached. */
	static final int ERROR_CODE_NETWORK_ERROR = 2;

	private final AdMobExtras mExtras;

	private AdRequest(AdMobExtras extras) {
		mExtras = extras;
	}

	public static final class Builder {

		private AdMobExtras mExtras;

		public Builder() {
		}

		public Builder addNetworkExtras(AdMobExtras extras) {
			mExtras = extras;
			return this;
		}

		public AdRequest build() {
			return new AdRequest(mExtras);
		}
	}
}
