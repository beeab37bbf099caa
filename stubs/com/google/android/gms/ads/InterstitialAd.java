/*
 * Stand-in for Google Mobile Ads' interstitial, an ad service that is not served here: a load
 * keeps its request, each call is written to the log under the tag "stubs" and no ad is shown.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {

	private String mAdUnitId;
	private AdRequest mAdRequest;
	private AdListener mAdListener;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		mAdUnitId = adUnitId;
		Log.i("stubs", "InterstitialAd.setAdUnitId " + adUnitId);
	}

	public void loadAd(AdRequest adRequest) {
		mAdRequest = adRequest;
		Log.i("stubs", "InterstitialAd.loadAd " + adRequest);
	}

	public void setAdListener(AdListener adListener) {
		mAdListener = adListener;
		Log.i("stubs", "InterstitialAd.setAdListener");
	}

	public AdListener getAdListener() {
		return mAdListener;
	}

	/**
	 * Only logs, unlike the real one, which displays the ad.
	 */
	public void show() {
		Log.i("stubs", "InterstitialAd.show " + mAdUnitId);
	}
}
