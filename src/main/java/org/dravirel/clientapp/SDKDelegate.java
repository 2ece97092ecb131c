/*
 * Bridges the Cocos2d-x native side to the ZDSDK. Native code calls the callMethod* methods by
 * name. The int, bool and float variants always return defaults, and the string variant answers
 * one name. callMethodCallback picks a branch by name, parses the JSON parameter and posts the
 * matching SDK call to the activity's UI thread. The one shared ICallback receives the SDK results
 * and reports them back through Cocos2dxSDKHelper. Init must run first: it stores the activity
 * that every later call and callback dereferences, and it starts SDK initialisation at once.
 */
package org.dravirel.clientapp;

import android.util.Log;

import com.eldatia.issueSDK.ICallback;
import com.eldatia.issueSDK.ZDSDK;
import com.eldatia.issueSDK.model.GameInfo;
import com.eldatia.issueSDK.model.GamePayInfo;
import com.eldatia.issueSDK.model.UserInfoModel;
import com.eldatia.issueSDK.util.SDKLog;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxSDKHelper;
import org.cocos2dx.lib.SDKProtocal;
import org.json.JSONException;
import org.json.JSONObject;

public class SDKDelegate implements SDKProtocal {
	private static final String TAG = "SDKDelegate";
	/**
	 * Set only by Init; every posted runnable and exitSuccess use it, so a call before Init would
	 * fail on null.
	 */
	private Cocos2dxActivity mActivity;
	/**
	 * Becomes true on the first LoginRequest and is never reset here; logoutSuccess forwards
	 * LoginOut only when it is true.
	 */
	private boolean mLoginState = false;

	public void Init(Cocos2dxActivity activity) {
		mActivity = activity;
		// Reuses the dispatcher's SDKInit branch, so SDK init is posted to the UI thread right
		// after the activity is stored.
		callMethodCallback("SDKInit", "");
	}

	public void onPause() {
	}

	public void onResume() {
	}

	/**
	 * One instance is passed to every SDK call, so userId persists across repeated logins for the
	 * life of this delegate.
	 */
	private ICallback callback = new ICallback() {
        private String userId;
        
		@Override
		public void initSuccess() {
			Log.i(TAG, "initSuccess!!!");
		}

		@Override
		public void loginSuccess(UserInfoModel userInfoModel) {
			Log.i(TAG, "loginSuccess: " + userInfoModel.id);
			// First login as "A": userId is null, so the else branch stores "A" and answers
			// LoginRequest. A later login as "A" answers again. A login as "B" stores "B" but
			// sends only LoginOut, with no login response.
			if(userId != null && !userId.equals(userInfoModel.id)){
				userId = userInfoModel.id;
				//重复登录 或转换账号
				Cocos2dxSDKHelper.nativeSDKCallRegisterResp("LoginOut", "");
			}else{
				userId = userInfoModel.id;
				// The reply is {"userId":id,"ret":0}; the catch only covers JSONObject.put's
				// declared exception, and toString still runs afterwards.
				JSONObject jsonObj = new JSONObject();
				try {
					jsonObj.put("userId", userId);
					jsonObj.put("ret", 0);
				} catch (Exception e) {
					e.printStackTrace();
				}
				Cocos2dxSDKHelper.nativeSDKCallMethodResp("LoginRequest", jsonObj.toString());
			}
		}

		@Override
		public void onError(int flag, String errormessage) {
			SDKLog.e(TAG, "onError >>>>>>>  " + errormessage);
			// Only flag 2 adds a second log line; no error of any flag is sent back to native.
			switch (flag) {
			case 2:
				SDKLog.e(TAG, "**************** ");
				break;
			default:
				break;
			}
		}

		@Override
		public void exitSuccess() {
			// Tears down the SDK, finishes the activity, then kills this process, ending the
			// native engine with it.
			ZDSDK.getInstance().onSdkDestory();
			mActivity.finish();
			android.os.Process.killProcess(android.os.Process.myPid());
		}

		@Override
		public void logoutSuccess() {
			Log.i(TAG, "logoutSuccess!!!");
			if(mLoginState){
				Cocos2dxSDKHelper.nativeSDKCallRegisterResp("LoginOut", "");
			}
		}

		@Override
		public void createRoleSuccess() {
			Log.i(TAG, "创角成功");
		}

		@Override
		public void setGameInfoSuccess(String args) {
		}

		@Override
		public void paySuccess() {
		}

	};

	@Override
	public int callMethodInt(String method_name, String methon_param) {
		return 0;
	}

	@Override
	public boolean callMethodBool(String method_name, String methon_param) {
		return false;
	}

	@Override
	public String callMethodString(String method_name, String methon_param) {
		// Only "GeTuiCID" yields a value, the static field in clientapp, which starts as an empty
		// string; any other name gets "".
		if(method_name.equals("GeTuiCID")) {
			return clientapp.getuiCID;	
		}
		else {
			return "";
		}
	}

	@Override
	public float callMethodFloat(String method_name, String methon_param) {
		return 0;
	}

	@Override
	public void callMethodCallback(String method_name, String methon_param) {
		Log.i(TAG, "callMethodCallback:" + method_name);
		
		// Every branch hands its SDK call to runOnUiThread, so the SDK runs on the activity's UI
		// thread whichever thread native code calls from. Unknown names do nothing.
		if (method_name.equals("LoginRequest")) {
			Log.i(TAG, "LoginRequest Start!");
			// Set before the post, so a logout reported afterwards is forwarded even if sdkLogin
			// has not run yet.
			mLoginState = true;
			mActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					ZDSDK.getInstance().sdkLogin(mActivity, callback);
				}
			});
		} else if (method_name.equals("SDKInit")) {
			Log.i(TAG, "SDKInit Start!");
			mActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					ZDSDK.getInstance().sdkInit(mActivity, callback);
				}
			});
		} else if (method_name.equals("SDKExit")) {
			Log.i(TAG, "SDKExit Start!");
			// A final copy lets the anonymous Runnable capture the parameter.
			final String param_data = methon_param;
			
			mActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// All five keys are required; getString throws JSONException for any missing
					// one, which is only printed, so the SDK call is skipped without notifying
					// native.
					try {
						JSONObject jsonObj = new JSONObject(param_data);

						GameInfo gameInfo = new GameInfo();

						gameInfo.setRoleId(jsonObj.getString("roleId")); // 角色Id
						gameInfo.setRoleLevel(jsonObj.getString("roleLevel")); // 角色等级
						gameInfo.setRoleName(jsonObj.getString("roleName")); // 角色名字
						gameInfo.setZoneId(jsonObj.getString("zoneId")); // 区服id
						gameInfo.setZoneName(jsonObj.getString("zoneName")); // 区服名字
						// The server id reuses the zoneId value rather than a key of its own.
						gameInfo.setServerId(jsonObj.getString("zoneId"));
						
						ZDSDK.getInstance().onSdkExit(mActivity, gameInfo, callback);

					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			});
		} else if (method_name.equals("SubmitEnterGame")) {
			Log.i(TAG, "SubmitEnterGame Start!");
			final String param_data = methon_param;

			mActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					try {
						JSONObject jsonObj = new JSONObject(param_data);

						GameInfo gameInfo = new GameInfo();

						gameInfo.setRoleId(jsonObj.getString("roleId")); // 角色Id
						gameInfo.setRoleLevel(jsonObj.getString("roleLevel")); // 角色等级
						gameInfo.setRoleName(jsonObj.getString("roleName")); // 角色名字
						gameInfo.setZoneId(jsonObj.getString("zoneId")); // 区服id
						gameInfo.setZoneName(jsonObj.getString("zoneName")); // 区服名字
						gameInfo.setServerId(jsonObj.getString("zoneId"));
						
						ZDSDK.getInstance().setGameInfo(mActivity, gameInfo, true, callback);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			});
		} else if (method_name.equals("SubmitCreateRoleInfo")) {
			Log.i(TAG, "SubmitCreateRoleInfo Start!");
			final String param_data = methon_param;

			mActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					try {
						JSONObject jsonObj = new JSONObject(param_data);

						GameInfo gameInfo = new GameInfo();

						gameInfo.setRoleId(jsonObj.getString("roleId")); // 角色Id
						gameInfo.setRoleLevel(jsonObj.getString("roleLevel")); // 角色等级
						gameInfo.setRoleName(jsonObj.getString("roleName")); // 角色名字
						gameInfo.setZoneId(jsonObj.getString("zoneId")); // 区服id
						gameInfo.setZoneName(jsonObj.getString("zoneName")); // 区服名字
						gameInfo.setServerId(jsonObj.getString("zoneId"));
						
						ZDSDK.getInstance().createRole(mActivity, gameInfo, callback);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			});
		} else if (method_name.equals("RoleLevelChange")) {
			Log.i(TAG, "RoleLevelChange Start!");
			final String param_data = methon_param;

			mActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					try {
						JSONObject jsonObj = new JSONObject(param_data);

						GameInfo gameInfo = new GameInfo();

						gameInfo.setRoleId(jsonObj.getString("roleId")); // 角色Id
						gameInfo.setRoleLevel(jsonObj.getString("roleLevel")); // 角色等级
						gameInfo.setRoleName(jsonObj.getString("roleName")); // 角色名字
						gameInfo.setZoneId(jsonObj.getString("zoneId")); // 区服id
						gameInfo.setZoneName(jsonObj.getString("zoneName")); // 区服名字
						gameInfo.setServerId(jsonObj.getString("zoneId"));
						
						// levelUpdate takes no callback, so nothing comes back to native for this
						// request.
						ZDSDK.getInstance().levelUpdate(mActivity, gameInfo);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			});
		} else if (method_name.equals("PayRequest")) {
			Log.i(TAG, "PayRequest Start!");
			final String param_data = methon_param;

			mActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					try {
						JSONObject jsonObj = new JSONObject(param_data);

						// A missing or non-numeric money throws and reaches the catch below; a
						// negative amount gets the same "param error" reply, and zero passes.
						long money = jsonObj.getLong("money");
						if (money < 0) {
							Cocos2dxSDKHelper.nativeSDKCallMethodResp("PayRequest", "param error");
							return;
						}
						// Payment reads snake_case keys that differ from the other branches, and
						// sets no server id.
						GameInfo gameInfo = new GameInfo();
						gameInfo.setRoleId(jsonObj.getString("role_id")); // 角色Id
						gameInfo.setRoleLevel(jsonObj.getString("role_level")); // 角色等级
						gameInfo.setRoleName(jsonObj.getString("role_name")); // 角色名字
						gameInfo.setZoneId(jsonObj.getString("real_server")); // 区服id
						gameInfo.setZoneName(jsonObj.getString("serverName")); //区服名字
						
						GamePayInfo payInfo = new GamePayInfo();
						// 扩展信息，填写本次支付的订单号
						payInfo.setExtInfo(jsonObj.getString("order_num"));
						// Money is sent as a decimal string. The product count below is (int)
						// money / 10, with the cast applied before dividing, so 65 gives "65" and
						// a count of 6.
						payInfo.setMoney(money + "");
						// 支付后结果处的回调基本url
						payInfo.setNotifyUrl(jsonObj.getString("notify_url"));
						// 本次产生的自建订单id
						payInfo.setCpOrderId(jsonObj.getString("order_num"));
						// 产品数量，按金额除以10计算
						payInfo.setProductCount((int) money / 10);
						// 购买的产品id
						payInfo.setProductId(jsonObj.getString("product_id"));
						// 产品名称
						payInfo.setProductName(jsonObj.getString("product_name").replaceAll(" ", ""));

						// The shared callback's paySuccess is empty, so a successful payment sends
						// nothing back to native from this class.
						ZDSDK.getInstance().doPay(mActivity, gameInfo, payInfo, callback);

					} catch (Exception e) {
						e.printStackTrace();
						// Any exception, such as a missing key, answers native with the same
						// "param error" as a negative amount.
						Cocos2dxSDKHelper.nativeSDKCallMethodResp("PayRequest", "param error");
					}
				}
			});
		}
	}

}
