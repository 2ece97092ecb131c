package com.eldatia.issueSDK;

import com.eldatia.issueSDK.model.UserInfoModel;

/**
 * Stand-in for the publisher's SDK callback (the SDK is not rebuilt here): what ZDSDK reports to
 * the app.
 */
public interface ICallback {
	void initSuccess();

	void loginSuccess(UserInfoModel userInfoModel);

	void onError(int flag, String errormessage);

	void exitSuccess();

	void logoutSuccess();

	void createRoleSuccess();

	void setGameInfoSuccess(String args);

	void paySuccess();
}
