/*
 * Stand-in for Firebase Analytics, an analytics service that is not served here: nothing is
 * sent, the call is written to the log under the tag "stubs".
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.util.Log;

public class FirebaseAnalytics {

	/**
	 * A new object each call, unlike Firebase's single shared instance.
	 */
	public static FirebaseAnalytics getInstance(Context context) {
		Log.i("stubs", "FirebaseAnalytics.getInstance");
		return new FirebaseAnalytics();
	}
}
