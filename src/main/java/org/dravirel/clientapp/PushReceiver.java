package org.dravirel.clientapp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.igexin.sdk.PushConsts;

/**
 * Receives the push service's messages (declared in AndroidManifest.xml for its action); the
 * client-id message hands the id to clientapp.getuiCID, which "GeTuiCID" answers to the game.
 */
public class PushReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getIntExtra(PushConsts.CMD_ACTION, 0) == PushConsts.GET_CLIENTID) {
			clientapp.getuiCID = intent.getStringExtra("clientid");
		}
	}
}
