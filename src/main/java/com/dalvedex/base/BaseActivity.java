/*
 * Cocos2d-x activity base that keeps the screen on, hides virtual buttons by default, and supplies
 * default platform hooks for login, pay, user center, IAP info and analytics, which
 * ExternalMethods calls and subclasses override. The static callbacks pass results back through
 * the native methods in ExternalMethods.
 */
package com.dalvedex.base;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.WindowManager;

import org.cocos2dx.lib.Cocos2dxActivity;

public abstract class BaseActivity extends Cocos2dxActivity {

	public static BaseActivity getBaseActivity(){
		// Throws ClassCastException if the shared Cocos2d-x context is not a BaseActivity.
		return (BaseActivity) BaseActivity.getContext();
	};
	
	protected BaseActivity() {
		super();
		// default disable virtual button
		super.setEnableVirtualButton(false);
	}

	// setup window
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
				, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		super.onCreate(savedInstanceState);
		// Runs after super.onCreate. A mismatch between the shared context and this instance only
		// shows a dialog, and creation continues.
		if (ExternalMethods.getContext() != this) {
			showDialog("Error", "External Context Error");
		}
		
		if(!this.isTaskRoot())
		{
			return;
		}
		
	}
		
	/**
	 * Values passed as errCode to the login callback: 0 for success, 1 for failure, -1 for cancel.
	 */
	public static final int LFC_LoginSuccess = 0;
	public static final int LFC_LoginFaild = 1;
	public static final int LFC_LoginCancel = -1;

	public static void onSignValidateLoginCallback(String userName,
			String userId, String platformName, String platformToken,
			String ExtraDataJsonString, int errCode) {
		// The argument order differs from the native signature: platformToken fills its sessionID
		// slot and userId follows it.
		ExternalMethods.onSignValidateLoginCallback(userName, platformToken,
				userId, platformName, ExtraDataJsonString, errCode);
	}

	public String getLoginSignValidateMode() {
		return "";
	}
	
	public void IntentLoginActivity(){
		// With no platform login, this reports LFC_LoginFaild at once with all user fields empty.
		onSignValidateLoginCallback("", "", "", "", "", LFC_LoginFaild);
	};	
	
	public void IntentLogoutActivity(){
		
	};
	
	public void IntentPayActivity(String serverName
			, String serverAddress
			, int accountGuid
			, String accountName
			, String goodsID
			, int payPlatform
			, int isAutoPlay
			, String goodsDescription){
		
	};
	
	
	public String getPlatformIapParamWithCode(String strProCode, int key){
		return "";
	}
	
	public static void onRequestIapInfoCallback(int errCode){
		ExternalMethods.onRequestIapInfoCallback(errCode);
	}

	
	public String getUserCenterActivityWithKey(){
		return "";
	}
  
	public void openURLInSystemExplorer(String url){
		// Any failure here, such as having no app that can view the URL, is swallowed, and nothing
		// opens.
		try {
			Uri uri = Uri.parse(url);
			 //建立Intent物件
			 Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			 //執行Intent
			 this.getContext().startActivity(intent);		
        } catch (Exception e) {
             
        }

	}
	
	public void IntentUserCenterActivityWithKey(String key){
	
	}

	public static void tryLogoutServerConnection(){
		ExternalMethods.tryLogoutServerConnection();
	}
	
	// need overwrite
	public void androidExitGame(){
		// Ends the whole process with status 0 instead of finishing only this activity.
		System.exit(0);
	};
	
	// need overwrite
	public void onAndroidUserTryLogout(){

	};
	
	// need overwrite
	public void androidAccountLoginStatusChanged(String account_user_id
			, int account_user_level
			, String account_user_level_string
			, int account_user_online_count
			, String account_user_nickname
			, String account_platform_id
			, String account_other_data_string){
		
	};
	
	// need overwrite
	public void requireSDKIAPInfo(String productCodeString
			, String serverUrl){
		
	};
	
	// need overwrite
	public void callAndriodDataCount(String eventName, String levelInfo){
		
	};
}
