/*
 * Stand-in for Google Mobile Ads, an ad service that is not served here: the stand-ins never
 * call a listener by themselves.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}

	public void onAdClosed() {
	}
}
