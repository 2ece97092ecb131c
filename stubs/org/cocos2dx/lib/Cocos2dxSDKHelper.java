package org.cocos2dx.lib;

import android.util.Log;

/**
 * Stand-in for the cocos2d-x engine's SDK bridge (the engine is not built here). The static
 * callMethod... methods are the entry points that the game's native code calls, each handed to the
 * protocol given to Init. The two native...Resp methods, which in the engine reach the game, log
 * the name and the data under this class's name, so that a run shows every reply.
 */
public class Cocos2dxSDKHelper {
	private static final String TAG = "Cocos2dxSDKHelper";
	private static SDKProtocal sProtocal;

	public static void Init(SDKProtocal protocal) {
		sProtocal = protocal;
	}

	public static int callMethodInt(String method_name, String methon_param) {
		return sProtocal.callMethodInt(method_name, methon_param);
	}

	public static boolean callMethodBool(String method_name, String methon_param) {
		return sProtocal.callMethodBool(method_name, methon_param);
	}

	public static String callMethodString(String method_name, String methon_param) {
		return sProtocal.callMethodString(method_name, methon_param);
	}

	public static float callMethodFloat(String method_name, String methon_param) {
		return sProtocal.callMethodFloat(method_name, methon_param);
	}

	public static void callMethodCallback(String method_name, String methon_param) {
		sProtocal.callMethodCallback(method_name, methon_param);
	}

	public static void nativeSDKCallMethodResp(String method_name, String data) {
		Log.i(TAG, "nativeSDKCallMethodResp " + method_name + " " + data);
	}

	public static void nativeSDKCallRegisterResp(String method_name, String data) {
		Log.i(TAG, "nativeSDKCallRegisterResp " + method_name + " " + data);
	}
}
