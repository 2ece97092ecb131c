/*
 * Main Cocos2d-x activity. It loads the native libraries when the class initialises and publishes
 * itself in a static field. On creation it sets up video, starts a notification service within its
 * own package, wires an SDKDelegate into Cocos2dxSDKHelper and initialises push. Lifecycle events
 * are forwarded to ZDSDK, and the FMOD audio device runs between onStart and onStop.
 */
package org.dravirel.clientapp;

import android.content.Intent;
import android.os.Bundle;

import com.igexin.sdk.PushManager;
import com.eldatia.issueSDK.ZDSDK;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxPlayVideo;
import org.cocos2dx.lib.Cocos2dxSDKHelper;
import org.fmod.FMODAudioDevice;

public class clientapp extends Cocos2dxActivity{
	
	static {
		// Loaded when the class is first initialised, before onCreate, so the game's native code
		// is present once the engine starts.
		System.loadLibrary("BDVoiceRecognitionClient_V1");
		System.loadLibrary("fmodex");
		System.loadLibrary("game");
    }
	
	public static clientapp clientappObj;
	private SDKDelegate mSdkDelegate;
    private FMODAudioDevice mFMODAudioDevice = new FMODAudioDevice();
    
    public static String mServicesAction = "org.jieyou.clientapp.NotifitionService";
    /**
     * Read by SDKDelegate for "GeTuiCID"; empty until something assigns it.
     */
    public static String getuiCID = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		clientappObj = this;
		
        Cocos2dxPlayVideo.shareInstance();
        Cocos2dxPlayVideo.SetActivity(this);
        
		Intent intent = new Intent(mServicesAction);
		// setPackage makes the action intent explicit to this app, which startService requires on
		// Android 5.0 and later.
		intent.setPackage(getPackageName());
		clientappObj.startService(intent);
		
		mSdkDelegate = new SDKDelegate();
		// Init runs before Cocos2dxSDKHelper.Init, so the delegate holds the activity before
		// native code can call it.
		mSdkDelegate.Init(this);
        Cocos2dxSDKHelper.Init(mSdkDelegate);
        
        PushManager.getInstance().initialize(this.getApplicationContext());
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		mSdkDelegate.onPause();
		ZDSDK.getInstance().onSdkPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		mSdkDelegate.onResume();
		ZDSDK.getInstance().onSdkResume(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ZDSDK.getInstance().onSdkDestory();
	}

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        ZDSDK.getInstance().onNewIntent(intent);
    }
    
    @Override
    public void onStart() {  
        super.onStart();  
        mFMODAudioDevice.start();  
    }  
  
    @Override
    public void onStop() {  
        // Audio stops before super.onStop, mirroring onStart, where it starts after super.onStart.
        mFMODAudioDevice.stop();  
        super.onStop();
        ZDSDK.getInstance().onSdkStop(this);
    }
    @Override
    protected void onRestart() {
        super.onRestart();
        ZDSDK.getInstance().onRestart(this);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ZDSDK.getInstance().onActivityResult(requestCode, resultCode, data);
    }
}
