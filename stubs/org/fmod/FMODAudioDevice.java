package org.fmod;

import android.util.Log;

/**
 * Stand-in for FMOD's Android audio device (FMOD is not built here): start and stop each log a
 * line; there is no sound device.
 */
public class FMODAudioDevice {
	private static final String TAG = "FMODAudioDevice";

	public void start() {
		Log.i(TAG, "start");
	}

	public void stop() {
		Log.i(TAG, "stop");
	}
}
