/*
 * Stand-in for Google Mobile Ads' AdSize, which no registry here serves as a jar. Only the banner size the app
 * asks for.
 */
package com.google.android.gms.ads;

public final class AdSize {

	public static final AdSize BANNER = new AdSize();

	private AdSize() {
	}
}
