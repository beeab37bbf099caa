/*
 * Stand-in for Google Mobile Ads, an ad service that is not served here: no ad network is
 * reached, each call is written to the log under the tag "stubs".
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {

	/**
	 * Only logs, unlike the real call, which sets up the ads SDK.
	 */
	public static void initialize(Context context, String applicationCode) {
		Log.i("stubs", "MobileAds.initialize " + applicationCode);
	}
}
