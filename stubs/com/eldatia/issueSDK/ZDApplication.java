package com.eldatia.issueSDK;

import android.app.Application;
import android.util.Log;

/**
 * Stand-in for the publisher's SDK application (the sign-in and payment SDK is not rebuilt here):
 * a plain Application whose setup only logs that it ran.
 */
public class ZDApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		Log.i("ZDApplication", "ZDApplication onCreate");
	}
}
