/*
 * Static bridge between the engine side and the current BaseActivity. Each call looks up the
 * shared Cocos2d-x context, casts it to BaseActivity, and then either forwards to one of that
 * activity's overridable hooks or queries Android services directly. The native methods carry
 * results the other way, for login, IAP info and logout. Every call needs the current context to
 * be a BaseActivity, or the cast throws.
 */
package com.dalvedex.base;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;

import org.cocos2dx.lib.Cocos2dxActivity;

public class ExternalMethods {
	private static  final String TAG = "ExternalMethods";
	
	public static BaseActivity getContext() {
		// Throws ClassCastException when the context is some other activity. Only the two package
		// queries below catch failures.
		return (BaseActivity) Cocos2dxActivity.getContext();
	}
	
	public static String getAppPackageName() {
		// Any failure returns an empty string, so callers should treat an empty string as unknown.
		try {
			return getContext().getPackageName();
		} catch (Exception e) {
			return "";
		}
	}
	
	public static String getAppPackageVersion() {
		try {
			// Reads the version name from the installed package. A missing package or a null
			// context returns an empty string.
			return getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0).versionName;
		} catch (Exception e) {
			return "";
		}
	}
	
	public static String getAppExternalFilesPath() {
		// getExternalFilesDir returns null when shared storage is unavailable, and that case
		// becomes an empty string.
		File filesDir = getContext().getExternalFilesDir(null);
		return filesDir == null ? "" : filesDir.getPath();
	}
	
	public static String getAppExternalRootPath() {
		// The app files path serves as an availability check: when it is empty, the storage root
		// is not reported either.
		if (getAppExternalFilesPath().isEmpty())
			return "";
		return Environment.getExternalStorageDirectory().getPath();
	}
	
	public static String getAppLoginSignValidateMode() {
		return getContext().getLoginSignValidateMode();
	}
	
	public static String getAppSystemLocalLanguage() {
		// Returns the lowercase ISO language code of the configured locale, such as "en".
		return getContext().getResources().getConfiguration().locale
				.getLanguage();
	}
	  
	
	public static void setAppAccountValidateLevel(int level){
	
	}
 
	public static void ActivatePayActivity(String serverName
			, String serverAddress
			, int accountGuid
			, String accountName
			, String goodsID
			, int payPlatform
			, int isAutoPlay
			, String goodsDescription){
		getContext().IntentPayActivity(serverName, serverAddress, accountGuid, accountName, goodsID, payPlatform, isAutoPlay, goodsDescription);
	}

	public static void activateLoginActivity() {
		getContext().IntentLoginActivity();
	}

	public static void activateLogoutActivity() {
		getContext().IntentLogoutActivity();
	}
	
	public static void callBackgroundDataCount(String eventName, String levelInfo){
		getContext().callAndriodDataCount(eventName, levelInfo);
	}

	// ////////////////////////////////////////////////////Callback from AppActivity
	public static native void onSignValidateLoginCallback(String userName,
			String sessionID, String userId, String platformName,
			String ExtraData, int errCode);
	
	public static void onAccountLoginStatusChanged(String account_user_id
			, int account_user_level
			, String account_user_level_string
			, int account_user_online_count
			, String account_user_nickname
			, String account_platform_id
			, String account_other_data_string){
		getContext().androidAccountLoginStatusChanged(account_user_id
				, account_user_level
				, account_user_level_string
				, account_user_online_count
				, account_user_nickname
				, account_platform_id
				, account_other_data_string);
	}
	
	
	public static void requireIAPInfo(String productCodeString
			, String serverUrl){
		getContext().requireSDKIAPInfo(productCodeString
				, serverUrl);
	}

	public static String getIapParamWithCode(String strProCode, int key){
		return getContext().getPlatformIapParamWithCode(strProCode, key);
	}
	
	public static native void onRequestIapInfoCallback(int errCode);

	
	public static String fetchUserCenterKeyContentList(){
		return getContext().getUserCenterActivityWithKey();		
	};

	public static void activateUserCenterActivityWithKey(String key){
		getContext().IntentUserCenterActivityWithKey(key);
	};
	
	public static String fetchUserCenterStatusWithKey(String key){
		return "";
	};
	
	public static String getSystemNetworkMainStatus() {
		Object serviceObject = getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		// Returns an empty string, both for a missing service here and for no active network
		// below.
		if(serviceObject == null)
			return "";
		
		ConnectivityManager connectivityManager = (ConnectivityManager)serviceObject;
		NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
 
		// With no active network, for example in airplane mode, there is nothing to report.
		if (activeNetInfo == null) {
			return "";
		}
	
		// Returns a type name such as "WIFI" or "MOBILE".
		return activeNetInfo.getTypeName();
	}
	
	public static String getSystemNetworkSubStatus() {
		Object serviceObject = getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		if(serviceObject == null)
			return "";
		
		ConnectivityManager connectivityManager = (ConnectivityManager)serviceObject;
		NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
 
		if (activeNetInfo == null) {
			return "";
		}
	
		return activeNetInfo.getSubtypeName();
	}

	public static native void tryLogoutServerConnection();
	
	public static void platformExitGame(){
		getContext().androidExitGame();
	}
	
	public static void onUserTryLogout(){
		getContext().onAndroidUserTryLogout();
	}
	
	public static int callThirdPartyBackLayer(){
		return 0;
	}
	
	public static void resetDeviceOrientation(int deviceDirection)
	{
		// Codes 0 to 3 map to landscape, portrait, reverse landscape and reverse portrait. Any
		// other value leaves the requested orientation unchanged.
		switch(deviceDirection)
		{
		case 0:
			// landscape only
			getContext().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			break;
		case 1:
			// portrait only
			getContext().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			break;
		case 2:
			// reverse landscape 
			getContext().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
			break;
		case 3:
			// reverse portrait
			getContext().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
			break;				
		}
	}
	
	public static int getDeviceOrientation()
	{
		int deviceDirection = 0;
		
		// Reads the orientation the activity requested, not the device's physical orientation.
		int iOrientation = getContext().getRequestedOrientation();
		
		switch(iOrientation)
		{
		// portrait
		case ActivityInfo.SCREEN_ORIENTATION_PORTRAIT:
			deviceDirection = 1;
			break;
		// reverse portrait
		case ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT:
			deviceDirection = 3;
			break;
		// reverse landscape	
		case ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE:
			deviceDirection = 2;
			break;		
		// landscape	
		case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
		// Landscape and every other value, such as unspecified or sensor, map to 0. The result is
		// therefore always in 0..3, and a code set through resetDeviceOrientation reads back
		// unchanged.
		default:
			deviceDirection = 0;
			break;		
		}	
		
		return deviceDirection;
	}

	public static String getDeviceModel() {
        return Build.MODEL;
    }
	 
	public static String getStackTrace(final Throwable throwable) {
		// Renders the full trace, causes included, into a string. The finally block closes the
		// PrintWriter even if printing throws.
		final Writer writer = new StringWriter();
		final PrintWriter printWriter = new PrintWriter(writer);
		try {
			throwable.printStackTrace(printWriter);
			return writer.toString();
		} finally {
			printWriter.close();
		}
	}
	
	public static void openURLInSystemExplorer(String url){
		getContext().openURLInSystemExplorer(url);
	}
	
}
