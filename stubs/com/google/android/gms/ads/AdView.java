/*
 * Stand-in for Google Mobile Ads' banner, an ad service that is not served here: a load keeps
 * its request, is written to the log under the tag "stubs" and serves no ad.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class AdView extends View {

	private AdRequest mAdRequest;
	private AdListener mAdListener;

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Only logs, unlike the real banner, which fetches an ad.
	 */
	public void loadAd(AdRequest adRequest) {
		mAdRequest = adRequest;
		Log.i("stubs", "AdView.loadAd " + adRequest);
	}

	public void setAdListener(AdListener adListener) {
		mAdListener = adListener;
		Log.i("stubs", "AdView.setAdListener");
	}

	public AdListener getAdListener() {
		return mAdListener;
	}
}
