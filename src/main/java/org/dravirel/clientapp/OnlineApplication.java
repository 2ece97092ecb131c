/*
 * Application subclass that keeps the base class's onCreate setup and adds only an error-level
 * startup log line.
 */
package org.dravirel.clientapp;

import android.util.Log;

import com.eldatia.issueSDK.ZDApplication;

public class OnlineApplication extends ZDApplication {

	@Override
	public void onCreate() {
		super.onCreate();
		Log.e("OnlineApplication", "OnlineApplication onCreate");
	}
}
