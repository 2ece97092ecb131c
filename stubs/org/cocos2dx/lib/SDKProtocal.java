package org.cocos2dx.lib;

/**
 * Stand-in for the cocos2d-x engine's SDK protocol (the engine is not built here): the calls that
 * the game's native code makes by name, through Cocos2dxSDKHelper.
 */
public interface SDKProtocal {
	int callMethodInt(String method_name, String methon_param);

	boolean callMethodBool(String method_name, String methon_param);

	String callMethodString(String method_name, String methon_param);

	float callMethodFloat(String method_name, String methon_param);

	void callMethodCallback(String method_name, String methon_param);
}
