/*
 * When the inherited splash screen ends, opens the clientapp game activity and finishes itself,
 * removing it from the back stack.
 */
package org.dravirel.clientapp;

import android.content.Intent;

import com.eldatia.issueSDK.ZDSplashActivity;

public class MySplashActivity extends ZDSplashActivity {

	@Override
	public void onSplashStop() {
		Intent intent = new Intent(this, clientapp.class);
		startActivity(intent); // 启动一个新的Activity
		finish(); // 关闭当前的Activity
	}

}
