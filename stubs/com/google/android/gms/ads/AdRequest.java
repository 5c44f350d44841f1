/*
 * Stand-in for Google Mobile Ads' AdRequest and its Builder, which no registry here serves as a jar. The extras
 * are taken and dropped: no request is sent.
 */
package com.google.android.gms.ads;

import com.google.android.gms.ads.mediation.admob.AdMobExtras;

public final class AdRequest {

	/** What a load ends with here: the ad network can't be reached. */
	static final int ERROR_CODE_NETWORK_ERROR = 2;

	private AdRequest() {
	}

	public static final class Builder {

		public Builder() {
		}

		public Builder addNetworkExtras(AdMobExtras extras) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
