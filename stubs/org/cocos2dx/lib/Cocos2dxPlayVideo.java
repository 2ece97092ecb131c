package org.cocos2dx.lib;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the cocos2d-x engine's video player (the engine is not built here): a shared
 * instance that keeps the activity it is given, and plays nothing.
 */
public class Cocos2dxPlayVideo {
	private static final String TAG = "Cocos2dxPlayVideo";
	private static Cocos2dxPlayVideo sInstance;
	private Activity mActivity;

	public static Cocos2dxPlayVideo shareInstance() {
		if (sInstance == null) {
			sInstance = new Cocos2dxPlayVideo();
		}
		return sInstance;
	}

	public static void SetActivity(Activity activity) {
		shareInstance().mActivity = activity;
		Log.i(TAG, "SetActivity " + activity.getClass().getName());
	}
}
