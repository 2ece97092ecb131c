package com.eldatia.issueSDK.util;

import android.util.Log;

/**
 * Stand-in for the publisher's SDK logger (the SDK is not rebuilt here).
 */
public class SDKLog {
	public static void e(String tag, String msg) {
		Log.e(tag, msg);
	}
}
