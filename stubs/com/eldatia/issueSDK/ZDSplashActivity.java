package com.eldatia.issueSDK;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Stand-in for the publisher's splash screen (the SDK is not rebuilt here): a plain solid-colour
 * placeholder in place of the publisher's splash; after a short delay on the main looper it calls
 * onSplashStop.
 */
public abstract class ZDSplashActivity extends Activity {
	private static final long SPLASH_MILLIS = 1500;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View placeholder = new View(this);
		placeholder.setBackgroundColor(Color.rgb(0x1e, 0x3a, 0x6e));
		setContentView(placeholder);
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			@Override
			public void run() {
				onSplashStop();
			}
		}, SPLASH_MILLIS);
	}

	public abstract void onSplashStop();
}
