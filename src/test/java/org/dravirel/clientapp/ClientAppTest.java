/*
 * Runs the app under Robolectric from the launcher splash into the game screen, then drives it the
 * way the game's native code does, through the static entry points of Cocos2dxSDKHelper. Each
 * check reads the log, because the SDK stub logs every call it gets and the helper stub logs every
 * reply the game would receive. startGame must idle the main looper past the splash delay before
 * the game screen exists. play clears the log so a test sees only its own calls. The ZDSDK
 * singleton and clientapp's static fields carry over between tests, so tests reset what they rely
 * on.
 */
package org.dravirel.clientapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.eldatia.issueSDK.ZDSDK;

import org.cocos2dx.lib.Cocos2dxSDKHelper;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The app as it joins itself: launcher, splash, game screen, then the game's calls. */
@RunWith(RobolectricTestRunner.class)
public class ClientAppTest {
	/**
	 * The expected print of this role is ROLE_DATA, and it has serverId equal to the zoneId, 3.
	 */
	private static final String ROLE = "{\"roleId\":\"r7\",\"roleLevel\":\"12\",\"roleName\":\"Ayla\","
			+ "\"zoneId\":\"3\",\"zoneName\":\"East\"}";
	private static final String ROLE_DATA = "roleId=r7, roleLevel=12, roleName=Ayla, zoneId=3, zoneName=East, serverId=3";
	/**
	 * The expected order print shows productCount=6, the product name with its spaces removed, and
	 * order_num in both extInfo and cpOrderId.
	 */
	private static final String PAY = "{\"money\":65,\"role_id\":\"r7\",\"role_level\":\"12\",\"role_name\":\"Ayla\","
			+ "\"real_server\":\"3\",\"serverName\":\"East\",\"order_num\":\"o-99\",\"notify_url\":\"http://localhost/n\","
			+ "\"product_id\":\"gems6\",\"product_name\":\"6 gems pack\"}";

	/**
	 * ZDSDK is one shared instance for the whole run, so a pay flag left on would make later
	 * payments succeed.
	 */
	@After
	public void resetSdk() {
		ZDSDK.getInstance().setPayForTest(false);
	}

	/** Starts from the launcher; the splash opens clientapp with the intent it sends. */
	private ActivityController<clientapp> startGame() {
		ActivityController<MySplashActivity> splash = Robolectric.buildActivity(MySplashActivity.class).setup();
		// The splash stub posts onSplashStop 1500 ms after create, so two seconds of looper time
		// runs it; with less, no next activity has been started.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		Intent next = shadowOf(splash.get()).getNextStartedActivity();
		ActivityController<clientapp> game = Robolectric.buildActivity(clientapp.class, next).setup();
		// Runs work posted during setup. The pushClientIdReachesGame test shows the client id only
		// arrives once the looper runs.
		idle();
		return game;
	}

	/** The game screen after its start, with the start's log cleared. */
	private ActivityController<clientapp> play() {
		ActivityController<clientapp> game = startGame();
		ShadowLog.clear();
		return game;
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * The call goes to whatever protocol was last given to Init, and idling lets the posted work
	 * and replies finish before the asserts run.
	 */
	private static void call(String name, String param) {
		Cocos2dxSDKHelper.callMethodCallback(name, param);
		idle();
	}

	/** The messages logged under these tags, in order. */
	private static List<String> logs(String... tags) {
		List<String> messages = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			if (Arrays.asList(tags).contains(item.tag)) {
				messages.add(item.msg);
			}
		}
		return messages;
	}

	private static List<String> replies() {
		return logs("Cocos2dxSDKHelper");
	}

	/**
	 * Fills the latest dialog, which is the stub's sign-in dialog, and presses OK. The stub trims
	 * the name and refuses an empty result with onError.
	 */
	private static void signIn(String name) {
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		findEditText(dialog.getWindow().getDecorView()).setText(name);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
	}

	/**
	 * Searches depth first and returns the first EditText found, or null when the tree has none.
	 */
	private static EditText findEditText(View view) {
		if (view instanceof EditText) {
			return (EditText) view;
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				EditText found = findEditText(group.getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	@Test
	public void appStartRunsSdkSetupThenLogsItsStart() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof OnlineApplication);
		// The expected order needs ZDApplication's line to come before OnlineApplication's.
		assertEquals(List.of("ZDApplication onCreate", "OnlineApplication onCreate"),
				logs("ZDApplication", "OnlineApplication"));
	}

	@Test
	public void splashEndOpensGameScreenAndClosesSplash() {
		ActivityController<MySplashActivity> splash = Robolectric.buildActivity(MySplashActivity.class).setup();
		assertFalse(splash.get().isFinishing());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertTrue(splash.get().isFinishing());
		Intent next = shadowOf(splash.get()).getNextStartedActivity();
		assertEquals(clientapp.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void gameScreenStartsSdkAndRegistersDelegate() {
		// Clearing the protocol first means the callMethodString below only works if the game
		// screen registered itself again. An unknown name such as Other is expected to answer "".
		Cocos2dxSDKHelper.Init(null);
		clientapp game = startGame().get();
		assertEquals(game, clientapp.clientappObj);
		assertTrue(logs("Cocos2dxPlayVideo").contains("SetActivity " + clientapp.class.getName()));
		// The game screen is expected to start a service with clientapp.mServicesAction, limited
		// to its own package.
		Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(clientapp.mServicesAction, service.getAction());
		assertEquals(game.getPackageName(), service.getPackage());
		assertTrue(logs("ZDSDK").contains("sdkInit"));
		assertTrue(logs("SDKDelegate").contains("initSuccess!!!"));
		assertEquals("", Cocos2dxSDKHelper.callMethodString("Other", ""));
	}

	@Test
	public void pushClientIdReachesGame() {
		// Resets the static value so an id left by an earlier test cannot pass the check. The push
		// stub's broadcast is only delivered when the looper runs, so the id is still "" right
		// after create.
		clientapp.getuiCID = "";
		Robolectric.buildActivity(clientapp.class).create();
		assertEquals("", Cocos2dxSDKHelper.callMethodString("GeTuiCID", ""));
		idle();
		assertFalse(Cocos2dxSDKHelper.callMethodString("GeTuiCID", "").isEmpty());
		assertEquals("", Cocos2dxSDKHelper.callMethodString("Other", ""));
	}

	@Test
	public void loginRepliesWithAccountIdAgainAndAnotherAccountLogsOut() {
		play();
		// Signing in as alice twice gives the same reply twice, and bob, a different account,
		// gives only LoginOut.
		for (String account : new String[] { "alice", "alice", "bob" }) {
			call("LoginRequest", "");
			signIn(account);
		}
		String reply = "nativeSDKCallMethodResp LoginRequest {\"userId\":\"alice\",\"ret\":0}";
		assertEquals(List.of(reply, reply, "nativeSDKCallRegisterResp LoginOut "), replies());
	}

	@Test
	public void sdkLogoutReachesGameOnlyAfterLoginRequest() {
		play();
		// The SDK reports the logout to the delegate, but the game hears nothing before any
		// LoginRequest. Afterwards, reply 0 is the login and reply 1 is LoginOut.
		ZDSDK.getInstance().logout();
		assertTrue(logs("SDKDelegate").contains("logoutSuccess!!!"));
		assertEquals(List.of(), replies());

		call("LoginRequest", "");
		signIn("alice");
		ZDSDK.getInstance().logout();
		assertEquals("nativeSDKCallRegisterResp LoginOut ", replies().get(1));
	}

	@Test
	public void enterGameHandsRoleToSdkAndSkipsItWhenKeyMissing() {
		play();
		// A role missing keys and text that is not JSON are both dropped without an SDK call or a
		// reply.
		call("SubmitEnterGame", "{\"roleId\":\"r7\"}");
		call("SubmitEnterGame", "not json");
		assertEquals(List.of(), logs("ZDSDK"));

		call("SubmitEnterGame", ROLE);
		assertEquals("setGameInfo GameInfo{" + ROLE_DATA + "} enterGame=true", logs("ZDSDK").get(0));
		assertEquals(List.of(), replies());
	}

	@Test
	public void createRoleHandsRoleToSdk() {
		play();
		call("SubmitCreateRoleInfo", ROLE);
		assertEquals("createRole GameInfo{" + ROLE_DATA + "}", logs("ZDSDK").get(0));
		assertTrue(logs("SDKDelegate").contains("创角成功"));
	}

	@Test
	public void levelChangeHandsRoleToSdk() {
		play();
		call("RoleLevelChange", ROLE);
		assertEquals("levelUpdate GameInfo{" + ROLE_DATA + "}", logs("ZDSDK").get(0));
	}

	@Test
	public void payRequestHandsOrderToSdk() {
		play();
		call("PayRequest", PAY);
		assertEquals("doPay GameInfo{roleId=r7, roleLevel=12, roleName=Ayla, zoneId=3, zoneName=East, serverId=null} "
				+ "GamePayInfo{money=65, productCount=6, productId=gems6, productName=6gemspack, extInfo=o-99, "
				+ "cpOrderId=o-99, notifyUrl=http://localhost/n}", logs("ZDSDK").get(0));
		// With the pay flag off, the stub answers onError(2, ...).
		assertTrue(logs("SDKDelegate").contains("onError >>>>>>>  not paid: no payment service here"));

		ZDSDK.getInstance().setPayForTest(true);
		call("PayRequest", PAY);
		// Only one onError in total shows that the second order, made with the flag on, succeeded.
		// Neither order replies to the game.
		assertEquals(1, logs("SDKDelegate").stream().filter(m -> m.startsWith("onError")).count());
		assertEquals(List.of(), replies());
	}

	@Test
	public void payRequestWithNegativeMoneyOrMissingKeyAnswersParamError() {
		play();
		// Only the money holds "65" in PAY, so this makes it -1. The next line renames the
		// product_id key.
		call("PayRequest", PAY.replace("65", "-1"));
		call("PayRequest", PAY.replace("\"product_id\"", "\"id\""));
		assertEquals(List.of(), logs("ZDSDK"));
		assertEquals(List.of("nativeSDKCallMethodResp PayRequest param error",
				"nativeSDKCallMethodResp PayRequest param error"), replies());
	}

	@Test
	public void exitReleasesSdkFinishesAndKillsProcess() {
		ActivityController<clientapp> game = play();
		call("SDKExit", ROLE);
		assertEquals(List.of("onSdkExit GameInfo{" + ROLE_DATA + "}", "onSdkDestory"), logs("ZDSDK"));
		assertTrue(game.get().isFinishing());
		// ShadowProcess records the kill instead of ending the test JVM.
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void lifecycleIsForwardedToSdkAndAudio() {
		ActivityController<clientapp> game = play();
		// The resume done during setup was cleared with the log. The expected order puts FMOD's
		// stop before onSdkStop, and its start after onRestart.
		game.pause().resume().pause().stop().restart().resume();
		game.newIntent(new Intent("again"));
		// -1 is Activity.RESULT_OK.
		shadowOf(game.get()).callOnActivityResult(5, -1, null);
		game.pause().stop().destroy();
		idle();
		assertEquals(List.of("onSdkPause", "onSdkResume", "onSdkPause", "stop", "onSdkStop", "onRestart", "start",
				"onSdkResume", "onNewIntent Intent { act=again }", "onActivityResult 5 -1", "onSdkPause", "stop",
				"onSdkStop", "onSdkDestory"), logs("ZDSDK", "FMODAudioDevice"));
	}

	@Test
	public void sdkErrorIsLogged() {
		play();
		call("LoginRequest", "");
		// Blank text trims to empty, so the stub refuses it, and the delegate is expected to log
		// that at ERROR level.
		signIn("  ");
		List<ShadowLog.LogItem> delegate = ShadowLog.getLogsForTag("SDKDelegate");
		ShadowLog.LogItem error = delegate.get(delegate.size() - 1);
		assertEquals(Log.ERROR, error.type);
		assertEquals("onError >>>>>>>  sign-in refused: no account name", error.msg);
		assertEquals(List.of(), replies());
	}
}
