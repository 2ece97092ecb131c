package com.eldatia.issueSDK;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.widget.EditText;

import com.eldatia.issueSDK.model.GameInfo;
import com.eldatia.issueSDK.model.GamePayInfo;
import com.eldatia.issueSDK.model.UserInfoModel;

/**
 * Stand-in for the publisher's sign-in and payment SDK (not rebuilt here; no server behind it).
 * Sign-in is a plain dialog asking for an account name; the role calls and the order are logged;
 * a payment is answered unpaid unless a test's own call sets it to pay; exit is reported at once
 * (the real SDK asks the player first).
 */
public class ZDSDK {
	private static final String TAG = "ZDSDK";
	private static final ZDSDK sInstance = new ZDSDK();
	/** The callback of the last init or login; logout reports to it. */
	private ICallback mCallback;
	private boolean mPayForTest = false;

	public static ZDSDK getInstance() {
		return sInstance;
	}

	public void sdkInit(Activity activity, ICallback callback) {
		Log.i(TAG, "sdkInit");
		mCallback = callback;
		callback.initSuccess();
	}

	public void sdkLogin(Activity activity, final ICallback callback) {
		final EditText account = new EditText(activity);
		account.setHint("account name");
		new AlertDialog.Builder(activity)
				.setTitle("Sign in")
				.setView(account)
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						String name = account.getText().toString().trim();
						if (name.isEmpty()) {
							callback.onError(1, "sign-in refused: no account name");
							return;
						}
						mCallback = callback;
						UserInfoModel user = new UserInfoModel();
						user.id = name;
						callback.loginSuccess(user);
					}
				})
				.show();
	}

	/** Stands for the SDK's own "change account" menu. */
	public void logout() {
		Log.i(TAG, "logout");
		mCallback.logoutSuccess();
	}

	public void setGameInfo(Activity activity, GameInfo gameInfo, boolean isEnterGame, ICallback callback) {
		Log.i(TAG, "setGameInfo " + gameInfo + " enterGame=" + isEnterGame);
		callback.setGameInfoSuccess(gameInfo.toString());
	}

	public void createRole(Activity activity, GameInfo gameInfo, ICallback callback) {
		Log.i(TAG, "createRole " + gameInfo);
		callback.createRoleSuccess();
	}

	public void levelUpdate(Activity activity, GameInfo gameInfo) {
		Log.i(TAG, "levelUpdate " + gameInfo);
	}

	/** Only a test calls this; without it every payment is answered unpaid. */
	public void setPayForTest(boolean pay) {
		mPayForTest = pay;
	}

	public void doPay(Activity activity, GameInfo gameInfo, GamePayInfo payInfo, ICallback callback) {
		Log.i(TAG, "doPay " + gameInfo + " " + payInfo);
		if (mPayForTest) {
			callback.paySuccess();
		} else {
			callback.onError(2, "not paid: no payment service here");
		}
	}

	public void onSdkExit(Activity activity, GameInfo gameInfo, ICallback callback) {
		Log.i(TAG, "onSdkExit " + gameInfo);
		callback.exitSuccess();
	}

	public void onSdkPause(Activity activity) {
		Log.i(TAG, "onSdkPause");
	}

	public void onSdkResume(Activity activity) {
		Log.i(TAG, "onSdkResume");
	}

	public void onSdkStop(Activity activity) {
		Log.i(TAG, "onSdkStop");
	}

	public void onRestart(Activity activity) {
		Log.i(TAG, "onRestart");
	}

	public void onSdkDestory() {
		Log.i(TAG, "onSdkDestory");
	}

	public void onNewIntent(Intent intent) {
		Log.i(TAG, "onNewIntent " + intent);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.i(TAG, "onActivityResult " + requestCode + " " + resultCode);
	}
}
