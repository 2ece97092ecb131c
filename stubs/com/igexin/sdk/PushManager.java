package com.igexin.sdk;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the push service's SDK (not built here): a shared instance that the app
 * initialises; it has no push service behind it.
 */
public class PushManager {
	private static final String TAG = "PushManager";
	private static final PushManager sInstance = new PushManager();

	public static PushManager getInstance() {
		return sInstance;
	}

	public void initialize(Context context) {
		Log.i(TAG, "initialize " + context.getPackageName());
	}
}
